/*
 * Holds the texts, optional custom view, theme and two button listeners of a message dialog, and
 * turns them into an AlertDialog when the base class calls createDialog. Setters that change what
 * is drawn call rebuild, setCancelable calls applyCancelable instead, and the listener setters
 * only store the listener. After the window is shown, onShown attaches click handlers to the
 * positive and negative buttons, and these hand the current listener to onButtonClick.
 */
package com.example.lib_dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.example.lib_dialog.util.BaseDialog;
import com.example.lib_dialog.util.DialogSettings;

/**
 * A title, a message or the caller's own view, and up to two buttons. A button with empty text is
 * left out.
 */
public class MessageDialog extends BaseDialog {
    private CharSequence title;
    private CharSequence message;
    /**
     * Button texts: a null or empty value leaves that button out in createDialog, because
     * TextUtils.isEmpty is true for both.
     */
    private CharSequence okButton;
    private CharSequence cancelButton;
    private View customView;
    /**
     * Null until setTheme is called, and only THEME.LIGHT changes the style.
     */
    private DialogSettings.THEME theme;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    protected MessageDialog(Activity activity) {
        super(activity);
    }

    /**
     * Writes the four texts straight into the fields, so no setter and no rebuild runs, then calls
     * show once.
     */
    public static MessageDialog show(Activity activity, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.title = title;
        dialog.message = message;
        dialog.okButton = okButton;
        dialog.cancelButton = cancelButton;
        dialog.show();
        return dialog;
    }

    @Override
    protected Dialog createDialog() {
        // Only THEME.LIGHT selects the light device-default alert style. Any other value, null
        // included, uses the builder's default theme.
        AlertDialog.Builder builder = theme == DialogSettings.THEME.LIGHT
                ? new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                : new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message);
        if (customView != null) {
            // The custom view goes through detach before setView. In Android a view can have only
            // one parent at a time.
            builder.setView(detach(customView));
        }
        if (!TextUtils.isEmpty(okButton)) {
            // The listener is null here, so the builder only gets the text. onShown later replaces
            // the click handler on the button itself.
            builder.setPositiveButton(okButton, null);
        }
        if (!TextUtils.isEmpty(cancelButton)) {
            builder.setNegativeButton(cancelButton, null);
        }
        return builder.create();
    }

    @Override
    protected void onShown() {
        // The buttons exist once the window is shown; the listeners are read at click time.
        Button ok = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        // getButton gives null for a button that createDialog left out, so each handler is set
        // only when its button exists.
        if (ok != null) {
            ok.setOnClickListener(v -> onButtonClick(onOkButtonClickListener, v));
        }
        Button cancel = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setOnClickListener(v -> onButtonClick(onCancelButtonClickListener, v));
        }
    }

    /**
     * Like the other setters that change what is drawn, it stores the value, calls rebuild and
     * returns this for chaining.
     */
    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        rebuild();
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        rebuild();
        return this;
    }

    public MessageDialog setOkButton(CharSequence okButton) {
        this.okButton = okButton;
        rebuild();
        return this;
    }

    public MessageDialog setCustomView(View customView) {
        this.customView = customView;
        rebuild();
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        rebuild();
        return this;
    }

    /**
     * Writes the base class field cancelable and applies it with applyCancelable rather than
     * rebuilding the dialog.
     */
    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    /**
     * No rebuild is called, since a listener does not change what the dialog draws.
     */
    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }
}
