// Stand-in for CC 2.x's CCUtil (com.billy.cc.core.component.CCUtil): opens an activity for a CC call,
// carrying the call id and the call's params in the Intent.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class CCUtil {
    private static final String EXTRA_CALL_ID = "cc_extra_call_id";
    private static final String EXTRA_PARAMS = "cc_extra_params";

    public static Intent createNavigateIntent(CC cc, Class<?> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_CALL_ID, cc.getCallId());
        Bundle params = new Bundle();
        for (Map.Entry<String, Object> param : cc.getParams().entrySet()) {
            if (param.getValue() instanceof Parcelable) {
                params.putParcelable(param.getKey(), (Parcelable) param.getValue());
            } else if (param.getValue() instanceof Serializable) {
                params.putSerializable(param.getKey(), (Serializable) param.getValue());
            }
        }
        intent.putExtra(EXTRA_PARAMS, params);
        return intent;
    }

    public static void navigateTo(CC cc, Class<?> activityClass) {
        cc.getContext().startActivity(createNavigateIntent(cc, activityClass));
    }

    /** The id of the call that opened this activity, for CC.sendCCResult; null if no call did. */
    public static String getNavigateCallId(Activity activity) {
        return activity.getIntent().getStringExtra(EXTRA_CALL_ID);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T> T getNavigateParam(Activity activity, String key, T defaultValue) {
        Bundle params = activity != null ? activity.getIntent().getBundleExtra(EXTRA_PARAMS) : null;
        Object value = params != null ? params.get(key) : null;
        return value != null ? (T) value : defaultValue;
    }
}
