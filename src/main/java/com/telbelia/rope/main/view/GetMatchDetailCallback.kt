/*
 * Handles a match-detail response by opening ChallengeMainActivity for the given match. On code
 * zero it packs matchId and the match model into a Bundle, which is passed under the bundle extra.
 * For TEAM matches with exactly two teams it also adds both team ids as strings. Any other result,
 * and any failure, opens nothing.
 */
package com.telbelia.rope.main.view

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.challenge.bean.MatchBean
import com.telbelia.rope.challenge.views.ChallengeMainActivity

/**
 * 跳转赛事详情
 */
class GetMatchDetailCallback(private val matchId: String, private val fragment: RopeMainFragment) :
    CommonNetCallback<BaseData<MatchBean?>> {
    /**
     * 成功回调
     *
     * @param matchBean 结果
     */
    override fun onSuccessed(matchBean: BaseData<MatchBean?>?) {
        if (null != matchBean && matchBean.code == 0) {
            val bundle = Bundle()
            bundle.putString("matchId", matchId)
            bundle.putString("mode", matchBean.data?.model)
            // The size check makes sure indices 0 and 1 exist before they are read. A TEAM match
            // with one or three teams gets no team ids.
            if (StringUtils.equals(
                    matchBean.data?.model,
                    "TEAM"
                ) && matchBean.data?.teamInfo != null && matchBean.data!!.teamInfo.size == 2
            ) {
                // String.valueOf turns a null id into the text null instead of throwing.
                bundle.putString(
                    "teamLeftId", java.lang.String.valueOf(
                        matchBean.data?.teamInfo?.get(0)?.id
                    )
                )
                bundle.putString(
                    "teamRightId", java.lang.String.valueOf(
                        matchBean.data?.teamInfo!![1].id
                    )
                )
            }
            // requireActivity throws if the fragment is no longer attached when the response
            // arrives.
            val intent = Intent(
                fragment.requireActivity(),
                ChallengeMainActivity::class.java
            )
            intent.putExtra("bundle", bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * 出错时回调
     *
     * @param msg 失败原因
     */
    override fun onFailed(msg: String?) {
    }

}
