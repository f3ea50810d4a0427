/*
 * Shows a fixed, two-column grid of ten skin entries under a toolbar with a back icon and a menu.
 * createContentView inflates the layout, finds the toolbar and the RecyclerView, and stores them
 * in binding. setupViews then reads that binding to set up the toolbar, attach the grid and
 * adapter, load the list and route clicks on item child views to a listener built with this
 * activity. An activity-result launcher registered at construction passes results to a callback
 * that also holds this activity.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.qfa.BUFoGUJ;
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.adapter.RobloxSkinsAdapter;
import com.melnovio.gc.autoclicker.automatictap.model.RobSkinItemModel;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.ArrayList;

import androidx.activity.result.contract.ActivityResultContracts;

import di.AppComponent;

import app.ui.callback.LanguageAndExportCallback;

import menu.MenuItemClickListener;

import androidx.viewbinding.ViewBindings;

import databinding.RobloxSkinsBinding;
import databinding.ToolbarBinding;

public final class RobloxSkinsActivity extends AppBaseActivity<Object> {
    public static final int DEFAULT_VALUE = 0;
    public RobloxSkinsBinding binding;
    public RobloxSkinsAdapter adapter;
    public int selectedIndex = DEFAULT_VALUE;
    /**
     * Created once per instance in the constructor and final, so each activity owns exactly one
     * launcher for its lifetime.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher;

    public RobloxSkinsActivity() {
        // Registering in the constructor satisfies the androidx rule that result launchers be
        // registered before the activity reaches STARTED; registering later, for example from a
        // click, would throw.
        androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LanguageAndExportCallback(this));
        this.resultLauncher = resultLauncher;
    }

    @Override
    public final void setupViews() {
        binding.inToolbar.toolbar.setTitle(getResources().getString(R.string.text_roblox_skins));
        binding.inToolbar.toolbar.setContentInsetStartWithNavigation(0);
        binding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        binding.inToolbar.toolbar.setNavigationOnClickListener(new OwnerClickListener(this,2));
        binding.inToolbar.toolbar.inflateMenu(R.menu.menu_skins_desc);
        binding.inToolbar.toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this,3));

        // Two spans per row, so the ten entries below fill five rows.
        GridLayoutManager manager = new GridLayoutManager(this, 2);

        binding.rlSkins.setLayoutManager(manager);
        adapter = new RobloxSkinsAdapter();
        binding.rlSkins.setAdapter(adapter);

        if (adapter != null) {
            ArrayList<RobSkinItemModel> list = new ArrayList<>();
            // Each entry gets a running number from 1 to 10, two drawables with matching suffixes
            // and a string label; keep the numbers and suffixes in step when adding entries.
            list.add(new RobSkinItemModel(1,R.drawable.icon_item_rb_skin0001, R.drawable.icon_down_rb_skin0001, "GcSkin0001"));
            list.add(new RobSkinItemModel(2,R.drawable.icon_item_rb_skin0002, R.drawable.icon_down_rb_skin0002, "GcSkin0002"));
            list.add(new RobSkinItemModel(3,R.drawable.icon_item_rb_skin0003, R.drawable.icon_down_rb_skin0003, "GcSkin0003"));
            // Only this entry takes its label from a constant in another class instead of a
            // literal.
            list.add(new RobSkinItemModel(4,R.drawable.icon_item_rb_skin0004, R.drawable.icon_down_rb_skin0004, BUFoGUJ.HCKZymHEGB));
            list.add(new RobSkinItemModel(5,R.drawable.icon_item_rb_skin0005, R.drawable.icon_down_rb_skin0005, "GcSkin0005"));
            list.add(new RobSkinItemModel(6,R.drawable.icon_item_rb_skin0006, R.drawable.icon_down_rb_skin0006, "GcSkin0006"));
            list.add(new RobSkinItemModel(7,R.drawable.icon_item_rb_skin0007, R.drawable.icon_down_rb_skin0007, "GcSkin0007"));
            list.add(new RobSkinItemModel(8,R.drawable.icon_item_rb_skin0008, R.drawable.icon_down_rb_skin0008, "GcSkin0008"));
            list.add(new RobSkinItemModel(9,R.drawable.icon_item_rb_skin0009, R.drawable.icon_down_rb_skin0009, "GcSkin0009"));
            list.add(new RobSkinItemModel(10,R.drawable.icon_item_rb_skin0010, R.drawable.icon_down_rb_skin0010, "GcSkin0010"));
            // The adapter receives the whole list in one call, after it is already attached to the
            // RecyclerView.
            adapter.setNewData(list);
        }
        if (adapter != null) {
            // Clicks on views inside an item, not on the item itself, go to this listener, which
            // is built with this activity.
            adapter.setOnItemChildClickListener(new com.google.firebase.crashlytics.internal.common.SkinDownloadClickListener(this));
        }
    }

    @Override
    public final void inject(AppComponent appComponent) {
    }

    @Override
    public final View createContentView() {
        // No parent is passed, so the root is returned unattached and the base activity decides
        // where it goes.
        View view = getLayoutInflater().inflate(R.layout.activity_roblox_skins, null, false);
        // id records which view is being looked for, so the exception names the first one that is
        // missing.
        int id = R.id.inToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.inToolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            RecyclerView rlSkins = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rlSkins);
            if (rlSkins != null) {
                LinearLayout root = (LinearLayout) view;
                // binding is assigned only here, so setupViews depends on this method having run
                // first; the root must be a LinearLayout or the cast throws.
                binding = new RobloxSkinsBinding(root, toolbarBinding, rlSkins);
                return root;
            }
            // Reached only when the toolbar exists but the RecyclerView does not, so the message
            // names rlSkins.
            id = R.id.rlSkins;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
