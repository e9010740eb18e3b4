/*
 * Hosts the exam navigation graph. When the intent carries an "exam" bundle, the graph is inflated
 * in code with the examination fragment as its start destination and that bundle as its arguments;
 * without the extra, nothing is set here. On destroy it zeroes the shared NUMBER and TIME counters
 * and stores false for "isZeroThird".
 */
package com.telbelia.rope.exam.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.cj.common.activitys.base.BaseActivity
import com.telbelia.rope.R

/**
 * 考试主页..通过跳转你选择跳转的训练 传递过来的数据..初始化界面
 */
class ExamMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_main_layouy)
        intent?.getBundleExtra("exam")?.let {
            val initialNavHostFragment = supportFragmentManager.findFragmentById(R.id.exam_nav_host_fragment)
                    as NavHostFragment
            //动态加载目标 Fragment
            val navController = initialNavHostFragment.navController
            //获取默认的Navigation导航图类型
            val inflater = navController.navInflater
            //添加Navigation导航图
            val graph = inflater.inflate(R.navigation.exam_nav_graph)
            //设置目的地    //这个要先设置
            graph.setStartDestination(R.id.examinationFragment);
            // Passing the bundle to setGraph makes it the argument bundle of the start destination
            // chosen just above.
            navController.setGraph(graph, it);
        }
    }


    override fun onDestroy() {
        NUMBER = 0
        TIME = 0
        super.onDestroy()
        LogUtils.iTag(TAG, "训练页面的activity...onDestroy")
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "训练的fragment...所在的activity...onDestroy")
        SPUtils.getInstance().put("isZeroThird", false);
    }

    companion object {
        var NUMBER: Int = 0

        var TIME: Int = 0
    }
}
