/*
 * Works like AlgorithmUtil, a second engine built on the JniTwoTest native library, so two devices
 * can be counted at the same time on separate threads. Packets from getQueue() are handled in
 * order with the sign set by setActSign(). Each change in the first result value posts this
 * class's ALGORITHM_RESULT code to the Handler. Clearing the execute flag ends the loop and resets
 * the JniTwoTest state.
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

import jnitest.JniTwoTest;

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

public class AlgorithmUtil02 extends Thread {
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

    private MediaPlayer mediaPlayer;
    private int oldSpeekNum;

    private PlayAudio playAudio;
    /**
     * Device address added to each native-result log line, keeping this engine's results apart per
     * device.
     */
    private String mac;

    /**
     * The timing of the last processed packet sets how long the loop sleeps when the queue is
     * empty.
     */
    private long handleStart = 0;
    private long handleTime = 0;

    /**
     * Only the handler and fit-test flag are stored. The thread stays idle until the flag is set
     * and start() is called.
     */
    public AlgorithmUtil02(Handler handler, Context context, boolean isFitTest) {
        this.handler = handler;
        this.isFitTest = isFitTest;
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
        // numberTemp goes back to -1, so the first count for the new action, even 0, counts as a
        // change and posts a message.
        this.numberTemp = -1;
        this.errorActCache = 0;
        this.actSign = actSign;
        this.mediaPlayer = mediaPlayer;
    }

    //设置 算法计算所需的动作标识
    public void setActSign(int actSign) {
        // Same reset, but the MediaPlayer stored before is left as it is.
        this.numberTemp = -1;
        this.errorActCache = 0;
        this.actSign = actSign;
    }

    //向算法主动传递信息的载体
    public List<byte[]> getQueue() {
        // The list itself is shared with producers. Appends at the end and removals at index 0
        // keep packets first-in, first-out.
        return queue;
    }

    public void setExecuteAlgorithm(boolean b) {
        this.isExecuteAlgorithm = b;
    }

    //将算法结果返回给训练引擎
    public int getAlgorithmResult() {
        // For example, numberTemp 7 with errorActCache 0 gives 7. Right after setActSign it gives
        // -1 until a count comes in.
        return (numberTemp - errorActCache);
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    //算法线程即将开始执行
    @Override
    public void run() {
        LogUtils.showCoutomMessage("bangshu", "算法在运行02=" + isExecuteAlgorithm);
        // Uses this instance's own flag, separate from AlgorithmUtil's, so each thread is started
        // and stopped on its own. Clearing it stops only this instance's thread.
        while (isExecuteAlgorithm) {
            try {
                if (queue.size() > 0) {
                    handleStart = System.currentTimeMillis();
                    byte[] removeData = queue.remove(0);
                    // One read of the sign keeps the check and the native call in step if
                    // setActSign() runs from another thread.
                    int actSign = this.actSign;
                    // When the sign is 0, the packet is removed but never processed.
                    if (actSign > 0) {
                        temp = JniTwoTest.dataPro1011(removeData, actSign);
                        LogUtils.showCoutomMessage("temp", "算法返回02=" + Arrays.toString(temp), "i");
                        LogToFile.saveLogToFile("c++:" + System.currentTimeMillis() + ":" + Arrays.toString(temp) ,mac);
                        //每次算法刷新只带一个计数结果
                        speech();
                    }
                    handleTime = System.currentTimeMillis() - handleStart;
                } else {
                    // A packet that took 15 ms gives a 35 ms sleep. One that took 50 ms or more
                    // gives a 40 ms sleep, so the queue is polled about every 50 ms.
                    Thread.sleep(handleTime < 50 ? (50 - handleTime) : 40);
                }
            } catch (Exception e) {
                // Exceptions, including interruption of the sleep, are printed and the loop
                // carries on. Only clearing the flag ends it.
                e.printStackTrace();
            }
        }
        // Resets the JniTwoTest state once when the loop ends, so a restarted engine does not
        // carry counts over.
        JniTwoTest.dataAlgorithmReset1011();
    }

    //计数变化时通知handler
    private void speech() {
        // Posts only when temp[0] changes. The message carries an empty list, and
        // getAlgorithmResult() supplies the number.
        if (numberTemp != temp[0]) {
            text = "";
            ArrayList actStandardTrainRecordList = new ArrayList<>();
            numberTemp = temp[0];
            LogUtils.showCoutomMessage("bangshu", "发送ALGORITHM_RESULT给handler");
            Message msg = Message.obtain();
            // This class's code (-60033007) differs from AlgorithmUtil's (-60033006), so the two
            // engines send different message codes.
            msg.what = ALGORITHM_RESULT;
            msg.getData().putSerializable("actStandardTrainRecordList", (Serializable) actStandardTrainRecordList);
            handler.sendMessage(msg);
        }
    }


    /**
     * Action identifiers for setActSign(). Any value above 0 turns on processing.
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
    public final static int ALGORITHM_RESULT = -60033007;
    public final static int BYTE_SUM = -60033007;


}
