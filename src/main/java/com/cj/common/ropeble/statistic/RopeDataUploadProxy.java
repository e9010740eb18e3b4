/*
 * Screens a training record before upload: it returns null when the equipment type is empty, the
 * calorie value is not positive, either timestamp is not positive, the end is not after the start,
 * or there are fewer than 3 jumps. A valid record has its calorie value rounded and is returned as
 * the same object. A null input is logged and returned as null.
 */
package com.cj.common.ropeble.statistic;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.common.utils.UnitUtil;

public class RopeDataUploadProxy {
    public static final String TAG = "上传跳绳记录";
    public UploadRecodeBean screenData(UploadRecodeBean uploadRecodeBean){
        if(uploadRecodeBean!=null){
            if(TextUtils.isEmpty(uploadRecodeBean.getEquipmentType())){
                return null;
            }

            if(uploadRecodeBean.getCalorie()<=0){
                return null;
            }

            if(uploadRecodeBean.getStartTime()<=0){
                return null;
            }

            if(uploadRecodeBean.getEndTime()<=0){
                return null;
            }

            if(uploadRecodeBean.getEndTime()<=uploadRecodeBean.getStartTime()){
                return null;
            }

            // A record that ended 300000 ms (5 minutes) or more ago is moved to end now with the
            // same duration; for example, with a 120 s training time the start becomes now minus
            // 120000 ms.
            if(uploadRecodeBean.getEndTime()<=System.currentTimeMillis()-300000){
                uploadRecodeBean.setEndTime(System.currentTimeMillis());
                uploadRecodeBean.setStartTime(uploadRecodeBean.getEndTime()-(uploadRecodeBean.getTrainingTime()*1000L));
            }



            if(uploadRecodeBean.getNumber()<3){
                return null;
            }

            if(TextUtils.isEmpty(uploadRecodeBean.getEquipmentType())){
                return null;
            }

            uploadRecodeBean.setCalorie(UnitUtil.numberRoundFloat((float) uploadRecodeBean.getCalorie()));
        }
        LogUtils.iTag(TAG,uploadRecodeBean);
        return uploadRecodeBean;
    }
}
