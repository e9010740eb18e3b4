/*
 * Declares Retrofit endpoints for account, settings, uploads, training records, rankings and
 * messages, and every annotation carries an absolute URL, so the Retrofit base URL plays no part
 * in these requests. Most methods return cold RxJava Observables that send nothing until
 * subscribed. refreshToken instead returns a Call, which the caller runs with execute or enqueue.
 * Methods typed BaseData or BaseBean are parsed by the configured converter, while those returning
 * ResponseBody hand back raw bytes for the caller to parse.
 */
package com.example.lib_network.api;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.update.AddTrainRecord;
import com.example.lib_network.model.RefreshBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {


    /**
     * Sends no body or query parameters, and the result is the parsed BaseData envelope.
     */
    @DELETE("https://api.server.example/user/account/logout.do")
    Observable<BaseData> logout ();


    /**
     * 更新用户信息
     *
     * @param body 用户修改的信息(param)
     * @return 请求响应体
     */
    @PUT("https://api.server.example/user/setting/userSetting.do")
    Observable<BaseData> userOtherSetting(@Body RequestBody body);

    /**
     * 数据上传到云端
     *
     * @param file 打包后的zip文件(multipart.form-data)
     * @return 云端响应信息
     */
    @Multipart
    @POST("https://api.server.example/server-service/log/uploadZip.do?type=FIT")
    Observable<ResponseBody> uploadOneFile(@Part MultipartBody.Part file);

    /**
     * 上传推送token
     */
    @POST("https://api.server.example/user/account/deviceToken.do")
    Observable<BaseData> pushDeviceToken(@Body RequestBody requestBody);


    //查询课程的执行归属
    @GET("https://api.server.example/dumbbell/train/checkPlanDay.do")
    Observable<BaseBean> checkPlanDay();

    //刷新token
    @GET("https://api.server.example/user/account/refreshToken.do")
    Call<BaseData<RefreshBean>> refreshToken(@Query("refreshToken") String refreshToken);



    /**
     * The three rope ranking calls share one shape: type and time go out as query parameters, with
     * time written as its decimal long value.
     */
    @GET("https://api.server.example/ropeskipping/statistics/numRankingList.do")
    Observable<ResponseBody> getRopeNumberRankingList(@Query("type") String type, @Query("time") long time);

    @GET("https://api.server.example/ropeskipping/statistics/calorieRankingList.do")
    Observable<ResponseBody> getRopeCalorieRankingList(@Query("type") String type, @Query("time") long time);

    @GET("https://api.server.example/ropeskipping/statistics/trainingTimeRankingList.do")
    Observable<ResponseBody> getRopeTimeRankingList(@Query("type") String type, @Query("time") long time);

    /**
     * Returns the envelope typed with AddTrainRecord, unlike the statistics calls below it, which
     * return raw bodies.
     */
    @POST("https://api.server.example/dumbbell/train/addTrainingRecord.do")
    Observable<BaseBean<AddTrainRecord>> addTrainRecode(@Body RequestBody body);

    /**
     * The request body is sent as the caller built it, with whatever media type it carries.
     */
    @POST("https://api.server.example/dumbbell/statistics/staticInfo.do")
    Observable<ResponseBody> getFreeTrainScore(@Body RequestBody body);

    @POST("https://api.server.example/dumbbell/statistics/freeTrainDetail.do")
    Observable<ResponseBody> freeTrainDetail(@Body RequestBody body);

    /**
     * The day, week and month walk rankings differ only in path, and each takes just the time
     * query.
     */
    @GET("https://api.server.example/statistics/userDayWalkRanking.do")
    Observable<ResponseBody> getWalkDayRankList(@Query("time") long time);

    @GET("https://api.server.example/statistics/userWeekWalkRanking.do")
    Observable<ResponseBody> getWalkWeekRankList(@Query("time") long  time);


    @GET("https://api.server.example/statistics/userMonthWalkRanking.do")
    Observable<ResponseBody> getWalkMonthRankList(@Query("time") long time);

    //获取个人数据最好成绩接口
    @GET("https://api.server.example/statistics/getBestData.do")
    Observable<ResponseBody> getBestData();

   //消息全部已读
    @PUT("https://api.server.example/netty/message/allRead.do")
    Observable<BaseBean>readAll();

    //点击动作消息已经读了
    @PUT("https://api.server.example/netty/message/messageRead.do")
    Observable<BaseBean>readOne(@Query("messageId") int id);

    //步数上传接口
    @POST("https://api.server.example/statistics/addWalkBatch.do")
    Observable<BaseData>walkBatch(@Body RequestBody body);

    //力量统计排行榜
    @POST("https://api.server.example/dumbbell/statistics/rankingList.do")
    Observable<ResponseBody> gotoRank(@Body RequestBody body);
}
