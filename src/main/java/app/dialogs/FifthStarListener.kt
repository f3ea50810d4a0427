/*
 * Handles a click on the fifth rating star by flipping a toggle flag, which picks a rating of 5 or
 * 4. The BooleanRef flags are shared with the other star listeners. This listener clears flags 1
 * to 3, and it sets isStart4 itself when the rating drops to 4. The chosen value goes into
 * DialogCommentsFragment.rating, and the dialog then redraws through updateRatingViews.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.jvm.internal.Ref.BooleanRef

/** Toggles the fifth star of the rating dialog. */
class FifthStarListener(
    val firstStar: ImageView,
    val secondStar: ImageView,
    val thirdStar: ImageView,
    val fourthStar: ImageView,
    val ratingIcon: ImageView,
    val commentsDialog: DialogCommentsFragment,
    val isStart1: BooleanRef,
    val isStart2: BooleanRef,
    val isStart3: BooleanRef,
    val isStart5: BooleanRef,
    val isStart4: BooleanRef,
    val imageIds: Array<Int>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing these flags makes a later click on star 1, 2 or 3 start again from its
        // not-selected branch.
        isStart1.element = false
        isStart2.element = false
        isStart3.element = false
        // The first four stars get pl_star in both branches, so only starFive differs between
        // them.
        firstStar.setImageResource(R.drawable.pl_star)
        secondStar.setImageResource(R.drawable.pl_star)
        thirdStar.setImageResource(R.drawable.pl_star)
        fourthStar.setImageResource(R.drawable.pl_star)
        // First click (flag false) gives rating 5 with imageIds[5]. The next click gives rating 4
        // with imageIds[4].
        if (!isStart5.element) {
            commentsDialog.starFive?.setImageResource(R.drawable.pl_star)
            // While animationEnabled is true, only the star image and isStart5 change, and rating
            // and ratingIcon keep their old values.
            if (!commentsDialog.animationEnabled) {
                // imageIds needs at least six entries, because index 5 is read.
                ratingIcon.setImageResource(imageIds[5])
                commentsDialog.rating = 5
                isStart4.element = false
            }
            isStart5.element = true
        } else {
            commentsDialog.starFive?.setImageResource(R.drawable.pl_star2)
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[4])
                commentsDialog.rating = 4
                // Setting isStart4 means a following fourth-star click takes FourthStarListener's
                // downgrade branch.
                isStart4.element = true
            }
            isStart5.element = false
        }
        // This runs last, so the dialog reads the rating assigned above.
        commentsDialog.updateRatingViews()
    }
}
