/*
 * Binds a list of points tasks. Each row shows a localized name and description, plus a state
 * label whose text and color depend on whether the task is completed today. When the task has a
 * total count, a "(finished/total)" counter is shown with the finished number in red. The two
 * GradientDrawables are made once in the constructor with a corner radius of 50, and convert sets
 * their colors.
 */
package com.telbelia.sdb.integral.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.mananger.MyApplication;
import com.cj.common.integral.IntegralBean;
import com.telbelia.sdb.R;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    /**
     * A field that is rebuilt for every bound row; its value does not carry over between rows.
     */
    private SpannableString spannableString;
    private GradientDrawable gd;
    private GradientDrawable gd_gray;

    public IntegralAdapter() {
        super(R.layout.item_integral);
        // mutate() gives each drawable its own state, so changing its color affects only this
        // instance.
        gd = new GradientDrawable();
        gd.setCornerRadius(50);
        gd.mutate();

        gd_gray = new GradientDrawable();
        gd_gray.setCornerRadius(50);
        gd_gray.mutate();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralBean integralBean) {
        // String concatenation turns the getter's value into a String before the lookup.
        baseViewHolder.setText(R.id.item_integral_tv, MyApplication.converTextById(""+integralBean.getName()));
        baseViewHolder.setText(R.id.item_integral_explain, MyApplication.converTextById(""+integralBean.getInfo()));
        TextView integral_state = baseViewHolder.getView(R.id.integral_state);
        // Only a flag of exactly 1 counts as completed; any other value shows the not-completed
        // text and the orange color.
        if (integralBean.isTodayCompleteFlag()==1) {
            integral_state.setText(MyApplication.converText("已完成"));
            gd_gray.setColor(Color.parseColor("#CDCDCD"));
            integral_state.setTextColor(Color.parseColor("#CDCDCD"));
        } else {
            integral_state.setText(MyApplication.converText("未完成"));
            gd.setColor(Color.parseColor("#FF6620"));
            integral_state.setTextColor(Color.parseColor("#FF6620"));
        }
        TextView completionTv = baseViewHolder.getView(R.id.completionTv);
        // A total of 0 hides the counter, and the counter view is set visible again in the other
        // branch because views are recycled.
        if (integralBean.getTotalNum() == 0) {
            completionTv.setVisibility(View.GONE);
        } else {
            completionTv.setVisibility(View.VISIBLE);
            spannableString = new SpannableString(
                    "(" + integralBean.getFinishNum() + "/" + integralBean.getTotalNum() + ")");
            // The span starts after "(" and covers only the digits of finishNum. For finishNum 3
            // and total 5, the text "(3/5)" is colored over [1,2); for 12/20 it is [1,3).
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B81F34")), 1, String.valueOf(integralBean.getFinishNum()).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            completionTv.setText(spannableString);
        }
    }

}
