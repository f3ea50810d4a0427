/*
 * Displays a single image full screen. initData passes the path from the intent extra
 * VHpIKqJvMLJ.VMQl to Glide as a bitmap load into a PhotoBitmapTarget built on this activity. The
 * back icon and the hardware back key both close with the same fade animation.
 * dismissLoadingDialog closes a dialog fragment tagged dialog_loading when one is present.
 */
package com.melnovio.gc.autoclicker.automatictap.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity
import com.melnovio.gc.autoclicker.automatictapx.R
import databinding.ActivityPhotoViewBinding
import di.AppComponent
import imageload.PhotoBitmapTarget
import app.ui2.ViewListeners
import m5.tG.VHpIKqJvMLJ

class PhotoViewActivity : AppBaseActivity<Any>() {

    lateinit var viewBinding: ActivityPhotoViewBinding

    override fun inject(appComponent: AppComponent) {
    }

    override fun createView(): View {
        viewBinding = ActivityPhotoViewBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initData() {
        // A missing extra becomes an empty string rather than null before it reaches Glide.
        val imageFile = intent.getStringExtra(VHpIKqJvMLJ.VMQl) ?: ""
        Glide.with(viewBinding.pvImage).asBitmap()
            .load(imageFile)
            .into(PhotoBitmapTarget(this))
        ViewListeners.setDelayedClickListener(viewBinding.ivBack) {
            finish()
            // Calling overridePendingTransition right after finish applies the fade pair to this
            // exit instead of the default animation.
            overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out)

            // Returning true consumes the key so the default back handling does not also run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun dismissLoadingDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("dialog_loading")
        // Only a DialogFragment is dismissed. No fragment under the tag, or a fragment of another
        // type, makes this a no-op.
        val dialog = if (fragment is DialogFragment) fragment else null
        dialog?.dismiss()
    }
}
