/*
 * builder must run first, because it inflates the layout, keeps the five views and creates the
 * Dialog; any setter or show called before it dereferences null fields. Setters return this for
 * chaining and each one makes its own part visible. Calling builder again makes a new Dialog and
 * new views, dropping everything set on the old ones.
 */
package com.telbelia.sdb.ui.ios;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbelia.sdb.R;

/**
 * Centred alert in the iOS style: title, message and up to two buttons. Each button closes the
 * dialog after running its listener. setGone hides every part again, so one dialog can be reused
 * for another message.
 */
public class IOSAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private TextView negative;
    private TextView positive;
    private View buttonLine;

    public IOSAlertDialog(Context context) {
        this.context = context;
    }

    public IOSAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.ios_alert_dialog, null);
        title = view.findViewById(R.id.txt_title);
        msg = view.findViewById(R.id.txt_msg);
        negative = view.findViewById(R.id.btn_neg);
        positive = view.findViewById(R.id.btn_pos);
        buttonLine = view.findViewById(R.id.img_line);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // Clearing the window background leaves only the inflated layout drawn, without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Everything starts hidden, so only the parts set afterwards appear.
        setGone();
        return this;
    }

    public IOSAlertDialog setGone() {
        title.setVisibility(View.GONE);
        msg.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        return this;
    }

    public IOSAlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public IOSAlertDialog setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        return this;
    }

    public IOSAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // The dialog closes even with a null listener, which turns a button into a plain close
            // button.
            dialog.dismiss();
        });
        // The divider copies the other button's visibility, so it shows only when both buttons are
        // set: positive first, then negative gives VISIBLE; negative alone leaves it GONE, since
        // setGone hid the positive one.
        buttonLine.setVisibility(positive.getVisibility());
        return this;
    }

    public IOSAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive.setText(text);
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        // Same rule as for the negative button, whichever of the two is set second turns the
        // divider on.
        buttonLine.setVisibility(negative.getVisibility());
        return this;
    }

    public void show() {
        dialog.show();
    }
}
