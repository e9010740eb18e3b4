package com.example.lib_dialog.telbelia;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.example.lib_dialog.R;

/**
 * A new instance for each caller, which keeps it, so every screen shows and hides its own
 * fragment and spinner.
 */
public class EasyDialogFragment extends DialogFragment {

    public static EasyDialogFragment getInstance() {
        return new EasyDialogFragment();
    }

    private ObjectAnimator animatorBottom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One restored after a turn or a process restore is in no screen's field, so nothing would
        // dismiss it: it goes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getContext(), R.style.TY_Progress_Dialog);
        dialog.setContentView(R.layout.dialog_wait_telbelia);
        // The bar turns from 0 to 360 degrees every 1000 ms. Repeat count -1 with a linear
        // interpolator gives an endless, even spin.
        animatorBottom = ObjectAnimator.ofFloat((ImageView) dialog.findViewById(R.id.progress_dialog_bar), "rotation", 0, 360);
        animatorBottom.setRepeatCount(-1);//无限旋转
        animatorBottom.setInterpolator(new LinearInterpolator());
        animatorBottom.setDuration(1000);
        animatorBottom.start();
        // No dimming, and FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window
        // below.
        dialog.getWindow().setDimAmount(0f);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -2 is WRAP_CONTENT, so the window is only as large as the progress layout.
        lp.width = -2;
        lp.height = -2;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A transaction on a destroyed manager would throw, so nothing is shown.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            // The instance is removed first so it can be shown again from a fresh state.
            // Any failure here is only logged.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator repeats forever, so it is stopped here. Nulling it means the next
        // onCreateDialog builds a new one.
        if (animatorBottom != null) {
            animatorBottom.cancel();
            animatorBottom = null;
        }
    }
}
