// Stand-in for CC 2.x (com.billy.cc.core.component.CC), the component bus that joins the app's modules.
// A call reaches the IComponent whose getName() matches; the components are those listed for
// java.util.ServiceLoader in META-INF/services/com.billy.cc.core.component.IComponent.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * CC's components are found here through java.util.ServiceLoader, while the CC library registers
 * them at build time through its Gradle plugin.
 */
public class CC {
    private static final String TAG = "CC";
    private static final String PARAM_NO_KEY = "cc_param_no_key";
    private static final Map<String, CC> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "cc-callback");
        thread.setDaemon(true);
        return thread;
    });
    private static Map<String, IComponent> components;
    private static boolean verbose;

    private final String componentName;
    private final String callId = "cc" + NEXT_ID.incrementAndGet();
    private final Map<String, Object> params = new HashMap<>();
    private String actionName;
    private long timeout;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    private CCResult result;

    private CC(String componentName) {
        this.componentName = componentName;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static void enableDebug(boolean enable) {
        verbose = enable;
    }

    /**
     * Sets the same flag as enableDebug here; in CC the two are separate switches.
     */
    public static void enableVerboseLog(boolean enable) {
        verbose = enable;
    }

    /** Calls never leave this process, so there is nothing to switch. */
    public static void enableRemoteCC(boolean enable) {
    }

    /** Answers the call with this id; a call already answered or timed out ignores it. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : RUNNING.get(callId);
        if (cc != null) {
            cc.finish(result);
        } else if (verbose) {
            Log.d(TAG, "no open call " + callId + " for " + result);
        }
    }

    /** Runs the call and returns its result; waits for a later result unless called on the main thread. */
    public CCResult call() {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        RUNNING.put(callId, this);
        if (onMain) {
            run();
        } else {
            new Handler(Looper.getMainLooper()).post(this::run);
        }
        synchronized (this) {
            long end = System.currentTimeMillis() + timeout;
            try {
                while (result == null) {
                    long left = end - System.currentTimeMillis();
                    if (timeout == 0 ? onMain : left <= 0) break;
                    wait(timeout == 0 ? 0 : left);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        finish(CCResult.error(onMain && timeout == 0 ? "result comes later; a call on the main thread does not wait" : "timeout"));
        synchronized (this) {
            return result;
        }
    }

    /** Runs the call; the result goes to the callback on a worker thread. */
    public String callAsync(IComponentCallback callback) {
        return callAsync(callback, false);
    }

    /** Runs the call; the result goes to the callback on the main thread. */
    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        return callAsync(callback, true);
    }

    private String callAsync(IComponentCallback callback, boolean onMainThread) {
        this.callback = callback;
        callbackOnMainThread = onMainThread;
        RUNNING.put(callId, this);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(this::run);
        if (timeout > 0) {
            main.postDelayed(() -> finish(CCResult.error("timeout")), timeout);
        }
        return callId;
    }

    /** Components are called on the main thread: they start activities and observe LiveData. */
    private void run() {
        IComponent component = component(componentName);
        if (component == null) {
            finish(CCResult.error("no component named " + componentName));
            return;
        }
        boolean later;
        try {
            later = component.onCall(this);
        } catch (RuntimeException e) {
            Log.e(TAG, componentName + "." + actionName + " failed", e);
            finish(CCResult.error(e.toString()));
            return;
        }
        if (!later) {
            finish(CCResult.error("no result from " + componentName + "." + actionName));
        }
    }

    private void finish(CCResult answer) {
        synchronized (this) {
            if (result != null) return;
            result = answer != null ? answer : CCResult.error("null result");
            notifyAll();
        }
        RUNNING.remove(callId);
        if (verbose) Log.d(TAG, this + " -> " + result);
        if (callback != null) {
            Runnable deliver = () -> callback.onResult(this, result);
            if (callbackOnMainThread) {
                new Handler(Looper.getMainLooper()).post(deliver);
            } else {
                WORKER.execute(deliver);
            }
        }
    }

    private static synchronized IComponent component(String name) {
        if (components == null) {
            components = new HashMap<>();
            Iterator<IComponent> it = ServiceLoader.load(IComponent.class, CC.class.getClassLoader()).iterator();
            while (true) {
                try {
                    if (!it.hasNext()) break;
                    IComponent component = it.next();
                    components.put(component.getName(), component);
                } catch (ServiceConfigurationError e) {
                    // A listed component whose class is not in this build is left out.
                    Log.w(TAG, e.getMessage());
                }
            }
        }
        return components.get(name);
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    /** The activity on top, or the application when none is shown. */
    public Context getContext() {
        // Returns the top activity or the application here; CC's own getContext returns the
        // context given to the builder's setContext, which this builder lacks.
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    public Object getParamItem(String key) {
        return params.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key, T defaultValue) {
        Object value = params.get(key);
        return value != null ? (T) value : defaultValue;
    }

    public Object getParamItemWithNoKey() {
        return params.get(PARAM_NO_KEY);
    }

    Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "CC{" + componentName + "." + actionName + ", callId=" + callId + ", params=" + params + "}";
    }

    public static class Builder {
        private final CC cc;

        private Builder(String componentName) {
            cc = new CC(componentName);
        }

        public Builder setActionName(String actionName) {
            cc.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            cc.params.put(key, value);
            return this;
        }

        public Builder setParams(Map<String, ?> params) {
            cc.params.clear();
            if (params != null) cc.params.putAll(params);
            return this;
        }

        public Builder setParamWithNoKey(Object param) {
            cc.params.put(PARAM_NO_KEY, param);
            return this;
        }

        /** Milliseconds to wait for the result; 0 (the default) waits as long as it takes. */
        public Builder setTimeout(long timeout) {
            cc.timeout = timeout;
            return this;
        }

        public CC build() {
            return cc;
        }
    }
}
