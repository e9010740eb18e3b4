/*
 * Decides whether a device connection may go ahead by checking the current user's profile from
 * UserInfoManage. Each connect method first stores the device kind in the shared static
 * DeviceLocalUtil.deviceName. It then checks profile fields in a fixed order and returns true only
 * when all its required fields are set. When a group is missing, it returns false and shows the
 * shared complete-profile dialog. That dialog's right button opens the profile screen for the
 * first missing group with type=update, looking the screen up by class name at runtime.
 */
package com.cj.common.ble;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.AnimateActionBottomTop;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.ui.dialog.LeftClickListener;
import com.cj.common.ui.dialog.RightClickListener;

public class DeviceConnectUtil {

    /**
     * 链接哑铃设备
     *
     * @return boolean 返回false表示不再链接
     */
    public boolean connectDumbbellDevice(BaseActivity activity) {
        // Set before any check, so the device name is recorded even when the method returns false.
        DeviceLocalUtil.deviceName = "dumbbell";
        boolean isContinue = false;
        // A zero birthday, height or weight, and an empty gender, goal or frequency, all count as
        // not filled in.
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        float height = UserInfoManage.getInstance().getUserClient().getHeight();
        float weight = UserInfoManage.getInstance().getUserClient().getWeight();
        String fitGoal = UserInfoManage.getInstance().getUserClient().getFitGoal();
        String fitFre = UserInfoManage.getInstance().getUserClient().getFitFre();
        String gender = UserInfoManage.getInstance().getUserClient().getGender();
        LogUtils.showCoutomMessage("测试", "birthDay=" + birthDay);
        LogUtils.showCoutomMessage("测试", "height=" + height);
        LogUtils.showCoutomMessage("测试", "weight=" + weight);
        LogUtils.showCoutomMessage("测试", "fitGoal=" + fitGoal);
        LogUtils.showCoutomMessage("测试", "fitFre=" + fitFre);
        LogUtils.showCoutomMessage("测试", "gender=" + gender);
        // The order of checks picks the screen: missing gender or birthday goes to step one,
        // missing height or weight to step two, and missing goal or frequency to the body-build
        // questionnaire; e.g. weight 0 with an empty goal still opens step two.
        if (!TextUtils.isEmpty(gender) && birthDay != 0) {
            if (height != 0 && weight != 0) {//是否填写身高体重
                if (!TextUtils.isEmpty(fitGoal) && !TextUtils.isEmpty(fitFre)) {
                    isContinue = true;
                } else {
                    // Here the left callback is an empty lambda, so choosing 下次再说 triggers no
                    // further action from this method.
                    dialogToUpdateUnser(activity, () -> {
                    }, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "update");
                        // If the class cannot be found, the stack trace is printed and no screen
                        // opens.
                        try {
                            activity.openActivity(Class.forName("com.telbelia.sdb.activity.user.QuestionBodyBuildActivity"), bundle, new AnimateActionBottomTop());
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    });

                }
            } else {
                dialogToUpdateUnser(activity, () -> {
                }, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "update");
                    try {
                        activity.openActivity(Class.forName("com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity"), bundle, new AnimateActionBottomTop());
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                });
            }
        } else {
            dialogToUpdateUnser(activity, () -> {
            }, () -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", "update");
                try {
                    activity.openActivity(Class.forName("com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity"), bundle, new AnimateActionBottomTop());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
        // False both for missing data and while the dialog is shown; the caller should not connect
        // on false.
        return isContinue;
    }

    /**
     * 链接跳绳设备
     *
     * @return boolean 返回false表示不再链接
     */
    public boolean connectRopeDevice(BaseActivity activity, LeftClickListener leftClickListener) {
        DeviceLocalUtil.deviceName = "rope";
        boolean isContinue = false;
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        float height = UserInfoManage.getInstance().getUserClient().getHeight();
        float weigth = UserInfoManage.getInstance().getUserClient().getWeight();
        String sex = UserInfoManage.getInstance().getUserClient().getGender();
        com.blankj.utilcode.util.LogUtils.iTag("连接", "生日=" + birthDay);
        com.blankj.utilcode.util.LogUtils.iTag("连接", "身高=" + height);
        com.blankj.utilcode.util.LogUtils.iTag("连接", "体重=" + weigth);
        com.blankj.utilcode.util.LogUtils.iTag("连接", "性别=" + sex);
        // The rope device needs only gender, birthday, height and weight; fitness goal and
        // frequency are not checked.
        if (!TextUtils.isEmpty(sex) && birthDay != 0) {
            if (height != 0 && weigth != 0) {
                isContinue = true;
            } else {
                // Unlike the dumbbell path, the caller's leftClickListener handles the 下次再说
                // button, so the caller can react to the user declining.
                dialogToUpdateUnser(activity, leftClickListener, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "update");
                    try {
                        activity.openActivity(Class.forName("com.telbelia.sdb.activity.user.QuestionNaiveStepTwoActivity"), bundle, new AnimateActionBottomTop());
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                });
            }
        } else {
            dialogToUpdateUnser(activity, leftClickListener, () -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", "update");
                try {
                    activity.openActivity(Class.forName("com.telbelia.sdb.activity.user.QuestionNaiveStepOneActivity"), bundle, new AnimateActionBottomTop());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
        com.blankj.utilcode.util.LogUtils.iTag("连接", "isContinue=" + isContinue);
        return isContinue;
    }

    /**
     * 完善信息弹窗
     */
    private void dialogToUpdateUnser(BaseActivity activity, LeftClickListener leftListener, RightClickListener rightListener) {
        // Shared by both connect methods; the button labels and message are fixed, and only the
        // two callbacks differ.
        new DialogCenterFactory(activity).showSyncDataDialog("下次再说", "立即完善", "为了准确计算运动数据,请先完善资料", leftListener, rightListener);
    }

    /**
     * 用户是否首次连接跳绳或哑铃
     */
    public void isFirstBind() {
        // Reads the before_Show_userInfo_dialog preference, defaulting to false when it was never
        // written.
        SPUtils.getInstance().getBoolean("before_Show_userInfo_dialog", false);
    }

    /**
     * 用户跳绳个人信息是否完整
     *
     * @return boolean
     */
    public boolean isRopePersonalInfoAll() {
        // Starts at 100 and subtracts 20 for each missing field among gender, birthday, height and
        // weight, so only 100 means all four are set; e.g. weight 0 alone leaves 80 and returns
        // false. This runs the same checks as connectRopeDevice, but it sets no device name and
        // shows no dialog.
        int score = 100;
        String gender = UserInfoManage.getInstance().getUserClient().getGender();
        long birthDay = UserInfoManage.getInstance().getUserClient().getBirthDay();
        float height = UserInfoManage.getInstance().getUserClient().getHeight();
        float weigth = UserInfoManage.getInstance().getUserClient().getWeight();
        if (TextUtils.isEmpty(gender)) {
            score = score - 20;
        }
        if (birthDay == 0) {
            score = score - 20;
        }
        if (height == 0) {
            score = score - 20;
        }
        if (weigth == 0) {
            score = score - 20;
        }
        return score == 100 ? true : false;
    }
}
