/*
 * Lays out a real RecyclerView with fixed 50 px items in a 1000 by 1000 activity so the children
 * exist, then asks SpacingItemDecoration for each child's offsets. The constructor's three numbers
 * and the setLeft and setRight values land on different sides depending on orientation, which the
 * vertical and horizontal cases pin down. A StaggeredGridLayoutManager is rejected.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    private RecyclerView listOf(int count, RecyclerView.LayoutManager manager) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Fixed 50 px items keep every child inside the 1000 px list, so getChildAt(index)
                // finds each adapter position.
                item.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 1000));
        // The list is measured and laid out by hand so the children exist before the decoration is
        // asked about them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private Rect offsetsOf(SpacingItemDecoration decoration, RecyclerView list, int index) {
        // getItemOffsets writes into this rect, which starts at all zeros.
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, list.getChildAt(index), list, new RecyclerView.State());
        return rect;
    }

    @Test
    public void verticalListGetsFirstOffsetOnTopAndLastOffsetBelowTheLastItem() {
        RecyclerView list = listOf(3, new LinearLayoutManager(null));
        SpacingItemDecoration decoration = new SpacingItemDecoration(8, 4, 16);
        decoration.setLeft(2);
        decoration.setRight(3);

        // All items get 2 left, 3 right and 8 below. The first also gets 4 on top, and the last
        // gets 8 plus 16, or 24, below.
        assertEquals(new Rect(2, 4, 3, 8), offsetsOf(decoration, list, 0));
        assertEquals(new Rect(2, 0, 3, 8), offsetsOf(decoration, list, 1));
        assertEquals(new Rect(2, 0, 3, 24), offsetsOf(decoration, list, 2));
    }

    @Test
    public void horizontalListPutsTheOffsetsAtTheStartAndEnd() {
        RecyclerView list = listOf(2, new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        SpacingItemDecoration decoration = new SpacingItemDecoration(8, 4, 16);
        decoration.setLeft(2);
        decoration.setRight(3);

        // Horizontally, the first item's left is 2 plus 4, or 6, and the last item's right is 3
        // plus 16, or 19. The 8 still goes below each item.
        assertEquals(new Rect(6, 0, 3, 8), offsetsOf(decoration, list, 0));
        assertEquals(new Rect(2, 0, 19, 8), offsetsOf(decoration, list, 1));
    }

    @Test
    public void otherLayoutManagersAreRefused() {
        RecyclerView list = listOf(1, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // A staggered grid must be refused with IllegalArgumentException rather than given
        // offsets.
        assertThrows(IllegalArgumentException.class,
                () -> offsetsOf(new SpacingItemDecoration(8, 0, 0), list, 0));
    }
}
