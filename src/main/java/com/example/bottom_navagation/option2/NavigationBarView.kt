/*
 * Builds a five-tab bottom bar by inflating a layout into itself, wiring each tab container to one
 * click handler, and selecting tab 2 during construction. Selecting a tab goes through resetViews,
 * which rewinds every Lottie icon and dims every label. The chosen icon then plays, its label
 * takes the theme red, and the tab's index, 0 to 4, is reported to the registered listener. The
 * private index field remembers the current tab, so onClick ignores repeat taps, while
 * clickOneColunm selects without that check. Several "new" dots follow flags stored through
 * SPUtils, and choosing tab 2 also records a timestamp in MMKV.
 */
package com.example.bottom_navagation.option2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.cj.base.mananger.MyApplication
import com.example.bottom_navagation.R
import com.tencent.mmkv.MMKV

/**
 * Only the two-argument constructor exists, so the view is built with a non-null AttributeSet, as
 * when it is inflated from XML.
 */
class NavigationBarView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), View.OnClickListener {

    /**
     * Stays null until setNavigationBarClickListener is called, and every callback site checks it,
     * so selections made before then notify no one; this includes the selection made in init.
     */
    private var onNavigationBarClickListener: OnNavigationBarClickListener? = null
    /**
     * Currently selected tab, 0 to 4 in the order first, firstPlus, second, third, fourth. It is
     * -1 before the first selection, which lets the initial onClick in initView pass its index !=
     * 2 check.
     */
    private var index = -1
    /**
     * Copy of the showMineNew preference read at construction; the fourth-tab branch of onClick
     * consults it.
     */
    private var showDiaryNew = false

    init {
        initView()
    }

    private fun initView() {
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.navigation_bar, this)
        findViewById<RelativeLayout>(R.id.rl_first_tab).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_firstPlus_tab).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_second_tab).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_third_tab).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_fourth_tab).setOnClickListener(this)
        // Runs the whole tab-2 branch of onClick: it writes lastTime to MMKV, hides the second
        // dot, plays the icon, loads the GIF and sets index to 2. The listener is still null at
        // this point, so it is not told.
        onClick(findViewById(R.id.rl_second_tab))

        // Each label is replaced by MyApplication.converText applied to a fixed string,
        // overwriting whatever text the layout defined.
        findViewById<TextView>(R.id.tv_first).text = MyApplication.converText("商城")

        findViewById<TextView>(R.id.tv_firstPlus).text = MyApplication.converText("课程")

        findViewById<TextView>(R.id.tv_second).text = MyApplication.converText("计划")

        findViewById<TextView>(R.id.tv_third).text = MyApplication.converText("统计")

        findViewById<TextView>(R.id.tv_fourth).text = MyApplication.converText("我的")


        // Reads false when the key was never written.
        showDiaryNew =
            SPUtils.getInstance().getBoolean("showMineNew", false)

        SPUtils.getInstance().getBoolean("showCourseNew", true)

        SPUtils.getInstance().getBoolean("showShopNew", true)

        // The first tab's dot starts hidden regardless of what the showShopNew preference holds.
        findViewById<View>(R.id.iv_first_point).visibility = GONE

    }

    /**
     * An empty name is ignored and the current label stays. A non-empty name is set as given,
     * without passing through converText.
     */
    fun setFirstName(name: String) {
        if (name.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_first).setText(name)
        }
    }

    /**
     * 是否显示新推荐
     *
     * @param isShow
     */
    fun setSecondPoint(isShow: Boolean) {
        // GONE removes the dot from layout rather than only hiding it, so it takes no space while
        // not shown.
        if (isShow) {
            findViewById<View>(R.id.iv_second_point).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.iv_second_point).visibility = GONE
        }
    }

    /**
     * Shows or removes the third tab's dot the same way setSecondPoint does; onClick also removes
     * it whenever tab 3 is chosen.
     */
    fun setThirdPoint(isShow: Boolean) {
        if (isShow) {
            findViewById<View>(R.id.iv_third_point).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.iv_third_point).visibility = GONE
        }
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    fun setNavigationBarClickListener(onNavigationBarClickListener: OnNavigationBarClickListener) {
        this.onNavigationBarClickListener = onNavigationBarClickListener
    }

    /**
     * Finds the tapped tab by comparing v with each tab container; a view that is none of the five
     * falls through and nothing happens. Within a branch, tapping the tab already selected does
     * nothing. resetViews must run before the chosen icon plays and its label is recolored,
     * otherwise the previous tab would stay highlighted.
     */
    override fun onClick(v: View) {
        if (v == findViewById<RelativeLayout>(R.id.rl_first_tab)) {
            if (index != 0) {
                resetViews()
                // The shop dot is cleared once. An absent key counts as true, and after the flag
                // is stored as false, later visits skip this block.
                if (SPUtils.getInstance().getBoolean("showShopNew",true)) {
                    findViewById<View>(R.id.iv_first_point).visibility = GONE
                    SPUtils.getInstance().put("showShopNew", false)
                }
                findViewById<LottieAnimationView>(R.id.iv_first_icon).playAnimation()
                findViewById<TextView>(R.id.tv_first).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    // The listener hears the new index before the index field is updated.
                    onNavigationBarClickListener!!.onClick(0)
                }
                index = 0
            }
        } else if (v == findViewById<RelativeLayout>(R.id.rl_firstPlus_tab)) {
            if (index != 1) {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_firstPlus_icon).playAnimation()
                findViewById<TextView>(R.id.tv_firstPlus).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(1)
                }
                index = 1
            }
        } else if (v == findViewById<RelativeLayout>(R.id.rl_second_tab)) {
            if (index != 2) {
                // Records the time this tab was selected, including the selection made during
                // construction.
                MMKV.defaultMMKV().encode("lastTime", System.currentTimeMillis())
                setSecondPoint(false)
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_second_icon).playAnimation()
                findViewById<TextView>(R.id.tv_second).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(2)
                }
                // Must follow resetViews, which puts back the static drawable; Glide then loads
                // the selected GIF into the same ImageView.
                Glide.with(findViewById<ImageView>(R.id.imageView)).asGif()
                    .load(R.drawable.main_new_train_choosed)
                    .into(findViewById<ImageView>(R.id.imageView))
                index = 2
            }
        } else if (v == findViewById<RelativeLayout>(R.id.rl_third_tab)) {
            if (index != 3) {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_third_icon).playAnimation()
                findViewById<TextView>(R.id.tv_third).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(3)
                }
                index = 3
                // Clears the first-statistics flag and hides its dot every time tab 3 is selected.
                SPUtils.getInstance().put("is_first_user_new_statistics", false)
                findViewById<View>(R.id.iv_third_point).visibility = GONE
            }
        } else if (v == findViewById<RelativeLayout>(R.id.rl_fourth_tab)) {
            if (index != 4) {
                // When the stored showMineNew was false, the mine dot is removed and showMineNew
                // is saved as true, so a bar built later reads true and skips this block. The
                // field itself stays false, so each later visit to tab 4 in this instance runs the
                // block again.
                if (!showDiaryNew) {
                    findViewById<View>(R.id.iv_mine_point).visibility = GONE
                    showDiaryNew = false
                    SPUtils.getInstance().put("showMineNew", true)
                }
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_fourth_icon).playAnimation()
                findViewById<TextView>(R.id.tv_fourth).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(4)
                }
                index = 4
            }
        }
    }

    /**
     * Selects a tab by position without the index guard, so choosing the current tab again
     * restarts its icon and calls the listener again; positions outside 0 to 4 change nothing.
     * Unlike onClick, it touches no dots, preferences or MMKV, and for position 2 the image keeps
     * the static drawable set by resetViews.
     */
    fun clickOneColunm(position: Int) {
        when (position) {
            0 -> {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_first_icon).playAnimation()
                findViewById<TextView>(R.id.tv_first).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(0)
                }
                index = 0
            }
            1 -> {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_firstPlus_icon).playAnimation()
                findViewById<TextView>(R.id.tv_firstPlus).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(1)
                }
                index = 1
            }
            2 -> {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_second_icon).playAnimation()
                findViewById<TextView>(R.id.tv_second).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(2)
                }
                index = 2
            }
            3 -> {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_third_icon).playAnimation()
                findViewById<TextView>(R.id.tv_third).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(3)
                }
                index = 3
            }
            4 -> {
                resetViews()
                findViewById<LottieAnimationView>(R.id.iv_fourth_icon).playAnimation()
                findViewById<TextView>(R.id.tv_fourth).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_theme_red
                    )
                )
                if (onNavigationBarClickListener != null) {
                    onNavigationBarClickListener!!.onClick(4)
                }
                index = 4
            }
        }
    }

    /**
     * Returns every tab to its unselected look. Each Lottie icon is cancelled and rewound to
     * progress 0 so the next playAnimation starts from the beginning, every label gets the color
     * #DBDBDB, and the ImageView gets its static drawable. It changes no state fields, so callers
     * set index themselves.
     */
    private fun resetViews() {
        findViewById<LottieAnimationView>(R.id.iv_first_icon).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.iv_first_icon).progress = 0F
        findViewById<LottieAnimationView>(R.id.iv_firstPlus_icon).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.iv_firstPlus_icon).progress = 0F
        findViewById<LottieAnimationView>(R.id.iv_third_icon).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.iv_third_icon).progress = 0F
        findViewById<LottieAnimationView>(R.id.iv_second_icon).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.iv_second_icon).progress = 0F
        findViewById<LottieAnimationView>(R.id.iv_fourth_icon).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.iv_fourth_icon).progress = 0F
        findViewById<TextView>(R.id.tv_first).setTextColor(Color.parseColor("#DBDBDB"))
        findViewById<TextView>(R.id.tv_firstPlus).setTextColor(Color.parseColor("#DBDBDB"))
        findViewById<TextView>(R.id.tv_second).setTextColor(Color.parseColor("#DBDBDB"))
        findViewById<TextView>(R.id.tv_third).setTextColor(Color.parseColor("#DBDBDB"))
        findViewById<TextView>(R.id.tv_fourth).setTextColor(Color.parseColor("#DBDBDB"))
        findViewById<ImageView>(R.id.imageView)
            .setImageResource(R.drawable.main_new_train_gery)
    }


    /**
     * Callback for tab selection; index runs from 0 to 4 in the same order as the index field.
     */
    interface OnNavigationBarClickListener {
        fun onClick(index: Int)
    }
}
