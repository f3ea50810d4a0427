/*
 * Lets the user pick the app language from a list and applies the choice when they leave. The
 * saved display name is read on construction, createView inflates and binds the toolbar and list,
 * and initViews fills the list with a phone-language entry followed by the entries from
 * LanguageUtils, ticking those whose name matches the saved one. On back, applyLanguage stores the
 * chosen name and maps it to a locale. If the locale actually changed, it closes the open
 * activities and relaunches the main tab screen; otherwise it just finishes this screen. Display
 * names, not locale tags, are what is saved and compared throughout.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LanguageRestart;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.adapter.LanguageAdapter;
import com.melnovio.gc.autoclicker.automatictap.model.LanguageModel;
import com.blankj.utilcode.util.Utils;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import databinding.ActivityLanguageChoiceBinding;
import databinding.ToolbarBinding;

import di.AppComponent;

import app.consent.LanguageUtils;

import listeners.BackNavigationListener;

import locales.LocaleConstants;
import locales.LocaleInitializer;
import locales.LocaleStore;
import locales.LocaleSwitcher;

import manager.AppManager;

public final class LanguageChoiceActivity extends AppBaseActivity<Object> {
  /**
   * Passed as the toolbar's content inset next to the navigation icon.
   */
  public static final int zero = 0;
  public ActivityLanguageChoiceBinding binding;

  public LanguageAdapter adapter;

  /**
   * Display name of the chosen language, the same string shown in the list; applyLanguage saves it
   * and matches it against the list entries and LanguageUtils names.
   */
  public String selectedLanguage;

  {
    // Runs at construction, before onCreate, so it uses the application context; with no saved
    // value the phone-language label is taken, which makes that entry the ticked one on first
    // open.
    PreferenceHelper prefs = PreferenceHelper.getInstance();
    Context context = Utils.getApp();
    String mobileLanguage = context.getResources().getString(R.string.text_mobile_language);
    selectedLanguage = prefs.getString("selectedName",
            mobileLanguage);
  }

  public static void start(Context context, String from) {
    Intent intent = new Intent(context, LanguageChoiceActivity.class);
    intent.putExtra("from", from);
    context.startActivity(intent);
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
    View view = getLayoutInflater().inflate(R.layout.activity_language_choice, null, false);
    // Holds the ID of the view being checked, so the exception names the first required view that
    // is missing: the toolbar if it is absent, otherwise the list.
    int id = R.id.inToolbar;
    View toolbarView = ViewBindings.findChildViewById(view, R.id.inToolbar);
    if (toolbarView != null) {
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
      RecyclerView rvLang = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvLang);
      if (rvLang != null) {
        LinearLayout root = (LinearLayout) view;
        binding = new ActivityLanguageChoiceBinding(root, toolbarBinding, rvLang);
        return root;
      }
      id = R.id.rvLang;
    }
    // Reached only when a required child was not found, so a layout without those IDs fails here
    // rather than leaving a null binding.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void initViews() {
    ActivityLanguageChoiceBinding viewBinding = binding;
    viewBinding.inToolbar.toolbar.setTitle(getResources().getString(R.string.text_language));
    viewBinding.inToolbar.toolbar.setContentInsetStartWithNavigation(zero);
    viewBinding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    viewBinding.inToolbar.toolbar.setNavigationOnClickListener(new BackNavigationListener(this, 0));
    RecyclerView rvLang = viewBinding.rvLang;
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    rvLang.setLayoutManager(layoutManager);
    adapter = new LanguageAdapter();
    rvLang.setAdapter(adapter);
    // The phone-language entry is inserted at index 0 so it always comes first; its name is the
    // same label applyLanguage compares against.
    ArrayList languageList = LanguageUtils.getLanguageModels();
    LanguageModel languageModel = new LanguageModel();
    languageModel.setIcon(R.drawable.icon_lang_phone);
    languageModel.setName(LanguageUtils.getMobileLanguageLabel(this));
    languageList.add(0, languageModel);
    // Marks every entry whose name equals the saved one; if none match, nothing is ticked, and
    // duplicate names would all be ticked.
    Iterator iterator = languageList.iterator();
    while (iterator.hasNext()) {
      LanguageModel it = (LanguageModel) iterator.next();
      if (Objects.equals(it.getName(), selectedLanguage)) {
        it.setSelect(true);
      }
    }
    BaseQuickAdapter adapter = this.adapter;
    // The data is set before the click listener is attached, and each step is guarded by a null
    // check on the field.
    if (adapter != null) {adapter.setNewData(languageList); }
    adapter = this.adapter;
    if (adapter != null) {adapter.setOnItemClickListener(new ItemClickListener(this)); }
  }

  public final void applyLanguage() {
    String value = selectedLanguage;
    // The name is saved before any branch runs, so it is kept even when the locale turns out to be
    // unchanged.
    PreferenceHelper.getInstance().putString("selectedName", value);
    boolean hasChanged = false;
    // The phone-language branch resets this activity's resources and the application's resources
    // to the system locale, and counts as a change only if the stored locale differed.
    if (Objects.equals(selectedLanguage, LanguageUtils.getMobileLanguageLabel(this))) {
      // Follow the system language
      LocaleInitializer.initialize(this);
      if (!LocaleStore.getLocale(this).equals(LocaleConstants.systemLocale)) {
        LocaleStore.setLocale(getResources(), LocaleConstants.systemLocale);
        LocaleList.setDefault(getResources().getConfiguration().getLocales());
        Context appContext = Utils.getApp();
        // Skipped when this activity is itself the application context, so the same resources are
        // not updated twice.
        if (this != appContext) {
          LocaleStore.setLocale(appContext.getResources(), LocaleConstants.systemLocale);
        }
        hasChanged = true;
      }
    } else if (Objects.equals(selectedLanguage, LanguageUtils.getLanguageNames().get("zh-CN"))) {
      Locale simplifiedChinese = Locale.SIMPLIFIED_CHINESE;
      hasChanged = LocaleSwitcher.setAppLanguage(this, simplifiedChinese);
    } else if (Objects.equals(selectedLanguage, LanguageUtils.getLanguageNames().get("zh-TW"))) {
      Locale traditionalChinese = Locale.TRADITIONAL_CHINESE;
      hasChanged = LocaleSwitcher.setAppLanguage(this, traditionalChinese);
    } else {
      // Look up the locale tag of the selected language in the adapter's list
      String tag = "";
      String current = selectedLanguage;
      BaseQuickAdapter adapter = this.adapter;
      List list = adapter == null ? null : adapter.getData();
      if (list != null) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          LanguageModel model = (LanguageModel) iterator.next();
          if (Objects.equals(current, model.getName())) {
            tag = model.getLocale();
            break;
          }
        }
      }
      // If no list entry matched, tag stays empty and a Locale with an empty language is passed
      // on; the boolean returned by setAppLanguage decides whether a restart follows.
      Locale locale = new Locale(tag);
      hasChanged = LocaleSwitcher.setAppLanguage(this, locale);
    }
    if (hasChanged) {
      // Restart the main screen so the new language is applied
      LanguageRestart.restarted = true;
      // All tracked activities are finished before the main tab screen is started, so it opens
      // fresh in the new language; the fade replaces the default transition.
      AppManager.getInstance().finishAll();
      MainTabActivity.Launcher.start(this);
      overridePendingTransition(R.anim.anim_fade2_in, R.anim.anim_fade2_out);
    } else {
      this.finish();
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // The default back handling runs first, and the selection is applied after it.
    applyLanguage();
  }
}
