/*
 * Home screen variant whose layout holds single and multi buttons, their instruction and setting
 * buttons, a remove-ads button and a switch icon. createView checks that all eight required
 * children exist but keeps only four of them in the binding. initViews makes the status bar
 * translucent and transparent, then attaches the click handlers. Back never finishes this screen:
 * the key press is consumed in onKeyDown, and onBackPressed sends the whole task to the background
 * instead.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.gc.arch.base.BaseActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.StatusBarUtils;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.ClickListener;
import listeners.NoOpClickListener;

import databinding.ActivityMinimaListMainTabBinding;

import di.AppComponent;

public final class MinimaListMainTabActivity extends BaseActivity<Object> {
  public static final int zero = 0;
  public ActivityMinimaListMainTabBinding binding;

  @Override
  public final boolean onKeyDown(int keycode, KeyEvent event) {
    // Swallow the back key, tracked so that its release reaches onBackPressed
    if (keycode == KeyEvent.KEYCODE_BACK) {event.startTracking(); return true;}
    return super.onKeyDown(keycode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final void injectComponent(AppComponent appComponent) {
  }

  @Override
  public final View createView() {
    View view = getLayoutInflater().inflate(R.layout.activity_minima_list_main_tab, null, false);
    // Each check first moves id to the view about to be looked up, so when the chain stops, the
    // exception names exactly the first missing view; the instruction and setting buttons are only
    // verified, not bound.
    int id = R.id.btnMulti;
    AppCompatButton btnMulti = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnMulti);
    if (btnMulti != null) {
      id = R.id.btnMultiInstructions;
      if ((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnMultiInstructions) != null) {
        id = R.id.btnMultiSetting;
        if ((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnMultiSetting) != null) {
          id = R.id.btnSingle;
          AppCompatButton btnSingle = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnSingle);
          if (btnSingle != null) {
            id = R.id.btnSingleInstructions;
            if ((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnSingleInstructions) != null) {
              id = R.id.btnSingleSetting;
              if ((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btnSingleSetting) != null) {
                id = R.id.ivRemoveAds;
                AppCompatButton ivRemoveAds = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ivRemoveAds);
                if (ivRemoveAds != null) {
                  id = R.id.ivSwitch;
                  ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSwitch);
                  if (ivSwitch != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ActivityMinimaListMainTabBinding(root, btnMulti, btnSingle, ivRemoveAds, ivSwitch);
                    return root;
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void initViews() {
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.transparent));
    ActivityMinimaListMainTabBinding viewBinding = binding;
    viewBinding.ivSwitch.setOnClickListener(new MultiActionClickListener(this, 1));
    // btnSingle and ivRemoveAds each get their own NoOpClickListener instance, while ivSwitch gets
    // a handler that holds this activity and btnMulti gets a ClickListener.
    viewBinding.btnSingle.setOnClickListener(new NoOpClickListener());
    viewBinding.btnMulti.setOnClickListener(new ClickListener(0));
    viewBinding.ivRemoveAds.setOnClickListener(new NoOpClickListener());
  }

  @Override
  public final void onBackPressed() {
    // Passing true moves the task back even when this activity is not its root; super is not
    // called, so the default finish never happens.
    moveTaskToBack(true);
  }
}
