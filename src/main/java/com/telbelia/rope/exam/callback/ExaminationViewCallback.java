package com.telbelia.rope.exam.callback;

/**
 * Screen hooks driven by the exam flow. Heart rate arrives as int, while calorie is double, so
 * fractional values reach the view.
 */
public interface ExaminationViewCallback {

    /**
     * 跳绳的信号收到了，可以开始训练了
     */
    void training();

    /**
     * 连接绳子
     */
    void gotoConnect();

    /**
     * 首次数据来了 ，将字体颜色改成黑色
     */
    void firstDataCome();

    /**
     * 停止跳绳，跳转至Statics Fragment 界面
     */
    void gotoStaticsFragment();

    /**
     * 显示当前状态 暂停
     */
    void pauseState();

    /**
     * 前往绑定手环
     */
    void gotoBindRope();

    /**
     * 收到停止跳绳的消息
     */
    void receiveStopJumpMessage();

    /**
     * 跳转到播放器Fragment界面
     */
    void gotoPlay();

    /**
     * 显示手环心率值
     */
    void showHeartBeatValue(int heartBeatValue);

    /**
     * 显示卡路里
     */
    void showCalorie(double calorie);

    /**
     * 显示首次绑定手环提醒界面
     */
    void showFirstBindHeartRope();


    /**
     * 显示不能训练对话框
     */
    void showCantTrainDialog();

}
