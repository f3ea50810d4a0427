/*
 * Handles clicks for many screens with one listener class. The int code fixed at construction
 * picks a branch in onClick, and each branch casts the stored target to the one type it expects,
 * so a code paired with a target of another type throws ClassCastException on click. Branches
 * mostly change fields and views owned by that target, such as expand flags, tab views and the
 * service's overlay views, and several then log an analytics event. Codes 0 to 9 have their own
 * branches, and every other code dismisses a HomeSwitchModeBottomPopup; code 8 also reuses the
 * static select-mode popup held in PopupHolder across clicks.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.AnalyticsEvents;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.melnovio.gc.autoclicker.automatictap.dialog.ModeSwitchDialog;
import com.melnovio.gc.autoclicker.automatictap.fragment.BSDialogSelectAppFragment;
import com.melnovio.gc.autoclicker.automatictap.mainFragment.ConfigManagerFragment;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.HomeSwitchModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;
import databinding.ActivityCommonBinding;
import app.dialogs.ConfirmDialog;
import kotlin.Pair;
import modeselect.PopupDialogBuilder;
import com.lxj.xpopup.core.PopupInfo;
import app.consent.PopupHolder;
import app.consent.SelectModeDismissListener;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; it never changes after construction, so one instance always
     * runs the same branch.
     */
    public final int action;
    /**
     * Untyped receiver of the action; its real type must match the branch chosen by action,
     * because each branch casts it without a check.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                CommonProblemActivity activity = (CommonProblemActivity) this.target;
                ActivityCommonBinding binding;
                // Toggles the first answer. A collapsed answer is GONE, so it
                // takes no layout space. The arrow and the flag change together so the next click
                // reverses the state.
                if (!activity.isAnswerOneExpanded) {
                    binding = activity.viewBinding;
                    binding.answerOneLayout.setVisibility(View.VISIBLE);
                    binding = activity.viewBinding;
                    binding.arrowOneImage.setImageResource(R.drawable.icon_sjt);
                    activity.isAnswerOneExpanded = true;
                } else {
                    binding = activity.viewBinding;
                    binding.answerOneLayout.setVisibility(View.GONE);
                    binding = activity.viewBinding;
                    binding.arrowOneImage.setImageResource(R.drawable.icon_xjt);
                    activity.isAnswerOneExpanded = false;
                }
                break;
            }
            case 1: {
                MinimaListMainTabActivity activity = (MinimaListMainTabActivity) this.target;
                // Opens AppVersionSwitchActivity from the main tab screen, passing 0 under the
                // "ext_from" key.
                Integer from = 0;
                Intent intent = new Intent(activity, AppVersionSwitchActivity.class);
                intent.putExtra("ext_from", from);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                PermissionsActivity activity = (PermissionsActivity) this.target;
                // The result of the accessibility check is not used here; isSettingsOpened is set
                // to true whatever it returns, and the click is logged.
                SPManager.checkAccessibilityEnabled(activity);
                activity.isSettingsOpened = true;
                AnalyticsEvents.log("click_acc_settings");
                break;
            }
            case 3: {
                SubscribeComparePricesActivity activity = (SubscribeComparePricesActivity) this.target;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The confirm action is built on every click but is attached only when a new
                // dialog is shown; if a dialog with that tag already exists, nothing is shown and
                // nothing is logged.
                RestoreClickAction onConfirm = new RestoreClickAction(activity);
                // Only one restore dialog at a time
                if (fragmentManager.findFragmentByTag("dialog_base_confirm") == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.onConfirm = onConfirm;
                    confirmDialog.show(fragmentManager, "dialog_base_confirm");
                    AnalyticsEvents.log("show_subs_restore_dialog");
                }
                break;
            }
            case 4: {
                // Back button: finishes the user screen and logs the same user_back event that the
                // tutorial branch logs.
                UserActivity activity = (UserActivity) this.target;
                activity.finish();
                AnalyticsEvents.log("user_back");
                break;
            }
            case 5: {
                WatchTutorialActivity activity = (WatchTutorialActivity) this.target;
                activity.finish();
                AnalyticsEvents.log("user_back");
                break;
            }
            case 6: {
                // Switches the dialog to the config tab. The selected tab gets 16sp bold font3
                // text and a visible indicator. The other tab gets 15sp plain font5 text and an
                // INVISIBLE indicator, so it keeps its space and the tab row does not shift.
                // Each view is null-checked, so any missing view is skipped.
                ModeSwitchDialog dialog = (ModeSwitchDialog) this.target;
                View modeLayout = dialog.modeLayout;
                if (modeLayout != null) {
                    modeLayout.setVisibility(View.GONE);
                }
                View configLayout = dialog.configLayout;
                if (configLayout != null) {
                    configLayout.setVisibility(View.VISIBLE);
                }
                TextView configTabText = dialog.configTabText;
                if (configTabText != null) {
                    configTabText.setTextSize(16.0F);
                }
                configTabText = dialog.configTabText;
                if (configTabText != null) {
                    configTabText.setTextColor(dialog.getContext().getResources().getColor(R.color.font3));
                }
                configTabText = dialog.configTabText;
                Paint selectedPaint = configTabText != null ? configTabText.getPaint() : null;
                if (selectedPaint != null) {
                    selectedPaint.setFakeBoldText(true);
                }
                View configTabIndicator = dialog.configTabIndicator;
                if (configTabIndicator != null) {
                    configTabIndicator.setVisibility(View.VISIBLE);
                }
                TextView modeTabText = dialog.modeTabText;
                if (modeTabText != null) {
                    modeTabText.setTextSize(15.0F);
                }
                modeTabText = dialog.modeTabText;
                if (modeTabText != null) {
                    modeTabText.setTextColor(dialog.getContext().getResources().getColor(R.color.font5));
                }
                modeTabText = dialog.modeTabText;
                Paint unselectedPaint = modeTabText != null ? modeTabText.getPaint() : null;
                if (unselectedPaint != null) {
                    unselectedPaint.setFakeBoldText(false);
                }
                View modeTabIndicator = dialog.modeTabIndicator;
                if (modeTabIndicator != null) {
                    modeTabIndicator.setVisibility(View.INVISIBLE);
                }
                // The bottom areas follow the tabs: the config one is shown and the mode one is
                // GONE, matching the two content layouts switched above.
                View configBottomView = dialog.configBottomView;
                if (configBottomView != null) {
                    configBottomView.setVisibility(View.VISIBLE);
                }
                View modeBottomView = dialog.modeBottomView;
                if (modeBottomView != null) {
                    modeBottomView.setVisibility(View.GONE);
                }
                AnalyticsEvents.log("click_dialog_switch_config");
                break;
            }
            case 7: {
                BSDialogSelectAppFragment fragment = (BSDialogSelectAppFragment) this.target;
                // Closes the select-app bottom sheet; no event is logged for this branch.
                fragment.dismiss();
                break;
            }
            case 8: {
                ConfigManagerFragment fragment = (ConfigManagerFragment) this.target;
                // getContext() is null once the fragment is detached, and in that case the click
                // does nothing.
                Context context = fragment.getContext();
                if (context != null) {
                    // Nothing happens unless the accessibility check returns true; while a config
                    // is being edited, the user only gets a short toast and no popup opens.
                    if (SPManager.checkAccessibilityEnabled(context)) {
                        if (UserManagers.isConfigEditing()) {
                            Toast.makeText(context, fragment.getString(R.string.text_config_editing_desc), Toast.LENGTH_SHORT).show();
                        } else {
                            // Clears the scheduled-tasks floating flag before the mode popup is
                            // opened or reused.
                            PreferenceHelper.getInstance().putBoolean("isShowScheduledTasksFloating", false);
                            PopupDialogBuilder builder = new PopupDialogBuilder(context);
                            // The mode popup is created once and reused while it shows; one
                            // left from a screen since recreated is replaced.
                            if (PopupHolder.selectModePopup == null || PopupHolder.selectModePopup.getContext() != context) {
                                PopupHolder.selectModePopup = new SelectModeBottomPopup(context);
                                PopupInfo config = new PopupInfo();
                                // A new popup can't be dismissed by touching outside it and dims
                                // the screen behind it with the given shadow color. show() is
                                // called only for a newly created popup, so a reused one is not
                                // shown again here.
                                config.isDismissOnTouchOutside = Boolean.FALSE;
                                config.shadowBgColor = context.getResources().getColor(R.color.color_4D000000);
                                BasePopupView newPopup = PopupHolder.selectModePopup;
                                newPopup.popupInfo = config;
                                newPopup.show();
                            }
                            SelectModeBottomPopup selectPopup = PopupHolder.selectModePopup;
                            // The back listener is replaced on every click with one wrapping this
                            // click's builder, whether the popup was new or reused.
                            if (selectPopup != null) {
                                selectPopup.setOnBackListener(new SelectModeDismissListener(builder));
                            }
                        }
                    }
                }
                break;
            }
            case 9:
                AutoClickAccessibilityService autoClickAccessibilityService = (AutoClickAccessibilityService)this.target;
                // Example: with 3 pairs and 2 extra views, the pairs at indices 1 and 2 and both
                // extra views switch, while pair 0 keeps its state.
                int pairCount = autoClickAccessibilityService.viewPairs.size();
                int extraCount = autoClickAccessibilityService.extraViews.size();
                if (pairCount >= 0 || extraCount >= 0) {
                    // The first pair always stays visible
                    if (autoClickAccessibilityService.isViewsHidden) {
						if (pairCount > 0) {
							int pairIndex = 1;
							while (pairIndex < pairCount) {
								((View) ((Pair) autoClickAccessibilityService.viewPairs.get(pairIndex)).getFirst()).setVisibility(View.VISIBLE);
								// The second view of a pair may be null, so only the first one is
								// changed without a check.
								View view = (View) ((Pair) autoClickAccessibilityService.viewPairs.get(pairIndex)).getSecond();
								if (view != null) {
									view.setVisibility(View.VISIBLE);
								}
								pairIndex++;
							}
						}
						if (extraCount > 0) {
							int extraIndex = 0;
							while (extraIndex < extraCount) {
								autoClickAccessibilityService.extraViews.get(extraIndex).setVisibility(View.VISIBLE);
								++extraIndex;
							}
						}
						// The flag and the icon are updated after the views, so the next click
						// takes the opposite branch.
						autoClickAccessibilityService.isViewsHidden = false;
						ImageView imageView = autoClickAccessibilityService.toggleViewsIcon;
						if (imageView != null) {
							imageView.setImageResource(R.drawable.icon_menu_xianshi);
						}
					}
                    else
					{
						if (pairCount > 0) {
							int pairIndex = 1;
							while (pairIndex < pairCount) {
								((View) ((Pair) autoClickAccessibilityService.viewPairs.get(pairIndex)).getFirst()).setVisibility(View.GONE);
								View view = (View) ((Pair) autoClickAccessibilityService.viewPairs.get(pairIndex)).getSecond();
								if (view != null) {
									view.setVisibility(View.GONE);
								}
								pairIndex++;
							}
						}
						if (extraCount > 0) {
							int extraIndex = 0;
							while (extraIndex < extraCount) {
								autoClickAccessibilityService.extraViews.get(extraIndex).setVisibility(View.GONE);
								++extraIndex;
							}
						}
						autoClickAccessibilityService.isViewsHidden = true;
						ImageView imageView = autoClickAccessibilityService.toggleViewsIcon;
						if (imageView != null) {
							imageView.setImageResource(R.drawable.icon_menu_yincang);
						}
					}
				}
                // Logged on every click of this branch, whichever way the views were toggled.
                AnalyticsEvents.log("click_service_dialog_show_hidden_view");
                break;
            default: {
                // Any action value outside 0 to 9 lands here, so the target must then be a
                // HomeSwitchModeBottomPopup.
                BottomPopupView popup = (HomeSwitchModeBottomPopup) this.target;
                popup.dismiss();
            }
        }
    }
}
