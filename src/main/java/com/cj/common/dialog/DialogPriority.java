/*
 * Integer priority levels for dialogs, held as implicit static final interface constants.
 */
package com.cj.common.dialog;

public interface DialogPriority {
    int OTHER = 3;
    //俱乐部的推荐弹窗
    int RECOMMEND_CLUB = 1;
    int OTA_UPDATE = 8;
    int OFFLINE = 9;
}
