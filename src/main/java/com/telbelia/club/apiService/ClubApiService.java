/*
 * Declares the club HTTP endpoints as Retrofit methods, each returning an RxJava Observable that
 * performs its request when subscribed. Every path is an absolute URL, so it replaces whatever
 * base URL the Retrofit instance has. @Query arguments are appended to the query string, with
 * booleans sent as "true" or "false", and @Path arguments are filled into the path. @Body
 * RequestBody arguments are sent as built by the caller, and the JSON content type comes from the
 * @Headers annotations. Paged endpoints take pageNum and pageSize, and responses come wrapped in
 * BaseBean, BaseData, BaseListBean or BaseDataListBean.
 */
package com.telbelia.club.apiService;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.circle.CircleActivityBean;
import com.cj.common.bean.circle.CircleDataBean;
import com.cj.common.bean.circle.CircleRankBean;
import com.cj.common.bean.circle.CircleSignDetailsBean;
import com.cj.common.bean.circle.ContributeList;
import com.cj.common.bean.circle.DynamicBean;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.beans.clublist.ClubUser;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ClubApiService {
    /**
     * 获取所有社团
     */
    @GET("https://api.example/user/club/getAll.do")
    Observable<BaseListBean<ClubRecordBean>> obtainAllClub(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的社团
     */
    @GET("https://api.example/user/club/getByUser.do")
    Observable<BaseListBean<ClubRecordBean>> obtainMinedClub(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("getType") boolean type);

    /**
     * 获取推荐社团
     *
     * @param location 用户定位
     */
    @GET("https://api.example/user/club/clubHomeRecommend.do")
    Observable<BaseDataListBean<ClubRecordBean>> obtainRecommendClub(@Query("location") String location);

    /**
     * 查询用户服务中的所有社团
     */
    @GET("https://api.example/user/club/getClub.do")
    Observable<BaseDataListBean<ClubRecordBean>> quitPersonClub(@Query("userId") long userId);

    /**
     * 搜索社团
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("https://api.example/user/club/query.do")
    Observable<BaseListBean<ClubRecordBean>> searchClub(@Query("queryContent") String val, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 查询用户创建的社团
     */
    @GET("https://api.example/user/club/getClubCreate.do")
    Observable<BaseListBean<ClubRecordBean>> obtainCreatedClub(@Query("token") String token);

    /**
     * 查询用户加入的社团
     */
    @GET("https://api.example/user/club/getClubInsert.do")
    Observable<BaseListBean<ClubRecordBean>> obtainJoinClub(@Query("token") String token);

    /**
     * 获取社团成员列表
     */
    @GET("https://api.example/user/club_user/getAllMembers.do")
    Observable<BaseDataListBean<ClubUser>> obtainClubUsers(@Query("clubId") String clubId);

    /**
     * 取消社团邀请码
     */
    @DELETE("https://api.example/user/club/cancelClubCode.do")
    Observable<BaseBean> cancelClubCode(@Query("clubId") String clubId);

    /**
     * 创建社团
     */
    @POST("https://api.example/user/club/create.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseBean> createClub(@Body RequestBody body);

    /**
     * 退出社团
     */
    @PUT("https://api.example/user/club_user/quit.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseBean> quitClub(@Body RequestBody body);

    /**
     * 移除社团成员
     */
    @DELETE("https://api.example/user/club_user/removeMembers.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseBean> deleteClub(@Query("clubId") String clubId, @Query("userId") String userId);

    /**
     * 获取社团邀请码
     */
    @GET("https://api.example/user/club/getClubInvitationCode.do")
    Observable<BaseBean<String>> obtainClubInvitationCode(@Query("token") String token);

    /**
     * Sends the caller-built JSON body with PUT and expects a BaseBean carrying a String payload.
     */
    @PUT("https://api.example/user/club/update.do")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseBean<String>> updateClub(@Body RequestBody body);

    /**
     * Paged member statistics for one club; the type flag is sent as the dayStatistics query
     * value.
     */
    @GET("https://api.example/user/club_user/getMemberStatistics.do")
    Observable<BaseListBean<ClubUser>> getClubInfoDAll(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("clubId") String clubId,
                                                       @Query("dayStatistics") boolean type);

    /**
     * A POST with no body: both ids travel in the query string.
     */
    @POST("https://api.example/user/club/v2/click.do")
    Observable<BaseData> circleSignIn(@Query("clubId")String clubId,@Query("activityId")String activityId);


    /**
     * The body must be built by the caller; this method only sets the JSON content type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://api.example/user/club_user/join.do")
    Observable<BaseBean> joinClub(@Body RequestBody body);

    /**
     * clubId is substituted into the path after introduction.do/ and URL-encoded by Retrofit, so
     * it must not be null.
     */
    @GET("https://api.example/user/club/v2/introduction.do/{clubId}")
    Observable<BaseData<CircleDataBean>> getCircleData(@Path("clubId")String clubId);

    /**
     * Unlike getClubInfoDAll, this returns one BaseData wrapping a CircleRankBean rather than a
     * list, and adds an option string to the query.
     */
    @GET("https://api.example/user/clubUser/v2/getMemberStatistics.do")
    Observable<BaseData<CircleRankBean>> getMemberStatistics(@Query("clubId") String clubId,@Query("dayStatistics")boolean dayStatistics,
                                                             @Query("option")String option, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    /**
     * clubId goes in the path while paging stays in the query string.
     */
    @GET("https://api.example/user/club/clubContent/contentList.do/{clubId}")
    Observable<BaseListBean<DynamicBean>> getCircleContentList(@Path("clubId")String clubId,@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    /**
     * Paged contribution ranking for a club, returned as a single ContributeList inside BaseData.
     */
    @GET("https://api.example/user/clubUser/v2/getContributeRank.do")
    Observable<BaseData<ContributeList>> getContributeRank(@Query("clubId")String clubId,@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged activities of one club.
     */
    @GET("https://api.example/user/activity/getClubActivityList.do")
    Observable<BaseListBean<CircleActivityBean>> getClubActivityList(@Query("clubId")String clubId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Keyed by activity rather than club, with the same dayStatistics flag as the member
     * statistics calls.
     */
    @GET("https://api.example/user/club/activityStatistic/userMembers.do")
    Observable<BaseData<CircleSignDetailsBean>> getUserMembers(@Query("dayStatistics")boolean dayStatistics,@Query("activityId")String activityId);

    /**
     * The contentId argument is sent under the query name id.
     */
    @DELETE("https://api.example/user/club/clubContent/delete.do")
    Observable<BaseData> deleteContent(@Query("id")String contentId);

    /**
     * A DELETE keyed only by clubId in the query string.
     */
    @DELETE("https://api.example/user/club/dissolve.do")
    Observable<BaseData> dissolveCircle(@Query("clubId")String clubId);
}
