/*
 * Supplies the Accept-Language header name and its value: "en-US;" when the app's i18n setting
 * equals "en", otherwise "zh-CN;".
 */
package com.cj.base.utils.language;

import com.cj.base.mananger.MyApplication;

public class LanguageUtil {
    public static final String HEADER_LANGUAGE = "Accept-Language";

    public static String getLanguage() {
        if (MyApplication.i18n.equals("en")) { //英文版
            return "en-US;";

        } else {
            //中文版
            return "zh-CN;";
        }
    }
}
