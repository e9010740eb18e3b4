package com.cj.common.utils

/**
 * 供 Kotlin 调用的公共方法
 */
object KotlinCommonUtil {

    /**
     * 首页主界面的 Activity 类，common 模块不直接依赖 app 模块，所以按类名加载
     */
    fun getHomeMainActivityCurClass(): Class<*> =
        Class.forName("com.telbelia.sdb.mvvm.activity.MainNewActivity")
}
