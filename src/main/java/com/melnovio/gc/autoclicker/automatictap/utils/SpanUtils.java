package com.melnovio.gc.autoclicker.automatictap.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import text.LinkSpan;

/**
 * Builds styled text segment by segment: append starts a segment, the setters style the current
 * one, and the next append or applyLast adds it to builder.
 */
public final class SpanUtils {
    public TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public boolean recyclerView;
    private CharSequence text;
    private Integer foregroundColor;
    private LinkSpan clickSpan;

    public SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public SpanUtils append(CharSequence text) {
        applyLast();
        this.text = text;
        return this;
    }

    public SpanUtils setRecyclerView(boolean recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        return this;
    }

    /** Makes the current segment clickable; the text view then handles link clicks. */
    public SpanUtils setSpannedClickListener(LinkSpan span) {
        clickSpan = span;
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public SpanUtils applyLast() {
        if (text != null) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        text = null;
        foregroundColor = null;
        clickSpan = null;
        return this;
    }
}
