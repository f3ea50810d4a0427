package callback

import app.ui2.ScaleCallback
import com.melnovio.gc.autoclicker.automatictap.activity.LaboratoryActivity
import com.melnovio.gc.autoclicker.automatictap.utils.TimerUtils

/** Counts a released tap on the test image while the test runs. */
class TimerClickCallback(private val activity: LaboratoryActivity) : ScaleCallback {
    override fun onRelease() {
        if (activity.isTesting) {
            TimerUtils.count++
        }
    }
}
