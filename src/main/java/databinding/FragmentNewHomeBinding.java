/*
 * Holds the RelativeLayout root of fragment_new_home and twenty-nine other objects passed to the
 * public constructor, one of them a MainToolBarBinding. It inflates nothing and looks nothing up,
 * so every field is exactly the argument supplied, null included. getRoot returns that root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding of fragment_new_home; the constructor takes the views in HomeFragment's order. */
public final class FragmentNewHomeBinding {
    /**
     * Unlike the LinearLayout or FrameLayout roots of the other bindings in this package, this
     * root is a RelativeLayout.
     */
    public final RelativeLayout root;
    public final LinearLayout lineAutoStart;
    public final LinearLayout lineConfig;
    public final LinearLayout lineConfigCb;
    public final LinearLayout lineCpsTest;
    public final LinearLayout lineEditRandom;
    public final LinearLayout lineFAQ;
    public final LinearLayout lineGame;
    public final LinearLayout lineInstructions;
    public final LinearLayout lineMore;
    public final LinearLayout linePermissions;
    /**
     * lineRestore and lineVIP are CardViews, not LinearLayouts like the other line fields. Code
     * that handles the line fields together must use a common supertype such as View.
     */
    public final CardView lineRestore;
    public final LinearLayout lineSettings;
    public final LinearLayout lineSkin;
    public final LinearLayout lineTimingStart;
    public final LinearLayout lineUsageReport;
    public final CardView lineVIP;
    public final MainToolBarBinding mainToolBar;
    public final RelativeLayout rlRobloxSkins;
    public final SwitchMaterial switchDailyFree;
    public final SwitchMaterial switchFoldedMenu;
    public final SwitchMaterial switchGameModeMenu;
    public final SwitchMaterial switchMenuLayoutStatus;
    public final SwitchMaterial switchMinStatus;
    public final TextView tvInterval;
    /**
     * tvLetStart is a RelativeLayout, whereas every other tv field here is a TextView.
     */
    public final RelativeLayout tvLetStart;
    public final TextView tvLetStartName;
    public final TextView tvPosition;
    public final TextView tvTestClick;
    public final TextView tvVersionName;

    /**
     * After root, the parameters run alphabetically by name, and many share a type: fourteen
     * LinearLayouts, five SwitchMaterials, five TextViews, two CardViews and two RelativeLayouts.
     * Swapping two arguments of the same type still compiles and silently wires the wrong view, so
     * match each argument to its name when adding or reordering parameters.
     */
    public FragmentNewHomeBinding(RelativeLayout root, LinearLayout lineAutoStart, LinearLayout lineConfig,
            LinearLayout lineConfigCb, LinearLayout lineCpsTest, LinearLayout lineEditRandom,
            LinearLayout lineFAQ, LinearLayout lineGame, LinearLayout lineInstructions, LinearLayout lineMore,
            LinearLayout linePermissions, CardView lineRestore, LinearLayout lineSettings,
            LinearLayout lineSkin, LinearLayout lineTimingStart, LinearLayout lineUsageReport,
            CardView lineVIP, MainToolBarBinding mainToolBar, RelativeLayout rlRobloxSkins,
            SwitchMaterial switchDailyFree, SwitchMaterial switchFoldedMenu, SwitchMaterial switchGameModeMenu,
            SwitchMaterial switchMenuLayoutStatus, SwitchMaterial switchMinStatus, TextView tvInterval,
            RelativeLayout tvLetStart, TextView tvLetStartName, TextView tvPosition, TextView tvTestClick,
            TextView tvVersionName) {
        // Plain assignments with no validation. A null, or a wrong view of the right type, is
        // stored as given and only shows up when a caller uses that field.
        this.root = root;
        this.lineAutoStart = lineAutoStart;
        this.lineConfig = lineConfig;
        this.lineConfigCb = lineConfigCb;
        this.lineCpsTest = lineCpsTest;
        this.lineEditRandom = lineEditRandom;
        this.lineFAQ = lineFAQ;
        this.lineGame = lineGame;
        this.lineInstructions = lineInstructions;
        this.lineMore = lineMore;
        this.linePermissions = linePermissions;
        this.lineRestore = lineRestore;
        this.lineSettings = lineSettings;
        this.lineSkin = lineSkin;
        this.lineTimingStart = lineTimingStart;
        this.lineUsageReport = lineUsageReport;
        this.lineVIP = lineVIP;
        this.mainToolBar = mainToolBar;
        this.rlRobloxSkins = rlRobloxSkins;
        this.switchDailyFree = switchDailyFree;
        this.switchFoldedMenu = switchFoldedMenu;
        this.switchGameModeMenu = switchGameModeMenu;
        this.switchMenuLayoutStatus = switchMenuLayoutStatus;
        this.switchMinStatus = switchMinStatus;
        this.tvInterval = tvInterval;
        this.tvLetStart = tvLetStart;
        this.tvLetStartName = tvLetStartName;
        this.tvPosition = tvPosition;
        this.tvTestClick = tvTestClick;
        this.tvVersionName = tvVersionName;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
