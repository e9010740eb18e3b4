/*
 * Opens the zero-buy rules page, choosing the source by the Boolean it is invoked with. True
 * requests the ZERO_V2 rules from RopeService and passes the reply to RuleTitleCallback. False
 * opens TwentyOneRuleActivity directly at a fixed rules URL with no title extra.
 */
package com.telbelia.rope.zerobuy

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity

class RuleLoginCheck(private val activity: ZeroBuyActivity) : (Boolean) -> Unit {//规则

    override fun invoke(p1: Boolean) {
        if (p1) {
            CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                .getMatchRules("ZERO_V2", "")
                .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(RuleTitleCallback(activity))))

        } else {
            val intent2 = Intent(activity, TwentyOneRuleActivity::class.java)
            intent2.putExtra("url", "https://oss.rules-host.example/zeroShoppingRule.html")
            ActivityUtils.startActivity(intent2)
        }

    }
}
