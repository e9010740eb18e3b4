/*
 * Shows a bottom-sheet dialog with a wheel picker over the strings from
 * ExamFactory.return100To100Thousand() and reports the chosen entry through SureClickListener. The
 * dialog, its views and its click handlers are built only on the first showTargetNumDialog call.
 * Every call, including the first, moves the wheel to the entry whose text equals targetNum and
 * then shows the dialog if it is not already visible.
 */
package com.telbelia.rope.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.telbelia.rope.R;
import com.telbelia.rope.utils.ExamFactory;

public class DialogTargetNum {
    /**
     * Built lazily and kept for the life of this object, so later calls only reposition the wheel
     * and show the existing dialog.
     */
    private Dialog mShareDialog;
    private Context mContext;
    private WheelView mWheelView;
    /**
     * Replaced on every showTargetNumDialog call, and the sure handler reads this field when
     * clicked, so the most recent caller's listener gets the result even though the handler was
     * attached on the first call.
     */
    private SureClickListener mListener;
    public DialogTargetNum(Context context){

        mContext=context;
    }
    public void showTargetNumDialog(int targetNum,SureClickListener listener){
        mListener = listener;
        if (mShareDialog == null) {
            mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
            mShareDialog.setCanceledOnTouchOutside(true);
            mShareDialog.setCancelable(true);
            Window window = mShareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            View shareView = View.inflate(mContext, R.layout.dialog_choose_number_target, null);
            ((TextView)shareView.findViewById(R.id.cancle)).setText(MyApplication.converText("取消"));
            ((TextView)shareView.findViewById(R.id.sure)).setText(MyApplication.converText("确认"));
            WheelView wheelView = (WheelView) shareView.findViewById(R.id.wheelview_first);
            mWheelView = wheelView;

            wheelView.setCyclic(false);

            shareView.findViewById(R.id.cancle).setOnClickListener(view -> mShareDialog.dismiss());
            shareView.findViewById(R.id.sure).setOnClickListener(view -> {
                mShareDialog.dismiss();
                // Passes the wheel's position in the list, not the picked number, so a caller
                // needs the same list to map the index back to a value.
                mListener.click(wheelView.getCurrentItem());
            });
            wheelView.setAdapter(new ArrayWheelAdapter(ExamFactory.return100To100Thousand()));

            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
            window.setContentView(shareView);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and
            // is as tall as its content.
            window.setLayout(-1, -2);
        }
        LogUtils.showCoutomMessage("index","targetNum="+targetNum);
        // The list holds strings, so the target is turned into text before the lookup; for
        // example, 500 is searched as "500".
        int index=ExamFactory.return100To100Thousand().indexOf(targetNum+"");
        mWheelView.setCurrentItem(index);

        // Skips show() when the dialog is already on screen and only the wheel position changes.
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }
}
