/*
 * Holds string constants, including TLS cipher suite names, an SQL query and message texts, as
 * public static non-final fields with no methods; every read or write goes straight to the shared
 * static field.
 */
package com.chad.library.adapter.base.animation.uWst;

public class astlIfR {
    public static String AzbHQzK = "getTokenRefactor__chimera_get_token_evolved";
    public static String BLSMDO = "defaultDelayValue";
    /**
     * Kept as text with a leading zero; Integer.parseInt on it returns 9.
     */
    public static String CQMAHf = "09";
    public static String CmH = "$isStart1";
    public static String EYArKBwTYuWOme = "android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE";
    public static String GdAJVzCTplm = "height";
    public static String GljP = "mediaType";
    public static String HQqNzwi = "os";
    /**
     * A TLS cipher suite name in the standard IANA form.
     */
    public static String IUCupf = "TLS_ECDH_anon_WITH_3DES_EDE_CBC_SHA";
    public static String MnWOx = "DEFAULT";
    public static String QGEOWZcGO = "gads:sp:json_string";
    public static String SZDPD = "";
    public static String TrkMNHl = "end index";
    public static String TzZL = "pecr";
    public static String VMRCrtVOZXg = "Error writing entry; local database full";
    public static String VOfFmc = "TLS_RSA_WITH_AES_256_GCM_SHA384";
    public static String WPw = "connection";
    public static String WfMWQkUR = "Missing required properties:";
    public static String WspihDSuKyym = "callback cannot be null";
    public static String XhCSeLWlfGDtwN = "borderstyle";
    public static String XrNxt = "URL_MALWARE";
    public static String ZowUWNyBlaOGu = "url";
    public static String btWKrdLuCUaKVV = "close_type";
    public static String eqvAVGPKajyeI = "error == null";
    public static String fYkjKrbYmGAtu = "android.settings.ACCESSIBILITY_SETTINGS";
    /**
     * Same text as a field in wQSRwfLLJnainS; each copy is its own field and can be changed
     * without affecting the other.
     */
    public static String feNjWHv = "com.google.android.gms.ads.internal.cache.ICacheService";
    public static String ggfxpPjGWsVq = "unavailable";
    public static String hHyt = "`";
    public static String lEUZaQSmIWIe = "value";
    public static String lLKyQY = "AzSBpY4F0rHiHFdinTvM";
    /**
     * No space follows the colon, so appending 5 gives ", Size:5".
     */
    public static String mrIkm = ", Size:";
    /**
     * Two ? parameters are bound in order, app_id first and origin second. The escape '!' makes !_
     * match a literal underscore rather than any single character, so a name of _ab is counted
     * while ab is not.
     */
    public static String nkAVEHQJWpE = "select count(1) from user_attributes where app_id=? and origin=? AND name like '!_%' escape '!'";
    public static String ozuqYXLKbXLecAQ = "item is null";
    public static String qQtRXIkfueqFqFp = "DIMENSION_TYPE";
    public static String rGrjXWl = "Couldn't use Java reflection to implement protocol message reflection.";
    public static String rQyFWGhXXxXuT = "Too many active user properties, ignoring";
    public static String rgbglABxqrQN = "request_agent";
    public static String sFuY = "Custom click reporting for 3p ads failed. enableCustomClickGesture is not set.";
    public static String sNNMyq = "#007 Could not call remote method.";
    public static String srezqGcUVNorVQn = "Should not be called";
    public static String tMPDyUpl = "remove() was called before next()";
    public static String xhpnUdApQ = "The resumeFunction returned a null MaybeSource";
    public static String yjYmiah = "BillingClient";
    public static String zJxDsqMCTL = "ad_source_id";

}
