/*
 * Runs a once-per-second examination clock and its voice announcements. A SumRunnable is re-posted
 * on a Handler each second. Unless the pause flag is set, each tick counts
 * examinationModel.originTime down for train type 0 or up for types 1 and 2, then calls
 * dealAudioLogic. start begins ticking after one second and courseStart begins at once; pause
 * removes the pending tick and sets the flag. onCleared drops both the runnable and the handler,
 * after which start and courseStart post nothing. dealAudioLogic reads the user's broadcast
 * settings and plays either count milestones or the elapsed time.
 */
package com.telbelia.rope.exam.model;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.example.lib_audio.PlayAudio;
import com.example.lib_audio.PlayUtils;
import com.telbelia.rope.exam.callback.ExaminationViewCallback;

/**
 * @description: 考核处理数目和时间
 */
public class ExaminationDealTimeModel implements DefaultLifecycleObserver {
    private static final String TAG="ExaminationTimeNumberModel";
    private ExaminationViewCallback viewCallback;
    private SumRunnable sumRunnable = new SumRunnable();
    /**
     * Handler() binds to the Looper of the thread that constructs this model, so every tick runs
     * on that thread.
     */
    private Handler handlerSumTime = new Handler();
    private PlayAudio playAudio;
    private  ExamDownloadAudioModel audioModel;
    private int trainType;
    /**
     * Read by SumRunnable: a tick that runs while this is true does nothing and posts no next
     * tick, so the clock stays stopped until start or courseStart clears it.
     */
    private boolean pause;//是否暂停
    private  ExaminationModel examinationModel;
    /**
     * Quotient of the last announced interval multiple in NUMBER mode. It starts at 0 and persists
     * across ticks, so each multiple is announced only once.
     */
    private int boastNums;

    public ExaminationDealTimeModel(ExaminationViewCallback viewCallback, int trainType,ExaminationModel examinationModel) {
        this.viewCallback = viewCallback;
        this.trainType = trainType;
        audioModel=new ExamDownloadAudioModel();
        this.examinationModel=examinationModel;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // Logs every change of originTime while the owner is at least started, as LiveData observe
        // delivers.
        examinationModel.originTime.observe(owner,v->{
            LogUtils.showCoutomMessage("examOwner","running: "+String.valueOf( examinationModel.originTime.getValue()));
        });


    }

    private void reduceLogic() {
        // At 1 no further tick is posted. Instead, one second later the value is set to 0, all
        // pending handler work is dropped and the statistics screen opens. Example: 3 becomes 2,
        // then 1, and the next tick waits a second before setting 0.
        if (examinationModel.originTime.getValue() == 1) {
            //结束训练
            com.blankj.utilcode.util.LogUtils.iTag("ExaminationFragment", "time=0 该结束了");
            handlerSumTime.postDelayed(() -> {
                examinationModel.originTime.setValue(0);
                handlerSumTime.removeCallbacksAndMessages(null);
                viewCallback.gotoStaticsFragment();
            }, 1000);
        } else {
            examinationModel.originTime.setValue(examinationModel.originTime.getValue() - 1);
            LogUtils.showCoutomMessage("ExaminationFragment", "running=" + String.valueOf(examinationModel.originTime.getValue()));

            // Removing before posting keeps at most one tick pending, so repeated calls cannot
            // make the clock run faster.
            handlerSumTime.removeCallbacks(sumRunnable);//把那个list里的Callback移除了
            handlerSumTime.postDelayed(sumRunnable, 1000);
        }
    }

    private void increaseLogic() {
        LogUtils.showCoutomMessage("ExaminationFragment", "running=" + String.valueOf(examinationModel.originTime.getValue()) + "," + System.currentTimeMillis());
        // The next tick is queued before the cap check, and the capped branch removes it again.
        handlerSumTime.removeCallbacks(sumRunnable);
        handlerSumTime.postDelayed(sumRunnable, 1000);

        // Caps the time at 11*3600-1 = 39599 seconds. Example: 39597 becomes 39598. At 39598 the
        // sum 39599 reaches the cap, so the value is pinned to 39599, ticking stops and the
        // statistics screen opens.
        if (examinationModel.originTime.getValue() + 1 >= 11 * 3600 - 1) {
            examinationModel.originTime.setValue(11 * 3600 - 1);
            handlerSumTime.removeCallbacks(sumRunnable);
            viewCallback.gotoStaticsFragment();
        } else {
            examinationModel.originTime.setValue(examinationModel.originTime.getValue() + 1);
        }
    }

    /**
     * After this, pause returns at once, and start or courseStart post nothing because the handler
     * is null, so the clock cannot run again.
     */
    public void onCleared() {

        if (sumRunnable != null) {
            sumRunnable = null;
        }
        if (handlerSumTime != null) {
            handlerSumTime.removeCallbacksAndMessages(null);
            handlerSumTime = null;
        }
    }


    /**
     * Waits a full second before the first change of originTime.
     */
    public void start() {

        com.blankj.utilcode.util.LogUtils.dTag("ExaminationFragment", "start: " + System.currentTimeMillis());
        if (sumRunnable == null) {

            sumRunnable = new SumRunnable();
        }
        pause = false;
        if (handlerSumTime != null) {

            handlerSumTime.removeCallbacks(sumRunnable);
            handlerSumTime.postDelayed(sumRunnable, 1000);
        }

    }


    /**
     * Unlike start, this posts the first tick immediately, so originTime changes at once.
     */
    public void courseStart(){
        com.blankj.utilcode.util.LogUtils.dTag("ExaminationFragment", "start: " + System.currentTimeMillis());
        if (sumRunnable == null) {

            sumRunnable = new SumRunnable();
        }
        pause = false;
        if (handlerSumTime != null) {

            handlerSumTime.removeCallbacks(sumRunnable);

            handlerSumTime.post(sumRunnable);
        }
    }

    public void pause() {
        com.blankj.utilcode.util.LogUtils.dTag("acacac", "pause");
        if (sumRunnable == null) return;
        if (handlerSumTime != null) {
            handlerSumTime.removeCallbacks(sumRunnable);
        }
        pause = true;
    }

    public class SumRunnable implements Runnable {


        @Override
        public void run() {

            com.blankj.utilcode.util.LogUtils.iTag(TAG,"是否暂停=" + pause);


            if (pause) {

                return;
            }

            // Uses the constructor's trainType, while dealAudioLogic reads
            // examinationModel.getTrainType(). Any other value changes no time but still runs the
            // audio logic.
            switch (trainType) {
                case 0:
                    reduceLogic();
                    break;
                case 1:
                case 2:
                    increaseLogic();
                    break;
            }
            //处理声音逻辑
            dealAudioLogic();
        }
    }

    public void setPlayAduio(PlayAudio playAudio) {
        this.playAudio = playAudio;

    }


    /**
     * 处理语音逻辑
     */
    public void dealAudioLogic() {

        int number = examinationModel.originNumber.getValue();
        int sumTrainTime = examinationModel.originTime.getValue();
        com.blankj.utilcode.util.LogUtils.iTag(TAG,"播放="+number+",sumTrainTime="+sumTrainTime);
        if (StringUtils.equals("NUMBER", UserInfoManage.getInstance().getUserClient().getBroadcastType())) {
            // For train type 1 the count becomes the number left: a preset of 200 with 30 done
            // gives 170.
            if (examinationModel.getTrainType() == 1) {
                number = examinationModel.getPresetNumber() - number;
            }


            LogUtils.showCoutomMessage(TAG," number=" + number);

            //设置几个跳一组
            int ropeBroadcastIntervalNumber = UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalNumber();
            LogUtils.showCoutomMessage(TAG," intervalNumber=" + ropeBroadcastIntervalNumber);

            // Zero or negative intervals fall back to 50, which also keeps the divisions below
            // away from zero.
            if (ropeBroadcastIntervalNumber <= 0) {
                ropeBroadcastIntervalNumber = 50;
            }



            // When counting up, a multiple is announced when the floor of number over interval
            // exceeds the last announced quotient. Example with interval 50: number 120 gives 2
            // while boastNums is 1, so 100 is played and boastNums becomes 2.
            int temp = number / ropeBroadcastIntervalNumber;
            boolean crossed = temp > boastNums;
            if (examinationModel.getTrainType() == 1) {
                // Remaining count falls, so round up and announce each multiple it drops to.
                temp = (number + ropeBroadcastIntervalNumber - 1) / ropeBroadcastIntervalNumber;
                // Example with interval 50 and a preset of 200: a remaining 200 gives 4 and only
                // seeds boastNums, and 151 still gives 4. Then 150 gives 3, which is below 4, so
                // 150 is announced. A remaining 0 gives 0 and is never announced.
                crossed = boastNums > 0 && temp > 0 && temp < boastNums;
                if (boastNums == 0) {
                    boastNums = temp;
                }
            }

            LogUtils.showCoutomMessage(TAG, "number / intervalNumber=" + temp + "，boastNums=" + boastNums);
            if (crossed) {
                int num = temp * ropeBroadcastIntervalNumber;
                LogUtils.showCoutomMessage(TAG, "num=" + num);
                // With interval 50, every branch plays translateZHNum of the same value, because
                // the 50 case is reached only when num is 50.
                if (ropeBroadcastIntervalNumber == 50) {
                    if (num % 100 == 0) {
                        LogUtils.showCoutomMessage(TAG, "数字到了去播放" + num);
                        if (playAudio != null) {
                            playAudio.play(PlayUtils.translateZHNum(num));
                        }
                    } else if (num == 50) {
                        LogUtils.showCoutomMessage(TAG, "数字到了去播放50");
                        if (playAudio != null) {
                            playAudio.play(PlayUtils.translateZHNum(50));
                        }
                    } else {
                        LogUtils.showCoutomMessage(TAG, "数字到了去播放" + num);

                        if (playAudio != null) {
                            playAudio.play(PlayUtils.translateZHNum(num));
                        }

                    }
                } else {
                    LogUtils.showCoutomMessage(TAG, "数字到了去播放" + num);

                    if (playAudio != null) {
                        playAudio.play(PlayUtils.translateZHNum(num));
                    }
                }
                // Recording the quotient just announced stops later ticks with the same quotient
                // from repeating it.
                boastNums = temp;
            }
        }

        // Checked separately from NUMBER. The else branch below logs whenever the type is not
        // TIME, including in NUMBER mode.
        if (StringUtils.equals("TIME", UserInfoManage.getInstance().getUserClient().getBroadcastType())) {

            int ropeBroadcastIntervalTime = UserInfoManage.getInstance().getUserClient().getRopeBroadcastIntervalTime();
            if (ropeBroadcastIntervalTime <= 0) {
                ropeBroadcastIntervalTime = 30;
            }


            // In countdown mode the remaining seconds become elapsed seconds: a preset of 600 with
            // 540 left gives 60.
            if (examinationModel.getTrainType()== 0) {

                sumTrainTime = examinationModel.getPresetTime() - sumTrainTime;
            }


            LogUtils.showCoutomMessage(TAG,"时间播放..sumTrainTime=" + sumTrainTime);

            //大于一小时时改为播放本地语音
            if (sumTrainTime > 3600) {
                if (playAudio != null) {
                    playAudio.setIsPlayLocal();
                }
            }
            downloadFile(sumTrainTime);
            // With interval 30, an elapsed time of 90 is announced and 100 is not.
            if (sumTrainTime % ropeBroadcastIntervalTime == 0) {
                LogUtils.showCoutomMessage(TAG,"时间播放进入..sumTrainTime=" + sumTrainTime);

                if (playAudio != null)
                    playAudio.addQueue(PlayUtils.translateZHTime(sumTrainTime)).execute();
            }


        }else {
            com.blankj.utilcode.util.LogUtils.iTag("用户操作","UserInfoManage.getInstance().getUserClient().getBroadcastType()="+UserInfoManage.getInstance().getUserClient().getBroadcastType());
        }
    }

    /**
     * Each trigger is 300 seconds before a full hour (3300 = 3600 - 300, up to 14100 = 14400 -
     * 300). It requests time audio for 60, 120, 180 or 240, and any other value does nothing.
     */
    private void downloadFile(int sumTrainTime) {
        if (sumTrainTime == 3300) {
            audioModel.downloadAudio("time", 60);
        } else if (sumTrainTime == 6900) {
            audioModel.downloadAudio("time", 120);
        } else if (sumTrainTime == 10500) {
            audioModel.downloadAudio("time", 180);
        } else if (sumTrainTime == 14100) {
            audioModel.downloadAudio("time", 240);
        }
    }




}
