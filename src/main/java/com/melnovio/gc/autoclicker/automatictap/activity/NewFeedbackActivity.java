/*
 * A feedback form that also builds a one-line device summary. createView binds the text field,
 * toolbar and submit label. initViews sets up the toolbar from the "from" extra and posts a
 * keyboard runnable. It then builds deviceInfo from the app version, device, screen, OS, locale
 * and time zone, and attaches the text watcher and submit handler. deviceInfo holds its value
 * while the screen lives and is reset to empty in onDestroy; Launcher.start is the entry point
 * that supplies the "from" extra.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ScreenSize;
import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.Locale;
import java.util.TimeZone;

import app.ui.callback.BackClickListener2;
import listeners.FeedbackTextWatcher;
import listeners.NavigationClickListener;

import menu.MenuItemClickListener;

import di.AppComponent;

import databinding.ActivityNewFeedbackBinding;
import databinding.ToolbarBinding;

public final class NewFeedbackActivity extends AppBaseActivity<Object> {
  public static final int zero = 0;
  public ActivityNewFeedbackBinding binding;

  /**
   * Set only in injectComponent.
   */
  public AppComponent appComponent;

  /**
   * A comma-separated list of tab-separated label and value pairs, in the order App, Brand, Model,
   * Screen, os, locale and GMT offset; it is empty until initViews runs and again after onDestroy.
   */
  public String deviceInfo = "";

  static {
    new Launcher();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final void injectComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final View createView() {
    View view = getLayoutInflater().inflate(R.layout.activity_new_feedback, null, false);
    // id follows the lookup in progress, so the exception names the first missing view: the text
    // field, then the toolbar, then the submit label.
    int id = R.id.editFbContent;
    EditText editFbContent = (EditText) ViewBindings.findChildViewById(view, R.id.editFbContent);
    if (editFbContent != null) {
      id = R.id.inToolbar;
      View toolbarView = ViewBindings.findChildViewById(view, R.id.inToolbar);
      if (toolbarView != null) {
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubmit);
        if (tvSubmit != null) {
          LinearLayout root = (LinearLayout) view;
          binding = new ActivityNewFeedbackBinding(root, editFbContent, toolbarBinding, tvSubmit);
          return root;
        }
        id = R.id.tvSubmit;
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void initViews() {
    ActivityNewFeedbackBinding viewBinding = binding;
    viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(zero);
    viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    String from = getIntent().getStringExtra("from");
    // A missing or empty "from" gives the general feedback title plus the history menu; any other
    // value becomes the title, and the hint switches to text_vip_feedback_desc.
    if (TextUtils.isEmpty((from == null) ? "" : from)) {
      viewBinding.inToolbar.toolbar.setTitle(getString(R.string.text_feedback));
      viewBinding.inToolbar.toolbar.inflateMenu(R.menu.menu_feedback_his);
      viewBinding.inToolbar.toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this, 2));
    } else {
      viewBinding.inToolbar.toolbar.setTitle(from);
      viewBinding.editFbContent.setHint(getString(R.string.text_vip_feedback_desc));
    }
    viewBinding.inToolbar.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_fade3_in);
    viewBinding.tvSubmit.setAnimation(anim);
    // The runnable runs 200 ms later on the field's message queue, after this method has returned.
    viewBinding.editFbContent.postDelayed(new com.lxj.xpopup.util.ShowKeyboardRunnable(this, 1), 200L);
    // Build a summary of app version, device, locale and time zone
    StringBuilder app = new StringBuilder().append("App\t");
    String str = "";
    // If the package lookup fails, the version stays empty and that entry reads just App and a
    // tab.
    try {
      str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    String appVersion = app.append(str).toString();
    String brand = new StringBuilder("Brand\t").append(Build.BRAND).toString();
    String model = new StringBuilder("Model\t").append(Build.MODEL).toString();
    String resolution = new StringBuilder("Screen\t").append(ScreenSize.width()).append('x').append(ScreenSize.height()).toString();
    String os = new StringBuilder("os\tv").append(Build.VERSION.RELEASE).toString();
    // Uses the first entry of the default locale list; if it is null, both parts append as the
    // text null, giving null_null.
    Locale defaultLocale = LocaleList.getDefault().get(0);
    String locale = new StringBuilder().append(defaultLocale != null ? defaultLocale.getLanguage() : null).append('_').append(defaultLocale != null ? defaultLocale.getCountry() : null).toString();
    // Format the raw offset as GMT+hh:mm
    int offsetMinutes = TimeZone.getDefault().getRawOffset() / 60000;
    // 45 is the character '-' for negative offsets and 43 is '+' otherwise, and the absolute value
    // is then split into hours and minutes. For example, a raw offset of 19800000 ms gives 330
    // minutes, so 5 hours and 30 minutes, printed GMT+05:30, while -18000000 ms gives GMT-05:00.
    // The raw offset leaves out daylight saving time.
    int sign = offsetMinutes < 0 ? 45 : 43;
    if (offsetMinutes < 0) {
      offsetMinutes = -offsetMinutes;
    }
    int hours = offsetMinutes / 60;
    int minutes = offsetMinutes % 60;
    // A capacity of 9 matches the fixed length of GMT+hh:mm.
    StringBuilder timezone = new StringBuilder(9);
    timezone.append("GMT");
    timezone.append((char) sign);
    String hourText = Integer.toString(hours);
    // Pads to two digits: the bound uses the text length, which does not change in the loop, so 5
    // gets one leading zero and 10 or more gets none.
    for (int i = 0; i < 2 - hourText.length(); i++) {
      timezone.append('0');
    }
    timezone.append(hourText);
    timezone.append(':');
    String minuteText = Integer.toString(minutes);
    for (int i = 0; i < 2 - minuteText.length(); i++) {
      timezone.append('0');
    }
    timezone.append(minuteText);
    deviceInfo = appVersion + ',' + brand + ',' + model + ',' + resolution + ',' + os + ',' + locale + ',' + timezone.toString();
    viewBinding.editFbContent.addTextChangedListener(new FeedbackTextWatcher(this));
    viewBinding.tvSubmit.setOnClickListener(new BackClickListener2(this, 0));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Reset when the screen is destroyed; a new instance rebuilds it in initViews.
    deviceInfo = "";
  }

  public static final class Launcher {
    /**
     * Accepts any FragmentActivity; a null or empty from gives the general feedback screen, while
     * any other value is shown as the title.
     */
    public static void start(FragmentActivity context, String from) {
      Intent intent = new Intent(context, NewFeedbackActivity.class);
      intent.putExtra("from", from);
      context.startActivity(intent);
    }
  }
}
