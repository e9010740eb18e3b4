// Stand-in for CC 2.x's RemoteCC (com.billy.cc.core.component.remote.RemoteCC): a CC call's action
// and id in a form that an Intent can carry.
package com.billy.cc.core.component.remote;

import com.billy.cc.core.component.CC;

import java.io.Serializable;

public class RemoteCC implements Serializable {
    private final String actionName;
    private final String callId;

    public RemoteCC(CC cc) {
        actionName = cc.getActionName();
        callId = cc.getCallId();
    }
}
