/*
 * Null-tolerant string checks and trimming helpers built on Android TextUtils.
 */
package com.cj.common.views.pie.utils;

import android.text.TextUtils;

public class StringUtil {

    /**
     * 是否非空
     *
     * @return if true 非空
     */
    public static boolean noEmpty(String bean) {
        return !TextUtils.isEmpty(bean);
    }

    /**
     * 是否为空或为"null"字符串
     */
    public static boolean isEmptyWithNull(String bean){
        // Only the three spellings null, Null and NULL count as null text; other casings such as
        // nUll do not.
        return TextUtils.isEmpty(bean)||TextUtils.equals(bean,"null")||
                TextUtils.equals(bean,"Null")||TextUtils.equals(bean,"NULL");
    }

    public static String trim(String bean){
        if(noEmpty(bean)){
            return bean.trim();
        }else{
            // Null and empty input is returned unchanged, so callers may still get null back.
            return bean;
        }
    }

}
