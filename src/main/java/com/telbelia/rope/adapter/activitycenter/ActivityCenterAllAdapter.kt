/*
 * Binds activity-center rows (cover image, status badge) and turns a tap on the cover into
 * navigation chosen by the item's activityType. convert fills each row and wires the cover click
 * to click(), which either starts a screen directly or first calls a RopeService endpoint through
 * CommonRetrofitManager. Each of those calls wraps a CommonNetCallback in CommonObserver and
 * applySchedulers. On response code 0 it navigates; otherwise it shows a toast with the server
 * message or failure text. The only adapter state is type, which decides whether the badge is
 * shown.
 */
package com.telbelia.rope.adapter.activitycenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.billy.cc.core.component.CC
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.HtmlUrlData
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.HtmlUtils
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.R
import com.telbelia.rope.activitycenter.model.ActivityCenterModel
import com.telbelia.rope.challenge.bean.MatchBean
import com.telbelia.rope.challenge.views.ChallengeMainActivity
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.twentyoneday.views.TwentyOneDayActivity
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity
import com.telbelia.rope.zerobuy.ZeroBuyActivity

/**
 * type is set by the caller; only 1 shows the status badge, and the default 0 hides it.
 */
class ActivityCenterAllAdapter(var type:Int = 0) : BaseQuickAdapter<ActivityCenterModel, BaseViewHolder>(R.layout.item_activity_center) {

    override fun convert(holder: BaseViewHolder, item: ActivityCenterModel) {
         Glide.with(holder.itemView)
             .load(item.coverImg)
             .error(R.color.grade_banner_color)
             .into(holder.getView<ImageView>(R.id.act_item_img))

        // INVISIBLE rather than GONE keeps the badge's space in the layout. The text and
        // background below are still set even when it is hidden.
        holder.getView<TextView>(R.id.tv_type).visibility = if (type == 1) View.VISIBLE else View.INVISIBLE

         // Any status other than ENDED or STARTED, including null or an unknown value, falls to
         // the last branch. That branch shows "未开始" (not started) and reuses the ongoing
         // background.
         if (StringUtils.equals(item.activityStatus, "ENDED")){
             holder.getView<TextView>(R.id.tv_type).setBackgroundResource(R.drawable.activity_center_type_end_bg)
             holder.getView<TextView>(R.id.tv_type).text = "已结束"
         }else if (StringUtils.equals(item.activityStatus, "STARTED")){
             holder.getView<TextView>(R.id.tv_type).setBackgroundResource(R.drawable.activity_center_type_ongiong_bg)
             holder.getView<TextView>(R.id.tv_type).text = "进行中"
         }else{
             holder.getView<TextView>(R.id.tv_type).text = "未开始"
             holder.getView<TextView>(R.id.tv_type).setBackgroundResource(R.drawable.activity_center_type_ongiong_bg)
         }
        // The listener is set again on every bind, so a recycled row always captures the item
        // currently bound to it.
        holder.getView<ImageView>(R.id.act_item_img).setOnClickListener{
            click(item)
        }
    }

    fun click(item: ActivityCenterModel) {
        // For OFFICIAL_MATCH, only NOT_STARTED opens the rules page; any other status, ended ones
        // included, opens the match detail. Both requests use contentId, while the other branches
        // use id.
        if (StringUtils.equals(item.activityType, "OFFICIAL_MATCH")){
            if (StringUtils.equals(item.activityStatus, "NOT_STARTED")){
                getMatchRules(context, item.contentId.toString())
            }else{
                //跳转到详情页
                getMatchDetail(context, item.contentId.toString())
            }
        }else if (StringUtils.equals(item.activityType, "COURSE")){
            val intent = Intent(context, TwentyOneDayActivity::class.java)
            // activityId goes out as a String here, but as an Int for ZeroBuyActivity below, so
            // each target screen must read the matching extra type.
            intent.putExtra("activityId", item.id.toString())
            ActivityUtils.startActivity(intent)
        }else if (StringUtils.equals(item.activityType, "ZERO_PURCHASE") || StringUtils.equals(item.activityType, "ZERO_PURCHASE_PHASE2")){
            val intent = Intent(context, ZeroBuyActivity::class.java)
            intent.putExtra("activityId", item.id)
            ActivityUtils.startActivity(intent)
        }else if (StringUtils.equals(item.activityType, "NEW_YEAR")){
            checkNewYearSignUp(item.id, item.activityStatus)
        }else{//跳转h5
            HtmlUtils.jumpToHtmlActivityById(item.id.toString())
        }
    }

    /**
     * getHtmlUrlV2 returns a url field that doubles as a flag. The value "alreadySignUp" means the
     * user is registered, so showNewYear receives only activityId. Any other value is treated as
     * the rule page url and sent to showNewYearRule with url and status. Both go through CC to
     * componentAPP.
     */
    private fun checkNewYearSignUp(activityId: Int,status: String) {
        //验证是否已经报名
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java).getHtmlUrlV2(activityId.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<HtmlUrlData>> {
                override fun onFailed(msg: String?) {
                    TelbeLiaToast2.show(msg)
                }

                override fun onSuccessed(data: BaseData<HtmlUrlData>?) {
                    // A null response or a non-zero code shows the server message instead of
                    // navigating.
                    if (data!= null && data.code == 0){
                        val map: MutableMap<String, Any> = LinkedHashMap()
                        map["activityId"] = activityId
                        if (StringUtils.equals(data.data.url, "alreadySignUp")){
                            CC.obtainBuilder("componentAPP").setActionName("showNewYear").setParams(map).build().call()
                        }else{
                            map["url"] = data.data.url
                            map["activityStatus"] = status
                            CC.obtainBuilder("componentAPP").setActionName("showNewYearRule").setParams(map).build().call()
                        }
                    }else{
                        TelbeLiaToast2.show(data?.message)
                    }
                }
            })))
    }

    /**
     * 获取赛事规则链接并跳转规则页
     */
    fun getMatchRules(context: Context, matchId: String) {
        // The rules are requested with the fixed type "OFFICIAL". On code 0, TwentyOneRuleActivity
        // receives the returned url and title together with the original matchId.
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .getMatchRules("OFFICIAL", matchId)
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<RuleTitleBean>> {
                    override fun onSuccessed(t: BaseData<RuleTitleBean>) {
                        if (t.code == 0) {
                            val intent = Intent(context, TwentyOneRuleActivity::class.java)
                            intent.putExtra("url", t.data.url)
                            intent.putExtra("title", t.data.title)
                            intent.putExtra("matchId", matchId)
                            ActivityUtils.startActivity(intent)
                        } else {
                            TelbeLiaToast2.show(t.message)
                        }
                    }

                    override fun onFailed(msg: String?) {
                        TelbeLiaToast2.show(msg)
                    }
                }))
            )
    }


    /**
     * The match info decides the extras for ChallengeMainActivity: matchId and mode are always put
     * into a Bundle, and that Bundle is nested under the "bundle" extra rather than spread as
     * separate extras.
     */
    private fun getMatchDetail(context: Context, matchId: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .obtainMatchInfo(matchId)
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<MatchBean>> {
                    override fun onSuccessed(data: BaseData<MatchBean>?) {
                        if (data != null && data.code == 0) {
                            val bundle = Bundle()
                            bundle.putString("matchId", matchId)
                            bundle.putString("mode", data.data?.model)
                            // Team ids are added only for TEAM mode with exactly two teams. For
                            // example, teamInfo [A, B] gives teamLeftId = A.id and teamRightId =
                            // B.id, while three teams or any other mode add neither key.
                            if (StringUtils.equals(data.data?.model, "TEAM") && data.data?.teamInfo != null && data.data!!.teamInfo.size == 2) {
                                bundle.putString("teamLeftId", data.data?.teamInfo?.get(0)?.id.toString())
                                bundle.putString("teamRightId", (data.data?.teamInfo)!!.get(1).id.toString())
                            }
                            val intent = Intent(context, ChallengeMainActivity::class.java).apply {
                                putExtra("bundle", bundle)
                            }
                            ActivityUtils.startActivity(intent)
                        } else {
                            TelbeLiaToast2.show(data?.message)
                        }
                    }

                    override fun onFailed(msg: String?) {
                        TelbeLiaToast2.show(msg)
                    }
                }))
            )
    }

}
