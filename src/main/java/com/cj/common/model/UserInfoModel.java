/*
 * Copies which third-party accounts (WeChat, QQ, Weibo) are bound from a server list onto the
 * shared user client.
 */
package com.cj.common.model;

import com.cj.base.bean.user.ThridAccount;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;

import java.util.List;

public class UserInfoModel {

    public void saveUserInfo(List<ThridAccount> thirdAccounts) {
        LogUtils.showCoutomMessage("用户信息","saveUserInfo="+thirdAccounts);
        // A null or empty list clears all three flags; a non-empty list only sets flags to true,
        // so a type missing from the list keeps its previous value.
        if (thirdAccounts != null && !thirdAccounts.isEmpty()) {
            for (int i = 0; i < thirdAccounts.size(); i++) {
                LogUtils.showCoutomMessage("用户信息","saveUserInfo2="+thirdAccounts.get(i).getThirdAccountType());
                // Type names are matched exactly and case-sensitively, and unknown types are
                // ignored.
                if (thirdAccounts.get(i).getThirdAccountType().equals("WECHAT")) {
                    UserInfoManage.getInstance().getUserClient().setIsbind(true);
                }
                if (thirdAccounts.get(i).getThirdAccountType().equals("QQ")) {
                    UserInfoManage.getInstance().getUserClient().setIsbindqq(true);
                }
                if (thirdAccounts.get(i).getThirdAccountType().equals("WEIBO")) {
                    UserInfoManage.getInstance().getUserClient().setIsbindweibo(true);
                }
            }
        } else {
            UserInfoManage.getInstance().getUserClient().setIsbind(false);
            UserInfoManage.getInstance().getUserClient().setIsbindqq(false);
            UserInfoManage.getInstance().getUserClient().setIsbindweibo(false);
        }
    }
}
