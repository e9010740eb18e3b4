/*
 * Full-width celebration screen shown after a grade is unlocked. onCreate makes the content square
 * at screen width, gives the button and container rounded backgrounds, spins an image without end
 * and fills the texts. The optional "level" extra is a JSON string whose integer "result" is put
 * into the unlock message. The detail button opens EvaluationActivity and closes this screen, and
 * every finish plays the downward exit animation.
 */
package com.telbelia.rope.evaluation.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cj.common.activitys.base.BaseActivity
import com.cj.common.utils.ScreenTranslateUtils
import com.telbelia.rope.R

import org.json.JSONObject

class EvaluationDialogActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.challenge_grade_success_layout)

        setTitle(null)

        val intent = getIntent()
        val level = intent?.getStringExtra("level")

        // Width and height both take the screen width, so the content area is a square.
        val layoutParams = findViewById<ConstraintLayout>(R.id.dialogContent).layoutParams
        layoutParams.width = ScreenTranslateUtils.getScreenW(this)
        layoutParams.height = ScreenTranslateUtils.getScreenW(this)
        findViewById<ConstraintLayout>(R.id.dialogContent).layoutParams = layoutParams

        // 30 dp red corners for the detail button, then 5 dp white corners for the container
        // below.
        val drawable = GradientDrawable()
        drawable.cornerRadius = ScreenTranslateUtils.dp2px(activity, 30.0f).toFloat()
        drawable.setColor(ContextCompat.getColor(activity, R.color.app_theme_red))

        val drawable2 = GradientDrawable()
        drawable2.cornerRadius = ScreenTranslateUtils.dp2px(activity, 5.0f).toFloat()
        drawable2.setColor(ContextCompat.getColor(activity, R.color.white))

        val rotateView = findViewById<ImageView>(R.id.rotateView)
        // One full turn every 5000 ms at constant speed, repeating until the Activity is gone.
        val rotateAnimator = ObjectAnimator.ofFloat(rotateView, "rotation", 0f, 360f)
        rotateAnimator.repeatCount = ValueAnimator.INFINITE
        rotateAnimator.interpolator = LinearInterpolator()
        rotateAnimator.duration = 5000
        rotateAnimator.start()

        findViewById<ConstraintLayout>(R.id.container).background = drawable2

        val see_detail = findViewById<TextView>(R.id.see_detail)
        val title = findViewById<TextView>(R.id.title)
        val unlockingTv = findViewById<TextView>(R.id.unlocking_tv)
        see_detail.setText(converText("查看详情"))

        title.setText(converText("恭喜你"))

        // Without the extra, no unlock text is set. A malformed string or a missing "result" key
        // throws JSONException; {"result":3} ends the message with "3级".
        level?.let {
            val jsonObject = JSONObject(it)
            val result = jsonObject.getInt("result")
            unlockingTv.setText(converText("解锁实力测评  ") + "$result" + "级")
        }

        see_detail.setBackground(drawable)

        see_detail.setOnClickListener {
            startActivity(Intent(this, EvaluationActivity::class.java))
            finish()
        }

    }

    /**
     * Running the animation override here covers every close, including the one after the detail
     * click.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.cj.common.R.anim.activity_down)
    }
}
