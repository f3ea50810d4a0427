package callback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.melnovio.gc.autoclicker.automatictap.activity.LaboratoryActivity
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictap.utils.TimerUtils
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * A touch on the test area starts the click-speed test: the image takes taps until the set time
 * runs out, then the taps and taps per second are shown.
 */
class LaboratoryTouchListener(private val activity: LaboratoryActivity) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && !activity.isTesting) {
            val binding = activity.viewBinding
            activity.isTesting = true
            activity.testTime = SPManager.getTestTime()
            binding.ivImage.isEnabled = true
            TimerUtils.start(activity.testTime * 1000, { left ->
                // Rounded up to whole seconds, so the first tick still shows the full time.
                binding.tvTime.text = activity.timeFormat?.format((left + 999) / 1000 * 1000)
            }) {
                activity.isTesting = false
                binding.ivImage.isEnabled = false
                binding.tvTime.text = activity.getString(
                    R.string.text_lab_result, TimerUtils.count, TimerUtils.count.toFloat() / activity.testTime
                )
            }
        }
        return true
    }
}
