/*
 * Keeps another set of shared, mutable text values in a singleton, exposed to Java as static
 * fields through `@JvmField`. Many entries are fragments meant to be joined to other text:
 * prefixes that end in a space or colon, single punctuation marks and a comma separator. Because
 * each field can be reassigned, every later concatenation picks up whatever value the field holds
 * at that moment.
 */
package com.google.android.gms.common.internal.constants.messages

object AdsMessageStrings {
    @JvmField var mainThreadCallError = "#008 Must be called on the main UI thread."
    @JvmField var jsEngineReleaseMessage = "Releasing 1 reference for JS Engine"
    @JvmField var missingViewIdMessage = "Missing required view with ID: "
    @JvmField var easyListeningGenre = "Easy Listening"
    @JvmField var tempFileDeletedMessage = "Temporary file is somehow already deleted"
    @JvmField var geoOverrideNonEeaKey = "GEO_OVERRIDE_NON_EEA"
    /**
     * Ends with a space so that a number appended directly reads cleanly, as in "negative size:
     * -3".
     */
    @JvmField var negativeSizePrefix = "negative size: "
    @JvmField var hasherReuseMessage = "Cannot re-use a Hasher after calling hash() on it"
    @JvmField var lastBundleStartTimestampKey = "last_bundle_start_timestamp"
    @JvmField var localDatabaseWriteError = "Failed to write entry to local database"
    @JvmField var closeParen = ")"
    @JvmField var mapperNullMessage = "The mapper function returned a null value."
    @JvmField var equalsSign = "="
    /**
     * Kept as an opaque literal; no code in this object decodes or checks it, and because the
     * field is mutable any caller can replace it.
     */
    @JvmField var base64Value = "V8P78mWO+MxnWR283vMX+BSDXEvrm8XlQCYXMpvUe5w="
    @JvmField var tagZzd = "zzd"
    @JvmField var source1NullMessage = "source1 is null"
    @JvmField var plCode = "PL"
    @JvmField var adLoaderBuilderCreatorName = "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator"
    @JvmField var operationCanceledMessage = "The operation has been canceled."
    @JvmField var rmCode = "rm"
    @JvmField var gpsMeasureModeName = "GPSMeasureMode"
    @JvmField var lifecycleOwnerAttachedMessage = "Already attached to lifecycleOwner"
    /**
     * Matches word for word the message Kotlin gives when null is cast to a non-null type, here
     * `kotlin.Array<T>`.
     */
    @JvmField var kotlinArrayCastError = "null cannot be cast to non-null type kotlin.Array<T>"
    @JvmField var vp8xChunk = "VP8X"
    /**
     * The escaped quotes put literal double-quote characters into the value, so it holds the text
     * of a call with a quoted argument.
     */
    @JvmField var utf8ForNameCall = "forName(\"UTF-8\")"
    @JvmField var chromeCustomTabsBrowserKey = "gads:chrome_custom_tabs_browser:enabled"
    @JvmField var numberType = "number"
    @JvmField var configAppPrefix = "config/app/"
    @JvmField var rewardedPrecachePoolKey = "gads:rewarded_precache_pool:count"
    @JvmField var stringType = "STRING"
    @JvmField var transformPivotYName = "transformPivotY"
    @JvmField var commaSeparator = ","
    @JvmField var webSocketCloseCastError = "null cannot be cast to non-null type okhttp3.internal.ws.RealWebSocket.Close"
    @JvmField var forOfConstNameError = "Variable name in FOR_OF_CONST must be a string"
    @JvmField var reverseCall = ".reverse()"
    @JvmField var threwSeparator = " threw "
    @JvmField var kotlinNumberName = "kotlin.Number"
    @JvmField var textKey = "text"
    @JvmField var clickServiceMenuKey = "click_service_dialog_menu_settings"
    @JvmField var startRunTimeKey = "startRunTime"
    @JvmField var rotationKey = "rotation"
    @JvmField var themeResIdKey = "THEME_RES_ID_KEY"
}
