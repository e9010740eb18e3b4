/*
 * Declares the stepper module's HTTP endpoints as a Retrofit interface. Each method carries an
 * absolute URL, so Retrofit ignores any base URL for these calls. Every call returns an RxJava
 * Observable of a BaseData, BaseListBean or BaseDataListBean wrapper. StepMainModel combines
 * getStatistics, settingObtain, getWechatShopUrl and getHotActives for the home screen, sends
 * settingUpdate on submit and uses getCarousel for the reward list.
 */
package com.example.steper.app.net;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.step.StepBean;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.base.BaseListBean;
import com.cj.common.bean.HtmlUrlData;
import com.cj.common.bean.StaticsBean;
import com.example.steper.app.bean.HotActiveBean;
import com.example.steper.app.bean.StepCarousel;
import com.example.steper.app.main.bean.StepSetBean;
import com.example.steper.game.bean.MyRewardBean;
import com.example.steper.game.bean.PrizeListBean;
import com.example.steper.game.bean.RewardDetailsListBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StepNetService {
    /**
     * 按参数名获取通用配置值
     *
     * @return BaseData<String>
     */
    @GET("https://api.service.example/user/appCommon/getValue.do")
    Observable<BaseData<String>> getWechatShopUrl(@Query("param") String param);

    /**
     * The id argument fills the {id} segment at the end of the path.
     */
    @GET("https://api.service.example/user/activity/getH5Url.do/V2/{id}")
    Observable<BaseData<HtmlUrlData>> getHtmlUrlV2(@Path("id")String id);
    /**
     * 游戏界面游戏兑换
     * @param requestBody 兑换请求体
     * @return BaseData<Boolean>
     */
    @Headers({
            "Content-Type: application/json;charset=UTF-8"
    })
    @POST("https://api.service.example/stepper/game/redeemCoupons.do")
    Observable<BaseData<Boolean>> gamePrizeExchange(@Body RequestBody requestBody);
    /**
     * 获取可用奖品列表
     * @return PrizeListBean
     */
    @GET("https://api.service.example/stepper/game/reward.do")
    Observable<BaseData<PrizeListBean>> getPrizeList(@Query("macAddress")String macAddress);
    /**
     * 获取我所有的奖品
     * @return MyRewardBean
     */
    @GET("https://api.service.example/stepper/game/award.do")
    Observable<BaseData<MyRewardBean>>getMyReward();

    /**
     * 获取奖品领取记录
     *@param page 页码
     *@param limit 每页条数
     * @return RewardDetailsListBean
     */
    @GET("https://api.service.example/stepper/game/rewardAll.do")
    Observable<BaseListBean<RewardDetailsListBean>>getRewardDetailsList(@Query("pageNum")int page, @Query("pageSize")long limit);

    /**
     * 获取所有用户的奖品记录
     * @return StepCarousel
     */
    @GET("https://api.service.example/stepper/game/allUserReward.do")
    Observable<BaseListBean<StepCarousel>>getCarousel(@Query("pageNum")int page, @Query("pageSize")long limit);

    /**
     * dimension is sent as timeDim and startTime as "after". StepMainModel passes
     * System.currentTimeMillis() and type "STEPPER", with timeDim 1 for today's data and 0 in
     * obtainSumData.
     */
    @GET("https://api.service.example/statistics/getStatistics.do")
    Observable<BaseDataListBean<StaticsBean>> getStatistics(@Query("timeDim") int dimension,
                                                           @Query("after") long startTime,
                                                           @Query("type") String type);

    /**
     * Takes no parameters; the response wraps the StepSetBean whose music value StepMainModel
     * stores after loading.
     */
    @GET("https://api.service.example/stepper/setting/get.do")
    Observable<BaseData<StepSetBean>> settingObtain();

    /**
     * No Content-Type header annotation, unlike gamePrizeExchange, so the media type comes from
     * the RequestBody; StepMainModel.submit builds it as JSON in UTF-8.
     */
    @PUT("https://api.service.example/stepper/setting/update.do")
    Observable<BaseData<String>> settingUpdate(@Body RequestBody setting);

    /**
     *   查看训练记录
     *   @param recordId 记录id
     * @return StepBean
     */
    @GET("https://api.service.example/stepper/training/getById.do")
    Observable<BaseData<StepBean>>getRecode(@Query("recordId")int recordId);

    /**
     *   获取推广位活动
     *   @param slotName slotName
     * @return HotActiveBean
     */
    @GET("https://api.service.example/user/promo/getBySlot.do")
    Observable<BaseDataListBean<HotActiveBean>> getHotActives(@Query("slotName") String slotName);

}
