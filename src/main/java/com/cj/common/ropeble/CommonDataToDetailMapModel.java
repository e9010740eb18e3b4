/*
 * Turns a list of chart points into a DetailMap made of two comma-separated strings. The number
 * string keeps only the points needed to draw the curve: the first point with positive speed,
 * local peaks and valleys, the last point, and the points on either side of each break. Break
 * entries use a slash, as "speed/time", where other entries use a pipe. The interrupt string lists
 * the time of every point whose interrupt flag is 1.
 */
package com.cj.common.ropeble;

import com.cj.base.log.LogUtils;
import com.cj.common.bean.common.ChartBean;
import com.cj.common.bean.rope.DetailMap;

import java.util.List;

public class CommonDataToDetailMapModel implements ToDetailMapModel {


    @Override
    public <CHARTBEAN extends ChartBean> DetailMap toDetailMap(List<CHARTBEAN> bleJumpBeanList) {
        DetailMap detailMap = new DetailMap();

        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        // 格式: 速度|时间,速度|时间,... 断点处为 速度/时间
        boolean spacingWay = false;
        // Tracks whether the loop is inside a run of break points, so that only the first point of
        // the run is written as "speed/time".
        boolean isBreak = false;

        // Worked case with no breaks or interrupts, speeds 0,3,5,4,6 at times 1 to 5. Index 0 is
        // dropped. Index 1 is the first positive point, giving "3|2". Index 2 is a peak, giving
        // "5|3", and index 3 is a valley, giving "4|4". Index 4 is the tail point, giving "6|5".
        // The result is "3|2,5|3,4|4,6|5".
        for (int i = 0; i < bleJumpBeanList.size(); i++) {
            boolean firstPoint = false;
            if(!spacingWay && bleJumpBeanList.get(i).getSpeed() > 0){
                spacingWay = true;
                firstPoint = true;
                stringBuilder.append(bleJumpBeanList.get(i).getSpeed() + "|" + bleJumpBeanList.get(i).getTime()).append(",");
            }
            if(bleJumpBeanList.get(i).getInterruptFlag() == 1){
                stringBuilder2.append(bleJumpBeanList.get(i).getTime()).append(",");
            }
            if(bleJumpBeanList.get(i).getIsBreak()==1){
                if(!isBreak){
                    //这是断点状态 , 拼接当前的速度和时间
                    stringBuilder.append(bleJumpBeanList.get(i).getSpeed() + "/" + bleJumpBeanList.get(i).getTime()).append(",");
                    isBreak = true;
                }
                // When the next point leaves the break, it is written now. getSb later skips it
                // because its previous point is a break, so it is never added twice.
                if (i+1 < bleJumpBeanList.size() && bleJumpBeanList.get(i+1).getIsBreak()==0) {
                    stringBuilder.append(bleJumpBeanList.get(i+1).getSpeed() + "|" + bleJumpBeanList.get(i+1).getTime()).append(",");
                    isBreak = false;
                }
            }else {
                //这里计算了一下中间点的坐标的数据
                if(!firstPoint && bleJumpBeanList.get(i).getInterruptFlag() != 1) {
                    //只拼接不与断点相邻的波峰和波谷
                    stringBuilder = getSb(i, bleJumpBeanList, stringBuilder);
                    //最后一个点并且前一个点不是断点的状态,则拼接 , 这是尾巴上的点
                    if(i == bleJumpBeanList.size() - 1 && i - 1 >= 0 && bleJumpBeanList.get(i-1).getIsBreak() == 0){
                        stringBuilder.append(bleJumpBeanList.get(i).getSpeed() + "|" + bleJumpBeanList.get(i).getTime()).append(",");
                    }
                }
            }
        }

        String detailMapStr = "";
        // Drops the trailing comma. An empty list gives empty strings, not null.
        if (stringBuilder.length() > 1) {
            detailMapStr = stringBuilder.substring(0,stringBuilder.toString().length()-1);
        }

        String interrupt = "";
        if(stringBuilder2.length()> 1){
            interrupt = stringBuilder2.toString().substring(0,stringBuilder2.toString().length()-1);
        }

        LogUtils.logLongMsg("数据","detailMap="+ detailMapStr);
        LogUtils.logLongMsg("数据","interrupt="+ interrupt);

        detailMap.setInterrupt(interrupt);
        detailMap.setNumber(detailMapStr);

        return detailMap;

    }

    private <CHARTBEAN extends ChartBean > StringBuilder getSb(int i, List<CHARTBEAN> bleJumpBeanList, StringBuilder stringBuilder) {
        // The first and last indexes have only one neighbour, so they are never tested as peaks or
        // valleys.
        if(i > 0 && i < bleJumpBeanList.size() - 1){
            boolean isBreak2 =
                    bleJumpBeanList.get(i - 1).getIsBreak() == 1
                            ||
                            bleJumpBeanList.get(i).getIsBreak() == 1;

            //选择跳高峰的点
            if(!isBreak2
                    && bleJumpBeanList.get(i).getSpeed() >= bleJumpBeanList.get(i - 1).getSpeed()
                    && bleJumpBeanList.get(i).getSpeed() >= bleJumpBeanList.get(i + 1).getSpeed()
            ) {
                // Equal neighbours satisfy both tests, so a flat stretch is written through the
                // peak branch, once for each point.
                stringBuilder.append(bleJumpBeanList.get(i).getSpeed() + "|" + bleJumpBeanList.get(i).getTime()).append(",");
            }else if(!isBreak2
                    && bleJumpBeanList.get(i).getSpeed() <= bleJumpBeanList.get(i - 1).getSpeed()
                    && bleJumpBeanList.get(i).getSpeed() <= bleJumpBeanList.get(i + 1).getSpeed()
            ) {
                stringBuilder.append(bleJumpBeanList.get(i).getSpeed() + "|" + bleJumpBeanList.get(i).getTime()).append(",");
            }
        }
        return stringBuilder;
    }

}
