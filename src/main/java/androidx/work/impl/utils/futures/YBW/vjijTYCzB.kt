/*
 * Holds a flat set of string values, each exposed through @JvmField as a plain static field so
 * Java callers read it without a getter. The values mix error-message fragments, cipher and TLS
 * suite names, a MIME type, settings and property keys, and log tags. Every field is a var, so any
 * code that assigns one changes the value seen by all later readers.
 */
package androidx.work.impl.utils.futures.YBW

/**
 * 字符串常量
 */
object vjijTYCzB {
    @JvmField var AEW = "supportFragmentManager"
    @JvmField var ChtMuhJNAQCjZKm = "AES/CBC/PKCS5Padding"
    @JvmField var DAwarZcfPgo = "zzc"
    /**
     * The leading and trailing spaces are part of the value.
     */
    @JvmField var DDX = " MUST NOT hold lock on "
    @JvmField var EfesxbKLIdqqs = "vendor.display-size"
    @JvmField var GmhjyR = "Top bit not zero: "
    @JvmField var GykyO = "l.dl"
    @JvmField var HOUvyLsx = "null cannot be cast to non-null type kotlin.Array<kotlin.String>"
    /**
     * Holds a backslash followed by v, the same two characters that escapeBytes in
     * ActivityNavigator appends for byte 11.
     */
    @JvmField var IVoEd = "\\v"
    @JvmField var IjJMJj =
        "GoogleApiClient is not configured to use the API required for this call."
    @JvmField var JOISxxFMSkffzm = "TLS_AES_128_CCM_8_SHA256"
    @JvmField var KJyxSmEnZHOZ = "ad_types"
    @JvmField var KLLHRzLAzUTVzOC = "SKU type can't be empty."
    @JvmField var MHUcP = "context"
    @JvmField var NsizOVuWxPhk = "Default instance must be immutable."
    @JvmField var OXexhtWHQGEV = "video/hevc"
    @JvmField var OiU = "invokeGetTopicsApiWithRecordObservation"
    @JvmField var PhfZepvMqP = "Result must not be null"
    @JvmField var QjXBsGbmrqZaGDr = ", Size:"
    @JvmField var RYTKiCWDM = "3001"
    @JvmField var RoiPHng = "gads:rtb_v1_1:use_manifest_appid_cld:enabled"
    @JvmField var SeyMC = "VIDEO_CONTROLS"
    @JvmField var Sii = "title"
    @JvmField var XwVcpsvdWwczJ = "settings"
    @JvmField var aaRGO = "Failed to invoke "
    @JvmField var arOtKdzAMdzb = "Timeout reached. Limit: "
    @JvmField var bWYrikfdR = "ViewHolder"
    @JvmField var cUeDyVTs = "Attempt to open an already open GcacheDataSource."
    @JvmField var eXUMOnLBJn = "EventInterceptor already set."
    @JvmField var jSgAGh = "Not a Google URL: "
    @JvmField var klQKqQ = "zzd"
    /**
     * The leading and trailing spaces are part of the value.
     */
    @JvmField var lQEOt = " multiple times. Please create a fresh instance of "
    @JvmField var llNFKdRcwNaw = "\":"
    @JvmField var nOWjsf = "Android"
    @JvmField var nUQMP =
        "In-app billing API does not support subscription on this device."
    @JvmField var qEFNt = "Color does not have a single color to interpolate"
    /**
     * The escaped dollar sign makes this the literal text $tmp0 rather than a Kotlin string
     * template.
     */
    @JvmField var rBSCJFzWm = "\$tmp0"
    @JvmField var rki = ", flags="
    @JvmField var sZZiyPMg = "GR"
    @JvmField var vdvnK = ""
    @JvmField var wUeGTeT = "PackageManagerHelper"
    @JvmField var wolPYWHA = "Failed to call recordImpression"
    @JvmField var xhaFjHh = "paleturquoise"
    @JvmField var zbXKm = "comparator"
}
