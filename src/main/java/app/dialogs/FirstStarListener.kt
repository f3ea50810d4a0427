/*
 * Toggles the rating dialog's first star on each tap and empties stars two to five, clearing their
 * flags. Unless the dialog's animation is enabled, it also sets the rating to 1 or 0 and shows the
 * matching icon from imageIds.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.jvm.internal.Ref.BooleanRef

/** Toggles the first star of the rating dialog. */
class FirstStarListener(
    val firstStar: ImageView,
    val ratingIcon: ImageView,
    val secondStar: ImageView,
    val thirdStar: ImageView,
    val fourthStar: ImageView,
    val commentsDialog: DialogCommentsFragment,
    val isStart2: BooleanRef,
    val isStart3: BooleanRef,
    val isStart4: BooleanRef,
    val isStart5: BooleanRef,
    val isStart1: BooleanRef,
    val imageIds: Array<Int>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap on star one drops any wider selection, so the flags of stars two to five are
        // cleared first.
        isStart2.element = false
        isStart3.element = false
        isStart4.element = false
        isStart5.element = false
        // isStart1 still holds the state before this tap, so false means the star is being
        // selected. For example, a rating of 0 becomes 1 with imageIds[1].
        if (!isStart1.element) {
            firstStar.setImageResource(R.drawable.pl_star)
            // With animation enabled, only the star image changes, and the rating and icon stay as
            // they were.
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[1])
                commentsDialog.rating = 1
            }
        } else {
            firstStar.setImageResource(R.drawable.pl_star2)
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[0])
                commentsDialog.rating = 0
            }
        }
        // The flag is flipped only after both branches have read its old value.
        isStart1.element = !isStart1.element
        secondStar.setImageResource(R.drawable.pl_star2)
        thirdStar.setImageResource(R.drawable.pl_star2)
        fourthStar.setImageResource(R.drawable.pl_star2)
        // starFive may be null, in which case this step is skipped.
        commentsDialog.starFive?.setImageResource(R.drawable.pl_star2)
        commentsDialog.updateRatingViews()
    }
}
