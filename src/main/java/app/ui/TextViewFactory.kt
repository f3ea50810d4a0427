/*
 * TextSwitcher calls makeView for each child view it needs, so every child gets the same setup:
 * full width, a single line cut off with an ellipsis at its end, and a fixed colour and size.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

/**
 * Makes the one-line, centred TextViews a TextSwitcher turns between.
 */
class TextViewFactory(private val context: Context, private val switcher: TextSwitcher) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        val textView = TextView(context)
        // TextSwitcher is a FrameLayout, so frame parameters with centre gravity place each child
        // in its middle.
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        textView.gravity = Gravity.CENTER
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setTextColor(Color.parseColor("#333333"))
        // Giving the size in sp makes the text follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return textView
    }
}
