/*
 * Shows the signed-in user's profile in a bottom sheet. onCreate applies the bottom-sheet theme,
 * onCreateView makes the dialog window transparent and inflates the layout, and onStart forces the
 * sheet fully open. onViewCreated fills the avatar, name and email, then wires the close, log-out
 * and cancel buttons. The name, email and avatar address are read from PreferenceHelper under
 * userName, userEmail and userLogo each time the view is created, so changed values show the next
 * time the sheet opens. Glide loads the avatar.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.lang.ref.WeakReference;

import app.ui.callback.CloseClickListener;
import app.ui.callback.LogOutClickListener;
import app.ui.callback.ViewClickDispatcher;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class AccountDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_STYLE = 0;
    public Function1<? super View, Unit> onClickAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme supplies the bottom-sheet look.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // BottomSheetDialogFragment builds its dialog as a BottomSheetDialog before
            // onCreateView runs, which is what makes this cast hold.
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // With animation off, dismissing closes the sheet at once instead of sliding it down
            // first.
            bottomSheetDialog.setDismissWithAnimation(false);
            Window window = bottomSheetDialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = inflater.inflate(R.layout.dialog_confirm_out_app_layout, container, false);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // design_bottom_sheet is the Material container that holds this fragment's view.
                // By onStart the view has been placed in it, so the lookup finds it.
                View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from((ViewGroup) bottomSheet);
                // Expanded, so the sheet opens at full height instead of its peek
                // height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RoundedImageView ivHead = (RoundedImageView) view.findViewById(R.id.ivHead);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        Lazy userManager = UserManagers.lazyInstance;
        String userName = PreferenceHelper.getInstance().getString("userName");
        tvTitle.setText(userName);
        String userEmail = PreferenceHelper.getInstance().getString("userEmail");
        tvContent.setText(userEmail);
        Context context = this.getContext();
        String userLogo = PreferenceHelper.getInstance().getString("userLogo");
        // getContext() is null once the fragment is detached. In that case the avatar load is
        // skipped and the image view keeps whatever the layout gave it.
        if (context != null) {
            WeakReference<Context> weakRef = new WeakReference<>(context);
            Context refContext = weakRef.get();
            if (refContext != null) {
                // Glide shows icon_google_login_user while loading and shows the same icon again
                // if loading userLogo fails.
                Glide.with(refContext).load(userLogo).placeholder(R.drawable.icon_google_login_user).error(R.drawable.icon_google_login_user).into(ivHead);
            }
        }

        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        // Each button gets a listener built with this fragment and its own integer argument. The
        // click handling itself lives in those listener classes.
        ivClose.setOnClickListener(new CloseClickListener(this, 5));
        TextView tvLogOut = (TextView) view.findViewById(R.id.tvLogOut);
        tvLogOut.setOnClickListener(new LogOutClickListener(this, 2));
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new ViewClickDispatcher(this, 6));
    }
}
