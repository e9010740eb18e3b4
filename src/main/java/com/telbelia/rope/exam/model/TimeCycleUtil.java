/*
 * Raises a cyclic counter on a background Timer and reports each value to a listener. Build
 * collects the tick length in milliseconds, the cycle length and the listener, and build creates
 * the instance with its Timer. begin runs the task at once and then every timeLong milliseconds,
 * and onDestroy cancels the Timer. The counter rises 1, 2, and so on, resetting to 0 when it
 * reaches period, so with period 3 the listener sees 1, 2, 0, 1, 2, 0.
 */
package com.telbelia.rope.exam.model;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cj.base.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCycleUtil implements DefaultLifecycleObserver {

  private Timer timer;
  private int timeLong;
  private int period; //周期
  private int time ;
  private final String TAG = "周期";
  private TimeCheckListener timeCheckListener;

  /**
   * The Timer is created here as a daemon thread, so it does not keep the process alive.
   */
  private TimeCycleUtil() {
    init();
  }

  private void setTimeCheckListener(TimeCheckListener timeCheckListener) {
    this.timeCheckListener = timeCheckListener;
  }


  @Override
  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
    stopTimer();
  }

  public interface TimeCheckListener {
    void timeCheck(int i);
  }

  private void setPeriod(int period) {
    this.period = period;
  }

  private void setTimeLong(int timeLong) {
    this.timeLong = timeLong;
  }

  private void init() {
    timer = new Timer(true);
  }

  /**
   * Timer rejects a timeLong of 0 or less, and the same task cannot be scheduled twice. begin
   * therefore works only once per instance, and only with a positive timeLong.
   */
  public void begin() {
    LogUtils.showCoutomMessage(TAG, "开始计时");
    timer.schedule(timerTask, 0, timeLong);
  }


  TimerTask timerTask = new TimerTask() {
    @Override
    public void run() {
      time++;
      LogUtils.showCoutomMessage(TAG, "开始计时,现在time=" + time+"...period="+period);
      // If period is 0 or less, time never equals it and keeps growing.
      if (time == period) {
            //当到达某个周期 设置为0
          time = 0;
      }

      // Called on the Timer's thread, not on the thread that called begin.
      if (timeCheckListener != null) {
        timeCheckListener.timeCheck(time);
      }
    }
  };


  /**
   * A cancelled Timer accepts no new tasks, so the instance cannot be started again.
   */
  private void stopTimer() {
    LogUtils.showCoutomMessage(TAG, "停止计时");
    timer.cancel();
  }

  /**
   * 建造者
   */
  public static class Build {
    private int timeLong;
    private int period;
    private  TimeCheckListener timeCheckListener;

    public Build setTimeLong(int timeLong) {
      this.timeLong = timeLong;
      return this;
    }

    public Build setTimeCheckListener( TimeCheckListener timeCheckListener) {
      this.timeCheckListener = timeCheckListener;
      return this;
    }


    public Build setPeriod(int period) {
      this.period = period;
      return this;
    }

    public TimeCycleUtil build() {
      TimeCycleUtil timeCycleUtil = new TimeCycleUtil();
      timeCycleUtil.setTimeLong(this.timeLong);
      timeCycleUtil.setPeriod(this.period);
      timeCycleUtil.setTimeCheckListener(this.timeCheckListener);
      return timeCycleUtil;
    }
  }
}
