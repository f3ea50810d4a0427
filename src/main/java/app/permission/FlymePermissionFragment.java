/*
 * Asks for an app permission once the host activity is created. It reads ro.build.display.id to
 * decide whether the build is Flyme. On Flyme it starts the vendor security screen with request
 * code 199 and falls back to OverlayPermission.request if that fails; on other builds it calls
 * OverlayPermission.request directly. When a result for code 199 comes back, an
 * OverlayPermissionCheck is posted to the main thread after a 500 ms delay. Exceptions from either
 * request path are caught, so the fragment keeps running.
 */
package app.permission;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.OverlayPermissionCheck;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.OverlayPermission;
import com.google.android.gms.internal.ads.SystemPropertyReader;

import kotlin.text.StringsKt;

import helper.PermissionHelper;

import constants.messages.Messages;

public final class FlymePermissionFragment extends Fragment {
   /**
    * Static, so one value is shared by every instance of this fragment.
    */
   public static PermissionHelper permissionHelper;

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      boolean isFlyme;
      String displayId = SystemPropertyReader.get("ro.build.display.id");
      // A null or empty display id means the build is treated as not Flyme.
      boolean hasDisplayId = !TextUtils.isEmpty(displayId);
      if (hasDisplayId) {
         Intrinsics.checkNotNull(displayId);
         // The first test is case-sensitive; the lowercase retry below catches ids such as "Flyme
         // 8.0" that contain the word with other casing.
         if (!StringsKt.contains(displayId, "flyme", false)) {
            String lowerCase = displayId.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
            if (StringsKt.contains(lowerCase, "flyme", false)) {
               isFlyme = true;
            } else {
               isFlyme = false;
            }
         } else {
            isFlyme = true;
         }
      } else {
         isFlyme = false;
      }
      // On Flyme builds the vendor's app permission screen is opened first.
      if (isFlyme) {
         try {
            // If this screen cannot be started, the catch falls back to the same OverlayPermission.request call used
            // on other builds.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", this.getActivity().getPackageName());
            // 199 is the code onActivityResult waits for; results for any other request code are
            // ignored.
            this.startActivityForResult(intent, 199);
         } catch (Exception e) {
            try {
               Log.getStackTraceString(e);
               OverlayPermission.request(this);
            } catch (Exception inner) {
               Log.getStackTraceString(inner);
            }
         }
      } else {
         try {
            OverlayPermission.request(this);
         } catch (Exception e) {
            Intrinsics.checkNotNullExpressionValue(Log.getStackTraceString(e), Messages.checkMessage);
         }
      }
      Intrinsics.checkNotNullParameter("PermissionFragment：requestPermission".toString(), "msg");
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 199) {
         // Waits 500 ms on the main thread before OverlayPermissionCheck runs with this fragment.
         new Handler(Looper.getMainLooper()).postDelayed(new OverlayPermissionCheck(this, 1), 500L);
      }
   }
}
