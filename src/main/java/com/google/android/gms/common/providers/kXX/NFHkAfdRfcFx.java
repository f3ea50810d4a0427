/*
 * Holds a flat set of public static String constants: error and status messages, preference and
 * extra keys, class and interface names, SQL and regex fragments. Nothing in the shown code reads
 * them. Every field is public and non-final, so any code can reassign one and change what every
 * later reader sees. Readers must therefore take a field's current value rather than rely on the
 * initial literal shown here.
 */
package com.google.android.gms.common.providers.kXX;

/**
 * Has no methods and no constructor logic; instances carry no state, so the fields are only
 * reached through the class name.
 */
public class NFHkAfdRfcFx {
    public static String DCcnGOZuOFadb = "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.";
    public static String DNAknlEUKDgOK = "android:visibility:visibility";
    public static String DRUV = "springgreen";
    public static String FwXwmOmEkwK = "view";
    public static String IYcdQXy = "body";
    public static String KILXLZ = "TLS_EMPTY_RENEGOTIATION_INFO_SCSV";
    public static String KmRFZn = "";
    public static String NJFJyPIZQGGJen = "KEY_WORKSPEC_ID";
    public static String NqjKVrZUf = "mLastSrvView";
    /**
     * Regex text matching one or more ASCII digits followed by a literal lowercase s, for example
     * "30s", with no anchors of its own.
     */
    public static String QBmkOsVakaH = "[0-9]+s";
    public static String TPoukv = "mapper is null";
    public static String UOFFJNgVlDEdh = "dialog_base_confirm";
    public static String VjE = "VIDEO_HD_9_16_39S_LINK";
    public static String XAuTfE = "#008 Must be called on the main UI thread.";
    public static String XXDRksrhxAl = "MatroskaExtractor";
    public static String YaVQgMy = "#007 Could not call remote method.";
    public static String aBOKL = "One of the sources is null";
    public static String cQXQJlGQKuS = "This webview has already been registered.";
    public static String cTRpI = "Instantiation type has already been set.";
    public static String fBlRgJtSiBkOYda = "com.google.android.gms.measurement.api.internal.IEventHandlerProxy";
    public static String fCu = ", Size:";
    public static String fTqsKsznobvl = "Failed to merge filter";
    public static String fiqVPhcVPAuV = "username";
    public static String fixwcxZ = "PlaceholderSurface";
    public static String gPJ = "legal_issues";
    public static String hgydO = "this.supportFragmentManager";
    /**
     * SQL prefix that ends with "in " and a trailing space, so a parenthesised id list must be
     * appended before it can execute.
     */
    public static String iQHWndJXzfddpG = "DELETE FROM events WHERE _id in ";
    public static String jBE = "crashlytics.installation.id";
    public static String kBsAyQzRsxEqQ = "ENUM_FALSE";
    public static String kfmLXlOcMRqR = "r";
    public static String lwXaafXnab = "IABConsent_SubjectToGDPR";
    public static String oOGKSSbq = "WS";
    public static String ppoNbPvzjnpI = "KEY_NEEDS_RESCHEDULE";
    public static String riOz = ",";
    public static String rxrksF = "Skipping logging Crashlytics event to Firebase, FirebaseCrash exists";
    public static String uFWcuI = " and extras is null";
    /**
     * The Java escape yields a literal backslash followed by n, not a newline character.
     */
    public static String ubxpRlRvtkwb = "\\n not found: limit=";
    public static String wJmlCkuc = "AppCompat has already installed itself into the Window";
    public static String wlloX = "null reference";
    public static String xrqlBWmyua = "Single";
    public static String ydnMRR = ", usedDates=";
    public static String ykTecfrrdSX = "scheme";
    public static String zuQrzAes = "this$0";
    public static String zzMURgigfUF = "android.support.customtabs.trusted.ITrustedWebActivityCallback";
}
