/*
 * Shows the signed-in user's own summary row in a club detail view. Name and avatar come from the
 * user manager, not from the bound item. Rank, training time and count come from the ClubUser
 * item. The count unit depends on the club type given at construction.
 */
package com.telbelia.club.adapters.clublist;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.views.CircleImageView;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubUser;

/**
 * Des  当前用户在群详情中的数据
 *
 */
public class ClubDetailHeaderAdapter extends BaseQuickAdapter<ClubUser, BaseViewHolder> {
    private SpannableString spannableString;
    private String type;
    public ClubDetailHeaderAdapter(String type) {
        super(R.layout.club_item_header_detail);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubUser item) {

        CircleImageView imageView=helper.getView(R.id.item_detail_img);
        // ROPE_SKIPPING uses the "个" unit; every other type falls back to "步".
        String quality="ROPE_SKIPPING".equals(type)?"个":"步";
        // The displayed name is the logged-in user's name passed through RopeMathUtil.subString
        // with limit 7, regardless of which ClubUser is bound.
        helper.setText(R.id.item_number_name, RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(),7));
        // A rank of zero or below is shown as "-" rather than a placeholder like "第0名".
        if(item.getRank()<=0){
            helper.setText(R.id.item_number_rank_bottom,"-");

        }else {
            helper.setText(R.id.item_number_rank_bottom,"第"+item.getRank()+"名");

        }
        // The span length is computed from the same saveOneHalf output as the text, so only the
        // formatted number is enlarged.
        spannableString = new SpannableString(RopeMathUtil.saveOneHalf(item.getTrainingTime()) + " "+MyApplication.converText("分钟"));
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0,( RopeMathUtil.saveOneHalf(item.getTrainingTime())+"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_detail_time, spannableString);
        spannableString = new SpannableString(item.getNumber() + " "+quality);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, (item.getNumber()+ "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_detail_num, spannableString);
        Glide.with(getContext()).load(UserInfoManage.getInstance().getUserClient().getImg()).error(R.drawable.headimg).placeholder(R.drawable.headimg).into(imageView);


    }
}
