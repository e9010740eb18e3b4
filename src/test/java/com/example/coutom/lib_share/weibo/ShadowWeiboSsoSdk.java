package com.example.coutom.lib_share.weibo;

import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The weibo SDK's sign-on part loads its native library when its class is first used, which a JVM can't do:
 * under Robolectric the class loads without it and answers as a weibo that can't be reached, so
 * WeiboLoginManager.init ends in the SDK's own init-failure path.
 */
@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static WeiboSsoSdk getInstance() throws Exception {
        throw new Exception("weibo can't be reached");
    }
}
