/*
 * Declares upload operations for rope data: uploading, direct upload of chart data, summing into
 * upload records, changing the counting source, clearing and showing offline records.
 */
package com.cj.common.ropeble.statistic;

import com.cj.base.bean.UploadRecodeBean;

import java.util.List;

public interface IRopeDataUpload {
    //上传
    void upload();
    //直接调用接口上传
    void netUpload(String chartData);
    //数据汇总
    List<UploadRecodeBean> sumData();
    //记录计数类
    void changeRopeCountModel(IRopeCountInter countInter,String date);
    //清空数据
    void clearData();

    void showOfflineDialog(List<UploadRecodeBean> uploadBeans);
}
