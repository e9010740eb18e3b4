package com.telbelia.sdb;

import android.content.BroadcastReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The phone's part in the app's receivers: Android keeps a registration for each context that registers a receiver,
 * and unregistering ends that one, so an activity that ends and unregisters a receiver that another activity also
 * registered (the app's one Bluetooth state receiver) leaves the other's registration; Robolectric's ContextImpl ends
 * them all. The activities here share their ContextImpl, so an unregistration ends one registration of the receiver.
 */
@Implements(className = "android.app.ContextImpl")
public class PhoneContext extends ShadowContextImpl {
    @Implementation
    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        Object instrumentation = ReflectionHelpers.callInstanceMethod(ShadowContextImpl.class, this,
                "getShadowInstrumentation");
        List<ShadowApplication.Wrapper> receivers = ReflectionHelpers.getField(instrumentation, "registeredReceivers");
        synchronized (receivers) {
            for (int i = receivers.size() - 1; i >= 0; i--) {
                if (receivers.get(i).broadcastReceiver == receiver) {
                    receivers.remove(i);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("Receiver not registered: " + receiver);
    }
}
