/*
 * On each animator frame, rewrites the scrolling text view as its prefix, then the current
 * animated number as a whole number, then its suffix.
 */
package app.ui

import android.animation.ValueAnimator
import com.melnovio.gc.autoclicker.automatictap.views.ScrollingDigitalAnimTextView
import java.math.BigDecimal
import java.text.DecimalFormat

class AnimatedTextUpdateListener(
        private val view: ScrollingDigitalAnimTextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce BigDecimal values, or this cast throws ClassCastException.
        val animateValue = animation.animatedValue as BigDecimal
        animateValue.apply {
            // The "####" pattern shows no fraction digits and rounds half-even, so 12.5 shows as
            // 12.
            view.setText(
                    StringBuilder().append(view.prefix)
                            .append(DecimalFormat("####").format(animateValue))
                            .append(view.suffix)
                            .toString())
        }
    }
}
