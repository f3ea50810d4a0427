/*
 * Adds a full-screen capture window through the accessibility service's WindowManager and turns
 * the next finished touch on it into a TargetModel handed to the callback. The view and its
 * manager are kept in two fields so that stopCapture can remove the window. startCapture first
 * removes any earlier window, and the up event removes it before the callback runs, so each call
 * captures a single gesture.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.melnovio.gc.autoclicker.automatictap.model.RecordParams
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.math.hypot

/**
 * The capture layer: a full-screen window over the display that records one touch as a new
 * target, a tap as a click and a drag as a swipe (with the drag's duration).
 */
object OverlayManager {
    private var captureView: View? = null
    private var windowManager: WindowManager? = null

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun startCapture(service: AccessibilityService, onCaptured: (TargetModel) -> Unit) {
        // Removes a layer left by an earlier call, so two capture windows never stack.
        stopCapture()
        val wm = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val view = LayoutInflater.from(service).inflate(R.layout.float_capture, null)
        // Captured by the touch lambda; they hold the down position until the up event reads it.
        var downX = 0f
        var downY = 0f
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    // The window is gone before onCaptured runs, so the callback can start a new
                    // capture without two layers overlapping.
                    stopCapture()
                    val target = TargetModel()
                    target.x = downX.toInt()
                    target.y = downY.toInt()
                    // The distance from down to up picks the type. With a touch slop of 24 px, a
                    // move from (100, 200) to (110, 210) is about 14 px and stays a click, while a
                    // move to (100, 300) is 100 px and becomes a swipe.
                    if (hypot(event.rawX - downX, event.rawY - downY) > ViewConfiguration.get(service).scaledTouchSlop) {
                        target.type = AutoClickAccessibilityService.TYPE_SWIPE
                        target.toX = event.rawX.toInt()
                        target.toY = event.rawY.toInt()
                        // The gesture's length is clamped: a 40 ms flick is stored as 100 ms and
                        // an 8 s drag as 5000 ms.
                        target.duration = (event.eventTime - event.downTime).coerceIn(100L, 5000L)
                    } else {
                        target.type = AutoClickAccessibilityService.TYPE_CLICK
                    }
                    onCaptured(target)
                }
            }
            // Returning true for every event, ACTION_DOWN included, is what lets the view receive
            // the later ACTION_UP.
            true
        }
        val params = RecordParams().layoutParams
        // These flags let the window extend over the whole display, including the system bar
        // areas; on Android 11 and later, fitInsetsTypes 0 keeps it from being inset away from
        // those bars.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            params.fitInsetsTypes = 0
        }
        wm.addView(view, params)
        captureView = view
        windowManager = wm
    }

    /** Removes the capture layer if it shows. */
    @JvmStatic
    fun stopCapture() {
        // The field is cleared before removal, so a second call returns at once.
        val view = captureView ?: return
        captureView = null
        try {
            // removeView throws IllegalArgumentException for a view that is not attached, and
            // catching it keeps a late stop from crashing.
            windowManager?.removeView(view)
        } catch (e: IllegalArgumentException) {
            // already detached
        }
    }
}
