/*
 * Handles a click on the fourth rating star, toggling between a rating of 4 and 3. It shares its
 * BooleanRef flags with the other star listeners. Flags 1, 2 and 5 are cleared on every click, and
 * isStart3 is set only when the rating drops to 3. The first three stars always get pl_star and
 * starFive always gets pl_star2, so only fourthStar depends on the toggle.
 */
package app.dialogs

import android.view.View
import android.widget.ImageView
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment
import com.melnovio.gc.autoclicker.automatictapx.R
import kotlin.jvm.internal.Ref.BooleanRef

/** Toggles the fourth star of the rating dialog. */
class FourthStarListener(
    val firstStar: ImageView,
    val secondStar: ImageView,
    val thirdStar: ImageView,
    val fourthStar: ImageView,
    val ratingIcon: ImageView,
    val commentsDialog: DialogCommentsFragment,
    val isStart1: BooleanRef,
    val isStart2: BooleanRef,
    val isStart5: BooleanRef,
    val isStart4: BooleanRef,
    val isStart3: BooleanRef,
    val imageIds: Array<Int>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Resetting the flags of the other stars means the next click on any of them is treated as
        // a fresh selection.
        isStart1.element = false
        isStart2.element = false
        isStart5.element = false
        firstStar.setImageResource(R.drawable.pl_star)
        secondStar.setImageResource(R.drawable.pl_star)
        thirdStar.setImageResource(R.drawable.pl_star)
        // With the flag false, the rating becomes 4 and imageIds[4] is shown, and the flag becomes
        // true. The next click gives rating 3 with imageIds[3].
        if (!isStart4.element) {
            // In this listener, fourthStar receives the star drawable, and ratingIcon receives the
            // imageIds entry.
            fourthStar.setImageResource(R.drawable.pl_star)
            // While animationEnabled is true, the rating, the ratingIcon and isStart3 are left
            // untouched.
            if (!commentsDialog.animationEnabled) {
                fourthStar.setImageResource(R.drawable.pl_star)
                ratingIcon.setImageResource(imageIds[4])
                commentsDialog.rating = 4
                // Clearing isStart3 makes a later third-star click select 3 rather than step down
                // to 2.
                isStart3.element = false
            }
            isStart4.element = true
        } else {
            fourthStar.setImageResource(R.drawable.pl_star2)
            if (!commentsDialog.animationEnabled) {
                ratingIcon.setImageResource(imageIds[3])
                commentsDialog.rating = 3
                // Setting isStart3 makes a following third-star click take ThirdStarListener's
                // downgrade branch.
                isStart3.element = true
            }
            isStart4.element = false
        }
        // starFive is nullable on the dialog, so this line does nothing when it is null.
        commentsDialog.starFive?.setImageResource(R.drawable.pl_star2)
        commentsDialog.updateRatingViews()
    }
}
