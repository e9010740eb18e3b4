/*
 * Routes action names that arrive through the CC component framework to app screens. onCall
 * switches on the action name. Each branch either starts the target activity directly with
 * CCUtil.navigateTo, or builds a navigation intent from the call, copies call parameters into
 * extras and starts it from the call's context. Parameters are read by key with getParamItem, or
 * with getParamItemWithNoKey for single-value actions, and each is cast to the type its branch
 * expects. No state is kept between calls, and getName supplies the name callers use to reach this
 * component.
 */
package com.telbelia.rope.route;

import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.blankj.utilcode.util.LogUtils;
import com.telbelia.rope.challenge.views.ChallengeMainActivity;
import com.telbelia.rope.course.views.CourseDetailsActivity;
import com.telbelia.rope.entry.views.BindRopeActivity;
import com.telbelia.rope.evaluation.views.EvaluationActivity;
import com.telbelia.rope.exam.view.ExamMainActivity;
import com.telbelia.rope.exam.view.OfflineCallbackActivity;
import com.telbelia.rope.grade.views.GradeMainActivity;
import com.telbelia.rope.happyexciting.views.HappyTrainingActivity;
import com.telbelia.rope.main.view.RopeConnectActivity;
import com.telbelia.rope.punch.views.PunchClockActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity;
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity;
import com.telbelia.rope.zerobuy.ZeroBuyActivity;

public class ComponentRope implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // A null action name would throw NullPointerException from this String switch, while any
        // unmatched name falls through to return false without navigating.
        switch (actionName) {
            // Only the first two actions log the call id under tag cc_log; these and
            // BindRopeActivity return true, and every other branch breaks out to the shared return
            // false.
            case "HappyTrainingActivity":
                LogUtils.dTag("cc_log","cc=" + cc.getCallId());
                CCUtil.navigateTo(cc, HappyTrainingActivity.class);
                return true;
            case "RopeConnectActivity":
                LogUtils.dTag("cc_log","cc=" + cc.getCallId());
                CCUtil.navigateTo(cc, RopeConnectActivity.class);
                return true;
            case "BindRopeActivity":
                CCUtil.navigateTo(cc, BindRopeActivity.class);
                return true;
            // The showWebView action opens PunchClockActivity through the plain helper and
            // attaches no extras.
            case "showWebView":
                openActivity(cc, PunchClockActivity.class);
                break;
            case "showTwentyOneRule":
                // createNavigateIntent is used instead of navigateTo so the three string
                // parameters can be attached before starting; a missing key just stores a null
                // extra.
                Intent twentyRule = CCUtil.createNavigateIntent(cc, TwentyOneRuleActivity.class);
                String url = (String) cc.getParamItem("url");
                String title = (String) cc.getParamItem("title");
                String matchId = (String) cc.getParamItem("matchId");
                twentyRule.putExtra("url",url);
                twentyRule.putExtra("title",title);
                twentyRule.putExtra("matchId",matchId);
                cc.getContext().startActivity(twentyRule);
                break;
            case "showChallenge":
                Intent challenge = CCUtil.createNavigateIntent(cc, ChallengeMainActivity.class);
                cc.getContext().startActivity(challenge);
                break;
            case "showCourseDetails":
                Intent course = CCUtil.createNavigateIntent(cc, CourseDetailsActivity.class);
                // activityId must arrive as an Integer and isActivity as a Boolean: a missing
                // value throws NullPointerException on unboxing, and another type throws
                // ClassCastException.
                int activityId = (int) cc.getParamItem("activityId");
                String courseName = (String) cc.getParamItem("courseName");
                String courseUrl = (String) cc.getParamItem("courseUrl");
                boolean isActivity = (boolean) cc.getParamItem("isActivity");
                // The id is sent as text, so activityId 42 becomes extra id with value "42";
                // videoType is the fixed int 8 in this branch.
                course.putExtra("id",String.valueOf(activityId));
                course.putExtra("courseName",courseName);
                course.putExtra("courseUrl",courseUrl);
                course.putExtra("isActivity",isActivity);
                course.putExtra("videoType", 8);
                cc.getContext().startActivity(course);
                break;
            case "showZeruBuy":
                Intent zero = CCUtil.createNavigateIntent(cc, ZeroBuyActivity.class);
                // The single keyless parameter is cast to int and stored as an int extra
                // activityId, while showTwentyDay below uses the same key with a String value, so
                // each target must read the matching type.
                int activityId1 = (int) cc.getParamItemWithNoKey();
                zero.putExtra("activityId",activityId1);
                cc.getContext().startActivity(zero);
                break;
            case "showTwentyDay":
                Intent twentyDay = CCUtil.createNavigateIntent(cc, TwentyOneDayActivity.class);
                String activityId2 = (String) cc.getParamItemWithNoKey();
                twentyDay.putExtra("activityId",activityId2);
                cc.getContext().startActivity(twentyDay);
                break;
            case "startToEvaluation":
                //跳绳能力评测
                Intent evaluation = CCUtil.createNavigateIntent(cc, EvaluationActivity.class);
                cc.getContext().startActivity(evaluation);
                break;
            case "startToExamMain":
                Intent exam = CCUtil.createNavigateIntent(cc, ExamMainActivity.class);
                cc.getContext().startActivity(exam);
                break;
            case "startToGrade":
                //考级
                Intent grade = CCUtil.createNavigateIntent(cc, GradeMainActivity.class);
                cc.getContext().startActivity(grade);
                break;
            case "startToExam":
                // The column text and isShow=false are nested in a Bundle under extra exam rather
                // than set as top-level extras.
                String column = (String) cc.getParamItemWithNoKey();
                Intent intent = CCUtil.createNavigateIntent(cc,ExamMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("column",column);
                bundle.putBoolean("isShow", false);
                intent.putExtra("exam",bundle);
                cc.getContext().startActivity(intent);
                break;
            case "showChallengeMain":
                Intent intent1 = CCUtil.createNavigateIntent(cc,ChallengeMainActivity.class);
                Bundle bundle1 = new Bundle();
                String matchId1 = (String) cc.getParamItem("matchId");
                String mode = (String) cc.getParamItem("mode");
                bundle1.putString("matchId",matchId1);
                bundle1.putString("mode",mode);
                // isTeam must be present as a Boolean; only when it is true are both team ids
                // added, otherwise the bundle holds just matchId and mode.
                if ((boolean)cc.getParamItem("isTeam"))
                {
                    String teamLeftId = (String) cc.getParamItem("teamLeftId");
                    String teamRightId = (String) cc.getParamItem("teamRightId");
                    bundle1.putString("teamLeftId",teamLeftId);
                    bundle1.putString("teamRightId",teamRightId);
                }
                // The bundle goes under extra key bundle, whereas showChallenge starts the same
                // activity with no extras at all.
                intent1.putExtra("bundle",bundle1);
                cc.getContext().startActivity(intent1);
                break;
            case "showOfflineCallback":
                openActivity(cc, OfflineCallbackActivity.class);
                break;
        }

        return false;
    }

    /**
     * 不需要传值或者简单传值的直接用这
     */
    private void openActivity(CC cc, Class targetActivity) {
        CCUtil.navigateTo(cc, targetActivity);
    }

    // component name
    @Override
    public String getName() {
        // Callers must use this exact string to reach onCall.
        return "ComponentRope";
    }
}
