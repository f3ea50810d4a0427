package com.melnovio.gc.autoclicker.automatictap.views

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd
import app.ui.AnimatedTextUpdateListener
import java.math.BigDecimal

/**
 * Text view that counts a number up from 0 to its value, between [prefix] and [suffix].
 */
class ScrollingDigitalAnimTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    var prefix = ""
    var suffix = ""
    private var animDuration = 1000L

    fun setDuration(duration: Long) {
        animDuration = duration
    }

    /** Counts up to [value]; text that is not a number is shown as it is. */
    fun animateText(value: String) {
        val end = value.toBigDecimalOrNull()
        if (end == null) {
            text = prefix + value + suffix
            return
        }
        val evaluator = TypeEvaluator<BigDecimal> { fraction, start, stop ->
            start + (stop - start) * BigDecimal(fraction.toDouble())
        }
        ValueAnimator.ofObject(evaluator, BigDecimal.ZERO, end).apply {
            duration = animDuration
            addUpdateListener(AnimatedTextUpdateListener(this@ScrollingDigitalAnimTextView))
            // The frames are whole numbers; the last shows the value as given.
            doOnEnd { text = prefix + value + suffix }
            start()
        }
    }
}
