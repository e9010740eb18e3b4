/*
 * Binds comparison rows that set a current value against a previous one. Each CompareBean gets an
 * icon, a sentence stating an increase, a decrease or no change by the absolute difference, and a
 * pair of bars whose widths encode that difference. The previous-period bar always takes half the
 * usable width. The current bar grows or shrinks from that half along a curve of 0.99 raised to
 * the difference. Screen widths are measured once in the constructor, so the layout uses the width
 * at construction time.
 */
package com.telbelia.sdb.adapter.staticis;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.sdb.R;
import com.telbelia.sdb.fragments.staticsic.bean.CompareBean;

import java.util.List;

public class StaticisAllAdapter extends BaseQuickAdapter<CompareBean, BaseViewHolder> {
    private Context context;
    /**
     * Two 18dp margins in pixels, subtracted from the screen width to get the usable width.
     */
    private final int SPACE_WIDTH;
    private final int SCREEN_WIDTH;
    /**
     * Two 15dp paddings in pixels, added to the measured text width when deciding whether the
     * label fits inside a shrunken bar.
     */
    private final int SPACE_TEXTWIDTH;
    /**
     * textWidth and mixWidth are rewritten on each bind and carry nothing from one row to the
     * next.
     */
    private int textWidth = 0;
    private int mixWidth;

    public StaticisAllAdapter(List<CompareBean> data, Context context) {
        super(R.layout.item_statics_dumbell, data);
        this.context = context;
        SPACE_WIDTH = ScreenTranslateUtils.dp2px(context, 18.f) * 2;
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        SPACE_TEXTWIDTH = ScreenTranslateUtils.dp2px(context, 15.f) * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareBean item) {
        // dayWeekMonth 0, 1 and 2 select the phrases compared with yesterday, last week and last
        // month; any other value leaves the prefix empty.
        int dateType = item.dayWeekMonth;
        String dateStr = "";
        // The sign of the difference picks the increase, decrease or unchanged wording and the bar
        // branch, while the sentence shows only its magnitude.
        int dValue = item.nowValue - item.preValue;
        int replaceValue = Math.abs(dValue);

        switch (dateType) {
            case 0:
                dateStr = "相比昨天";
                break;
            case 1:
                dateStr = "相比上周";
                break;
            case 2:
                dateStr = "相比上月";
                break;
            default:
                break;
        }

        String target = "";
        // compareType picks the icon and metric: 0 steps, 2 duration in minutes, 3 cycling
        // distance in kilometres, 4 calories in kilocalories and 5 body weight. The XX placeholder
        // in each phrase is filled in further down.
        switch (item.compareType) {
            case 0:
                helper.setImageResource(R.id.item_dumbell_img, R.mipmap.run_man);
                if (dValue > 0) {
                    target = MyApplication.converText("运动步数" + dateStr + "增加XX步");
                } else if (dValue < 0) {
                    target = MyApplication.converText("运动步数" + dateStr + "减少XX步");
                } else {
                    target = MyApplication.converText("运动步数" + dateStr + "保持不变");
                }
                break;
            case 1:
                break;
            case 2:
                helper.setImageResource(R.id.item_dumbell_img, R.drawable.statistics_time);
                if (dValue > 0) {
                    target = MyApplication.converText("运动时长" + dateStr + "增加XX分钟");
                } else if (dValue < 0) {
                    target = MyApplication.converText("运动时长" + dateStr + "减少XX分钟");
                } else {
                    target = MyApplication.converText("运动时长" + dateStr + "保持不变");
                }
                break;
            case 3:
                helper.setImageResource(R.id.item_dumbell_img, R.drawable.location);
                if (dValue > 0) {
                    target = MyApplication.converText("骑行里程" + dateStr + "增加XX公里");
                } else if (dValue < 0) {
                    target = MyApplication.converText("骑行里程" + dateStr + "减少XX公里");
                } else {
                    target = MyApplication.converText("骑行里程" + dateStr + "保持不变");
                }
                break;
            case 5:
                // The weight unit comes from the current user's settings: "0" is kilograms, "1"
                // pounds and "2" stone. Any other value sets neither icon nor description.
                if (UserInfoManage.getInstance().getUserClient().getWeightUnit().equals("0")) {
                    helper.setImageResource(R.id.item_dumbell_img, R.mipmap.statistics_lever);
                    if (dValue > 0) {
                        target = MyApplication.converText("体重" + dateStr + "增加XX千克");
                    } else if (dValue < 0) {
                        target = MyApplication.converText("体重" + dateStr + "减少XX千克");
                    } else {
                        target = MyApplication.converText("体重" + dateStr + "保持不变");
                    }
                } else if (UserInfoManage.getInstance().getUserClient().getWeightUnit().equals("1")) {
                    helper.setImageResource(R.id.item_dumbell_img, R.mipmap.statistics_lever);
                    if (dValue > 0) {
                        target = MyApplication.converText("体重" + dateStr + "增加XX磅");
                    } else if (dValue < 0) {
                        target = MyApplication.converText("体重" + dateStr + "减少XX磅");
                    } else {
                        target = MyApplication.converText("体重" + dateStr + "保持不变");
                    }
                } else if (UserInfoManage.getInstance().getUserClient().getWeightUnit().equals("2")) { // st
                    helper.setImageResource(R.id.item_dumbell_img, R.mipmap.statistics_lever);
                    if (dValue > 0) {
                        target = MyApplication.converText("体重" + dateStr + "增加XXst");
                    } else if (dValue < 0) {
                        target = MyApplication.converText("体重" + dateStr + "减少XXst");
                    } else {
                        target = MyApplication.converText("体重" + dateStr + "保持不变");
                    }
                }
                break;
            case 4:
                helper.setImageResource(R.id.item_dumbell_img, R.drawable.statistics_hot);
                if (dValue > 0) {
                    target = MyApplication.converText("热量消耗" + dateStr + "增加XX千卡");
                } else if (dValue < 0) {
                    target = MyApplication.converText("热量消耗" + dateStr + "减少XX千卡");
                } else {
                    target = MyApplication.converText("热量消耗" + dateStr + "保持不变");
                }
                break;

        }

        // XX is replaced by the absolute difference, so a drop from 80 to 75 reads as a decrease
        // of 5. Unchanged phrases have no placeholder and are shown as they are.
        helper.setText(R.id.item_describe, target.contains("XX") ? target.replaceAll("XX", replaceValue + "".split("\\.")[0]) : target);

        // todayTv is the bar itself; todayTv_copy is a second label that takes the current-period
        // text when the bar is too narrow to hold it.
        TextView todayTv = helper.getView(R.id.compared_today_tv);//今天
        TextView todayTv_copy = helper.getView(R.id.compared_today_tv_copy);//今天

        TextView yesTv = helper.getView(R.id.compared_yesterday_tv);//昨天

        yesTv.setText(item.preTime);

        int preWidth;
        //今天少,今天小
        if (dValue < 0) {
            textWidth = (int) todayTv.getPaint().measureText(item.preTime) + SPACE_TEXTWIDTH;
            mixWidth = SPACE_WIDTH;
            // With h as half the usable width, the bar shrinks from h toward SPACE_WIDTH as the
            // drop grows. For example, h = 500 px, SPACE_WIDTH = 100 px and a drop of 100 give 400
            // × 0.366 + 100 ≈ 246 px.
            preWidth = (int) (((SCREEN_WIDTH - SPACE_WIDTH) / 2 - SPACE_WIDTH) * Math.pow(0.99, Math.abs(dValue)) + mixWidth);

            LogUtils.showCoutomMessage("测试", "width=" + preWidth);
            LogUtils.showCoutomMessage("测试", "mixWidth=" + mixWidth);
            // If the bar is narrower than the text measured from item.preTime plus padding, the
            // current label moves to todayTv_copy. Each branch clears the other view so a recycled
            // row never shows both.
            if (preWidth < textWidth) {
                todayTv.setText("");
                todayTv_copy.setText(item.nowTime);
            }
            else {
                todayTv.setText(item.nowTime);
                todayTv_copy.setText("");
            }
        }
        //今天多,今天大
        else if (dValue > 0) {
            // This equals h × (2 − 0.99^d), rising from h toward 2h; h = 500 px and a rise of 100
            // give about 500 × 1.634 ≈ 817 px. Integer division truncates h before the
            // multiplication.
            preWidth = (int) ((SCREEN_WIDTH - SPACE_WIDTH) / 2 - (SCREEN_WIDTH - SPACE_WIDTH) / 2 * Math.pow(0.99, dValue) + (SCREEN_WIDTH - SPACE_WIDTH) / 2);
            todayTv.setText(item.nowTime);
            todayTv_copy.setText("");
        }
        //今天与昨天相同
        else {
            //默认宽度
            preWidth = (SCREEN_WIDTH - SPACE_WIDTH) / 2;

            todayTv.setText(item.nowTime);
            todayTv_copy.setText("");
        }
        // The width is set on every bind, the equal case included, because recycled rows keep the
        // width of their previous item.
        ViewGroup.LayoutParams preRp = todayTv.getLayoutParams();
        preRp.width = preWidth;
        todayTv.setLayoutParams(preRp);

        ViewGroup.LayoutParams yesRp = yesTv.getLayoutParams();
        //默认宽度
        yesRp.width = (SCREEN_WIDTH - SPACE_WIDTH) / 2;
        yesTv.setLayoutParams(yesRp);
    }
}
