/*
 * Builds and shows the app's modal dialogs (confirm prompts, firmware progress panels, share
 * sheets, text-input prompts, bottom option sheets and question sheets) for one FragmentActivity.
 * Most methods inflate a layout through CustomDialog.show, which displays at once, or
 * CustomDialog.build followed by show(). A binder lambda fills the texts and wires the buttons;
 * each button usually dismisses the dialog and then calls a listener supplied by the caller. The
 * progress methods are the only ones that keep state: they store the last progress dialog and its
 * progress bar in fields so the caller can update or dismiss them later. Share sheets report the
 * chosen channel as an integer code or share directly through the QQ, WeChat and Weibo helpers.
 */
package com.cj.common.ui.dialog

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.R
import com.cj.common.databinding.BottomChooseModeLayoutBinding
import com.cj.common.databinding.BottomDirtyDialogLayoutBinding
import com.cj.common.databinding.BottomPlanSettingLayoutBinding
import com.cj.common.databinding.BottomRecyclerviewLayoutBinding
import com.cj.common.databinding.OrderInputDialogBinding
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.cj.common.utils.share.BitmapUtils
import com.cj.common.views.TargetProgressView
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_dialog.v3.InputDialog

import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref

import me.jessyan.autosize.AutoSize

/**
 * Holds the host activity that every dialog is attached to. Any number of dialogs can be opened
 * from one instance; only the progress dialogs share state, through the two fields below, and each
 * new progress dialog overwrites them.
 */
class DialogCenterFactory(val activity: FragmentActivity) {

    /**
     * Progress bar of the most recently shown progress dialog. It is assigned before that dialog
     * is shown, so right after showProgressDialog or showTwoProgressDialog returns, the caller can
     * read it to update progress. The private setter means only this class replaces it.
     */
    var progressBar: TargetProgressView? = null
        private set
    /**
     * Last dialog created by one of the progress methods. The close button of the cancellable
     * two-progress dialog reads this field when clicked, so it acts on whichever progress dialog
     * was stored last.
     */
    private var progressDialog: CustomDialog? = null

    /**
     * Read-only view of the stored progress dialog, so callers can dismiss it without being able
     * to replace it.
     */
    val progressView get() = progressDialog

    /**
     * Two-button prompt whose left button visibility is chosen by the caller (for example
     * View.GONE for a single "sure" button). Both buttons dismiss first and then call their
     * optional listener, so a listener that opens a new dialog does not overlap this one. The
     * cancelable flag is set on the dialog returned by show, so back press and outside taps do not
     * close it.
     */
    fun showSyncDataDialog(left: String, right: String, titleString: String, leftVisibility:Int, leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_layout) { dialogX: CustomDialog, view: View ->
            val cancle = view.findViewById<TextView>(R.id.cancle)
            val sure = view.findViewById<TextView>(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            cancle.visibility = leftVisibility
            // Every caller string is passed through MyApplication.converText before it is
            // displayed, which keeps all dialog text going through the same conversion.
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogX.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogX.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(false)
    }

    /**
     * Same prompt as the visibility-aware showSyncDataDialog, except that the dialog is
     * cancelable. Closing it by back press or an outside tap calls neither listener.
     */
    fun showSyncDataCanCancleDialog(left: String, right: String, titleString: String, leftVisibility:Int, leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_layout) { dialogX: CustomDialog, view: View ->
            val cancle = view.findViewById<TextView>(R.id.cancle)
            val sure = view.findViewById<TextView>(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)

            cancle.visibility = leftVisibility
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogX.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogX.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(true)
    }

    /**
     * Two-button prompt in which both buttons stay visible. It is not cancelable, so the user must
     * choose a button and one of the two listeners is the only way out.
     */
    fun showSyncDataDialog(left: String, right: String, titleString: String, leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_layout) { dialogIn: CustomDialog, view: View ->

            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(false)
    }

    /**
     * Cancelable version of the two-button prompt. A dismissal without a button press notifies
     * neither listener.
     */
    fun showSyncCanCancleDataDialog(left: String, right: String, titleString: String, leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_layout) { dialogIn: CustomDialog, view: View ->

            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(true)
    }

    /**
     * Same two-button prompt, anchored to the bottom of the screen and sized to 90% of the screen
     * width through setWidthRadio(0.9f). It stays non-cancelable.
     */
    fun showBottomSyncDataDialog(left: String, right: String, titleString: String, leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_layout) { dialogIn: CustomDialog, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(false).setAlign(BaseDialog.ALIGN.BOTTOM).setWidthRadio(0.9f)
    }


    /**
     * Confirm prompt with a checkbox. The title takes a SpannableString as is, without converText,
     * so styled spans survive. Each button reports the checkbox state at click time, for example
     * rightClick(true) when the box is ticked.
     */
    fun showRemindDataDialog(left: String, right: String, content: SpannableString, remindClick: RemindClickLstener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.details_checkbox_dialog) { dialogIn: CustomDialog, view: View ->

            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            val cb = view.findViewById<CheckBox>(R.id.cb_remind)
            title.text = content
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                // The state is read inside the click handler rather than once at bind time, so
                // toggling the box after the dialog opens is still reported.
                remindClick?.leftClick(cb.isChecked)
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                remindClick?.rightClick(cb.isChecked)
            }
        }.setCancelable(false)
    }

    /**
     * Success dialog whose content may contain clickable spans. A close icon dismisses without
     * calling any listener, and both buttons always pass false, because this layout has no
     * checkbox to read.
     */
    fun showClockInSuccessDialog(left: String, right: String, content: SpannableString, remindClick: RemindClickLstener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.dialog_clock_in_success) { dialogIn: CustomDialog, view: View ->

            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dialogIn.doDismiss()
            }

            val md = view.findViewById<TextView>(R.id.tv_content)
            // LinkMovementMethod has to be set so that ClickableSpan regions inside the content
            // respond to taps; without it they show but do nothing.
            md.movementMethod = LinkMovementMethod.getInstance()
            md.text = content
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                remindClick?.leftClick(false)
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                remindClick?.rightClick(false)
            }
        }.setCancelable(false)
    }

    /**
     * Built and then shown explicitly, so setCancelable(false) is applied before the dialog
     * appears. The right listener is non-null and is always called, while the left one is
     * optional.
     */
    fun showCourseDialog(left: String, right: String, titleString: String, leftClick: LeftClickListener?, rightClick: RightClickListener): CustomDialog {
        val canDialog = CustomDialog.build(activity,R.layout.only_title_layout_course){ dialogIn: CustomDialog, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick.click()
            }

        }
        canDialog.setCancelable(false)
        canDialog.show()
        return canDialog
    }
    /**
     * Quit prompt for a course layout. Before showing, it switches the activity density through
     * AutoSize with a 375 dp design size, so the layout scales the same way as screens designed to
     * that width.
     */
    fun showCourseQuitDialog(left: String, right: String, titleString: String,   leftVisibility:Int,leftClick: LeftClickListener?, rightClick: RightClickListener): CustomDialog {
        val canDialog = CustomDialog.build(activity,R.layout.dialog_course_quit){ dialogIn: CustomDialog, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            cancle.visibility = leftVisibility
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick.click()
            }

        }
        canDialog.setCancelable(false)
        // The third argument of autoConvertDensity selects whether scaling is based on width.
        // Passing isPortrait bases it on width in portrait and on height in landscape.
        val  mOrientation = activity!!.resources.configuration.orientation
        val isPortrait = mOrientation == Configuration.ORIENTATION_PORTRAIT
        AutoSize.autoConvertDensity(activity!!, 375F, isPortrait)
        canDialog.show()
        return canDialog
    }
    /**
     * Quit prompt that takes plain Kotlin lambdas instead of listener interfaces, and lets the
     * caller choose the cancelable flag. Both lambdas are required and each runs after the dialog
     * is dismissed.
     */
    fun showFitnessQuitDialog(left: String, right: String, titleString: String, cancelable: Boolean, leftClick: () -> Unit, rightClick: () -> Unit): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_layout) { dialogIn: CustomDialog, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick()
            }
        }.setCancelable(cancelable)
    }

    /**
     * Two-button prompt that also starts a delayed task one second after binding. That task
     * receives a mutable counter starting at 55, the dialog, the consumed listener, the cancel
     * view and this factory. It returns nothing, so callers cannot keep a handle to the dialog.
     */
    fun showSyncTimeDataDialog(left: String, right: String, titleString: String, leftClick: LeftClickListener?, rightClick: RightClickListener, consumed: TimeConsumedListener) {
        val timers = 55
        CustomDialog.show(activity, R.layout.only_title_layout) { dialogIn: CustomDialog, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)

            // The counter is wrapped in an IntRef so the runnable can change it between runs. The
            // task is posted on the cancel view, so it runs on that view's UI thread.
            cancle.postDelayed(DialogCenterFactorySyncTimeRunnable(Ref.IntRef().also { it.element = timers }, dialogIn, consumed, cancle, this), 1000L)

            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick.click()
            }
        }.setCancelable(false)
    }

    /**
     * Single-button notice that cannot be cancelled. The only exit is the button, which dismisses
     * and then calls the optional listener.
     */
    fun showSyncOneButtonDialog(right: String, titleString: String, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.only_title_onebtn_layout) { dialogIn: CustomDialog, view: View ->
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            sure.text = MyApplication.converText(right)
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(false)
    }


    /**
     * Sign-in reward dialog. The points line reads as converted "积分" plus "+" plus the score, so a
     * score of "5" ends in "+5". When leftString is empty the cancel button is hidden. Title, sure
     * and cancel texts are shown without converText.
     */
    fun showSignDialog(titleString: String, sureString: String, score: String, leftString: String, leftClick: LeftClickListener, rightClick: RightClickListener?) {
        CustomDialog.show(activity, R.layout.sign_layout) { dialogIn: CustomDialog?, view: View ->
            val point = view.findViewById<TextView>(R.id.sign_point)
            val sure = view.findViewById<TextView>(R.id.sure)
            val cancle = view.findViewById<TextView>(R.id.cancle)
            val title = view.findViewById<TextView>(R.id.title)
            if (TextUtils.isEmpty(leftString)){
                cancle.visibility = View.GONE
            }
            title.text = titleString
            point.text = MyApplication.converText("积分") + "+" + score
            sure.text = sureString
            cancle.text = leftString
            sure.setOnClickListener {
                // The binder's dialog parameter is declared nullable and is force-unwrapped here,
                // so the handler relies on the library passing a non-null dialog.
                dialogIn!!.doDismiss()
                rightClick?.click()
            }
            cancle.setOnClickListener {
                dialogIn!!.doDismiss()
                leftClick.click()
            }
        }.setCancelable(false)
    }

    /**
     * Points notice with a single confirm button. It uses the same points format as showSignDialog
     * but a different layout, and it has no cancel button.
     */
    fun showPointDialog(titleString: String, sureString: String, score: String, rightClick: RightClickListener?) {
        CustomDialog.show(activity, R.layout.sign_layout_point) { dialogIn: CustomDialog?, view: View ->
            val point = view.findViewById<TextView>(R.id.sign_point)
            val sure = view.findViewById<TextView>(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = titleString
            point.text = MyApplication.converText("积分") + "+" + score
            sure.text = sureString
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()
            }

        }.setCancelable(false)
    }

    /**
     * Circle description dialog with a fixed converted title "圈子简介" and a fixed exit button text.
     * Only the memo body comes from the caller.
     */
    fun showMemoDialog(memoString: String, rightClick: RightClickListener?) {
        CustomDialog.show(activity, R.layout.memo_layout) { dialogIn: CustomDialog?, view: View ->
            val memo = view.findViewById<TextView>(R.id.memo)
            val sure: Button = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText("圈子简介")
            memo.text = memoString
            sure.text = MyApplication.converText("退出")
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()
            }

        }.setCancelable(false)
    }
    /**
     * Memo dialog in which title, body and button text all come from the caller, shown without
     * converText. Unlike the fixed-title overload it is cancelable.
     */
    fun showMemoDialog(titleString: String, memoString: String, rightString: String, rightClick: RightClickListener?) {
        CustomDialog.show(activity, R.layout.memo_layout) { dialogIn: CustomDialog?, view: View ->
            val memo = view.findViewById<TextView>(R.id.memo)
            val sure: Button = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = titleString
            memo.text = memoString
            sure.text = rightString
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()
            }

        }.setCancelable(true)
    }

    /**
     * Cancelable memo dialog that tries to hand the dialog back. The result is whatever the binder
     * stored into the local variable by the time CustomDialog.show returns; if the binder has not
     * run yet, null is returned.
     */
    fun showMemoDumbbellDialog(titleString: String, memoString: String, rightString: String, rightClick: RightClickListener?): CustomDialog? {
        var dialog: CustomDialog? = null
        CustomDialog.show(activity, R.layout.memo_layout) { dialogIn: CustomDialog?, view: View ->
            val memo = view.findViewById<TextView>(R.id.memo)
            val sure: Button = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = titleString
            memo.text = memoString
            sure.text = rightString
            // Captured so the method can return it and the click handler can dismiss it.
            dialog = dialogIn

            sure.setOnClickListener {
                dialog?.doDismiss()
                dialogIn!!.doDismiss()
                rightClick?.click()
            }

        }.setCancelable(true)
        return dialog
    }

    /**
     * Memo dialog using the centered layout. It is not cancelable and has a single button that
     * dismisses and then calls the listener.
     */
    fun showMemoCenterDialog(titleString: String, memoString: String, rightString: String, rightClick: RightClickListener?) {
        CustomDialog.show(activity, R.layout.memo_center_layout) { dialogIn: CustomDialog?, view: View ->
            val memo = view.findViewById<TextView>(R.id.memo)
            val sure: Button = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = titleString
            memo.text = memoString
            sure.text = rightString
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()
            }

        }.setCancelable(false)
    }

    /**
     * Title-plus-detail prompt that first calls CustomDialog.reset() and then sets a dialog
     * priority of 19 and a behavior value of 9 through the library's TelbeLia setters. An empty
     * left string hides the cancel button. It returns nothing.
     */
    fun showTitleDetailTwoBtnDialog(left: String, right: String, titleString: String, detailString: String, leftClick: LeftClickListener?, rightClick: RightClickListener?) {
        CustomDialog.reset()
        CustomDialog.show(activity, R.layout.title_detail_layout) { dialogIn: CustomDialog?, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            val detail = view.findViewById<TextView>(R.id.detail)
            if (TextUtils.isEmpty(left)) {
                cancle.visibility = View.GONE;
            }
            title.text = MyApplication.converText(titleString)
            detail.text = MyApplication.converText(detailString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn!!.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()

            }

        }.setTelbeLiaDialogPriority(19).setTelbeLiaBehavior(9).setCancelable(false)
    }
    /**
     * Same title-plus-detail prompt without the reset, priority and behavior calls, returning the
     * dialog so the caller can dismiss it. An empty left string again hides the cancel button.
     */
    fun showTitleDetailTwoBtnBackDialog(left: String, right: String, titleString: String, detailString: String, leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {
        return CustomDialog.show(activity, R.layout.title_detail_layout) { dialogIn: CustomDialog?, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            val detail = view.findViewById<TextView>(R.id.detail)
            if (TextUtils.isEmpty(left)) {
                cancle.visibility = View.GONE;
            }
            title.text = MyApplication.converText(titleString)
            detail.text = MyApplication.converText(detailString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                dialogIn!!.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()

            }

        }.setCancelable(false)
    }
    /**
     * Account-binding conflict dialog. It shows the other account's nickname and avatar along with
     * three caller lines, and uses fixed converted texts for the lead line and for the cancel and
     * bind buttons. Note the parameter order: rightClick comes before leftClick, and rightClick
     * belongs to the bind button.
     */
    fun showBindConflictDialog(titleString: String, nickName: String, title1: String, title2: String, title3: String, img: String?, rightClick: RightClickListener?, leftClick: LeftClickListener?) {
        CustomDialog.show(activity, R.layout.shop_bind_conflict_layout) { dialogIn: CustomDialog?, view: View ->
            val title = view.findViewById<TextView>(R.id.dialog_title)
            val title2T = view.findViewById<TextView>(R.id.dialog_title2)
            val title1T = view.findViewById<TextView>(R.id.dialog_title_t1)
            val title2TT = view.findViewById<TextView>(R.id.dialog_title_t2)
            val title3T = view.findViewById<TextView>(R.id.dialog_title_t3)
            val nickNameT = view.findViewById<TextView>(R.id.nickname)
            val headImg = view.findViewById<ImageView>(R.id.headimg)
            val cancle: Button = view.findViewById(R.id.cancle)
            val sure: Button = view.findViewById(R.id.sure)
            nickNameT.text = nickName
            title2T.text = MyApplication.converText("如果继续绑定")
            title1T.text = MyApplication.converText(title1)
            title2TT.text = MyApplication.converText(title2)
            title3T.text = MyApplication.converText(title3)
            cancle.text = MyApplication.converText("取消")
            sure.text = MyApplication.converText("绑定")
            // The avatar loads from the img URL, and R.drawable.headimg is shown if Glide fails to
            // load it.
            Glide.with(activity!!).load(img).error(R.drawable.headimg).into(headImg)
            title.text = titleString
            Glide.with(activity!!).load(img).error(R.drawable.headimg).into(headImg)
            title.text = titleString
            sure.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()
            }
            cancle.setOnClickListener {
                dialogIn!!.doDismiss()
                leftClick?.click()
            }

        }.setCancelable(false)
    }

    /**
     * Non-cancelable warning with a single acknowledge button ("知道了"). The button only dismisses;
     * the method takes no callback.
     */
    fun showWainingDialog(titleString: String) {
        CustomDialog.show(activity, R.layout.warning_layout) { dialogIn: CustomDialog?, view: View ->
            val sure: Button = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            sure.text = MyApplication.converText("知道了")
            sure.setOnClickListener { dialogIn!!.doDismiss() }
        }.setCancelable(false)
    }

    /**
     * Shop guide dialog. Its backgrounds are built in code: the card is white with 5 dp corners
     * and the go-to-shop button is theme red with 30 dp corners. The dp values are converted to
     * pixels before the dialog is shown.
     */
    fun showShopGuideDialog(rightClick: RightClickListener?) {
        val shape = GradientDrawable()
        shape.cornerRadius = ScreenTranslateUtils.dp2px(activity, 5f).toFloat()
        shape.setColor(ContextCompat.getColor(activity!!, R.color.white))
        val btnShap = GradientDrawable()
        btnShap.cornerRadius = ScreenTranslateUtils.dp2px(activity, 30f).toFloat()
        btnShap.setColor(ContextCompat.getColor(activity!!, R.color.app_theme_red))
        CustomDialog.show(activity, R.layout.shopguide_layout) { dialogIn: CustomDialog?, view: View ->
            val gotoShop = view.findViewById<LinearLayout>(R.id.gotoShop)
            val shadeBg = view.findViewById<LinearLayout>(R.id.shop_guild_top)
            shadeBg.background = shape
            val close = view.findViewById<ImageView>(R.id.close)
            gotoShop.background = btnShap
            // Only the go-to-shop button notifies the caller; the close icon just dismisses.
            gotoShop.setOnClickListener {
                dialogIn!!.doDismiss()
                rightClick?.click()
            }
            close.setOnClickListener {
                dialogIn!!.doDismiss()
            }
        }.setCancelable(false)
    }

    /**
     * Shows the jump-rope firmware progress dialog and returns this, so the caller can then use
     * progressBar or progressView. An empty title falls back to the default upgrade title. Only
     * the first vararg string is used as the detail; when none is given or it is empty, the
     * default hint is shown and the fade animation starts.
     */
    fun showProgressDialog(titleString: String, vararg str: String): DialogCenterFactory {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null)
        val title = contentView.findViewById<TextView>(R.id.title)
        val detail = contentView.findViewById<TextView>(R.id.detail)
        if (TextUtils.isEmpty(titleString)) {
            title.text = "智能跳绳 固件版本升级中"
        } else {
            title.text = titleString
        }
        // Stored before showing, so progressBar points at this dialog's bar as soon as the method
        // returns.
        progressBar = contentView.findViewById(R.id.progress)
        if (str.isEmpty() || TextUtils.isEmpty(str[0])) {
            detail.text = "请将智能跳绳尽量靠近手机/平板，保持连接状态"
            // detailAlphaAnim with the default type 0 writes the same jump-rope hint again and
            // then fades it out over 1.5 s.
            detailAlphaAnim(detail)
        } else {
            detail.text = str[0]
        }
        // The inflated view is handed over directly, so the text and progress views found above
        // are the ones on screen. Keeping the dialog in progressDialog lets the caller dismiss it
        // later through progressView.
        progressDialog = CustomDialog.show(activity, contentView)
        progressDialog?.setCancelable(false)
        return this
    }

    /**
     * Dumbbell firmware progress dialog with room for two devices. The second device's label and
     * progress block start hidden. An optional callback receives both progress views, both labels
     * and the second block, so the caller can reveal and drive the second device. An empty detail
     * shows the dumbbell hint and starts the fade with type 1.
     */
    fun showTwoProgressDialog(titleString: String, str: String, callback: ProgressViewCallback?): DialogCenterFactory {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_progress, null)
        val title = contentView.findViewById<TextView>(R.id.title)
        val detail = contentView.findViewById<TextView>(R.id.detail)
        if (TextUtils.isEmpty(titleString)) {
            title.text = "智能哑铃 固件版本升级中"
        } else {
            title.text = titleString
        }
        progressBar = contentView.findViewById(R.id.progress)
        val progress2 = contentView.findViewById<TargetProgressView>(R.id.progress2)
        val macATv = contentView.findViewById<TextView>(R.id.macATv)
        val macBTv = contentView.findViewById<TextView>(R.id.macBTv)
        val progres2Layout = contentView.findViewById<FrameLayout>(R.id.progress_layout2)
        macBTv.visibility = View.GONE
        progres2Layout.visibility = View.GONE
        if (!TextUtils.isEmpty(str)) {
            detail.text = str
        } else {
            detail.text = "请将智能哑铃尽量靠近手机/平板，保持连接状态"
            detailAlphaAnim(detail, 1)
        }
        if (callback != null) {
            // The callback runs before the dialog is shown, so visibility changes it makes are
            // already in place when the dialog appears. progressBar is force-unwrapped, so the
            // layout has to contain R.id.progress.
            callback.viewCallback(progressBar!!, progress2, macATv, macBTv, progres2Layout)
        }
        progressDialog = CustomDialog.show(activity, contentView)
        progressDialog?.setCancelable(false)
        return this
    }


    /**
     * Same two-device progress dialog with a close icon. The dialog itself stays non-cancelable,
     * so the icon is the only way for the user to close it.
     */
    fun showTwoProgressCanCancleDialog(titleString: String, str: String, callback: ProgressViewCallback?): DialogCenterFactory {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_two_cancle_progress, null)
        val title = contentView.findViewById<TextView>(R.id.title)
        val detail = contentView.findViewById<TextView>(R.id.detail)
        if (TextUtils.isEmpty(titleString)) {
            title.text = "智能哑铃 固件版本升级中"
        } else {
            title.text = titleString
        }
        progressBar = contentView.findViewById(R.id.progress)
        val cancleDialog: ImageView = contentView.findViewById(R.id.closeImg)
        val progress2 = contentView.findViewById<TargetProgressView>(R.id.progress2)
        val macATv = contentView.findViewById<TextView>(R.id.macATv)
        val macBTv = contentView.findViewById<TextView>(R.id.macBTv)
        val progres2Layout = contentView.findViewById<FrameLayout>(R.id.progress_layout2)
        cancleDialog.setOnClickListener {
            // Reads the shared field at click time instead of a local reference, so it dismisses
            // whichever progress dialog was stored most recently.
            progressDialog?.doDismiss()
        }
        macBTv.visibility = View.GONE
        progres2Layout.visibility = View.GONE
        if (!TextUtils.isEmpty(str)) {
            detail.text = str
        } else {
            detail.text = "请将智能哑铃尽量靠近手机/平板，保持连接状态"
            detailAlphaAnim(detail, 1)
        }
        if (callback != null) {
            callback.viewCallback(progressBar!!, progress2, macATv, macBTv, progres2Layout)
        }
        progressDialog = CustomDialog.show(activity, contentView)
        progressDialog?.setCancelable(false)
        return this
    }

    /**
     * Writes the hint for the device type (0 for jump rope, any other value for dumbbell) and
     * fades the text to alpha 0 over 1500 ms. The end of the animation is handled by the attached
     * listener, which receives the view, this factory and the type.
     */
    fun detailAlphaAnim(detail: TextView, type: Int = 0) {
        if (type == 0) {
            detail.text = "请将智能跳绳尽量靠近手机/平板，保持连接状态"
        } else {
            detail.text = "请将智能哑铃尽量靠近手机/平板，保持连接状态"
        }
        detail.animate().alpha(0f).setDuration(1500).setListener(DialogCenterFactoryDetailAlphaAnimListener(detail, this, type))
    }

    /**
     * Replaces the text with "请勿退出该页面", then animates it back to translationY 0 and full opacity
     * over 1000 ms. The attached listener gets the same view, factory and type, so it can continue
     * the sequence.
     */
    fun detailTranslateAnim(detail: TextView, type: Int = 0) {
        detail.text = "请勿退出该页面"
        detail.animate().translationY(0f).alpha(1f).setDuration(1000).setListener(DialogCenterFactoryDetailTranslateAnimListener(detail, this, type))
    }

    /**
     * Builds, but does not show, a bottom share sheet at full width that shares a web link
     * directly. Weibo gets the name and the URL, WeChat and QQ also get the converted name and
     * description, and QQ also gets shareImage. Each channel first checks that its app is
     * installed, and otherwise shows the "not installed" toast. Share taps leave the sheet open.
     */
    fun buildShareDialog(url: String, name: String, depict: String, shareImage: String, shareLogo: Int): CustomDialog {
        val shareDialog = CustomDialog.build(activity, R.layout.dialog_share_layout) { dialogIn: CustomDialog?, view: View ->
            val shareWeibo: ImageView = view.findViewById(R.id.iv_share_weibo)
            val shareWechat: ImageView = view.findViewById(R.id.iv_share_wechat)
            val shareWechatFriends: ImageView = view.findViewById(R.id.iv_share_wepyq)
            val shareQQ: ImageView = view.findViewById(R.id.iv_share_qq)
            val shareQQZone: ImageView = view.findViewById(R.id.iv_share_qqzone)
            val cancelShare: TextView = view.findViewById(R.id.cancle_share)
            shareWeibo.setOnClickListener { if (CommonShareUtil.isInstallWeiboApp()) WeiboShareUtil.shareTextUrl(activity, name,  url,  url) else TelbeLiaToast2.show("未安装应用无法分享") }
            // The logo resource is decoded into a new Bitmap on every tap, just before it is
            // passed to the WeChat helper.
            shareWechat.setOnClickListener { if (CommonShareUtil.isInstallWechatApp()) WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(activity.resources, shareLogo), MyApplication.converText(name), MyApplication.converText(depict), url) else TelbeLiaToast2.show("未安装应用无法分享") }
            shareWechatFriends.setOnClickListener { if (CommonShareUtil.isInstallWechatApp()) WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(activity.resources, shareLogo), MyApplication.converText(name), MyApplication.converText(depict), url) else TelbeLiaToast2.show("未安装应用无法分享") }
            shareQQ.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    // The QQ manager is initialized with the app id and the activity before each
                    // share, so that its tencent instance is ready when shareToQQ reads it.
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
                    QQShareUtil.shareToQQ(QQLoginManager.getInstance().tencent, activity, MyApplication.converText(name), MyApplication.converText(depict), url, shareImage)
                } else {
                    TelbeLiaToast2.show("未安装应用无法分享")
                }
            }
            shareQQZone.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
                    QQShareUtil.shareToQQZone(QQLoginManager.getInstance().tencent, activity, MyApplication.converText(name), MyApplication.converText(depict), url, shareImage)
                } else {
                    TelbeLiaToast2.show("未安装应用无法分享")
                }
            }
            cancelShare.setOnClickListener { dialogIn!!.doDismiss() }
        }.setCancelable(true)

        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        shareDialog.setWidthRadio(1.0f)
        return shareDialog
    }

    /**
     * Same share sheet as the resource-logo builder, but it also records an analytics event for
     * each channel before sharing. The event name depends on shareType: "clockIn" selects
     * clock_sharing_channels and any other value selects active_sharing_channels. The caller's
     * eventId is recorded with the event.
     */
    fun buildZeroShareDialog(url: String, name: String, depict: String, shareType: String, shareImage: String, shareLogo: Int, eventId: String): CustomDialog {
        val shareDialog = CustomDialog.build(activity, R.layout.dialog_share_layout) { dialogIn: CustomDialog?, view: View ->
            val event = if (StringUtils.equals(shareType, "clockIn")) "clock_sharing_channels" else "active_sharing_channels"
            val shareWeibo: ImageView = view.findViewById(R.id.iv_share_weibo)
            val shareWechat: ImageView = view.findViewById(R.id.iv_share_wechat)
            val shareWechatFriends: ImageView = view.findViewById(R.id.iv_share_wepyq)
            val shareQQ: ImageView = view.findViewById(R.id.iv_share_qq)
            val shareQQZone: ImageView = view.findViewById(R.id.iv_share_qqzone)
            val cancelShare: TextView = view.findViewById(R.id.cancle_share)
            shareWeibo.setOnClickListener { if (CommonShareUtil.isInstallWeiboApp()) {
                // The event is recorded only when the app is installed, so taps that end in the
                // "not installed" toast are not counted.
                CommonBuryPointUtil.buryPointData("Sina_Weibo", event, eventId)
                WeiboShareUtil.shareTextUrl(activity, name,  url,  url)
            } else
                TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareWechat.setOnClickListener { if (CommonShareUtil.isInstallWechatApp()) {
                CommonBuryPointUtil.buryPointData("wechat_friend", event, eventId)
                WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(activity.resources, shareLogo), MyApplication.converText(name), MyApplication.converText(depict), url) }
            else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareWechatFriends.setOnClickListener { if (CommonShareUtil.isInstallWechatApp()) {
                CommonBuryPointUtil.buryPointData("wechat_moment", event, eventId)
                WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(activity.resources, shareLogo), MyApplication.converText(name), MyApplication.converText(depict), url) }
            else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareQQ.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    CommonBuryPointUtil.buryPointData("qq", event, eventId)
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
                    QQShareUtil.shareToQQ(QQLoginManager.getInstance().tencent, activity, MyApplication.converText(name), MyApplication.converText(depict), url, shareImage)
                } else {
                    TelbeLiaToast2.show("未安装应用无法分享")
                }
            }
            shareQQZone.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    CommonBuryPointUtil.buryPointData("qq_zone", event, eventId)
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
                    QQShareUtil.shareToQQZone(QQLoginManager.getInstance().tencent, activity, MyApplication.converText(name), MyApplication.converText(depict), url, shareImage)
                } else {
                    TelbeLiaToast2.show("未安装应用无法分享")
                }
            }
            cancelShare.setOnClickListener { dialogIn!!.doDismiss() }
        }.setCancelable(true)
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        shareDialog.setWidthRadio(1.0f)
        return shareDialog
    }

    /**
     * Overload that takes the logo as a ready Bitmap, which goes to the WeChat helpers together
     * with the activity. Unlike the other share builders, every channel tap dismisses the sheet
     * afterwards, including taps that only showed the "not installed" toast.
     */
    fun buildShareDialog(url: String, name: String, depict: String, shareImage: String, shareLogo: Bitmap): CustomDialog {
        val shareDialog = CustomDialog.build(activity, R.layout.dialog_share_layout) { dialogIn: CustomDialog?, view: View ->
            val shareWeibo: ImageView = view.findViewById(R.id.iv_share_weibo)
            val shareWechat: ImageView = view.findViewById(R.id.iv_share_wechat)
            val shareWechatFriends: ImageView = view.findViewById(R.id.iv_share_wepyq)
            val shareQQ: ImageView = view.findViewById(R.id.iv_share_qq)
            val shareQQZone: ImageView = view.findViewById(R.id.iv_share_qqzone)
            val cancelShare: TextView = view.findViewById(R.id.cancle_share)
            shareWeibo.setOnClickListener {
                if (CommonShareUtil.isInstallWeiboApp()) WeiboShareUtil.shareTextUrl(activity, name,  url,  url) else TelbeLiaToast2.show("未安装应用无法分享")
                dialogIn!!.doDismiss()
            }
            shareWechat.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()) WechatShareUtil.shareWebpage(activity, MyApplication.iwxapi, shareLogo, MyApplication.converText(name), MyApplication.converText(depict), url) else TelbeLiaToast2.show("未安装应用无法分享")
                dialogIn!!.doDismiss()
            }
            shareWechatFriends.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()) WechatShareUtil.shareWebpageToPYQ(activity, MyApplication.iwxapi, shareLogo, MyApplication.converText(name), MyApplication.converText(depict), url) else TelbeLiaToast2.show("未安装应用无法分享")
                dialogIn!!.doDismiss()
            }
            shareQQ.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
                    QQShareUtil.shareToQQ(QQLoginManager.getInstance().tencent, activity, MyApplication.converText(name), MyApplication.converText(depict), url, shareImage)
                } else {
                    TelbeLiaToast2.show("未安装应用无法分享")
                }
                dialogIn!!.doDismiss()
            }
            shareQQZone.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
                    QQShareUtil.shareToQQZone(QQLoginManager.getInstance().tencent, activity, MyApplication.converText(name), MyApplication.converText(depict), url, shareImage)
                } else {
                    TelbeLiaToast2.show("未安装应用无法分享")
                }
                dialogIn!!.doDismiss()
            }
            cancelShare.setOnClickListener { dialogIn!!.doDismiss() }
        }.setCancelable(true)
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        shareDialog.setWidthRadio(1.0f)

        return shareDialog
    }

    /**
     * Share sheet that performs no sharing itself. After the install check it reports a channel
     * code: 1 WeChat friend, 2 WeChat moments, 3 QQ, 4 QQ zone, 5 Weibo. The sheet stays open
     * after a code is reported; only the cancel text dismisses it, and that reports nothing. It is
     * returned unshown, set to full screen and anchored to the bottom.
     */
    fun showShareDialog(clickListener: ShareTypeClickListener?): CustomDialog {
        val shareDialog = CustomDialog.build(activity, R.layout.dialog_share_layout) { dialogIn: CustomDialog?, view: View ->
            val shareWeibo: ImageView = view.findViewById(R.id.iv_share_weibo)
            val shareWechat: ImageView = view.findViewById(R.id.iv_share_wechat)
            val shareWechatFriends: ImageView = view.findViewById(R.id.iv_share_wepyq)
            val shareQQ: ImageView = view.findViewById(R.id.iv_share_qq)
            val shareQQZone: ImageView = view.findViewById(R.id.iv_share_qqzone)
            val cancelShare: TextView = view.findViewById(R.id.cancle_share)
            shareWeibo.setOnClickListener {
                if (CommonShareUtil.isInstallWeiboApp()) clickListener?.click( 5) else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareWechat.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()) clickListener?.click( 1) else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareWechatFriends.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()) clickListener?.click( 2) else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareQQ.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) clickListener?.click( 3) else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareQQZone.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) clickListener?.click( 4) else TelbeLiaToast2.show("未安装应用无法分享")
            }
            cancelShare.setOnClickListener { dialogIn!!.doDismiss() }
        }.setCancelable(true)

        shareDialog.setFullScreen(true)
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        shareDialog.setWidthRadio(1.0f)
        return shareDialog
    }


    /**
     * Share-and-save sheet using the same channel codes plus 6 for save and -1 for cancel. Save
     * needs no installed app. A share code is reported and the sheet closed only when the matching
     * app is present; otherwise the toast is shown and the sheet stays open.
     */
    fun showShareAndSaveDialog(clickListener: ShareTypeClickListener?): CustomDialog {
        val shareDialog = CustomDialog.build(activity, R.layout.dialog_share_save_layout) { dialogIn: CustomDialog?, view: View ->
            val save = view.findViewById<ImageView>(R.id.iv_save)
            val shareWeibo: ImageView = view.findViewById(R.id.iv_share_weibo)
            val shareWechat: ImageView = view.findViewById(R.id.iv_share_wechat)
            val shareWechatFriends: ImageView = view.findViewById(R.id.iv_share_wepyq)
            val shareQQ: ImageView = view.findViewById(R.id.iv_share_qq)
            val shareQQZone: ImageView = view.findViewById(R.id.iv_share_qqzone)
            val cancelShare: TextView = view.findViewById(R.id.cancle_share)

            save.setOnClickListener {
                // The listener runs before the dismiss here, while cancel dismisses first and then
                // reports -1.
                clickListener?.click( 6)
                dialogIn!!.doDismiss()
            }
            shareWeibo.setOnClickListener {
                if (CommonShareUtil.isInstallWeiboApp()) {
                    clickListener?.click( 5)
                    dialogIn!!.doDismiss()
                } else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareWechat.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()) {
                    clickListener?.click( 1)
                    dialogIn!!.doDismiss()
                } else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareWechatFriends.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()) {
                    clickListener?.click( 2)
                    dialogIn!!.doDismiss()
                } else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareQQ.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    clickListener?.click( 3)
                    dialogIn!!.doDismiss()
                } else TelbeLiaToast2.show("未安装应用无法分享")
            }
            shareQQZone.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()) {
                    clickListener?.click( 4)
                    dialogIn!!.doDismiss()
                } else TelbeLiaToast2.show("未安装应用无法分享")
            }
            cancelShare.setOnClickListener {
                dialogIn!!.doDismiss()
                clickListener?.click(-1)
            }
        }.setCancelable(true)
        shareDialog.setFullScreen(true)
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        shareDialog.setWidthRadio(1.0f)
        return shareDialog
    }

    fun imageTranslateUri(context: Context, resId: Int): String {
        val r = context.resources
        val uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/" + r.getResourceEntryName(resId));
        return uri.toString()
    }


    /**
     * Confirm dialog in the zero-buy result layout. Both buttons skip taps that AntiShakeUtils
     * marks as repeated clicks, so a quick double tap runs the callback once. Cancel calls its
     * listener before dismissing, while confirm dismisses before calling, which affects listeners
     * that open another dialog.
     */
    fun showConfirmDialog(cancel: String, confirm: String, content: String, leftVisibility: Int, cancelClickFun: LeftClickListener?, okClickFun: RightClickListener?): CustomDialog {
        val canDialog = CustomDialog.build(activity, R.layout.dialog_zero_buy_result) { dialogIn: CustomDialog?, view: View ->
            val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvConfirm.text = confirm
            tvCancel.text = cancel
            tvContent.text = content
            tvCancel.visibility = leftVisibility
            tvCancel.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) {
                    return@setOnClickListener
                }
                cancelClickFun?.click()
                dialogIn?.doDismiss()
            }
            tvConfirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) {
                    return@setOnClickListener
                }
                dialogIn?.doDismiss()
                okClickFun?.click()
            }
        }
        canDialog.setCancelable(false)
        canDialog.show()
        return canDialog
    }

    /**
     * Non-cancelable prompt with a single text field. Confirm does nothing while the field is
     * empty; otherwise it dismisses and passes the text as typed. The watcher trims input to
     * maxLength and switches the confirm button's background between an empty-state drawable and
     * an active drawable.
     */
    fun showTitleEdittextDialog(cancel: String, confirm: String, title: String, hint: String, maxLength: Int, leftClickListener: LeftClickListener, editTextClickListener: EdittxtClickListener) {
        val dialog = CustomDialog.build(activity, R.layout.dialog_title_edittext_layout) { dialogIn: CustomDialog?, view: View ->
            val tvTitle = view.findViewById<TextView>(R.id.title)
            val editText = view.findViewById<EditText>(R.id.editText)
            val tvSure = view.findViewById<TextView>(R.id.sure)
            val tvCancel = view.findViewById<TextView>(R.id.cancel)
            tvTitle.text = title
            tvSure.text = confirm
            tvCancel.text = cancel
            editText.hint = hint
            tvCancel.setOnClickListener {
                dialogIn?.doDismiss()
                leftClickListener.click()
            }
            tvSure.setOnClickListener {
                if (editText.text.toString().isNotEmpty()) {
                    dialogIn?.doDismiss()
                    editTextClickListener.click(editText.text.toString())
                }
            }
            editText.addTextChangedListener( object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.toString().length == 0) {
                            tvSure.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                        } else {
                            val editable = s.toString()
                            val len = editable.length
                            // Calling setText from afterTextChanged runs this watcher again, but
                            // on that pass the length equals maxLength, so it stops. For example,
                            // with maxLength 10, pasting 12 characters keeps the first 10 and puts
                            // the cursor after them.
                            if (len > maxLength) {
                                val newStr = editable.substring(0, maxLength)
                                editText.setText(newStr)
                                editText.setSelection(maxLength)
                            }
                            tvSure.setBackgroundResource(R.drawable.btn_background)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same text prompt, limited to digit input, that accepts only whole numbers from 5 to 300
     * inclusive. For example, "4" or "301" puts an error on the field and keeps the dialog open,
     * while "300" dismisses it and passes "300" as a string. The same maxLength trimming and
     * button background switch apply.
     */
    fun showTitleEditLimitDialog(cancel: String, confirm: String, title: String, hint: String, maxLength: Int, leftClickListener: LeftClickListener, editTextClickListener: EdittxtClickListener) {
        val dialog = CustomDialog.build(activity, R.layout.dialog_title_edittext_layout) { dialogIn: CustomDialog?, view: View ->
            val tvTitle = view.findViewById<TextView>(R.id.title)
            val editText = view.findViewById<EditText>(R.id.editText)
            val tvSure = view.findViewById<TextView>(R.id.sure)
            val tvCancel = view.findViewById<TextView>(R.id.cancel)
            tvTitle.text = title
            tvSure.text = confirm
            tvCancel.text = cancel
            editText.hint = hint
            // TYPE_CLASS_NUMBER without signed or decimal flags limits the keyboard to digits,
            // which is what lets the confirm handler call toInt on non-empty text.
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            tvCancel.setOnClickListener {
                dialogIn?.doDismiss()
                leftClickListener.click()
            }
            tvSure.setOnClickListener {

                if (editText.text.toString().isNotEmpty()) {
                    val integer =editText.text.toString().toInt()
                    if(integer in 5..300){
                        dialogIn?.doDismiss()
                        editTextClickListener.click(editText.text.toString())
                    }else editText.setError("请输入5到300的整数")

                }
            }
            editText.addTextChangedListener( object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.toString().length == 0) {
                            tvSure.setBackgroundResource(R.drawable.circle_sign_ed_bg)
                        } else {
                            val editable = s.toString()
                            val len = editable.length
                            if (len > maxLength) {
                                val newStr = editable.substring(0, maxLength)
                                editText.setText(newStr)
                                editText.setSelection(maxLength)
                            }
                            tvSure.setBackgroundResource(R.drawable.btn_background)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Attaches a range-limiting watcher to an edit text. The watcher's constructor receives
     * maxValue first and minValue second, the reverse of this method's parameter order.
     */
    private fun etLimit(et: EditText, minValue: Int, maxValue: Int,textChanged: TextViewBindingAdapter.AfterTextChanged) {
        et.addTextChangedListener(DialogCenterFactoryEtLimitWatcher(maxValue,minValue,textChanged))

    }

    /**
     * Confirm dialog in the zero-buy layout without the double-tap guard and with required
     * listeners. Cancel runs its listener before dismissing; confirm dismisses before running its
     * listener.
     */
    fun showConfirmDialogBuild(cancel: String, confirm: String, content: String, leftVisibility: Int, leftClickListener: LeftClickListener, rightClickListener: RightClickListener): CustomDialog {
        val canDialog = CustomDialog.build(activity, R.layout.dialog_zero_buy_result) { dialogIn: CustomDialog?, view: View ->
            val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvConfirm.text = confirm
            tvCancel.text = cancel
            tvContent.text = content
            tvCancel.visibility = leftVisibility
            tvCancel.setOnClickListener {
                leftClickListener.click()
                dialogIn?.doDismiss()
            }
            tvConfirm.setOnClickListener {
                dialogIn?.doDismiss()
                rightClickListener.click()
            }
        }
        canDialog.setCancelable(false)
        canDialog.show()
        return canDialog
    }

    /**
     * Titled confirm dialog with optional listeners and a caller-controlled cancel visibility. It
     * is built, made non-cancelable and then shown, and it returns nothing.
     */
    fun showConfirmDialog(cancel: String, confirm: String, title: String, content: String, leftVisibility: Int, leftClickListener: LeftClickListener?, rightClickListener: RightClickListener?) {
        val canDialog = CustomDialog.build(activity, R.layout.dialog_title_content) { dialogIn: CustomDialog?, view: View ->
            val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvConfirm.text = confirm
            tvCancel.text = cancel
            tvContent.text = content
            tvTitle.text = title
            tvCancel.visibility = leftVisibility
            tvCancel.setOnClickListener {
                leftClickListener?.click()
                dialogIn?.doDismiss()
            }
            tvConfirm.setOnClickListener {
                dialogIn?.doDismiss()
                rightClickListener?.click()
            }
        }
        canDialog.setCancelable(false)
        canDialog.show()
    }


    /**
     * 顶部弹出通知弹框
     * @param cancel String
     * @param confirm String
     */
    fun showTopNotificationsDialog(cancel: String, confirm: String) {
        // The binder only looks up the title and content views. The dialog is placed at the top of
        // the screen, not full screen, and cannot be cancelled.
        val canDialog = CustomDialog.build(activity, R.layout.dialog_notification_layout) { dialogIn: CustomDialog?, view: View ->
            val tvConfirm = view.findViewById<TextView>(R.id.title)
            val tvCancel = view.findViewById<TextView>(R.id.content)
        }
        canDialog.setAlign(BaseDialog.ALIGN.TOP)
        canDialog.setFullScreen(false)
        canDialog.setCancelable(false)
        canDialog.show()
    }

    /**
     * 获取更多积分弹框
     * @param points String 积分数
     * @param info String   描述
     * @param imgUrl String 图片地址
     * @param title String 领取积分标题
     * @param tip String 领取积分描述
     */
    fun showPointsDialog(points: String, info: String, imgUrl: String, title: String, tip: String) {
        // Full-screen, full-width, non-cancelable points card. The download icon captures the card
        // view as an image and saves it to the gallery. The share icon opens the code-reporting
        // share sheet, with a listener that holds this factory and the card's root view.
        val canDialog = CustomDialog.build(activity, R.layout.dialog_point_layout) { dialogIn: CustomDialog?, view: View ->
            val layoutParams = view.findViewById<ImageView>(R.id.close).layoutParams as ViewGroup.MarginLayoutParams
            // The close icon's top margin is the status bar height plus 42 dp in pixels, which
            // keeps it below the status bar in this full-screen dialog. For example, with a 24 dp
            // status bar the margin covers 66 dp.
            layoutParams.topMargin = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(42f)
            view.findViewById<ImageView>(R.id.close).layoutParams = layoutParams
            view.findViewById<ImageView>(R.id.close).setOnClickListener {
                dialogIn?.doDismiss()
            }
            view.findViewById<TextView>(R.id.dialog_info).text = info
            view.findViewById<TextView>(R.id.tipsTitle).text = title
            view.findViewById<TextView>(R.id.tipsTip).text = tip
            view.findViewById<TextView>(R.id.dialog_points).text = "+" + points
            view.findViewById<ImageView>(R.id.dialog_download).setOnClickListener {
                val cardView = view.findViewById<View>(R.id.dialog_cardView)
                // The capture happens at click time, so the bitmap reflects the card as currently
                // laid out. A null result skips the save.
                val bitmap = getBitmap(cardView)
                bitmap?.let {
                    saveImage29(it)
                }
            }
            view.findViewById<ImageView>(R.id.dialog_share).setOnClickListener {
                showShareDialog(DialogCenterFactoryShareTypeListener(this,view))
                        .show()
            }
            // The image is loaded from imgUrl, and R.drawable.retry_btn_default is shown if
            // loading fails.
            Glide.with(activity).load(imgUrl).error(R.drawable.retry_btn_default).into(view.findViewById<ImageView>(R.id.dialog_img))
        }
        canDialog.setFullScreen(true)
        canDialog.setCancelable(false)
        canDialog.setWidthRadio(1F)
        canDialog.show()

    }

    /**
     * Saves a bitmap to the shared image collection through MediaStore, with no storage path. An
     * empty ContentValues row is inserted, the bitmap is written to its stream as a JPEG at
     * quality 90, and the outcome is shown as a toast.
     */
    private fun saveImage29(tobitmap: Bitmap) {
        val uri = activity!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        try {
            val outputStream = activity!!.contentResolver.openOutputStream(uri!!, "rw")
            // use closes the stream whether or not compress succeeds, and compress's boolean
            // result picks the success or failure toast.
            if (outputStream!!.use { tobitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }) {
                TelbeLiaToast2.show("保存完成")
            } else {
                TelbeLiaToast2.show("保存失败，请稍后再试")
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // If the stream cannot be opened, the row inserted above is deleted so no empty image
            // entry is left behind.
            uri?.let { activity.contentResolver.delete(it, null, null) }
            TelbeLiaToast2.show("保存失败，请稍后再试")
        }
    }

    /**
     * view 转为bitmap 用于截屏
     * @param view View
     * @return Bitmap
     */
    fun getBitmap(view: View): Bitmap? {
        return BitmapUtils.getBitmapMeasure(view)
    }

    /**
     * Writes the bitmap to the file sharePic in a pic folder under the app cache, then asks QQ to
     * share that image path. The same file path is reused on every call, and the folder is created
     * when it is missing.
     */
    fun shareToQQ(bitmap: Bitmap) {
        val f = File(activity.cacheDir, "pic")
        if (!f.exists()) {
            f.mkdirs()
        }
        val file = File(f, "sharePic")
        BitmapUtils.save(bitmap, file)
        QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", activity)
        QQShareUtil.sharePicToQQ(QQLoginManager.getInstance().tencent, file.absolutePath, activity)
    }


    /**
     * Order number entry dialog. The activity parameter shadows the class property, so the dialog
     * is attached to the activity passed in. day is placed into the review tip. A non-empty order
     * number goes to the listener as typed; an empty one shows the "请填写订单号" toast instead of
     * calling the listener.
     */
    fun inputOrderDialog(activity: FragmentActivity,day:String, rightClick: SureClickListener?) {
        val inputBing = DataBindingUtil.bind<OrderInputDialogBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.order_input_dialog, null, false))
        inputBing?.let { rootView ->
            rootView.sure.text = "提交"
            rootView.cancle.text = "取消"
            rootView.oderTip.text = "*提交的信息会在${day}个工作日内完成审核"
            rootView.orderFix.text = "订单号"
            rootView.orderTitle.text = "请填写订单信息"
            // InputDialog is used only as a container: title and message are null, the built-in OK
            // button gets an empty label, and the bound custom view supplies the buttons.
            val dialog = InputDialog.build(activity).setCustomView(inputBing.root)
                    .setTitle(null)
                    .setMessage(null)
                    .setCancelable(false).setOkButton("");
            dialog.show()
            rootView.sure.setOnClickListener {
                it?.let {
                    dialog.doDismiss()
                    if (TextUtils.isEmpty(inputBing.oderInput.text.toString())) {
                        ToastUtils.showShort("请填写订单号")
                    } else rightClick?.click(inputBing.oderInput.text.toString())
                }
            }
            rootView.cancle.setOnClickListener {
                dialog.doDismiss()
            }
        }

    }

    /**
     * Same order entry dialog for membership. It has no review-days tip, and its hint explains the
     * points conversion. An empty entry again shows the toast instead of calling the listener.
     */
    fun inputOrderMemberDialog(activity: FragmentActivity, rightClick: SureClickListener?) {
        val inputBing = DataBindingUtil.bind<OrderInputDialogBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.order_input_dialog, null, false))
        inputBing?.let { rootView ->
            rootView.sure.text = "提交"
            rootView.cancle.text = "取消"
            rootView.orderTitle.text = "请输入有效订单号或激活码"
            rootView.oderInput.hint = "1块钱=1积分(微信小商城1块钱=1.5积分)"
            val dialog = InputDialog.build(activity).setCustomView(inputBing.root)
                    .setTitle(null)
                    .setMessage(null)
                    .setCancelable(false).setOkButton("");
            dialog.show()
            rootView.sure.setOnClickListener {
                it?.let {
                    dialog.doDismiss()
                    if (TextUtils.isEmpty(inputBing.oderInput.text.toString())) {
                        ToastUtils.showShort("请填写订单号")
                    } else rightClick?.click(inputBing.oderInput.text.toString())
                }
            }
            rootView.cancle.setOnClickListener {
                dialog.doDismiss()
            }
        }

    }
    /**
     * Bottom sheet with two tappable text rows. The binder is empty because the rows are filled
     * and wired through the data binding after show. Each row runs its optional listener first and
     * then dismisses the sheet.
     */
    fun showBottomDialog(activity: FragmentActivity, togTextString: String?, bottomTextString: String?, leftClick: LeftClickListener?, rightClick: RightClickListener?) {
        val viewBinding = DataBindingUtil.bind<BottomDirtyDialogLayoutBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.bottom_dirty_dialog_layout, null, false))
        if (viewBinding != null) {
            val dialog = CustomDialog.build(activity, viewBinding.root) { dialog: CustomDialog?, _: View? ->
            }.setCancelable(true)
            dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
            dialog.setWidthRadio(1f)
            dialog.show()
            viewBinding.topText.setText(togTextString)
            viewBinding.bottomText.setText(bottomTextString)
            viewBinding.topText.setOnClickListener {
                leftClick?.click()
                dialog?.doDismiss()
            }
            viewBinding.bottomText.setOnClickListener {
                rightClick?.click()
                dialog?.doDismiss()
            }
        }
    }

    // 自由模式 0
    // 训练模式 1
    // 一键启动 2
    fun showBottomChooseModeDialog(indexClick: SureIntClickListener?,chooseIndex:Int) {
        // Bottom sheet for picking one of three modes. chooseIndex preselects a row: 0 free mode,
        // 1 training, 2 one-click start. Any other value leaves all rows unselected with every
        // check mark visible as the layout defines it.
        val viewBinding = DataBindingUtil.bind<BottomChooseModeLayoutBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.bottom_choose_mode_layout, null, false))

        viewBinding?.let { view->
            val dialog = CustomDialog.build(activity, view.root) { dialog: CustomDialog?, _: View? ->
            }.setCancelable(true)
            dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
            dialog.setWidthRadio(1f)
            dialog.show()
            //0:自由模式 1:动嗒训练 2:动作识别一键启动
          when(chooseIndex){
              0->{
                  view.freeModeLayout.isSelected = true
                  view.trainLayout.isSelected = false
                  view.oneClickLayout.isSelected = false
                  view.free3.visibility =View.VISIBLE
                  view.train3.visibility =View.INVISIBLE
                  view.click3.visibility =View.INVISIBLE
              }
              1->{
                  view.trainLayout.isSelected = true
                  view.oneClickLayout.isSelected = false
                  view.freeModeLayout.isSelected = false
                  view.train3.visibility =View.VISIBLE
                  view.free3.visibility =View.INVISIBLE
                  view.click3.visibility =View.INVISIBLE
              }
              2->{
                  view.oneClickLayout.isSelected = true
                  view.trainLayout.isSelected = false
                  view.freeModeLayout.isSelected = false
                  view.click3.visibility =View.VISIBLE
                  view.train3.visibility =View.INVISIBLE
                  view.free3.visibility =View.INVISIBLE
              }
            }
            // A tap updates the selection shown, reports that row's index (training 1, one-click
            // 2, free 0) and then dismisses, so the sheet closes on every choice.
            view.trainLayout.setOnClickListener {
                it.isSelected= true
                view.oneClickLayout.isSelected= false
                view.freeModeLayout.isSelected= false
                view.train3.visibility=View.VISIBLE
                view.free3.visibility=View.INVISIBLE
                view.click3.visibility=View.INVISIBLE
                indexClick?.click( 1)
                dialog.doDismiss()
            }
            view.oneClickLayout.setOnClickListener {
                it.isSelected= true
                view.trainLayout.isSelected= false
                view.freeModeLayout.isSelected= false
                view.click3.visibility=View.VISIBLE
                view.train3.visibility=View.INVISIBLE
                view.free3.visibility=View.INVISIBLE
                indexClick?.click( 2)
                dialog.doDismiss()

            }
            view.freeModeLayout.setOnClickListener {
                it.isSelected= true
                view.trainLayout.isSelected= false
                view.oneClickLayout.isSelected= false
                view.free3.visibility=View.VISIBLE
                view.train3.visibility=View.INVISIBLE
                view.click3.visibility=View.INVISIBLE
                indexClick?.click( 0)
                dialog.doDismiss()
            }

        }

    }


    /**
     * Plan settings bottom sheet with the edit and single-delete rows hidden, leaving two actions.
     * Delete all reports 0 and restart reports 1, and each dismisses after reporting.
     */
    fun showBottomPlanSettingDialog2(indexClick: SureIntClickListener?) {
        val viewBinding = DataBindingUtil.bind<BottomPlanSettingLayoutBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.bottom_plan_setting_layout, null, false))
        viewBinding?.let { view->
    val dialog = CustomDialog.build(activity, view.root) { dialog: CustomDialog?, _: View? ->
    }.setCancelable(true)
    dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
    dialog.setWidthRadio(1f)
    dialog.show()
            view.edtPlan.visibility = View.GONE
            view.edtDaysPlan.visibility = View.GONE
            view.deleteSingleLayout.visibility = View.GONE
    view.deleteAllPlanLayout.setOnClickListener {
        indexClick?.click( 0)
        dialog.doDismiss()
    }
    view.restartPlan.setOnClickListener {
        indexClick?.click( 1)
        dialog.doDismiss()
    }


}
        }

    /**
     * Two-button dialog with an image loaded through Glide from a resource id. isCloseLeftClick,
     * true by default, decides whether the left button dismisses; with false the dialog stays open
     * and only the left listener runs. The right button always dismisses and is cancelable.
     */
    fun showOneTitleOnePicTwoBtnDialog(left: String, right: String, titleString: String,  srcResource :Int,isCloseLeftClick:Boolean = true,leftClick: LeftClickListener?, rightClick: RightClickListener?): CustomDialog {

        return CustomDialog.show(activity, R.layout.only_title_onepic_layout) { dialogIn: CustomDialog, view: View ->
            val cancle: TextView = view.findViewById(R.id.cancle)
            val sure: TextView = view.findViewById(R.id.sure)
            val title = view.findViewById<TextView>(R.id.title)
            val iv = view.findViewById<ImageView>(R.id.img)

            Glide.with(iv).load(srcResource).into(iv)


            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener {
                if(isCloseLeftClick) dialogIn.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener {
                dialogIn.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(true)
    }

    /**
     * Shows an empty full-width bottom sheet and returns its binding, so the caller can set up the
     * RecyclerView and other views after it is visible. dismissDeal runs on every dismissal,
     * including back press and outside taps, because the sheet is cancelable. The final
     * force-unwrap throws if binding the inflated view gives null.
     */
    fun showBottomRecyclerViewDialog(dismissDeal:Function0<Unit> = {}): BottomRecyclerviewLayoutBinding {
        val viewBinding = DataBindingUtil.bind<BottomRecyclerviewLayoutBinding>(LayoutInflater.from(activity)
                .inflate(R.layout.bottom_recyclerview_layout, null, false))
        viewBinding?.let { view->
            val dialog = CustomDialog.build(activity, view.root) { dialog1: CustomDialog?, _: View? ->
            }.setCancelable(true)
            dialog.setAlign(BaseDialog.ALIGN.BOTTOM)
            dialog.setWidthRadio(1f)
            dialog.show()
            dialog.setOnDismissListener { dismissDeal.invoke() }
        }
        return viewBinding!!
    }

    fun showFirstQuestionDialog(goQuestion: Function0<Unit> = {}) {
        // Uses the DialogX CustomDialog rather than the lib_dialog one used elsewhere. The binder
        // object gets the go-to-question callback and the layout, the sheet is anchored to the
        // bottom, and the mask #CC333333 is a dark gray at alpha 0xCC, about 80% opaque.
        com.kongzue.dialogx.dialogs.CustomDialog.show(DialogCenterFactoryFirstQuestionDialogBinder(goQuestion,R.layout.dialog_first_question_layout))
                .setAlign(com.kongzue.dialogx.dialogs.CustomDialog.ALIGN.BOTTOM)
                .setMaskColor(Color.parseColor("#CC333333"))

    }

    fun showSameLastTimeQuestionDialog(same: Function0<Unit> = {}, reQuestion:Function0<Unit>) {
        // Same bottom sheet, mask and layout as the first-question dialog. The binder gets
        // reQuestion first and then same, which is the reverse of this method's parameter order.
        // same defaults to doing nothing, while reQuestion is required.
        com.kongzue.dialogx.dialogs.CustomDialog.show(DialogCenterFactorySameLastTimeBinder(reQuestion,same,R.layout.dialog_first_question_layout))
                .setAlign(com.kongzue.dialogx.dialogs.CustomDialog.ALIGN.BOTTOM)
                .setMaskColor(Color.parseColor("#CC333333"))

    }

}
