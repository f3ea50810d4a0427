/*
 * Handles a click on the second rating star, toggling between a rating of 2 and 1. It shares its
 * BooleanRef flags with the other star listeners. Flags 3 to 5 are cleared on every click, and
 * isStart1 is set only on the drop to 1. The first star always gets pl_star and stars three to
 * five always get pl_star2, so only secondStar depends on the toggle.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.jvm.internal.Ref.BooleanRef

/** Toggles the second star of the rating dialog. */
class SecondStarListener(
    val firstStar: ImageView,
    val secondStar: ImageView,
    val ratingIcon: ImageView,
    val thirdStar: ImageView,
    val fourthStar: ImageView,
    val commentsDialog: DialogCommentsFragment,
    val isStart3: BooleanRef,
    val isStart4: BooleanRef,
    val isStart5: BooleanRef,
    val isStart2: BooleanRef,
    val isStart1: BooleanRef,
    val imageIds: Array<Int>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing the higher flags means a later click on star 3, 4 or 5 selects that star
        // instead of stepping down.
        isStart3.element = false
        isStart4.element = false
        isStart5.element = false
        firstStar.setImageResource(R.drawable.pl_star)
        // Flag false gives rating 2 with imageIds[2]. A second click gives rating 1 with
        // imageIds[1].
        if (!isStart2.element) {
            secondStar.setImageResource(R.drawable.pl_star)
            // While animationEnabled is true, only the star image and isStart2 change.
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[2])
                commentsDialog.rating = 2
                isStart1.element = false
            }
            isStart2.element = true
        } else {
            secondStar.setImageResource(R.drawable.pl_star2)
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[1])
                commentsDialog.rating = 1
                // isStart1 is left true here and is not read in this listener.
                isStart1.element = true
            }
            isStart2.element = false
        }
        // These are set after the branch, so they override nothing set above and keep stars above
        // the second in the same look whichever branch ran.
        thirdStar.setImageResource(R.drawable.pl_star2)
        fourthStar.setImageResource(R.drawable.pl_star2)
        commentsDialog.starFive?.setImageResource(R.drawable.pl_star2)
        commentsDialog.updateRatingViews()
    }
}
