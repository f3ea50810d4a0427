/*
 * A clickable text span that, when tapped, opens WebActivity with the privacy policy's title,
 * address and an id passed as extras.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictapx.R;

import text.LinkSpan;

/**
 * Opens the privacy policy in WebActivity (sibling of EulaLinkClickListener).
 */
public final class PrivacyLinkClickListener extends LinkSpan {
    public final Context activity;

    /**
     * The context has to be able to start activities directly, because the intent in onClick
     * carries no FLAG_ACTIVITY_NEW_TASK.
     */
    public PrivacyLinkClickListener(Context activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", activity.getString(R.string.text_privacy));
        intent.putExtra("url", "https://www.sample-app.example/privacypolicy");
        intent.putExtra("id", "");
        activity.startActivity(intent);
    }
}
