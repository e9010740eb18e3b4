/*
 * Lists the 3-minute single-rope assessment levels. Each row shows the item's minute target and
 * gets its state from GradeFractory.getState with type 2, then styles the button, labels and image
 * to match. Clicking a row that is not locked logs an event and opens ExamMainActivity with a
 * 180-second setup. As in Grade_Detail_Adapter, the level values are cached in fields and change
 * only through setRefreshState.
 */
package com.telbelia.rope.adapter.grade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.rope.R;
import com.telbelia.rope.exam.view.ExamMainActivity;
import com.telbelia.rope.grade.beans.LevelBean;
import com.telbelia.rope.utils.GradeFractory;

public class Grade_Detail_Adapter2 extends BaseQuickAdapter<LevelBean, BaseViewHolder> {
    /**
     * Copied from the user client at construction and in setRefreshState; convert reads only these
     * copies.
     */
    private int currentLevel;
    private int ropeLevelChallengeLevelDetails;

    public Grade_Detail_Adapter2() {
        super(R.layout.item_grade_detail_layout);
        // 当前等级
        currentLevel = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevel();
        ropeLevelChallengeLevelDetails = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevelDetails();
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean item) {
        // The title is a fixed 3-minute label, and the detail line shows getMinuteNumber followed
        // by a converted unit.
        helper.setText(R.id.title, "3" + MyApplication.converText("分钟") + MyApplication.converText("单摇跳"));
        helper.setText(R.id.title_detail, item.getMinuteNumber() + MyApplication.converText("个"));


        ImageView img = helper.getView(R.id.item_bg);

        // 关卡状态：1=已完成、2=可挑战、3=待解锁
        int num = GradeFractory.getState(currentLevel, ropeLevelChallengeLevelDetails, helper.getAdapterPosition(), 2);
        // The state lookup uses getAdapterPosition, while the styling below uses
        // getLayoutPosition. The two differ only while the list has updates it has not yet laid
        // out. A value outside 1 to 3 leaves the row as it was.
        switch (num) {
            case 1:
                helper.setText(R.id.btn, MyApplication.converText("再次挑战"));
                if (getContext() != null)
                    helper.setTextColor(R.id.btn, getContext().getResources().getColor(R.color.g_999999));
                helper.setText(R.id.title_detail_state, MyApplication.converText("已完成"));
                img.setImageResource(R.drawable.rope_none_strength);
                break;
            case 2:
                // Here the labels are set before the position switch, unlike the 30-second
                // adapter, where they come after it.
                helper.setText(R.id.btn, MyApplication.converText("去挑战"));
                helper.setText(R.id.title_detail_state, MyApplication.converText("未完成"));
                // This default blue stays only for positions above 5; rows 0 to 5 overwrite it in
                // the switch below.
                if (getContext() != null)
                    helper.setTextColor(R.id.btn, getContext().getResources().getColor(R.color.color_1D6EE2));

                int position = helper.getLayoutPosition();
                // Each of rows 0 to 5 gets its own accent and image, and a position above 5 keeps
                // the image it had before.
                switch (position) {
                    case 0:
                        helper.setTextColor(R.id.btn, Color.parseColor("#F8B551"));
                        img.setImageResource(R.drawable.rope_strength_evaluation1);
                        break;
                    case 1:
                        helper.setTextColor(R.id.btn, Color.parseColor("#42BC93"));
                        img.setImageResource(R.drawable.rope_strength_evaluation2);

                        break;
                    case 2:
                        helper.setTextColor(R.id.btn, Color.parseColor("#F68C4B"));
                        img.setImageResource(R.drawable.rope_strength_evaluation3);
                        break;
                    case 3:
                        helper.setTextColor(R.id.btn, Color.parseColor("#68A2F3"));
                        img.setImageResource(R.drawable.rope_strength_evaluation4);
                        break;
                    case 4:
                        helper.setTextColor(R.id.btn, Color.parseColor("#1D6EE2"));
                        img.setImageResource(R.drawable.rope_strength_evaluation5);
                        break;
                    case 5:
                        helper.setTextColor(R.id.btn, Color.parseColor("#20387E"));
                        img.setImageResource(R.drawable.rope_strength_valuation6);
                        break;
                }
                break;
            case 3:
                helper.setText(R.id.btn, MyApplication.converText("待解锁"));
                helper.setText(R.id.title_detail_state, MyApplication.converText("未完成"));
                // Grey is applied only while a context is available; the texts and lock image are
                // set regardless.
                if (getContext() != null)
                    helper.setTextColor(R.id.btn, getContext().getResources().getColor(R.color.g_999999));
                img.setImageResource(R.drawable.rope_none_strength);
                break;
        }
        // num and item are captured at bind time, so a click acts on the state from the last bind,
        // not on values read later by setRefreshState.
        helper.findView(R.id.btn).setOnClickListener(v -> {
            // Locked rows do nothing, and the other states log different event names before the
            // same launch.
            if (num == 3) return;
            if (num == 1) {
                CommonBuryPointUtil.buryPointData("level_assess_again", "level_assess", "level_assess_android");
            } else if (num == 2) {
                CommonBuryPointUtil.buryPointData("level_assess", "level_assess", "level_assess_android");
            }
            // Unlike the 30-second adapter, number and divideNum both carry the minute target, and
            // time is 180 seconds.
            Bundle bundle = new Bundle();
            bundle.putString("open", "openExam");
            bundle.putString("column", "grade");
            bundle.putInt("number", item.getMinuteNumber());
            // 时长（秒）
            bundle.putInt("time", 180);
            bundle.putInt("trainingId", item.getId());
            bundle.putInt("divideNum", item.getMinuteNumber());
            // 课程名称
            bundle.putString("trainingName", "等级认定");
            // Type 1 marks the 3-minute assessment; Grade_Detail_Adapter sends 0.
            bundle.putInt("levelChallengeType", 1);// 设置等级评估
            Intent intent = new Intent(getContext(), ExamMainActivity.class);
            intent.putExtra("exam", bundle);
            // The bundle is passed both inside the intent and as startActivity's options argument.
            getContext().startActivity(intent, bundle);
        });
    }

    /**
     * Updates only the cached fields, and rows on screen show the new state only after they are
     * bound again.
     */
    public void setRefreshState() {
        currentLevel = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevel();
        ropeLevelChallengeLevelDetails = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevelDetails();
    }
}
