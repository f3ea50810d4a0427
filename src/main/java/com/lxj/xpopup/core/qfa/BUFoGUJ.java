/*
 * Holds two public mutable static strings, initially "ru" and "GcSkin0004".
 */
package com.lxj.xpopup.core.qfa;

public final class BUFoGUJ {
    public static String gClYXYxF = "ru";
    public static String HCKZymHEGB = "GcSkin0004";
}
