/*
 * Draws one bar per Integer value, with the 1-based row number, the raw value and a progress bar
 * scaled against the maximum set through setMaxValue. maxValue starts at 0, so it has to be set
 * before rows are bound for the scale to mean anything.
 */
package com.telbelia.rope.adapter.exam;

import android.graphics.Paint;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.log.LogUtils;
import com.telbelia.rope.R;

public class ExamDetailAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int maxValue;
    public void setMaxValue(int value) {
        maxValue = value;
    }

    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    {
        mTextPaint.setTextSize(ConvertUtils.sp2px(12));
    }

    public ExamDetailAdapter() {
        super(R.layout.item_rope_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Float division keeps fractions, so a maximum of 200 and a value of 50 give 0.25.
        float progress = item / (float) maxValue;
        ProgressBar progressBar = helper.getView(R.id.progress);
        LogUtils.showCoutomMessage("进度", "progress=" + progress);
        // Ratios below 0.1 are raised to 0.1, so every bar shows at least 10: a value of 5 out of
        // 200 gives 0.025, raised to 10, and 50 out of 200 gives 25. The factor of 100 assumes the
        // bar's maximum is 100.
        progressBar.setProgress((int) ((progress < 0.1 ? 0.1f : progress) * 100));
        // The number shown is the adapter position plus one, so it follows the list's order.
        helper.setText(R.id.indexTv, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.value, String.valueOf(item));
    }
}
