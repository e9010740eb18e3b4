package com.telbelia.sdb.view.user;

import com.telbelia.sdb.view.IView;

/**
 * The basic information screen: its name and email fields and the pickers for avatar, birthday,
 * weight and height.
 */
public interface ISettingView extends IView {

    void setAvatar();

    String getName();

    String getEmail();

    void setBirth();

    void setWeight();

    void setHeight();
}
