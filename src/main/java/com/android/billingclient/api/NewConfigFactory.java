package com.android.billingclient.api;

import com.blankj.utilcode.util.Utils;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.ArrayList;

public final class NewConfigFactory {
    private NewConfigFactory() {
    }

    /**
     * A new, unsaved config for the chosen mode ("mode") and app ("selectedApp"): no targets yet,
     * 100 ms interval, run until stopped, anti-detection as set on the home screen.
     */
    public static ConfigModelItem create() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        ConfigModelItem item = new ConfigModelItem();
        item.setId(ConfigIds.next());
        item.setName(Utils.getApp().getString(R.string.text_engine_config_name, UserManagers.getConfigs().size() + 1));
        item.setConfigPattern(prefs.getInt(1, "mode"));
        item.setAppPackageName(prefs.getString("selectedApp", ""));
        item.setTargets(new ArrayList<TargetModel>());
        item.setTimeValue(100L);
        item.setNumberOfCycles(1);
        item.setAntiDetection(prefs.getBoolean("defaultAntiDetection", false));
        return item;
    }
}
