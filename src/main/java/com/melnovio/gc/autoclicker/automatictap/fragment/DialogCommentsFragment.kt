/*
 * Runs a five-star rating dialog that first plays a demo: it taps each star in turn, resets the
 * rating to zero and animates the fifth star. After the demo, the user's own taps drive the
 * rating. Star state lives in five Ref.BooleanRef flags and the public rating field, which are
 * handed to the per-star listeners together with the star views and the top-image ids.
 * updateRatingViews maps rating onto the submit button's state and the description text. The demo
 * coroutine and the shared TouchAnimation instance are torn down in both onDismiss and onDestroy,
 * and the dialog is made non-cancelable.
 */
package com.melnovio.gc.autoclicker.automatictap.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import anim.TouchAnimation
import com.melnovio.gc.autoclicker.automatictapx.R
import dialogs.DialogKeyListener
import app.dialogs.FirstStarListener
import app.dialogs.SecondStarListener
import app.dialogs.ThirdStarListener
import app.dialogs.FourthStarListener
import app.dialogs.FifthStarListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.CloseClickListener
import listeners.SubmitClickListener
import kotlin.jvm.internal.Ref

class DialogCommentsFragment : DialogFragment() {
    /**
     * Number of selected stars; the demo resets it to 0, and updateRatingViews only changes the
     * description for values 0 to 5.
     */
    var rating = 0
    /**
     * Holds the demo's MainScope so that it can be cancelled on dismiss or destroy; null when no
     * demo is running.
     */
    private var scope: CoroutineScope? = null

    private  var descriptionText: TextView? = null
    private var submitText: TextView? = null
    private  var noCommentsView: View? = null
    /**
     * Nullable field, so the demo and the listener setup null-check it before each use.
     */
    var starFive: ImageView? = null

    /**
     * Cleared when the demo finishes or when a simulated touch throws.
     */
    var animationEnabled = true

    private var animation: TouchAnimation?= null

    /**
     * Reuses the process-wide TouchAnimation.instance, creating it if it is absent; teardown
     * cancels and clears that shared instance, so the next dialog builds a fresh one.
     */
    init {
        if (TouchAnimation.instance == null) {
            TouchAnimation.instance = TouchAnimation()
        }
        animation = TouchAnimation.instance
    }

    /**
     * For example, rating 0 gives a disabled submit at alpha 0.3 labelled text_px with desc1;
     * rating 3 gives an enabled text_px with desc2 plus the leave-feedback line; rating 4 gives
     * text_px with desc3 plus the thanks line; rating 5 gives text_px_google with desc3 plus the
     * thanks line.
     */
    fun updateRatingViews() {
        val descriptionText1 = arrayOf(
            R.string.text_rate_desc1,
            R.string.text_rate_desc2,
            R.string.text_rate_desc3
        )
        val feedbackText = arrayOf(
            R.string.text_rate_leave_feedback,
            R.string.text_rate_thanks_feedback
        )
        val i = rating

        // Submit becomes usable only once at least one star is chosen.
        if (i > 0) {
            submitText?.isEnabled = true
            submitText?.alpha = 1f
        } else {
            submitText?.isEnabled = false
            submitText?.alpha = 0.3f
        }
        // Only a full five-star rating switches the button to the text_px_google label.
        if (i < 5) {
            submitText?.text = getString(R.string.text_px)
        } else {
            submitText?.text = getString(R.string.text_px_google)
        }
        if (i == 0) {
            descriptionText?.text = getString(descriptionText1[0])
        }
        // Ratings 1 to 3 ask for feedback, while ratings 4 and 5 show the thanks line; the three
        // ranges do not overlap.
        if (1 <= i && i < 4) {
            descriptionText?.text =
                getString(descriptionText1[1]) + "\n" + getString(feedbackText[0])
        }
        if (4 <= i && i < 6) {
            descriptionText?.text =
                getString(descriptionText1[2]) + "\n" + getString(feedbackText[1])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the fragment's current theme back, so this call only sets the STYLE_NORMAL style.
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // The transparent window lets the layout's own background define the dialog's
                // visible shape.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Back presses and outside taps cannot cancel the dialog; key events go to
        // DialogKeyListener instead.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DialogKeyListener())

        return inflater.inflate(R.layout.dialog_comments_layout, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same teardown also runs in onDismiss; nulling the fields makes whichever call comes
        // second a no-op.
        if (scope != null) {
            scope!!.cancel()
            scope = null
        }
        if (animation!= null) {
            // Cancels and clears the shared static instance, not just this fragment's reference.
            val anim = TouchAnimation.instance
            if (anim != null) {
                anim.cancel()
                TouchAnimation.instance = null
            }
            animation = null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (scope != null) {
            scope!!.cancel()
            scope = null
        }
        if (animation != null) {
            val anim = TouchAnimation.instance
            if (anim != null) {
                anim.cancel()
                TouchAnimation.instance = null
            }
            animation = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivTopImage = view.findViewById<ImageView>(R.id.ivTopImage)
        val ivStar1 = view.findViewById<ImageView>(R.id.ivStar1)
        val ivStar2 = view.findViewById<ImageView>(R.id.ivStar2)
        val ivStar3 = view.findViewById<ImageView>(R.id.ivStar3)
        val ivStar4 = view.findViewById<ImageView>(R.id.ivStar4)
        starFive = view.findViewById(R.id.ivStar5)
        noCommentsView = view.findViewById(R.id.viewNoComments)

        descriptionText = view.findViewById(R.id.tvPlDesc)
        submitText = view.findViewById(R.id.tvStarRating)
        val noCommentText = view.findViewById<TextView>(R.id.tvClose)

        // Each flag is a mutable box shared by reference with every star listener and with the
        // demo's reset step, so a change made in one place is seen by all the others.
        val isStart1 = Ref.BooleanRef()
        isStart1.element = false
        val isStart2 = Ref.BooleanRef()
        isStart2.element = false
        val isStart3 = Ref.BooleanRef()
        isStart3.element = false
        val isStart4 = Ref.BooleanRef()
        isStart4.element = false
        val isStart5 = Ref.BooleanRef()
        isStart5.element = false

        // Taps each star in turn as a demo, then clears the rating and animates the last star
        val mainScope = MainScope()
        scope = mainScope
        mainScope.launch {

            // Steps 1 to 5 tap the stars and step 6 resets them, each followed by a 150 ms delay,
            // so the fifth-star animation starts after about 900 ms.
            for (i in 1..6) {
                when (i) {
                    1 -> {
                        // The touch point is the star's x and y minus its size; for a 48×48 star
                        // at (200, 40) the event is sent at (152, -8).
                        simulateTouch(this@DialogCommentsFragment, ivStar1, ivStar1.x - ivStar1.width, ivStar1.y - ivStar1.height)
                    }
                    2 -> {
                        simulateTouch(this@DialogCommentsFragment, ivStar2, ivStar2.x - ivStar2.width, ivStar2.y - ivStar2.height)
                    }
                    3 -> {
                        simulateTouch(this@DialogCommentsFragment, ivStar3, ivStar3.x - ivStar3.width, ivStar3.y - ivStar3.height)
                    }
                    4 -> {
                        simulateTouch(this@DialogCommentsFragment, ivStar4, ivStar4.x - ivStar4.width, ivStar4.y - ivStar4.height)
                    }
                    5 -> {
                        if (starFive != null) {
                            simulateTouch(this@DialogCommentsFragment, starFive!!, starFive!!.x - starFive!!.width, starFive!!.y - starFive!!.height)
                        }
                    }
                    6 -> {
                        // Undoes the demo taps: rating goes back to 0, every flag is cleared and
                        // all five stars return to the pl_star2 image.
                        rating = 0
                        isStart1.element = false
                        isStart2.element = false
                        isStart3.element = false
                        isStart4.element = false
                        isStart5.element = false
                        ivStar1.setImageResource(R.drawable.pl_star2)
                        ivStar2.setImageResource(R.drawable.pl_star2)
                        ivStar3.setImageResource(R.drawable.pl_star2)
                        ivStar4.setImageResource(R.drawable.pl_star2)
                        starFive?.setImageResource(R.drawable.pl_star2)
                    }
                }
                delay(150)
            }
            try {
                // Recreates the shared animation if it was cleared in the meantime; any exception
                // is swallowed, so the two lines after this block still run.
                if (animation == null) {
                    if (TouchAnimation.instance == null) {
                        TouchAnimation.instance = TouchAnimation()
                    }
                    animation = TouchAnimation.instance
                }
                animation?.duration = 800
                animation?.repeatCount = 0
                animation?.interpolator = LinearInterpolator()
                starFive?.startAnimation(animation)
            } catch (e: Exception) {
            }
            animationEnabled = false
            // Once the demo ends, hides noCommentsView and clears animationEnabled.
            noCommentsView?.visibility = View.GONE
        }
        // Top images ordered from star_0 to star_5, passed to every star listener.
        val imageIds = arrayOf(
            R.drawable.icon_lib_rate_emoji_star_0,
            R.drawable.icon_lib_rate_emoji_star_1,
            R.drawable.icon_lib_rate_emoji_star_2,
            R.drawable.icon_lib_rate_emoji_star_3,
            R.drawable.icon_lib_rate_emoji_star_4,
            R.drawable.icon_lib_rate_emoji_star_5
        )
        // Each star listener gets the star views, the top image, this fragment, the five flags and
        // imageIds, but the argument order differs per listener, so check each constructor before
        // editing these calls.
        ivStar1.setOnClickListener(
            FirstStarListener(
                ivStar1,
                ivTopImage,
                ivStar2,
                ivStar3,
                ivStar4,
                this,
                isStart2,
                isStart3,
                isStart4,
                isStart5,
                isStart1,
                imageIds
            )
        )

        ivStar2.setOnClickListener(
            SecondStarListener(
                ivStar1,
                ivStar2,
                ivTopImage,
                ivStar3,
                ivStar4,
                this,
                isStart3,
                isStart4,
                isStart5,
                isStart2,
                isStart1,
                imageIds
            )
        )
        ivStar3.setOnClickListener(
            ThirdStarListener(
                ivStar1,
                ivStar2,
                ivStar3,
                ivTopImage,
                ivStar4,
                this,
                isStart1,
                isStart4,
                isStart5,
                isStart3,
                isStart2,
                imageIds
            )
        )
        ivStar4.setOnClickListener(
            FourthStarListener(
                ivStar1,
                ivStar2,
                ivStar3,
                ivStar4,
                ivTopImage,
                this,
                isStart1,
                isStart2,
                isStart5,
                isStart4,
                isStart3,
                imageIds
            )
        )
        starFive?.setOnClickListener(
            FifthStarListener(
                ivStar1,
                ivStar2,
                ivStar3,
                ivStar4,
                ivTopImage,
                this,
                isStart1,
                isStart2,
                isStart3,
                isStart5,
                isStart4,
                imageIds
            )
        )

        submitText?.setOnClickListener(SubmitClickListener(this, 3))

        // Assigning flags replaces every existing paint flag with the underline flag alone.
        noCommentText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        noCommentText.setOnClickListener(CloseClickListener(this, 7))
    }

    companion object {
        /**
         * Used as the events' metaState, meaning no modifier keys are held.
         */
        private const val DEFAULT_STATE = 0

        // Sends a synthetic down/up touch pair to the view; on failure the demo is stopped
        fun simulateTouch(dialogCommentsFragment: DialogCommentsFragment, view: ImageView, x: Float, y: Float) {
            // Both events share one downTime, and the up event is stamped 1000 ms later, so each
            // one reads as a one-second press even though both are delivered at once.
            val downTime = SystemClock.uptimeMillis()
            val eventTime = downTime
            try {
                val downEvent = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    MotionEvent.ACTION_DOWN,
                    x,
                    y,
                    DEFAULT_STATE
                )
                val upEvent = MotionEvent.obtain(
                    downTime + 1000,
                    eventTime + 1000,
                    MotionEvent.ACTION_UP,
                    x,
                    y,
                    DEFAULT_STATE
                )
                // Calling onTouchEvent directly skips dispatchTouchEvent and any OnTouchListener
                // on the view.
                view.onTouchEvent(downEvent)
                view.onTouchEvent(upEvent)

                // Recycling returns the events to MotionEvent's pool, so they must not be used
                // after this.
                downEvent.recycle()
                upEvent.recycle()
            } catch (e: Exception) {
                // A failed touch ends the demo early, leaving the same state as a normal finish.
                dialogCommentsFragment.animationEnabled = false
                dialogCommentsFragment.noCommentsView?.visibility = View.GONE
            }
        }
    }
}
