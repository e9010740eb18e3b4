/*
 * Plain ViewModel base with the same two i18n helpers as BaseAndroidVM. converText returns the
 * text unchanged when no entry exists, and converTextById returns the id trimmed.
 */
package com.telbelia.rope.base;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;

public class BaseVM extends ViewModel {

    protected String converText(String text) {
        // Null or empty text short-circuits to an empty string.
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
            return id.trim();
        }
        return detailByText;
    }

}
