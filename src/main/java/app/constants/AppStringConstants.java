/*
 * Holds a flat set of shared string values (lookup keys, labels, class names, log and error
 * messages, and format patterns) that other code reads by static field. The fields are static and
 * not final, so each one is a single value shared by all readers, and any assignment changes what
 * every later reader sees.
 */
package app.constants;

public class AppStringConstants {
    public static String otherTag = "other";
    public static String scSuffix = "_sc";
    public static String savedStateHandlesVmName = "androidx.lifecycle.internal.SavedStateHandlesVM";
    public static String updateActiveViewPath = "/updateActiveView";
    public static String phishyKeyEventName = "PHISHY_KEY_EVENT";
    public static String outOfQuotaPolicy = "out_of_quota_policy";
    public static String zzfLookupKey = "zzf";
    public static String chromeCustomTabsDisabledFlag = "gads:chrome_custom_tabs:disabled";
    public static String zzqLookupKey = "zzQ";
    public static String gpsAreaInformation = "GPSAreaInformation";
    public static String faLabel = "FA";
    /**
     * This is a date pattern in the style used by Java date formatters, so changing its letters
     * changes how dates are parsed or printed.
     */
    public static String dateTimeFormat = "EEE, dd-MM-yyyy HH:mm:ss z";
    public static String idKey = "id";
    public static String consentFormActionId = "consent_form_action_identifier";
    public static String systemPropertiesClass = "android.os.SystemProperties";
    public static String trLabel = "tr";
    public static String zzoLookupKey = "zzo";
    public static String viewBindingKey = "viewBinding";
    public static String locationCallbackName = "LocationCallback";
    public static String sgConfigDataKey = "sgConfigData";
    public static String challengeKey = "challenge";
    public static String bindingLogMessage = "Initiate binding to the service.";
    public static String makeLabel = "Make";
    public static String skiaNullBitmapMessage = "Skia image decoder returned null bitmap - image format may not be supported";
    public static String csaColorAttributionKey = "csa_colorAttribution";
    public static String nativeDisplayName = "NATIVE_DISPLAY";
    public static String playServicesUnavailableMessage = "Google Play services not available";
    public static String creativeNotPushedMessage = "Creative is not pushed for this device.";
    /**
     * This starts with a comma and ends with an equals sign, so it is a fragment to be placed
     * between other text rather than a complete message.
     */
    public static String textLocaleSeparator = ", textLocale=";
    public static String shLabel = "sh";
    public static String sgpdVariableLengthMessage = "Variable length description in sgpd found (unsupported)";
    public static String activityKey = "activity";
    public static String umpConfigureFormMethod = "UMP_configureFormWithAppAssets";
    public static String recordTooShortMessage = "Record too short";
    public static String kmLabel = "KM";
    public static String startedStateLabel = "mStarted=";
    public static String autoValue = "auto";
    public static String queueKey = "queue";
    public static String configSaveName = "CONFIG_SAVE";
    /**
     * This ends with a trailing space after "was" because the actual thread is expected to be
     * appended right after it.
     */
    public static String mainThreadExpectedMessage = "Expected to be called on the main thread but was ";
    /**
     * Like textLocaleSeparator, this is a fragment: it closes one quoted value and opens the
     * quoted genre value, so its quotes must stay balanced with the text around it.
     */
    public static String genreSeparator = "\", genre=\"";
    /**
     * The three %s slots are filled in order: field name, expected types, then actual type. A
     * format call with fewer than three arguments fails.
     */
    public static String invalidUserPropertyTypeFormat = "Invalid conditional user property field type. '%s' expected [%s] but was [%s]";
    public static String closeIconMessage = "Please set end drawable using R.attr#closeIcon.";
    public static String loadJavascriptEngineMessage = "loadJavascriptEngine > newEngine.setLoadedListener(postDelayed): Trying to acquire lock";
    public static String valueKey = "value";
}
