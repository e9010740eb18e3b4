/*
 * Condenses chart samples into a DetailMap. Speed and time are averaged over 50 consecutive groups
 * and joined as comma-separated "speed|time" pairs, and the times of samples whose interrupt flag
 * is 1 are joined with commas. toDetailMap slices the list, averageAssign forms the first 49
 * groups, and the two average helpers reduce each group. A null or empty list yields a DetailMap
 * with nothing set.
 */
package com.cj.common.ropeble;

import com.cj.common.bean.common.ChartBean;
import com.cj.common.bean.rope.DetailMap;

import java.util.ArrayList;
import java.util.List;

public class OptimizeToDetailMapModel implements ToDetailMapModel {

    @Override
    public <T extends ChartBean> DetailMap toDetailMap(List<T> list) {
        DetailMap map = new DetailMap();
        if (list != null && !list.isEmpty()) {
            StringBuilder numbuilder = new StringBuilder();
            StringBuilder interruptbuilder = new StringBuilder();
            // This is the group size. For 120 samples it is 2, so the first 98 samples form 49
            // pairs and the last 22 form the 50th group. Below 50 samples it is 0, so the whole
            // list becomes one group.
            int count = list.size() / 50;
            for (T b : list) {
                if (b.getInterruptFlag() == 1) {
                    interruptbuilder.append(b.getTime()).append(",");
                }
            }

            // 前49组各取平均值，剩余部分合为最后一组取平均值，共50组
            int subindex = count * 49;
            List<T> justlist = list.subList(0, subindex);// 整数部分
            List<T> numlist;// 余数部分
            numlist = list.subList(subindex, list.size());

            // justlist holds exactly 49*count items, so slicing it by count gives 49 groups, or
            // none when count is 0.
            List<List<T>> tongjilistGroup = averageAssign(justlist, count);
            for (List<T> tongjiitem : tongjilistGroup) {
                int speed = averageSpeedValue(tongjiitem);
                float time = averageTimeValue(tongjiitem);
                numbuilder.append(speed).append("|").append(time).append(",");
            }
            // numlist always holds at least one item, so this average never divides by zero. It is
            // appended without a trailing comma.
            int speed = averageSpeedValue(numlist);
            float time = averageTimeValue(numlist);
            numbuilder.append(speed).append("|").append(time);

            map.setNumber(numbuilder.toString());
            // Drops the trailing comma, so times 3 and 9 give "3,9". With no interrupts the result
            // is an empty string.
            map.setInterrupt(interruptbuilder.length() > 1 ? interruptbuilder.toString().substring(0, interruptbuilder.toString().length() - 1) : "");//3,9，去除末尾
        }
        return map;
    }

    /**
     * 求同一组时间的平均值
     */
    private <T extends ChartBean> float averageTimeValue(List<T> tongjiitem) {
        float sum = 0;
        for (int i = 0; i < tongjiitem.size(); i++) {
            T a = tongjiitem.get(i);
            sum += a.getTime();
        }
        return sum / tongjiitem.size();
    }

    /**
     * 求同一组速度的平均值
     */
    private <T extends ChartBean> int averageSpeedValue(List<T> tongjiitem) {
        int sum = 0;
        for (int i = 0; i < tongjiitem.size(); i++) {
            T a = tongjiitem.get(i);
            sum += a.getSpeed();
        }
        // sum / size is integer division, so the mean is already truncated before Math.floor;
        // speeds 3 and 4 give 3.
        return (int) Math.floor(sum / tongjiitem.size());
    }

    /**
     * 将一组数据按每组averageSize个元素分组
     *
     * @param originlist 原始数据
     * @param averageSize 每组的元素个数
     * @return 返回List<List<E>>
     */
    private <E> List<List<E>> averageAssign(List<E> originlist, int averageSize) {
        List<List<E>> returnlist = new ArrayList<>();
        if (originlist != null && originlist.size() > 0 && averageSize > 0) {
            if (originlist.size() <= averageSize) {
                returnlist.add(originlist);
            } else {
                int singlecount;
                if (originlist.size() % averageSize == 0) {
                    singlecount = originlist.size() / averageSize;
                } else {
                    singlecount = (originlist.size() / averageSize + 1);
                }
                // Each group is a subList view of originlist. Every group has averageSize items
                // except the last, which takes the rest.
                for (int i = 0; i < singlecount; i++) {
                    List<E> itemlist;
                    if (i < singlecount - 1) {
                        itemlist = originlist.subList(i*averageSize,(i + 1)*averageSize);
                    } else {
                        itemlist = originlist.subList(i*averageSize, originlist.size());
                    }
                    returnlist.add(itemlist);
                }
            }
        }
        return returnlist;
    }
}
