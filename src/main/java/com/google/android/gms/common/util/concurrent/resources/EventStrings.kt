/*
 * Groups more shared text values in a singleton, each a `@JvmField` `var` that Java sees as a
 * mutable static field on `EventStrings`. The entries include keys, message texts, suffixes,
 * separators and identifier strings, and none of them refers to another. Some repeat text held in
 * the other objects but are separate fields, so the copies can drift apart once any one of them is
 * reassigned.
 */
package com.google.android.gms.common.util.concurrent.resources

object EventStrings {
    @JvmField var notificationInitiatedKey = "NOTIFICATION_INITIATED"
    @JvmField var onDisposeNullMessage = "onDispose is null"
    @JvmField var instantAppKey = "instant_app"
    @JvmField var accountNullMessage = "account cannot be null"
    @JvmField var sizeSeparator = ", Size:"
    @JvmField var ccSuffix = "_cc"
    @JvmField var widthKey = "width"
    @JvmField var prioritySuffix = " priority"
    @JvmField var rootCausesLabel = " root causes:"
    @JvmField var xt1028Model = "XT1028"
    @JvmField var sidePatternKey = "sidePattern"
    @JvmField var installUuidNullMessage = "Null installUuid"
    @JvmField var clearGlobalParamsKey = "measurement.service.clear_global_params_on_uninstall"
    /**
     * The leading space lets it follow a word directly: "name" plus this gives "name [".
     */
    @JvmField var bracketOpenSeparator = " ["
    @JvmField var letterH = "H"
    @JvmField var fragmentActivityError = "This fragment must be attached to an activity."
    @JvmField var signalKey = "signal"
    @JvmField var nativeKey = "native"
    @JvmField var currentThreadExpr = "Thread.currentThread()"
    @JvmField var eventPrefix = "Event-"
    @JvmField var menuLayoutStatusKey = "menuLayoutStatus"
    @JvmField var commentaryKey = "commentary"
    @JvmField var minBoundKey = "minBound"
    @JvmField var firstExposureUnsetMessage = "First ad exposure time was never set"
    @JvmField var instreamReuseMessage = "Instream ad should not be used again."
    /**
     * Holds the two-character text of negative zero, which differs from "0" when compared as
     * strings.
     */
    @JvmField var negativeZeroString = "-0"
    @JvmField var x509Algorithm = "X.509"
    @JvmField var closedState = "closed"
    @JvmField var jsonMimeType = "application/json"
    /**
     * Holds the same text as `MiscStrings.packageNameKey` but is a separate field, so reassigning
     * either one leaves the other as it was.
     */
    @JvmField var packageNameExtra = "packageName"
    @JvmField var ffrSuffix = "_ffr"
    @JvmField var hmacSha512TagName = "HMAC_SHA512_512BITTAG"
    @JvmField var trustedWebActivityServiceAction = "android.support.customtabs.trusted.ITrustedWebActivityService"
    @JvmField var randomDelaysTimeKey = "randomDelaysTime"
    @JvmField var appcompatPrefKey = "androidx:appcompat"
    @JvmField var configModuleName = "ConfigModule"
    @JvmField var checkBoxCastError = "null cannot be cast to non-null type android.widget.CheckBox"
    @JvmField var ecAlgorithm = "EC"
    @JvmField var cacheErrorMessage = "Cache Error"
    @JvmField var tagZzg = "zzg"
    @JvmField var closeBrace = "}"
    @JvmField var firebaseAnalyticsClassName = "com.google.firebase.analytics.FirebaseAnalytics"
    /**
     * Separate from `MiscStrings.emptyString`, so the two can differ once either one is
     * reassigned.
     */
    @JvmField var emptyText = ""
    @JvmField var titleKey = "title"
    @JvmField var http11Version = "HTTP/1.1"
    /**
     * The numeric prefix is part of the text, like `AdsMessageStrings.mainThreadCallError`. Code
     * that matches on the full message must keep the prefix.
     */
    @JvmField var remoteCallError = "#007 Could not call remote method."
    @JvmField var onAfterTerminateNullMessage = "onAfterTerminate is null"
    @JvmField var timeoutKey = "timeout"
    /**
     * Equal to the platform's `Intent.ACTION_VIEW` value.
     */
    @JvmField var viewIntentAction = "android.intent.action.VIEW"
}
