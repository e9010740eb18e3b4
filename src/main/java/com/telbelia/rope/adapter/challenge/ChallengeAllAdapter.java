/*
 * Fills one data-bound card per match with a mode label, the participant count, the match and
 * sponsor names, and the sponsor's avatar loaded through Glide. Matches still in the CREATED
 * status also get a live countdown to their start time. A Chronometer drives it, and its tick
 * listener stops it once the start is reached. Other statuses hide the countdown views. Text shown
 * to the user passes through MyApplication.converText.
 */
package com.telbelia.rope.adapter.challenge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.telbelia.rope.R;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.databinding.ItemChallengeBinding;

import java.util.Objects;

public class ChallengeAllAdapter extends BaseQuickAdapter<MatchBean, BaseDataBindingHolder<ItemChallengeBinding>>
                                                                                                                implements DefaultLifecycleObserver {
  private Handler handler = new Handler(Looper.getMainLooper()){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  public ChallengeAllAdapter() {
    super(R.layout.item_challenge);
  }

  @Override
  protected void convert(BaseDataBindingHolder<ItemChallengeBinding> holder,
                         MatchBean matchBean) {

    // requireNonNull throws if the holder has no data binding, and later lines reuse the binding
    // without checking again.
    Objects.requireNonNull(holder.getDataBinding()).setItem(matchBean);
    String chName = "";
    // An unrecognised model leaves chName empty, so the label is cleared rather than keeping a
    // recycled row's text.
    switch (matchBean.getModel()) {
      case "BATTLE":
        chName = "1v1";
        break;
      case "MULTIPLE":
        chName = MyApplication.converText("多人赛");
        break;
      case "TEAM":
        chName = MyApplication.converText("团队赛");
        break;
      case "OFFICIAL":
        chName = MyApplication.converText("官方赛事");
        break;
    }
    holder.getDataBinding().challengeName.setText(chName);
    String peopleText =  matchBean.getParticipantNum() + MyApplication.converText("人已参加");
    holder.getDataBinding().hasPeople.setText(peopleText);
    holder.getDataBinding().matchName.setText(MyApplication.converText(matchBean.getMatchName()));
    holder.getDataBinding().creatorName.setText(MyApplication.converText(matchBean.getSponsorName()));
    Glide.with(getContext()).load(matchBean.getSponsorImg())
      .error(R.drawable.headimg).into(holder.getDataBinding().creatorPersonImg);
    // Tags the countdown view with this item's index in the adapter's data.
    holder.getDataBinding().countDownTv.setTag(getItemPosition(matchBean));
    if("CREATED".equals(matchBean.getStatus())){
      holder.getDataBinding().showCountDownTv.setVisibility(View.VISIBLE);
      holder.getDataBinding().countDownTv.setVisibility(View.VISIBLE);
      holder.getDataBinding().showCountDownTv.setText("距报名截止");
      // This is the number of milliseconds until the start, and it is negative once the start has
      // passed. Adding it to elapsedRealtime puts the base in the future, so a start 90 s away
      // gives a base 90 000 ms ahead.
      long num = matchBean.getStartTime() - System.currentTimeMillis();
      holder.getDataBinding().countDownTv.setBase(SystemClock.elapsedRealtime() + num);
      holder.getDataBinding().countDownTv.start();
      holder.getDataBinding().countDownTv.setOnChronometerTickListener(chronometer -> {
        // Drops the first character of the text the Chronometer just rendered.
        holder.getDataBinding().countDownTv.setText(holder.getDataBinding().countDownTv.getText().toString().substring(1));
        // This stays negative while the base is still ahead, reaches zero at the start time, and
        // then stops the Chronometer.
        long time = SystemClock.elapsedRealtime() - holder.getDataBinding().countDownTv.getBase();
        if (time >= 0) {
          holder.getDataBinding().countDownTv.stop();
        }
      });
    } else{
      // INVISIBLE rather than GONE keeps the space these views take in the row.
      holder.getDataBinding().showCountDownTv.setVisibility(View.INVISIBLE);
      holder.getDataBinding().countDownTv.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Call when the observer's lifecycle state is {@link Lifecycle.State#DESTROYED}.
   *
   * @param owner the component, whose state was changed
   */
  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    // Only writes a log entry when the observed lifecycle is destroyed.
    LogUtils.showCoutomMessage("数据", "全部移除");
  }
}
