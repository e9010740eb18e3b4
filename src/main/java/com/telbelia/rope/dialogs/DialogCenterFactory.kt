/*
 * Builds the app's confirmation, sign-in, guide, celebration and progress dialogs on one
 * FragmentActivity, plus an in-window rope chooser. Most methods hand a layout to
 * CustomDialog.show, fill its texts in the binding callback (mostly through
 * MyApplication.converText) and wire each button to dismiss the dialog before calling the caller's
 * listener. Every CustomDialog here except the progress one is marked setCancelable(false).
 * showChooseOneRopeDialog does not use CustomDialog: it adds a dimmed FrameLayout over the
 * activity's content view, springs a card up from the bottom and removes the overlay once a
 * slide-out animation ends.
 */
package com.telbelia.rope.dialogs

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.FragmentActivity

import com.cj.base.mananger.MyApplication
import com.cj.common.ui.dialog.CheckListener
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.ScreenTranslateUtils
import com.cj.common.views.TargetProgressView
import com.example.lib_dialog.v3.CustomDialog
import com.telbelia.rope.R

/**
 * Holds only the activity that every dialog and overlay is built on; a new factory is needed for a
 * different activity.
 */
class DialogCenterFactory(val activity: FragmentActivity) {

    /**
     * Reassigned on every showChooseOneRopeDialog call. The click handlers reach their own overlay
     * through the views they were attached to, not through this field.
     */
    private lateinit var mAnimateLayout: FrameLayout

    fun showSyncDataDialog(
        left: String,
        right: String,
        titleString: String,
        leftClick: LeftClickListener?,
        rightClick: RightClickListener?
    ): CustomDialog {
        // The lambda runs with the dialog and the inflated only_title_layout view, so all
        // findViewById lookups are scoped to that layout and the returned dialog lets the caller
        // keep a handle to it.
        return CustomDialog.show(
            activity, R.layout.only_title_layout
        ) { dialog: CustomDialog, v: View ->
            val cancle = v.findViewById<TextView>(R.id.cancle)
            val sure = v.findViewById<TextView>(R.id.sure)
            val title = v.findViewById<TextView>(R.id.title)
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            // Dismissal comes before the listener, so a listener that opens another dialog does so
            // after this one's doDismiss call has already been made; a null listener just closes
            // the dialog.
            cancle.setOnClickListener { v: View? ->
                dialog.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(false)
    }

    fun showShopDataDialog(
        left: String,
        right: String,
        titleString: String,
        leftClick: LeftClickListener?,
        rightClick: RightClickListener?,
        shopClick: View.OnClickListener?,
        showShop: Int
    ): CustomDialog {
        return CustomDialog.show(
            activity, R.layout.only_title_layout
        ) { dialog: CustomDialog, v: View ->
            val cancle = v.findViewById<TextView>(R.id.cancle)
            val sure = v.findViewById<TextView>(R.id.sure)
            val title = v.findViewById<TextView>(R.id.title)
            val shop = v.findViewById<TextView>(R.id.tv_shop)
            // showShop is a raw View visibility constant such as View.VISIBLE or View.GONE,
            // applied directly to the shop button.
            shop.visibility = showShop
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener { v: View? ->
                dialog.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            }
            // The shop button forwards the clicked view to a plain View.OnClickListener, unlike
            // the other two buttons, which use the argument-less click() listeners.
            shop.setOnClickListener { v: View ->
                dialog.doDismiss()
                shopClick?.onClick(v)
            }
        }.setCancelable(false)
    }

    @JvmOverloads
    fun showDefaultDialog(
        left: String,
        right: String,
        titleString: String,
        leftClick: LeftClickListener?,
        rightClick: RightClickListener?,
        shopClick: View.OnClickListener? = null,
        shopText: String = "",
        showShop: Int = View.GONE
    ): CustomDialog {
        return CustomDialog.show(
            activity, R.layout.only_title_layout
        ) { dialog: CustomDialog, v: View ->
            val cancle = v.findViewById<TextView>(R.id.cancle)
            val sure = v.findViewById<TextView>(R.id.sure)
            val title = v.findViewById<TextView>(R.id.title)
            val shop = v.findViewById<TextView>(R.id.tv_shop)
            // Unlike the title and buttons, shopText is set as given, without converText.
            shop.text = shopText
            shop.visibility = showShop
            title.text = MyApplication.converText(titleString)
            cancle.text = MyApplication.converText(left)
            sure.text = MyApplication.converText(right)
            cancle.setOnClickListener { v: View? ->
                dialog.doDismiss()
                leftClick?.click()
            }
            sure.setOnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            }
            shop.setOnClickListener { v: View ->
                dialog.doDismiss()
                shopClick?.onClick(v)
            }
        }.setCancelable(false)
    }

    /**
     * Returns nothing, unlike the two-button variants, so the caller has no handle to dismiss this
     * dialog from outside.
     */
    fun showSyncOneButtonDialog(
        right: String, titleString: String, rightClick: RightClickListener?
    ) {
        CustomDialog.show(
            activity, R.layout.only_title_onebtn_layout
        ) { dialog: CustomDialog, v: View ->
            val cancle = v.findViewById<TextView>(R.id.cancle)
            val sure = v.findViewById<TextView>(R.id.sure)
            val title = v.findViewById<TextView>(R.id.title)
            title.setText(MyApplication.converText(titleString))
            sure.setText(MyApplication.converText(right))
            sure.setOnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            }
        }.setCancelable(false)
    }

    fun showSyncOneButtonWithExplainDialog(
        right: String,
        titleString: String,
        rightClick: RightClickListener?,
        checkListener: CheckListener?
    ) {
        CustomDialog.show(
            activity, R.layout.only_title_onebtn_explain_layout
        ) { dialog: CustomDialog, v: View ->
            val cancle = v.findViewById<TextView>(R.id.cancle)
            val sure = v.findViewById<TextView>(R.id.sure)
            val title = v.findViewById<TextView>(R.id.title)
            val nextDotShow = v.findViewById<CheckBox>(R.id.nextDotShow)

            title.text = MyApplication.converText(titleString)
            sure.text = MyApplication.converText(right)
            sure.setOnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            }

            // The pressed check forwards only user taps; a checked state changed from code while
            // the box is not pressed is ignored and does not reach checkListener.
            nextDotShow.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) {
                    return@setOnCheckedChangeListener
                }
                checkListener?.check(isChecked)
            }

        }.setCancelable(false)
    }

    fun showSignDialog(
        titleString: String?,
        sureString: String,
        score: String,
        leftString: String,
        leftClick: LeftClickListener,
        rightClick: RightClickListener?
    ) {
        CustomDialog.show(
            activity, R.layout.sign_layout
        ) { dialog: CustomDialog, v: View ->
            val mSignPoint = v.findViewById<TextView>(R.id.sign_point)
            val sure = v.findViewById<TextView>(R.id.sure)
            val cancel = v.findViewById<TextView>(R.id.cancle)
            val title = v.findViewById<TextView>(R.id.title)
            // An empty or null leftString hides the cancel button, but its text and click handler
            // are still set below.
            if (TextUtils.isEmpty(leftString)) cancel.visibility = View.GONE
            // A null title becomes an empty string; this title and the button texts skip
            // converText, and only the points label is converted.
            title.text = titleString ?: ""
            // The score is appended raw after the converted label and a plus sign, e.g. score "5"
            // gives the converted label followed by "+5".
            mSignPoint.text = MyApplication.converText("积分") + "+" + score
            sure.text = sureString
            cancel.text = leftString
            sure.setOnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            }
            cancel.setOnClickListener { v: View? ->
                dialog.doDismiss()
                leftClick.click()
            }
        }.setCancelable(false)
    }

    fun showShopGuideDialog(rightClick: RightClickListener?) {
        // Both drawables are built before the dialog opens and captured by the binding lambda; 5
        // dp corners on the white top panel and 30 dp corners on the red pill-shaped shop button.
        val background = GradientDrawable()
        background.cornerRadius = ScreenTranslateUtils.dp2px(activity, 5f).toFloat()
        background.setColor(ContextCompat.getColor(activity, R.color.white))

        val shopBg = GradientDrawable()
        shopBg.cornerRadius = ScreenTranslateUtils.dp2px(activity, 30f).toFloat()
        shopBg.setColor(ContextCompat.getColor(activity, R.color.app_theme_red))
        CustomDialog.show(
            activity, R.layout.shopguide_layout
        ) { dialog: CustomDialog, v: View ->
            val gotoShop = v.findViewById<LinearLayout>(R.id.gotoShop)
            v.findViewById<LinearLayout>(R.id.shop_guild_top).background = background
            val close = v.findViewById<ImageView>(R.id.close)
            gotoShop.background = shopBg
            gotoShop.setOnClickListener(View.OnClickListener { v: View? ->
                dialog.doDismiss()
                rightClick?.click()
            })
            // The close icon only dismisses; rightClick is never called on this path.
            close.setOnClickListener { v: View? -> dialog.doDismiss() }
        }.setCancelable(false)
    }

    fun showChallengeGradeSuccessDialog(rightClick: RightClickListener?) {
        // Same two-shape styling as the shop guide: a red 30 dp-radius button behind see_detail
        // and a white 5 dp-radius panel behind the container.
        val detailBg = GradientDrawable()
        detailBg.cornerRadius = ScreenTranslateUtils.dp2px(activity, 30f).toFloat()
        detailBg.setColor(ContextCompat.getColor(activity, R.color.app_theme_red))

        val mContainerBg = GradientDrawable()
        mContainerBg.cornerRadius = ScreenTranslateUtils.dp2px(activity, 5f).toFloat()
        mContainerBg.setColor(ContextCompat.getColor(activity, R.color.white))
        CustomDialog.show(
            activity, R.layout.challenge_grade_success_layout
        ) { dialog: CustomDialog, v: View ->
            val center = v.findViewById<ImageView>(R.id.rotateView)
            // 创建旋转动画
            val rotateAnimator = ObjectAnimator.ofFloat(
                center, "rotation", 0f, 360f
            )

            // 设置动画持续时间
            rotateAnimator.repeatCount = ObjectAnimator.INFINITE
            rotateAnimator.interpolator = LinearInterpolator()
            // One full turn takes 5000 ms. The linear interpolator and infinite repeat give a
            // constant spin until the button dismisses the dialog.
            rotateAnimator.duration = 5000

            // 开始动画
            rotateAnimator.start()
            // The container background and the three converted texts are set after the spin has
            // started, inside the same binding callback.
            val mContainer = v.findViewById<ConstraintLayout>(R.id.container)
            mContainer.background = mContainerBg
            val mSeeDetail = v.findViewById<TextView>(R.id.see_detail)
            val mTitle = v.findViewById<TextView>(R.id.title)
            val mUnlockingTv = v.findViewById<TextView>(R.id.unlocking_tv)
            mSeeDetail.text = MyApplication.converText("查看详情")
            mTitle.text = MyApplication.converText("恭喜你")
            mUnlockingTv.text = MyApplication.converText("达到三级")
            mSeeDetail.background = detailBg
            // The animator is cancelled before dismissing because its repeat count is infinite; it
            // keeps a reference to the rotating view until stopped.
            mSeeDetail.setOnClickListener(View.OnClickListener { v: View? ->
                rotateAnimator.cancel()
                dialog.doDismiss()
                rightClick?.click()
            })
        }.setCancelable(false)
    }

    /**
     * Opens a dialog whose TargetProgressView ratio is driven once from 0 to 1 over 2000 ms; this
     * method sets no buttons and does not call setCancelable.
     */
    fun showProgressDialog(titleString: String, vararg str: String?) {
        CustomDialog.show(
            activity, R.layout.dialog_progress
        ) { dialog: CustomDialog?, v: View ->
            val title = v.findViewById<TextView>(R.id.title)
            val detail = v.findViewById<TextView>(R.id.detail)
            val progress = v.findViewById<TargetProgressView>(R.id.progress)
            title.text = titleString
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.repeatCount = 0
            // With repeatCount 0 the animator runs a single pass; at 1000 ms the default
            // interpolator's value is 0.5, so the ratio reaches halfway.
            valueAnimator.setDuration(2000)

            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                progress.ratio = value
            }
            valueAnimator.start()
        }
    }

    fun showChooseOneRopeDialog(
        chooseOne: String,
        chooseOneDetail: String,
        leftClick: LeftClickListener?,
        rightClick: RightClickListener?
    ) {
        // The overlay is attached to the activity's content frame rather than a dialog window, so
        // it lives in the activity's own view hierarchy and vanishes with it.
        val viewGroup =
            activity.getWindow().getDecorView().findViewById<ViewGroup>(android.R.id.content)
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, so the layout root's params are not applied; the FrameLayout
        // params passed to addView below decide its size and placement.
        val v = inflater.inflate(R.layout.dialog_rope_choose, null as ViewGroup?)
        val title1 = v.findViewById<TextView>(R.id.title1)
        val title2 = v.findViewById<TextView>(R.id.title2)
        v.findViewById<TextView>(R.id.device_rope_bluetook).text = "智能跳绳"
        v.findViewById<TextView>(R.id.rope_adult_type_tv).text = "白领款"
        v.findViewById<TextView>(R.id.device_rope_student).text = "智能跳绳"
        v.findViewById<TextView>(R.id.rope_student_type_tv).text = "学生款"
        // Picking the adult card fires leftClick at once, then slides the card 6000 px down over
        // 300 ms and removes the whole overlay, its parent, from the content view when that ends.
        v.findViewById<ConstraintLayout>(R.id.rope_adult_device_layout).setOnClickListener { view: View? ->
            leftClick?.click()
            // v.parent is read at click time, so it resolves to the FrameLayout this call created
            // even after mAnimateLayout has been reassigned by a later call.
            val layout = v.parent as View
            v.animate().translationY(6000f).setDuration(300)
                .withEndAction { viewGroup.removeView(layout) }
        }
        // The student card mirrors the adult one but fires rightClick.
        v.findViewById<ConstraintLayout>(R.id.rope_student_device_layout)
            .setOnClickListener { view: View? ->
                rightClick?.click()
                val layout = v.parent as View
                v.animate().translationY(6000f).setDuration(300)
                    .withEndAction { viewGroup.removeView(layout) }
            }
        title1.text = chooseOne
        title2.text = chooseOneDetail
        val animation = SpringAnimation(v, DynamicAnimation.TRANSLATION_Y, 0f)
        animation.start()
        mAnimateLayout = FrameLayout(activity)
        // The ARGB string gives black with alpha 0xbf, a mostly opaque dim behind the card.
        mAnimateLayout.setBackgroundColor(Color.parseColor("#bf000000"))
        // -1 is MATCH_PARENT, so the overlay covers the whole content frame and catches taps
        // outside the card.
        val layoutParams = ViewGroup.LayoutParams(-1, -1)
        mAnimateLayout.setLayoutParams(layoutParams)
        viewGroup.addView(mAnimateLayout)
        // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2), pinned to the bottom; the 30 px side
        // margins and 50 px bottom margin are raw pixels, not dp.
        val layoutParams1 = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
        layoutParams1.setMarginStart(30)
        layoutParams1.setMarginEnd(30)
        layoutParams1.bottomMargin = 50
        mAnimateLayout.addView(v, layoutParams1)
        // The spring starts the card 100 px below its resting place and pulls translationY back to
        // 0; stiffness 200 with damping ratio 0.2 is underdamped, so the card overshoots and
        // bounces before settling.
        activity.runOnUiThread {
            val springAnimation =
                SpringAnimation(v, SpringAnimation.TRANSLATION_Y, 0f)
            springAnimation.getSpring().setStiffness(200f)
            // 阻尼
            springAnimation.getSpring().setDampingRatio(0.2f)
            // 值发生了变化的初始状态值
            springAnimation.setStartValue(100f)
            springAnimation.start()
        }
        // Taps that no clickable child consumes reach this listener; it slides the card out and
        // removes the overlay without calling either listener, so dismissing by the backdrop
        // reports no choice.
        mAnimateLayout.setOnClickListener { layout ->
            // The slide-out is posted to the next UI loop pass, not done inside the click dispatch
            // itself, and removal waits until it ends.
            layout.post {
                v.animate().translationY(6000f)
                    .setDuration(300)
                    .withEndAction { viewGroup.removeView(layout) }
            }
        }
    }

}
