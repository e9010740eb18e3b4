/*
 * Renders each match as a data-bound card. The model picks the header backgrounds, a Chinese and
 * an English mode label, and the official badge, and the participant avatars, sponsor, invite
 * marker and subject label follow. convert then reduces the match status and the user's enrollment
 * to a numeric type, and checkButtonBg styles the action button from that type. Type 2 hands over
 * to setCountDown, whose Chronometer calls checkButtonBg again with type 3 once the start time is
 * reached, so both methods write the same views in turn. ChallengeDiffUtil decides item identity
 * and content equality for list diffing.
 */
package com.telbelia.rope.adapter.challenge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.mananger.MyApplication;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.databinding.ItemChallengeNewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChallengeAllNewAdapter extends BaseQuickAdapter<MatchBean, BaseDataBindingHolder<ItemChallengeNewBinding>>
  implements DefaultLifecycleObserver {
  /**
   * These English labels are written into tvChallengeTypeEn, and OFFICIAL matches reuse the
   * MULTIPLE label.
   */
  private static final String TEAM = "TEAM  COMPETITION";
  private static final String BATTLE = "SINGLE  COMPETITION";
  private static final String MULTIPLE = "MULTIPLAYER  MATCH";

  public ChallengeAllNewAdapter() {
    super(R.layout.item_challenge_new);
  }

  @Override
  protected void convert(BaseDataBindingHolder<ItemChallengeNewBinding> holder,
                         MatchBean matchBean) {
    ItemChallengeNewBinding binding = holder.getDataBinding();
    // A holder without a data binding is left untouched.
    if (binding == null) {
      return;
    }
    binding.setItem(matchBean);
    String chName = "";
    // Each known model sets both backgrounds, the badge visibility and the English label, so a
    // recycled row does not keep another model's styling; an unknown model leaves them as they
    // were.
    switch (matchBean.getModel()) {
      case "BATTLE":
        chName = "1v1";
        binding.topBg.setBackgroundResource(R.drawable.challenge_item_title_personal_bg);
        binding.tvChallengeTypeEn.setBackgroundResource(R.drawable.ic_challenge_personal);
        binding.ivItemChallengeOfficial.setVisibility(View.GONE);
        binding.tvChallengeTypeEn.setText(BATTLE);
        break;
      case "MULTIPLE":
        chName = MyApplication.converText("多人赛");
        binding.topBg.setBackgroundResource(R.drawable.challenge_item_title_personal_bg);
        binding.tvChallengeTypeEn.setBackgroundResource(R.drawable.ic_challenge_personal);
        binding.ivItemChallengeOfficial.setVisibility(View.GONE);
        binding.tvChallengeTypeEn.setText(MULTIPLE);
        break;
      case "TEAM":
        chName = MyApplication.converText("团队赛");
        binding.topBg.setBackgroundResource(R.drawable.challenge_item_title_team_bg);
        binding.tvChallengeTypeEn.setBackgroundResource(R.drawable.ic_challenge_team);
        binding.ivItemChallengeOfficial.setVisibility(View.GONE);
        binding.tvChallengeTypeEn.setText(TEAM);
        break;
      case "OFFICIAL":
        chName = MyApplication.converText("多人赛");
        binding.topBg.setBackgroundResource(R.drawable.challenge_item_title_personal_bg);
        binding.tvChallengeTypeEn.setBackgroundResource(R.drawable.ic_challenge_personal);
        binding.ivItemChallengeOfficial.setVisibility(View.VISIBLE);
        binding.tvChallengeTypeEn.setText(MULTIPLE);
        break;
    }
    // More than one avatar URL shows the stacked-head layout, while zero or one shows the
    // single-head layout instead.
    if (matchBean.getUsersImg().length > 1) {
      binding.clMoreHead.setVisibility(View.VISIBLE);
      binding.clOneHead.setVisibility(View.INVISIBLE);
      List<String> allMatchList = new ArrayList<>(Arrays.asList(matchBean.getUsersImg()));
      // Caps the stack at the first four avatars, so six URLs yield indexes 0 to 3.
      if(allMatchList.size()>4){
        allMatchList = new ArrayList<>(allMatchList.subList(0,4));
      }
      binding.flHead.setUrls(allMatchList);
    } else {
      binding.clMoreHead.setVisibility(View.INVISIBLE);
      binding.clOneHead.setVisibility(View.VISIBLE);
    }

    binding.challengeName.setText(chName);
    String peopleText = matchBean.getParticipantNum() + MyApplication.converText("人已参加");
    binding.hasPeople.setText(peopleText);
    binding.matchName.setText(MyApplication.converText(matchBean.getMatchName()));
    // Names longer than seven characters keep seven and gain "...", so "ABCDEFGHIJ" becomes
    // "ABCDEFG...".
    String name = matchBean.getSponsorName().length() > 7 ? matchBean.getSponsorName().substring(0, 7) + "..." : matchBean.getSponsorName();
    binding.creatorName.setText(MyApplication.converText(name));
    binding.tvCountDown.setTag(getItemPosition(matchBean));
    Glide.with(getContext()).load(matchBean.getSponsorImg())
      .error(R.drawable.headimg).into(binding.ivPersonHead);
    // The invite marker shows only when the match carries a non-empty invitation code.
    if (!StringUtils.isEmpty(matchBean.getInvitationCode())) {
      binding.ivItemChallenge.setVisibility(View.VISIBLE);
    } else {
      binding.ivItemChallenge.setVisibility(View.GONE);
    }
    // Team matches show no subject label; otherwise subject 0 picks the first label and any other
    // value picks the second.
    if (StringUtils.equals(matchBean.getModel(), "TEAM")) {
      binding.tvChallengeProject.setText("");
    } else {
      binding.tvChallengeProject.setText(matchBean.getSubject() == 0 ? "定时计数" : "定数计时");
    }
    // CREATED 报名中 STARTED 比赛进行 ENDED结束 INVALID失效
    int type = 0;// 报名 1 待开始 2 进行中 3 已结束 4 已失效 5
    // CREATED gives 2 if the user has enrolled and 1 if not, while STARTED gives 3 if enrolled and
    // 1 if not. ENDED gives 4 and INVALID gives 5. Any other status leaves 0, which checkButtonBg
    // handles in its default branch with the type-5 label.
    switch (matchBean.getStatus()) {
      case "CREATED":
        type = matchBean.getEnrolled() ? 2 : 1;
        break;
      case "STARTED":
        type = matchBean.getEnrolled() ? 3 : 1;
        break;
      case "ENDED":
        type = 4;
        break;
      case "INVALID":
        type = 5;
        break;
    }
    checkButtonBg(type, binding, matchBean);
  }

  /**
   * Styles the action area for a type from convert: 1 offers enrollment or shows a full match, 2
   * starts a countdown, 3 marks the match ongoing, and 4, 5 or anything else shows a closed state.
   * It first hides the start-countdown label, which only setCountDown turns back on.
   */
  private void checkButtonBg(int type, ItemChallengeNewBinding binding,
                             MatchBean matchBean) {
    binding.tvStartCountDown.setVisibility(View.GONE);
    switch (type) {
      case 1:
        // Capacity limits differ by model. TEAM counts as full above 19998 participants, BATTLE at
        // 2 or more, and every other model at 9999 or more, so a BATTLE with 2 participants shows
        // the full label.
        if (StringUtils.equals(matchBean.getModel(), "TEAM")) {
          if (matchBean.getParticipantNum() > 19998) {
            binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_end));
            binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.g_999999));
            binding.tvChallengeApply.setText("比赛人数已满");
          } else {
            binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_apply));
            binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.orange_f45951));
            binding.tvChallengeApply.setText("立即报名");
          }
        } else if (StringUtils.equals(matchBean.getModel(), "BATTLE") && matchBean.getParticipantNum() >= 2) {
          binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_end));
          binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.g_999999));
          binding.tvChallengeApply.setText("比赛人数已满");
        }else if(matchBean.getParticipantNum()>=9999){
          binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_end));
          binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.g_999999));
          binding.tvChallengeApply.setText("比赛人数已满");
        } else {
          binding.tvChallengeApply.setText("立即报名");
          binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_ongoing));
          binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.blue_5674ff));
        }
        // Clears any trailing icon left on this recycled view by an earlier type-3 binding.
        binding.tvChallengeApply.setCompoundDrawables(null, null, null, null);
        binding.tvChallengeApply.setVisibility(View.VISIBLE);
        binding.tvCountDown.setVisibility(View.GONE);
        break;
      case 2:
        // Only the background is set here; the button text is hidden and setCountDown shows the
        // countdown views.
        binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_end));
        binding.tvChallengeApply.setVisibility(View.GONE);
        binding.tvChallengeApply.setCompoundDrawables(null, null, null, null);
        setCountDown(binding, matchBean);
        break;
      case 3:
        Drawable drawable_ic;
        if (StringUtils.equals(matchBean.getModel(), "TEAM")) {
          binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_apply));
          binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.orange_f45951));
          drawable_ic = ResourceUtils.getDrawable(R.mipmap.ic_challenge_item_ongoing_team);
        } else {
          binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_ongoing));
          binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.blue_5674ff));
          drawable_ic = ResourceUtils.getDrawable(R.mipmap.ic_challenge_item_ongoing);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable_ic.setBounds(0, 0,
          drawable_ic.getMinimumWidth(), drawable_ic.getMinimumHeight());
        binding.tvChallengeApply.setCompoundDrawables(null, null, drawable_ic, null);
        binding.tvChallengeApply.setCompoundDrawablePadding(SizeUtils.dp2px(5f));
        binding.tvChallengeApply.setVisibility(View.VISIBLE);
        binding.tvCountDown.setVisibility(View.GONE);
        binding.tvChallengeApply.setText("进行中");
        break;
      case 4:
      default:
        binding.clChallengeApply.setBackground(ResourceUtils.getDrawable(R.drawable.challenge_list_item_end));
        binding.tvChallengeApply.setTextColor(ColorUtils.getColor(R.color.g_999999));
        binding.tvChallengeApply.setCompoundDrawables(null, null, null, null);
        binding.tvChallengeApply.setVisibility(View.VISIBLE);
        binding.tvCountDown.setVisibility(View.GONE);
        // Type 4 reads as ended, and 5 or any unmapped type reads as invalid.
        binding.tvChallengeApply.setText(type == 4 ? "已结束" : "已失效");
        break;
    }
  }

  /**
   * Counts down to the match start on tvCountDown, and a start time already in the past switches
   * the card straight to the ongoing look.
   */
  private void setCountDown(ItemChallengeNewBinding binding, MatchBean matchBean) {
    binding.tvStartCountDown.setVisibility(View.VISIBLE);
    binding.tvCountDown.setVisibility(View.VISIBLE);
    long num = matchBean.getStartTime() - System.currentTimeMillis();
    if (num <= 0) {
      checkButtonBg(3, binding, matchBean);
    }
    // The base is now plus the remaining milliseconds. With 30 000 ms remaining the base sits 30 s
    // ahead of elapsedRealtime, so the elapsed time climbs from −30 000 to 0.
    binding.tvCountDown.setBase(SystemClock.elapsedRealtime() + num);
    binding.tvCountDown.start();
    binding.tvCountDown.setOnChronometerTickListener(chronometer -> {
      // Drops the first character of each rendered Chronometer string before it is displayed.
      binding.tvCountDown.setText(binding.tvCountDown.getText().toString().substring(1));
      long time = SystemClock.elapsedRealtime() - binding.tvCountDown.getBase();
      // Once the base is reached, the card is restyled as ongoing, using the binding and matchBean
      // this listener captured.
      if (time >= 0) {
        checkButtonBg(3, binding, matchBean);
      }
    });
  }

  /**
   * Call when the observer's lifecycle state is {@link Lifecycle.State#DESTROYED}.
   *
   * @param owner the component, whose state was changed
   */
  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
  }

  /**
   * areContentsTheSame reads the old item's match name directly, so both items need a non-null
   * name.
   */
  public static class ChallengeDiffUtil extends DiffUtil.ItemCallback<MatchBean> {

    /**
     * 被改变的item是不是原来的同一个item
     */
    @Override
    public boolean areItemsTheSame(MatchBean oldItem, MatchBean newItem) {
      // Identity is by id alone, so a match whose name changes keeps its row and is rebound.
      return oldItem.getId() == newItem.getId();
    }

    /**
     * 被改变的item内容有没有更新
     */
    @Override
    public boolean areContentsTheSame(MatchBean oldItem, MatchBean newItem) {
      //这里去判断newItem是否等于oldItem数据是否等于当前老数据
      return oldItem.getMatchName().equals(newItem.getMatchName());
    }
  }
}
