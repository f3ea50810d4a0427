/*
 * Holds a set of public static String fields with literal values of mixed kinds: error and log
 * messages, map or preference keys, HTTP header names, SQL statements and short tokens. None of
 * the fields is final, so each is a mutable static variable rather than a compile-time constant.
 * Any code can reassign it at run time, and every read sees the current value instead of a copy
 * inlined when the reading class was compiled. The class holds no other state and has no methods.
 */
package com.google.android.datatransport.cct.internal.sn;

public class sPfg {
   public static String ADBQHRXvGp = "offerToken";
   public static String AEspSFtYfU = "AndroidOpenSSL";
   public static String AKJVQA = "Content-Type";
   public static String CJmUOPBpHJtIyy = "Hide native ad policy validator overlay.";
   public static String EcDNH = "timespan";
   public static String FALXBNVct =  "zeroflte";
   public static String GSCTmEHr = "currentSubGoods";
   public static String IcNoLrq = "token";
   public static String JQdmXA = "YOUR_TEST_DEVICE_ID";
   public static String ORxTwssC = "";
   public static String PTvCryp = "Failed to load metadata: Metadata bundle is null";
   public static String PonMoPbVgcccFus = "DOUBLE_LIST";
   public static String PyrKxl = "TM";
   public static String RlZndSk  = "CONTROL";
   public static String TXsq = "Jpop";
   public static String UOlSDZomOAAlvHG = "Expected key/value separator";
   public static String UYgPRHcqxCnBUwZ = "TEXT";
   public static String UcawbnL = "MODULUS";
   /**
    * Starts with a comma and ends with '=', so it fits between earlier parts and a value in a
    * built-up description string.
    */
   public static String VAiEksFOT = ", mExtras=";
   public static String VLQXW = "context must be not null";
   public static String VqdWpyzSMbHhiL = "API_NOT_AVAILABLE";
   public static String YziFvu = "$this$toHttpUrlOrNull";
   public static String ZzH = "The initialSupplier returned a null value";
   public static String ZzpyjRyFsIPLhiC = "lightskyblue";
    public static String aYppJWjdMTYbZ = "OMX.broadcom.video_decoder.tunnel.secure";
   public static String cwOqkXc = "KEY_NOTIFICATION_ID";
   /**
    * The four literals are joined at compile time into one message, because concatenating string
    * literals is a constant expression; the trailing space in each earlier piece keeps the words
    * apart.
    */
   public static String czlb=
     "While parsing a protocol message, the input ended unexpectedly "
         + "in the middle of a field.  This could mean either that the "
         + "input has been truncated or that an embedded message "
         + "misreported its own length.";
   public static String dFJjyQRRIk = "CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)";
   /**
    * Ends with a space, so an appended number reads as, for example, 'serialized size must be
    * non-negative, was -1'.
    */
   public static String deUvtNMX = "serialized size must be non-negative, was ";
   public static String edIeZKTOXiopO = "optimized";
   public static String fMBbHAodk = "Name must be non-null and non-empty, but given: ";
   public static String gQVqIcDWJjFrdTa = "t";
   public static String guRYEKBK = "zzf";
   public static String hqpXBqltSv = "ViewTransition";

   /**
    * IF NOT EXISTS makes running this statement a second time on the same database a no-op instead
    * of an SQLite error.
    */
   public static String jaKdQ =  "CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)";
   public static String mxWYoLDwq = "content";
   public static String njLZBmTQ = "getEngine (NULL or REJECTED): Lock released";


   public static String oELZjcpkT = "Only a single observer allowed.";
   public static String qDIKoYHswIKtF = "utm_content";
   public static String qOGyhYbQBZdRMtO = "The zipper returned a null value";
   public static String rKTV = "response";
   public static String rdVbHKTbA = "Index ";
   public static String reSSJlDxdj = "pcam.jar";
   public static String rejULLXdnuIP = "text-decoration";
   public static String rigRwrVyUP = "Must be called on the main application thread";
   public static String sjanTcEPeIC = " requires Google Play Store, but its signature doesn't match that of Google Play services.";
   public static String tdVIzheNPwXl = "source6 is null";
   public static String tgRKCdJPT =  "_efs";

   public static String tkqyak = "INITIALIZE";


   public static String wsBWLVfiS = "data_media_session_token";


   public static String wyoyHdomjRHrh = "320x50_mb";


   public static String xHRWYmnLx = "viewBinding.inUsage1.tvPerformedAction";
    public static String yZTsK = "no-nno";
    public static String znievZLAD = "Unhandled input format:";
    public static String zpWMmm = "cache-hit";
    
}
