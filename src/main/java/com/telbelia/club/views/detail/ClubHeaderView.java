/*
 * Renders the signed-in user's own row above the club ranking. The name and avatar are read from
 * UserInfoManage once, in the constructor. setData then fills rank, training time and count from
 * one ClubUser, choosing fields and units by the training type string. setWidth lets the caller
 * give the count column the same width as the list rows.
 */
package com.telbelia.club.views.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.utils.UnitUtil;
import com.cj.common.views.CircleImageView;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubUser;

/**
 * 群详情排行的头部：当前用户自己的排名、时长和个数
 */
public class ClubHeaderView extends FrameLayout {
    private final TextView rankTv;
    private final TextView rankBottomTv;
    private final TextView timeTv;
    private final TextView numTv;

    public ClubHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.club_item_header_detail, this, true);
        rankTv = findViewById(R.id.item_rank_tv);
        rankBottomTv = findViewById(R.id.item_number_rank_bottom);
        timeTv = findViewById(R.id.item_detail_time);
        numTv = findViewById(R.id.item_detail_num);
        ((TextView) findViewById(R.id.item_number_name)).setText(RopeMathUtil.subString(UserInfoManage.getInstance().getUserClient().getUserName(), 7));
        CircleImageView imageView = findViewById(R.id.item_detail_img);
        // The default head image stands in both while loading and when loading fails.
        Glide.with(context).load(UserInfoManage.getInstance().getUserClient().getImg())
                .error(R.drawable.headimg).placeholder(R.drawable.headimg).into(imageView);
    }

    /**
     * 个数一栏的宽度，和列表中的对齐
     */
    public void setWidth(float width) {
        ViewGroup.LayoutParams params = numTv.getLayoutParams();
        // Rounded up so the column is never narrower than the measured width; for example, 37.2
        // becomes 38.
        params.width = (int) Math.ceil(width);
        numTv.setLayoutParams(params);
    }

    public void setData(ClubUser user, String type) {
        setRank(user.getRank());
        // WALK hides the time column; every other type shows the time followed by 分钟.
        if ("WALK".equals(type)) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            String exact = UnitUtil.numberRoundRule(RopeMathUtil.getTimeByScore(user.getTrainingTime()));
            timeTv.setText(enlarge(exact, exact + "分钟"));
        }
        String numberStr;
        String unit;
        // The count comes from getNumber for ROPE_SKIPPING and STEPPER and from getWalkCount
        // otherwise. The unit is chosen separately: 个 only for ROPE_SKIPPING, and 步 for all other
        // types.
        if ("ROPE_SKIPPING".equals(type) || "STEPPER".equals(type)) {
            numberStr = UnitUtil.numberRoundRule(user.getNumber());
        } else {
            numberStr = UnitUtil.numberRoundRule(user.getWalkCount());
        }
        unit = "ROPE_SKIPPING".equals(type) ? "个" : "步";
        numTv.setText(enlarge(numberStr, numberStr + " " + unit));
    }

    public void setRank(int rank) {
        // Zero or a negative rank shows a dash in both places; rank 3 shows 3 and 第3名.
        if (rank <= 0) {
            rankTv.setText("-");
            rankBottomTv.setText("-");
        } else {
            rankTv.setText(String.valueOf(rank));
            rankBottomTv.setText("第" + rank + "名");
        }
    }

    /**
     * Enlarges only the leading number. With head 12 and text 12分钟, the 1.5x span covers
     * characters 0 to 2 and leaves the unit at normal size.
     */
    private SpannableString enlarge(String head, String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
