/*
 * Turns the server's step or walk statistics into one evenly spaced chart series that runs from
 * the user's account creation time to now, by day, week or month. Each public method works the
 * same way. It first fills a list with zero-valued StaticsBean slots, one per period. It then
 * copies the server beans into the matching slots and writes the result to a cache file through
 * saveToLocal before returning it. Periods the server does not report therefore still appear as
 * zero entries, and the cached copy can be read back when there is no network.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.utils.TimeUtil;
import com.cj.common.utils.TimeUtil2;
import com.example.lib_ble.utils.RopeMathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class StatisticsCommonModel {

    /**
     * Builds one slot per calendar day, creation day included, so apartDays is given one extra
     * slot. For example, if apartDays returns 3, the list holds 4 days and index 0 is the creation
     * day. A server bean goes into the slot at its day distance from the creation time, and it
     * replaces the zero bean there completely. If two beans fall on the same day, the one later in
     * the list wins.
     */
    public List<StaticsBean> getDayStaticsBean(BaseDataListBean<StaticsBean> datas, String fileName) {

        // 获取创建时间
        long createTime = UserInfoManage.getInstance().getUserClient().getCreateTime();
        int dayPart = TimeUtil.apartDays(createTime, System.currentTimeMillis());
        List<StaticsBean> clientList = new ArrayList<>(dayPart + 1);
        List<StaticsBean> list = datas.getData();
        // 根据创建时间提供假数据
        for (int i = 0; i < dayPart + 1; i++) {
            clientList.add(new StaticsBean(TimeUtil.everyUpDays(createTime, i), 0, (double) 0, 0, 0.0f));
        }
        LogUtils.showCoutomMessage("数据", "list.size=" + clientList.size());
        // 把后台返回的数据替换假数据
        for (int i = 0; i < list.size(); i++) {
            // The day index is computed from the record's own date. Records dated before the
            // creation time or after today give an index outside the list, and the guard below
            // drops them.
            int part = TimeUtil.apartDays(createTime, list.get(i).getRecordDate());
            LogUtils.showCoutomMessage("数据",
                    "data数据=" + list.get(i) + "索引=" + part + ",createTime=" + createTime);
            // 索引越界判断
            if (part >= 0 && part < clientList.size()) {
                clientList.set(part, list.get(i));
            }
        }
        LogUtils.showCoutomMessage("数据", "日..." + "list=" + clientList);
        // 保存到本地用于断网读取
        saveToLocal(clientList, fileName);
        return clientList;
    }

    private long mLastLoadTime;

    public void setLastLoadTime(long lastLoadTime) {
        this.mLastLoadTime = lastLoadTime;
    }

    /**
     * Weekly slots start at the start of the creation time's week, and the list gets exactly
     * apartPart entries, with no extra slot as in the day and month variants. Server beans are
     * matched by exact timestamp, not by index. A bean whose recordDate is not exactly one of the
     * generated week timestamps is never placed. If several beans share a timestamp, the first one
     * in the list wins, because of the break.
     */
    public List<StaticsBean> getWeekStaticsBean(BaseDataListBean<StaticsBean> datas, String fileName) {
        long createTime = UserInfoManage.getInstance().getUserClient().getCreateTime();
        int apartPart = TimeUtil.apartWeeksCalender(createTime, System.currentTimeMillis());
        LogUtils.showCoutomMessage("统计数据", "一共几周=" + apartPart + "\t 创建时间=" + createTime);
        List<StaticsBean> clientList = new ArrayList<>(apartPart);
        List<StaticsBean> list = datas.getData();
        LogUtils.showCoutomMessage("统计数据", "data.size=" + list.size());
        long timeRope = TimeUtil.getDateWeekMinOfTimeRope(createTime);
        for (int i = 0; i < apartPart; i++) {
            LogUtils.showCoutomMessage("统计数据",
                    "周的时间戳=" + TimeUtil.everyUpWeeks(timeRope, i));
            LogUtils.showCoutomMessage("统计数据",
                    "周的日期=" + RopeMathUtil.logTime(TimeUtil.everyUpWeeks(timeRope, i)));
            clientList.add(new StaticsBean(TimeUtil.everyUpWeeks(timeRope, i), 0, (double) 0, 0, 0.0f));
        }
        LogUtils.showCoutomMessage("统计数据", "list.size=" + clientList.size());
        for (int i = 0; i < clientList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // This compares long values for exact equality, so the server's week timestamps
                // must match what TimeUtil.everyUpWeeks produces, to the millisecond.
                if (clientList.get(i).getRecordDate() == list.get(j).getRecordDate()) {
                    clientList.set(i, list.get(j));
                    break;
                }
            }
        }
        LogUtils.showCoutomMessage("统计数据", "周..." + "list=" + clientList + "list个数=" + clientList.size());
        saveToLocal(clientList, fileName);
        return clientList;
    }

    /**
     * Makes apartMonth plus one slots, so the current month is included, each stamped by
     * TimeUtil2.everyMonthApart from the creation time. A server bean is placed by its month
     * distance from the creation time. Its recordDate is then overwritten with the slot's
     * timestamp, so every chart point keeps the generated month timestamp whatever date the server
     * sent.
     */
    public List<StaticsBean> getMonthStaticsBean(BaseDataListBean<StaticsBean> datas, String fileName) {

        // 获取创建时间
        long createTime = UserInfoManage.getInstance().getUserClient().getCreateTime();
        // 获取有几个月
        int monthPart = TimeUtil.apartMonth(createTime, System.currentTimeMillis()) + 1;
        // 创建集合
        List<StaticsBean> clientList = new ArrayList<>(monthPart);
        List<StaticsBean> list = datas.getData();
        // 按月份生成占位数据
        for (int i = 0; i < monthPart; i++) {
            LogUtils.showCoutomMessage("统计数据", "月的时间戳=" + TimeUtil2.everyMonthApart(createTime, i));
            clientList.add(new StaticsBean(TimeUtil2.everyMonthApart(createTime, i), 0, (double) 0, 0, 0.0f));
        }
        LogUtils.showCoutomMessage("统计数据", "list.size=" + clientList.size());
        // 把后台返回的数据放到指定月份
        for (int i = 0; i < list.size(); i++) {
            int part = TimeUtil.apartMonth(createTime, list.get(i).getRecordDate());
            LogUtils.showCoutomMessage("统计数据", "data数据=" + list.get(i));
            // 索引越界判断
            if (part >= 0 && part < clientList.size()) {
                // The slot's timestamp is read before set() replaces the slot, because the server
                // bean put into it is then stamped with this value. Note that this changes the
                // bean that the server response's list also refers to.
                long timeRope = clientList.get(part).getRecordDate();// 暂时存起来
                clientList.set(part, list.get(i));
                clientList.get(part).setRecordDate(timeRope);
            }
        }
        LogUtils.showCoutomMessage("统计数据", "list=" + clientList);
        // 保存到本地用于断网读取
        saveToLocal(clientList, fileName);
        return clientList;
    }

    /**
     * 保存到本地
     */
    private void saveToLocal(List<StaticsBean> clientList, String fileName) {
        String base = MyApplication.getContext().getExternalCacheDir() + File.separator + "statics";
        File dir = new File(base);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);

        LogUtils.showCoutomMessage("file", "文件目录=" + file.getAbsolutePath());

        ObjectOutputStream outputStream = null;
        try {
            outputStream = new ObjectOutputStream(new FileOutputStream(file));
            outputStream.writeObject(clientList);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream when writeObject or flush threw after the stream
            // was opened. After a normal close this second close has no further effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
