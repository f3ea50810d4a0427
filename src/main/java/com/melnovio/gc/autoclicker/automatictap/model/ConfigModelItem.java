package com.melnovio.gc.autoclicker.automatictap.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One saved click configuration (stored as JSON by UserManagers).
 */
public final class ConfigModelItem implements Serializable {
    private long id;
    private String name;
    /** Which stop condition is chosen. */
    private int stopConditionChecked;
    private int numberOfCycles;
    private ArrayList<TargetModel> targets;
    private long timeValue;
    private boolean antiDetection;
    private String appPackageName;
    private String appLogo;
    /** The click mode the config was made in. */
    private int configPattern;
    private boolean isSelected;
    private int selectOrder;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStopConditionChecked() {
        return stopConditionChecked;
    }

    public void setStopConditionChecked(int stopConditionChecked) {
        this.stopConditionChecked = stopConditionChecked;
    }

    public int getNumberOfCycles() {
        return numberOfCycles;
    }

    public void setNumberOfCycles(int numberOfCycles) {
        this.numberOfCycles = numberOfCycles;
    }

    public ArrayList<TargetModel> getTargets() {
        return targets;
    }

    public void setTargets(ArrayList<TargetModel> targets) {
        this.targets = targets;
    }

    public long getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(long timeValue) {
        this.timeValue = timeValue;
    }

    public boolean getAntiDetection() {
        return antiDetection;
    }

    public void setAntiDetection(boolean antiDetection) {
        this.antiDetection = antiDetection;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public int getConfigPattern() {
        return configPattern;
    }

    public void setConfigPattern(int configPattern) {
        this.configPattern = configPattern;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSelectOrder() {
        return selectOrder;
    }

    public void setSelectOrder(int selectOrder) {
        this.selectOrder = selectOrder;
    }
}
