/*
 * Picks one image source, from the static third-party user or the UserInfoManage client, and hands
 * it to Glide tied to the activity.
 */
package com.telbelia.lib_login.model;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.telbelia.lib_login.R;

/**
 * 头像 【三方登录头像优先，其次账号头像，都没有时显示默认头像】
 */
public class SetAvatarModle {

    public void initAvatar(Activity activity, ImageView avatar) {
        String img = null;
        if (MyApplication.thirdUser != null && !TextUtils.isEmpty(MyApplication.thirdUser.avatar)) {
            img = MyApplication.thirdUser.avatar;
        } else if (UserInfoManage.getInstance().getUserClient() != null) {
            img = UserInfoManage.getInstance().getUserClient().getImg();
        }
        // img stays null when neither source applies; Glide then shows R.drawable.headimg, as it
        // also does when loading fails.
        Glide.with(activity).load(img).error(R.drawable.headimg).into(avatar);
    }
}
