/*
 * Both callbacks pass the Controller of the guide page that was shown or removed.
 */
package com.telbelia.lib_guild.listener;

import com.telbelia.lib_guild.core.Controller;

/**
 * 单个引导页添加、删除的监听
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
