package com.melnovio.gc.autoclicker.automatictap.model;

/**
 * A time picked in hours, minutes and seconds, each as two digits.
 */
public final class TimeSelectorModel {
    private String strH = "00";
    private String strM = "00";
    private String strS = "00";

    public String getStrH() {
        return strH;
    }

    public void setStrH(String strH) {
        this.strH = strH;
    }

    public String getStrM() {
        return strM;
    }

    public void setStrM(String strM) {
        this.strM = strM;
    }

    public String getStrS() {
        return strS;
    }

    public void setStrS(String strS) {
        this.strS = strS;
    }
}
