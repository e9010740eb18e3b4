/*
 * Declares Retrofit endpoints for a scale and training backend, covering device binding, weighing,
 * shared users, body data, uploads and weight statistics. Paths without a scheme resolve against
 * the base URL of the Retrofit instance that builds this interface, and that base URL must end in
 * a slash. Full https paths bypass the base URL. Most methods return a Call<ResponseBody>, so
 * callers run each request with execute or enqueue and parse the raw body themselves.
 */
package com.example.lib_network.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface BanlanceNetApiInterface {
    /**
     * This Content-Type replaces the media type of the passed RequestBody for this request.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("bindingEquipment.do")
    Call<ResponseBody> addBalanceDevice(@Body RequestBody body);

    /**
     * Takes no parameters, and the raw response body is returned unparsed.
     */
    @GET("weigh.do")
    Call<ResponseBody> weighting();

    @GET("weigh.do")
    Call<ResponseBody> cancleWeighting();

    /**
     * The absolute URL means this request ignores the base URL, and the id goes out as a query
     * string value.
     */
    @GET("https://api.server.example/scale/userdeleteFatUser.do")
    Call<ResponseBody> deleteSubUser(@Query("id") String id);

    /**
     * Token and paging values travel in the query string as strings, so pageNo 1 and pageSize 20
     * give pageNo=1&pageSize=20 alongside the token.
     */
    @GET("statistics/getAllTrainingRecords.do")
    Call<ResponseBody> getAllTrainingRecords(@Query("token")String token,@Query("pageNo")String pageNo,@Query("pageSize")String pageSize);

    @GET("statistics/getAllStep.do")
    Call<ResponseBody> getAllStep(@Query("token")String token);


    //获取第一次进入系统状态
    @GET("https://api.server.example/scale/usergetFirstStatus.do")
    Call<ResponseBody> getFirstStatus(@Query("userId")String userId);


    //邀请下级用户相应是否接受邀请
    @GET("https://api.server.example/scale/useragreeShare.do")
    Call<ResponseBody> inviteUser(@Query("userId")String userId,@Query("verifyCode")String verifyCode );

    //主用户踢掉共享用户
    @GET("https://api.server.example/scale/userkickShare.do")
    Call<ResponseBody> mainUserKickOutShared(@Query("shareIds")String shareIds);

    //下级用户退出群组
    @GET("https://api.server.example/scale/userexitShare.do")
    Call<ResponseBody> exitGroupFromShared(@Query("userId")String userId);

    //查询我的纪录的排行榜
    @PUT("dumbbell/statistics/rankingList.do")
    Call<ResponseBody> rankingList(@Body RequestBody body);

    //更新用户信息
    @Multipart
    @POST("updateFatUser.do")
    Call<ResponseBody> updateSubUser(@PartMap Map<String, RequestBody> body);

    //设置目标体重
    @PUT("goal.do")
    Call<ResponseBody> setTargetWeight(@Query("weight")String weight,@Query("unit")String unit);


    @GET("datas/body-info.do")
    Call<ResponseBody> getBodyCompositionInfo();

    @GET
    String getInfoWithFirstBind();


    @GET(".do")
    Call<ResponseBody> claimBMIInfo();

    @GET("raw-datas.do")
    Call<ResponseBody> getNotClaimBMIInfo();

    @GET("datas/diff.do")
    Call<ResponseBody> getDifferenceValue();

    /**
     * Sends a PUT with the caller's body, and the relative path user/updateBmi.do is appended to
     * the base URL path.
     */
    @PUT("user/updateBmi.do")
    Call<ResponseBody> updateBmi(@Body RequestBody body);

    /**
     * The name value is sent as a query parameter and percent-encoded by Retrofit.
     */
    @GET("trend-datas.do")
    Call<ResponseBody> getUserTrendInfo(@Query("name")String name);

    @PUT("config/bindingFitMindUnit.do")
    Call<ResponseBody> uploadFitMindUnit(@Body RequestBody body);


    @DELETE(".do")
    Call<ResponseBody> deleteBMIInfo(@Query("userId")String userId,@Query("flag")String flag);

    @POST("file/upload.do")
    Call<ResponseBody> uploadRxFile(@Body RequestBody body);

    /**
     * The image upload URL is absolute, and the body is posted exactly as passed.
     */
    @POST("https://api.server.example/user/info/uploadImg.do")
    Call<ResponseBody> uploadRxImg(@Body RequestBody body);

    /**
     * This path resolves relative to the base URL, unlike the absolute image upload above it.
     */
    @POST("user/uploadFile.do")
    Call<ResponseBody> uploadUserInfo(@Body RequestBody body);

    @GET("shareData.do")
    Call<ResponseBody> shareWithOtherPerpon(@Query("userId")String userId,@Query("shareFlag")String shareFlag);

    /**
     *  总流水今日
     */
    @GET("statistics/getWeightDay.do")
    Call<ResponseBody> getDayWidth(@Query("token") String token);

    /**
     * 今日
     */
    @PUT("statistics/getDayColumn.do")
    Call<ResponseBody> getDayStatcistData(@Body RequestBody body);

    /**
     * 本周
     */
    @PUT("statistics/getWeekColumn.do")
    Call<ResponseBody> getWeekColumnData(@Body RequestBody body);

    /**
     * 本月
     */
    @PUT("statistics/getMonthColumn.do")
    Call<ResponseBody> getMouthColumnData(@Body RequestBody body);

    /**
     *  运动天数
     */
    @GET("dumbbell/statistics/getCalendar.do")
    Call<ResponseBody> getTrainDays(@Body RequestBody body);

    /**
     *  本周流水
     */
    @GET("statistics/getWeightWeek.do")
    Call<ResponseBody> getWeekWidth(@Query("token") String token);

    /**
     * 本月流水
     */
    @GET("statistics/getWeightMonth.do")
    Call<ResponseBody> getMonthWidth(@Query("token") String token);

    /**
     *对比当前
     */
    @GET("statistics/getContrastDay.do")
    Call<ResponseBody> getContrastDay(@Query("token") String token);

    /**
     *对比本周
     */
    @GET("statistics/getContrastWeek.do")
    Call<ResponseBody> getContrastWeek(@Query("token") String token);

    /**
     *对比本月
     */
    @GET("statistics/getContrastMonth.do")
    Call<ResponseBody> getContrastMonth(@Query("token") String token);

    /**
     * 个人最佳记录
     * @param token
     * @return
     */
    @GET("statistics/getBestData.do")
    Call<ResponseBody> getBestData(@Query("token") String token);



}
