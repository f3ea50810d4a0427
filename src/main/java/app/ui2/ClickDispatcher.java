/*
 * Routes a click to one of several screen actions chosen by kind, with owner being the activity,
 * dialog or popup that the chosen branch casts and works on. The kind given at construction must
 * match the owner's class, since each branch casts owner and a mismatch throws ClassCastException
 * on the first click. Actions range from starting activities and launching a subscription purchase
 * to saving a chosen time or per-app settings and closing popups. Several branches read state the
 * owner holds, such as its viewBinding, flags and callbacks, and change it in place.
 */
package app.ui2;

import selector.HelpDialog;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;

import app.dialogs.ProgrammeSelectDialog;

import app.navigation.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.AnalyticsEvents;
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.CommonProblemActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.FirstAgreementActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.PermissionsActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubLimitDiscountsActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.WatchTutorialActivity;
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.AppAutoOpenModel;
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback;
import com.melnovio.gc.autoclicker.automatictap.model.TimeSelectorModel;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.AgreementCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.HomeSwitchModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.WatchVideoCenterPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;


import databinding.ActivityCommonBinding;
import databinding.ActivityWatchTutorialBinding;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener class can serve many buttons, each instance carrying
     * its own kind and owner.
     */
    public final int kind;
    /**
     * Typed Object because each kind casts it to a different class.
     */
    public final Object owner;

    public ClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Kind 0 starts SubLimitDiscountsActivity from the main tabs, passing 3 as the
                // "from" extra.
                MainTabActivity context = (MainTabActivity) owner;
                int startFromId = MainTabActivity.START_FROM_ID;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Integer from = 3;
                Intent intent = new Intent(context, SubLimitDiscountsActivity.class);
                intent.putExtra("from", from);
                context.startActivity(intent);
                return;
            }
            case 1: {
                // Kind 1 expands or collapses the answer on the common-problem screen and swaps
                // the arrow icon to match.
                CommonProblemActivity commonProblemActivity = (CommonProblemActivity) owner;
                Intrinsics.checkNotNullParameter(commonProblemActivity, "this$0");
                // Toggles the answer panel. isExpanded is
                // flipped after the views change so the next click does the opposite. An unset
                // viewBinding throws.
                if (commonProblemActivity.isExpanded) {
                    ActivityCommonBinding activityCommonBinding = commonProblemActivity.viewBinding;
                    if (activityCommonBinding == null) {
                        Intrinsics.throwUninitializedProperty("viewBinding");
                        throw null;
                    }
                    activityCommonBinding.answerView.setVisibility(View.GONE);

                    ActivityCommonBinding activityCommonBinding2 = commonProblemActivity.viewBinding;
                    if (activityCommonBinding2 == null) {
                        Intrinsics.throwUninitializedProperty("viewBinding");
                        throw null;
                    }
                    activityCommonBinding2.arrowImage.setImageResource(R.drawable.icon_xjt);

                    commonProblemActivity.isExpanded = false;
                } else {
                    ActivityCommonBinding activityCommonBinding3 = commonProblemActivity.viewBinding;
                    if (activityCommonBinding3 == null) {
                        Intrinsics.throwUninitializedProperty("viewBinding");
                        throw null;
                    }
                    activityCommonBinding3.answerView.setVisibility(View.VISIBLE);

                    ActivityCommonBinding activityCommonBinding4 = commonProblemActivity.viewBinding;
                    if (activityCommonBinding4 == null) {
                        Intrinsics.throwUninitializedProperty("viewBinding");
                        throw null;
                    }
                    activityCommonBinding4.arrowImage.setImageResource(R.drawable.icon_sjt);

                    commonProblemActivity.isExpanded = true;
                }
                return;
            }
            case 2: {
                // Kind 2 closes the agreement screen without storing or logging any choice.
                FirstAgreementActivity firstAgreementActivity = (FirstAgreementActivity) owner;
                Intrinsics.checkNotNullParameter(firstAgreementActivity, "this$0");
                firstAgreementActivity.finish();
                return;
            }
            case 3: {
                // Kind 3 asks the system to exempt this app from battery optimization.
                PermissionsActivity context = (PermissionsActivity) owner;
                int unset = PermissionsActivity.UNSET;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Logged before the check, so the click is counted even when the exemption is
                // already in place.
                AnalyticsEvents.log("click_battery_optimization");

                // Only asks while the activity's batteryOptimizationIgnored flag is false;
                // otherwise the click does nothing more.
                if (!context.batteryOptimizationIgnored) {
                    // Any exception from building or starting the intent is caught and dropped,
                    // leaving the screen as it was.
                    try {
                        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // Guards against a device with no screen for this action, where starting
                        // the intent would throw ActivityNotFoundException.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            // Request code 10086 is how the activity's onActivityResult recognises
                            // the return from this settings screen.
                            context.startActivityForResult(intent, 10086);
                        }
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 4: {
                // Kind 4 starts buying the monthly subscription through the shared billing
                // lifecycle.
                SubscribeComparePricesActivity subscribeComparePricesActivity = (SubscribeComparePricesActivity) owner;
                Intrinsics.checkNotNullParameter(subscribeComparePricesActivity, "this$0");

                BillingClientLifecycle lifecycle = BillingClientLifecycle.Companion.getInstance();
                // With no product details cached yet the click is ignored.
                if (lifecycle.productDetailsMap.isEmpty()) {
                    return;
                }
                // Only the product with id "new_vip_fixed_monthly" is bought here; if it is
                // absent, nothing happens and PURCHASE_START is not reported.
                ProductDetails productDetails = (ProductDetails) lifecycle.productDetailsMap.get("new_vip_fixed_monthly");
                if (productDetails != null) {
                    GCGooglePlayCallback gCGooglePlayCallback = lifecycle.googlePlayCallback;
                    if (gCGooglePlayCallback != null) {
                        // The callback hears that a purchase started before the billing flow is
                        // launched.
                        gCGooglePlayCallback.googlePlayResult(GCGooglePlayType.PURCHASE_START);
                    }

                    // Empty token is the fallback when the product has no offer list or the first
                    // offer gives no token.
                    String offerToken = "";
                    List offers = productDetails.getSubscriptionOfferDetails();
                    if (offers != null) {
                        // Only the first offer's token is used.
                        ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                        String token = offerDetails != null ? offerDetails.getOfferToken() : null;
                        if (token != null) {
                            offerToken = token;
                        }
                    }

                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    paramsBuilder.setProductDetails(productDetails);
                    paramsBuilder.setOfferToken(offerToken);

                    // The flow holds exactly one product.
                    List productParamsList = Collections.singletonList(paramsBuilder.build());

                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                    flowParamsBuilder.setProductDetailsParamsList(productParamsList);

                    lifecycle.launchBillingFlow(subscribeComparePricesActivity, flowParamsBuilder.build());
                }
                return;
            }
            case 5: {
                // Kind 5 records that the tutorial was useful.
                WatchTutorialActivity context = (WatchTutorialActivity) owner;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The answer is stored first, then the feedback row is hidden so it cannot be
                // answered again on this screen.
                PreferenceHelper.getInstance().putBoolean("isTheTutorialUseful", true);
                ActivityWatchTutorialBinding activityWatchTutorialBinding = context.viewBinding;
                if (activityWatchTutorialBinding == null) {
                    Intrinsics.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                activityWatchTutorialBinding.feedbackLayout.setVisibility(View.GONE);

                String source = context.getSource();
                // The event carries the screen's source as its only parameter.
                AnalyticsEvents.log("click_tutorial_useful", ActivityNavigator.singletonMapOf(new Pair<>("source", source)));
                return;
            }
            case 6: {
                // Kind 6 turns the three pickers into a zero-padded time and hands it to the
                // dialog's listener.
                HelpDialog helpDialog = (HelpDialog) owner;
                HelpDialog instance = HelpDialog.instance;
                Intrinsics.checkNotNullParameter(helpDialog, "this$0");
                NumberPicker hourPicker = helpDialog.hourPicker;
                // A missing picker counts as 0, so that part of the time becomes "00".
                int hour = hourPicker != null ? hourPicker.getValue() : 0;
                NumberPicker minutePicker = helpDialog.minutePicker;
                int minute = minutePicker != null ? minutePicker.getValue() : 0;
                NumberPicker secondPicker = helpDialog.secondPicker;
                int second = secondPicker != null ? secondPicker.getValue() : 0;

                // Pads single digits: hour 7 gives "07", 12 stays "12", and 0 gives "00".
                String hours = hour < 10 ? "0" + hour : String.valueOf(hour);
                String minutes = minute < 10 ? "0" + minute : String.valueOf(minute);
                String seconds = second < 10 ? "0" + second : String.valueOf(second);

                TimeSelectorModel timeSelectorModel = new TimeSelectorModel();
                timeSelectorModel.setStrH(hours);
                timeSelectorModel.setStrM(minutes);
                timeSelectorModel.setStrS(seconds);

                // The listener gets the model before the dialog closes; with no listener the
                // dialog still closes.
                Function1 onTimeSelected = helpDialog.onTimeSelected;
                if (onTimeSelected != null) {
                    onTimeSelected.invoke(timeSelectorModel);
                }
                helpDialog.dismiss();
                return;
            }
            case 7: {
                // Kind 7 saves the programme choice for one auto-open app.
                ProgrammeSelectDialog dialog = (ProgrammeSelectDialog) owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Non-VIP users are sent to the price comparison screen instead; the dialog stays
                // open and nothing is saved.
                if (!SPManager.isVip()) {
                    Context context = dialog.getContext();
                    if (context != null) {
                        SubscribeComparePricesActivity.Launcher.start(context);
                    }
                } else {
                    // VIP path closes the dialog first, then stores the choice.
                    dialog.dismiss();
                    List autoAppList = UserManagers.getAutoOpenApps();
                    // A null or empty saved list means nothing is written and onConfirm is not
                    // called.
                    if (autoAppList != null && autoAppList.size() > 0) {
                        int index = 0;
                        // Every entry whose package name equals the dialog model's gets the
                        // dialog's programmeType and selectedConfigId; when the dialog model is
                        // null, only entries with a null package name match.
                        for (Object item : autoAppList) {
                            int nextIndex = index + 1;
                            // index turns negative only after passing Integer.MAX_VALUE entries,
                            // which makes this the overflow guard.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            AppAutoOpenModel appAutoOpenModel = (AppAutoOpenModel) item;
                            String packageName = appAutoOpenModel.getPackageName();
                            AppAutoOpenModel dialogModel = dialog.appAutoOpenModel;
                            if (Intrinsics.areEqual(packageName, dialogModel != null ? dialogModel.getPackageName() : null)) {
                                appAutoOpenModel.setProgrammeType(dialog.programmeType);
                                appAutoOpenModel.setSelectedConfigId(dialog.selectedConfigId);
                                // Writes the same object back at its own index, so the list from
                                // getAutoOpenApps must allow set.
                                autoAppList.set(index, appAutoOpenModel);
                            }
                            index = nextIndex;
                        }

                        // The whole list, changed or not, is written as JSON under
                        // "AppAutoOpenModel".
                        String jsonStr = new Gson().toJson(autoAppList);
                        Intrinsics.checkNotNullExpressionValue(jsonStr, "Gson().toJson(autoAppList)");
                        PreferenceHelper.getInstance().putString("AppAutoOpenModel", jsonStr);

                        // The dialog's own model gets the same two fields and goes to onConfirm;
                        // if it is null, the list is still saved but onConfirm is skipped.
                        AppAutoOpenModel dialogModel = dialog.appAutoOpenModel;
                        if (dialogModel != null) {
                            dialogModel.setProgrammeType(dialog.programmeType);
                            dialogModel.setSelectedConfigId(dialog.selectedConfigId);
                            Function1 onConfirm = dialog.onConfirm;
                            if (onConfirm != null) {
                                onConfirm.invoke(dialogModel);
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                // Kind 8 handles the disagree button of the agreement popup.
                AgreementCenterPopup agreementCenterPopup = (AgreementCenterPopup) owner;
                Intrinsics.checkNotNullParameter(agreementCenterPopup, "this$0");
                // onDisagree receives the clicked view before the popup is dismissed. The event is
                // logged last.
                Function1 onDisagree = agreementCenterPopup.onDisagree;
                if (onDisagree != null) {
                    Intrinsics.checkNotNullExpressionValue(v, "it");
                    onDisagree.invoke(v);
                }
                agreementCenterPopup.dismiss();

                AnalyticsEvents.log("click_disagree_acc");
                return;
            }
            case 9: {
                // Kind 9 only closes the mode-switch popup.
                HomeSwitchModeBottomPopup homeSwitchModeBottomPopup = (HomeSwitchModeBottomPopup) owner;
                Intrinsics.checkNotNullParameter(homeSwitchModeBottomPopup, "this$0");
                homeSwitchModeBottomPopup.dismiss();
                return;
            }
            // Any kind other than 0 to 9 lands here.
            default: {
                WatchVideoCenterPopup watchVideoCenterPopup = (WatchVideoCenterPopup) owner;
                Intrinsics.checkNotNullParameter(watchVideoCenterPopup, "this$0");
                watchVideoCenterPopup.dismiss();
                return;
            }
        }
    }
}
