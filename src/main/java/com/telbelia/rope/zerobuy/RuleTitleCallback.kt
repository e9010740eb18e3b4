/*
 * Opens TwentyOneRuleActivity from the given activity, using the url and title that the rules
 * request returns. A nonzero code shows the server message as a toast instead.
 */
package com.telbelia.rope.zerobuy

import android.content.Intent
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.RuleTitleBean
import com.cj.common.net.CommonNetCallback
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity

class RuleTitleCallback(private val activity: ZeroBuyActivity) : CommonNetCallback<BaseData<RuleTitleBean>> {
    override fun onSuccessed(t: BaseData<RuleTitleBean>) {
        if (t.code == 0) {
            val intent = Intent(activity, TwentyOneRuleActivity::class.java)
            // These keys match the url extra RuleLoginCheck sets on its direct path, where title
            // is left unset.
            intent.putExtra("url", t.data.url)
            intent.putExtra("title", t.data.title)
            activity.startActivity(intent)
        } else {
            TelbeLiaToast2.show(t.message)
        }
    }

    override fun onFailed(msg: String) {
        // Network failures go through the activity's toast, not TelbeLiaToast2.
        activity.showToast(msg)
    }
}
