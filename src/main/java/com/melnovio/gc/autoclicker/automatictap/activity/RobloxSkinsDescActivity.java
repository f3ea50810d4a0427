/*
 * Instructions screen that shows only a toolbar with a title, a back icon and the same menu
 * resource the skins list uses. createContentView binds the toolbar from the inflated layout
 * before setupViews configures it, and the nested Launcher opens the screen from any
 * AppBaseActivity.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.ConfigurationDetailsClickListener;

import androidx.viewbinding.ViewBindings;

import di.AppComponent;

import clicks.ItemChildClickListener;

import databinding.RobloxSkinsDescBinding;
import databinding.ToolbarBinding;

public final class RobloxSkinsDescActivity extends AppBaseActivity<Object> {

    public static final int DEFAULT_VALUE = 0;
    public RobloxSkinsDescBinding binding;

    static {
        new Launcher();
    }

    @Override
    public final void setupViews() {
        binding.inToolbar.toolbar.setTitle(getResources().getString(R.string.text_instructions));
        binding.inToolbar.toolbar.setContentInsetStartWithNavigation(0);
        binding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        binding.inToolbar.toolbar.setNavigationOnClickListener(new ConfigurationDetailsClickListener(this,3));
        // Inflates the same menu resource as the skins list, but its clicks go to a different
        // listener here.
        binding.inToolbar.toolbar.inflateMenu(R.menu.menu_skins_desc);
        binding.inToolbar.toolbar.setOnMenuItemClickListener(new ItemChildClickListener(this));

    }

    @Override
    public final void inject(AppComponent appComponent) {
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_roblox_skins_desc, null, false);
        int id = R.id.inToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.inToolbar);
        if (toolbarView != null) {
            // binding is set only here, so setupViews must run after this method or its toolbar
            // calls hit a null binding.
            this.binding = new RobloxSkinsDescBinding((LinearLayout) view, ToolbarBinding.bind(toolbarView));
            LinearLayout root = (LinearLayout) view;
            return root;
        }
        // Reached only when the layout has no inToolbar view; the message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public static final class Launcher {
        /**
         * Builds an explicit Intent for this activity and starts it from the given activity,
         * without asking for a result.
         */
        public static void start(AppBaseActivity activity) {

            Intent intent = new Intent(activity, RobloxSkinsDescActivity.class);
            // Puts a "from" extra on the intent; nothing in this class reads it back.
            intent.putExtra("from", "");
            activity.startActivity(intent);
        }
    }
}
