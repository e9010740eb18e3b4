package com.billy.cc.core.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The CC stand-in finds the app's components through ServiceLoader: a call reaches the stepper's StepRoute,
 * as the rope course screens make it, and its answer comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class CCTest {

    @Test
    public void callReachesComponentAndResultComesBack() {
        CCResult result = CC.obtainBuilder("StepRoute").setActionName("stepConnected").build().call();
        assertTrue(result.isSuccess());
        assertEquals(false, result.getDataItem("isConnect"));
        assertEquals(false, result.getDataItem("haveDevice"));

        CCResult[] later = new CCResult[1];
        CC.obtainBuilder("StepRoute").setActionName("stepConnected").build()
                .callAsyncCallbackOnMainThread((cc, answer) -> later[0] = answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, later[0].getDataItem("isConnect"));

        assertFalse(CC.obtainBuilder("nobody").setActionName("now").build().call().isSuccess());
    }
}
