package com.telbelia.rope.adapter.statics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;
import com.telbelia.rope.statistics.model.CompareBean;

import java.util.List;

/**
 * Each row compares a current value with a previous one, in text and with two bars.
 */
public class StatisticsRopeAdapter extends BaseQuickAdapter<CompareBean, BaseViewHolder> {

    private Context context;

    private int textWidth = 0;

    private int mixWidth;

    private final int SPACE_WIDTH;

    private final int SCREEN_WIDTH;

    private final int SPACE_TEXTWIDTH;

    public StatisticsRopeAdapter(List<CompareBean> data, Context context) {
        super(R.layout.item_statics_rope, data);
        this.context = context;
        // These widths are 18 dp of margin and 15 dp of text padding, each counted for both sides.
        SPACE_WIDTH = ScreenTranslateUtils.dp2px(context, 18.0f) * 2;
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        SPACE_TEXTWIDTH = ScreenTranslateUtils.dp2px(context, 15.0f) * 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompareBean item) {
        String compareSentense = "";
        String num = "";
        // The sign of the difference picks between increase, decrease and unchanged. Only its
        // absolute value appears in the text.
        int valus = item.nowValue - item.preValue;
        num += Math.abs(valus);
        // dayWeekMonth 0, 1 and 2 compare with yesterday, last week and last month. Any other
        // value leaves the prefix empty.
        switch (item.dayWeekMonth) {
            case 0:
                compareSentense += "相比昨天";
                break;
            case 1:
                compareSentense += "相比上周";
                break;
            case 2:
                compareSentense += "相比上月";
                break;
        }

        // The layout position picks the metric: 1 is count, 2 is rope time, 3 is exercise time.
        // Every other position shows an empty sentence.
        switch (holder.getLayoutPosition()) {
            case 1:
                holder.setImageResource(R.id.item_dumbell_img, R.drawable.rope_item);
                if (valus > 0) {
                    String str = "跳绳数量" + compareSentense + "增加XX个";
                    compareSentense = str;
                } else if (valus < 0) {
                    compareSentense = "跳绳数量" + compareSentense + "减少XX个";
                } else {
                    compareSentense = "跳绳数量" + compareSentense + "保持不变";
                }
                compareSentense = MyApplication.converText(compareSentense);
                break;
            case 2:
                holder.setImageResource(R.id.item_dumbell_img, R.drawable.statistics_time);
                if (valus > 0) {
                    String str = "跳绳时长" + compareSentense + "增加XX分钟";
                    compareSentense = str;
                } else if (valus < 0) {
                    compareSentense = "跳绳时长" + compareSentense + "减少XX分钟";
                } else {
                    compareSentense = "跳绳时长" + compareSentense + "保持不变";
                }
                compareSentense = MyApplication.converText(compareSentense);
                break;
            case 3:
                holder.setImageResource(R.id.item_dumbell_img, R.drawable.statistics_hot);
                if (valus > 0) {
                    String str = "运动时长" + compareSentense + "增加XX分钟";
                    compareSentense = str;
                } else if (valus < 0) {
                    compareSentense = "运动时长" + compareSentense + "减少XX分钟";
                } else {
                    compareSentense = "运动时长" + compareSentense + "保持不变";
                }
                compareSentense = MyApplication.converText(compareSentense);
                break;
            default:
                compareSentense = "";
                break;
        }

        // The number is substituted after converText. If the converted text no longer contains
        // "XX", no number appears.
        if (compareSentense.contains("XX")) {
            compareSentense = compareSentense.replaceAll("XX", Math.round(Double.parseDouble(num)) + "");
        }
        holder.setText(R.id.item_describe, compareSentense);

        TextView tvToday = (TextView)holder.getView(R.id.compared_today_tv);
        TextView tvPreday = (TextView)holder.getView(R.id.compared_yesterday_tv);
        tvToday.setText(item.nowTime);
        tvPreday.setText(item.preTime);

        int widthToday = 0;
        // The previous bar is always half the usable width. At 3x density on a 1080 px screen,
        // that is (1080 − 108) / 2 = 486 px.
        int widthPreday = (SCREEN_WIDTH - SPACE_WIDTH)/2;
        if (valus<0) {
            // Measuring "" gives 0, so mixWidth equals the 30 dp of text padding, the floor for a
            // shrinking bar.
            textWidth = (int) tvToday.getPaint().measureText("");
            mixWidth = textWidth + SPACE_TEXTWIDTH;
            // On a decrease, the bar moves from half width toward mixWidth by 0.99^|diff|. For a
            // drop of 100 with half = 486 and mix = 90: 396 × 0.366 + 90 ≈ 235 px.
            widthToday = (int) (((SCREEN_WIDTH - SPACE_WIDTH)/2 - mixWidth) * Math.pow(0.99, Math.abs(valus)) + mixWidth);
        } else if (valus>0) {
            // On an increase, the bar grows from half toward the full usable width without
            // reaching it. For a rise of 100: 486 + 486 × 0.634 ≈ 794 px.
            widthToday = (int) ((SCREEN_WIDTH - SPACE_WIDTH)/2 - (SCREEN_WIDTH - SPACE_WIDTH)/2 * Math.pow(0.99, valus) + (SCREEN_WIDTH - SPACE_WIDTH)/2);
        } else {
            // An unchanged value makes both bars equal.
            widthToday = (SCREEN_WIDTH - SPACE_WIDTH)/2;
        }

        ViewGroup.LayoutParams layoutParams = tvToday.getLayoutParams();
        layoutParams.width = widthToday;
        tvToday.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = tvPreday.getLayoutParams();
        layoutParams1.width = widthPreday;
        tvPreday.setLayoutParams(layoutParams1);
    }
}
