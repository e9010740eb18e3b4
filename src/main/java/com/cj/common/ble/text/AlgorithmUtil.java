/*
 * Runs a worker thread that turns queued sensor byte packets into a repetition count through the
 * native JniTest algorithm and reports each change of that count to a Handler. Callers add packets
 * to the list from getQueue(), choose the action with setActSign(), set the execute flag and start
 * the thread. The loop takes packets from the front of the list, calls dataPro1011 with the
 * current action sign, and keeps the first value of the returned array as the latest count. When
 * that count changes, it posts an ALGORITHM_RESULT message. Clearing the flag ends the loop and
 * resets the native algorithm state.
 */
package com.cj.common.ble.text;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.cj.base.log.LogUtils;
import com.cj.base.utils.LogToFile;
import com.example.lib_audio.PlayAudio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jnitest.JniTest;

/**
 * <p>
 * 算法处理工具类
 * <p>
 * 使用工具类必须要的步骤：
 * 1.实例化
 * 2.给该对象的setter方法赋值
 * 3.new Thread(这里的实例化对象).start()
 * 4.在你处理完之后把executeAlgorithm = false
 * <p>
 */

public class AlgorithmUtil extends Thread {
    //用于与service里面的计算时间业务交互
    private Handler handler;
    //是否正在执行算法
    private volatile boolean isExecuteAlgorithm;
    //语音朗读
    private String text = "";
    //算法计算所需的动作标识
    private int actSign = 0;
    //上一次的算法计数结果
    private int numberTemp = -1;
    //错误累加计数
    private int errorActCache = 0;
    //待算法处理的数据队列
    private List<byte[]> queue = Collections.synchronizedList(new LinkedList<byte[]>());
    //算法处理结果
    private int[] temp;
    //是否接受适合度测试传值
    private boolean isFitTest = false;
    //是否采用双手模式
    private boolean isBothHands = false;
    //是否开启声音播报
    private boolean isSpeakAlgorithmResult = true;
    /**
     * Device address passed to LogToFile with every native result, so each device's results go to
     * its own log.
     */
    private String mac;

    private MediaPlayer mediaPlayer;
    private int oldSpeekNum;

    private PlayAudio playAudio;

    /**
     * Start time of the packet being processed; handleTime keeps how long the last packet took,
     * and the idle wait uses it.
     */
    private long handleStart = 0;
    private long handleTime = 0;

    /**
     * Only the handler and the fit-test flag are kept. Nothing runs until the execute flag is true
     * and start() is called.
     */
    public AlgorithmUtil(Handler handler, Context context, boolean isFitTest) {
        this.handler = handler;
        this.isFitTest = isFitTest;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setPlayAudio(PlayAudio playAudio) {
        this.playAudio = playAudio;
    }

    /**
     * 是否采用双手模式
     */
    public void setBothHands(boolean bothHands) {
        isBothHands = bothHands;
    }


    //设置 算法计算所需的动作标识
    public void setActSign(int actSign, MediaPlayer mediaPlayer) {
        // Resetting numberTemp to -1 makes the first count after a new action differ from it. Even
        // a native count of 0 then posts a message, and the error offset starts again from 0.
        this.numberTemp = -1;
        this.errorActCache = 0;
        this.actSign = actSign;
        this.mediaPlayer = mediaPlayer;
    }

    //设置 算法计算所需的动作标识
    public void setActSign(int actSign) {
        // Same reset as the overload above, but any MediaPlayer set before is kept.
        this.numberTemp = -1;
        this.errorActCache = 0;
        this.actSign = actSign;
    }

    //向算法主动传递信息的载体
    public List<byte[]> getQueue() {
        // Returns the live synchronized list, not a copy. Producers append to it and run() removes
        // index 0, so packets are handled in arrival order.
        return queue;
    }

    public void setExecuteAlgorithm(boolean b) {
        this.isExecuteAlgorithm = b;
    }

    //将算法结果返回给训练引擎
    public int getAlgorithmResult() {
        LogUtils.showCoutomMessage("bangshu", "个数修正,,,numberTemp = " + numberTemp + "errorActCache = " + errorActCache);
        // Count minus error offset. For example, numberTemp 12 and errorActCache 0 give 12. Right
        // after setActSign, before any count arrives, it gives -1.
        return (numberTemp - errorActCache);
    }

    //算法线程即将开始执行
    @Override
    public void run() {
        LogUtils.showCoutomMessage("bangshu", "算法在运行=" + isExecuteAlgorithm);
        // Runs only while this instance's flag is true, so it must be set before start().
        // Setting it false stops only this instance's thread.
        while (isExecuteAlgorithm) {
            try {
                if (queue.size() > 0) {
                    handleStart = System.currentTimeMillis();
                    byte[] removeData = queue.remove(0);
                    // The sign is read once into a local, so the check and the native call use the
                    // same value even if setActSign() runs at the same time.
                    int actSign = this.actSign;
                    // With the default sign 0, packets are still removed from the queue but
                    // dropped unprocessed.
                    if (actSign > 0) {
                        temp = JniTest.dataPro1011(removeData, actSign);
                        LogUtils.showCoutomMessage("temp", "算法返回=" + Arrays.toString(temp), "i");
                        LogToFile.saveLogToFile("c++:" + System.currentTimeMillis() + ":" + Arrays.toString(temp), mac);
                        //每次算法刷新只带一个计数结果
                        speech();
                    }
                    handleTime = System.currentTimeMillis() - handleStart;
                } else {
                    // The idle wait aims at a 50 ms cycle. If the last packet took 20 ms the
                    // thread sleeps 30 ms; if it took 50 ms or more it sleeps 40 ms. Before any
                    // packet, handleTime is 0, so it sleeps 50 ms.
                    Thread.sleep(handleTime < 50 ? (50 - handleTime) : 40);
                }
            } catch (Exception e) {
                // Any exception, including InterruptedException from the sleep, is only printed.
                // The loop goes on while the flag stays true, so interrupt() alone does not stop
                // the thread.
                e.printStackTrace();
            }
        }
        // Runs once after the loop exits, so the next run of the native algorithm starts from
        // clean state.
        JniTest.dataAlgorithmReset1011();
    }

    //计数变化时通知handler
    private void speech() {
        // Only a change in temp[0] posts a message. The bundle holds an empty list, and the count
        // itself is read through getAlgorithmResult(). The message is sent from this worker thread
        // and handled on the Handler's own looper thread.
        if (numberTemp != temp[0]) {
            text = "";
            ArrayList actStandardTrainRecordList = new ArrayList<>();
            numberTemp = temp[0];
            LogUtils.showCoutomMessage("bangshu", "发送ALGORITHM_RESULT给handler");
            Message msg = Message.obtain();
            msg.what = ALGORITHM_RESULT;
            msg.getData().putSerializable("actStandardTrainRecordList", (Serializable) actStandardTrainRecordList);
            handler.sendMessage(msg);
        }
    }


    /**
     * Action identifiers for setActSign(). Any positive value turns on native processing.
     */
    public final static int DEFAULT = 0;
    public final static int LABEL_WANJU = 1;//弯举
    public final static int LABEL_CHUISHIWANJU = 2;//锤式弯举
    public final static int LABEL_SHENDUN = 3;//深蹲
    public final static int LABEL_PINGJU = 4;//平举
    public final static int LABEL_TUIJU = 5;//推举
    public final static int LABEL_CEGONGBU = 6;//侧弓步
    public final static int LABEL_QIANGONGBU = 7;//前弓步
    public final static int LABEL_CEQU = 8;//侧屈
    public final static int LABEL_HUACHUAN = 9;//划船
    public final static int LABEL_JUANFU = 10;//卷腹
    public final static int LABEL_TIZHONG = 11;//提重
    public final static int LABEL_ZHUANTI = 12;//转体
    public final static int LABEL_QUSHEN = 13;//屈伸
    public final static int LABEL_FUSHENQUSHEN = 14;//俯身屈伸
    public final static int LABEL_FEINIAO = 15;//飞鸟

    public final static int LABEL_YINGLA = 33;//引拉


    //消息类型
    public final static int ALGORITHM_RESULT = -60033006;
    public final static int BYTE_SUM = -60033007;


}
