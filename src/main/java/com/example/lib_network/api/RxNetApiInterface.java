package com.example.lib_network.api;

import com.cj.base.bean.statisticsANDmessage.PushMessage;
import com.cj.base.bean.update.AddTrainRecord;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.update.TrainPoundsLevel;
import com.example.lib_network.model.BestDataBean;
import com.example.lib_network.model.CompareContrastBean;
import com.example.lib_network.model.DumbellDataBean;
import com.example.lib_network.model.ShareBean;
import com.example.lib_network.model.WidthBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * @description  Rxjava网络请求Api接口
 */
public interface RxNetApiInterface {
    /**
     *  流水总今日
     * @param token
     * @return
     */
    @GET("statistics/getWeightDay.do")
    Observable<WidthBean> getDayWidth(@Query("token") String token);

    /**
     * 今日
     */
    @PUT("statistics/getDayColumn.do")
    Observable<DumbellDataBean> getDayStatcistData(@Body RequestBody body);


    /**
     * 本周
     */
    @PUT("statistics/getWeekColumn.do")
    Observable<DumbellDataBean> getWeekColumnData(@Body RequestBody body);

    /**
     * 本月
     */
    @PUT("statistics/getMonthColumn.do")
    Observable<DumbellDataBean> getMouthColumnData(@Body RequestBody body);

    /**
     * 本周流水
     * @param token
     * @return
     */
    @GET("statistics/getWeightWeek.do")
    Observable<WidthBean> getWeekWidth(@Query("token") String token);


    /**
     * 本月流水
     * @param token
     * @return
     */
    @GET("statistics/getWeightMonth.do")
    Observable<WidthBean> getMonthWidth(@Query("token") String token);

    /**
     * 个人最佳记录
     * @param token
     * @return
     */
    @GET("statistics/getBestData.do")
    Observable<BestDataBean> getBestData(@Query("token") String token);

    //更新上传训练记录
    @POST("https://api.server.example/dumbbell/train/addTrainingRecord.do")
    Observable<AddTrainRecord> uploadDayTrainRecords(@Body RequestBody body);

    //获取分享图片和分享链接
    @GET("dumbbell/statistics/uploadShare.do")
    Observable<ShareBean> uploadShare(@Query("token") String token, @Query("shareDate") String date, @Query("shareType") String type, @Query("sharePhoto") String photo);

    /**
     * 更新获得当天训练计划接口
     * @param body
     * @return
     */
    @POST("train/planTrainingRevisionList.do")
    Observable<ListPlanTrainingNew> getTrainPlan(@Body RequestBody body);

    /**
     * 获取更新的每组磅数
     * @param body
     * @return
     */
    @POST("train/calcBLReviosion.do")
    Observable<List<TrainPoundsLevel> > getCalcBL(@Body RequestBody body);

    /**
     *  对比当前
     */
    @GET("statistics/getContrastDay.do")
    Observable<CompareContrastBean> getContrastDay(@Query("token") String token);

    /**
     *对比本周
     */
    @GET("statistics/getContrastWeek.do")
    Observable<CompareContrastBean> getContrastWeek(@Query("token") String token);

    /**
     *对比本月
     */
    @GET("statistics/getContrastMonth.do")
    Observable<CompareContrastBean> getContrastMonth(@Query("token") String token);

    /**
     * 获取消息列表
     *
     * @param body  请求体
     * @return 消息实体类的集合
     */
    @POST("config/messageDevice.do")
    Observable<List<PushMessage>> obtainMessage(@Body RequestBody body);

}
