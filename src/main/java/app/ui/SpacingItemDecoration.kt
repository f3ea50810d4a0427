/*
 * Adds spacing around RecyclerView items along the layout direction, with extra offset before the
 * first item and after the last.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration constructor(
        var spacing: Int,
        var firstOffset: Int,
        var lastOffset: Int
) : RecyclerView.ItemDecoration() {

    /**
     * These insets are not constructor parameters and start at 0. Callers set them afterwards, and
     * every item gets them.
     */
    var left: Int = 0
    var top: Int = 0
    var right: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is LinearLayoutManager) {
            val totalCount = parent.adapter
            val itemPosition = parent.getChildLayoutPosition(view)

            if ((parent.layoutManager as LinearLayoutManager).orientation
                    == LinearLayoutManager.VERTICAL
            ) {
                outRect.left = left
                outRect.right = right
                // Example: with top 4 and firstOffset 16, item 0 gets a top of 20 and every other
                // item gets 4.
                outRect.top = top + if (itemPosition == 0) firstOffset else 0
                // The last item gets lastOffset added to spacing. With no adapter, only spacing is
                // used.
                outRect.bottom = spacing + (totalCount?.let {
                    if (it.itemCount - 1 == itemPosition) lastOffset else 0
                } ?: 0)

            } else {
                outRect.top = top
                outRect.bottom = spacing

                // In horizontal layouts the first/last offsets move to the left and right edges,
                // and spacing goes to the bottom.
                outRect.left = left + if (itemPosition == 0) firstOffset else 0
                outRect.right = (totalCount?.let {
                    if (it.itemCount - 1 == itemPosition) lastOffset + right else right
                } ?: right)
            }
        } else {
            // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, pass the
            // check above.
            throw IllegalArgumentException("layoutManager must LinearLayoutManager")
        }
    }
}
