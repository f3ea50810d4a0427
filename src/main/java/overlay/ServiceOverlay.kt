package overlay

import com.melnovio.gc.autoclicker.automatictap.model.SGCmdType
import com.melnovio.gc.autoclicker.automatictap.model.SGEvenBusModel
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService
import org.greenrobot.eventbus.EventBus

/**
 * Carries out the service dialog's actions on the service's current config.
 */
class ServiceOverlay(private val service: AutoClickAccessibilityService) {

    /** Takes the settings into the current config and saves it. */
    fun onSave(name: String, interval: Long, stopAfterCycles: Boolean, cycles: Int, antiDetection: Boolean) {
        val config = service.currentConfig ?: return
        if (name.isNotBlank()) {
            config.name = name.trim()
        }
        config.timeValue = interval
        config.stopConditionChecked =
            if (stopAfterCycles) AutoClickAccessibilityService.STOP_AFTER_CYCLES else AutoClickAccessibilityService.STOP_NEVER
        config.numberOfCycles = maxOf(1, cycles)
        config.antiDetection = antiDetection
        EventBus.getDefault().post(SGEvenBusModel(0, SGCmdType.CMD_SAVE_CONFIG, config, null))
    }

    /** Stops clicking and closes the floating controls. */
    fun onClose() {
        EventBus.getDefault().post(SGEvenBusModel(0, SGCmdType.CMD_CLOSE, null, null))
    }
}
