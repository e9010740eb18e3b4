package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.views.OneWebView
import com.example.lib_dialog.v3.CustomDialog
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.HtmlDirtyActivityLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mvvm.model.UploadStepModel

class ScheduleDiaryHtmlFragment : BaseFragment(), WbShareCallback {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: HtmlDirtyActivityLayoutBinding

    var url: String? = null
    var writeDiaryUrl = ""
    private var id = 0
    var musicId: String? = null
    var happyExciting = false
    var isSign = false
    var maxYear = 0
    var maxYearMonth = 0
    var maxYearDay = 0

    /**
     * Epoch milliseconds, taken when the fragment object is created rather than when it is shown.
     */
    private var chooseData = System.currentTimeMillis()
    private var calendarType = "WEEK"  //日历的类型

    private val tag = "html_activity_log"

    private var mscrollY = 0 //滑动的距离

    private var mIsOverScrolled = false

    var webView: OneWebView? = null

    private var layoutParams: FrameLayout.LayoutParams? = null

    private var subType = "0"  //单挑计划课还是 系列课,"0"是单条计划课,"1"是系列课

    private var isSecondTime = false

    private var launcher: ActivityResultLauncher<Intent>? = null

    private var goClock = false //跳转到打卡页面

    //第一次加载网页的时候 需要获取内容高度
    private var contentHeight = 0
    private var currentHeight = 0

    private var toolbarHeight = 0

    //判断是否已经分享过,false未分享
    private var isClickShare = false

    //微拍照的课程的course id
    private var courseId = 0
    private var happyType = 0
    private var isReceiveNetty = false

    //课程的名称
    private var courseName = ""
    //分享窗口弹窗
    private var shareDialog: CustomDialog? = null

    private var score: Int = 0

    //参数:{squatNumber:xxx}
    private var squatNumber: Int? = null

    /**
     * The lazy value is computed only once, so a null from a missing activity on first read is
     * kept, and dialogFactory stays null even after the fragment attaches. Read it only while
     * attached.
     */
    private val dialogFactoryDelegate = lazy {
        activity?.let { DialogCenterFactory(it) }
    }

    private val dialogFactory: DialogCenterFactory?
        get() = dialogFactoryDelegate.value

    private val stepModel = UploadStepModel()

    private var currentMonthData = System.currentTimeMillis()

    private val showHeight = 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. The cast below throws ClassCastException if this layout yields any other binding
        // class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.html_dirty_activity_layout, container, false)
        mBinding = binding as HtmlDirtyActivityLayoutBinding
        return mBinding.root
    }

}
