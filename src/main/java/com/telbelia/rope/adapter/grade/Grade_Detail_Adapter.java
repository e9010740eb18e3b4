/*
 * Lists the 30-second single-rope assessment levels. Each row shows the item's second target and
 * takes its state from GradeFractory.getState, using the user's level, the detail value, the row's
 * layout position and type 1. That state then styles the row's button, labels and image. Clicking
 * a row that is not locked logs an event and starts ExamMainActivity with the level's targets. The
 * cached level values change only through setRefreshState.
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

public class Grade_Detail_Adapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {
    /**
     * Copied from the user client at construction and again in setRefreshState; convert reads only
     * these copies.
     */
    private int currentLevel;
    private int ropeLevelChallengeLevelDetails;

    public Grade_Detail_Adapter() {
        super(R.layout.item_grade_detail_layout);
        // 当前等级
        currentLevel = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevel();
        ropeLevelChallengeLevelDetails = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevelDetails();
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean item) {
        // The title is a fixed 30-second label built from converted text, and the detail line
        // shows getSecondNumber followed by a converted unit.
        helper.setText(R.id.title, "30" + MyApplication.converText("秒") + MyApplication.converText("单摇跳"));
        helper.setText(R.id.title_detail, item.getSecondNumber() + MyApplication.converText("个"));

        ImageView img = helper.getView(R.id.item_bg);

        // 关卡状态：1=已完成、2=可挑战、3=待解锁
        int num = GradeFractory.getState(currentLevel, ropeLevelChallengeLevelDetails, helper.getLayoutPosition(), 1);
        // A value outside 1 to 3 matches no case, so the button, labels and image are left as they
        // were.
        switch (num) {
            case 1:
                helper.setText(R.id.btn, MyApplication.converText("再次挑战"));
                // The grey colour is applied only while a context is available; the texts and
                // image are set either way.
                if (getContext() != null)
                    helper.setTextColor(R.id.btn, getContext().getResources().getColor(R.color.g_999999));
                helper.setText(R.id.title_detail_state, MyApplication.converText("已完成"));
                img.setImageResource(R.drawable.rope_none_strength);
                break;
            case 2:
                int position = helper.getLayoutPosition();
                // Each of rows 0 to 5 has its own accent colour and image. A position above 5 sets
                // neither, so those views keep what they had before.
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
                // Set after the inner switch, so every challengeable row gets these labels
                // whatever its position.
                helper.setText(R.id.btn, MyApplication.converText("去挑战"));
                helper.setText(R.id.title_detail_state, MyApplication.converText("未完成"));
                break;
            case 3:
                helper.setText(R.id.btn, MyApplication.converText("待解锁"));
                if (getContext() != null)
                    helper.setTextColor(R.id.btn, getContext().getResources().getColor(R.color.g_999999));
                helper.setText(R.id.title_detail_state, MyApplication.converText("未完成"));
                img.setImageResource(R.drawable.rope_none_strength);
                break;
        }
        // The listener captures num and item from this bind, so a click uses the state computed
        // when the row was last bound, even if setRefreshState ran after that.
        helper.getView(R.id.btn).setOnClickListener(v -> {
            // Locked rows ignore clicks, and the other two states log different event names before
            // the same launch.
            if (num == 3) return;
            if (num == 1) {
                CommonBuryPointUtil.buryPointData("level_assess_again", "level_assess", "level_assess_android");
            } else if (num == 2) {
                CommonBuryPointUtil.buryPointData("level_assess", "level_assess", "level_assess_android");
            }
            // ExamMainActivity receives this bundle under the extra key exam. Here time is 30,
            // number carries the minute target and divideNum the second target.
            Bundle bundle = new Bundle();
            bundle.putString("open", "openExam");

            // 次数
            bundle.putInt("number", item.getMinuteNumber());
            bundle.putString("column", "grade");
            // 时长（秒）
            bundle.putInt("time", 30);
            bundle.putInt("divideNum", item.getSecondNumber());
            bundle.putInt("trainingId", item.getId());
            // 课程名称
            bundle.putString("trainingName", "等级认定");
            // Type 0 marks the 30-second assessment; Grade_Detail_Adapter2 sends 1.
            bundle.putInt("levelChallengeType", 0);// 设置等级评估
            Intent intent = new Intent(getContext(), ExamMainActivity.class);
            intent.putExtra("exam", bundle);

            // The same bundle also goes in as startActivity's options argument.
            getContext().startActivity(intent, bundle);
        });
    }

    /**
     * Only the fields are updated. Rows already on screen keep their old state until the adapter
     * binds them again, for example after notifyDataSetChanged.
     */
    public void setRefreshState() {
        currentLevel = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevel();
        ropeLevelChallengeLevelDetails = UserInfoManage.getInstance().getUserClient().getRopeLevelChallengeLevelDetails();
    }
}
