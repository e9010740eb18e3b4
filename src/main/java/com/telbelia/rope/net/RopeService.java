/*
 * Declares the HTTP calls of the rope module in Retrofit form. Each method's annotation gives the
 * verb and the address, its parameters fill the query, path or body, and its return type names the
 * bean the reply is converted into. Every call returns an RxJava 3 Observable, so a request is
 * made only when something subscribes, once per subscription. Query parameters whose value is null
 * are left out, Path values are URL-encoded unless marked encoded, and JSON bodies are RequestBody
 * objects the caller builds. Several endpoints are declared twice with different result types or
 * parameters, and each such pair is pointed out at its methods.
 */
package com.telbelia.rope.net;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.club.ClubItemBean;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.base.MedalItemBean;
import com.cj.common.base.MedalListBean;
import com.cj.common.base.MedalParentBean;
import com.cj.common.bean.BindFlag;
import com.cj.common.bean.FirmwareBean;
import com.cj.common.bean.HomeItemBean;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.bean.RuleTitleBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.course.CourseFilterBean;
import com.cj.common.bean.member.MemberBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.ServiceRecodeBean;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.telbelia.rope.activitycenter.model.ActivityCenterModel;
import com.telbelia.rope.challenge.bean.MatchBean;
import com.telbelia.rope.challenge.bean.MatchCodeBean;
import com.telbelia.rope.challenge.bean.MatchUserBean;
import com.telbelia.rope.challenge.bean.MineAchieveBean;
import com.telbelia.rope.course.bean.CourseStatus;
import com.telbelia.rope.course.bean.MakeUpGroupBean;
import com.telbelia.rope.course.model.CourseConditionModel;
import com.telbelia.rope.course.model.CourseDetailsModel;
import com.telbelia.rope.course.model.CourseListModel;
import com.telbelia.rope.course.model.LiveCourseListModel;
import com.telbelia.rope.entry.beans.BindBean;
import com.telbelia.rope.exam.beans.ExamListBean;
import com.telbelia.rope.exam.beans.SetBean;
import com.example.steper.app.bean.HotActiveBean;
import com.telbelia.rope.main.netbean.TopicHomeBean;
import com.telbelia.rope.twentyoneday.bean.ActivityBean;
import com.telbelia.rope.twentyoneday.bean.AdvertiseBean;
import com.telbelia.rope.twentyoneday.bean.CourseBean;
import com.telbelia.rope.twentyoneday.bean.StatisticsBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every annotation except getMethod's carries an absolute address, which Retrofit uses in place of
 * the base URL of the instance that creates this service.
 */
public interface RopeService {

    /**
     * @请求方式 GET
     * @分页获取活动列表
     */
    @GET("https://api.example/user/activity/getAll.do")
    Observable<BaseListBean<ActivityCenterModel>> getAllActivity(@Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

    /**
     * @请求方式 POST
     */
    @POST("https://api.example/user/promo/getBySlot.do")
    Observable<BaseData> getActiveFirstBigGift();

    /**
     * @请求方式 PUT
     * @统计登录活跃
     */
    @PUT("https://api.example/statistics/tracker/track.do")
    Observable<BaseData<String>> increaseMember(@Query("redisKey") String redisKey);

    /**
     * @请求方式 GET
     * @获取一个活动详情
     */
    @GET("https://api.example/user/activity/get.do/{id}")
    Observable<BaseData<ActivityBean>> getActivityInfo(@Path("id") String id);

    /**
     * @请求方式 GET
     * @获取活动课程状态
     */
    @GET("https://api.example/user/activity/getCourseStatus.do")
    Observable<BaseData<CourseStatus>> getCourseStatus(@Query("courseId") Long courseId);

    /**
     * @请求方式 GET
     * @获取首页轮播广告
     */
    @GET("https://api.example/user/promo/getByRecommend.do")
    Observable<BaseData<HomeItemBean>> getHomeItem(@Query("promoSlot") String promoSlot);

    /**
     * @请求方式 POST
     * @课程活动报名
     */
    @POST("https://api.example/user/activity/signUp.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseData> courseSignUp(@Body RequestBody body);

    /**
     * Reads an AdvertiseBean for one activityId; activityFeedback below returns the same bean type
     * from a JSON POST.
     */
    @GET("https://api.example/user/activity/getAdvertise.do")
    Observable<BaseData<AdvertiseBean>> getActivityAdvertise(@Query("activityId") String activityId);

    /**
     * Sends a RequestBody the caller builds, and the header marks it as UTF-8 JSON, so the body
     * should be built from a JSON string.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/user/activity/activityFeedback.do")
    Observable<BaseData<AdvertiseBean>> activityFeedback(@Body RequestBody body);

    /**
     * @请求方式 GET
     * @获取我参与的活动列表
     *
     * @param activityStatus "" 默认为空
     */
    @GET("https://api.example/user/activity/getByStatus.do")
    Observable<BaseListBean<ActivityCenterModel>> getMineActivity(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("activityStatus") String activityStatus);

    /**
     * Reads the rope settings as a SetBean. settingUpdate below writes them back with a PUT whose
     * body has no declared Content-Type header, so the RequestBody's own media type is the one
     * sent.
     */
    @GET("https://api.example/ropeskipping/setting/get.do")
    Observable<BaseData<SetBean>> settingObtain();

    /**
     * @请求方式 PUT
     */
    @PUT("https://api.example/ropeskipping/setting/update.do")
    Observable<BaseData<String>> settingUpdate(@Body RequestBody body);

    /**
     * @请求方式 GET
     */
    @GET("https://api.example/ropeskipping/exam/get.do")
    Observable<BaseDataListBean<ExamListBean>> obtainExamList();

    /**
     * @请求方式 GET
     * @获取分享活动链接
     */
    @GET("https://api.example/user/activity/share.do")
    Observable<BaseData<String>> getActivityShare(@Query("activityId") String activityId);

    /**
     * @请求方式 GET
     * @获取最佳勋章
     */
    @GET("https://api.example/user/medal/getBestMedal.do")
    Observable<BaseData<MedalItemBean>> getBestMedalInfo();

    /**
     * @请求方式 GET
     * @获取所有勋章
     */
    @GET("https://api.example/user/medal/getAll.do")
    Observable<BaseDataListBean<MedalItemBean>> getMedalAll();

    /**
     * @请求方式 GET
     * @获取勋章信息
     */
    @GET("https://api.example/user/medal/get.do/{id}")
    Observable<BaseData<MedalItemBean>> getMedalInfo(@Path("id") int badgeId);

    /**
     * @请求方式 GET
     * 获取所有勋章分类
     */
    @GET("https://api.example/user/medalGroup/getAllMedals.do")
    Observable<BaseDataListBean<MedalListBean>> getMedalNewAll();

    /**
     * A second form of getMedalNewAll: it adds a userId query and returns MedalParentBean items
     * instead of MedalListBean, and Retrofit leaves a null userId out of the query.
     */
    @GET("https://api.example/user/medalGroup/V2/getAllMedals.do")
    Observable<BaseDataListBean<MedalParentBean>> getMedalNewAllV2(@Query("userId") String userId);

    /**
     * @请求方式 GET
     * 获取课程列表
     */
    @GET("https://api.example/user/course/getAll.do")
    Observable<BaseListBean<CourseListModel>> getCourseList(@Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize,
                                                            @QueryMap Map<String, String> map);

    /**
     * @请求方式 GET
     * 获取直播列表
     */
    @GET("https://api.example/user/liveCourse/getAll.do")
    Observable<BaseListBean<LiveCourseListModel>> getLiveCourseList(@Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize,
                                                                    @QueryMap Map<String, String> map);

    /**
     * @请求方式 GET
     * 获取课程详情
     */
    @GET("https://api.example/user/course/get.do/{id}")
    Observable<BaseData<CourseBean>> getCourseInfo(@Path("id") String id);

    /**
     * @请求方式 GET
     * 课程详情
     */
    @GET("https://api.example/user/course/get.do/{id}")
    Observable<BaseData<CourseDetailsModel>> getCourseDetails(@Path("id") String id);

    /**
     * @地址 /user/course/getRecord
     * @请求方式 GET
     * 获取运动记录
     */
    @GET("https://api.example/user/course/getRecord.do")
    Observable<BaseData<StatisticsBean>> getRecord(@Query("recordId") int recordId,
                                                   @Query("courseType") String courseType,
                                                   @Query("trainingType") String trainingType);

    /**
     * Shares its endpoint with getCourseFilter and differs only in the element type the response
     * list is converted into, so both beans must fit the same server payload.
     */
    @GET("https://api.example/user/courseCondition/getConditions.do")
    Observable<BaseData<List<CourseConditionModel>>> getCourseCondition(@Query("courseType") String courseType);

    /**
     * Reads the same conditions response as getCourseCondition, converted into filter beans.
     */
    @GET("https://api.example/user/courseCondition/getConditions.do")
    Observable<BaseData<List<CourseFilterBean>>> getCourseFilter(@Query("courseType") String courseType);
    /**
     * @请求方式 GET
     * 获取推荐活动
     */
    @GET("https://api.example/user/activity/getRecommend.do")
    Observable<BaseData<List<ActivityCenterModel>>> getHotActivity();

    /**
     * @请求方式 GET
     * 获取运动记录
     */
    @GET("https://api.example/statistics/record/getUserRecords.do")
    Observable<BaseListBean<TrainRecodeBean>> getStatisticRecodes(@Query("type") String type,
                                                                  @Query("startTime") long startTime,
                                                                  @Query("endTime") long endTime,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Uses the same endpoint as getStatisticRecodes but without startTime and endTime, so those
     * two parameters are absent from the query rather than sent as zero; pageNum and pageSize are
     * primitives and are always sent.
     */
    @GET("https://api.example/statistics/record/getUserRecords.do")
    Observable<BaseListBean<TrainRecodeBean>> getStatisticRecodesMore(@Query("type") String type,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);
    /**
     * @请求方式 GET
     * 获取运动记录
     */
    @GET("https://api.example/ropeskipping/training/getById.do")
    Observable<BaseData<ServiceRecodeBean>> getStatisticRecode(@Query("recordId") String type);
    /**
     * @请求方式 GET
     * 获取最佳运动记录
     */
    @GET("https://api.example/statistics/record/getBestRecords.do")
    Observable<BaseData<List<BestRecord>>> getStatisticBeatRecode(@Query("type") String type);
    /**
     * @请求方式 GET
     * 获取会员信息
     */
    @GET("https://api.example/user/member/getUserMemberInfo.do")
    Observable<BaseData<MemberBean>> getMemberInfo();

    /**
     * @请求方式 POST
     * 提交会员订单
     */
    @POST("https://api.example/user/member/submit.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseData<String>> submitMemberOrder(@Query("tId") String t);

    /**
     * @请求方式 POST
     * 提交活动订单
     */
    @POST("https://api.example/user/activity/audit/submit.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseData<String>> submitOrderTip(@Query("tId") String t, @Query("activityId") String activityId);

    /**
     * @请求方式 PUT
     * 完成会员任务
     */
    @PUT("https://api.example/user/member/completeMemberTask.do")
    Observable<BaseData<String>> completeMemberTask();

    /**
     * Fetches a single string value keyed by the param query, and the method name does not limit
     * which keys can be asked for.
     */
    @GET("https://api.example/user/appCommon/getValue.do")
    Observable<BaseData<String>> getWechatShopUrl(@Query("param") String param);

    /**
     * Takes the same activityId and macId pair as punchIn below; both are GET requests, so the
     * values travel in the query string.
     */
    @GET("https://api.example/user/activity/checkOnlyBind.do")
    Observable<BaseData<String>> checkOnlyBind(@Query("activityId") String activityId,
                                               @Query("macId") String macId);

    /**
     * The reply is declared as raw BaseData, so callers get no typed data from it.
     */
    @GET("https://api.example/user/activity/punchIn.do")
    Observable<BaseData> punchIn(@Query("activityId") String activityId,
                                 @Query("macId") String macId);

    /**
     * Posts a JSON body the caller builds and gets back a BaseBean rather than a BaseData wrapper.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/user/points/exchangeCode.do")
    Observable<BaseBean> pointExchange(@Body RequestBody body);

    /**
     * Declares no body parameter, so Retrofit sends an empty POST body even though the JSON
     * Content-Type header is declared.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/user/task/signUp.do")
    Observable<BaseBean> signUpForMark();

    /**
     * Posts the binding request as JSON and returns a BindFlag inside BaseData.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/user/device/bind.do")
    Observable<BaseData<BindFlag>> bindRopeHardware(@Body RequestBody body);

    /**
     * Like courseSignUp, it posts JSON and reads back an untyped BaseData.
     */
    @POST("https://api.example/user/common/like.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseData> twentyOneLike(@Body RequestBody body);

    /**
     * 赛事部分
     */
    @POST("https://api.example/ropeskipping/match/create.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseBean> createMatch(@Body RequestBody body);

    /**
     * Posts with no body, and the reply is converted straight into MatchCodeBean rather than into
     * one of the Base wrappers, so that bean must match the whole response.
     */
    @POST("https://api.example/ropeskipping/match/generateCode.do")
    Observable<MatchCodeBean> obtainInvideCode();

    /**
     * pageNum is a String while pageSize and nowTime are longs. Retrofit writes each value with
     * toString, so a null pageNum drops that parameter while the longs are always sent.
     */
    @GET("https://api.example/ropeskipping/match/getAll.do")
    Observable<BaseListBean<MatchBean>> obtainAllMatch(@Query("pageNum") String pageNum,
                                                       @Query("pageSize") long pageSize,
                                                       @Query("nowTime") long nowTime);

    /**
     * Sends only pageNum, and no pageSize goes with it.
     */
    @GET("https://api.example/ropeskipping/match/getByUser.do")
    Observable<BaseListBean<MatchBean>> obtainMineMatch(@Query("pageNum") String pageNum);

    @GET("https://api.example/ropeskipping/badge/getByUser.do")
    Observable<BaseData<MineAchieveBean>> obtainRopeAchieve();

    /**
     * Looks up a match by id in the path: the code argument fills the matchId segment and Retrofit
     * URL-encodes it. ropeSeeMatch instead looks one up by code in the query.
     */
    @GET("https://api.example/ropeskipping/match/get.do/{matchId}")
    Observable<BaseData<MatchBean>> obtainMatchInfo(@Path("matchId") String code);

    /**
     * Posts a JSON body to add a user to a match; addTeamMatchUser below is the team form with the
     * same shape.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/ropeskipping/match_record/create.do")
    Observable<BaseBean> addMatchUser(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/ropeskipping/match_record/joinTeamMatch.do")
    Observable<BaseBean> addTeamMatchUser(@Body RequestBody body);

    @GET("https://api.example/ropeskipping/match/getByCode.do")
    Observable<BaseData<MatchBean>> ropeSeeMatch(@Query("code") String code);

    /**
     * timeDim and after go out as decimal strings beside type, and a null type is left out.
     */
    @GET("https://api.example/statistics/getStatistics.do")
    Observable<BaseDataListBean<StaticsBean>> getStatistics(@Query("timeDim") int timeDim, @Query("after") long after, @Query("type") String type);

    @GET("https://api.example/user/topic/getHomePageTopic.do")
    Observable<BaseData<TopicHomeBean>> getTopics();

    /**
     * Uses a GET on the same slot endpoint that getActiveFirstBigGift reaches with a POST and no
     * parameters, here with slotName and a list of HotActiveBean.
     */
    @GET("https://api.example/user/promo/getBySlot.do")
    Observable<BaseDataListBean<HotActiveBean>> getHotActives(@Query("slotName") String slotName);

    /**
     * Both query values are strings, and a null one is left out of the request.
     */
    @GET("https://api.example/user/club/homeRecommend.do")
    Observable<BaseDataListBean<ClubItemBean>> getHomeRecommend(@Query("location") String location, @Query("clubType") String clubType);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/user/club_user/join.do")
    Observable<BaseBean> addClubUser(@Body RequestBody body);

    /**
     * The activityType argument is sent as ruleScenario, next to matchId.
     */
    @GET("https://api.example/user/web/generalHtml.do")
    Observable<BaseData<RuleTitleBean>> getMatchRules(@Query("ruleScenario") String activityType, @Query("matchId") String matchId);

    /**
     * Returns the address as a bare string. getHtmlUrlV2 adds a V2 path segment after the same
     * prefix and returns an HtmlUrlData bean; both URL-encode the id into the path.
     */
    @GET("https://api.example/user/activity/getH5Url.do/{id}")
    Observable<BaseData<String>> getHtmlUrl(@Path("id") String id);

    @GET("https://api.example/user/activity/getH5Url.do/V2/{id}")
    Observable<BaseData<HtmlUrlData>> getHtmlUrlV2(@Path("id") String id);

    /**
     * The relative template and encoded = true let the caller pass a path that keeps its slashes
     * and reserved characters, which Retrofit resolves against the base URL. Each map entry
     * becomes a query parameter, and the body comes back unconverted as a ResponseBody for the
     * caller to parse.
     */
    @GET("{url}")
    Observable<ResponseBody> getMethod(@Path(value = "url", encoded = true) String path,
                                       @QueryMap Map<String, String> map);

    @GET("https://api.example/ropeskipping/match/getInviteInfo.do")
    Observable<BaseData<String>> shareInviteInfo(@Query("matchId") String matchId);

    /**
     * Unlike most calls here, the reply type is BaseBean with a BindBean type argument.
     */
    @GET("https://api.example/ropeskipping/user/getBindState.do")
    Observable<BaseBean<BindBean>> ropeBindState();

    /**
     * Pairs with makeUpRecord below: this one sends an activityId query and gets a string back,
     * and makeUpRecord posts the JSON body.
     */
    @GET("https://api.example/user/activity/getIfMakeUp.do")
    Observable<BaseData<String>> getIfMakeUp(@Query("activityId") String activityId);

    @POST("https://api.example/user/activity/makeUpRecord.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseBean> makeUpRecord(@Body RequestBody body);

    /**
     * teamId may be null, in which case Retrofit leaves it out of the query; matchId, pageNum and
     * pageSize are sent as given.
     */
    @GET("https://api.example/ropeskipping/match_record/findByMatch.do")
    Observable<BaseListBean<MatchUserBean>> obtainMatchMember(@Query("matchId") String matchId,
                                                              @Query("teamId") String teamId,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

    /**
     * A PUT with no parameters and no body, so Retrofit sends an empty body.
     */
    @PUT("https://api.example/user/activity/closeWindow.do")
    Observable<BaseData> closeWindow();

    /**
     * All three values go out as query strings, and a null one is dropped rather than sent empty.
     */
    @GET("https://api.example/user/config/softwareUpdate.do")
    Observable<BaseData<FirmwareBean>> appUpdate(@Query("type") String type,
                                                 @Query("version") String version,
                                                 @Query("androidModel") String androidModel);
    /**
     * Unlike the POST calls above, this PUT declares no Content-Type header, so the RequestBody's
     * own media type is used.
     */
    @PUT("https://api.example/ropeskipping/match/updateTeamName.do")
    Observable<BaseData<String>> updateTeamName(@Body RequestBody body);


    /**
     * courseId fills a path segment in the middle of the address, and number is sent as a query
     * string.
     */
    @GET("https://api.example/user/course/{courseId}/group/getGroup.do")
    Observable<BaseData<MakeUpGroupBean>> twentyOneGetGroup(@Path("courseId") String courseId,
                                                            @Query("number") String number);
}
