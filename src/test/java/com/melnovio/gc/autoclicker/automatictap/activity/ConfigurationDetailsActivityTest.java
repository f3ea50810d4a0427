/*
 * Checks that a long-press drag in the configuration details list reorders a configuration's
 * targets and saves the new order. The test saves one configuration with id 7 whose three targets
 * carry x values 1, 2 and 3, opens the activity with it as the "configItem" extra, and drags the
 * first row down past the last one. The touch helper sends MotionEvents that share one down time
 * so the RecyclerView treats them as a single gesture, and the looper is advanced between events
 * so the long press and each move are handled in turn.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictap.model.TargetModel;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationDetailsActivityTest {

    /**
     * Touches at the list's horizontal centre, and the shared down time ties each event to the
     * same gesture; recycle() returns the event to its pool.
     */
    static void touch(RecyclerView rv, long down, int action, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, rv.getWidth() / 2f, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void longPressDragMovesATargetAndTheNewOrderIsSaved() {
        // Starting from empty preferences makes this configuration the only saved one, so
        // getConfigs().get(0) finds it.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        ConfigModelItem config = new ConfigModelItem();
        config.setId(7);
        ArrayList<TargetModel> targets = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            TargetModel t = new TargetModel();
            // The x values 1, 2 and 3 mark each target's place, so the saved order can be read
            // back from them.
            t.setX(i);
            targets.add(t);
        }
        config.setTargets(targets);
        // The configuration list is stored as JSON, which is where the activity is expected to
        // write the reordered targets.
        UserManagers.saveConfigs(new Gson().toJson(List.of(config)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigurationDetailsActivity.class)
                .putExtra("configItem", config);
        ConfigurationDetailsActivity activity = Robolectric.buildActivity(ConfigurationDetailsActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvConfigDetails);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        View last = rv.findViewHolderForAdapterPosition(2).itemView;

        long down = SystemClock.uptimeMillis();
        float y = (first.getTop() + first.getBottom()) / 2f;
        touch(rv, down, MotionEvent.ACTION_DOWN, y);
        // One second held without moving is longer than the platform's long-press timeout, so the
        // drag has started before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Steps a quarter of a row at a time until 2 px above the last row's bottom: with 100 px
        // rows, y = 50 and a bottom at 300, moves go to 50, 75 and so on up to 275, each followed
        // by 50 ms for the drag to follow.
        for (float to = y; to <= last.getBottom() - 2; to += first.getHeight() / 4f) {
            touch(rv, down, MotionEvent.ACTION_MOVE, to);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(rv, down, MotionEvent.ACTION_UP, last.getBottom() - 2);
        // Two seconds let the drop settle and the new order be saved before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        List<TargetModel> saved = UserManagers.getConfigs().get(0).getTargets();
        // Expected order 2, 3, 1: the first target now sits last and the others moved up one
        // place.
        assertEquals(2, saved.get(0).getX());
        assertEquals(3, saved.get(1).getX());
        assertEquals(1, saved.get(2).getX());
    }
}
