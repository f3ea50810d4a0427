/*
 * Handles a click on the third rating star, toggling between a rating of 3 and 2. It shares its
 * BooleanRef flags with the other star listeners. Flags 1, 4 and 5 are cleared on every click, and
 * isStart2 is set only on the drop to 2. The first two stars always get pl_star and stars four and
 * five always get pl_star2, so only thirdStar depends on the toggle.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.jvm.internal.Ref.BooleanRef

/** Toggles the third star of the rating dialog. */
class ThirdStarListener(
    val firstStar: ImageView,
    val secondStar: ImageView,
    val thirdStar: ImageView,
    val ratingIcon: ImageView,
    val fourthStar: ImageView,
    val commentsDialog: DialogCommentsFragment,
    val isStart1: BooleanRef,
    val isStart4: BooleanRef,
    val isStart5: BooleanRef,
    val isStart3: BooleanRef,
    val isStart2: BooleanRef,
    val imageIds: Array<Int>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing the other flags means a later click on those stars starts as a fresh selection.
        isStart1.element = false
        isStart4.element = false
        isStart5.element = false
        firstStar.setImageResource(R.drawable.pl_star)
        secondStar.setImageResource(R.drawable.pl_star)
        // Flag false gives rating 3 with imageIds[3]. A second click gives rating 2 with
        // imageIds[2].
        if (!isStart3.element) {
            thirdStar.setImageResource(R.drawable.pl_star)
            // While animationEnabled is true, only the star image and isStart3 change, and the
            // rating stays as it was.
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[3])
                commentsDialog.rating = 3
                isStart2.element = false
            }
            isStart3.element = true
        } else {
            thirdStar.setImageResource(R.drawable.pl_star2)
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[2])
                commentsDialog.rating = 2
                // Setting isStart2 makes a following second-star click take SecondStarListener's
                // drop to 1.
                isStart2.element = true
            }
            isStart3.element = false
        }
        fourthStar.setImageResource(R.drawable.pl_star2)
        commentsDialog.starFive?.setImageResource(R.drawable.pl_star2)
        // This runs after every view and flag change, so the dialog redraws from the final rating.
        commentsDialog.updateRatingViews()
    }
}
