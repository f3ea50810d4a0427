/*
 * Holds a set of message texts, keys and class names as public static String fields, with no
 * methods and no logic. The fields are not final, so any class can reassign one at run time, and
 * because they are static the new value is seen by all later readers in the same class loader.
 * Values are assigned in declaration order when the class is first initialized, so no call has to
 * come first before a field is read.
 */
package com.bumptech.glide.load.kVpR;

public class JPKDeseMf {
    public static String DHjirpKQuVrSWRc = "PSN_BLANK_VALUE";
    /**
     * Stored exactly as given; nothing in this class parses or checks this text.
     */
    public static String IDUWpGKYda = "9douHjmTTjq3N4YYUdzzHaKyxIqsB5K92p8t26vKQB1HahpVak+32YHan4LmgLPE";
    public static String KoQMAHCWXLj = "An internal error happened in the Play Store.";
    public static String MdYOJ = "Can not use AES-CTR-HMAC in FIPS-mode, as BoringCrypto module is not available.";
    public static String NSSPgek = "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl";
    public static String NyO = "se";
    public static String PhqORO = "gads:get_app_id_from_manifest_for_app_stats_signal:enabled";
    public static String PlXngk = "Error in making CSI ping for reporting paid event callback";
    public static String RKYN = "zzf";
    public static String RwTWJZ = "A";
    public static String Rzd = "getUncaughtExceptionPreHandler";
    public static String SAahUaxvjCsJguE = "This should never happen! Report as a bug with the full stacktrace.";
    /**
     * Ends with a space, so a value appended to it, for example -1, reads "count >= 0 required but
     * it was -1".
     */
    public static String WTsvXbLe = "count >= 0 required but it was ";
    public static String WgpKXHS = "The first item is null";
    public static String XUYzJdFFDmkl = "gads:server_transaction_for_banner_refresh:enabled";
    public static String XgSoWFCZGjHqH = "viewBinding";
    public static String XvYfCHfakwwCI = "LottieAnimator does not support getStartDelay.";
    public static String YuQbY = "?adurl=";
    public static String ZTDsYgiWixAr = "1098";
    public static String aTsrK = "metadata";
    public static String apBUMnkVkFuq = "Could not initialize rewarded ads.";
    public static String biHsgWjPUD = "capacityHint";
    public static String bnGYQnZThRupP = "initialize";
    public static String deSGW = "CheckBox";
    public static String dmMJFAVPmeOm = "Could not convert map to JSON: ";
    public static String fEmuH = "<this>";
    public static String fKQhlIcSSlMTsM = "java.util.ListIterator";
    public static String gHEwopZoK = "android.media.metadata.DISC_NUMBER";
    public static String ggWJLarDnyGeb = "createFromFamiliesWithDefault";
    public static String hDgqZPJ = "this$0";
    public static String icsAhsCm = "ro";
    public static String kWiBFltjsMbsu = "Decoder init failed: [";
    public static String kdgtAM = "proxies";
    public static String lGiMyZl = "com.google.android.gms.ads.internal.signals.ISignalCallback";
    public static String mGTgipMWZyFSas = "setAdMetadataListener is not supported in Ad Manager AdView returned by AdLoader.";
    /**
     * Same text as the standard Java system property key for the path separator.
     */
    public static String mavD = "path.separator";
    public static String myopKQWaYbWsO = "TALB";
    public static String nfViuVSUss = "NONE";
    public static String npmHVBFeKIgxxz = "setAdListener is not supported in Ad Manager AdView returned by AdLoader.";
    /**
     * Starts with a space, so any text placed in front of it stays separated from the message.
     */
    public static String pnTMzZsLqCp = " did not call through to super.onAttach()";
    public static String qIHHKrAN = "canceled due to ";
    public static String qXFytRLdvPmVtBt = "loadNewJavascriptEngine (success): Lock acquired";
    public static String rGsmQOzY = "android.net.Uri";
    public static String rKUK = "gads:fixed_size_bg_thread_pool:enabled";
    /**
     * Four characters: a tab, a space, a comma and an equals sign.
     */
    public static String rQfks = "\t ,=";
    public static String rWwwvxczqzgoEHK = "android.support.customtabs.IPostMessageService";
    public static String tdJpJ = "javaName";
    public static String vFMec = "Got JSONException while parsing purchase data: ";
    public static String vZjcmgUoiZTUYz = "fi";
    public static String vyvNWwEFTBmBU = "API_NOT_CONNECTED";
    public static String zNyIQgHkhnMJ = "resource is null";

}
