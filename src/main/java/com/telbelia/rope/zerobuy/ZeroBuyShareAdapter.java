/*
 * Binds the two pages of the share carousel: a stats report card and a letter-style "moments"
 * card, both filled from one ZeroShareBean. convert branches on the bean's share type. Each branch
 * sets fixed labels, copies the name, dates and server-supplied text lines, and formats the
 * cumulative jump count and duration. The report branch also loads the avatar, with a fallback
 * drawable if it fails. The formatted count and duration strings live in two fields that each bind
 * overwrites before reading them.
 */
package com.telbelia.rope.zerobuy;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.log.LogUtils;
import com.cj.common.bean.rope.ZeroShareBean;
import com.cj.common.utils.UnitUtil;
import com.telbelia.rope.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ZeroBuyShareAdapter extends BaseMultiItemQuickAdapter<ZeroShareBean, BaseViewHolder> {

    /**
     * View-type keys registered with their layouts in the constructor; convert compares
     * getItemShareType against these same values, and the activity builds its beans with
     * setItemType 0 and 1.
     */
    private final int ZERO_BUY_CONTENT = 0;
    private final int ZERO_BUY_MOMENT = 1;


    public ZeroBuyShareAdapter() {
        addItemType(ZERO_BUY_CONTENT, R.layout.zero_share_content_layout);
        addItemType(ZERO_BUY_MOMENT, R.layout.zero_share_moment_layout);
    }
    /**
     * Scratch strings shared by both branches; every bind reassigns both before use, so no value
     * carries over from a previously bound item.
     */
    private String ropeNumber = "";
    private String ropeTime="";
    @Override
    protected void convert(BaseViewHolder helper, ZeroShareBean item) {
        switch (item.getItemShareType()) {
            case ZERO_BUY_CONTENT:
                LogUtils.showCoutomMessage("展示", "item=" + item);
                helper.setText(R.id.name, item.getUserName());
                // Server text lists may be null or short; when a guard fails the TextView is not
                // touched and keeps whatever text it already holds, including text from a recycled
                // view.
                if (item.getTextMap()!=null&&item.getTextMap().getSPORTS()!=null&&!item.getTextMap().getSPORTS().isEmpty()){
                    helper.setText(R.id.slogan, item.getTextMap().getSPORTS().get(0));
                }
                helper.setText(R.id.fixText,"已免费获得Fitrope智能跳绳");
                helper.setText(R.id.jumpNumberFix,"累计跳绳");
                helper.setText(R.id.jumpTimeFix,"累计跳绳时长");
                helper.setText(R.id.date,item.getDateString());
                helper.setText(R.id.jumpTimeUnit,"分钟");
                helper.setText(R.id.junpNumberUnit,"个");


                // Counts below 999999 print as plain digits, e.g. 12345 gives "12345"; 999999 and
                // above go through UnitUtil.numberRound with 999999 and 1 as its extra arguments.
                if (item.getTotalNum()<999999){
                    ropeNumber = String.valueOf(item.getTotalNum());
                }else {
                     ropeNumber = UnitUtil.numberRound(item.getTotalNum(), 999999, 1);
                }
                // Duration is divided by 60 and rounded up to whole minutes, so 61 gives
                // ceil(1.02) = 2 and 120 also gives 2; only when that rounded value reaches 999999
                // is the unrounded float passed to numberRoundRule instead.
                if((int) Math.ceil(item.getTotalTime() / 60.0) <999999){
                    ropeTime = String.valueOf((int) Math.ceil(item.getTotalTime() / 60.0));
                }else {
                    ropeTime= UnitUtil.numberRoundRule((float) (item.getTotalTime() / 60.0));
                }
                helper.setText(R.id.jumpNumber, ropeNumber);
                helper.setText(R.id.jumpTime, ropeTime);
                // Glide shows R.drawable.headimg when the avatar URL cannot be loaded.
                Glide.with(getContext())
                        .load(item.getUserImage())
                        .error(R.drawable.headimg)
                        .into((ImageView) helper.getView(R.id.headImg));
                break;
            case ZERO_BUY_MOMENT:
                helper.setText(R.id.toName, "To,");
                helper.setText(R.id.name, item.getUserName());
                String rank = String.valueOf(item.getFinishRank());
                // In SpanUtils each setTypeface, setFontSize or setBold applies to the span
                // appended just before it, so only the rank number gets the 18sp condensed bold
                // font and only the final quoted line is bold.
                SpanUtils.with((TextView) helper.getView(R.id.paragraph1))
                        .append("你是第")
                        .append(" ")
                        .append(rank)
                        .setTypeface(ResourcesCompat.getFont(getContext(), R.font.dincond_bold))
                        .setFontSize(AutoSizeUtils.sp2px(getContext(), 18f))
                        .append(" ")
                        .append("个完成")
                        .append("“Fitrope智能跳绳0元购打卡\n活动的幸运儿”")
                        .setBold()
                        .create();

                // Same formatting as the report card; here the results are only used by the
                // paragraph5 span below.
                if (item.getTotalNum()<999999){
                    ropeNumber = String.valueOf(item.getTotalNum());
                }else {
                    ropeNumber = UnitUtil.numberRound(item.getTotalNum(), 999999, 1);
                }
                if((int) Math.ceil(item.getTotalTime() / 60.0) <999999){
                    ropeTime = String.valueOf((int) Math.ceil(item.getTotalTime() / 60.0));
                }else {
                    ropeTime= UnitUtil.numberRoundRule((float) (item.getTotalTime() / 60.0));
                }
                helper.setText(R.id.paragraph2, item.getSignUpDate()+"你完成了第一次打卡");
                // MOMENTS entries map by index: 0 to paragraph3, 1 to paragraph6, 2 to paragraph7,
                // 3 to paragraph8, each written only when the list is long enough to hold it.
                if (item.getTextMap()!=null&&item.getTextMap().getMOMENTS()!=null&&!item.getTextMap().getMOMENTS().isEmpty()){
                    helper.setText(R.id.paragraph3, item.getTextMap().getMOMENTS().get(0));
                }
                helper.setText(R.id.paragraph4, "累计99天的打卡时间内");
                // The count and the minutes each get the enlarged font, because each is followed
                // directly by its own setTypeface and setFontSize call.
                SpanUtils.with((TextView) helper.getView(R.id.paragraph5))
                        .append("你一共跳绳")
                        .append(" ")
                        .append(ropeNumber)
                        .setTypeface(ResourcesCompat.getFont(getContext(), R.font.dincond_bold))
                        .setFontSize(AutoSizeUtils.sp2px(getContext(), 18f))
                        .append(" ")
                        .append("个，用时 ")
                        .append(ropeTime)
                        .setTypeface(ResourcesCompat.getFont(getContext(), R.font.dincond_bold))
                        .setFontSize(AutoSizeUtils.sp2px(getContext(), 18f))
                        .append(" 分钟")
                        .create();
                if (item.getTextMap()!=null&&item.getTextMap().getMOMENTS()!=null&&item.getTextMap().getMOMENTS().size()>1){
                    helper.setText(R.id.paragraph6, item.getTextMap().getMOMENTS().get(1));
                }
                if (item.getTextMap()!=null&&item.getTextMap().getMOMENTS()!=null&&item.getTextMap().getMOMENTS().size()>2){
                    helper.setText(R.id.paragraph7,  item.getTextMap().getMOMENTS().get(2));
                }
                if (item.getTextMap()!=null&&item.getTextMap().getMOMENTS()!=null&&item.getTextMap().getMOMENTS().size()>3){
                    helper.setText(R.id.paragraph8,  item.getTextMap().getMOMENTS().get(3));
                }
                break;
            // Any other type leaves the inflated layout unchanged.
            default:
                break;
        }

    }
}
