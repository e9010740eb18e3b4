/*
 * Static data-binding adapters that turn layout values into view state for rope connection and
 * battery, training readouts, and challenge and match lists. The data binding library calls each
 * method when its app: attributes are set, and where several attributes are listed, all of them
 * must be present on the view. Match status strings CREATED, STARTED, ENDED and INVALID drive the
 * match methods, whose Chinese labels pass through MyApplication.converText. Many branches set
 * nothing for unexpected values, leaving the earlier view state.
 */
package com.telbelia.rope.bindingadapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.utils.TimeUtil2;
import com.cj.common.utils.UnitUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.telbelia.rope.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RopeBindingAdapter {

    /**
     * Status 0 or an empty name shows the not-connected label; otherwise the name goes through
     * RopeMathUtil.subString with a limit of 10.
     */
    @BindingAdapter(value = {"app:ropeStatus", "app:ropeName"})
    public static void showRopeName(TextView textView, int ropeStatus, String ropeName) {
        // 0：未连接
        LogUtils.showCoutomMessage("RopeInfoService", "ropeStatus=" + ropeStatus + "\t ropeName=" + ropeName);
        if (ropeStatus == 0) {
            textView.setText("未连接");
        } else {
            if (TextUtils.isEmpty(ropeName)) {
                textView.setText("未连接");
            } else {
                textView.setText(RopeMathUtil.subString(ropeName, 10));
            }
        }
    }

    /**
     * Status 0 shows the red dot, and any other value, including negative ones, shows the blue
     * dot.
     */
    @BindingAdapter(value = "app:point")
    public static void showDotRopeInfo(ImageView dot_iv_rope, int ropeStatus) {
        // 0：未连接
        if (ropeStatus == 0) {
            dot_iv_rope.setImageResource(R.drawable.bluetooth_point_red);
        } else {
            dot_iv_rope.setImageResource(R.drawable.bluetooth_point_blue);
        }
    }

    /**
     * This method shares its attribute names with showRopePowerImgInfo; data binding picks between
     * the two by view type. A reading of 0 shows "-%" just like a disconnected rope, while 45 with
     * status 1 shows "45%".
     */
    @BindingAdapter(value = {"app:ropePower", "app:ropeStatus"})
    public static void showRopePowerTvInfo(TextView textView, int powerValue, int ropeStatus) {
        if (ropeStatus == 0) {
            textView.setText("-%");
        } else {
            if (powerValue == 0) {
                textView.setText("-%");
            } else {
                textView.setText(powerValue + "%");
            }
        }
    }
    @BindingAdapter(value = {"app:ropePower", "app:ropeStatus"})
    public static void showRopePowerImgInfo(ImageView power_iv, int powerValue, int ropeStatus) {

        LogUtils.showCoutomMessage("电量变化", "电量变化，power=" + powerValue + "status=" + ropeStatus);
        if (ropeStatus == 0) {
            power_iv.setImageResource(R.drawable.power_high);
        } else {
            // When disconnected, the high icon is shown. When connected, 1 to 29 is low, 30 to 59
            // is medium and 60 or more is high, so 45 gives medium. A reading of 0 or below leaves
            // the image unchanged.
            if (powerValue > 0) {
                if (powerValue < 30) {
                    power_iv.setImageResource(R.drawable.power_low);
                } else if (powerValue < 60) {
                    power_iv.setImageResource(R.drawable.power_medium);
                } else {
                    power_iv.setImageResource(R.drawable.power_high);
                }
            }
        }
    }

    /**
     * Fills a training readout. isTop picks the upper or lower field, type decides whether time or
     * number goes there, and app:count arrives as isPlanNumberTime. Types other than 0, 1 and 2
     * set nothing.
     */
    @BindingAdapter(value = {"app:type", "app:time", "app:number", "app:isTop", "app:planType", "app:count"})
    public static void showTopValue(TextView tv_value, int type, int time, int number, boolean isTop, int planType, boolean isPlanNumberTime) {

        LogUtils.showCoutomMessage("RopeBindingAdapter", "$trainType" + type + "isTop=" + isTop + "time=" + time + "number=" + number);

        switch (type) {
            case 0:

                // Type 0 with the flag shows time on top and number below, then breaks; without
                // the flag it falls through to the handling for types 1 and 2.
                if (isPlanNumberTime) {
                    if (isTop) {
                        // Plan type 5 skips the update while the formatted time equals "00:00:00",
                        // and other plan types skip it when time is 0; in both cases the field
                        // keeps its previous text.
                        if (planType == 5) {
                            //00：00：00显示为''，非00：00：00时，立即显示
                            if (!"00:00:00".equals(TimeUtil2.getTimeStringByInt(time)))
                                tv_value.setText(TimeUtil2.getTimeStringByInt(time));
                        } else {
                            if (time != 0) {
                                tv_value.setText(TimeUtil2.getTimeStringByInt(time));
                            }
                        }
                    } else {
                        tv_value.setText(String.valueOf(number));
                    }
                    break;
                }
                // 否则与类型 1、2 相同处理
            case 1:
            case 2:
                // On this path the top field shows the number and the bottom field the time. Only
                // type 1 skips a zero number, so types 0 and 2 show "0".
                if (isTop) {
                    if (type == 1) {
                        if (number != 0) {
                            tv_value.setText(String.valueOf(number));
                        }
                    } else {
                        tv_value.setText(String.valueOf(number));
                    }
                } else {
                    // Plan type 5 skips the update when the formatted time equals "00:00"; other
                    // plan types always write it.
                    if (planType == 5) {
                        //00：00显示为''，非00：00时，立即显示
                        if (!"00:00".equals(TimeUtil2.getTimeStringByInt(time)))
                            tv_value.setText(TimeUtil2.getTimeStringByInt(time));
                    } else {
                        tv_value.setText(TimeUtil2.getTimeStringByInt(time));
                    }
                }
                break;
        }
    }

    /***
     * 设置开始按钮暂停按钮的状态
     */

    @BindingAdapter(value = {"app:ropeState", "app:exam_title"})
    public static void showExamSrc(ImageView exam_src, int ropeState, String exam_title) {
        LogUtils.showCoutomMessage("showExamSrc", "state=" + ropeState + "栏目=" + exam_title);
        // An empty or null title returns before any change. States 0 and 3 set the pause image,
        // and state 5 makes the view transparent and disabled while it keeps its space. No branch
        // restores alpha or the enabled state.
        if (TextUtils.isEmpty(exam_title)) return;
        switch (ropeState) {
            case 0:
            case 3:
                exam_src.setImageResource(R.drawable.exam_pause);
                break;

            case 5:
                exam_src.setAlpha(0f);
                exam_src.setEnabled(false);
                break;
        }
    }


    @BindingAdapter(value = {"app:gradeTime"})
    public static void showGradeTime(TextView tv_grade_time, long gradeTime) {

        // gradeTime is treated as epoch milliseconds in the default time zone, with an unpadded
        // 24-hour hour after two spaces. A value of 0 shows a fixed string with a single space
        // instead.
        if (gradeTime != 0) {
            tv_grade_time.setText(new SimpleDateFormat("yyyy-MM-dd  H:mm", Locale.CHINESE).format(gradeTime));
        } else {
            tv_grade_time.setText("1970-01-01 00:00");
        }
    }

    @BindingAdapter(value = {"app:matchState"})
    public static void showMatchButtonState(TextView button, String state) {
        // A new drawable with a 50 px corner radius is built on every bind, so no other view
        // shares its colour state.
        GradientDrawable matchGradDrawable = new GradientDrawable();
        matchGradDrawable.setCornerRadius(50);
        matchGradDrawable.mutate();

        // CREATED, ENDED and INVALID get grey and STARTED gets red. An unknown state leaves the
        // text unchanged and applies an uncoloured drawable.
        switch (state) {
            case "CREATED":
                button.setText(MyApplication.converText("未开始"));
                matchGradDrawable.setColor(Color.parseColor("#999999"));
                break;
            case "STARTED":
                button.setText(MyApplication.converText("进行中"));
                matchGradDrawable.setColor(Color.parseColor("#B82034"));
                break;
            case "ENDED":
                button.setText(MyApplication.converText("已结束"));
                matchGradDrawable.setColor(Color.parseColor("#999999"));
                break;
            case "INVALID":
                button.setText(MyApplication.converText("失效"));
                matchGradDrawable.setColor(Color.parseColor("#999999"));
                break;
        }
        button.setBackground(matchGradDrawable);
    }

    @BindingAdapter(value = {"app:score"})
    public static void challengeMyTrophyBattle(TextView battleScoreTextView, int score) {
        // Formatting is left to UnitUtil.numberRoundK with 1000 and 1 as arguments.
        String sroce = UnitUtil.numberRoundK(score, 1000, 1);
        battleScoreTextView.setText(sroce);
    }

    @BindingAdapter(value = {"app:trophy"})
    public static void challengeMyTrophyOther(TextView trophy, int trophyCount) {
        String trophyStr = UnitUtil.numberRound(trophyCount, 100000, 1);
        // The rounded count gets an "x" prefix.
        trophy.setText(String.format(Locale.CHINA, "x%s", trophyStr));
    }

    @BindingAdapter(value = {"app:clItemStatus", "app:applyStatus"})
    public static void showMatchButtonState(ConstraintLayout constraintLayout, String state, boolean applyStauts) {
        // A null state is ignored. Only an unapplied CREATED or STARTED match gets the apply
        // background. Applied STARTED gets the ongoing look, and every other case gets the ended
        // look.
        if (state == null) return;

        switch (state) {
            case "CREATED":
                constraintLayout.setBackground(applyStauts ? ResourceUtils.getDrawable(R.drawable.challenge_item_ended)
                        : ResourceUtils.getDrawable(R.drawable.challenge_item_apply));
                break;
            case "STARTED":
                constraintLayout.setBackground(applyStauts ? ResourceUtils.getDrawable(R.drawable.challenge_item_ongoing)
                        : ResourceUtils.getDrawable(R.drawable.challenge_item_apply));
                break;
            case "ENDED":
                constraintLayout.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_item_ended));
                break;
            case "INVALID":
                constraintLayout.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_item_ended));
                break;
            default:
                constraintLayout.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_item_ended));
                break;
        }
    }

    @BindingAdapter(value = {"app:status", "app:applyState"})
    public static void showMatchBg(TextView apply, String status, boolean applyState) {
        // A null status is ignored. Compound drawables are cleared in every handled branch except
        // applied STARTED, so a recycled view does not keep the arrow.
        if (status == null) return;
        switch (status) {
            case "ENDED":
                apply.setText(MyApplication.converText("已结束"));
                apply.setCompoundDrawables(null, null, null, null);
                break;
            case "STARTED":
                if (applyState) {
                    apply.setText(MyApplication.converText("进行中"));
                    Drawable drawable = ResourceUtils.getDrawable(R.mipmap.ic_challenge_right);
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    apply.setCompoundDrawables(null, null, drawable, null);
                    apply.setCompoundDrawablePadding(SizeUtils.dp2px(5));
                } else {
                    apply.setText(MyApplication.converText("立即报名"));
                    apply.setCompoundDrawables(null, null, null, null);
                }
                break;
            case "CREATED":
                // For an applied CREATED match the text is not written and keeps its earlier
                // value.
                if (!applyState) {
                    apply.setText(MyApplication.converText("立即报名"));
                }
                apply.setCompoundDrawables(null, null, null, null);
                break;
            case "INVALID":
                apply.setText(MyApplication.converText("已失效"));
                apply.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @BindingAdapter(value = {"app:topBgCourseType"})
    public static void challengeDetailTopBg(View topBg, String courseType) {
        // A null courseType or any value other than TEAM gets the personal background.
        if (StringUtils.equals(courseType, "TEAM")) {
            topBg.setBackgroundResource(R.drawable.challenge_detail_title_team_bg);
        } else {
            topBg.setBackgroundResource(R.drawable.challenge_detail_title_personal_bg);
        }
    }

    @BindingAdapter(value = {"app:detailStatus", "app:detailApply", "app:detailCourseType", "app:number"})
    public static void challengeDeatilBottomButton(TextView button, String status, boolean applyState, String courseType, int number) {

        if (status == null) return;
        // The button is shown for every non-null status; unhandled ones keep their earlier text
        // and enabled state.
        button.setVisibility(View.VISIBLE);
        // A match is full for BATTLE with 2 or more entrants, or for TEAM with 19998 or more,
        // because && binds tighter than ||. Other course types are never full, and BATTLE with 1
        // stays open.
        boolean numberLimitError = (StringUtils.equals(courseType, "BATTLE") && number >= 2) ||
                StringUtils.equals(courseType, "TEAM") && number >= 19998 ? true : false;
        switch (status) {
            case "ENDED":
                button.setText(MyApplication.converText("已结束"));
                button.setEnabled(false);
                break;
            case "STARTED":
                if (applyState) {
                    button.setText(MyApplication.converText("去跳绳"));
                    button.setEnabled(true);
                } else {
                    if (numberLimitError) {
                        button.setText(MyApplication.converText("比赛人数已满"));
                        button.setEnabled(false);
                    } else {
                        button.setText(MyApplication.converText("去报名"));
                        button.setEnabled(true);
                    }
                }
                break;
            case "CREATED":
                // Before the start, an applied user sees a disabled not-started label, while
                // unapplied users go through the same full check as STARTED.
                if (applyState) {
                    button.setText(MyApplication.converText("未开赛"));
                    button.setEnabled(false);
                } else {
                    if (numberLimitError) {
                        button.setText(MyApplication.converText("比赛人数已满"));
                        button.setEnabled(false);
                    } else {
                        button.setText(MyApplication.converText("去报名"));
                        button.setEnabled(true);
                    }
                }
                break;
            case "INVALID":
                button.setText(MyApplication.converText("已失效"));
                button.setEnabled(false);
                break;
        }
    }

    /**
     * 比赛名称显示
     *
     * @param duration   时长
     * @param courseType 比赛模式
     * @param count      计数数量
     */
    @BindingAdapter(value = {"app:duration", "app:courseType", "app:count"})
    public static void showMatchName(TextView matchName, long duration, int courseType, int count) {
        // For type 0, duration is treated as seconds: 120 gives 2 minutes, 45 gives 45 seconds,
        // and 90 gives 1 minute 30 seconds, while 0 divides evenly and gives 0 minutes. Type 1
        // uses count, and other types use the unlimited label. Each fragment is translated
        // separately and then concatenated.
        String name = "";
        switch (courseType) {
            case 0:
                if (duration % 60 == 0) {
                    name = (duration / 60) + MyApplication.converText("分钟") + MyApplication.converText("计数赛");
                } else {
                    if (duration < 60) {
                        name = (duration % 60) + MyApplication.converText("秒") + MyApplication.converText("计数赛");
                    } else {
                        name = (duration / 60) + MyApplication.converText("分") + (duration % 60) + MyApplication.converText("秒") + MyApplication.converText("计数赛");
                    }
                }
                break;
            case 1:
                name = count + MyApplication.converText("个") + MyApplication.converText("计时赛");
                break;
            default:
                name = MyApplication.converText("不限时计数赛");
                break;
        }
        matchName.setText(name);
    }

    /**
     * 比赛模式显示
     *
     * @param matchMode    比赛模式
     */
    @BindingAdapter("app:matchMode")
    public static void showMatchModel(TextView matchModelTv, String matchMode) {
        // Null, empty and unknown modes all give empty text, and BATTLE shows an untranslated
        // "1v1".
        String modeText = "";
        if (!TextUtils.isEmpty(matchMode)) {
            switch (matchMode) {
                case "MULTIPLE":
                    modeText = MyApplication.converText("多人赛");
                    break;
                case "BATTLE":
                    modeText = "1v1";
                    break;
                case "TEAM":
                    modeText = MyApplication.converText("团队赛");
                    break;
                case "OFFICIAL":
                    modeText = MyApplication.converText("官方赛事");
                    break;
            }
        }
        matchModelTv.setText(modeText);
    }

    @BindingAdapter("app:userImage")
    public static void showUserImage(ImageView imageView, String userImage) {
        // headimg is shown when the load fails.
        Glide.with(imageView.getContext()).load(userImage)
                .error(R.drawable.headimg)
                .into(imageView);
    }

    @BindingAdapter("app:gameIntegral")
    public static void showGameIntegral(TextView gameIntegralTv, int gameIntegral) {
        // Zero hides the view with GONE; any other value, negative ones included, is shown as
        // plain digits.
        if (gameIntegral == 0) {
            gameIntegralTv.setVisibility(View.GONE);
        } else {
            gameIntegralTv.setVisibility(View.VISIBLE);
            gameIntegralTv.setText(String.valueOf(gameIntegral));
        }
    }

}
