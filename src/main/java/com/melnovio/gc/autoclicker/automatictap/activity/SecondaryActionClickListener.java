/*
 * Dispatches clicks by an action code fixed at construction. Each branch casts the stored target
 * to the type it expects and acts on it, so a code paired with another type throws
 * ClassCastException. Branches toggle an FAQ answer, open settings screens, start a yearly
 * subscription purchase through the billing lifecycle singleton, confirm account deletion, show
 * the shared service dialog, or close a dialog or popup. Codes 0 to 9 have their own branches, and
 * any other code hands the target to WatchVideoCenterPopup.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.AnalyticsEvents;
import com.chad.library.adapter.base.animation.uWst.astlIfR;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType;
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle;
import com.melnovio.gc.autoclicker.automatictap.dialog.ServiceDialog;
import com.melnovio.gc.autoclicker.automatictap.model.GCGooglePlayCallback;
import com.melnovio.gc.autoclicker.automatictap.service.AutoClickAccessibilityService;
import com.melnovio.gc.autoclicker.automatictap.xpopup.BaseConfirmCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.HomeSwitchModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.WatchVideoCenterPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;
import constants.brand.BrandConstants;
import app.dialogs.SharePreviewDialog;
import selector.HelpDialog;
import overlay.ServiceOverlay;
import com.lxj.xpopup.core.PopupInfo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SecondaryActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each listener always runs one branch.
     */
    public final int action;
    /**
     * Cast in each branch without a type check, so it must match the action code.
     */
    public final Object target;

    public SecondaryActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                CommonProblemActivity activity = (CommonProblemActivity) this.target;
                // Same toggle as the first answer in MultiActionClickListener, driven here by the
                // second answer's flag and views.
                if (!activity.isAnswerTwoExpanded) {
                    activity.viewBinding.answerTwoLayout.setVisibility(View.VISIBLE);
                    activity.viewBinding.arrowTwoImage.setImageResource(R.drawable.icon_sjt);
                    activity.isAnswerTwoExpanded = true;
                } else {
                    activity.viewBinding.answerTwoLayout.setVisibility(View.GONE);
                    activity.viewBinding.arrowTwoImage.setImageResource(R.drawable.icon_xjt);
                    activity.isAnswerTwoExpanded = false;
                }
                break;
            }
            case 1: {
                FirstAgreementActivity activity = (FirstAgreementActivity) this.target;
                activity.finish();
                break;
            }
            case 2: {
                PermissionsActivity activity = (PermissionsActivity) this.target;
                // The flag is set before either start call, so it stays set even if the fallback
                // start throws.
                activity.isSettingsOpened = true;
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                // Falls back to the general settings screen when the specific one can't be opened
                try {
                    activity.startActivity(new Intent(astlIfR.fYkjKrbYmGAtu));
                } catch (Throwable e) {
                    activity.startActivity(settingsIntent);
                }
                // The guidance screen is started after the settings screen on every brand except
                // the one in GUIDANCE_SKIP_BRAND.
                if (!Objects.equals(Build.BRAND, BrandConstants.GUIDANCE_SKIP_BRAND)) {
                    activity.startActivity(new Intent(activity, AccessibilityGuidanceActivity.class));
                }
                AnalyticsEvents.log("click_reactivation_acc");
                break;
            }
            case 3: {
                SettingsActivity activity = (SettingsActivity) this.target;
                // Applies the setting with false; the branch does no other work.
                activity.applySetting(false);
                break;
            }
            case 4: {
                SubscribeComparePricesActivity activity = (SubscribeComparePricesActivity) this.target;
                BillingClientLifecycle lifecycle = BillingClientLifecycle.Companion.getInstance();
                // Nothing happens until product details are loaded, or when the yearly product is
                // absent from them.
                if (!lifecycle.productDetailsMap.isEmpty()) {
                    ProductDetails productDetails = (ProductDetails) lifecycle.productDetailsMap.get("new_vip_fixed_year");
                    if (productDetails != null) {
                        List offers = productDetails.getSubscriptionOfferDetails();
                        String offerToken;
                        ProductDetails.SubscriptionOfferDetails offer;
                        // The first subscription offer's token is used; with no offer list, a null
                        // first offer or a null token, an empty token is passed instead.
                        if (offers == null || (offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) == null || (offerToken = offer.getOfferToken()) == null) {
                            offerToken = "";
                        }
                        GCGooglePlayCallback callback = lifecycle.googlePlayCallback;
                        // PURCHASE_START is reported to the callback, when one is set, before the
                        // billing flow launches.
                        if (callback != null) {
                            callback.googlePlayResult(GCGooglePlayType.PURCHASE_START);
                        }
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        paramsBuilder.setProductDetails(productDetails);
                        paramsBuilder.setOfferToken(offerToken);
                        // The flow carries exactly one product, the yearly one with the chosen
                        // offer token.
                        List paramsList = Collections.singletonList(paramsBuilder.build());
                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        flowBuilder.setProductDetailsParamsList(paramsList);
                        lifecycle.launchBillingFlow(activity, flowBuilder.build());
                    }
                }
                break;
            }
            case 5: {
                UserActivity activity = (UserActivity) this.target;
                PopupInfo config = new PopupInfo();
                String message = activity.getString(R.string.text_delete_account_desc);
                // The popup gets default PopupInfo settings, and the delete action is passed as
                // its confirm handler; nothing is deleted by this click itself.
                DeleteAccountConfirm onConfirm = new DeleteAccountConfirm(activity);
                BasePopupView popup = new BaseConfirmCenterPopup(activity, message, onConfirm);
                popup.popupInfo = config;
                popup.show();
                break;
            }
            case 6: {
                HelpDialog dialog = (HelpDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 7: {
                SharePreviewDialog dialog = (SharePreviewDialog) this.target;
                dialog.dismiss();
                break;
            }
            case 8: {
                AutoClickAccessibilityService service = (AutoClickAccessibilityService) this.target;
                ServiceOverlay overlay = new ServiceOverlay(service);
                // ServiceDialog.instance is static, so one dialog is created on the first click
                // and reused by later ones; only the overlay built on the creating click becomes
                // its listener.
                if (ServiceDialog.instance == null) {
                    synchronized (ServiceDialog.class) {
                        ServiceDialog created = new ServiceDialog(service);
                        created.listener = overlay;
                        ServiceDialog.instance = created;
                    }
                }
                Dialog serviceDialog = ServiceDialog.instance;
                if (serviceDialog != null) {
                    // The shared dialog is shown on each click, even when it was created earlier.
                    serviceDialog.show();
                }
                break;
            }
            case 9: {
                BottomPopupView popup = (HomeSwitchModeBottomPopup) this.target;
                popup.dismiss();
                break;
            }
            default:
                // Any code other than 0 to 9 comes here, with a WatchVideoCenterPopup target.
                WatchVideoCenterPopup.handleClick((WatchVideoCenterPopup) this.target);
        }
    }
}
