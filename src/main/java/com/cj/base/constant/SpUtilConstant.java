package com.cj.base.constant;

import com.cj.base.bean.user.UserInfoManage;

/**
 * Key names for locally saved flags and values: dialogs and tips already shown, the shared-video
 * list, statistics, Huawei health refusal, the guide, and the last uploaded step count and time.
 */
public interface SpUtilConstant {
    String PERFECT_INFORMATION_BEFORE = "before_Show_userInfo_dialog";

    /**
     * This is evaluated once, when the interface is first initialized, with the user id at that
     * moment. Later logins or logouts don't change the key, and with no stored user the id comes
     * from an empty UserClient.
     */
    String IS_DUMBBELL_AUTO_OPEN = "is_dumbbell_auto_open_" + UserInfoManage.getInstance().getUserClient().getId();
    String IS_HAVE_SHOW_LOW_POWER = "is_have_show_low_power";

    String COURSE_IS_READ_TIPS = "COURSE_IS_READ_TIPS";

    /**
     * 保存分享的视频记录列表
     */
    String VIDEO_SAVE_LIST = "video_save_list";

    /**
     * 保存第一次进统计类型
     */
    String IS_FIRST_USER_NEW_STATISTICS = "is_first_user_new_statistics";

    /**
     * 保存用户拒绝开启华为健康数据
     */
    String USER_REFUSE_HUAWEI_AUTHORIZATION = "user_refuse_huawei_authorization";

    //新手引导
    String OFFICIAL_PLAN_GUIDE = "official_plan_guide";


    /**
     * 上次上传步数的时间
     */
    String LAST_UPLOAD_STEPS_TIME = "lastUploadStepsTime";
    /**
     * 上次上传的步数
     */
    String LAST_UPLOAD_STEPS = "lastUploadSteps";

}
