package events;

import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;

import java.util.List;

/**
 * EventBus message: start the floating clicker with one config, or with a combination of configs.
 */
public final class ConfigSelectedEvent {
    public final ConfigModelItem configModelItem;
    public final List<ConfigModelItem> configList;

    public ConfigSelectedEvent(ConfigModelItem configModelItem) {
        this.configModelItem = configModelItem;
        this.configList = null;
    }

    public ConfigSelectedEvent(List<ConfigModelItem> configList) {
        this.configModelItem = null;
        this.configList = configList;
    }
}
