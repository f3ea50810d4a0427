/*
 * Holds one public static string that any class can read or reassign.
 */
package constants.messages;

public class Messages {
    public static String checkMessage = "getStackTraceString(e)";
}
