package com.example.coutom.lib_share.weibo;

import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Weibo SDK's sign-on helper loads its native library (libsharewind) when the class loads, which a JVM
 * can't: under Robolectric the class loads without it, and its native call answers nothing, as a device
 * without the library's service would.
 */
@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
