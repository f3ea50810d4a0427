/*
 * Relays each banner event from a custom event to a MediationBannerListener, naming the adapter as
 * the source of the event. Every callback first hands a fixed message to zzm.zze and then calls
 * the listener method of the same name. The class keeps no state beyond the two references set at
 * construction.
 */
package ads.banner;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Xử lý lắng nghe sự kiện, chuyển nó cho listener và in ra log các sự kiện này.
 */
@VisibleForTesting
public final class CustomEventBannerForwarder implements CustomEventBannerListener {

  /**
   * Passed as the first argument of every listener call; onAdLoaded also writes into it.
   */
  public final CustomEventAdapter adapter;

  public final MediationBannerListener listener;

  /**
   * Tạo đối tượng mới.
   */
  public CustomEventBannerForwarder(
      CustomEventAdapter adapter, MediationBannerListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public void onAdClicked() {
    zzm.zze("Custom event adapter called onAdClicked.");
    listener.onAdClicked(adapter);
  }

  @Override
  public void onAdClosed() {
    zzm.zze("Custom event adapter called onAdClosed.");
    listener.onAdClosed(adapter);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    zzm.zze("Custom event adapter called onAdFailedToLoad.");
    // The int and AdError overloads each go to the listener overload that takes the same error
    // type.
    listener.onAdFailedToLoad(adapter, errorCode);
  }

  @Override
  public void onAdFailedToLoad(AdError adError) {
    zzm.zze("Custom event adapter called onAdFailedToLoad.");
    listener.onAdFailedToLoad(adapter, adError);
  }

  @Override
  public void onAdLeftApplication() {
    zzm.zze("Custom event adapter called onAdLeftApplication.");
    listener.onAdLeftApplication(adapter);
  }

  @Override
  public void onAdLoaded(View view) {
    zzm.zze("Custom event adapter called onAdLoaded.");
    // The view is stored on the adapter before the listener hears of the load, so it is already in
    // place when the listener reacts.
    adapter.a = view;
    listener.onAdLoaded(adapter);
  }

  @Override
  public void onAdOpened() {
    zzm.zze("Custom event adapter called onAdOpened.");
    listener.onAdOpened(adapter);
  }
}
