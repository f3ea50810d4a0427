/*
 * Holds one public static String field that is not final, so any code can reassign it at run time;
 * the class has no methods.
 */
package kotlin.random.TAhp;

public final class EmYJP {
    public static String vBwuGDZp = "RewardedAd.load";
}
