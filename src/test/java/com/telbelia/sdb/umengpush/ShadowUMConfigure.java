package com.telbelia.sdb.umengpush;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Umeng's init starts its analytics and crash (efs) threads, whose config refresh opens a new TLS socket again
 * and again while no server can be reached, until the JVM runs out of file handles: under Robolectric
 * UmengHelper.init's UMConfigure.init starts none of them.
 */
@Implements(UMConfigure.class)
public class ShadowUMConfigure {

    @Implementation
    protected static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
