/*
 * AndroidViewModel base offering subclasses two text lookups against the training plan manager's
 * i18n tables in the language held by MyApplication.i18n. Each lookup falls back to its input when
 * no entry is found.
 */
package com.telbelia.rope.base;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;

public class BaseAndroidVM extends AndroidViewModel {
    public BaseAndroidVM(@NonNull Application application) {
        super(application);
    }

    protected String converText(String text) {
        // Null or empty input returns an empty string without doing a lookup.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String detailByText = MainManager.getInstance().trainingPlanManager.getI18nDetailByText(text, MyApplication.i18n);
        if (TextUtils.isEmpty(detailByText)) {
            return text;
        } else {
            return detailByText;
        }
    }

    protected String converTextById(String id) {
        String detailByText = MainManager.getInstance().trainingPlanManager.getI18nDetail(id, MyApplication.i18n);
        if (TextUtils.isEmpty(detailByText)) {
            // The fallback returns the id with surrounding whitespace removed, unlike converText,
            // which returns its input unchanged.
            return id.trim();
        }
        return detailByText;
    }
}
