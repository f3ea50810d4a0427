/*
 * Holds a flat pool of string values. Each is exposed through @JvmField as a plain static field
 * that can be reassigned, so Java and Kotlin callers read and write it directly without getters.
 * The values mix message texts, format templates, key names and fragments meant to be joined with
 * other text.
 */
package io.reactivex.android.plugins.Syoa

object mnThIz {
    /**
     * The backslash escapes keep both dollar signs literal, so no string template is expanded.
     */
    @JvmField
    var AKGnsaBO = "\$this\$assertThreadHoldsLock"
    @JvmField
    var AhmZdo = "Event{type: %s, payload: %s}"
    @JvmField
    var BovpCUauBptWIw = "Web view timed out."
    @JvmField
    var BxvOAFIsxe = "<"
    @JvmField
    var DFvzyFzQzLMGO = ""
    @JvmField
    var DZTgrxLFCCAGy = "+pOuZc4XP/KXmz3ZcR0Th/zrptiqFMKeADXdr6ffDtBODTAlpCvFIUU/DK0sXoAh"
    @JvmField
    var GzImazjsfwDlTC = "expires_at"
    @JvmField
    var KELMqJGkZuhlMU = "Instantiated WorkManagerUtil not instance of IBinder."
    /**
     * Ends with a colon and a space, so it reads as a prefix for text appended after it.
     */
    @JvmField
    var KRKZJXQzU = "Unexpected default trust managers: "
    @JvmField
    var Kyx = "continueWith is not implemented"
    @JvmField
    var LtU = "audio/flac"
    @JvmField
    var MtcUydPl = "The third item is null"
    @JvmField
    var NROeykhEFdF = "sidePattern"
    @JvmField
    var NRgRtu = "orchid"
    @JvmField
    var OHQ = "Service connected with null binder"
    @JvmField
    var Okh = "320x50_mb"
    @JvmField
    var SHtHtxAjDJRypg = ""
    @JvmField
    var TeVtrZAVjamK = "Ad should be associated with an ad view before calling recordCustomClickGesture()"
    @JvmField
    var UJl = "y"
    @JvmField
    var VfrjBj = "hub_mode_api"
    @JvmField
    var VvTF =
        "null cannot be cast to non-null type kotlin.collections.Map<K of kotlin.collections.MapsKt__MapsKt.emptyMap, V of kotlin.collections.MapsKt__MapsKt.emptyMap>"
    @JvmField
    var WgHKQorv = "Cannot create fragment "
    @JvmField
    var XDVugKalHWlIvA = ", timescale="
    /**
     * The standard Android settings intent action that opens an app's details screen.
     */
    @JvmField
    var XpqGyNbiLljmR = "android.settings.APPLICATION_DETAILS_SETTINGS"
    /**
     * The doubled backslash makes this six literal characters, a backslash followed by u2028, not
     * the Unicode line separator itself.
     */
    @JvmField
    var ZgIOXhlDEb = "\\u2028"
    @JvmField
    var ZmAjlMcC = "MMMd"
    @JvmField
    var aCrAhlDJcFdFfmH = "delegate"
    @JvmField
    var aJlkhAy = "Bidding data: "
    @JvmField
    var aawCbRScfqvwa = "Blues"
    @JvmField
    var bbqzrvc = "com.google.protobuf.MapFieldSchemaFull"
    @JvmField
    var cFdwJTbqd = "InterstitialAd.load"
    @JvmField
    var egbjoxSmPwAJ = "measurement.client.3p_consent_state_v1"
    @JvmField
    var jJg =
        "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService"
    @JvmField
    var jTwvZWyy = "accumulator is null"
    @JvmField
    var ljharJRFXfl = ""
    @JvmField
    var lvUtqLe = "_ab"
    @JvmField
    var oTwmTnasBCiKGU = "PRE_DECREMENT"
    @JvmField
    var pBsAQkT = "source3 is null"
    @JvmField
    var rVlipG = "activity"
    @JvmField
    var tNgfFIAtTN = "Service call returned null."
    @JvmField
    var tbMdLA =
        "com.google.android.youtube.player.internal.IOnFullscreenListener"
    @JvmField
    var tvRHCEAEqdouIA = "onCancel is null"
    @JvmField
    var vLG = "zzd"
    @JvmField
    var wDyBxAVWX = "other"
    /**
     * Has an opening brace but no closing one, so more text must be appended to complete it.
     */
    @JvmField
    var wPCbNNGZW = "Session{generator="
    @JvmField
    var wSgHV = "openableURLs"
    @JvmField
    var wfpZWIlOTnnda = "ConstraintSet"
    @JvmField
    var wzqKKlQxRPfdjH = "BANNER"
    @JvmField
    var yAdFz = "Given Long is zero"
    @JvmField
    var yJRAJgOIHEE = "bottom-center"
}
