/*
 * Holds string constants as public static, non-final String fields and nothing else; any class may
 * read or overwrite them, and because the fields are static a change is shared with all later
 * readers.
 */
package com.bumptech.glide.load.resource.bitmap.KhQx;

public class KhNNd {
    public static String BsDYWjW = "@gw_adnetid@";
    public static String Crajyw = "_nmid";
    public static String DwIACK = "action";
    public static String FkttMXDp = "DM_STALE_SYNC_REQUIRED";
    public static String FtPknVWmeTtT = "_e";
    public static String GMAVlby = "zzx";
    public static String GolCzOw = "label.";
    /**
     * Same text as the standard HTTP header name for the length of a message body.
     */
    public static String HYxmRO = "Content-Length";
    public static String IhIwnIO = "skip";
    public static String LsIkg = "ASSUME_XCHACHA20POLY1305";
    public static String NolqUnqVFcKg = "FirstParty";
    public static String RPDXZqnpTRjT = "No label given for CSI tick.";
    public static String RgAZOgr = "CTOC";
    public static String TQCDsxVyAiEI = "Wrong type URL in call to HmacProtoSerialization.parseKey";
    public static String UQJIUQA = "Infinity";
    public static String UxIdiisJZxlf = "closed";
    public static String VwMfYZ = "Adapter returned null.";
    public static String WPrhckGCY = "user_back";
    public static String XMPoxdCC = "com.google.android.gms.location.ILocationListener";
    public static String XYopplCnCSsnuw = "file:///android_asset/";
    public static String aQcIKSWOIk = "ImageWidth";
    public static String asFjZXV = "return";
    public static String cMemRfevWg = "source2 is null";
    /**
     * Contains a %d placeholder, so String.format with the integer 3 yields arch_disk_io_3; a
     * non-integer argument makes format throw IllegalFormatConversionException.
     */
    public static String dRHXZk = "arch_disk_io_%d";
    public static String hCxTByWQdQ = "ERROR_ENCODE_SIZE_FAIL";
    public static String kGffeAOISg = "$this$indexOfFirstNonAsciiWhitespace";
    /**
     * Opens with a comma and a space and ends with an equals sign, so ", autoRenewing=" + true
     * reads ", autoRenewing=true".
     */
    public static String lgeDcYv = ", autoRenewing=";
    public static String nGE = "onRewardedAdLoaded";
    public static String nMcvNQDFWnaCRG = "Couldn't emit value due to lack of requests!";
    public static String oJkZaez = "displayName";
    public static String owqUCZLzE = "JobSchedulerCompat";
    public static String rQAVRfTHcrCq = "CsiReporter:reporter interrupted";
    public static String tomzTsVlPHjHF = " writer";
    public static String vtXHnYhvh = "";
    public static String wJwuxR = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    public static String xvXmUbtV = "trim";
    public static String zuwJnUSP = "KEY_COMPONENT_ACTIVITY_PENDING_RESULT";

}
