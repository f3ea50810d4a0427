/*
 * A settings dialog built on the accessibility service's context and raised as an accessibility
 * overlay window, so it shows over other apps without an Activity. onStart fills the fields from
 * service.currentConfig each time the dialog is shown. Save parses the fields into
 * listener.onSave. Close dismisses and then calls listener.onClose, and Cancel only dismisses.
 */
package com.melnovio.gc.autoclicker.automatictap.dialog

import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService
import com.melnovio.gc.autoclicker.automatictap.utils.ClickNotifier
import com.melnovio.gc.autoclicker.automatictapx.R
import overlay.ServiceOverlay

/**
 * Settings of the running config, shown over other apps from the service: name, interval, stop
 * condition and anti-detection; save, cancel, or stop and close. Opening it stops the clicking.
 */
class ServiceDialog(private val service: AutoClickAccessibilityService) :
    Dialog(service, android.R.style.Theme_DeviceDefault_Light_Dialog) {

    companion object {
        @JvmField
        var instance: ServiceDialog? = null
    }

    @JvmField
    var listener: ServiceOverlay? = null

    private val etName: EditText
    private val etInterval: EditText
    private val cbStopAfterCycles: CheckBox
    private val etCycles: EditText
    private val cbAntiDetection: CheckBox

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_service_layout)
        // TYPE_ACCESSIBILITY_OVERLAY windows can only be added from an accessibility service's
        // context, which is why the service is the dialog's context.
        window?.setType(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY)
        etName = findViewById(R.id.etName)
        etInterval = findViewById(R.id.etInterval)
        cbStopAfterCycles = findViewById(R.id.cbStopAfterCycles)
        etCycles = findViewById(R.id.etCycles)
        cbAntiDetection = findViewById(R.id.cbAntiDetection)
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // Worked parsing: an interval of "250" gives 250L, while "" or "abc" gives 0L. Cycles
            // of "3" gives 3 and "" gives 1. The cycle count is sent even when its checkbox is
            // off.
            listener?.onSave(
                etName.text.toString(),
                etInterval.text.toString().toLongOrNull() ?: 0L,
                cbStopAfterCycles.isChecked,
                etCycles.text.toString().toIntOrNull() ?: 1,
                cbAntiDetection.isChecked
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            // Close dismisses first and then notifies, the reverse of Save, where onSave sees the
            // values before the dialog closes.
            dismiss()
            listener?.onClose()
        }
    }

    override fun onStart() {
        super.onStart()
        ClickNotifier.notifyListener()
        // With no current config, the fields keep what they held from the last showing, or from
        // the layout.
        val config = service.currentConfig ?: return
        etName.setText(config.name ?: "")
        // A non-positive interval shows as 100, so 0 reads "100" and 250 stays "250".
        etInterval.setText((if (config.timeValue > 0) config.timeValue else 100L).toString())
        cbStopAfterCycles.isChecked = config.stopConditionChecked == AutoClickAccessibilityService.STOP_AFTER_CYCLES
        // Cycle counts below 1 show as 1, so 0 or -5 reads "1".
        etCycles.setText(maxOf(1, config.numberOfCycles).toString())
        cbAntiDetection.isChecked = config.antiDetection
    }
}
