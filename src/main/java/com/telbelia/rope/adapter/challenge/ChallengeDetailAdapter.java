/*
 * Binds one ranked participant row of a match with the avatar, a shortened user name, a score, the
 * rank, and a progress bar scaled by the user's ratio. The score shows either as a minute/second
 * time or as a count. The adapter-wide subject and status, set through the setters, decide which
 * score is shown and whether the rank image appears, so they need setting before rows bind. The
 * bar width comes from the track's measured width, cached in width after the first row lays out.
 * Tapping the name or avatar opens the user's profile screen by class name.
 */
package com.telbelia.rope.adapter.challenge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchUserBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChallengeDetailAdapter extends BaseQuickAdapter<MatchUserBean, BaseViewHolder> {
  private AllViewCloseListener allViewCloseListener;
  /**
   * A value of 1 selects the time score, and any other value selects the count.
   */
  private int subject;
  /**
   * A value of "CREATED" hides the rank image.
   */
  private String status;
  private String mode;
  /**
   * Pixel width of the progress track, which stays 0 until the first bound row has been measured
   * and is then shared by all rows.
   */
  private int width;
  private int showPosition;

  public ChallengeDetailAdapter() {
    super(R.layout.item_challenge_detail_multiple);
  }

  @Override
  protected void convert(BaseViewHolder holder, MatchUserBean matchUserBean) {
    // For CREATED, setGone removes the rank image from the layout; other statuses keep it
    // invisible but still taking space.
    holder.setVisible(R.id.multi_rank_img, false);
    if (StringUtils.equals(status, "CREATED")) {
      holder.setGone(R.id.multi_rank_img, true);
    }
    ImageView imageView = holder.getView(R.id.ropeEject);
    View rope1Line =  holder.getView(R.id.rope1_line);
    String userName = getUserName(matchUserBean.getUserName());
    holder.setText(R.id.itemUserName, userName);
    int positon = getItemPosition(matchUserBean);
    TextView tv_number = holder.getView(R.id.item_num_tv);
    Typeface face = ResourcesCompat.getFont(getContext(), R.font.din_medium);
    tv_number.setTypeface(face);
    // 复用的视图先清空，再追加内容
    tv_number.setText("");
    // The rank is index + 1, but a zero time or count shows "-" in place of a rank, so the third
    // row with count 0 reads "-".
    if (subject == 1) {
      changeTimeMinAndSecond(getContext(), (TextView) holder.getView(R.id.item_num_tv), matchUserBean.getTime());
      holder.setText(R.id.multi_rank_tv, matchUserBean.getTime() == 0 ? "-" : String.valueOf(positon + 1));
    } else {
      SpannableString s = new SpannableString(String.valueOf(matchUserBean.getNumber()));
      tv_number.append(s);
      holder.setText(R.id.multi_rank_tv, matchUserBean.getNumber() == 0 ? "-" : String.valueOf(positon + 1));
    }
    // 数字为0时隐藏进度线

    boolean isNumZero = matchUserBean.getNumber() > 0;
    // The bar shows only when the count is positive, and this holds for time-based scores too.
    holder.setGone(R.id.rope1_line, isNumZero ? false : true);
    holder.setGone(R.id.item_num_tv, false);
    // post defers the measurement until the track has been laid out, when getWidth returns its
    // real size, and later rows reuse the cached width. The bar width is width × ratio, so 600 px
    // × 0.25 gives 150 px.
    if (width == 0) {
      rope1Line.post(() -> {
        width = holder.getView(R.id.rope1_line_layout).getWidth();
        ViewGroup.LayoutParams layoutParams1 = rope1Line.getLayoutParams();
        layoutParams1.width = (int) (width * matchUserBean.getRadio());
        rope1Line.setLayoutParams(layoutParams1);
      });
    } else {
      ViewGroup.LayoutParams layoutParams1 = rope1Line.getLayoutParams();
      layoutParams1.width = (int) (width * matchUserBean.getRadio());
      rope1Line.setLayoutParams(layoutParams1);
    }
    holder.getView(R.id.itemUserName).setOnClickListener(v -> {
      startToPerson(matchUserBean);
    });
    holder.getView(R.id.ropeEject).setOnClickListener(v -> {
      startToPerson(matchUserBean);
    });
    Glide.with(getContext()).load(matchUserBean.getImg())
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .error(R.drawable.headimg)
      .placeholder(R.drawable.headimg).into(imageView);
  }

  /**
   * Appends a duration in seconds to tv as value-and-unit spans, so 45 gives "45秒", 120 gives "2分"
   * and 125 gives "2分5秒", while zero sets "-" instead. Because it appends, callers clear tv first.
   */
  public static void changeTimeMinAndSecond(Context context, TextView tv, long second) {

    if (second == 0) {
      tv.setText("-");
      return;
    }
    SpannableString second_sp_second = new SpannableString("秒");
    SpannableString minute_sp_minute = new SpannableString("分");
    SpannableString second_sp_second_color = new SpannableString("秒");
    SpannableString minute_sp_minute_color = new SpannableString("分");
    // "#" + 666666 concatenates to the hex colour #666666, and every unit glyph is drawn in this
    // grey at 12 sp.
    second_sp_second.setSpan(new ForegroundColorSpan(Color.parseColor(
      "#" + 666666)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //秒集数的单位的大小
    second_sp_second.setSpan(new AbsoluteSizeSpan(
      AutoSizeUtils.sp2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    second_sp_second_color.setSpan(new ForegroundColorSpan(Color.parseColor(
      "#" + 666666)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    second_sp_second_color.setSpan(new AbsoluteSizeSpan(
      AutoSizeUtils.sp2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    minute_sp_minute.setSpan(new ForegroundColorSpan(Color.parseColor(
      "#" + 666666)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    minute_sp_minute.setSpan(new AbsoluteSizeSpan(
      AutoSizeUtils.sp2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    minute_sp_minute_color.setSpan(new ForegroundColorSpan(Color.parseColor(
      "#" + 666666)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    minute_sp_minute_color.setSpan(new AbsoluteSizeSpan(
      AutoSizeUtils.sp2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (second < 60) {
      SpannableString s = new SpannableString(String.valueOf(second));
      tv.append(s);
      tv.append(second_sp_second_color);
    } else if (second < 60 * 60) {
      // Whole minutes drop the seconds part.
      if (second % 60 == 0) {
        SpannableString s = new SpannableString(String.valueOf(second / 60));
        tv.append(s);
        tv.append(minute_sp_minute_color);
      } else {
        SpannableString s_minute = new SpannableString(String.valueOf(second / 60));
        tv.append(s_minute);
        tv.append(minute_sp_minute);
        SpannableString s_second = new SpannableString(String.valueOf(second % 60));
        tv.append(s_second);
        tv.append(second_sp_second);
      }
    }
  }

  /**
   * Logs a tap event, then opens the profile screen unless the user is marked deleted. The
   * activity is looked up by name at runtime, and if that class is absent the exception is printed
   * and nothing opens.
   */
  private void startToPerson(MatchUserBean matchUserBean) {
    CommonBuryPointUtil.buryPointData("pk_details_user_head");
    if(matchUserBean.isOwnerIsDelete()){
      return;
    }
    try {
      Class<?> personCenterActivity = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity");
      Bundle bundle = new Bundle();
      // The user id travels inside a Bundle stored under the "bundle" extra, not as a top-level
      // extra.
      bundle.putLong("userId", matchUserBean.getUserId());
      Intent intent = new Intent(getContext(), personCenterActivity);
      intent.putExtra("bundle", bundle);
      getContext().startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void setSubject(int subject) {
    this.subject = subject;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  /**
   * Redraws every row.
   */
  public void setDissMissPosition(int position) {
    notifyDataSetChanged();
  }


  public void setAllViewCloseListener(AllViewCloseListener allViewCloseListener) {
    this.allViewCloseListener = allViewCloseListener;
  }

  public interface AllViewCloseListener {
    void closeView(int position);
  }

  /**
   * Returns "" for null or empty names and shortens longer names to seven characters plus "...",
   * so "Alexander" becomes "Alexand...".
   */
  public static String getUserName(String userName) {
    String goodName;
    if (!TextUtils.isEmpty(userName)) {
      if (userName.length() > 7) {
        goodName = userName.substring(0, 7) + "...";
        return goodName;
      }
      goodName = userName;
      return goodName;
    }
    return "";
  }
}
