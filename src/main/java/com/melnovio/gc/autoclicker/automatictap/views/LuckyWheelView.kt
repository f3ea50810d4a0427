/*
 * Draws a six-slot prize wheel and spins it with a decelerating animation so that a chosen slot
 * ends under a fixed pointer. startSpin animates the stored angle from where the wheel rests to a
 * target several turns ahead. Each frame stores the new angle and calls invalidate, so onDraw
 * redraws the slots rotated. isRunning stays set for the whole spin and blocks a second spin until
 * the animation ends.
 */
package com.melnovio.gc.autoclicker.automatictap.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.math.min

/**
 * The lucky-draw wheel: six prize slots (R.array.lucky_prizes, slot 0 first clockwise from the top)
 * under a fixed pointer at the top. startSpin turns it several rounds and stops with the slot set by
 * setStopAtIndex under the pointer.
 */
class LuckyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Slots take the two colours in turn: 0, 2 and 4 get the first, and 1, 3 and 5 get the second.
     */
    private val colors = intArrayOf(Color.parseColor("#FFE9A8"), Color.parseColor("#FFF7E0"))
    private val labels: Array<String> = resources.getStringArray(R.array.lucky_prizes)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    private val pointer = Path()

    /** Turn of the wheel in degrees, clockwise. */
    private var angle = 0f
    private var stopIndex = 0

    var isRunning = false
        private set

    /**
     * Only read when startSpin computes its target, so a change during a spin counts from the next
     * spin.
     */
    fun setStopAtIndex(index: Int) {
        stopIndex = index
    }

    /** Spins about 4 s; onEnd runs once the wheel has stopped. Ignored while spinning. */
    fun startSpin(onEnd: () -> Unit) {
        if (isRunning) {
            return
        }
        isRunning = true
        // Taking the angle mod 360 keeps it from growing from spin to spin without moving the
        // wheel. For stopIndex 2 the target is 2160 + 360 - 150 = 2370, which rests at 210 and
        // brings slot 2's middle, at 150, to the top.
        val start = angle % 360f
        // Slot i spans 60 degrees from i * 60; its middle comes under the pointer at 360 - (i * 60 + 30).
        val end = 360f * 6 + (360f - (stopIndex * 60 + 30))
        val animator = ValueAnimator.ofFloat(start, end)
        animator.duration = 4000L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // The flag is cleared before onEnd, so the callback can start another spin at once.
            override fun onAnimationEnd(animation: Animator) {
                isRunning = false
                onEnd()
            }
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The pointer's half-width is a fourteenth of the shorter side, and the wheel shrinks by
        // that much to leave room above the rim. A 700 by 700 view gives tip 50 and radius 300.
        val tip = min(width, height) / 14f
        val radius = min(width, height) / 2f - tip
        // A zero-sized view gives radius 0 and draws nothing.
        if (radius <= 0f) {
            return
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = radius / 9f
        canvas.save()
        canvas.rotate(angle, cx, cy)
        for (i in 0 until 6) {
            paint.color = colors[i % 2]
            // Arc angles start at three o'clock, so -90 puts slot 0's first edge at the top, and
            // each slot runs 60 degrees clockwise.
            canvas.drawArc(oval, -90f + i * 60f, 60f, true, paint)
            canvas.save()
            // Turning to the slot's middle lets the icon and the label be drawn straight above the
            // centre.
            canvas.rotate(i * 60f + 30f, cx, cy)
            val iconSize = (radius * 0.3f).toInt()
            val iconTop = (cy - radius * 0.8f).toInt()
            ContextCompat.getDrawable(context, PRIZE_ICONS[i])?.let {
                it.setBounds((cx - iconSize / 2).toInt(), iconTop, (cx + iconSize / 2).toInt(), iconTop + iconSize)
                it.draw(canvas)
            }
            paint.color = Color.parseColor("#333333")
            canvas.drawText(labels[i], cx, iconTop + iconSize + paint.textSize * 1.2f, paint)
            canvas.restore()
        }
        // The pointer is drawn after the wheel's rotation is undone, so it stays at the top while
        // the slots turn.
        canvas.restore()
        paint.color = Color.parseColor("#E53935")
        pointer.reset()
        pointer.moveTo(cx - tip, cy - radius - tip)
        pointer.lineTo(cx + tip, cy - radius - tip)
        pointer.lineTo(cx, cy - radius + tip)
        pointer.close()
        canvas.drawPath(pointer, paint)
    }

    companion object {
        /** Icon of each slot. */
        @JvmField
        val PRIZE_ICONS = intArrayOf(
            R.drawable.icon_jp_zlyc, R.drawable.icon_jp_vip, R.drawable.icon_jp_xyc,
            R.drawable.icon_jp_mh, R.drawable.icon_jp_xyc, R.drawable.icon_jp_yjqgg
        )
    }
}
