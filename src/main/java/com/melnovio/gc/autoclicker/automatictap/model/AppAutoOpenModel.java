package com.melnovio.gc.autoclicker.automatictap.model;

import java.io.Serializable;

/**
 * An app that starts a clicker programme when it is opened: its package, the programme type
 * (ProgrammeSelectDialog's choice) and the id of the saved config it runs. The list is kept as
 * JSON under the preference "AppAutoOpenModel".
 */
public final class AppAutoOpenModel implements Serializable {
    private String packageName = "";
    private int programmeType;
    private long selectedConfigId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getProgrammeType() {
        return programmeType;
    }

    public void setProgrammeType(int programmeType) {
        this.programmeType = programmeType;
    }

    public long getSelectedConfigId() {
        return selectedConfigId;
    }

    public void setSelectedConfigId(long selectedConfigId) {
        this.selectedConfigId = selectedConfigId;
    }
}
