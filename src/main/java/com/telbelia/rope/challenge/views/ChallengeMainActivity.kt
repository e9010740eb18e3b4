package com.telbelia.rope.challenge.views

import android.net.Uri
import android.os.Bundle
import android.content.Intent
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.weibo.WeiboLoginManager
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telbelia.rope.R
import com.telbelia.rope.challenge.bean.MatchBean
import com.telbelia.rope.net.RopeService

/**
 * Implements WbShareCallback so Weibo share results arrive in the three callbacks below.
 */
class ChallengeMainActivity : BaseActivity(), WbShareCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenge_main_layout)
        // A deep-link URI takes precedence over a "bundle" extra. A query parameter missing from
        // the URI is stored as null. "close" is set to true in both paths before going to the
        // detail screen.
        if (intent != null && intent.data != null) {
            val uri: Uri? = intent.data
            val bundle = Bundle()
            bundle.putBoolean("close", true)
            bundle.putString("matchId", uri?.getQueryParameter("matchId"))
            bundle.putString("mode", uri?.getQueryParameter("mode"))
            bundle.putString("teamLeftId", uri?.getQueryParameter("teamLeftId"))
            bundle.putString("teamRightId", uri?.getQueryParameter("teamRightId"))
            // This needs setContentView to have run first, because the nav host is in that layout.
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            navController.navigate(R.id.action_challengeChooseTypeFragment_to_challengeDetailFragment, bundle)
        } else if (intent != null && intent.getBundleExtra("bundle") != null) {
            getBundle().putBoolean("close", true)
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            navController.navigate(R.id.action_challengeChooseTypeFragment_to_challengeDetailFragment, getBundle())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to both the QQ and Weibo managers so whichever SDK started the
        // request can finish its flow.
        QQLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        WeiboLoginManager.getInstance().setDoResultIntent(data, this)
    }

    override fun onComplete() {
        // Broadcasts a successful share on the "shareSuccess" channel to any observer.
        LiveEventBus.get("shareSuccess", String::class.java).post("shareSuccess")
    }

    override fun onError(p0: UiError?) {
        showToast("分享失败");
    }

    override fun onCancel() {
        showToast("分享取消");
    }

    /**
     * Looks up the match mode, and for team matches the two team ids, when only the match id is
     * known.
     */
    private fun getMatchMode(matchId: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java).obtainMatchInfo(matchId).compose(CommonRetrofitManager.getInstance().applySchedulers(
            CommonObserver(object:CommonNetCallback<BaseData<MatchBean>>{
                override fun onSuccessed(data: BaseData<MatchBean>?) {
                    // A null response or a non-zero code leaves the current screen unchanged.
                    if(data != null && data.code == 0){
                        val navController = Navigation.findNavController(this@ChallengeMainActivity, R.id.nav_host_fragment);
                        val bundle = Bundle()
                        bundle.putString("matchId",matchId)
                        bundle.putString("mode",data.data?.model)
                        // Team ids are added only for "TEAM" matches with exactly two teams. Index
                        // 0 becomes the left team and index 1 the right.
                        if(StringUtils.equals(data.data?.model,"TEAM") && data.data?.teamInfo != null && data.data!!.teamInfo.size==2){
                            bundle.putString("teamLeftId",data.data?.teamInfo?.get(0)?.id.toString())
                            bundle.putString("teamRightId",data.data?.teamInfo?.get(1)?.id.toString())
                        }
                        bundle.putBoolean("close", true)
                        LogUtils.d(bundle.getString("matchId"));
                        navController.navigate(R.id.action_challengeChooseTypeFragment_to_challengeDetailFragment, bundle)
                    }
                }

                // On failure there is no navigation and no message.
                override fun onFailed(msg: String?) {
                }
            })))
    }
}
