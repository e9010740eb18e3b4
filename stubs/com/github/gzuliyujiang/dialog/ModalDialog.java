// Stand-in for AndroidPicker's (com.github.gzuliyujiang) ModalDialog: a bottom dialog with cancel, title and OK
// over a top line and the picker's body, coloured by DialogConfig.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {

    private final LinearLayout root;
    private final TextView titleView;

    protected ModalDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogColor color = DialogConfig.getDialogColor();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        TextView cancel = headerText("取消", 0xFF666666);
        titleView = headerText("", Color.BLACK);
        TextView ok = headerText("确定", color.okTextColor());
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(ok);
        root.addView(header);
        View topLine = new View(activity);
        topLine.setBackgroundColor(color.topLineColor());
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) activity.getResources().getDisplayMetrics().density)));
        // Cancel only dismisses here; AndroidPicker's ModalDialog first calls the subclass's
        // onCancel, as it calls onOk for the OK button.
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    private TextView headerText(String text, int color) {
        TextView view = new TextView(getContext());
        int padding = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root.addView(createBodyView());
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public final TextView getTitleView() {
        return titleView;
    }

    protected abstract View createBodyView();

    protected abstract void onOk();
}
