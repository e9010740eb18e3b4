/*
 * Computes the BMI from the shared UserClient in UserInfoManage, stores it back on that client,
 * and hands the value and a translated status label to the view.
 */
package com.telbelia.lib_login.presenter;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.telbelia.lib_login.callback.IUserInfoView;

import java.math.BigDecimal;

/**
 * 个人资料 【由身高体重算 BMI】
 */
public class UserInfoPresenter {
    private final IUserInfoView view;

    public UserInfoPresenter(IUserInfoView view) {
        this.view = view;
    }

    /**
     * BMI = kg / m²，保留一位小数；分段与问卷的 BMI 标尺一致：18.5 以下偏瘦，24 以下标准，28 以下超重，其余重度肥胖
     */
    public void BMIresult() {
        UserClient client = UserInfoManage.getInstance().getUserClient();
        // Height is held in centimetres and turned into metres; a zero or negative height returns
        // before the division, leaving the view untouched.
        float height = client.getHeight() / 100f;
        if (height <= 0) {
            return;
        }
        // For 170 cm and 65 kg: 65 / (1.7 × 1.7) ≈ 22.49, rounded half up to one decimal gives
        // 22.5, which lands in the band below 24.
        float bmi = new BigDecimal(client.getWeight() / (height * height)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        client.setBMI(bmi);
        String status;
        if (bmi < 18.5f) {
            status = "偏瘦";
        } else if (bmi < 24f) {
            status = "标准";
        } else if (bmi < 28f) {
            status = "超重";
        } else {
            status = "重度肥胖";
        }
        // The status text goes through getI18nDetailByText with MyApplication.i18n, and the view
        // receives that result.
        view.setBMI(String.valueOf(bmi), MainManager.getInstance().trainingPlanManager.getI18nDetailByText(status, MyApplication.i18n));
    }
}
