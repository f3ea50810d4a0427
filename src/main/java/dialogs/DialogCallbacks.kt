package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * The dialog asked before a config starts: game mode or a plain start.
 */
object DialogCallbacks {
    /** The dialog made by the last showConfigStartPreDialog call. */
    @JvmField
    var dialog: Dialog? = null

    /** Builds the start dialog for the listener (null when the activity is finishing); show() shows it. */
    @JvmStatic
    fun showConfigStartPreDialog(context: Context, listener: ActionListener): Dialog? {
        if (context is Activity && context.isFinishing) {
            return null
        }
        val created = Dialog(context)
        created.requestWindowFeature(Window.FEATURE_NO_TITLE)
        created.setContentView(R.layout.dialog_config_start_pre_layout)
        created.window?.setBackgroundDrawableResource(android.R.color.transparent)
        created.findViewById<TextView>(R.id.tvGameMode).setOnClickListener {
            created.dismiss()
            listener.onItemClick()
        }
        created.findViewById<TextView>(R.id.tvStart).setOnClickListener {
            created.dismiss()
            listener.onStartClick()
        }
        created.findViewById<TextView>(R.id.tvCancel).setOnClickListener { created.dismiss() }
        dialog = created
        return created
    }

    /** The two choices of a config: game mode (onItemClick) or start. */
    interface ActionListener {
        fun onItemClick()

        fun onStartClick()
    }
}
