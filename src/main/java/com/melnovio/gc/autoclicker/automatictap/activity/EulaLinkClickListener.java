/*
 * Opens WebActivity from the given activity when the link span is tapped, passing a
 * license-agreement title, a page address under "url" and an empty "id".
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.work.impl.utils.futures.YBW.vjijTYCzB;

import text.LinkSpan;

public final class EulaLinkClickListener extends LinkSpan {
    public final Activity activity;

    public EulaLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The stored activity serves as both the Intent's context and the one that starts it.
        Context ctx = activity;
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra(vjijTYCzB.Sii, "End User License Agreement");
        intent.putExtra("url", "https://www.app-site.example/recoverdeleted_terms.html");
        intent.putExtra("id", "");
        ctx.startActivity(intent);
    }
}
