/*
 * Bottom dialog with one non-cyclic wheel of number strings from ExamFactory, preselected at the
 * position that helper gives for 100. Confirming parses the selected string and passes the integer
 * to the listener. The dialog and its handlers are built once, on the first call.
 */
package com.telbelia.rope.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ExamFactory;
import com.contrarywind.view.WheelView;
import com.telbelia.rope.R;

/**
 * 选择场次
 */

public class ChooseMatchNumberDialogFactory {
    private Context mContext;


    private Dialog mShareDialog;

    public ChooseMatchNumberDialogFactory(Context context) {
        this.mContext = context;

    }


    public void showNumberDialog(SureClickListener sureClickListener) {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            mShareDialog.setCancelable(true);
            Window window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);  // 添加动画
            View view = View.inflate(mContext, R.layout.dialog_choose_match_number, null);
            TextView cancle = view.findViewById(R.id.cancle);
            cancle.setText(MyApplication.converText("取消"));
            ((TextView) view.findViewById(R.id.sure)).setText(MyApplication.converText("确认"));
            view.findViewById(R.id.cancle).setOnClickListener(v -> mShareDialog.dismiss());
            WheelView wheelview = view.findViewById(R.id.wheelview);
            wheelview.setCyclic(false);
            wheelview.setAdapter(new ArrayWheelAdapter(ExamFactory.returnFiftyToNineThousand()));
            // The helper maps the value 100 to its index in the same list.
            wheelview.setCurrentItem(ExamFactory.returnFiftyToNineThousandCurrentIndex(100));
            view.findViewById(R.id.sure).setOnClickListener(v -> {
                mShareDialog.dismiss();
                // With a null listener, the button only closes the dialog.
                if (sureClickListener != null) {
                    // The list is rebuilt and indexed by the wheel position. Each entry must be an
                    // integer string, or parseInt throws NumberFormatException.
                    sureClickListener.click(Integer.parseInt(ExamFactory.returnFiftyToNineThousand().get(wheelview.getCurrentItem())));
                }
            });
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (!mShareDialog.isShowing()) {
                mShareDialog.show();
        }
    }


}
