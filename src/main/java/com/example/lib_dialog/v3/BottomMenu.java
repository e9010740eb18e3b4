/*
 * Builds a bottom-sheet window from stored texts and looks in createDialog, which BaseDialog.show
 * calls on every showing. The rows sit in a white rounded card, and the cancel button either joins
 * that card or, for the iOS style, gets its own card below it. Setters for texts, looks and style
 * store the value and rebuild the window at once if it is on screen. Listener setters only store,
 * because the click handlers read the listener fields at click time.
 */
package com.example.lib_dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lib_dialog.R;
import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.util.TextInfo;

/**
 * A list of menu rows at the bottom of the screen with a cancel button below it. Tapping a row
 * closes the menu and hands its text and index to the listener.
 */
public class BottomMenu extends BaseDialog {

    public interface OnMenuItemClickListener {
        void onClick(String text, int index);
    }

    /**
     * Null, the default, puts the cancel button inside the menu card.
     */
    private DialogSettings.STYLE style;
    /**
     * Empty by default, which gives an empty menu card.
     */
    private String[] menuTextList = new String[0];
    private String cancelButtonText;
    private TextInfo menuTextInfo = new TextInfo();
    private TextInfo cancelButtonTextInfo = new TextInfo();
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private BottomMenu(Activity activity) {
        super(activity);
    }

    public static BottomMenu build(Activity activity) {
        return new BottomMenu(activity);
    }

    @Override
    protected Dialog createDialog() {
        // The field is set before setWindow, which reads the window from it.
        dialog = new Dialog(activity, R.style.LibDialogWindow);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), dp(8), dp(8), dp(8));
        LinearLayout menu = card();
        for (int i = 0; i < menuTextList.length; i++) {
            final int index = i;
            menu.addView(row(menuTextList[i], menuTextInfo, v -> {
                // Dismissing first takes this menu off the showing list, so a dialog that the
                // listener shows is not held back by this menu's priority.
                doDismiss();
                if (onMenuItemClickListener != null) {
                    // index is copied into a final local for the lambda; the text is read from the
                    // field when the row is tapped.
                    onMenuItemClickListener.onClick(menuTextList[index], index);
                }
            }));
        }
        root.addView(menu);
        // A null or empty cancel text leaves the cancel button out.
        if (!TextUtils.isEmpty(cancelButtonText)) {
            // The cancel listener closes the menu unless it returns true.
            TextView cancel = row(cancelButtonText, cancelButtonTextInfo, v -> onButtonClick(onCancelButtonClickListener, v));
            if (style == DialogSettings.STYLE.STYLE_IOS) {
                // The iOS look sets the cancel button apart in its own card.
                LinearLayout cancelCard = card();
                cancelCard.addView(cancel);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(8);
                root.addView(cancelCard, params);
            } else {
                menu.addView(cancel);
            }
        }
        dialog.setContentView(root);
        // A full-width window at the bottom, as tall as its content.
        setWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private LinearLayout card() {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(12));
        card.setBackground(background);
        return card;
    }

    private TextView row(String text, TextInfo textInfo, View.OnClickListener onClick) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(textInfo.getFontColor());
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(52));
        row.setOnClickListener(onClick);
        return row;
    }

    public BottomMenu setStyle(DialogSettings.STYLE style) {
        this.style = style;
        // When the menu is not showing, rebuild does nothing and the new value is used at the next
        // show.
        rebuild();
        return this;
    }

    public BottomMenu setMenuTextList(String[] menuTextList) {
        this.menuTextList = menuTextList;
        rebuild();
        return this;
    }

    public BottomMenu setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        rebuild();
        return this;
    }

    public BottomMenu setMenuTextInfo(TextInfo menuTextInfo) {
        this.menuTextInfo = menuTextInfo;
        rebuild();
        return this;
    }

    public BottomMenu setCancelButtonTextInfo(TextInfo cancelButtonTextInfo) {
        this.cancelButtonTextInfo = cancelButtonTextInfo;
        rebuild();
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public BottomMenu setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }
}
