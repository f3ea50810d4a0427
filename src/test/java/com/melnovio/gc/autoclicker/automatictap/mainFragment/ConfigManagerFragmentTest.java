/*
 * Exercises MainTabActivity's config list fragment: listing saved configs, opening a config's
 * action list, and creating, starting, renaming, copying, deleting, exporting and importing
 * configs. Configs are saved as JSON through UserManagers before the activity opens. Results are
 * read back from UserManagers, stored preferences, toasts, dialogs, or the popup last added to the
 * activity's content view. The test registers itself on the default EventBus in setUp so that
 * onStart collects ConfigSelectedEvent posts, and it unregisters in tearDown. Rows are reached
 * through child(), which lays the list out first.
 */
package com.melnovio.gc.autoclicker.automatictap.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.ConfigurationDetailsActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventConfig;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.consent.PopupHolder;
import events.ConfigSelectedEvent;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerFragmentTest {
    private MainTabActivity activity;
    private ConfigManagerFragment fragment;
    /**
     * ConfigSelectedEvents posted during a test, collected by onStart.
     */
    private final List<Object> started = new ArrayList<>();

    @Subscribe
    public void onStart(ConfigSelectedEvent event) {
        started.add(event);
    }

    private static ConfigModelItem item(long id, String name) {
        ConfigModelItem item = new ConfigModelItem();
        item.setId(id);
        item.setName(name);
        // Each item points at a package other than the test app's, so the app-icon test can tell
        // its own pick apart.
        item.setAppPackageName("com.other.app");
        return item;
    }

    private static void save(ConfigModelItem... items) {
        // Stores all the given items as one JSON array.
        UserManagers.saveConfigs(new Gson().toJson(Arrays.asList(items)));
    }

    @Before
    public void setUp() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        UserManagers.setConfigEditing(false);
        // PopupHolder is static, so the previous test's popup is dropped.
        PopupHolder.selectModePopup = null;
        // Lists the app's accessibility service as enabled in secure settings before any screen
        // opens.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                RuntimeEnvironment.getApplication().getPackageName() + "/.service.AutoClickAccessibilityService");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    /** The text of the last toast; ToastUtils shows it on the main looper, in a view of its own. */
    private static String toast() {
        // Idles first so that a toast posted to the main looper has been shown.
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // When the shadow has no text, the message view inside the toast's own view is read
        // instead.
        if ((text == null || text.isEmpty()) && toast != null && toast.getView() != null) {
            text = String.valueOf(((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText());
        }
        return text;
    }

    private void open() {
        opened(Robolectric.buildActivity(MainTabActivity.class).setup());
    }

    private void opened(ActivityController<MainTabActivity> controller) {
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The fragment is found by the tag the activity gives it, built from the
        // configManagerFragment id.
        fragment = (ConfigManagerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("main_activity_fragment_tag_" + R.id.configManagerFragment);
    }

    private View row(int position, int id) {
        RecyclerView rv = fragment.getBinding().rvManageConfig;
        return child(rv, position).findViewById(id);
    }

    static View child(RecyclerView rv, int position) {
        // Measures and lays out the list at 480 by 4000 pixels so that rows get bound view
        // holders; without a layout, findViewHolderForAdapterPosition finds none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The popup last shown over the activity's content. */
    private View popup() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the content view's last child, where the latest popup is expected.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private void more(int position, int entry) {
        // Opens the row's more menu, then taps the given entry in that popup.
        row(position, R.id.ivConfigMore).performClick();
        popup().findViewById(entry).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheSavedConfigsWithBottomSpacingAndRefreshesOnUpdate() {
        save(item(1, "One"), item(2, "Two"));
        open();
        assertEquals(2, fragment.getConfigAdapter().getData().size());
        RecyclerView rv = fragment.getBinding().rvManageConfig;
        android.graphics.Rect offsets = new android.graphics.Rect();
        // Offsets for row 1, the last row, carry the bottom spacing: 80 dp in pixels, for example
        // 80 at density 1 or 160 at density 2.
        rv.getItemDecorationAt(0).getItemOffsets(offsets, child(rv, 1), rv, new RecyclerView.State());
        assertEquals(Math.round(80 * activity.getResources().getDisplayMetrics().density), offsets.bottom);

        save(item(1, "One"), item(2, "Two"), item(3, "Three"));
        // With three configs now saved, the UPDATE event alone refreshes the list; the size is
        // checked right after posting, without idling.
        EventBus.getDefault().post(EventConfig.UPDATE);
        assertEquals(3, fragment.getConfigAdapter().getData().size());
    }

    @Test
    public void tappingARowOpensItsActionListWhoseNewOrderTheListThenUses() {
        ConfigModelItem config = item(2, "Two");
        // Two targets with x = 1 and x = 2, so a reorder shows in the first target's x.
        config.setTargets(new ArrayList<>());
        for (int x = 1; x <= 2; x++) {
            TargetModel target = new TargetModel();
            target.setX(x);
            config.getTargets().add(target);
        }
        save(item(1, "One"), config);
        open();
        child(fragment.getBinding().rvManageConfig, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfigurationDetailsActivity.class.getName(), intent.getComponent().getClassName());

        ConfigurationDetailsActivity details = Robolectric.buildActivity(ConfigurationDetailsActivity.class, intent).setup().get();
        RecyclerView rv = details.findViewById(R.id.rvConfigDetails);
        // Dragging row 0 onto row 1 and ending the drag swaps them; the fragment, still open, then
        // lists the target with x = 2 first for this config.
        details.getAdapter().onItemDragMoving(rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        details.getAdapter().onItemDragEnd(rv.findViewHolderForAdapterPosition(1));
        assertEquals(2, fragment.getConfigAdapter().getData().get(1).getTargets().get(0).getX());
    }

    @Test
    public void emptyListCreateOpensTheSelectModePopupOrTheEditingToast() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        opened(controller);
        View create = fragment.getConfigAdapter().getEmptyView().findViewById(R.id.tvCreate);
        // While a config is being edited, create only shows the editing toast and makes no popup.
        UserManagers.setConfigEditing(true);
        create.performClick();
        assertEquals(activity.getString(R.string.text_config_editing_desc), toast());
        assertEquals(null, PopupHolder.selectModePopup);

        UserManagers.setConfigEditing(false);
        create.performClick();
        // Without editing, create shows the popup attached to a parent.
        assertNotNull(PopupHolder.selectModePopup.getParent());

        // Recreated while the popup shows: the new screen's create button shows one of its own.
        opened(controller.recreate());
        fragment.getConfigAdapter().getEmptyView().findViewById(R.id.tvCreate).performClick();
        // After recreate, the holder has to point at a popup inside the new activity's content,
        // not the old one's.
        assertSame(activity.findViewById(android.R.id.content), PopupHolder.selectModePopup.getParent());
    }

    @Test
    public void appIconPicksAnAppForTheConfig() throws Exception {
        save(item(1, "One"));
        open();
        row(0, R.id.ivAppIcon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rvApp = dialog.findViewById(R.id.rvApp);
        // The app list fills in later, so the test polls for up to ten seconds, idling every 20
        // ms, until rows appear.
        for (long end = System.currentTimeMillis() + 10_000; rvApp.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, dialog.findViewById(R.id.pbLoading).getVisibility());
        child(rvApp, 0).performClick();
        String pkg = activity.getPackageName();
        // The first row is the test app itself, stored as both the package and the logo of config
        // 0.
        assertEquals(pkg, UserManagers.getConfigs().get(0).getAppPackageName());
        assertEquals(pkg, UserManagers.getConfigs().get(0).getAppLogo());
    }

    @Test
    public void startOffersThePreDialogAndStartsOrShowsTheEditingToast() {
        save(item(1, "One"));
        open();
        row(0, R.id.ivStartConfig).performClick();
        Dialog pre = ShadowDialog.getLatestDialog();
        assertTrue(pre.isShowing());
        // Start in the pre-dialog posts exactly one ConfigSelectedEvent.
        pre.findViewById(R.id.tvStart).performClick();
        assertEquals(1, started.size());

        // While editing, start shows the toast and opens no new dialog, so the latest dialog is
        // still the first one.
        UserManagers.setConfigEditing(true);
        row(0, R.id.ivStartConfig).performClick();
        assertEquals(activity.getString(R.string.text_config_editing_desc), toast());
        assertEquals(pre, ShadowDialog.getLatestDialog());
    }

    @Test
    public void renameRenamesEveryConfigWithThatId() {
        // Two configs share id 1; renaming row 0 renames both and leaves id 2 alone.
        save(item(1, "One"), item(2, "Two"), item(1, "One again"));
        open();
        more(0, R.id.tvEditRename);
        View rename = popup();
        ((EditText) rename.findViewById(R.id.etName)).setText("Renamed");
        rename.findViewById(R.id.tvConfirm).performClick();
        List<ConfigModelItem> saved = UserManagers.getConfigs();
        assertEquals("Renamed", saved.get(0).getName());
        assertEquals("Two", saved.get(1).getName());
        assertEquals("Renamed", saved.get(2).getName());
    }

    @Test
    public void copyAppendsACopyWithANewIdAndDeleteRemovesTheConfig() {
        save(item(1, "One"), item(2, "Two"));
        open();
        // Copy appends a third config whose id is not 1.
        more(0, R.id.tvBackup);
        List<ConfigModelItem> saved = UserManagers.getConfigs();
        assertEquals(3, saved.size());
        assertNotEquals(1, saved.get(2).getId());

        // Deleting row 1, "Two", after confirming leaves One and its copy, so index 1 is also
        // named One.
        more(1, R.id.tvDelete);
        popup().findViewById(R.id.tvConfirm).performClick();
        saved = UserManagers.getConfigs();
        assertEquals(2, saved.size());
        assertEquals("One", saved.get(1).getName());
    }

    @Test
    public void exportWritesTheConfigAsJsonToTheChosenFile() throws Exception {
        save(item(1, "One"));
        open();
        more(0, R.id.tvExport);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        // The suggested title is the app name, an underscore, then two groups of four digits
        // joined by a dash.
        assertTrue(pick.getStringExtra(Intent.EXTRA_TITLE).matches(activity.getString(R.string.app_name) + "_\\d{4}-\\d{4}"));

        Uri uri = Uri.parse("content://documents/export.json");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Writes to the chosen URI land in out, which has to hold a single ConfigModelItem as
        // JSON.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ConfigModelItem written = new Gson().fromJson(out.toString(), ConfigModelItem.class);
        assertEquals("One", written.getName());
        assertEquals(activity.getString(R.string.text_export_success), toast());
    }

    private void importFile(String text) throws Exception {
        // Import starts an ACTION_OPEN_DOCUMENT pick; the returned result holds a file URI for a
        // temp file with the given text.
        fragment.getBinding().lineImport.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File file = File.createTempFile("import", ".json");
        Files.write(file.toPath(), text.getBytes());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void importAppendsTheChosenConfig() throws Exception {
        save(item(1, "One"));
        open();
        importFile(new Gson().toJson(item(7, "Imported")));
        // The imported config is appended after the saved one.
        assertEquals("Imported", UserManagers.getConfigs().get(1).getName());
        assertEquals(activity.getString(R.string.text_import_success), toast());
    }

    @Test
    public void importOfAFileThatIsNotAConfigFailsWithoutSaving() throws Exception {
        save(item(1, "One"));
        open();
        // The stored "sgConfigData" string is compared before and after, so a failed parse has to
        // leave it untouched.
        String before = PreferenceHelper.getInstance().preferences.getString("sgConfigData", null);
        importFile("this is not a config");
        assertEquals(before, PreferenceHelper.getInstance().preferences.getString("sgConfigData", null));
        assertEquals(activity.getString(R.string.text_import_fail), toast());
    }
}
