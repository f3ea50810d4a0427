/*
 * Holds a flat table of text values as fields of one singleton object: map keys, message
 * fragments, one SQL statement and one format pattern. Each field is a `var` marked `@JvmField`,
 * so Java code reads and writes it as a plain static field on `MiscStrings`, with no getter. Every
 * caller therefore shares one mutable copy, and a reassignment anywhere is seen everywhere
 * afterward. No field refers to another, so their order carries no meaning.
 */
package com.google.android.gms.actions.constants

object MiscStrings {
    @JvmField var pendingIntentKey = "pending_intent"
    @JvmField var isAttachedSuffix = " isAttached:"
    @JvmField var nanInfinityJsonError = "JSON forbids NaN and infinities: "
    @JvmField var ioString = "io"
    @JvmField var animatingAwayPrefix = "mAnimatingAway="
    @JvmField var resultBottom = "RESULT_BOTTOM"
    @JvmField var colorSpace = "ColorSpace"
    @JvmField var animatorDurationScaleKey = "animator_duration_scale"
    /**
     * Pattern for `String.format` that takes an integer id for `%d` and any value for `%s`: 4 and
     * "x" give "Field with id=4 is not a known ConcreteTypeArray type. Found x". A non-integer
     * first argument throws `IllegalFormatConversionException`.
     */
    @JvmField var unknownConcreteTypeArrayFormat = "Field with id=%d is not a known ConcreteTypeArray type. Found %s"
    @JvmField var contentEncodingOrderPrefix = "ContentEncodingOrder "
    @JvmField var inetSocketAddressCastError = "null cannot be cast to non-null type java.net.InetSocketAddress"
    @JvmField var newRomanticGenre = "New Romantic"
    @JvmField var initializeBeforeActionError = "Attempting to perform action before initialize."
    @JvmField var sourcesNullMessage = "sources is null"
    @JvmField var replaceNoAdConfigWithNoFillKey = "gads:nonagon:replace_no_ad_config_with_no_fill"
    @JvmField var readOnlyCollectionError = "Operation is not supported for read-only collection"
    @JvmField var resumeBeforeInvokeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var dynamiteVersionKey = "dynamite_version"
    @JvmField var versionOne = "1.0"
    @JvmField var stszSampleSizeSuffix = ", stsz sample size: "
    @JvmField var tagZzc = "zzc"
    /**
     * Holds the same text as `resumeBeforeInvokeError` but is a separate field, so reassigning one
     * leaves the other unchanged.
     */
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var emptyString = ""
    @JvmField var setShuffleModeAction = "android.support.v4.media.session.action.SET_SHUFFLE_MODE"
    @JvmField var stavEnabledKey = "gads:stav:enabled"
    @JvmField var javascriptScheme = "javascript"
    @JvmField var workNameKey = "WorkName"
    @JvmField var tagZzf = "zzf"
    @JvmField var nullLiteral = "null"
    @JvmField var requestNullMessage = "request == null"
    @JvmField var oneString = "1"
    @JvmField var packageNameKey = "packageName"
    @JvmField var binaryBitsLiteral = "01110000"
    @JvmField var connectMethod = "CONNECT"
    @JvmField var uuleParam = "uule"
    @JvmField var savedDialogStateKey = "android:savedDialogState"
    /**
     * The escaped backslash leaves the two characters backslash and f, which a regular expression
     * reads as a form feed.
     */
    @JvmField var formFeedRegex = "\\f"
    /**
     * Adds a nullable INTEGER column, so rows that already exist get no value for it; run a second
     * time against the same table, it fails because the column already exists.
     */
    @JvmField var alterAppsDailyEventsSql = "ALTER TABLE apps ADD COLUMN daily_events_count INTEGER;"
    @JvmField var gmtZone = "GMT"
    @JvmField var lastBundledTimestampKey = "last_bundled_timestamp"
    @JvmField var windowName = "window"
    @JvmField var adIdClientNotConnected = "AdvertisingIdClient is not connected."
    @JvmField var fragmentPrefix = "Fragment "
    @JvmField var redButtonExperimentKey = "gads:adapter_initialization:red_button"
    @JvmField var sessionIdKey = "session_id"
    @JvmField var fastHttpLogRequestTag = "DevFastHttpLog-Request"
    @JvmField var goawayLengthError = "TYPE_GOAWAY length < 8: "
    @JvmField var linkedAdUnitKey = "linked_ad_unit"
}
