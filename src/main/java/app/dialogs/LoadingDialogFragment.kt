package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A spinner dialog; the argument "enable_cancel" says whether back or an outside tap closes it.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = arguments?.getBoolean("enable_cancel", true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ProgressBar(inflater.context)
    }

    companion object {
        /**
         * Shows a new loading dialog under tag, replacing one already shown there.
         */
        @JvmStatic
        fun show(fm: FragmentManager, tag: String, enableCancel: Boolean) {
            val ft = fm.beginTransaction()
            fm.findFragmentByTag(tag)?.let { ft.remove(it) }
            val fragment = LoadingDialogFragment()
            fragment.arguments = Bundle().apply { putBoolean("enable_cancel", enableCancel) }
            fragment.show(ft, tag)
        }

        /**
         * Dismisses the loading dialog shown under tag; does nothing when none is.
         */
        @JvmStatic
        fun dismiss(fm: FragmentManager, tag: String) {
            (fm.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
        }
    }
}
