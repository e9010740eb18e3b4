/*
 * Shows a points-award dialog when a socket message arrives, but holds it back while the user is
 * training or while BindStepActivity or BindRopeActivity is on top. operDeal copies the title,
 * task and award text into fields. It then either calls showDialog at once or polls isInNotShow
 * every two seconds on a main-thread Handler until showing is allowed. showDialog reads those
 * fields only when it builds the dialog. A later message that arrives before a pending retry fires
 * therefore replaces the text that retry will show.
 */
package com.telbelia.sdb.service.factory

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ViewUtils
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.common.databinding.MemberPointLayoutBinding
import com.example.lib_dialog.v3.CustomDialog
import com.telbelia.sdb.R
import com.telbelia.sdb.mvvm.activity.MemberDetailsActivity
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject

//积分弹窗
class MemberPointOper : IWebSocketOper {
    private var awardInfo: String? = null
    private var taskInfo: String? = null
    private var title: String? = null
    private val TAG = "webSocket"
    /**
     * Bound to the main looper, so retry runnables run on the UI thread whatever thread delivered
     * the socket message.
     */
    internal val handler = Handler(Looper.getMainLooper())
    private val applicationScopeViewModel = MyApplication.getInstance().applicationScopeViewModel
    override fun operDeal(code: Int, msg: String?, webSocket: WebSocket?) {
        LogUtils.showCoutomMessage(TAG, "积分$msg")
        try {
            // "result" carries a JSON string rather than an object, so it is parsed a second time.
            // A JSONException at either step skips the dialog entirely.
            val result = JSONObject(msg!!).optString("result")
            val jsresult = JSONObject(result)
            awardInfo = jsresult.optString("awardInfo")
            taskInfo = jsresult.optString("taskInfo")
            title = jsresult.optString("title")
            if (!isInNotShow) {
                showDialog()
            } else {
                // 不能显示时每 2 秒重试一次
                handler.postDelayed(
                        object : Runnable {
                            override fun run() {
                                if (!isInNotShow) {
                                    showDialog()
                                    // Clears every callback queued on this handler, not just this
                                    // runnable, so retries still pending from earlier messages are
                                    // dropped too.
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    LogUtils.showCoutomMessage("webSocket", "还在发送")
                                    // Schedules a lambda that calls run() again, so the check
                                    // repeats every 2000 ms for as long as isInNotShow stays true.
                                    handler.postDelayed({ run() }, 2000)
                                }
                            }
                        }, 2000)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //是否不显示
    internal val isInNotShow: Boolean
        get() {
            val curActivity = ActivityUtils.getTopActivity()
            // True when the shared view model reports training, or when the top activity's simple
            // class name matches either binding screen. A null top activity only leaves the
            // training flag to decide.
            return applicationScopeViewModel.isInTrain
                    || curActivity != null && TextUtils.equals(curActivity.javaClass.simpleName, "BindStepActivity")
                    || curActivity != null && TextUtils.equals(curActivity.javaClass.simpleName, "BindRopeActivity")
        }

    internal fun showDialog() {
        ViewUtils.runOnUiThread {
            // The dialog is attached to this cast activity, and the details screen is launched
            // from it.
            val activity = MyApplication.gContext.activity
                    as FragmentActivity
            val mPayPopupView = DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(activity).inflate(R.layout.member_point_layout, null, false))!! as MemberPointLayoutBinding
            CustomDialog.build(activity, mPayPopupView.getRoot()) { customDialog, v ->
                val toSee = v.findViewById<TextView>(R.id.toSee)
                val tv_title = v.findViewById<TextView>(R.id.title)
                val tv_detail = v.findViewById<TextView>(R.id.detail)
                val tv_point = v.findViewById<TextView>(R.id.point)
                val img_close = v.findViewById<ImageView>(R.id.close)

                toSee.text = "查看详情"
                tv_title.text = title
                tv_detail.text = taskInfo
                tv_point.text = awardInfo

                img_close.setOnClickListener { customDialog.doDismiss() }
                // Dismisses the dialog first, then opens MemberDetailsActivity with the
                // activity_right_in and no_anim transitions.
                toSee.setOnClickListener { v1: View? ->
                    customDialog.doDismiss()
                    val intent = Intent(activity, MemberDetailsActivity::class.java)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)
                }
            }
                    .setFullScreen(false)
                    .setWidthRadio(0.75f)
                    .show()
        }
    }
}
