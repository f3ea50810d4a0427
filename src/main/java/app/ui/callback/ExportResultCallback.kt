/*
 * Finishes the config export that ConfigManagerFragment starts with a document picker. It clears
 * the exporting flag, writes fragment.exportConfig into the chosen document and shows a success or
 * failure toast.
 */
package app.ui.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager
import com.melnovio.gc.autoclicker.automatictapx.R

/**
 * Result of the export document picker: the config copy is written to the picked document as JSON.
 */
class ExportResultCallback(private val fragment: ConfigManagerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The flag is cleared before any check, so it goes back to false even when the picker was
        // cancelled or the write fails.
        SPManager.setExporting(false)
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        try {
            // use closes the writer even if the write throws. A null stream fails the !! check and
            // lands in the catch as a failed export.
            fragment.requireContext().contentResolver.openOutputStream(uri)!!.bufferedWriter().use {
                it.write(Gson().toJson(fragment.exportConfig))
            }
            ToastUtils.showShort(fragment.getString(R.string.text_export_success))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong(fragment.getString(R.string.text_export_fail))
        }
    }
}
