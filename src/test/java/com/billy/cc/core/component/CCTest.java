package com.billy.cc.core.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The CC stand-in routes a call to the component ServiceLoader finds and hands its result back. */
@RunWith(RobolectricTestRunner.class)
public class CCTest {

    /** Listed in src/test/resources/META-INF/services/com.billy.cc.core.component.IComponent. */
    public static class EchoComponent implements IComponent {
        @Override
        public String getName() {
            return "echo";
        }

        @Override
        public boolean onCall(CC cc) {
            switch (cc.getActionName()) {
                case "later":
                    String callId = cc.getCallId();
                    Object text = cc.getParamItemWithNoKey();
                    new Handler(Looper.getMainLooper()).post(() -> CC.sendCCResult(callId, CCResult.success("text", text)));
                    return true;
                case "never":
                    return true;
                default:
                    CC.sendCCResult(cc.getCallId(), CCResult.success("text", cc.getParamItem("text")));
                    return false;
            }
        }
    }

    @Test
    public void callReachesComponentAndResultComesBack() {
        CCResult result = CC.obtainBuilder("echo").setActionName("now").addParam("text", "hello").build().call();
        assertTrue(result.isSuccess());
        assertEquals("hello", result.getDataItem("text"));

        CCResult[] later = new CCResult[1];
        CC.obtainBuilder("echo").setActionName("later").setParamWithNoKey("again").build()
                .callAsyncCallbackOnMainThread((cc, answer) -> later[0] = answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("again", later[0].getDataItem("text"));

        CCResult[] never = new CCResult[1];
        CC.obtainBuilder("echo").setActionName("never").setTimeout(300).build()
                .callAsyncCallbackOnMainThread((cc, answer) -> never[0] = answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(never[0].isSuccess());

        assertFalse(CC.obtainBuilder("nobody").setActionName("now").build().call().isSuccess());
    }
}
