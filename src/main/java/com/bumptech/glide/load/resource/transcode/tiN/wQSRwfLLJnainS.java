/*
 * Holds message texts, keys, class names and query fragments as public static String fields with
 * no methods. None are final, so code elsewhere can replace a value, and since each field is
 * static that replacement is shared by all readers in the same class loader.
 */
package com.bumptech.glide.load.resource.transcode.tiN;

public class wQSRwfLLJnainS {
    public static String AbnL = "Null values";
    public static String AzxikBTyrl = "a";
    public static String BFrUPLH = "gads:timeout_for_app_set_id_info_gmscore:enabled";
    /**
     * An unfinished SQL statement: values and a closing parenthesis must be appended before it can
     * run, e.g. adding 1, 2) gives INSERT INTO global_log_event_state VALUES (1, 2).
     */
    public static String BKhgdPFjrQMn = "INSERT INTO global_log_event_state VALUES (";
    public static String DvoHRhyjl = "Optional.absent()";
    public static String EWdCJBq = "MX";
    public static String ErjBSkw = "$this$create";
    public static String FfTqgSroAyxNWlR = "com.google.android.gms.ads.internal.overlay.client.IAdOverlay";
    public static String FqQnPRvVh = "INTERNAL_ERROR";
    public static String JOyrwqxEhPbmldS = "predicate is null";
    public static String JTmyjpbgOU = "hd";
    public static String Kecav = "#007 Could not call remote method.";
    public static String KjXc = " must have default constructor in order to be automatically recreated";
    public static String LKBaOiJLOO = "adapter_shown";
    /**
     * A format string with three %s placeholders, filled in order by path, query and fragment;
     * String.format with fewer than three arguments throws MissingFormatArgumentException.
     */
    public static String MdtqcQgHj = "uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s";
    public static String NPrYBvnV = "android";
    public static String NbGs = "com.bumptech.glide.load.resource.bitmap.CenterCrop";
    public static String QAZccZpJXLpNO = "gads:gma_attestation:impression:enable";
    /**
     * Holds the same text as VaGP but is a separate field, so reassigning one leaves the other
     * unchanged.
     */
    public static String QXZhLfzLFTg = ",";
    public static String RBX = " & ";
    /**
     * Leaves its brace open; a closing brace has to be appended by whatever code builds the full
     * text.
     */
    public static String Smk = "Failure {mOutputData=";
    public static String UPWMab = "gads:memory_signal_timeout_duration_in_ms";
    public static String VaGP = ",";
    public static String dUH = "NORMAL";
    public static String fOlZd = "measurement.redaction.populate_ephemeral_app_instance_id";
    /**
     * Ends with a colon and a space, so an appended message follows cleanly after it.
     */
    public static String ftaLH = "Received GMSG: ";
    public static String hxlzqfuqSuoB = "Operation is not supported for read-only collection";
    public static String iYhoMm = "Failed parsing background value: ";
    public static String iozvHcI = "SINT64";
    public static String kYihfGLHpPJAH = "timed_out_event";
    public static String lOSREgkbL = "image/heif";
    public static String mYd = "android.intent.extra.REFERRER_NAME";
    public static String miY = "<this>";
    public static String pFLNYqOPJOybg = "_ai";
    public static String pebtuobgLAGyQjj = "com.google.android.gms.ads.internal.cache.ICacheService";
    public static String puuvn = "SensorTopBorder";
    public static String rBoKt = "PendingIntent can not be null.";
    public static String sDdAiWfgPdlR = "isActivationVIP";
    public static String sIOQXwTeLlJNxoM = "FINISHED";
    public static String sRcM = "com.google.firebase.crash.FirebaseCrash";
    public static String sxMmhgFcyfGSXi = "Error while writing hash to byteStream";
    public static String vFKWbVQPauMm = "dialog_out_app";
    public static String vOnpwgN = "sslSocket";
    public static String wpgbeY = "HORIZONTAL_DIMENSION";
    public static String zMf = "Unable to get native ad view bounding box";
    public static String zoTFtAGSIO = "onMetadataEvent";

}
