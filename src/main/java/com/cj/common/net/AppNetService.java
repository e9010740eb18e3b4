/*
 * Declares, as one Retrofit interface, the HTTP calls the app makes to its backend: shop and
 * points, wallet, bound devices, dumbbell, rope, stepper and run training records, schedules and
 * plan templates, weight and water tracking, statistics, following and music activities. Retrofit
 * builds the implementation. Each method's annotations fix the verb, path, headers and how every
 * argument is encoded, and its declared return type tells the converter which wrapper class to
 * parse the JSON into. Every method returns an RxJava Observable, so no request leaves until
 * something subscribes, and each new subscription sends the request again. The interface holds no
 * state and imposes no call order. Callers build the request bodies, and the base URL, converter
 * and call adapter belong to the Retrofit instance that creates this interface.
 */
package com.cj.common.net;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.step.StepBean;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.weight.HomeWeightInfo;
import com.cj.base.bean.weight.WeightInfoList;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.base.PersonUserBean;
import com.cj.common.bean.AdPopupBean;
import com.cj.common.bean.BindFlag;
import com.cj.common.bean.CourseUrlBean;
import com.cj.common.bean.CurriculumNetBean;
import com.cj.common.bean.DeviceListBean;
import com.cj.common.bean.FeedbackBean;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.bean.HomeMainBean;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.bean.IntegralMineBean;
import com.cj.common.bean.MessageBean;
import com.cj.common.bean.MineWalletBean;
import com.cj.common.bean.NoticeNetBean;
import com.cj.common.bean.RankBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.TipBean;
import com.cj.common.bean.UserEquipmentBean;
import com.cj.common.bean.dumbbell.ActionActBean;
import com.cj.common.bean.dumbbell.ActionBean;
import com.cj.common.bean.dumbbell.ActionVo;
import com.cj.common.bean.dumbbell.DumbbellOfficialBean;
import com.cj.common.bean.dumbbell.DumbbellPlanBean;
import com.cj.common.bean.dumbbell.DumbbellScheduleBean;
import com.cj.common.bean.dumbbell.PlanCollectionDetailBean;
import com.cj.common.bean.fitnessLog.ActionListInfo;
import com.cj.common.bean.fitnessLog.CreateGroupInfo;
import com.cj.common.bean.fitnessLog.CreateRecommendInfo;
import com.cj.common.bean.fitnessLog.FitnessDataInfo;
import com.cj.common.bean.fitnessLog.ProgressDateInfo;
import com.cj.common.bean.fitnessLog.QuestionDataInfo;
import com.cj.common.bean.fitnessLog.ScheduleInfo;
import com.cj.common.bean.fitnessLog.SchedulePlanInfo;
import com.cj.common.bean.fitnessLog.ScheduleStatisticsBean;
import com.cj.common.bean.fitnessLog.TagBean;
import com.cj.common.bean.follow.PersonBean;
import com.cj.common.bean.happyexciting.HappyExcitingDataBean;
import com.cj.common.bean.happyexciting.HappyMusicActivityBean;
import com.cj.common.bean.happyexciting.HappyMusicDataBean;
import com.cj.common.bean.happyexciting.HappyRankBean;
import com.cj.common.bean.happyexciting.HappyTrainingBean;
import com.cj.common.bean.happypractice.HappyPracticeCreateHomeBean;
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean;
import com.cj.common.bean.happypractice.HappyPracticeHomeBean;
import com.cj.common.bean.happypractice.HappyPracticeMusicBean;
import com.cj.common.bean.happypractice.HappyPracticePlayBean;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.bean.rope.ZeroShareBean;
import com.cj.common.bean.sport.CourseScheduleInfo;
import com.cj.common.bean.sport.HomeRunStatisticsInfo;
import com.cj.common.bean.sport.HomeSportDetailsInfo;
import com.cj.common.bean.sport.HomeSportInfo;
import com.cj.common.bean.sport.SportDateInfo;
import com.cj.common.bean.statistics.CalenderData;
import com.cj.common.bean.statistics.DataListBean;
import com.cj.common.bean.statistics.HomeStatisticsBean;
import com.cj.common.bean.template.TemplateBean;
import com.cj.common.bean.water.DrinkRemindDataBean;
import com.cj.common.bean.water.WaterDataBean;
import com.cj.common.integral.IntegralBean;
import com.cj.common.integral.IntegralDetailBean;
import com.cj.common.mywallet.WalletDetailsBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Most methods put an absolute URL in their annotation, which Retrofit uses as it stands, ignoring
 * the client's base URL. The follow and search methods further down give paths that start with a
 * slash, and Retrofit resolves those against the host of the base URL, replacing its path. The
 * wrapper in each return type (BaseData, BaseBean, BaseListBean or BaseDataListBean, with its type
 * argument) has to match the JSON the endpoint actually sends, because parsing follows the
 * declared type. Changing a wrapper or its type argument therefore changes how every response of
 * that method is read.
 */
public interface AppNetService {

    /**
     * 商城H5地址
     * @return
     */
    @GET("https://api.fitapp.example/shop/shopMall/getShopH5Url.do")
    Observable<BaseData<CourseUrlBean>> getShopUrl();

    /**
     * 商城安卓地址
     * @return
     */
    @GET("https://api.fitapp.example/shop/shopMall/getShopAndroidUrl.do")
    Observable<BaseData<String>> getHomeName();

    /**
     * 商城订单H5地址
     *
     * @return
     */
    @GET("https://api.fitapp.example/shop/order/getOrderH5Url.do")
    Observable<BaseData<CourseUrlBean>> getShopOrderUrl();

    /**
     * 查询用户积分
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/point/queryPoint.do")
    Observable<BaseData<Integer>> obtainMyPoint();

    /**
     * 查询积分明细
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/point/getUserDetails.do")
    Observable<BaseListBean<IntegralDetailBean>> obtainPointsAll(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取积分充值卡
     *
     * @return
     */
    @GET("https://api.fitapp.example/shop/coupon/getAll.do")
    Observable<BaseListBean<IntegralMineBean>> obtainPointsCards(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("couponType") String couponType);

    /**
     * 积分兑换
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/shop/coupon/redeem.do")
    Observable<BaseBean> pointExchange(@Body RequestBody requestBody);

    /**
     * 查询我的充值卡
     *
     * @return
     */

    @GET("https://api.fitapp.example/shop/coupon/getByUser.do")
    Observable<BaseListBean<IntegralMineBean>> obtainMinePointsCards(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取积分活动
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/task/getTask.do")
    Observable<BaseDataListBean<IntegralBean>> obtainPointsActivitys(@Query("type") String type);

    /**
     * 发送反馈
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/user/setting/userFeedback.do")
    Observable<BaseBean> userFeedback(@Body RequestBody requestBody);

    /**
     * 用户签到
     *
     * @return
     */

    @POST("https://api.fitapp.example/user/task/checkin.do")
    Observable<BaseBean> userMark(@Body RequestBody requestBody);

    /**
     * 用户分享成功
     *
     * @return
     */

    @POST("https://api.fitapp.example/user/task/shareSuccess.do")
    Observable<BaseData> shareSuccess();

    /**
     * 上报视频播放进度
     *
     * @param videoId
     * @param progress
     * @param timeStamp
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("https://api.fitapp.example/user/course/statistics.do")
    Observable<BaseData> videoProgress(@Field("videoId") int videoId, @Field("progress") float progress, @Field("timeStamp") long timeStamp);

    /**
     * Sends a single multipart part that the caller builds, including its form name, file name and
     * media type. The query string type=FIT is written into the URL annotation, so callers cannot
     * change it per call. Unlike the other methods, the result is the raw OkHttp ResponseBody
     * rather than a parsed wrapper. The subscriber must read or close it to release the
     * connection, and any success or error indicator inside it has to be parsed by hand.
     */
    @Multipart
    @POST("https://api.fitapp.example/server-service/log/uploadZip.do?type=FIT")
    Observable<ResponseBody> uploadLogZipFile(@Part MultipartBody.Part part);

    /**
     * 按类别获取设备
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/device/getByCategory.do")
    Observable<BaseDataListBean<UserEquipmentBean>> obtainAllEquipment(@Query("category") String category);

    /**
     * 查询登陆用户课程记录
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/train/planTrainingRevisionList.do")
    Observable<ListPlanTrainingNew> obtainDumbbellData(@Body RequestBody requestBody);

    /**
     * 上传哑铃训练记录
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/training/record.do")
    Observable<BaseData> uploadDumbbellRecode(@Body RequestBody requestBody);

    /**
     * 添加体重数据
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/weight/record.do")
    Observable<BaseData> addWeightInfo(@Body RequestBody requestBody);

    /**
     * 设置体重目标
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/weight/updateTarget.do")
    Observable<BaseData> updateWeightTarget(@Body RequestBody requestBody);

    /**
     * 删除体重数据
     *
     * @param id
     * @return
     */
    @DELETE("https://api.fitapp.example/dumbbell/weight/delRecord.do")
    Observable<BaseData> deleteWeightInfo(@Query("id") String id);

    /**
     * 查询体重记录
     *
     * @param date
     * @param type
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/weight/getWeightForDate.do")
    Observable<BaseData<WeightInfoList>> getWeightInfo(@Query("date") String date, @Query("dateType") String type);

    /**
     * 查询体重数据
     *
     * @param dateTime
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/weight/getWeightInfo.do")
    Observable<BaseData<HomeWeightInfo>> getWeightInfo(@Query("date") String dateTime);

    /**
     * 查询所有体重记录
     *
     * @param date
     * @param type
     * @param page
     * @param rows
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/weight/getWeightForDateAll.do")
    Observable<BaseData<WeightInfoList>> getWeightForData(@Query("date") String date, @Query("dateType") String type, @Query("page") int page, @Query("rows") int rows);

    /**
     * 查询体重日历
     */
    @GET("https://api.fitapp.example/dumbbell/commonSchedule/getWeightDates.do")
    Observable<BaseData<List<ProgressDateInfo>>> getWeightDateAll();

    /**
     * 检查固件更新
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/config/firmwareUpdate.do")
    Observable<BaseData<FirmwareBean>> updateFirmware(@Query("equipmentType") String equipmentType, @Query("version") String version);

    /**
     * 获取签到记录
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/task/getCheckin.do")
    Observable<BaseListBean<TipBean>> getHistoryTips(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 查询行为是否完成一次的记录
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/tracker/getOnceStatus.do")
    Observable<BaseData<Boolean>> getUserFirstBehavior(@Query("type") int type);

    /**
     * 获取统计数据
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/getStatistics.do")
    Observable<BaseDataListBean<StaticsBean>> obtainUserData(@Query("type") String type, @Query("timeDim") String timeDim, @Query("after") long after);

    /**
     * 获取其他用户统计数据
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/getStatistics.do")
    Observable<BaseDataListBean<StaticsBean>> obtainOtherUserData(@Query("type") String type, @Query("timeDim") String timeDim, @Query("after") long after, @Query("userId") long userId);

    /**
     * 查询排名
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/rank/getRank.do")
    Observable<BaseData<RankBean>> getRank(@Query("type") String type, @Query("rankDim") String rankDim, @Query("timeDim") String timeDim);

    /**
     * 训练记录列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/trainingRecordList.do")
    Observable<BaseListBean<TrainRecodeBean>> obtainAllRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("dayTime") String dayTime, @Query("type") int type, @Query("recordType") int recordType);

    /**
     * 获取设备列表信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/newYear/getDevice.do")
    Observable<BaseData<List<DeviceListBean>>> getDeviceList();

    /**
     * 获取新春活动报名状态
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/getIfSignUp.do/{activityId}")
    Observable<BaseData<Boolean>> getNewYearSignUp(@Path("activityId") String activityId);

    /**
     * 获取新春活动排行
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/newYear/getRank.do/{activityId}")
    Observable<BaseData<RankBean>> getNewYearRank(@Path("activityId") String activityId);

    /**
     * 获取网页
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/getH5Url.do/V2/{id}")
    Observable<BaseData<HtmlUrlData>> getHtmlUrlV2(@Path("id") String id);

    /**
     * 获取我的反馈
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/setting/getMyFeedback.do")
    Observable<BaseListBean<FeedbackBean>> getMyFeedback(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 查询设备是否已绑定
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/device/getIfBind.do")
    Observable<BaseData<String>> getIfBind(@Query("deviceType") String deviceType);

    /**
     * 获取反馈猜测问题
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/setting/getFeedbackGuess.do")
    Observable<BaseData<List<String>>> getFeedbackGuess();

    /**
     * 获取通知栏推送的消息
     *
     * @return
     */
    @GET("https://api.fitapp.example/netty/message/messageDevice.do")
    Observable<BaseListBean<MessageBean>> obtainMessages(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取公告
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/config/getNotice.do")
    Observable<BaseBean<NoticeNetBean>> getNotice();

    /**
     * 分享课程/获取H5Url
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/course/getCourseH5Url.do")
    Observable<BaseData<CourseUrlBean>> getCourseUrl();

    /**
     * 按名称搜索动作
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getActByPosition.do/V3")
    Observable<BaseDataListBean<ActionBean>> getMotionAll(@Query("actName") String actName);

    /**
     * 添加动作
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/motion/act/add.do")
    Observable<BaseData> addAction(@Body RequestBody requestBody);

    /**
     * 删除动作
     *
     * @return
     */
    @DELETE("https://api.fitapp.example/dumbbell/motion/act/delete.do")
    Observable<BaseData> deleteAction(@Query("id") int id);

    /**
     * 获取所有动作
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/act/getAll.do")
    Observable<BaseDataListBean<ActionVo>> getActionAll();

    /**
     * 获取动作组列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getPositions.do")
    Observable<BaseData<List<ActionListInfo>>> getGroupList();

    /**
     * 获取动作组信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getGroupInfo.do")
    Observable<BaseData<List<CreateGroupInfo>>> getGroupInfo();

    /**
     * 按组名获取推荐动作组
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getRecommendGroup.do")
    Observable<BaseData<List<CreateRecommendInfo>>> getRecommendGroup(@Query("groupName") String groupName);

    /**
     * 按名称获取动作库列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getActByPosition.do")
    Observable<BaseData<List<ActionListInfo>>> getActionListParam(@Query("actName") String actName);

    /**
     * 获取动作库列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getActByPosition.do")
    Observable<BaseData<List<ActionListInfo>>> getActionList();

    /**
     * 获取动作详情
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/motion/act/getActDetails.do")
    Observable<BaseData<String>> getActionDetail(@Body RequestBody requestBody);

    /**
     * 审核自定义资源
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/examineCustomResource.do")
    Observable<BaseData<String>> examineResources(@Query("type") String type, @Query("url") String url);

    /**
     * 获取所有一级目录
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/act/tag/getAllDepth1.do")
    Observable<BaseDataListBean<TagBean>> getActionDepth1();

    /**
     * 根据一级标签获取动作（精简）
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/act/getByDepth1TagSimplify.do")
    Observable<BaseData<String>> getActionAllDepth2Simplify(@Query("tagId") int tagId);

    /**
     * 用户自定义标签分组
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/act/tag/getAllCustom.do")
    Observable<BaseDataListBean<TagBean>> getCustomTagGroupList();

    /**
     * 搜索自定义标签分组动作
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/act/getByActName.do")
    Observable<BaseDataListBean<ActionActBean>> searchInAcition(@Query("actName") String actName);

    /**
     * 获取生成的二维码链接
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/generateShareQrCode.do")
    Observable<BaseData<String>> obtainQrCode(@Query("planId") String planId);

    /**
     * 根据计划id获取内容
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/getByPlanId.do")
    Observable<BaseData<FitnessDataInfo>> getPlayById(@Query("planId") String planId);

    /**
     * 获取计划动作信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/motion/getPlanInfo.do")
    Observable<BaseData<FitnessDataInfo.MotionPlanParamDTO>> getPlayInfo(@Query("id") String id);

    /**
     * 根据历史id获取内容
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/getDataById.do")
    Observable<BaseData<List<Long>>> getFitnessDateById(@Query("id") String id);

    /**
     * 根据日期获取私教计划
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/getByDate.do")
    Observable<BaseData<List<FitnessDataInfo>>> getFitnessInfo(@Query("date") String date);

    /**
     * 根据id获取运动日期
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/v2/getDataById.do")
    Observable<BaseData<SportDateInfo>> getSportDatas(@Query("id") String id);

    /**
     * 获取全部运动日期
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/commonSchedule/getSportDates.do")
    Observable<BaseData<List<ProgressDateInfo>>> getSportDateAll();

    /**
     * 根据日期获取内容
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/commonSchedule/getSportDates.do")
    Observable<BaseData<List<ProgressDateInfo>>> getSportDates(@Query("date") String str, @Query("type") String type);

    /**
     * 获取问卷结果
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/questionnaire/getAllInfo.do")
    Observable<BaseData<QuestionDataInfo>> getQuestionAll(@Query("target") String target);

    /**
     * 根据日期获取内容V2
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/V2/getByDate.do")
    Observable<BaseData<List<HomeSportInfo>>> getSportDatesV2(@Query("date") String str);

    /**
     * 获取日记日历
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/commonSchedule/getDiaryDates.do")
    Observable<BaseData<List<ProgressDateInfo>>> getDiaryCalendar(@Query("date") long num, @Query("type") String str);

    /**
     * 默认获取我的日历
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/commonSchedule/getDiaryDates.do")
    Observable<BaseData<List<ProgressDateInfo>>> getDiaryCalendarNoParms();

    /**
     * 重新领取登录大礼包
     *
     * @return
     */
    @POST("https://api.fitapp.example/shop/coupon/putLoginCoupon.do")
    Observable<BaseBean> obtainBigGiftBagAgain();

    /**
     * 生成计划模板二维码
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/planTemplate/createShareTemplateQrCode.do")
    Observable<BaseData<String>> getPlanTemplateQRCode(@Query("planId") String id);

    /**
     * 放入计划模板库
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/planTemplate/create.do")
    Observable<BaseData> createTemplate(@Body RequestBody requestBody);

    /**
     * 修改计划模板
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/planTemplate/update.do")
    Observable<BaseData> updateTemplate(@Body RequestBody requestBody);

    /**
     * 获取模板列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/planTemplate/get.do")
    Observable<BaseListBean<TemplateBean>> getPlanTemplate();

    /**
     * 从二维码获取模板数据
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/planTemplate/getTemplateInfoByQrCode.do")
    Observable<BaseData<ScheduleInfo>> getTemplateInfoByQrCode(@Query("planId") String id);

    /**
     * 删除计划模板
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/dumbbell/planTemplate/delete.do")
    Observable<BaseData<String>> deleteTemplate(@Query("planId") int requestBody);

    /**
     * 设置是否自动添加模板
     *
     * @param autoAddTemplate
     * @return
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/dumbbell/planTemplate/isAddTemplate.do")
    Observable<BaseData<String>> changeAutoTemplate(@Query("autoAddTemplate") boolean autoAddTemplate);

    /**
     * 安排到日程（计划模板）
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/planTemplate/eventScheduler.do")
    Observable<BaseData> arrangeToSchedule(@Body RequestBody requestBody);

    /**
     * 获取模板详情
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/planTemplate/getDetails.do")
    Observable<BaseData<ScheduleInfo>> getTepmlateDetail(@Query("id") String id);

    /**
     * 从模板值直接打卡
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/scheduleTraining/directCompletion.do")
    Observable<BaseData<Long>> fitnessDirectCompletion(@Body RequestBody requestBody);

    /**
     * 上报数据
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/sportsSchedule/update.do")
    Observable<BaseData> uploadFitness(@Body RequestBody requestBody);

    /**
     * 新建一个私教计划
     *
     * @param requestBody
     * @return
     */
    @PUT("https://api.fitapp.example/dumbbell/sportsSchedule/create.do")
    Observable<BaseData> createFitness(@Body RequestBody requestBody);

    /**
     * 删除一个私教计划
     *
     * @return
     */
    @DELETE("https://api.fitapp.example/dumbbell/sportsSchedule/delete.do")
    Observable<BaseData> deleteFitness(@Query("id") String id, @Query("ifToday") boolean isToday, @Query("date") String date, @Query("planId") String planId);

    /**
     * 强制推送
     *
     * @return
     */
    @PUT("https://api.fitapp.example/dumbbell/sportsSchedule/pushOfficial.do")
    Observable<BaseData> pushOfficial();

    /**
     * 课程训练数据上传
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/scheduleTraining/record.do")
    Observable<BaseData<Long>> uploadFitRecord(@Body RequestBody requestBody);

    /**
     * 获取课程训练信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/scheduleTraining/getById.do")
    Observable<BaseData<ScheduleStatisticsBean>> getFitStatistics(@Query("recordId") String id);

    /**
     * 获取地址链接
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/web/address.do")
    Observable<BaseData<String>> getWebAddress(@Query("param") String param);

    /**
     * 获取用户主页信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/home/getUserHome.do")
    Observable<BaseData<PersonUserBean>> getPersonUserInfo(@Query("userId") long id);

    /**
     * 是否显示日程
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/home/isShowSchedule.do")
    Observable<BaseData<Boolean>> isShowSchedule(@Query("type") String type);

    /**
     * 获取主页信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/homePage/data.do")
    Observable<BaseData<HomeMainBean>> getHomePage();

    /**
     * 首页目标设置
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/statistics/homePage/targetSetting.do")
    Observable<BaseBean> targetSetting(@Body RequestBody requestBody);

    /**
     * 加入集合查询计划内容
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/V3/getByPlanId.do")
    Observable<BaseData<ScheduleInfo>> getByPlanIdV3(@Query("planId") String id);

    /**
     * 课程扫码获取
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/sportsSchedule/getScheduleInfoByQrCode.do")
    Observable<BaseData<ScheduleInfo>> getScheduleInfoByQrCode(@Query("planId") String id);

    /**
     * 创建私教方案
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/sportsSchedule/V3/create.do")
    Observable<BaseData> createSchedule(@Body RequestBody requestBody);

    /**
     * 修改私教方案
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/sportsSchedule/V3/update.do")
    Observable<BaseData> updateSchedule(@Body RequestBody requestBody);

    /**
     * 记录课程反馈
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/sportsSchedule/V3/recordFeedback.do")
    Observable<BaseData> recordFeedback(@Body RequestBody requestBody);

    /**
     * 课程训练数据无计划上传
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/scheduleTraining/v2/directCompletion.do")
    Observable<BaseData<Long>> sportDirectCompletion(@Body RequestBody requestBody);

    /**
     * 私教方案直接完成（V3）
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/sportsSchedule/V3/directCompletion.do")
    Observable<BaseData<Long>> sportDirectCompletionV3(@Body RequestBody requestBody);


    /**
     * 获取运动训练统计
     *
     * @return
     */
    @GET("https://api.fitapp.example/dumbbell/scheduleTraining/v2/getById.do")
    Observable<BaseData<HomeRunStatisticsInfo>> getSportStatistics(@Query("recordId") String id, @Query("scheduleType") String type);

    /**
     * 新版本获取主页信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/v1/data-center/sport-log.do")
    Observable<BaseData<HomeStatisticsBean>> statisticsHome(@Query("timeDim") String timeDim,
                                                            @Query("time") String time,
                                                            @Query("statisticsTag") String statisticsTag,
                                                            @Query("middleTab") String middleTab,
                                                            @Query("bodyPosition") String bodyPosition);

    /**
     * 按完整地址获取统计数据
     *
     * @return
     */
    @GET
    Observable<BaseData<HomeStatisticsBean>> statisticsHomeUrl(@Url String url);

    /**
     * 新版本获取日历（训练日期）
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/v1/data-center/sport-log/calendar.do")
    Observable<BaseData<CalenderData>> statisticsCalendarData(@Query("timeDim") String timeDim,
                                                              @Query("time") String time,
                                                              @Query("statisticsTag") String statisticsTag);

    /**
     * 新版本获取日历（训练列表）
     *
     * @return
     */
    @GET("https://api.fitapp.example/statistics/v1/data-center/sport-log/records.do")
    Observable<BaseListBean<DataListBean>> statisticsList(@Query("timeDim") String pageNum,
                                                          @Query("time") String pageSize,
                                                          @Query("statisticsTag") String sortType,
                                                          @Query("pageNum") String timeDim,
                                                          @Query("pageSize") String time);

    /**
     * 首页首次获取大礼包
     *
     * @return
     */
    @GET("https://api.fitapp.example/shop/coupon/loginCoupon.do")
    Observable<BaseData<String>> getFirstBigGiftImg();

    /**
     * Loads the dumbbell home page's sport-date data as one DumbbellScheduleBean. It takes no
     * arguments, so the request carries nothing that selects a date or range. Repeated
     * subscriptions send the identical request.
     */
    @GET("https://api.fitapp.example/dumbbell/v1/home-page/sport-dates.do")
    Observable<BaseData<DumbbellScheduleBean>> getDumbbellHomeDate();

    /**
     * Issues a DELETE on the home-page all-schedule path with no query string and no body, so the
     * request itself names no particular schedule. Because there are no arguments, a retry or a
     * second subscription sends exactly the same delete again. The result is a raw BaseData with
     * no declared payload type.
     */
    @DELETE("https://api.fitapp.example/dumbbell/v1/home-page/all-schedule.do")
    Observable<BaseData> deleteAllSchedule();

    /**
     * Fetches the plan collections for the dumbbell home page as a BaseDataListBean of
     * DumbbellOfficialBean items. No parameters are sent.
     */
    @GET("https://api.fitapp.example/dumbbell/v1/home-page/plan-collection.do")
    Observable<BaseDataListBean<DumbbellOfficialBean>> getDumbbellHomePlan();

    /**
     * Calls the sport-details endpoint, sending the int as the timeDim query value even though the
     * Java parameter is named date. Because it is a primitive int, the value is always sent, 0
     * included, and cannot be omitted. The variant below uses the same path and adds scheduleId.
     */
    @GET("https://api.fitapp.example/dumbbell/v1/home-page/sport-details.do")
    Observable<BaseDataListBean<DumbbellPlanBean>> getDumbbellPlanDetails(@Query("timeDim") int date);

    /**
     * Uses the same path and result type as getDumbbellPlanDetails, with scheduleId added as a
     * second query parameter. Both values are primitive ints, so neither can be left out. For
     * example, timeDim 1 and scheduleId 42 produce "?timeDim=1&scheduleId=42". Choose this variant
     * when the request has to carry a schedule id.
     */
    @GET("https://api.fitapp.example/dumbbell/v1/home-page/sport-details.do")
    Observable<BaseDataListBean<DumbbellPlanBean>> getDumbbellPlanDetailsNeedScheduleId(@Query("timeDim") int date,@Query("scheduleId")int scheduleId);

    /**
     * Builds its query string from a map, turning each entry into one name=value pair. The keys
     * the caller puts in decide which parameters are sent, whatever the Java parameter name
     * suggests. An empty map sends the bare path. Retrofit rejects a null map, a null key or a
     * null value with an IllegalArgumentException instead of building the request.
     */
    @GET("https://api.fitapp.example/dumbbell/v1/home-page/plan-collection/details.do")
    Observable<BaseData<PlanCollectionDetailBean>> planCollectionDetails(@QueryMap Map<String, String> planCollectionPlanId);

    /**
     * Fetches one plan inside a plan collection by its int id, sent as planCollectionPlanId, and
     * parses it into SchedulePlanInfo. As a primitive, the id is always present in the query.
     */
    @GET("https://api.fitapp.example/dumbbell/v1/home-page/plan-collection/details/plan.do")
    Observable<BaseData<SchedulePlanInfo>> planDirectoryDetails(@Query("planCollectionPlanId") int planCollectionPlanId);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/dumbbell/v1/home-page/plan-collection/details/reset.do")
    Observable<BaseData<String>> resetPlan(@Query("fitnessGoal") String id, @Query("scheduleId") String scheduleId);

    /**
     * Pages through member detail records using pageNum and pageSize. It reuses the
     * IntegralDetailBean item class that obtainPointsAll returns for points, so both lists parse
     * into the same class, and a change to that bean affects both screens' data.
     */
    @GET("https://api.fitapp.example/user/member/getUserDetails.do")
    Observable<BaseListBean<IntegralDetailBean>> getMemberDevelopDetailList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Reports a finished firmware update as a POST that carries version and macAddress in the
     * query string and declares no body, so Retrofit sends an empty one. The reply parses into
     * FirmwareBean, the same type updateFirmware returns when checking for an update.
     */
    @POST("https://api.fitapp.example/user/config/updateSuccess.do")
    Observable<BaseData<FirmwareBean>> firmwareUpdateSuccess(@Query("version") String version, @Query("macAddress") String macAddress);

    @POST("https://api.fitapp.example/dumbbell/drink/record.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseData<String>> uploadWaterRecords(@Body RequestBody requestBody);

    /**
     * Reads drink data for one date value. The long is written into the query as plain decimal
     * digits, and the unit it stands for is decided by the callers, not here. The result is a
     * single WaterDataBean.
     */
    @GET("https://api.fitapp.example/dumbbell/drink/getUserDrinkInfo.do")
    Observable<BaseData<WaterDataBean>> getWaterRecords(@Query("date") long date);

    @POST("https://api.fitapp.example/dumbbell/drink/addRemind.do")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseData<String>> addWaterRemind(@Body RequestBody requestBody);

    /**
     * Lists the drink reminders as one DrinkRemindDataBean. With no arguments, every subscription
     * sends the same request.
     */
    @GET("https://api.fitapp.example/dumbbell/drink/getRemindList.do")
    Observable<BaseData<DrinkRemindDataBean>> getWaterRemindList();

    /**
     * Changes a reminder's status using a JSON body the caller builds. Both the reminder and the
     * new status live only inside that body, so the compiler checks neither.
     */
    @POST("https://api.fitapp.example/dumbbell/drink/updateRemindStatus.do")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseData<String>> updateRemind(@Body RequestBody requestBody);

    /**
     * Sets the water target from a JSON body. The method is spelled updateWaterTagent, and callers
     * must use that spelling.
     */
    @POST("https://api.fitapp.example/dumbbell/drink/updateTarget.do")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseData<String>> updateWaterTagent(@Body RequestBody requestBody);

    /**
     * Fetches the drink calendar dates as ProgressDateInfo items, the same item type returned by
     * the weight, sport and diary calendar methods. Here the date is a long (named str) and is
     * always sent. The type is a String, and a null type is dropped from the query string.
     */
    @GET("https://api.fitapp.example/dumbbell/commonSchedule/getDrinkDates.do")
    Observable<BaseData<List<ProgressDateInfo>>> getWaterCalendar(@Query("date") long str, @Query("type") String type);

    /**
     * Sends the id to the drink delRecord path. Reminder deletion is deleteWaterRemind below,
     * which targets delRemind, so choose between the two by path rather than by method name. The
     * id is a primitive int and is always sent.
     */
    @DELETE("https://api.fitapp.example/dumbbell/drink/delRecord.do")
    Observable<BaseData<String>> deleteRemind(@Query("id") int id);

    /**
     * Targets the drink delRemind path with an int id. Compare deleteRemind above, which goes to
     * delRecord.
     */
    @DELETE("https://api.fitapp.example/dumbbell/drink/delRemind.do")
    Observable<BaseData<String>> deleteWaterRemind(@Query("id") int id);

    /**
     * Saves drink settings from a caller-built JSON body. Like the other drink writes, it returns
     * BaseData<String>, so any payload arrives as plain text for the caller to interpret.
     */
    @POST("https://api.fitapp.example/dumbbell/drink/updateDrinkSetting.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseData<String>> uploadDrinkSetting(@Body RequestBody requestBody);

    /**
     * Requests the advertising popup with no parameters and parses the reply into AdPopupBean.
     */
    @GET("https://api.fitapp.example/user/tracker/advertisingPopup.do")
    Observable<BaseData<AdPopupBean>> getAdPopup();

    /**
     * 标准跑步计划上传
     *
     * @param body
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/run-schedule/create.do")
    Observable<BaseData> createSportRun(@Body RequestBody body);

    @POST("https://api.fitapp.example/dumbbell/run-schedule/edit.do")
    Observable<BaseData> editSportRun(@Body RequestBody body);

    /**
     * Reads run-schedule detail into HomeSportDetailsInfo using planId, scheduleId and time, all
     * Strings. A null argument is left out of the query string. For example, passing null for
     * scheduleId sends only planId and time. The rope counterpart getSportRopeInfo has the
     * identical signature and differs only in its path.
     */
    @GET("https://api.fitapp.example/dumbbell/run-schedule/detail.do")
    Observable<BaseData<HomeSportDetailsInfo>> getSportRunInfo(@Query("planId") String planId, @Query("scheduleId") String scheduleId,
                                                                @Query("time") String time);

    /**
     * 标准跳绳计划上传
     *
     * @param body
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/rope-schedule/create.do")
    Observable<BaseData> createSportRope(@Body RequestBody body);

    /**
     * Edits a rope schedule, mirroring editSportRun on the rope-schedule path. The body's own
     * media type is used because no header is declared.
     */
    @POST("https://api.fitapp.example/dumbbell/rope-schedule/edit.do")
    Observable<BaseData> editSportRope(@Body RequestBody body);

    /**
     * Creates a course schedule from a caller-built body. Together with editCourseSchedule, and
     * the run and rope create/edit methods above, it forms three create/edit pairs that differ
     * only in path.
     */
    @POST("https://api.fitapp.example/dumbbell/course-schedule/create.do")
    Observable<BaseData> createCourseSchedule(@Body RequestBody body);

    /**
     * Edits a course schedule. The body is handled the same way as in createCourseSchedule, with
     * no declared Content-Type.
     */
    @POST("https://api.fitapp.example/dumbbell/course-schedule/edit.do")
    Observable<BaseData> editCourseSchedule(@Body RequestBody body);

    /**
     * Reads rope-schedule detail with the same three String queries as getSportRunInfo, each left
     * out when null. The reply parses into the same HomeSportDetailsInfo type.
     */
    @GET("https://api.fitapp.example/dumbbell/rope-schedule/detail.do")
    Observable<BaseData<HomeSportDetailsInfo>> getSportRopeInfo(@Query("planId") String planId, @Query("scheduleId") String scheduleId,
                                                                @Query("time") String time);

    /**
     * Uploads a rope-skipping training record body and returns a raw BaseData. The stepper upload
     * below returns BaseData<String> instead, so the two replies are read differently.
     */
    @POST("https://api.fitapp.example/ropeskipping/training/record.do")
    Observable<BaseData> uploadRecode(@Body RequestBody requestBody);

    /**
     * 上传踏步机训练记录
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/stepper/training/record.do")
    Observable<BaseData<String>> uploadStepRecode(@Body RequestBody requestBody);

    /**
     * Loads a rope-skipping training record by its int recordId into ServiceRecodeBean. The
     * dumbbell variant below parses into the same class, while the stepper variant uses StepBean.
     */
    @GET("https://api.fitapp.example/ropeskipping/training/getById.do")
    Observable<BaseData<ServiceRecodeBean>> obtainTrainDetail(@Query("recordId") int id);

    /**
     * Uses the same query name and result type as obtainTrainDetail, but on the dumbbell training
     * path. The id is looked up under whichever path the caller chooses.
     */
    @GET("https://api.fitapp.example/dumbbell/training/getById.do")
    Observable<BaseData<ServiceRecodeBean>> obtainTrainDetailDumbbell(@Query("recordId") int id);

    /**
     * Is the stepper counterpart of the two record lookups above. It parses into StepBean from the
     * base bean package rather than ServiceRecodeBean.
     */
    @GET("https://api.fitapp.example/stepper/training/getById.do")
    Observable<BaseData<StepBean>> obtainTrainDetailStepper(@Query("recordId") int id);

    /**
     * Renames a bound device with a PUT body. The reply is a BaseBean typed with FirmwareBean, the
     * same payload class the firmware calls use.
     */
    @PUT("https://api.fitapp.example/user/device/updateDeviceName.do")
    Observable<BaseBean<FirmwareBean>> updateDeviceName(@Body RequestBody requestBody);

    /**
     * Unbinds a device through a PUT body. unBindDumbbellDevice below sends to the very same path
     * with the same signature, so which device is affected depends only on the body the caller
     * builds.
     */
    @PUT("https://api.fitapp.example/user/device/unbind.do")
    Observable<BaseBean> unbindRopeDevice(@Body RequestBody requestBody);

    /**
     * Has the same request shape and path as unbindRopeDevice. Because it is a separate method,
     * changing its path or headers does not affect unbindRopeDevice.
     */
    @PUT("https://api.fitapp.example/user/device/unbind.do")
    Observable<BaseBean> unBindDumbbellDevice(@Body RequestBody requestBody);

    /**
     * Binds a device from a JSON body and returns a BindFlag payload. The declared header sets the
     * JSON Content-Type regardless of the media type on the caller's RequestBody.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/user/device/bind.do")
    Observable<BaseData<BindFlag>> bindRopeHardware(@Body RequestBody requestBody);

    /**
     * Uploads squat data as JSON to the activity qixiRecord path and returns a raw BaseData with
     * no payload type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/user/activity/qixiRecord.do")
    Observable<BaseData> squatDataUpload(@Body RequestBody requestBody);

    /**
     * Reads the dumbbell statistics calendar as a BaseListBean of Long values. No parameters are
     * sent.
     */
    @GET("https://api.fitapp.example/dumbbell/statistics/getCalendar.do")
    Observable<BaseListBean<Long>> obtainCalendar();

    /**
     * Sets an account password through a PUT body. The credential travels only in the caller-built
     * body, never in the URL or query string.
     */
    @PUT("https://api.fitapp.example/user/account/bindPass.do")
    Observable<BaseBean> bindPassWord(@Body RequestBody requestBody);

    /**
     * Reads the wallet summary into MineWalletBean with no parameters.
     */
    @GET("https://api.fitapp.example/user/wallet/myWallet.do")
    Observable<BaseData<MineWalletBean>> getMyWallet();

    /**
     * Pages through balance records filtered by an int type. All three arguments are primitives
     * and always sent; for example, type 0, pageNum 1 and pageSize 20 give
     * "?type=0&pageNum=1&pageSize=20". The gift card records method below uses the same parameters
     * and item class.
     */
    @GET("https://api.fitapp.example/user/wallet/balanceRecord.do")
    Observable<BaseListBean<WalletDetailsBean>> walletDetails(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Is the gift card counterpart of walletDetails. It sends the same three query parameters and
     * parses into WalletDetailsBean items, but on a different path.
     */
    @GET("https://api.fitapp.example/user/wallet/gift_card/record.do")
    Observable<BaseListBean<WalletDetailsBean>> giftCashDetails(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Requests a withdrawal as a form-encoded body with the fields money and openid. The amount is
     * a String, so its formatting (decimal places, separator) is entirely up to the caller. A null
     * field is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("https://api.fitapp.example/user/wallet/withdraw.do")
    Observable<BaseBean<String>> withdraw(@Field("money") String amount, @Field("openid") String openId);

    /**
     * Redeems a gift code by placing it in the path after gift_card.do/. Retrofit percent-encodes
     * the value, so spaces or slashes in the code become escapes, and a null code makes Retrofit
     * fail instead of building the URL. No body is declared, so the POST goes out empty with the
     * JSON Content-Type header.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/user/wallet/gift_card.do/{code}")
    Observable<BaseData> redeemGiftMoney(@Path("code") String code);

    /**
     * 获取推荐课程计划
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/train/recommendPlan.do")
    Observable<BaseBean<CurriculumNetBean>> obtainAllCurriculum(@Body RequestBody requestBody);

    /**
     * 编辑动作
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/motion/act/edit.do")
    Observable<BaseData> updateAction(@Body RequestBody requestBody);

    /**
     * 问卷接口
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/user/setting/questionnaire.do")
    Observable<BaseBean<UserClient>> userQuestionnaire(@Body RequestBody requestBody);

    /**
     * 用户设置
     * @param requestBody
     * @return
     */
    @PUT("https://api.fitapp.example/user/info/setting.do")
    Observable<BaseData> userSetting(@Body RequestBody requestBody);

    /**
     * 解绑第三方账号
     * @param thirdAccountType
     * @return
     */
    @DELETE("https://api.fitapp.example/user/account/unbindThirdParty.do")
    Observable<BaseBean> userUnbind(@Query("thirdAccountType") String thirdAccountType);

    /**
     * 学习中心课程查询
     * @return
     */
    @GET("https://api.fitapp.example/user/course/searchFollow.do")
    Observable<BaseListBean<CourseScheduleInfo>> getCourseList(@Query("courseName") String name,
                                                               @Query("pageNum") int type,
                                                               @Query("pageSize") int size);

    /**
     * 获取粉丝列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/follow/getFollowers.do")
    Observable<BaseListBean<PersonBean>> getFanList(@Query("userId") String id, @Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize);

    /**
     * 获取关注列表
     *
     * @param id
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("/user/follow/getFollowing.do")
    Observable<BaseListBean<PersonBean>> getFollowPeopleList(@Query("userId") String id, @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize);

    /**
     * 搜索人
     *
     * @return
     */
    @GET("/user/follow/search.do")
    Observable<BaseListBean<PersonBean>> searchPerson(@Query("userName") String name, @Query("type") String id,
                                                      @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 取消关注
     *
     * @return
     */
    @PUT("/user/follow/cancelFollowing.do")
    Observable<BaseBean> camcelFollow(@Query("userId") String id);

    /**
     * 关注
     *
     * @return
     */
    @PUT("/user/follow/addFollowing.do")
    Observable<BaseBean> followPerson(@Query("userId") String id);

    /**
     * 获取关注信息
     *
     * @return
     */
    @GET("/user/follow/getFollowInfo.do")
    Observable<BaseData<PersonBean>> getFollowWorkInfo();

    /**
     * 获取推荐关注的人
     *
     * @return
     */
    @GET("/user/follow/getRecommend.do")
    Observable<BaseDataListBean<PersonBean>> getRecommendPeopleList(@Query("userId") String id);

    /**
     * 点赞
     *
     * @return
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.fitapp.example/user/common/like.do")
    Observable<BaseData> twentyOneLike(@Body RequestBody requestBody);

    /**
     * 保存问卷答案
     *
     * @return
     */
    @POST("https://api.fitapp.example/dumbbell/questionnaire/saveInfo.do")
    Observable<BaseData> updateQuestionAnswer(@Body RequestBody requestBody);

    /**
     * 获取跟练页面信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music_user/followPageInfo.do")
    Observable<BaseData<HappyTrainingBean>> getFollowInfo();

    /**
     * 获取当前用户活动状态
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music_user/currentUserState.do")
    Observable<BaseData<HappyExcitingDataBean>> getHappyState();

    /**
     * 获取当前榜单
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/currentRank.do")
    Observable<BaseData<HappyRankBean>> getHappyRank();

    /**
     * 推荐歌曲
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/recommend.do")
    Observable<BaseData<HappyMusicDataBean>> getRecommendMusic();

    /**
     * 获取音乐活动信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/musicActivity.do")
    Observable<BaseData<HappyMusicActivityBean>> getMusicActivity();

    /**
     * 获取音乐作品信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/musicInfo.do")
    Observable<BaseData<HappyPracticePlayBean>> getMusicInfo(@Query("workId") String id);

    /**
     * 上传音乐训练记录
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.fitapp.example/user/activity/music/record.do")
    Observable<BaseBean> uploadMusicRecode(@Body RequestBody requestBody);

    /**
     * 配速信息
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/practice/baseData.do")
    Observable<BaseData<HappyPracticeHomeBean>> getPracticeBaseData();

    /**
     * 获取全部配速音乐列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/practice/allMusicList.do")
    Observable<BaseListBean<HappyPracticeMusicBean>> getPracticeMusicList(@Query("pageNum") int num, @Query("pageSize") int pageSize);

    /**
     * 获取已解锁配速音乐列表
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/practice/unLockList.do")
    Observable<BaseListBean<HappyPracticeCreateMusicBean>> getPracticeMusicUnLockList(@Query("pageNum") int num,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * 新建随机配速
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/practice/randomPlayList.do")
    Observable<BaseData<HappyPracticePlayBean>> getPracticeRandom(@Query("duration") String id);

    /**
     * 自定义随机配速
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/practice/randomCustomPlayList.do")
    Observable<BaseData<HappyPracticePlayBean>> getPracticeRandomCustom(@Query("id") String id,
                                                                        @Query("musicCustomPracticeType") String type);

    /**
     * 获取配速详情
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/music/practice/practiceInfo.do")
    Observable<BaseData<HappyPracticeCreateHomeBean>> getPracticeMusicInfo(@Query("id") String id);

    /**
     * 新增配速
     *
     * @return
     */
    @POST("https://api.fitapp.example/user/activity/music/practice/create.do")
    Observable<BaseData> createPractice(@Body RequestBody requestBody);

    /**
     * 修改配速
     *
     * @return
     */
    @PUT("https://api.fitapp.example/user/activity/music/practice/modify.do")
    Observable<BaseData> modifyPractice(@Body RequestBody requestBody);

    /**
     * 删除配速
     *
     * @return
     */
    @DELETE("https://api.fitapp.example/user/activity/music/practice/delete.do")
    Observable<BaseData> deletePractice(@Query("id") String id);

    /**
     * 获取活动审核状态
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/audit/getStatus.do")
    Observable<BaseData<String>> getRewardState(@Query("activityId") String activityId);

    /**
     * 更新循环播放标记
     *
     * @return
     */
    @PUT("https://api.fitapp.example/user/activity/music_user/updateCyclicFlag.do")
    Observable<BaseData> updateCyclicFlag(@Body RequestBody requestBody);

    /**
     * 获取零元购活动分享数据
     *
     * @return
     */
    @GET("https://api.fitapp.example/user/activity/freePurchase/shareData.do")
    Observable<BaseData<ZeroShareBean>> getZeroSuccessShare(@Query("activityId") int activityId);

}
