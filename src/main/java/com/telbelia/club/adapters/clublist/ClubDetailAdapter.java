/*
 * Binds one ranking row of a club detail list: the rank label, the member's name, training
 * minutes, count, avatar and a bottom rank text. Which rank widgets show, and how the rank number
 * is derived, depend on hasJoinOrCreate. That flag must be set before the list is bound. Numbers
 * are drawn 1.5 times larger than their unit text.
 */
package com.telbelia.club.adapters.clublist;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.mananger.MyApplication;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubDetailBean;

public class ClubDetailAdapter extends BaseQuickAdapter<ClubDetailBean, BaseViewHolder> {
    private SpannableString spannableString;

    /**
     * When true, row 0 is treated as a special leading row, so list positions shift by one
     * relative to ranks.
     */
    private boolean hasJoinOrCreate;
    public ClubDetailAdapter() {
        super(R.layout.club_item_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubDetailBean item) {


        if (item != null) {
            // With the flag set, position 0 hides the rank label, keeps the bottom rank text
            // visible and greys the count. Every other row shows its position directly as its
            // rank; e.g. position 3 shows "3".
            if (getHasJoinOrCreate()) {
                if (helper.getAdapterPosition() == 0) {
                    helper.setVisible(R.id.item_rank_tv,false);
                    helper.setGone(R.id.item_number_rank_bottom,false);
                    helper.setTextColor(R.id.item_detail_num, Color.parseColor("#666666"));

                } else {
                    helper.setVisible(R.id.item_rank_tv,true);
                    helper.setGone(R.id.item_number_rank_bottom,true);
                    helper.setTextColor(R.id.item_detail_num, Color.parseColor("#3557BB"));
                }
                helper.setText(R.id.item_rank_tv,helper.getAdapterPosition()+"");
            } else {
                helper.setVisible(R.id.item_rank_tv,true);
                helper.setGone(R.id.item_number_rank_bottom,true);

                // Without the flag there is no leading row, so rank is position plus one; e.g.
                // position 3 shows "4".
                helper.setText(R.id.item_rank_tv,1+helper.getAdapterPosition()+"");
                helper.setTextColor(R.id.item_detail_num, Color.parseColor("#3557BB"));

            }


            helper.setText(R.id.item_number_name, item.getUserName());

            // 秒转分钟，不足一分钟向上取整
            int trainingTime=item.getTrainingTime();
            // Seconds are converted to whole minutes, rounding any remainder up: 125 s gives 2 + 1
            // = 3, while 120 s gives exactly 2.
            int time=trainingTime/60+(trainingTime%60>0?1:0);

            spannableString = new SpannableString(time+" "+MyApplication.converText("分钟"));
            // The span covers only the digits, e.g. 0 to 2 for "12 …", so the number renders 1.5
            // times the unit's size.
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, (time+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_detail_time, spannableString);
            spannableString = new SpannableString(item.getNumber() + " "+MyApplication.converText("个"));

            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, (item.getNumber() + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_detail_num, spannableString);
            ImageView imageView=helper.getView(R.id.item_detail_img);
            // The default head image is shown while loading and whenever the image URL fails to
            // load.
            Glide.with(getContext()).load(item.getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(imageView);
            helper.setText(R.id.item_number_rank_bottom,MyApplication.converText("第")+item.getRank()+MyApplication.converText("名"));
        }
    }

    public boolean getHasJoinOrCreate() {
        return hasJoinOrCreate;
    }

    public void setHasJoinOrCreate(boolean hasJoinOrCreate) {
        this.hasJoinOrCreate = hasJoinOrCreate;
    }
}
