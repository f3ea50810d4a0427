/*
 * Holds public static, non-final String fields with literal values such as analytics keys, header
 * and parameter names, error messages, a thread-name prefix and separators. Because none is final,
 * each field can be reassigned at run time and is read afresh by every access rather than inlined
 * as a constant. No methods or other state are present.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling.rxM;

public class ukIqHzeAVS {
    public static String BAGloJr = "last_sampled_complex_event_id";
    public static String CESKHnIY = "ad_source_name";
    public static String EiM = "\n\r";
    public static String EzFu =  "lat_init";
    public static String FvRzKZZnoUOj = "ad_networks";
    public static String GiIKVpJvHm = "t";
    public static String IThJfAmsoukgst = "cache-control";
    public static String Lenb = "unit is null";
   public static String LyRhFxugwZZ = "EMAIL";
    public static String MqIQXvbc = "continueWithTask is not implemented";
    public static String NSUYiNJMXVpQtdH = "Industro-Goth";
    public static String PJLbltXa = "Name is required and can't be empty. Type";
    /**
     * Ends in a hyphen, so appending a counter gives names such as WorkManager-WorkTimer-thread-1.
     */
    public static  String PasFLgtFNGWMKT = "WorkManager-WorkTimer-thread-";
    public static String PgKjJlqyM = "START";
    public static String PhYxR = "";
    public static String PyUwNp = "viewBinding";


    public static String RdyWotdiWfMDI = "bufferSize";
    public static String RsDxtnORawvda = "The third item is null";

    public static String TCsBoIv = "AdapterInitializer.updateAdapterStatus";
    public static String UcRbnBKhuecpORo = "Could not access SystemProperties.get()";
    public static String UqYfwfJbMEKupbI ="height";
    public static String VkujKeerVwC = "Adapter returned null signals";

   public static String XLbzRz = "headers";
   public static String XYMmycRUjfhh = "landscape";
    public static String XxukE =   "Unknown AesGcmParameters.Variant: ";
   public static String ZOJjJ = "power";
    public static String ahTXx = "parameter";
    public static String bEzKdmitZU = "androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ACTION_ID_KEY";
    public static String cIPdoLtZacWOMnB = "h";


    public static String dkEN = "currentAutoClickVersion";

    public static String dvC = "Scope cannot be empty or null.";


    public static String gSMsr = "Disposable already set!";
        /**
         * this$0 is the name javac gives the synthetic field through which an inner class reaches
         * its enclosing instance.
         */
        public static String  iZbmtk = "this$0";

    public static String jRzBB = "measurement.service.click_identifier_control";
    /**
     * Five characters: a closing parenthesis, a closing bracket, a closing brace, an apostrophe
     * and a newline; the escape \n counts as one character, not two.
     */
    public static String  kHNLLGsNmXcLpvb = ")]}'\n";
    public static String kzYODQsxh = "source1 is null";
    public static String lPCS = "zzk";
    public static String nxvwQawqEPI = "combine";
    public static String qDUOuAxCKUhbObH = "Can't read identifier";
    public static String rTK = "$helper";

    public static String rZVKhuz = "click_download_roblox_skin";
    public static String sPBGgkSsU = "CONSENT_SIGNAL_UNKNOWN";
        /**
         * Ends with a newline and two spaces, so text appended after it starts on an indented new
         * line.
         */
        public static String  smQrPnF = "SizeStrategy:\n  ";
    public static String tnv = "";
    public static String vxlaxlLHSvwQnW = "rawRes";
    public static String xkjyqZmMJ = "details.productId";
    public static String ybiYJ = "application/dvbsubs";
    public static String zKGMqhFeuktn = "PendingIntent must be specified.";
    public static String zteBhYbcUBYPmH = ",";
}
