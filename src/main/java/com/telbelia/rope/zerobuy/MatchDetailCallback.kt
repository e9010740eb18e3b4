/*
 * Turns a fetched match detail into a launch of ChallengeMainActivity. The match id and mode go
 * into a Bundle, which is passed as the extra named bundle. Team matches also get both team ids. A
 * null body, a nonzero code or a failed request opens nothing.
 */
package com.telbelia.rope.zerobuy

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.challenge.bean.MatchBean
import com.telbelia.rope.challenge.views.ChallengeMainActivity

//获取详情
class MatchDetailCallback(private val matchId: String, private val activity: ZeroBuyActivity) : CommonNetCallback<BaseData<MatchBean>> {
    override fun onSuccessed(data: BaseData<MatchBean>?) {
        if (data != null && data.code == 0) {
            val bundle = Bundle()
            bundle.putString("matchId", matchId)
            bundle.putString("mode", data.data?.model)
            // Team ids are added only when the mode is TEAM and exactly two teams exist; with
            // three teams, for example, no team extras are set.
            if (StringUtils.equals(data.data?.model, "TEAM") && data.data?.teamInfo != null && data.data!!.teamInfo.size == 2) {
                // Calling toString on the nullable chain gives the text null when an id is
                // missing, rather than failing.
                bundle.putString("teamLeftId", data.data?.teamInfo?.get(0)?.id.toString())
                bundle.putString("teamRightId", data.data?.teamInfo!![1].id.toString())
            }
            val intent = Intent(activity, ChallengeMainActivity::class.java)
            intent.putExtra("bundle", bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onFailed(msg: String?) {
    }
}
