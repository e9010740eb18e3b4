/*
 * Hosts a two-tab pager of course pages with a tab strip above it and a screen icon that is
 * visible only on the first tab. Selecting a tab records an analytics event, toggles the icon and
 * calls the adapter's createFragment for that position. The starting tab comes from a stored
 * goToLive flag, which is cleared once read. A getCourse event later sends the pager back to the
 * first tab unless that flag is set again.
 */
package com.telbelia.rope.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.fragment.BaseFragment
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.tablayout.listener.OnTabSelectListener
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.R
import com.telbelia.rope.course.adapter.CouseMainViewPagerAdapter
import com.telbelia.rope.databinding.FragmentCourseMainBinding

class CourseMainFragment : BaseFragment() {
    private lateinit var mBinding: FragmentCourseMainBinding
    /**
     * Order matters: index 0 is compared by title in the selection listener and is the default
     * tab, and index 1 is the tab that goToLive opens.
     */
    private val tabs = arrayOf("跟练", "讲解")
    private lateinit var adapter: CouseMainViewPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<FragmentCourseMainBinding>(inflater, R.layout.fragment_course_main, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tab)
        // The adapter gets the pager and the screen icon as well as the activity, so its pages can
        // reach both.
        adapter = CouseMainViewPagerAdapter(requireActivity(), mBinding.vp2, mBinding.ivScreen)
        mBinding.vp2.adapter = adapter
        mBinding.tab.setViewPager(mBinding.vp2, tabs)
        mBinding.tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tabs are told apart by title rather than by position, so renaming an entry in
                // tabs also has to change this literal.
                if (StringUtils.equals(
                        tabs[position],
                        "跟练"
                    )
                ) {
                    CommonBuryPointUtil.buryPointData("data_follow","data_follow", "curriculum_click")
                    mBinding.ivScreen.visibility = View.VISIBLE
                } else {
                    mBinding.ivScreen.visibility = View.INVISIBLE
                    CommonBuryPointUtil.buryPointData("data_explain","data_explain", "curriculum_click")
                }
                adapter.createFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        //从广告页过来
        LogUtils.dTag("adToCourse", "live=${SPUtils.getInstance().getBoolean("goToLive")}")
        // The flag is reset to false as soon as it is read, so only the next view creation after
        // it is set opens tab 1.
        if (SPUtils.getInstance().getBoolean("goToLive", false)) {
            SPUtils.getInstance().put("goToLive", false)
            // The page change is posted so that it runs after the adapter and tab strip set up
            // above have taken effect on the pager.
            mBinding.vp2.post {
                mBinding.vp2.currentItem = 1
            }
        }else{
            mBinding.vp2.post {
                mBinding.vp2.currentItem = 0
            }
        }


        // The observer is tied to this fragment's view lifecycle. It returns to tab 0 unless the
        // goToLive flag is still set.
        LiveEventBus.get("getCourse", String::class.java).observe(viewLifecycleOwner) {
            if (!SPUtils.getInstance().getBoolean("goToLive", false)){
                mBinding.vp2.post {
                    mBinding.vp2.currentItem = 0
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set again on each resume, because another screen may have changed it
        // in the meantime.
        StatusBarTool.setLightStatusBar(activity, true, true)
        com.cj.base.log.LogUtils.showCoutomMessage("back", "ClubMainFragment...onResume...")
    }
}
