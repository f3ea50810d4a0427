/*
 * Holds one public static string that other code can read.
 */
package l5.AM;

public class fhWpGONDvGq {
    public static String MXkhBnEOR = "click_configurations_config_delete";
}
