/*
 * Runs a background loop that takes BLE data frames from a synchronized FIFO list in arrival
 * order. It passes each frame with the current action label to the native JniTest.dataPro1011 and
 * turns the returned int array into feedback. For each new rep count it builds fault codes, plays
 * audio prompts through playAudio, sends ALGORITHM_RESULT to the Handler and may speak the count.
 * Producers append frames via getQueue(). setExecuteAlgorithm(true) must precede start(), because
 * the loop exits as soon as the flag is false, and exiting resets the native state. setActSign
 * with a positive label enables processing and resets the count state. playAudio is used without a
 * null check, so it must be set before frames arrive.
 */
package com.telbelia.sdb.utils.ble;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.cj.base.bean.trainPlan.ActTypicalFault;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.example.lib_audio.PlayAudio;
import com.example.lib_audio.PlayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jnitest.JniTest;

public class AlgorithmUtil extends Thread {

    /*      使用当前线程计算，使用一个Handler传出数据    */
    /* 动作标签 */
    public static final int DEFAULT=0;
    /**
     * Label values go straight to the native call as actSign. DEFAULT (0) disables processing, and
     * the values are not contiguous: LABEL_YINGLA is 33.
     */
    public static final int LABEL_WANJU =1;
    public static final int LABEL_CHUISHIWANJU =2;
    public static final int LABEL_SHENDUN =3;
    public static final int LABEL_PINGJU =4;
    public static final int LABEL_TUIJU =5;
    public static final int LABEL_CEGONGBU =6;
    public static final int LABEL_QIANGONGBU =7;
    public static final int LABEL_CEQU =8;
    public static final int LABEL_HUACHUAN =9;
    public static final int LABEL_JUANFU =10;
    public static final int LABEL_TIZHONG =11;
    public static final int LABEL_ZHUANTI =12;
    public static final int LABEL_QUSHEN =13;
    public static final int LABEL_FUSHENQUSHEN =14;
    public static final int LABEL_FEINIAO =15;
    public static final int LABEL_YINGLA =33;
    /* 算法结果标识 */
    public static final int ALGORITHM_RESULT =-60033006;
    public final  static int BYTE_SUM =-60033007;

    /* 要训练的动作标识，默认值为0 */
    private int actSign = DEFAULT;
    /* 算法返回的计数值 */
    private int numberTemp = -1;
    /* 记录错误动作的次数 */
    private int errorActCache = 0;
    /* 语音播报内容 */
    private String text = "";
    /* 蓝牙传输的多包数据动态计算缓存区 */
    private List<byte[]> queue = Collections.synchronizedList(new LinkedList<>());
    /* byte加算法接口计算结果 */
    private int[] temp;
    /* 是否执行算法 */
    private volatile boolean isExecuteAlgorithm=false;
    /**
     * Only created and handed out here; all audio in this class goes through playAudio.
     */
    private SpeechSynthesizerUtil speechSynthesizerUtil;
    private Handler handler;
    /* 是否为适应性检测 */
    private boolean isFitTest=false;
    //是否支持双手
    private boolean isBothHands=false;
    //是否需要播放结果
    private boolean isSpeakAlgorithmResult=true;
    /* 记录每次算法处理的时间 */
    private long handleStart=0,handleTime=0;

    /**
     * Last count that was spoken. A new count is voiced only when it differs from this.
     */
    private int oldSpeekNum;



    public AlgorithmUtil(Handler handler, Context context, boolean isFitTest) {
        this.handler = handler;
        this.isFitTest = isFitTest;
        speechSynthesizerUtil=new SpeechSynthesizerUtil(context);
    }
    private PlayAudio playAudio;
    public void setPlayAudio(PlayAudio playAudio) {
        this.playAudio=playAudio;
    }

    public void setBothHands(boolean isBothHands){
        this.isBothHands=isBothHands;
    }

    /**
     * 切换标签响应
     *
     * @param actSign 动作标识
     */
    public void setActSign(int actSign,MediaPlayer mediaPlayer) {
        this.numberTemp = -1;
        this.errorActCache = 0;
        this.actSign = actSign;
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Returns the live synchronized list. Producers add at the tail and run() removes from the
     * head on this thread.
     */
    public List<byte[]> getQueue() {
        return queue;
    }


    /**
     * The flag belongs to this instance, so it starts or stops only this instance's loop.
     */
    public void setExecuteAlgorithm(boolean executeAlgorithm) {
        isExecuteAlgorithm = executeAlgorithm;
    }


    /**
     * Besides returning the synthesizer, this also sets whether counts are spoken and whether the
     * same-group reminder is replayed.
     */
    public SpeechSynthesizerUtil getSpeechSynthesizerUtil(boolean isSpeakAlgorithmResult) {
        this.isSpeakAlgorithmResult=isSpeakAlgorithmResult;
        return speechSynthesizerUtil;
    }

    /* 当前计数减去错误动作次数 */
    public int getAlgorithmResult() {
        // Before any result arrives numberTemp is -1, so this returns -1. With a count of 8 and 0
        // errors, it returns 8.
        return numberTemp-errorActCache;
    }

    private MediaPlayer mediaPlayer;

    @Override
    public void run() {
        /* 后台循环执行 */
        LogUtils.showCoutomMessage("bangshu","算法在运行="+isExecuteAlgorithm);
        while (isExecuteAlgorithm) {
            try {
                /* 计算 */
                if (queue.size() > 0) {
                    /* 记录计算开始时间 */
                    handleStart = System.currentTimeMillis();
                    // Frames are removed even when actSign is 0; in that case they are simply
                    // dropped without processing.
                    byte[] dataFrame = queue.remove(0);
                    if (actSign > 0) {
                        // speech() reads indices 0 to 11. Index 0 is the count and the others are
                        // 0/1 flags, so the array must hold at least 12 values.
                        temp = JniTest.dataPro1011(dataFrame, actSign);
                        LogUtils.showCoutomMessage("temp", "算法返回=" + Arrays.toString(temp), "i");
                        /* 动作语音播报 */
                        speech();
                    }
                    /* 记录计算耗时 */
                    handleTime=System.currentTimeMillis()-handleStart;
                } else {
                    /* 不要在循环中长时间睡眠 */
                    long time = handleTime < 50 ? (50 - handleTime) : 40;
                    Thread.sleep(time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after the flag turns false, so the native state is reset once per run.
        JniTest.dataAlgorithmReset1011();
    }


    private void speech() {
        /* 判断是否是新的一组算法返回值 */
        if (numberTemp != temp[0]) {
            text = "";
            // A fresh list is made for each new count and is sent even when it is empty.
            List<ActTypicalFault> actStandardTrainRecordList=new ArrayList<>();
            numberTemp = temp[0];
            if (temp[1] == 1) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"dztm"));
                text = text + "再快点。";
                playAudio.play("动作太慢");
            }
            if (temp[2] == 1) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"dztk"));
                text = text + "慢点，调整呼吸。";
                playAudio.play("动作太快");
            }
            /* 适应性检测不提示快上慢下 */
            if (temp[3] == 1 && !isFitTest) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"ksmx"));
                text = text + "切记：下降太快，易受伤。";
                playAudio.play("快上慢下");
            }
            if (temp[4] == 1) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"fdbg"));
                text = text + "动作幅度再大点。";
                playAudio.play("加大动作幅度");
            }
            if (temp[5] == 1) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"fdgd"));
                text = text + "动作幅度再小点。";
                playAudio.play("减少动作幅度");
            }
            if (temp[6] == 1) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"qzspzdz"));
                text = text + "请按照既定动作训练。";
                playAudio.play("动作与视频不一致");
            }
            if (temp[7] == 1 && !isFitTest) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"wwjyl"));
                text = text + "请握紧哑铃。";
                playAudio.play("手腕不要晃动");
            }
            /* 仅在支持双手时提示双手不同步 */
            if (temp[8] == 1 && isBothHands) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"ssbtb"));
                text = text + "请保持双手同步。";
                playAudio.play("双手不同步");
            }
            // Reuses the "ssbtb" code of the temp[8] check, but plays no clip and ignores
            // isBothHands.
            if (temp[11] == 1) {
                actStandardTrainRecordList.add(new ActTypicalFault(0,0,"ssbtb"));
                text = text + "双手交替运动。";
            }
            /* 适应性检测计划不判断重量过重过轻 */
            try {
                // Weight checks are skipped for the "FITTEST_TYPE" plan. If the plan lookup
                // throws, both weight flags are skipped, but the message is still sent below.
                if (!MainManager.getInstance().trainingPlanManager.getBigPeriodTrainingPlan().getTrainingPlanType().equals("FITTEST_TYPE")) {
                    if (temp[9] == 1) {
                        actStandardTrainRecordList.add(new ActTypicalFault(0,0,"gq"));
                        text = text + "哑铃是否过轻。";
                        playAudio.play("重量过轻");
                    }
                    if (temp[10] == 1) {
                        actStandardTrainRecordList.add(new ActTypicalFault(0,0,"gz"));
                        LogUtils.showCoutomMessage("flag_lr","哑铃是否过重");
                        text = text + "哑铃是否过重。";
                        playAudio.play("重量过重");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.showCoutomMessage("bangshu","个数统计异常="+numberTemp);
            }
            LogUtils.showCoutomMessage("bangshu","发送ALGORITHM_RESULT给handler");
            Message obtain = Message.obtain();
            obtain.what=ALGORITHM_RESULT;
            // The ArrayList is cast to Serializable so it can be put into the message's bundle.
            obtain.getData().putSerializable("actStandardTrainRecordList",(Serializable) actStandardTrainRecordList);
            handler.sendMessage(obtain);

            if (isSpeakAlgorithmResult) {
                LogUtils.showCoutomMessage("bangshu","个数统计="+numberTemp);
                LogUtils.showCoutomMessage("bangshu","个数统计="+errorActCache);
                /* 个数语音播报 */
                if (numberTemp > errorActCache) {
                    int countNumber=numberTemp - errorActCache;
                    if (countNumber != oldSpeekNum) {
                        LogUtils.showCoutomMessage("bangshu","该读的数字="+countNumber);
                        /* 播放个数 */
                        if (countNumber <= 20) {
                            playAudio.play(PlayUtils.translateZHNum(countNumber));
                        } else if (countNumber<30) {
                            playAudio.addQueue(PlayUtils.translateZHNum(20)).addQueue(PlayUtils.translateZHNum(countNumber - 20)).execute();
                        } else if (countNumber<40) {
                            playAudio.addQueue(PlayUtils.translateZHNum(30)).addQueue(PlayUtils.translateZHNum(countNumber - 30)).execute();
                        } else if (countNumber<50) {
                            playAudio.addQueue(PlayUtils.translateZHNum(40)).addQueue(PlayUtils.translateZHNum(countNumber - 40)).execute();
                        } else if (countNumber<60) {
                            playAudio.addQueue(PlayUtils.translateZHNum(50)).addQueue(PlayUtils.translateZHNum(countNumber - 50)).execute();
                        } else if (countNumber<70) {
                            playAudio.addQueue(PlayUtils.translateZHNum(60)).addQueue(PlayUtils.translateZHNum(countNumber - 60)).execute();
                        }
                        // Updated even when nothing was played, so a count of 70 or more is not
                        // retried.
                        oldSpeekNum=countNumber;
                    }
                }
            }
        } else {
            /* 同一组返回值下只重复提示动作与视频不一致 */
            if (temp[6] == 1 && !text.equals("请按照既定动作训练。")) {
                text = "请按照既定动作训练。";
                if (text.trim().length() > 0 && isSpeakAlgorithmResult) {
                    playAudio.play("动作与视频不一致");
                }
            }
        }
    }
}
