/*
 * Ranking list adapter for a club's members. Each row shows avatar, name, rank, training time and
 * a count, and the unit and fields depend on the activity type string. When the row belongs to the
 * current user, its position is also pushed into the ClubHeaderView header. Tapping the avatar or
 * name opens the person center activity by class name.
 */
package com.telbelia.club.adapters.clublist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.UnitUtil;
import com.cj.common.views.CircleImageView;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.views.detail.ClubHeaderView;

public class ClubMultiItemAdapter extends BaseQuickAdapter<ClubUser, BaseViewHolder> {
    /**
     * For "ROPE_SKIPPING" the unit is set to the count label; every other type, including
     * "STEPPER", gets the step label.
     */
    private String unit = "", type;
    /**
     * Reused for each text built in convert and overwritten every time.
     */
    private SpannableString spannableString;
    private boolean isJoin;
    /**
     * Fixed width for the count column, so numbers line up across rows; 83.2 becomes 84 px.
     */
    private int measureWidth;


    public ClubMultiItemAdapter(String type, boolean isJoin, float maxWidth) {
        super(R.layout.club_item_detail);
        this.type = type;
        this.isJoin = isJoin;
        if ("ROPE_SKIPPING".equals(type)) {
            unit = "个";
        } else {
            unit = "步";
        }
        measureWidth = (int) Math.ceil(maxWidth);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubUser item) {
        helper.setText(R.id.item_number_name, RopeMathUtil.subString(item.getUserName(), 7));
        CircleImageView imageView = helper.getView(R.id.item_detail_img);

        Glide.with(getContext()).load(item.getImg())
                .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(imageView);
        // When joined, the raw adapter position is shown; otherwise one is added, so position 3
        // shows "3" or "4".
        if (isJoin) {
            helper.setText(R.id.item_rank_tv, String.valueOf(helper.getAdapterPosition()));
        } else {
            helper.setText(R.id.item_rank_tv, String.valueOf(helper.getAdapterPosition() + 1));
        }
        // Only the current user's row updates the header rank, and only when the header's first
        // child is a ClubHeaderView.
        if (item.getUserId() == UserInfoManage.getInstance().getUserClient().getId()
                && getHeaderLayout() != null) {
            View root = getHeaderLayout().getChildAt(0);
            if (root instanceof ClubHeaderView) {
                ((ClubHeaderView) root).setRank(helper.getAdapterPosition());
            }
        }

        // Walking rows hide the time column; every other type shows minutes, converted from the
        // stored training time.
        if ("WALK".equals(type)) {
            helper.setVisible(R.id.item_detail_time, false);
        } else {
            helper.setVisible(R.id.item_detail_time, true);
            String exact = UnitUtil.numberRoundRule(RopeMathUtil.getTimeByScore(item.getTrainingTime()));
            spannableString = new SpannableString(exact + "分钟");
            // Only the number part is drawn at 1.5 times size; the unit suffix stays at normal
            // size.
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, exact.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_detail_time)).setText(spannableString);
            helper.setTextColor(R.id.item_detail_time, Color.parseColor("#666666"));
        }

        String numberStr;

        // Rope and stepper rows show the general count field; every other type shows the walk
        // count.
        if ("ROPE_SKIPPING".equals(type) || "STEPPER".equals(type)) {
            numberStr = UnitUtil.numberRoundRule(item.getNumber());
        } else {
            numberStr = UnitUtil.numberRoundRule(item.getWalkCount());
        }
        spannableString = new SpannableString(numberStr + " " + unit);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, numberStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) helper.getView(R.id.item_detail_num)).setText(spannableString);
        helper.setTextColor(R.id.item_detail_num, Color.parseColor("#3557BB"));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.item_detail_num).getLayoutParams();
        layoutParams.width = measureWidth;
        helper.getView(R.id.item_detail_num).setLayoutParams(layoutParams);

        helper.getView(R.id.item_number_name).setOnClickListener(v -> {
            startToPerson(item);
        });
        imageView.setOnClickListener(v -> {
            startToPerson(item);
        });
    }

    private void startToPerson(ClubUser item) {
        // Deleted users have no profile to open, so their taps do nothing.
        if (item.isDelete()) {
            return;
        }
        try {
            // The activity is looked up by name at run time; if the class is missing, the
            // exception is printed and nothing opens.
            Class c = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
            Bundle b = new Bundle();
            b.putLong("userId", item.getUserId());
            Intent i = new Intent(getContext(), c);
            i.putExtra("bundle", b);
            getContext().startActivity(i);
            MyApplication.gContext.getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the rank numbering for rows bound after the call; rows already drawn keep their
     * numbers until rebound.
     */
    public void setHasJoined(boolean joined) {
        isJoin = joined;
    }
}
