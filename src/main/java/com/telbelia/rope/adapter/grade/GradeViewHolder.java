/*
 * Draws one page of the level banner. The texts come from the LevelBean, while the background
 * image and honour badge depend on the user's challenge level and its detail value, both read when
 * the holder is built. The page position plus one is the level the page stands for. bindData picks
 * a level image first, and a lock image may replace it later.
 */
package com.telbelia.rope.adapter.grade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.base.bean.user.UserInfoManage;
import com.telbelia.rope.R;
import com.telbelia.rope.grade.beans.LevelBean;
import com.zhpan.bannerview.BaseViewHolder;

public class GradeViewHolder extends BaseViewHolder<LevelBean> {

    private TextView tv_level;
    private TextView tv_title;
    private TextView tv_state;
    private ImageView img;
    private ImageView img_honour;

    /**
     * Both are fetched only in the constructor and bindData never rereads them, so a holder keeps
     * the values it saw when it was created.
     */
    private final int currentLevel;
    private final int ropeLevelChallengeLevelDetails;

    public GradeViewHolder(View itemView) {
        super(itemView);
        tv_level = itemView.findViewById(R.id.grade_level);
        tv_title = itemView.findViewById(R.id.gender_center_tv);
        tv_state = itemView.findViewById(R.id.gender_bottom_tv);
        img = itemView.findViewById(R.id.item_bg);
        img_honour = itemView.findViewById(R.id.img_honour);

        // 当前等级
        currentLevel = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevel();
        ropeLevelChallengeLevelDetails = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevelDetails();
    }

    @Override
    public void bindData(LevelBean data, int position, int pageSize) {
        tv_title.setText(data.getMemo());
        tv_state.setText(data.getSubtitle());
        tv_level.setText(data.getName());

        // 本页对应的等级（从 1 开始）
        int itemStates = position + 1;
        // Pages 1 to 6 set their level image only when currentLevel is 0 or at least the page
        // level. For example, page 3 with currentLevel 2 sets nothing here. Pages beyond 6 set no
        // image in this switch.
        switch (itemStates) {
            case 1:
                if (currentLevel == 0 || currentLevel > 0) {
                    img.setImageResource(R.drawable.challenge_level_1);
                }
                break;
            case 2:
                if (currentLevel == 0 || currentLevel > 1) {
                    img.setImageResource(R.drawable.challenge_level_2);
                }
                break;
            case 3:
                if (currentLevel == 0 || currentLevel > 2) {
                    img.setImageResource(R.drawable.challenge_level_3);
                }
                break;
            case 4:
                if (currentLevel == 0 || currentLevel > 3) {
                    img.setImageResource(R.drawable.challenge_level_4);
                }
                break;
            case 5:
                if (currentLevel == 0 || currentLevel > 4) {
                    img.setImageResource(R.drawable.challenge_level_5);
                }
                break;
            case 6:
                // Page 6 replaces the bean's name with a fixed label.
                tv_level.setText("六级");
                if (currentLevel == 0 || currentLevel > 5) {
                    img.setImageResource(R.drawable.challenge_level_6);
                }
                break;
        }

        // 1=当前等级的挑战尚未完成
        int level = currentLevel == itemStates
                ? ropeLevelChallengeLevelDetails < 2 ? 1 : 2 : currentLevel > itemStates ? 2 : 0;
        // level is 1 only on the page equal to currentLevel while the detail value is below 2.
        // Example: with currentLevel 3 and details 1, page 3 gets the incomplete badge, page 2
        // gets level 2 and page 4 gets level 0.
        if (level == 1) {
            img_honour.setVisibility(View.VISIBLE);
            img_honour.setImageResource(R.drawable.grade_incomplete);
        } else if (currentLevel == 0 || currentLevel >= itemStates) {
            img_honour.setVisibility(View.VISIBLE);
            img_honour.setImageResource(R.drawable.grade_complete);
        } else {
            // A page above a nonzero current level swaps its image for the lock and hides the
            // badge.
            img.setImageResource(R.drawable.challenge_level_lock);
            img_honour.setVisibility(View.GONE);
        }
    }
}
