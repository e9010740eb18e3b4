/*
 * Callbacks for a profile view: four setters take no arguments, getName returns text, and setBMI
 * takes a value and a status.
 */
package com.telbelia.lib_login.callback;

/**
 * 个人资料页 【头像、昵称、身高体重生日、BMI】
 */
public interface IUserInfoView {
    void setAvatar();

    String getName();

    void setHeight();

    void setWeight();

    void setBirth();

    void setBMI(String value, String status);
}
