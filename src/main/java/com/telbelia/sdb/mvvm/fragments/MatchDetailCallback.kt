/*
 * Handles a match-detail response by opening the challenge screen for that match. The match id and
 * mode go into a Bundle carried under the "bundle" extra. Non-zero codes, a null response and
 * failures open nothing and give no feedback.
 */
package com.telbelia.sdb.mvvm.fragments

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.challenge.bean.MatchBean
import com.telbelia.rope.challenge.views.ChallengeMainActivity

class MatchDetailCallback(private val matchId: String, private val fragment: HomePageFragment) :
    CommonNetCallback<BaseData<MatchBean?>?> {

    override fun onSuccessed(data: BaseData<MatchBean?>?) {
        if (data != null && data.code == 0) {
            val bundle = Bundle()
            bundle.putString("matchId", matchId)
            bundle.putString("mode", data.data?.model)
            // Team ids are added only in TEAM mode with exactly two teams; index 0 becomes the
            // left id and index 1 the right id.
            if (StringUtils.equals(
                    data.data?.model,
                    "TEAM"
                ) && data.data?.teamInfo != null && data.data!!.teamInfo.size == 2
            ) {
                // A null id reaches the bundle as the text "null", because toString on a nullable
                // value yields that string.
                bundle.putString("teamLeftId", data.data?.teamInfo?.get(0)?.id.toString())
                bundle.putString("teamRightId", data.data?.teamInfo!![1].id.toString())
            }
            val intent = Intent(fragment.requireActivity(), ChallengeMainActivity::class.java)
            intent.putExtra("bundle", bundle)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onFailed(msg: String?) {
    }
}
