/*
 * Static helpers that prepare rope data for upload. They drop leading idle records and rebase
 * their times, cache an upload record for a later retry, and join two comma-separated chart
 * strings without stray commas.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.RetryFileUtil;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.bean.rope.BleJumpBean;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RopeDataOptimization {

    /**
     * A single background thread, so cache writes run off the caller's thread and in the order
     * they were submitted.
     */
    private static final ExecutorService CACHE_EXECUTOR = Executors.newSingleThreadExecutor();


    /**
     * 去除开始的时候 连续0的情况
     */
    public static void removeRopeDataFontZeroData(List<BleJumpBean> list) {
        // Removes records up to the first one with nonzero speed, then subtracts that record's
        // time from every remaining record. For example, times 0,1,2 with speeds 0,0,5 leave one
        // record at time 0. If every speed is 0 the list ends empty, so the default of 1 is never
        // applied.
        if (list != null && !list.isEmpty()) {
            LogUtils.showCoutomMessage("上传跳绳记录", "有屏款...同步数据上传=上传，处理第一步=" + list);
            float baseTime = 1;
            Iterator<BleJumpBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                BleJumpBean bleJumpBean = iterator.next();
                if (bleJumpBean.getSpeed() != 0) {
                    baseTime = bleJumpBean.getTime();
                    break;
                }
                iterator.remove();
            }

            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTime(list.get(i).getTime() - baseTime);
            }
        }
    }


    /**
     * 保存本地,然后退出重新打开页面 重新上传
     */
    public static void saveToRopeCache(SharedViewModel sharedViewModel, UploadRecodeBean uploadBean) {
        try {
            // Adds the record to the shared retry map under its start time with type 1, then
            // writes the whole type-1 map to local storage on the background thread. Exceptions
            // thrown inside that task do not reach this catch.
            sharedViewModel.addRetryList(uploadBean.getStartTime(), uploadBean, 1);
            CACHE_EXECUTOR.submit(() -> {
                RetryFileUtil retryFileUtil = new RetryFileUtil();
                retryFileUtil.saveToLocal(sharedViewModel.getRetryMap(1), 1);
            });
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.iTag("跳绳缓存", "跳绳缓存异常=" + e.getMessage());
        }
    }


    //画图字符串拼接
    public static String chartStringSplit(String  chartData, String  cacheData){
        String chartString = "";
        chartData = deleteStringStartLastComma(chartData);
        cacheData = deleteStringStartLastComma(cacheData);
        // After trimming, empty or null parts are dropped; for example ",1,2," and "3," give
        // "1,2,3".
        if(!TextUtils.isEmpty(chartData)&&!TextUtils.isEmpty(cacheData)){
            chartString = chartData+","+cacheData;
        }else if(TextUtils.isEmpty(chartData)&&TextUtils.isEmpty(cacheData)){
            chartString = "";
        }else if(!TextUtils.isEmpty(chartData)&&TextUtils.isEmpty(cacheData)){
            chartString = chartData;
        }else if(TextUtils.isEmpty(chartData)&&!TextUtils.isEmpty(cacheData)){
            chartString = cacheData;
        }
        com.blankj.utilcode.util.LogUtils.iTag("画图字符串拼接","最终的值="+chartString);
        return chartString;
    }


    //去掉string开头结尾的逗号
    private static String  deleteStringStartLastComma(String  date){
        int startIndex = 0;
        // Trims whitespace, cuts trailing commas, then skips leading commas, so " ,,5,6,, "
        // becomes "5,6" and inner commas are kept.
        if(!TextUtils.isEmpty(date)){
            String finallyDate = date.trim();
            //先查找结尾有多少逗号
            int borderNum = 0;
            for(int j=finallyDate.length()-1;j<finallyDate.length()&&j>=0;j--){
                if(finallyDate.charAt(j)==','){
                    borderNum++;
                }else{
                    break;
                }
            }
            finallyDate = finallyDate.substring(0,finallyDate.length()-borderNum); //去掉结尾右侧逗号
            for(int i=0;i<finallyDate.length();i++){
                if(finallyDate.charAt(i)==','){
                    startIndex++;

                }else{
                    break;
                }
            }
            finallyDate = finallyDate.substring(startIndex);
            return  finallyDate;
        }
        return "";
    }

}
