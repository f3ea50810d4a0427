/*
 * Shows a four-column grid of 92 skin icons and copies the chosen icon onto three preview images.
 * createContentView inflates the layout, checks that each required child view exists and stores
 * the binding. setupContent reads that binding, so it must run after createContentView.
 * setupContent fills a new adapter from skinItems, then reads the id stored under the key
 * saveSkinId to paint the previews through applySkin and to mark that id as selected in the
 * adapter. A Kill_BOOS event scans the adapter data, calls setLock(false) on the entry with id 9
 * and refreshes every row. The back key press is consumed here; other key presses go to the
 * superclass.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.BackClickListener2;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.adapter.SkinAdapter;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.model.SkinItemModel;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventBoos;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;


import databinding.SkinShopBinding;
import databinding.ToolbarBinding;

import di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import listener.SkinItemClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBindings;

/**
 * Both public fields start out null. createContentView assigns binding and setupContent assigns
 * skinAdapter. Other code reaches them later through this activity, including the click listener,
 * which receives the activity itself.
 */
public final class SkinShopActivity extends AppBaseActivity<Object> {
    /**
     * Holds the inflated root, the toolbar binding, the grid and the three preview images. Only
     * createContentView assigns it, so setupContent and applySkin dereference null if either runs
     * before the view has been created.
     */
    public SkinShopBinding binding;
    /**
     * Null until setupContent runs. onMessageEvent checks it for null before each use, so a
     * Kill_BOOS event that arrives before setup changes nothing.
     */
    public SkinAdapter skinAdapter;

    /**
     * Zero is outside the ids 1 to 92 that skinItems builds. If it is passed to applySkin it
     * reaches the default branch, and the three previews keep their current images.
     */
    public static final int DEFAULT_SKIN_ID = 0;

    /**
     * Needs the binding from createContentView. The adapter gets its full item list before the
     * selected id and the click listener are set. The previews and the adapter's selection are
     * both driven by the same stored id.
     */
    @Override
    public final void setupContent() {
        // The local variable and the field point to the same binding object, so every call below
        // changes the views that createContentView bound.
        SkinShopBinding skinShopBinding = this.binding;
        skinShopBinding.inToolbar.toolbar.setTitle(getResources().getString(R.string.text_icon_zdy));
        // With the inset after the navigation icon set to zero, the title sits directly beside the
        // back arrow rather than at the toolbar's default start keyline.
        skinShopBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(0);
        skinShopBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // onKeyDown consumes the hardware back key, so this toolbar arrow listener is the only
        // back-navigation hook this class installs. Its behaviour, and the meaning of the argument
        // 1, belong to BackClickListener2.
        skinShopBinding.inToolbar.toolbar.setNavigationOnClickListener(new BackClickListener2(this, 1));
        // Four columns give 23 full rows for the 92 items. The item at list index n sits in row n
        // / 4 and column n % 4, counting from zero, so id 9 at index 8 appears in row 2, column 0.
        androidx.recyclerview.widget.GridLayoutManager layout = new androidx.recyclerview.widget.GridLayoutManager(this, 4);
        skinShopBinding.rvSkin.setLayoutManager(layout);
        // Each call makes a new adapter and stores it in the field. The adapter that
        // onMessageEvent updates is therefore the one attached to rvSkin by the most recent setup.
        SkinAdapter skinAdapter = new SkinAdapter();
        this.skinAdapter = skinAdapter;
        skinShopBinding.rvSkin.setAdapter(skinAdapter);
        // The list is rebuilt on every call, so the isBoosIsJs preference is read at this moment.
        // A later change to that preference does not reach the grid until setupContent runs again.
        // The only in-place change the shown code makes to the list is the Kill_BOOS handler's
        // setLock call on the id 9 entry.
        java.util.ArrayList<SkinItemModel> skinItemList = skinItems();
        if (this.skinAdapter != null) {
            // The data goes in first, so the selected id and the click listener set below act on
            // an adapter that already holds all 92 items.
            this.skinAdapter.setNewData(skinItemList);
        }
        // The stored id is read from the PreferenceHelper singleton under saveSkinId. applySkin
        // reacts only to values from 1 to 92; any other stored value leaves the preview images
        // exactly as the layout inflated them.
        applySkin(PreferenceHelper.getInstance().getInt(1, "saveSkinId"));
        if (this.skinAdapter != null) {
            // The same key is read again here rather than reusing the earlier value. Nothing in
            // this method writes that key between the two reads, so the previews and the selection
            // show the same id.
            this.skinAdapter.setSelectedSkinId(PreferenceHelper.getInstance().getInt(1, "saveSkinId"));
        }
        if (this.skinAdapter != null) {
            // The listener is built with this activity, which gives it access to the public
            // binding, the public adapter field and the public applySkin method.
            this.skinAdapter.setOnItemClickListener(new SkinItemClickListener(this));
        }
    }

    /**
     * The skins by id, in grid order; the accessibility service takes the stored skin's icon from
     * this list too.
     */
    public static java.util.ArrayList<SkinItemModel> skinItems() {
        // A fresh list is built on each call. Ids run from 1 to 92 with no gaps or duplicates, so
        // the entry for an id sits at index id minus 1; for example, id 24 is at index 23.
        java.util.ArrayList<SkinItemModel> skinItemList = new java.util.ArrayList<SkinItemModel>();
        // Ids 1 and 2 use the plain click and swipe icons instead of a numbered skin drawable.
        // Every entry passes an empty string and false as its last two arguments, so across the
        // whole list only the third argument ever varies.
        skinItemList.add(new SkinItemModel(1, R.drawable.icon_click_img_click,false, "", false));
        skinItemList.add(new SkinItemModel(2, R.drawable.icon_slide_img_swipe,false, "", false));
        // Ids 3 to 12 follow no numeric pattern. They take icon_15, icon_12, icon_20, icon_19,
        // icon_16 and icon_18, skip id 9, then take icon_13, icon_17 and icon_14. applySkin
        // repeats exactly this pairing case by case.
        skinItemList.add(new SkinItemModel(3, R.drawable.icon_15_skin,false, "", false));
        skinItemList.add(new SkinItemModel(4, R.drawable.icon_12_skin,false, "", false));
        skinItemList.add(new SkinItemModel(5, R.drawable.icon_20_skin,false, "", false));
        skinItemList.add(new SkinItemModel(6, R.drawable.icon_19_skin,false, "", false));
        skinItemList.add(new SkinItemModel(7, R.drawable.icon_16_skin,false, "", false));
        skinItemList.add(new SkinItemModel(8, R.drawable.icon_18_skin,false, "", false));
        // The isBoosIsJs preference, read with false passed as the second argument, decides only
        // the third argument of the id 9 entry. Both branches use the same id and drawable, so the
        // grid position and the preview for id 9 do not depend on the preference.
        if (PreferenceHelper.getInstance().getBoolean("isBoosIsJs", false)) {
            skinItemList.add(new SkinItemModel(9, R.drawable.icon_boos1_xz,false, "", false));
        } else {
            // When the preference is false the third argument is true. This is the only place the
            // list is built with true, and onMessageEvent later calls setLock(false) on the item
            // whose id is 9.
            skinItemList.add(new SkinItemModel(9, R.drawable.icon_boos1_xz,true, "", false));
        }

        // After the conditional entry the list goes back to plain entries. Ids 10 to 12 still use
        // drawables out of numeric order: icon_13, icon_17 and icon_14.
        skinItemList.add(new SkinItemModel(10, R.drawable.icon_13_skin,false, "", false));
        skinItemList.add(new SkinItemModel(11, R.drawable.icon_17_skin,false, "", false));
        skinItemList.add(new SkinItemModel(12, R.drawable.icon_14_skin,false, "", false));
        // For ids 13 to 23 the drawable number is the id minus 12. For example, id 18 uses icon_6
        // and id 23 uses icon_11.
        skinItemList.add(new SkinItemModel(13, R.drawable.icon_1_skin,false, "", false));
        skinItemList.add(new SkinItemModel(14, R.drawable.icon_2_skin,false, "", false));
        skinItemList.add(new SkinItemModel(15, R.drawable.icon_3_skin,false, "", false));
        skinItemList.add(new SkinItemModel(16, R.drawable.icon_4_skin,false, "", false));
        skinItemList.add(new SkinItemModel(17, R.drawable.icon_5_skin,false, "", false));
        skinItemList.add(new SkinItemModel(18, R.drawable.icon_6_skin,false, "", false));
        skinItemList.add(new SkinItemModel(19, R.drawable.icon_7_skin,false, "", false));
        skinItemList.add(new SkinItemModel(20, R.drawable.icon_8_skin,false, "", false));
        skinItemList.add(new SkinItemModel(21, R.drawable.icon_9_skin,false, "", false));
        skinItemList.add(new SkinItemModel(22, R.drawable.icon_10_skin,false, "", false));
        skinItemList.add(new SkinItemModel(23, R.drawable.icon_11_skin,false, "", false));
        // From id 24 to the end the drawable number is the id minus 3; for example, id 40 uses
        // icon_37 and id 71 uses icon_68. icon_12 to icon_20 never appear here, because ids 3 to
        // 12 (other than 9) use each of them once.
        skinItemList.add(new SkinItemModel(24, R.drawable.icon_21_skin,false, "", false));
        skinItemList.add(new SkinItemModel(25, R.drawable.icon_22_skin,false, "", false));
        skinItemList.add(new SkinItemModel(26, R.drawable.icon_23_skin,false, "", false));
        skinItemList.add(new SkinItemModel(27, R.drawable.icon_24_skin,false, "", false));
        skinItemList.add(new SkinItemModel(28, R.drawable.icon_25_skin,false, "", false));
        skinItemList.add(new SkinItemModel(29, R.drawable.icon_26_skin,false, "", false));
        skinItemList.add(new SkinItemModel(30, R.drawable.icon_27_skin,false, "", false));
        skinItemList.add(new SkinItemModel(31, R.drawable.icon_28_skin,false, "", false));
        skinItemList.add(new SkinItemModel(32, R.drawable.icon_29_skin,false, "", false));
        skinItemList.add(new SkinItemModel(33, R.drawable.icon_30_skin,false, "", false));
        skinItemList.add(new SkinItemModel(34, R.drawable.icon_31_skin,false, "", false));
        skinItemList.add(new SkinItemModel(35, R.drawable.icon_32_skin,false, "", false));
        skinItemList.add(new SkinItemModel(36, R.drawable.icon_33_skin,false, "", false));
        skinItemList.add(new SkinItemModel(37, R.drawable.icon_34_skin,false, "", false));
        skinItemList.add(new SkinItemModel(38, R.drawable.icon_35_skin,false, "", false));
        skinItemList.add(new SkinItemModel(39, R.drawable.icon_36_skin,false, "", false));
        skinItemList.add(new SkinItemModel(40, R.drawable.icon_37_skin,false, "", false));
        skinItemList.add(new SkinItemModel(41, R.drawable.icon_38_skin,false, "", false));
        skinItemList.add(new SkinItemModel(42, R.drawable.icon_39_skin,false, "", false));
        skinItemList.add(new SkinItemModel(43, R.drawable.icon_40_skin,false, "", false));
        skinItemList.add(new SkinItemModel(44, R.drawable.icon_41_skin,false, "", false));
        skinItemList.add(new SkinItemModel(45, R.drawable.icon_42_skin,false, "", false));
        skinItemList.add(new SkinItemModel(46, R.drawable.icon_43_skin,false, "", false));
        skinItemList.add(new SkinItemModel(47, R.drawable.icon_44_skin,false, "", false));
        skinItemList.add(new SkinItemModel(48, R.drawable.icon_45_skin,false, "", false));
        skinItemList.add(new SkinItemModel(49, R.drawable.icon_46_skin,false, "", false));
        skinItemList.add(new SkinItemModel(50, R.drawable.icon_47_skin,false, "", false));
        skinItemList.add(new SkinItemModel(51, R.drawable.icon_48_skin,false, "", false));
        skinItemList.add(new SkinItemModel(52, R.drawable.icon_49_skin,false, "", false));
        skinItemList.add(new SkinItemModel(53, R.drawable.icon_50_skin,false, "", false));
        skinItemList.add(new SkinItemModel(54, R.drawable.icon_51_skin,false, "", false));
        skinItemList.add(new SkinItemModel(55, R.drawable.icon_52_skin,false, "", false));
        skinItemList.add(new SkinItemModel(56, R.drawable.icon_53_skin,false, "", false));
        skinItemList.add(new SkinItemModel(57, R.drawable.icon_54_skin,false, "", false));
        skinItemList.add(new SkinItemModel(58, R.drawable.icon_55_skin,false, "", false));
        skinItemList.add(new SkinItemModel(59, R.drawable.icon_56_skin,false, "", false));
        // Id 65 is at index 64, which puts it in the first column of row 16, since 64 divided by 4
        // is 16 with remainder 0.
        skinItemList.add(new SkinItemModel(60, R.drawable.icon_57_skin,false, "", false));
        skinItemList.add(new SkinItemModel(61, R.drawable.icon_58_skin,false, "", false));
        skinItemList.add(new SkinItemModel(62, R.drawable.icon_59_skin,false, "", false));
        skinItemList.add(new SkinItemModel(63, R.drawable.icon_60_skin,false, "", false));
        skinItemList.add(new SkinItemModel(64, R.drawable.icon_61_skin,false, "", false));
        skinItemList.add(new SkinItemModel(65, R.drawable.icon_62_skin,false, "", false));
        skinItemList.add(new SkinItemModel(66, R.drawable.icon_63_skin,false, "", false));
        skinItemList.add(new SkinItemModel(67, R.drawable.icon_64_skin,false, "", false));
        skinItemList.add(new SkinItemModel(68, R.drawable.icon_65_skin,false, "", false));
        skinItemList.add(new SkinItemModel(69, R.drawable.icon_66_skin,false, "", false));
        skinItemList.add(new SkinItemModel(70, R.drawable.icon_67_skin,false, "", false));
        skinItemList.add(new SkinItemModel(71, R.drawable.icon_68_skin,false, "", false));
        skinItemList.add(new SkinItemModel(72, R.drawable.icon_69_skin,false, "", false));
        skinItemList.add(new SkinItemModel(73, R.drawable.icon_70_skin,false, "", false));
        skinItemList.add(new SkinItemModel(74, R.drawable.icon_71_skin,false, "", false));
        skinItemList.add(new SkinItemModel(75, R.drawable.icon_72_skin,false, "", false));
        skinItemList.add(new SkinItemModel(76, R.drawable.icon_73_skin,false, "", false));
        skinItemList.add(new SkinItemModel(77, R.drawable.icon_74_skin,false, "", false));
        skinItemList.add(new SkinItemModel(78, R.drawable.icon_75_skin,false, "", false));
        skinItemList.add(new SkinItemModel(79, R.drawable.icon_76_skin,false, "", false));
        skinItemList.add(new SkinItemModel(80, R.drawable.icon_77_skin,false, "", false));
        skinItemList.add(new SkinItemModel(81, R.drawable.icon_78_skin,false, "", false));
        skinItemList.add(new SkinItemModel(82, R.drawable.icon_79_skin,false, "", false));
        skinItemList.add(new SkinItemModel(83, R.drawable.icon_80_skin,false, "", false));
        skinItemList.add(new SkinItemModel(84, R.drawable.icon_81_skin,false, "", false));
        skinItemList.add(new SkinItemModel(85, R.drawable.icon_82_skin,false, "", false));
        skinItemList.add(new SkinItemModel(86, R.drawable.icon_83_skin,false, "", false));
        skinItemList.add(new SkinItemModel(87, R.drawable.icon_84_skin,false, "", false));
        skinItemList.add(new SkinItemModel(88, R.drawable.icon_85_skin,false, "", false));
        skinItemList.add(new SkinItemModel(89, R.drawable.icon_86_skin,false, "", false));
        skinItemList.add(new SkinItemModel(90, R.drawable.icon_87_skin,false, "", false));
        skinItemList.add(new SkinItemModel(91, R.drawable.icon_88_skin,false, "", false));
        // Adding a skin means appending the next id here and a matching case in applySkin. The
        // switch has no computed fallback, so an id without a case still appears in the grid but
        // leaves the previews unchanged.
        skinItemList.add(new SkinItemModel(92, R.drawable.icon_89_skin,false, "", false));
        // Returns 92 entries in ascending id order, which is also the order in which the
        // four-column grid shows them.
        return skinItemList;
    }

    /**
     * The AppComponent argument is ignored, so this activity receives no injected dependencies. In
     * the shown code it works with the PreferenceHelper singleton and with objects it creates
     * itself.
     */
    @Override
    public final void injectComponent(AppComponent appComponent) {
        // Nothing to inject.
    }

    /**
     * Builds the binding by hand. It inflates the layout, looks up each required child in a fixed
     * order, and creates SkinShopBinding only when all five exist. Storing the binding in the
     * field is a side effect that setupContent and applySkin rely on.
     */
    @Override
    public final View createContentView() {
        // With a null parent and attachToRoot set to false, the inflated root is returned detached
        // and is not added to any container here.
        View inflate = getLayoutInflater().inflate(R.layout.activity_skin_shop, null, false);
        // i is set before each lookup. When a lookup fails, i still holds the id that was being
        // searched for. The starting value covers the case where the toolbar itself is missing.
        int i = R.id.inToolbar;
        // findChildViewById returns null when no descendant has the id. Each null result drops out
        // of the nested checks with i still naming that view.
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.inToolbar);
        if (findChildViewById != null) {
            // The included toolbar is wrapped in its own ToolbarBinding, which setupContent later
            // reaches as inToolbar.toolbar.
            ToolbarBinding bind = ToolbarBinding.bind(findChildViewById);
            i = R.id.rvSkin;
            // The cast assumes the view with id rvSkin is a RecyclerView. A view of a different
            // type would throw ClassCastException instead of the missing-view exception below.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvSkin);
            if (recyclerView != null) {
                i = R.id.tvClick;
                // tvClick, tvSwipe1 and tvSwipe2 are the three ImageViews that applySkin paints
                // with one shared drawable per id.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvClick);
                if (imageView != null) {
                    i = R.id.tvSwipe1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvSwipe1);
                    if (imageView2 != null) {
                        i = R.id.tvSwipe2;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvSwipe2);
                        if (imageView3 != null) {
                            // This line is reached only when all five lookups succeed. The
                            // layout's root must be a LinearLayout, otherwise this cast throws.
                            LinearLayout root = (LinearLayout) inflate;
                            // Assigning the field here is what later calls to setupContent and
                            // applySkin depend on. The returned root is the same object the
                            // binding holds.
                            this.binding = new SkinShopBinding(root, bind, recyclerView, imageView, imageView2, imageView3);
                            return root;
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        String resourceName = inflate.getResources().getResourceName(i);
        // getResourceName returns the fully qualified name, meaning the package, then the type id,
        // then the entry. If tvSwipe2 were missing, the message would end with id/tvSwipe2 after
        // the package prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds nothing beyond the superclass call. Nothing in this override triggers view creation,
     * setup or event registration.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Key codes other than back keep their normal handling. For back, returning true marks the
     * event as handled, so the superclass does not process that key press.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is swallowed here
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Delegating keeps volume, menu and every other key working as they would in any
            // activity.
            return super.onKeyDown(keyCode, keyEvent);
        }
        return true;
    }

    /**
     * EventBus delivers this event on the main thread whichever thread posted it, so the adapter
     * updates and notifyItemChanged calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventBoos eventBoos) {
        // Enum constants are single instances, so comparing with == is enough. Any other EventBoos
        // value leaves the adapter and its items untouched.
        if (eventBoos == EventBoos.Kill_BOOS) {
            SkinAdapter skinAdapter2 = this.skinAdapter;
            if (skinAdapter2 != null) {
                // The entry for id 9 is found by scanning the data rather than by going straight
                // to index 8. The handler therefore still finds it if the grid's order changes.
                Iterable<SkinItemModel> iterable = skinAdapter2.getData();
                if (iterable != null) {
                    // i is the adapter position of the item being visited. It is advanced through
                    // i2 at the end of each pass, so it stays in step with the iterator: the first
                    // item is position 0, and in the list from skinItems the id 9 item is position
                    // 8.
                    int i = 0;
                    for (SkinItemModel next : iterable) {
                        int i2 = i + 1;
                        List<SkinItemModel> list = null;
                        // Only items with id 9 are changed. With the list from skinItems that is
                        // one item per event. A second Kill_BOOS event calls setLock(false) on the
                        // same item again.
                        if (next.getId() == 9) {
                            SkinAdapter skinAdapter3 = this.skinAdapter;
                            if ((skinAdapter3 != null ? skinAdapter3.getData() : null) != null) {
                                SkinAdapter skinAdapter4 = this.skinAdapter;
                                List<SkinItemModel> data;
                                int size;
                                // The size is read from a fresh getData call. If the adapter or
                                // its data were gone, size would fall to 0 and the setLock call
                                // below would be skipped.
                                if (skinAdapter4 != null && (data = skinAdapter4.getData()) != null) {
                                    size = data.size();
                                } else {
                                    size = 0;
                                }
                                if (size > 0) {
                                    SkinAdapter skinAdapter5 = this.skinAdapter;
                                    if (skinAdapter5 != null) {
                                        list = skinAdapter5.getData();
                                    }
                                    // setLock(false) is called on the element at position i of the
                                    // list from getData. Changing an element's state does not add
                                    // or remove elements, so the for-each iterator that is still
                                    // running is not disturbed.
                                    list.get(i).setLock(false);
                                }
                            }
                        }
                        // notifyItemChanged runs for every position, not only the id 9 one. A full
                        // list of 92 items therefore causes 92 change notifications for each
                        // Kill_BOOS event.
                        SkinAdapter skinAdapter6 = this.skinAdapter;
                        if (skinAdapter6 != null) {
                            skinAdapter6.notifyItemChanged(i);
                        }
                        // i is advanced only after the notify call, so the position notified above
                        // matches the element the iterator just returned.
                        i = i2;
                    }
                }
            }
        }
    }

    /**
     * Sets the same drawable on all three preview views for skinId. The mapping must match the
     * list in setupContent. For example, id 3 maps to icon_15_skin, id 13 to icon_1_skin, and id
     * 92 to icon_89_skin. Each case returns on its own, so the views are set exactly once per
     * call.
     */
    public final void applySkin(int skinId) {
        // The switch works on the raw id and does not look anything up in the skinItems list.
        // Values below 1, such as DEFAULT_SKIN_ID, and values above 92 reach the default branch.
        switch (skinId) {
            // Ids 1 and 2 show the plain click and swipe icons, the same drawables used by the
            // first two grid entries.
            case 1:
                // Each line reads the binding field again, but nothing in this method reassigns
                // it, so all three views belong to one binding. If binding is still null, the
                // first view access throws.
                SkinShopBinding skinShopBinding = this.binding;
                skinShopBinding.tvClick.setImageResource(R.drawable.icon_click_img_click);
                SkinShopBinding skinShopBinding2 = this.binding;
                skinShopBinding2.tvSwipe1.setImageResource(R.drawable.icon_click_img_click);
                SkinShopBinding skinShopBinding3 = this.binding;
                skinShopBinding3.tvSwipe2.setImageResource(R.drawable.icon_click_img_click);
                return;
            case 2:
                SkinShopBinding skinShopBinding4 = this.binding;
                skinShopBinding4.tvClick.setImageResource(R.drawable.icon_slide_img_swipe);
                SkinShopBinding skinShopBinding5 = this.binding;
                skinShopBinding5.tvSwipe1.setImageResource(R.drawable.icon_slide_img_swipe);
                SkinShopBinding skinShopBinding6 = this.binding;
                skinShopBinding6.tvSwipe2.setImageResource(R.drawable.icon_slide_img_swipe);
                return;
            // Ids 3 to 8 take icon_15, icon_12, icon_20, icon_19, icon_16 and icon_18 in that
            // order, matching the entries at indexes 2 to 7 of skinItems.
            case 3:
                SkinShopBinding skinShopBinding7 = this.binding;
                skinShopBinding7.tvClick.setImageResource(R.drawable.icon_15_skin);
                SkinShopBinding skinShopBinding8 = this.binding;
                skinShopBinding8.tvSwipe1.setImageResource(R.drawable.icon_15_skin);
                SkinShopBinding skinShopBinding9 = this.binding;
                skinShopBinding9.tvSwipe2.setImageResource(R.drawable.icon_15_skin);
                return;
            case 4:
                SkinShopBinding skinShopBinding10 = this.binding;
                skinShopBinding10.tvClick.setImageResource(R.drawable.icon_12_skin);
                SkinShopBinding skinShopBinding11 = this.binding;
                skinShopBinding11.tvSwipe1.setImageResource(R.drawable.icon_12_skin);
                SkinShopBinding skinShopBinding12 = this.binding;
                skinShopBinding12.tvSwipe2.setImageResource(R.drawable.icon_12_skin);
                return;
            case 5:
                SkinShopBinding skinShopBinding13 = this.binding;
                skinShopBinding13.tvClick.setImageResource(R.drawable.icon_20_skin);
                SkinShopBinding skinShopBinding14 = this.binding;
                skinShopBinding14.tvSwipe1.setImageResource(R.drawable.icon_20_skin);
                SkinShopBinding skinShopBinding15 = this.binding;
                skinShopBinding15.tvSwipe2.setImageResource(R.drawable.icon_20_skin);
                return;
            case 6:
                SkinShopBinding skinShopBinding16 = this.binding;
                skinShopBinding16.tvClick.setImageResource(R.drawable.icon_19_skin);
                SkinShopBinding skinShopBinding17 = this.binding;
                skinShopBinding17.tvSwipe1.setImageResource(R.drawable.icon_19_skin);
                SkinShopBinding skinShopBinding18 = this.binding;
                skinShopBinding18.tvSwipe2.setImageResource(R.drawable.icon_19_skin);
                return;
            case 7:
                SkinShopBinding skinShopBinding19 = this.binding;
                skinShopBinding19.tvClick.setImageResource(R.drawable.icon_16_skin);
                SkinShopBinding skinShopBinding20 = this.binding;
                skinShopBinding20.tvSwipe1.setImageResource(R.drawable.icon_16_skin);
                SkinShopBinding skinShopBinding21 = this.binding;
                skinShopBinding21.tvSwipe2.setImageResource(R.drawable.icon_16_skin);
                return;
            case 8:
                SkinShopBinding skinShopBinding22 = this.binding;
                skinShopBinding22.tvClick.setImageResource(R.drawable.icon_18_skin);
                SkinShopBinding skinShopBinding23 = this.binding;
                skinShopBinding23.tvSwipe1.setImageResource(R.drawable.icon_18_skin);
                SkinShopBinding skinShopBinding24 = this.binding;
                skinShopBinding24.tvSwipe2.setImageResource(R.drawable.icon_18_skin);
                return;
            // Id 9 shows icon_boos1_xz whatever the isBoosIsJs preference holds, because applySkin
            // never looks at the value that skinItems derives from it.
            case 9:
                SkinShopBinding skinShopBinding25 = this.binding;
                skinShopBinding25.tvClick.setImageResource(R.drawable.icon_boos1_xz);
                SkinShopBinding skinShopBinding26 = this.binding;
                skinShopBinding26.tvSwipe1.setImageResource(R.drawable.icon_boos1_xz);
                SkinShopBinding skinShopBinding27 = this.binding;
                skinShopBinding27.tvSwipe2.setImageResource(R.drawable.icon_boos1_xz);
                return;
            // Ids 10 to 12 close the out-of-order group with icon_13, icon_17 and icon_14; the
            // next case starts a regular offset.
            case 10:
                SkinShopBinding skinShopBinding28 = this.binding;
                skinShopBinding28.tvClick.setImageResource(R.drawable.icon_13_skin);
                SkinShopBinding skinShopBinding29 = this.binding;
                skinShopBinding29.tvSwipe1.setImageResource(R.drawable.icon_13_skin);
                SkinShopBinding skinShopBinding30 = this.binding;
                skinShopBinding30.tvSwipe2.setImageResource(R.drawable.icon_13_skin);
                return;
            case 11:
                SkinShopBinding skinShopBinding31 = this.binding;
                skinShopBinding31.tvClick.setImageResource(R.drawable.icon_17_skin);
                SkinShopBinding skinShopBinding32 = this.binding;
                skinShopBinding32.tvSwipe1.setImageResource(R.drawable.icon_17_skin);
                SkinShopBinding skinShopBinding33 = this.binding;
                skinShopBinding33.tvSwipe2.setImageResource(R.drawable.icon_17_skin);
                return;
            case 12:
                SkinShopBinding skinShopBinding34 = this.binding;
                skinShopBinding34.tvClick.setImageResource(R.drawable.icon_14_skin);
                SkinShopBinding skinShopBinding35 = this.binding;
                skinShopBinding35.tvSwipe1.setImageResource(R.drawable.icon_14_skin);
                SkinShopBinding skinShopBinding36 = this.binding;
                skinShopBinding36.tvSwipe2.setImageResource(R.drawable.icon_14_skin);
                return;
            // For ids 13 to 23 the drawable number is the id minus 12. For example, id 16 gives
            // icon_4 and id 20 gives icon_8.
            case 13:
                SkinShopBinding skinShopBinding37 = this.binding;
                skinShopBinding37.tvClick.setImageResource(R.drawable.icon_1_skin);
                SkinShopBinding skinShopBinding38 = this.binding;
                skinShopBinding38.tvSwipe1.setImageResource(R.drawable.icon_1_skin);
                SkinShopBinding skinShopBinding39 = this.binding;
                skinShopBinding39.tvSwipe2.setImageResource(R.drawable.icon_1_skin);
                return;
            case 14:
                SkinShopBinding skinShopBinding40 = this.binding;
                skinShopBinding40.tvClick.setImageResource(R.drawable.icon_2_skin);
                SkinShopBinding skinShopBinding41 = this.binding;
                skinShopBinding41.tvSwipe1.setImageResource(R.drawable.icon_2_skin);
                SkinShopBinding skinShopBinding42 = this.binding;
                skinShopBinding42.tvSwipe2.setImageResource(R.drawable.icon_2_skin);
                return;
            case 15:
                SkinShopBinding skinShopBinding43 = this.binding;
                skinShopBinding43.tvClick.setImageResource(R.drawable.icon_3_skin);
                SkinShopBinding skinShopBinding44 = this.binding;
                skinShopBinding44.tvSwipe1.setImageResource(R.drawable.icon_3_skin);
                SkinShopBinding skinShopBinding45 = this.binding;
                skinShopBinding45.tvSwipe2.setImageResource(R.drawable.icon_3_skin);
                return;
            case 16:
                SkinShopBinding skinShopBinding46 = this.binding;
                skinShopBinding46.tvClick.setImageResource(R.drawable.icon_4_skin);
                SkinShopBinding skinShopBinding47 = this.binding;
                skinShopBinding47.tvSwipe1.setImageResource(R.drawable.icon_4_skin);
                SkinShopBinding skinShopBinding48 = this.binding;
                skinShopBinding48.tvSwipe2.setImageResource(R.drawable.icon_4_skin);
                return;
            case 17:
                SkinShopBinding skinShopBinding49 = this.binding;
                skinShopBinding49.tvClick.setImageResource(R.drawable.icon_5_skin);
                SkinShopBinding skinShopBinding50 = this.binding;
                skinShopBinding50.tvSwipe1.setImageResource(R.drawable.icon_5_skin);
                SkinShopBinding skinShopBinding51 = this.binding;
                skinShopBinding51.tvSwipe2.setImageResource(R.drawable.icon_5_skin);
                return;
            case 18:
                SkinShopBinding skinShopBinding52 = this.binding;
                skinShopBinding52.tvClick.setImageResource(R.drawable.icon_6_skin);
                SkinShopBinding skinShopBinding53 = this.binding;
                skinShopBinding53.tvSwipe1.setImageResource(R.drawable.icon_6_skin);
                SkinShopBinding skinShopBinding54 = this.binding;
                skinShopBinding54.tvSwipe2.setImageResource(R.drawable.icon_6_skin);
                return;
            case 19:
                SkinShopBinding skinShopBinding55 = this.binding;
                skinShopBinding55.tvClick.setImageResource(R.drawable.icon_7_skin);
                SkinShopBinding skinShopBinding56 = this.binding;
                skinShopBinding56.tvSwipe1.setImageResource(R.drawable.icon_7_skin);
                SkinShopBinding skinShopBinding57 = this.binding;
                skinShopBinding57.tvSwipe2.setImageResource(R.drawable.icon_7_skin);
                return;
            case 20:
                SkinShopBinding skinShopBinding58 = this.binding;
                skinShopBinding58.tvClick.setImageResource(R.drawable.icon_8_skin);
                SkinShopBinding skinShopBinding59 = this.binding;
                skinShopBinding59.tvSwipe1.setImageResource(R.drawable.icon_8_skin);
                SkinShopBinding skinShopBinding60 = this.binding;
                skinShopBinding60.tvSwipe2.setImageResource(R.drawable.icon_8_skin);
                return;
            case 21:
                SkinShopBinding skinShopBinding61 = this.binding;
                skinShopBinding61.tvClick.setImageResource(R.drawable.icon_9_skin);
                SkinShopBinding skinShopBinding62 = this.binding;
                skinShopBinding62.tvSwipe1.setImageResource(R.drawable.icon_9_skin);
                SkinShopBinding skinShopBinding63 = this.binding;
                skinShopBinding63.tvSwipe2.setImageResource(R.drawable.icon_9_skin);
                return;
            case 22:
                SkinShopBinding skinShopBinding64 = this.binding;
                skinShopBinding64.tvClick.setImageResource(R.drawable.icon_10_skin);
                SkinShopBinding skinShopBinding65 = this.binding;
                skinShopBinding65.tvSwipe1.setImageResource(R.drawable.icon_10_skin);
                SkinShopBinding skinShopBinding66 = this.binding;
                skinShopBinding66.tvSwipe2.setImageResource(R.drawable.icon_10_skin);
                return;
            case 23:
                SkinShopBinding skinShopBinding67 = this.binding;
                skinShopBinding67.tvClick.setImageResource(R.drawable.icon_11_skin);
                SkinShopBinding skinShopBinding68 = this.binding;
                skinShopBinding68.tvSwipe1.setImageResource(R.drawable.icon_11_skin);
                SkinShopBinding skinShopBinding69 = this.binding;
                skinShopBinding69.tvSwipe2.setImageResource(R.drawable.icon_11_skin);
                return;
            // From id 24 through the last case the drawable number is the id minus 3. For example,
            // id 24 gives icon_21 and id 33 gives icon_30.
            case 24:
                SkinShopBinding skinShopBinding70 = this.binding;
                skinShopBinding70.tvClick.setImageResource(R.drawable.icon_21_skin);
                SkinShopBinding skinShopBinding71 = this.binding;
                skinShopBinding71.tvSwipe1.setImageResource(R.drawable.icon_21_skin);
                SkinShopBinding skinShopBinding72 = this.binding;
                skinShopBinding72.tvSwipe2.setImageResource(R.drawable.icon_21_skin);
                return;
            case 25:
                SkinShopBinding skinShopBinding73 = this.binding;
                skinShopBinding73.tvClick.setImageResource(R.drawable.icon_22_skin);
                SkinShopBinding skinShopBinding74 = this.binding;
                skinShopBinding74.tvSwipe1.setImageResource(R.drawable.icon_22_skin);
                SkinShopBinding skinShopBinding75 = this.binding;
                skinShopBinding75.tvSwipe2.setImageResource(R.drawable.icon_22_skin);
                return;
            case 26:
                SkinShopBinding skinShopBinding76 = this.binding;
                skinShopBinding76.tvClick.setImageResource(R.drawable.icon_23_skin);
                SkinShopBinding skinShopBinding77 = this.binding;
                skinShopBinding77.tvSwipe1.setImageResource(R.drawable.icon_23_skin);
                SkinShopBinding skinShopBinding78 = this.binding;
                skinShopBinding78.tvSwipe2.setImageResource(R.drawable.icon_23_skin);
                return;
            case 27:
                SkinShopBinding skinShopBinding79 = this.binding;
                skinShopBinding79.tvClick.setImageResource(R.drawable.icon_24_skin);
                SkinShopBinding skinShopBinding80 = this.binding;
                skinShopBinding80.tvSwipe1.setImageResource(R.drawable.icon_24_skin);
                SkinShopBinding skinShopBinding81 = this.binding;
                skinShopBinding81.tvSwipe2.setImageResource(R.drawable.icon_24_skin);
                return;
            case 28:
                SkinShopBinding skinShopBinding82 = this.binding;
                skinShopBinding82.tvClick.setImageResource(R.drawable.icon_25_skin);
                SkinShopBinding skinShopBinding83 = this.binding;
                skinShopBinding83.tvSwipe1.setImageResource(R.drawable.icon_25_skin);
                SkinShopBinding skinShopBinding84 = this.binding;
                skinShopBinding84.tvSwipe2.setImageResource(R.drawable.icon_25_skin);
                return;
            case 29:
                SkinShopBinding skinShopBinding85 = this.binding;
                skinShopBinding85.tvClick.setImageResource(R.drawable.icon_26_skin);
                SkinShopBinding skinShopBinding86 = this.binding;
                skinShopBinding86.tvSwipe1.setImageResource(R.drawable.icon_26_skin);
                SkinShopBinding skinShopBinding87 = this.binding;
                skinShopBinding87.tvSwipe2.setImageResource(R.drawable.icon_26_skin);
                return;
            // Id 30 shows icon_27 under the minus-three rule, which matches the grid entry at
            // index 29, the third cell of row 7.
            case 30:
                SkinShopBinding skinShopBinding88 = this.binding;
                skinShopBinding88.tvClick.setImageResource(R.drawable.icon_27_skin);
                SkinShopBinding skinShopBinding89 = this.binding;
                skinShopBinding89.tvSwipe1.setImageResource(R.drawable.icon_27_skin);
                SkinShopBinding skinShopBinding90 = this.binding;
                skinShopBinding90.tvSwipe2.setImageResource(R.drawable.icon_27_skin);
                return;
            case 31:
                SkinShopBinding skinShopBinding91 = this.binding;
                skinShopBinding91.tvClick.setImageResource(R.drawable.icon_28_skin);
                SkinShopBinding skinShopBinding92 = this.binding;
                skinShopBinding92.tvSwipe1.setImageResource(R.drawable.icon_28_skin);
                SkinShopBinding skinShopBinding93 = this.binding;
                skinShopBinding93.tvSwipe2.setImageResource(R.drawable.icon_28_skin);
                return;
            case 32:
                SkinShopBinding skinShopBinding94 = this.binding;
                skinShopBinding94.tvClick.setImageResource(R.drawable.icon_29_skin);
                SkinShopBinding skinShopBinding95 = this.binding;
                skinShopBinding95.tvSwipe1.setImageResource(R.drawable.icon_29_skin);
                SkinShopBinding skinShopBinding96 = this.binding;
                skinShopBinding96.tvSwipe2.setImageResource(R.drawable.icon_29_skin);
                return;
            case 33:
                SkinShopBinding skinShopBinding97 = this.binding;
                skinShopBinding97.tvClick.setImageResource(R.drawable.icon_30_skin);
                SkinShopBinding skinShopBinding98 = this.binding;
                skinShopBinding98.tvSwipe1.setImageResource(R.drawable.icon_30_skin);
                SkinShopBinding skinShopBinding99 = this.binding;
                skinShopBinding99.tvSwipe2.setImageResource(R.drawable.icon_30_skin);
                return;
            case 34:
                SkinShopBinding skinShopBinding100 = this.binding;
                skinShopBinding100.tvClick.setImageResource(R.drawable.icon_31_skin);
                SkinShopBinding skinShopBinding101 = this.binding;
                skinShopBinding101.tvSwipe1.setImageResource(R.drawable.icon_31_skin);
                SkinShopBinding skinShopBinding102 = this.binding;
                skinShopBinding102.tvSwipe2.setImageResource(R.drawable.icon_31_skin);
                return;
            case 35:
                SkinShopBinding skinShopBinding103 = this.binding;
                skinShopBinding103.tvClick.setImageResource(R.drawable.icon_32_skin);
                SkinShopBinding skinShopBinding104 = this.binding;
                skinShopBinding104.tvSwipe1.setImageResource(R.drawable.icon_32_skin);
                SkinShopBinding skinShopBinding105 = this.binding;
                skinShopBinding105.tvSwipe2.setImageResource(R.drawable.icon_32_skin);
                return;
            case 36:
                SkinShopBinding skinShopBinding106 = this.binding;
                skinShopBinding106.tvClick.setImageResource(R.drawable.icon_33_skin);
                SkinShopBinding skinShopBinding107 = this.binding;
                skinShopBinding107.tvSwipe1.setImageResource(R.drawable.icon_33_skin);
                SkinShopBinding skinShopBinding108 = this.binding;
                skinShopBinding108.tvSwipe2.setImageResource(R.drawable.icon_33_skin);
                return;
            case 37:
                SkinShopBinding skinShopBinding109 = this.binding;
                skinShopBinding109.tvClick.setImageResource(R.drawable.icon_34_skin);
                SkinShopBinding skinShopBinding110 = this.binding;
                skinShopBinding110.tvSwipe1.setImageResource(R.drawable.icon_34_skin);
                SkinShopBinding skinShopBinding111 = this.binding;
                skinShopBinding111.tvSwipe2.setImageResource(R.drawable.icon_34_skin);
                return;
            case 38:
                SkinShopBinding skinShopBinding112 = this.binding;
                skinShopBinding112.tvClick.setImageResource(R.drawable.icon_35_skin);
                SkinShopBinding skinShopBinding113 = this.binding;
                skinShopBinding113.tvSwipe1.setImageResource(R.drawable.icon_35_skin);
                SkinShopBinding skinShopBinding114 = this.binding;
                skinShopBinding114.tvSwipe2.setImageResource(R.drawable.icon_35_skin);
                return;
            case 39:
                SkinShopBinding skinShopBinding115 = this.binding;
                skinShopBinding115.tvClick.setImageResource(R.drawable.icon_36_skin);
                SkinShopBinding skinShopBinding116 = this.binding;
                skinShopBinding116.tvSwipe1.setImageResource(R.drawable.icon_36_skin);
                SkinShopBinding skinShopBinding117 = this.binding;
                skinShopBinding117.tvSwipe2.setImageResource(R.drawable.icon_36_skin);
                return;
            // Id 40 uses icon_37, because 40 minus 3 is 37. The skinItems entry with id 40, at
            // index 39, carries the same drawable, so the preview matches that grid cell.
            case 40:
                SkinShopBinding skinShopBinding118 = this.binding;
                skinShopBinding118.tvClick.setImageResource(R.drawable.icon_37_skin);
                SkinShopBinding skinShopBinding119 = this.binding;
                skinShopBinding119.tvSwipe1.setImageResource(R.drawable.icon_37_skin);
                SkinShopBinding skinShopBinding120 = this.binding;
                skinShopBinding120.tvSwipe2.setImageResource(R.drawable.icon_37_skin);
                return;
            case 41:
                SkinShopBinding skinShopBinding121 = this.binding;
                skinShopBinding121.tvClick.setImageResource(R.drawable.icon_38_skin);
                SkinShopBinding skinShopBinding122 = this.binding;
                skinShopBinding122.tvSwipe1.setImageResource(R.drawable.icon_38_skin);
                SkinShopBinding skinShopBinding123 = this.binding;
                skinShopBinding123.tvSwipe2.setImageResource(R.drawable.icon_38_skin);
                return;
            case 42:
                SkinShopBinding skinShopBinding124 = this.binding;
                skinShopBinding124.tvClick.setImageResource(R.drawable.icon_39_skin);
                SkinShopBinding skinShopBinding125 = this.binding;
                skinShopBinding125.tvSwipe1.setImageResource(R.drawable.icon_39_skin);
                SkinShopBinding skinShopBinding126 = this.binding;
                skinShopBinding126.tvSwipe2.setImageResource(R.drawable.icon_39_skin);
                return;
            case 43:
                SkinShopBinding skinShopBinding127 = this.binding;
                skinShopBinding127.tvClick.setImageResource(R.drawable.icon_40_skin);
                SkinShopBinding skinShopBinding128 = this.binding;
                skinShopBinding128.tvSwipe1.setImageResource(R.drawable.icon_40_skin);
                SkinShopBinding skinShopBinding129 = this.binding;
                skinShopBinding129.tvSwipe2.setImageResource(R.drawable.icon_40_skin);
                return;
            case 44:
                SkinShopBinding skinShopBinding130 = this.binding;
                skinShopBinding130.tvClick.setImageResource(R.drawable.icon_41_skin);
                SkinShopBinding skinShopBinding131 = this.binding;
                skinShopBinding131.tvSwipe1.setImageResource(R.drawable.icon_41_skin);
                SkinShopBinding skinShopBinding132 = this.binding;
                skinShopBinding132.tvSwipe2.setImageResource(R.drawable.icon_41_skin);
                return;
            case 45:
                SkinShopBinding skinShopBinding133 = this.binding;
                skinShopBinding133.tvClick.setImageResource(R.drawable.icon_42_skin);
                SkinShopBinding skinShopBinding134 = this.binding;
                skinShopBinding134.tvSwipe1.setImageResource(R.drawable.icon_42_skin);
                SkinShopBinding skinShopBinding135 = this.binding;
                skinShopBinding135.tvSwipe2.setImageResource(R.drawable.icon_42_skin);
                return;
            case 46:
                SkinShopBinding skinShopBinding136 = this.binding;
                skinShopBinding136.tvClick.setImageResource(R.drawable.icon_43_skin);
                SkinShopBinding skinShopBinding137 = this.binding;
                skinShopBinding137.tvSwipe1.setImageResource(R.drawable.icon_43_skin);
                SkinShopBinding skinShopBinding138 = this.binding;
                skinShopBinding138.tvSwipe2.setImageResource(R.drawable.icon_43_skin);
                return;
            case 47:
                SkinShopBinding skinShopBinding139 = this.binding;
                skinShopBinding139.tvClick.setImageResource(R.drawable.icon_44_skin);
                SkinShopBinding skinShopBinding140 = this.binding;
                skinShopBinding140.tvSwipe1.setImageResource(R.drawable.icon_44_skin);
                SkinShopBinding skinShopBinding141 = this.binding;
                skinShopBinding141.tvSwipe2.setImageResource(R.drawable.icon_44_skin);
                return;
            case 48:
                SkinShopBinding skinShopBinding142 = this.binding;
                skinShopBinding142.tvClick.setImageResource(R.drawable.icon_45_skin);
                SkinShopBinding skinShopBinding143 = this.binding;
                skinShopBinding143.tvSwipe1.setImageResource(R.drawable.icon_45_skin);
                SkinShopBinding skinShopBinding144 = this.binding;
                skinShopBinding144.tvSwipe2.setImageResource(R.drawable.icon_45_skin);
                return;
            case 49:
                SkinShopBinding skinShopBinding145 = this.binding;
                skinShopBinding145.tvClick.setImageResource(R.drawable.icon_46_skin);
                SkinShopBinding skinShopBinding146 = this.binding;
                skinShopBinding146.tvSwipe1.setImageResource(R.drawable.icon_46_skin);
                SkinShopBinding skinShopBinding147 = this.binding;
                skinShopBinding147.tvSwipe2.setImageResource(R.drawable.icon_46_skin);
                return;
            // Id 50 maps to icon_47. Its skinItems entry sits at index 49, the second cell of row
            // 12 in the four-column grid.
            case 50:
                SkinShopBinding skinShopBinding148 = this.binding;
                skinShopBinding148.tvClick.setImageResource(R.drawable.icon_47_skin);
                SkinShopBinding skinShopBinding149 = this.binding;
                skinShopBinding149.tvSwipe1.setImageResource(R.drawable.icon_47_skin);
                SkinShopBinding skinShopBinding150 = this.binding;
                skinShopBinding150.tvSwipe2.setImageResource(R.drawable.icon_47_skin);
                return;
            case 51:
                SkinShopBinding skinShopBinding151 = this.binding;
                skinShopBinding151.tvClick.setImageResource(R.drawable.icon_48_skin);
                SkinShopBinding skinShopBinding152 = this.binding;
                skinShopBinding152.tvSwipe1.setImageResource(R.drawable.icon_48_skin);
                SkinShopBinding skinShopBinding153 = this.binding;
                skinShopBinding153.tvSwipe2.setImageResource(R.drawable.icon_48_skin);
                return;
            case 52:
                SkinShopBinding skinShopBinding154 = this.binding;
                skinShopBinding154.tvClick.setImageResource(R.drawable.icon_49_skin);
                SkinShopBinding skinShopBinding155 = this.binding;
                skinShopBinding155.tvSwipe1.setImageResource(R.drawable.icon_49_skin);
                SkinShopBinding skinShopBinding156 = this.binding;
                skinShopBinding156.tvSwipe2.setImageResource(R.drawable.icon_49_skin);
                return;
            case 53:
                SkinShopBinding skinShopBinding157 = this.binding;
                skinShopBinding157.tvClick.setImageResource(R.drawable.icon_50_skin);
                SkinShopBinding skinShopBinding158 = this.binding;
                skinShopBinding158.tvSwipe1.setImageResource(R.drawable.icon_50_skin);
                SkinShopBinding skinShopBinding159 = this.binding;
                skinShopBinding159.tvSwipe2.setImageResource(R.drawable.icon_50_skin);
                return;
            case 54:
                SkinShopBinding skinShopBinding160 = this.binding;
                skinShopBinding160.tvClick.setImageResource(R.drawable.icon_51_skin);
                SkinShopBinding skinShopBinding161 = this.binding;
                skinShopBinding161.tvSwipe1.setImageResource(R.drawable.icon_51_skin);
                SkinShopBinding skinShopBinding162 = this.binding;
                skinShopBinding162.tvSwipe2.setImageResource(R.drawable.icon_51_skin);
                return;
            case 55:
                SkinShopBinding skinShopBinding163 = this.binding;
                skinShopBinding163.tvClick.setImageResource(R.drawable.icon_52_skin);
                SkinShopBinding skinShopBinding164 = this.binding;
                skinShopBinding164.tvSwipe1.setImageResource(R.drawable.icon_52_skin);
                SkinShopBinding skinShopBinding165 = this.binding;
                skinShopBinding165.tvSwipe2.setImageResource(R.drawable.icon_52_skin);
                return;
            case 56:
                SkinShopBinding skinShopBinding166 = this.binding;
                skinShopBinding166.tvClick.setImageResource(R.drawable.icon_53_skin);
                SkinShopBinding skinShopBinding167 = this.binding;
                skinShopBinding167.tvSwipe1.setImageResource(R.drawable.icon_53_skin);
                SkinShopBinding skinShopBinding168 = this.binding;
                skinShopBinding168.tvSwipe2.setImageResource(R.drawable.icon_53_skin);
                return;
            case 57:
                SkinShopBinding skinShopBinding169 = this.binding;
                skinShopBinding169.tvClick.setImageResource(R.drawable.icon_54_skin);
                SkinShopBinding skinShopBinding170 = this.binding;
                skinShopBinding170.tvSwipe1.setImageResource(R.drawable.icon_54_skin);
                SkinShopBinding skinShopBinding171 = this.binding;
                skinShopBinding171.tvSwipe2.setImageResource(R.drawable.icon_54_skin);
                return;
            case 58:
                SkinShopBinding skinShopBinding172 = this.binding;
                skinShopBinding172.tvClick.setImageResource(R.drawable.icon_55_skin);
                SkinShopBinding skinShopBinding173 = this.binding;
                skinShopBinding173.tvSwipe1.setImageResource(R.drawable.icon_55_skin);
                SkinShopBinding skinShopBinding174 = this.binding;
                skinShopBinding174.tvSwipe2.setImageResource(R.drawable.icon_55_skin);
                return;
            case 59:
                SkinShopBinding skinShopBinding175 = this.binding;
                skinShopBinding175.tvClick.setImageResource(R.drawable.icon_56_skin);
                SkinShopBinding skinShopBinding176 = this.binding;
                skinShopBinding176.tvSwipe1.setImageResource(R.drawable.icon_56_skin);
                SkinShopBinding skinShopBinding177 = this.binding;
                skinShopBinding177.tvSwipe2.setImageResource(R.drawable.icon_56_skin);
                return;
            // Id 60 gives icon_57. The other ids in the sixties follow the same rule; for example,
            // id 64 gives icon_61.
            case 60:
                SkinShopBinding skinShopBinding178 = this.binding;
                skinShopBinding178.tvClick.setImageResource(R.drawable.icon_57_skin);
                SkinShopBinding skinShopBinding179 = this.binding;
                skinShopBinding179.tvSwipe1.setImageResource(R.drawable.icon_57_skin);
                SkinShopBinding skinShopBinding180 = this.binding;
                skinShopBinding180.tvSwipe2.setImageResource(R.drawable.icon_57_skin);
                return;
            case 61:
                SkinShopBinding skinShopBinding181 = this.binding;
                skinShopBinding181.tvClick.setImageResource(R.drawable.icon_58_skin);
                SkinShopBinding skinShopBinding182 = this.binding;
                skinShopBinding182.tvSwipe1.setImageResource(R.drawable.icon_58_skin);
                SkinShopBinding skinShopBinding183 = this.binding;
                skinShopBinding183.tvSwipe2.setImageResource(R.drawable.icon_58_skin);
                return;
            case 62:
                SkinShopBinding skinShopBinding184 = this.binding;
                skinShopBinding184.tvClick.setImageResource(R.drawable.icon_59_skin);
                SkinShopBinding skinShopBinding185 = this.binding;
                skinShopBinding185.tvSwipe1.setImageResource(R.drawable.icon_59_skin);
                SkinShopBinding skinShopBinding186 = this.binding;
                skinShopBinding186.tvSwipe2.setImageResource(R.drawable.icon_59_skin);
                return;
            case 63:
                SkinShopBinding skinShopBinding187 = this.binding;
                skinShopBinding187.tvClick.setImageResource(R.drawable.icon_60_skin);
                SkinShopBinding skinShopBinding188 = this.binding;
                skinShopBinding188.tvSwipe1.setImageResource(R.drawable.icon_60_skin);
                SkinShopBinding skinShopBinding189 = this.binding;
                skinShopBinding189.tvSwipe2.setImageResource(R.drawable.icon_60_skin);
                return;
            case 64:
                SkinShopBinding skinShopBinding190 = this.binding;
                skinShopBinding190.tvClick.setImageResource(R.drawable.icon_61_skin);
                SkinShopBinding skinShopBinding191 = this.binding;
                skinShopBinding191.tvSwipe1.setImageResource(R.drawable.icon_61_skin);
                SkinShopBinding skinShopBinding192 = this.binding;
                skinShopBinding192.tvSwipe2.setImageResource(R.drawable.icon_61_skin);
                return;
            case 65:
                SkinShopBinding skinShopBinding193 = this.binding;
                skinShopBinding193.tvClick.setImageResource(R.drawable.icon_62_skin);
                SkinShopBinding skinShopBinding194 = this.binding;
                skinShopBinding194.tvSwipe1.setImageResource(R.drawable.icon_62_skin);
                SkinShopBinding skinShopBinding195 = this.binding;
                skinShopBinding195.tvSwipe2.setImageResource(R.drawable.icon_62_skin);
                return;
            case 66:
                SkinShopBinding skinShopBinding196 = this.binding;
                skinShopBinding196.tvClick.setImageResource(R.drawable.icon_63_skin);
                SkinShopBinding skinShopBinding197 = this.binding;
                skinShopBinding197.tvSwipe1.setImageResource(R.drawable.icon_63_skin);
                SkinShopBinding skinShopBinding198 = this.binding;
                skinShopBinding198.tvSwipe2.setImageResource(R.drawable.icon_63_skin);
                return;
            case 67:
                SkinShopBinding skinShopBinding199 = this.binding;
                skinShopBinding199.tvClick.setImageResource(R.drawable.icon_64_skin);
                SkinShopBinding skinShopBinding200 = this.binding;
                skinShopBinding200.tvSwipe1.setImageResource(R.drawable.icon_64_skin);
                SkinShopBinding skinShopBinding201 = this.binding;
                skinShopBinding201.tvSwipe2.setImageResource(R.drawable.icon_64_skin);
                return;
            case 68:
                SkinShopBinding skinShopBinding202 = this.binding;
                skinShopBinding202.tvClick.setImageResource(R.drawable.icon_65_skin);
                SkinShopBinding skinShopBinding203 = this.binding;
                skinShopBinding203.tvSwipe1.setImageResource(R.drawable.icon_65_skin);
                SkinShopBinding skinShopBinding204 = this.binding;
                skinShopBinding204.tvSwipe2.setImageResource(R.drawable.icon_65_skin);
                return;
            case 69:
                SkinShopBinding skinShopBinding205 = this.binding;
                skinShopBinding205.tvClick.setImageResource(R.drawable.icon_66_skin);
                SkinShopBinding skinShopBinding206 = this.binding;
                skinShopBinding206.tvSwipe1.setImageResource(R.drawable.icon_66_skin);
                SkinShopBinding skinShopBinding207 = this.binding;
                skinShopBinding207.tvSwipe2.setImageResource(R.drawable.icon_66_skin);
                return;
            // Id 70 gives icon_67 by the same offset. Nothing here computes the drawable from the
            // id, so every id needs its own explicit case.
            case 70:
                SkinShopBinding skinShopBinding208 = this.binding;
                skinShopBinding208.tvClick.setImageResource(R.drawable.icon_67_skin);
                SkinShopBinding skinShopBinding209 = this.binding;
                skinShopBinding209.tvSwipe1.setImageResource(R.drawable.icon_67_skin);
                SkinShopBinding skinShopBinding210 = this.binding;
                skinShopBinding210.tvSwipe2.setImageResource(R.drawable.icon_67_skin);
                return;
            case 71:
                SkinShopBinding skinShopBinding211 = this.binding;
                skinShopBinding211.tvClick.setImageResource(R.drawable.icon_68_skin);
                SkinShopBinding skinShopBinding212 = this.binding;
                skinShopBinding212.tvSwipe1.setImageResource(R.drawable.icon_68_skin);
                SkinShopBinding skinShopBinding213 = this.binding;
                skinShopBinding213.tvSwipe2.setImageResource(R.drawable.icon_68_skin);
                return;
            case 72:
                SkinShopBinding skinShopBinding214 = this.binding;
                skinShopBinding214.tvClick.setImageResource(R.drawable.icon_69_skin);
                SkinShopBinding skinShopBinding215 = this.binding;
                skinShopBinding215.tvSwipe1.setImageResource(R.drawable.icon_69_skin);
                SkinShopBinding skinShopBinding216 = this.binding;
                skinShopBinding216.tvSwipe2.setImageResource(R.drawable.icon_69_skin);
                return;
            case 73:
                SkinShopBinding skinShopBinding217 = this.binding;
                skinShopBinding217.tvClick.setImageResource(R.drawable.icon_70_skin);
                SkinShopBinding skinShopBinding218 = this.binding;
                skinShopBinding218.tvSwipe1.setImageResource(R.drawable.icon_70_skin);
                SkinShopBinding skinShopBinding219 = this.binding;
                skinShopBinding219.tvSwipe2.setImageResource(R.drawable.icon_70_skin);
                return;
            case 74:
                SkinShopBinding skinShopBinding220 = this.binding;
                skinShopBinding220.tvClick.setImageResource(R.drawable.icon_71_skin);
                SkinShopBinding skinShopBinding221 = this.binding;
                skinShopBinding221.tvSwipe1.setImageResource(R.drawable.icon_71_skin);
                SkinShopBinding skinShopBinding222 = this.binding;
                skinShopBinding222.tvSwipe2.setImageResource(R.drawable.icon_71_skin);
                return;
            case 75:
                SkinShopBinding skinShopBinding223 = this.binding;
                skinShopBinding223.tvClick.setImageResource(R.drawable.icon_72_skin);
                SkinShopBinding skinShopBinding224 = this.binding;
                skinShopBinding224.tvSwipe1.setImageResource(R.drawable.icon_72_skin);
                SkinShopBinding skinShopBinding225 = this.binding;
                skinShopBinding225.tvSwipe2.setImageResource(R.drawable.icon_72_skin);
                return;
            case 76:
                SkinShopBinding skinShopBinding226 = this.binding;
                skinShopBinding226.tvClick.setImageResource(R.drawable.icon_73_skin);
                SkinShopBinding skinShopBinding227 = this.binding;
                skinShopBinding227.tvSwipe1.setImageResource(R.drawable.icon_73_skin);
                SkinShopBinding skinShopBinding228 = this.binding;
                skinShopBinding228.tvSwipe2.setImageResource(R.drawable.icon_73_skin);
                return;
            case 77:
                SkinShopBinding skinShopBinding229 = this.binding;
                skinShopBinding229.tvClick.setImageResource(R.drawable.icon_74_skin);
                SkinShopBinding skinShopBinding230 = this.binding;
                skinShopBinding230.tvSwipe1.setImageResource(R.drawable.icon_74_skin);
                SkinShopBinding skinShopBinding231 = this.binding;
                skinShopBinding231.tvSwipe2.setImageResource(R.drawable.icon_74_skin);
                return;
            case 78:
                SkinShopBinding skinShopBinding232 = this.binding;
                skinShopBinding232.tvClick.setImageResource(R.drawable.icon_75_skin);
                SkinShopBinding skinShopBinding233 = this.binding;
                skinShopBinding233.tvSwipe1.setImageResource(R.drawable.icon_75_skin);
                SkinShopBinding skinShopBinding234 = this.binding;
                skinShopBinding234.tvSwipe2.setImageResource(R.drawable.icon_75_skin);
                return;
            case 79:
                SkinShopBinding skinShopBinding235 = this.binding;
                skinShopBinding235.tvClick.setImageResource(R.drawable.icon_76_skin);
                SkinShopBinding skinShopBinding236 = this.binding;
                skinShopBinding236.tvSwipe1.setImageResource(R.drawable.icon_76_skin);
                SkinShopBinding skinShopBinding237 = this.binding;
                skinShopBinding237.tvSwipe2.setImageResource(R.drawable.icon_76_skin);
                return;
            // Id 80 gives icon_77, and further down id 85 gives icon_82, both from the minus-three
            // rule.
            case 80:
                SkinShopBinding skinShopBinding238 = this.binding;
                skinShopBinding238.tvClick.setImageResource(R.drawable.icon_77_skin);
                SkinShopBinding skinShopBinding239 = this.binding;
                skinShopBinding239.tvSwipe1.setImageResource(R.drawable.icon_77_skin);
                SkinShopBinding skinShopBinding240 = this.binding;
                skinShopBinding240.tvSwipe2.setImageResource(R.drawable.icon_77_skin);
                return;
            case 81:
                SkinShopBinding skinShopBinding241 = this.binding;
                skinShopBinding241.tvClick.setImageResource(R.drawable.icon_78_skin);
                SkinShopBinding skinShopBinding242 = this.binding;
                skinShopBinding242.tvSwipe1.setImageResource(R.drawable.icon_78_skin);
                SkinShopBinding skinShopBinding243 = this.binding;
                skinShopBinding243.tvSwipe2.setImageResource(R.drawable.icon_78_skin);
                return;
            case 82:
                SkinShopBinding skinShopBinding244 = this.binding;
                skinShopBinding244.tvClick.setImageResource(R.drawable.icon_79_skin);
                SkinShopBinding skinShopBinding245 = this.binding;
                skinShopBinding245.tvSwipe1.setImageResource(R.drawable.icon_79_skin);
                SkinShopBinding skinShopBinding246 = this.binding;
                skinShopBinding246.tvSwipe2.setImageResource(R.drawable.icon_79_skin);
                return;
            case 83:
                SkinShopBinding skinShopBinding247 = this.binding;
                skinShopBinding247.tvClick.setImageResource(R.drawable.icon_80_skin);
                SkinShopBinding skinShopBinding248 = this.binding;
                skinShopBinding248.tvSwipe1.setImageResource(R.drawable.icon_80_skin);
                SkinShopBinding skinShopBinding249 = this.binding;
                skinShopBinding249.tvSwipe2.setImageResource(R.drawable.icon_80_skin);
                return;
            case 84:
                SkinShopBinding skinShopBinding250 = this.binding;
                skinShopBinding250.tvClick.setImageResource(R.drawable.icon_81_skin);
                SkinShopBinding skinShopBinding251 = this.binding;
                skinShopBinding251.tvSwipe1.setImageResource(R.drawable.icon_81_skin);
                SkinShopBinding skinShopBinding252 = this.binding;
                skinShopBinding252.tvSwipe2.setImageResource(R.drawable.icon_81_skin);
                return;
            case 85:
                SkinShopBinding skinShopBinding253 = this.binding;
                skinShopBinding253.tvClick.setImageResource(R.drawable.icon_82_skin);
                SkinShopBinding skinShopBinding254 = this.binding;
                skinShopBinding254.tvSwipe1.setImageResource(R.drawable.icon_82_skin);
                SkinShopBinding skinShopBinding255 = this.binding;
                skinShopBinding255.tvSwipe2.setImageResource(R.drawable.icon_82_skin);
                return;
            case 86:
                SkinShopBinding skinShopBinding256 = this.binding;
                skinShopBinding256.tvClick.setImageResource(R.drawable.icon_83_skin);
                SkinShopBinding skinShopBinding257 = this.binding;
                skinShopBinding257.tvSwipe1.setImageResource(R.drawable.icon_83_skin);
                SkinShopBinding skinShopBinding258 = this.binding;
                skinShopBinding258.tvSwipe2.setImageResource(R.drawable.icon_83_skin);
                return;
            case 87:
                SkinShopBinding skinShopBinding259 = this.binding;
                skinShopBinding259.tvClick.setImageResource(R.drawable.icon_84_skin);
                SkinShopBinding skinShopBinding260 = this.binding;
                skinShopBinding260.tvSwipe1.setImageResource(R.drawable.icon_84_skin);
                SkinShopBinding skinShopBinding261 = this.binding;
                skinShopBinding261.tvSwipe2.setImageResource(R.drawable.icon_84_skin);
                return;
            case 88:
                SkinShopBinding skinShopBinding262 = this.binding;
                skinShopBinding262.tvClick.setImageResource(R.drawable.icon_85_skin);
                SkinShopBinding skinShopBinding263 = this.binding;
                skinShopBinding263.tvSwipe1.setImageResource(R.drawable.icon_85_skin);
                SkinShopBinding skinShopBinding264 = this.binding;
                skinShopBinding264.tvSwipe2.setImageResource(R.drawable.icon_85_skin);
                return;
            case 89:
                SkinShopBinding skinShopBinding265 = this.binding;
                skinShopBinding265.tvClick.setImageResource(R.drawable.icon_86_skin);
                SkinShopBinding skinShopBinding266 = this.binding;
                skinShopBinding266.tvSwipe1.setImageResource(R.drawable.icon_86_skin);
                SkinShopBinding skinShopBinding267 = this.binding;
                skinShopBinding267.tvSwipe2.setImageResource(R.drawable.icon_86_skin);
                return;
            // Id 90 gives icon_87 and id 91 gives icon_88, the second-to-last and last drawables
            // before the final case.
            case 90:
                SkinShopBinding skinShopBinding268 = this.binding;
                skinShopBinding268.tvClick.setImageResource(R.drawable.icon_87_skin);
                SkinShopBinding skinShopBinding269 = this.binding;
                skinShopBinding269.tvSwipe1.setImageResource(R.drawable.icon_87_skin);
                SkinShopBinding skinShopBinding270 = this.binding;
                skinShopBinding270.tvSwipe2.setImageResource(R.drawable.icon_87_skin);
                return;
            case 91:
                SkinShopBinding skinShopBinding271 = this.binding;
                skinShopBinding271.tvClick.setImageResource(R.drawable.icon_88_skin);
                SkinShopBinding skinShopBinding272 = this.binding;
                skinShopBinding272.tvSwipe1.setImageResource(R.drawable.icon_88_skin);
                SkinShopBinding skinShopBinding273 = this.binding;
                skinShopBinding273.tvSwipe2.setImageResource(R.drawable.icon_88_skin);
                return;
            // Id 92 is the last id that skinItems builds and the highest value that has a case
            // here.
            case 92:
                SkinShopBinding skinShopBinding274 = this.binding;
                skinShopBinding274.tvClick.setImageResource(R.drawable.icon_89_skin);
                SkinShopBinding skinShopBinding275 = this.binding;
                skinShopBinding275.tvSwipe1.setImageResource(R.drawable.icon_89_skin);
                SkinShopBinding skinShopBinding276 = this.binding;
                skinShopBinding276.tvSwipe2.setImageResource(R.drawable.icon_89_skin);
                return;
            // Any other id, including 0 and negative values, returns without touching the
            // previews. They keep whatever drawable the layout or an earlier call set.
            default:
                return;
        }
    }
}
