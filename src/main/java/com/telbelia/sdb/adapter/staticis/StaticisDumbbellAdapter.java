/*
 * Binds comparison rows built from CompareContrastBean.DataBean, whose current and last values
 * arrive as numeric strings. Each row gets an icon and a localised increase, decrease or unchanged
 * sentence for its flag, plus period labels set by the adapter-wide type. The current-period bar's
 * width follows a 0.99-power curve against a previous bar fixed at half width. setType changes the
 * period for every row at once. The private converText looks up translated text for unit and
 * period words.
 */
package com.telbelia.sdb.adapter.staticis;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.ScreenTranslateUtils;
import com.example.lib_network.model.CompareContrastBean;
import com.telbelia.sdb.R;

import java.util.List;

public class StaticisDumbbellAdapter extends BaseQuickAdapter<CompareContrastBean.DataBean, BaseViewHolder> {

    private Context context;
    private final int SPACE_WIDTH;
    private final int SCREEN_WIDTH;
    private final int SPACE_TEXTWIDTH;
    private int textWidth = 0;
    private int mixWidth;
    /**
     * Period shared by all rows: 0 day, 1 week, 2 month; it selects both the comparison phrase and
     * the pair of bar labels.
     */
    private int type = 0;

    public StaticisDumbbellAdapter(List<CompareContrastBean.DataBean> data, Context context) {
        super(R.layout.item_statics_dumbell, data);
        this.context = context;
        SPACE_WIDTH = ScreenTranslateUtils.dp2px(context, 18.f) * 2;
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        SPACE_TEXTWIDTH = ScreenTranslateUtils.dp2px(context, 15.f) * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareContrastBean.DataBean item) {
        // Both strings are parsed as doubles, so a non-numeric or null value throws here and the
        // row is not bound.
        double dValue = Double.parseDouble(item.getNow()) - Double.parseDouble(item.getLastTime());

        String dateStr = "";
        switch (type) {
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
        String replace = "";
        // flag picks the metric: 4 weight lifted, 2 steps, 1 calories, 0 duration; any other flag
        // leaves the icon, sentence and replace empty.
        switch (item.getFlag()) {
            case 4:
                // Math.ceil rounds toward positive infinity before the absolute value is taken, so
                // +2.5 shows 3 but −2.5 shows 2.
                replace = "" + Math.abs((int) Math.ceil(dValue));
                helper.setImageResource(R.id.item_dumbell_img, R.mipmap.statistics_lever);
                String repalce_str = "";
                // The unit follows the user's quality flag: 0 gives kilograms, and any other value
                // gives pounds.
                if (UserInfoManage.getInstance().getUserClient().getQualityFlag() == 0) {
                    repalce_str = converText("千克");
                } else {
                    repalce_str = converText("磅");
                }

                if (dValue > 0) {
                    target = MyApplication.converText("举重数" + dateStr + "增加XX" + repalce_str);
                } else if (dValue < 0) {
                    target = MyApplication.converText("举重数" + dateStr + "减少XX" + repalce_str);
                } else {
                    target = MyApplication.converText("举重数" + dateStr + "保持不变");
                }

                break;
            case 2:
                replace = "" + Math.abs((int) Math.ceil(dValue));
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
                replace = "" + Math.abs((int) Math.ceil(dValue));
                helper.setImageResource(R.id.item_dumbell_img, R.drawable.statistics_hot);
                if (dValue > 0) {
                    target = MyApplication.converText("热量消耗" + dateStr + "增加XX千卡");
                } else if (dValue < 0) {
                    target = MyApplication.converText("热量消耗" + dateStr + "减少XX千卡");
                } else {
                    target = MyApplication.converText("热量消耗" + dateStr + "保持不变");
                }
                break;
            case 0:
                // seconds to minutes
                dValue /= 60.0;
                replace = "" + Math.abs((int) Math.ceil(dValue));
                LogUtils.showCoutomMessage("dValue", "repalce=" + replace);
                helper.setImageResource(R.id.item_dumbell_img, R.drawable.statistics_time);
                if (dValue > 0) {
                    target = MyApplication.converText("运动时长" + dateStr + "增加XX分钟");
                } else if (dValue < 0) {
                    target = MyApplication.converText("运动时长" + dateStr + "减少XX分钟");
                } else {
                    target = MyApplication.converText("运动时长" + dateStr + "保持不变");
                }
                break;
            default:
                break;
        }

        helper.setText(R.id.item_describe, target.contains("XX") ? target.replaceAll("XX", replace) : target);

        TextView todayTv = helper.getView(R.id.compared_today_tv);//今天
        TextView yesTv = helper.getView(R.id.compared_yesterday_tv);//昨天

        LogUtils.showCoutomMessage("adapter", "adapter...type=" + type, "i");
        String nowStr = "";
        String preStr = "";
        switch (type) {
            case 0:
                nowStr = converText("今天");
                preStr = converText("昨天");
                break;
            case 1:
                nowStr = converText("本周");
                preStr = converText("上周");
                break;
            case 2:
                nowStr = converText("本月");
                preStr = converText("上月");
                break;
            default:
                break;
        }
        todayTv.setText(nowStr);

        yesTv.setText(preStr);

        int preWidth;
        //今天少,今天小
        if (dValue < 0) {
            // When the current period is lower, the bar never shrinks below the current label's
            // measured width plus padding. Its width is (h − mixWidth) × 0.99^|d| + mixWidth,
            // which tends to mixWidth as the drop grows and also works for fractional differences.
            textWidth = (int) todayTv.getPaint().measureText(nowStr);
            mixWidth = SPACE_TEXTWIDTH + textWidth;
            preWidth = (int) (((SCREEN_WIDTH - SPACE_WIDTH) / 2 - mixWidth) * Math.pow(0.99, Math.abs(dValue)) + mixWidth);
        }
        //今天多,今天大
        else if (dValue > 0) {
            // The width rises as h × (2 − 0.99^d), where h is half the usable width, approaching
            // 2h for large increases; h = 500 and d = 50 give about 500 × 1.395 ≈ 697 px.
            preWidth = (int) ((SCREEN_WIDTH - SPACE_WIDTH) / 2 - (SCREEN_WIDTH - SPACE_WIDTH) / 2 * Math.pow(0.99, dValue) + (SCREEN_WIDTH - SPACE_WIDTH) / 2);

        }
        //今天与昨天相同
        else {
            //默认宽度
            preWidth = (SCREEN_WIDTH - SPACE_WIDTH) / 2;
        }
        // Both widths are set again on every bind because recycled rows keep their earlier layout
        // params.
        ViewGroup.LayoutParams preRp = todayTv.getLayoutParams();
        preRp.width = preWidth;
        todayTv.setLayoutParams(preRp);

        ViewGroup.LayoutParams yesRp = yesTv.getLayoutParams();
        //默认宽度
        yesRp.width = (SCREEN_WIDTH - SPACE_WIDTH) / 2;
        yesTv.setLayoutParams(yesRp);
    }

    /**
     * Rebinds all rows because every convert call reads type.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    /**
     * Returns an empty string for null or empty input. Otherwise it returns the i18n lookup for
     * the current MyApplication.i18n setting, falling back to the input text when the lookup
     * yields nothing.
     */
    private String converText(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String strCopy = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(str, MyApplication.i18n);
        if (TextUtils.isEmpty(strCopy))
            return str;
        else
            return strCopy;
    }
}
