/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel of preset counts and passes the chosen
 * count to a SureClickListener. On confirm, the wheel index is mapped to a fixed count. Index 0
 * instead opens a second input dialog, where a typed number of at least 50 is required. The first
 * dialog is built only on the first call and cached in mShareDialog, so its views and click
 * handlers keep the listener given on that first call.
 */
package com.telbelia.rope.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ExamFactory;
import com.contrarywind.view.WheelView;
import com.example.lib_dialog.v3.InputDialog;
import com.example.lib_dialog.v3.MessageDialog;
import com.telbelia.rope.R;
import com.telbelia.rope.databinding.ChooseCustomNumberBinding;

/**
 * 选择数量
 */
public class ChooseNumberDialogFactory {
    /**
     * Context used to build the bottom dialog and inflate its layout.
     */
    private Context mContext;
    /**
     * Null until the first showNumberDialog call, then reused on every later call.
     */
    private Dialog  mShareDialog;

    public ChooseNumberDialogFactory(Context context) {
        mContext = context;
    }

    /**
     * Builds the dialog once, then shows it if it is not already on screen; the chosen count
     * reaches the listener only through the confirm button.
     */
    public void showNumberDialog(SureClickListener dialogSureListener) {

        if (mShareDialog == null) {

            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            // Tapping outside or pressing back closes the dialog without calling the listener.
            mShareDialog.setCanceledOnTouchOutside(true);
            mShareDialog.setCancelable(true);
            Window window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);

            // Inflated with no parent, because the window's setContentView and setLayout below
            // give it its size.
            View dialog = View.inflate(mContext, R.layout.dialog_choose_number, null);

            ((TextView) dialog.findViewById(R.id.cancle)).setText(MyApplication.converText("取消"));
            ((TextView) dialog.findViewById(R.id.sure)).setText(MyApplication.converText("确认"));

            // Cancel only dismisses, so the listener is never called.
            dialog.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialog.dismiss());

            WheelView wheelView = (WheelView) dialog.findViewById(R.id.wheelview);

            wheelView.setCyclic(false);
            // Wheel labels come from ExamFactory.returnNumber(), and their positions must line up
            // with the index-to-count switch below.
            wheelView.setAdapter(new ArrayWheelAdapter(ExamFactory.returnNumber()));
            // Index 2 is preselected, which the switch maps to 100.
            wheelView.setCurrentItem(2);
            dialog.findViewById(R.id.sure).setOnClickListener(v -> {
                // The wheel dialog is closed first, so the custom-number dialog opened for index 0
                // appears alone.
                mShareDialog.dismiss();
                // Stays 0 for any index the switch does not list, and the listener then receives
                // 0.
                int count = 0;
                if (dialogSureListener != null) {
                    if (wheelView.getCurrentItem() == 0) {
                        //自定义数量
                        showCustomDialog(dialogSureListener);
                    } else {
                        // For example, index 3 gives 200 and index 7 gives 2000.
                        switch (wheelView.getCurrentItem()) {
                            case 1: {
                                count = 50;
                                break;
                            }
                            case 2: {
                                count = 100;
                                break;
                            }
                            case 3: {
                                count = 200;
                                break;
                            }
                            case 4: {
                                count = 300;
                                break;
                            }
                            case 5: {
                                count = 500;
                                break;
                            }
                            case 6: {
                                count = 1000;
                                break;
                            }
                            case 7: {
                                count = 2000;
                                break;
                            }

                        }
                        dialogSureListener.click(count);
                    }
                }

            });
            window.setContentView(dialog);

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // is only as tall as its content.
            window.setLayout(-1, -2);
        }

        // Prevents a second show call while the cached dialog is already visible.
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    /**
     * 自定义数量
     */
    private void showCustomDialog(SureClickListener dialogSureListener) {
        // Inflates from the activity held by MyApplication.gContext rather than mContext; the cast
        // on the next line requires that activity to be a FragmentActivity.
        ChooseCustomNumberBinding codeDataBinding = DataBindingUtil.bind(LayoutInflater.from(MyApplication.gContext.getActivity()).inflate(R.layout.choose_custom_number, null, false));
        codeDataBinding.sure.setText("确认");
        codeDataBinding.cancle.setText("取消");
        // Not cancelable, so only the layout's own confirm and cancel buttons close it.
        MessageDialog dialog = InputDialog.build((FragmentActivity) MyApplication.gContext.getActivity()).setCustomView(codeDataBinding.getRoot()).setTitle(null).setMessage(null).setCancelable(false).setOkButton("");

        codeDataBinding.sure.setOnClickListener(view -> {
            // Empty input is ignored, and the dialog stays open.
            if (!TextUtils.isEmpty(codeDataBinding.numberEdt.getText().toString())) {
                // Integer.parseInt throws NumberFormatException for text that is not an int, such
                // as a value above 2147483647.
                int count = Integer.parseInt(codeDataBinding.numberEdt.getText().toString());
                // Values below 50 show errorMsg and keep the dialog open; for example, 30 is
                // rejected and 50 is accepted.
                if (count < 50) {
                    codeDataBinding.errorMsg.setVisibility(View.VISIBLE);
                    return;
                }
                // The dialog is dismissed only after the listener has received the count.
                if (dialogSureListener != null) {
                    dialogSureListener.click(count);
                    dialog.doDismiss();
                }

            }

        });
        codeDataBinding.cancle.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.doDismiss();
            }
        });

        dialog.show();
        // Switches the confirm button's background between red when there is text and gray when
        // the field is empty, as a visual cue only.
        codeDataBinding.numberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    codeDataBinding.sure.setBackgroundResource(R.drawable.fillet_red_button);
                } else {
                    codeDataBinding.sure.setBackgroundResource(R.drawable.fillet_gray_button);
                }
            }
        });
        codeDataBinding.numberEdt.postDelayed(() -> {
        }, 100);
    }

}
