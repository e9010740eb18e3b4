/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.cj.common.views.pie.utils;

import java.util.List;

public class Util {

    /**
     * 判断集合是否为空
     */
    public static boolean isListEmpty(List<?> list){
        return list==null||list.size()<=0;
    }

}
