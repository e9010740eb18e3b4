/*
 * Builds a plain Dialog whose content is a rounded, padded FrameLayout around the caller's view,
 * centred in the window and sized to its content. Each setter stores the theme, the view or a
 * style id and calls rebuild from the base class, and createDialog then reads all three fields.
 */
package com.example.lib_dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.lib_dialog.R;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.util.DialogSettings;

/**
 * A small tip box in the middle of the screen, such as a waiting spinner, until the caller
 * dismisses it.
 */
public class TipDialog extends BaseDialog {
    private View customView;
    private int customDialogStyleId;
    private DialogSettings.THEME theme;

    private TipDialog(Activity activity) {
        super(activity);
    }

    public static TipDialog build(Activity activity) {
        return new TipDialog(activity);
    }

    @Override
    protected Dialog createDialog() {
        // A style id of 0, the field's default, means none was set, and the dialog falls back to
        // R.style.LibDialogWindow.
        dialog = new Dialog(activity, customDialogStyleId != 0 ? customDialogStyleId : R.style.LibDialogWindow);
        FrameLayout box = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        // Only THEME.LIGHT selects the first color. Any other value, null included, gets the
        // second.
        background.setColor(theme == DialogSettings.THEME.LIGHT ? 0xFFFFFFFF : 0xCC000000);
        background.setCornerRadius(dp(10));
        box.setBackground(background);
        box.setPadding(dp(16), dp(16), dp(16), dp(16));
        if (customView != null) {
            // Without a custom view the box is shown with only its padding and background.
            box.addView(detach(customView));
        }
        dialog.setContentView(box);
        // setWindow runs after setContentView, with centre gravity and wrap-content width and
        // height.
        setWindow(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public TipDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        rebuild();
        return this;
    }

    public TipDialog setCustomView(View customView) {
        this.customView = customView;
        rebuild();
        return this;
    }

    public TipDialog setCustomDialogStyleId(int customDialogStyleId) {
        this.customDialogStyleId = customDialogStyleId;
        rebuild();
        return this;
    }
}
