/*
 * Shows a bottom sheet that confirms the app picked in the hosting SelectAppActivity, filling in
 * that activity's icon and name and offering a direct-start button. The steps run in lifecycle
 * order. onCreate applies the bottom-sheet theme, onCreateView clears the window background before
 * inflating, onStart opens the sheet fully, and onViewCreated binds the views and click handlers.
 * The host must be a SelectAppActivity, because the activity is cast to it without a check.
 * Callers assign onDirectStartClick before showing the sheet, and it runs only after the sheet has
 * been dismissed.
 */
package com.melnovio.gc.autoclicker.automatictap.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView
import com.melnovio.gc.autoclicker.automatictap.activity.MultiActionClickListener
import com.melnovio.gc.autoclicker.automatictap.activity.SelectAppActivity
import com.melnovio.gc.autoclicker.automatictapx.R
import app.ui2.ViewListeners

class BSDialogSelectAppFragment : BottomSheetDialogFragment() {
    /**
     * Invoked with the tapped direct-start view after dismiss(); if it is left null, the button
     * only closes the sheet.
     */
    var onDirectStartClick: ((View) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog = dialog
        if (dialog != null) {
            // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog as its
            // dialog.
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.setDismissWithAnimation(false)
            val window = bottomSheetDialog.window
            if (window != null) {
                // A transparent window background means only the inflated layout's own background
                // is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        val view = inflater.inflate(R.layout.dialog_confirm_select_app_layout, container, false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val d = dialog.window
            if (d != null) {
                // This lookup is done in onStart, once the dialog's content is attached;
                // STATE_EXPANDED opens the sheet at full height instead of its peek height.
                val bottomSheet = d.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appIcon = view.findViewById<RoundedImageView>(R.id.appIcon)
        val appName = view.findViewById<TextView>(R.id.appName)

        val dra = (getActivity() as SelectAppActivity).placeholderIcon
        // With no placeholder icon, the image from the layout stays.
        if (dra != null) {
            appIcon.setImageDrawable(dra)
        }
        val appname = (getActivity() as SelectAppActivity).fromSource.toString()
        // An empty string leaves the layout's default name text unchanged.
        if (!TextUtils.isEmpty(appname)) {
            appName.text = appname
        }

        view.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener(
                MultiActionClickListener(this, 7))

        ViewListeners.setDelayedClickListener(view.findViewById<TextView>(R.id.tvDirectStart)){
            // The sheet is dismissed before the callback runs, so the callback does not find the
            // sheet still on screen.
            dismiss()
            onDirectStartClick?.invoke(it)
        }
    }
}
