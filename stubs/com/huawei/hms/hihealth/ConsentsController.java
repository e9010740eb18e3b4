// Stand-in for Huawei Health Kit's consent manager (com.huawei.hms.hihealth, not served). The kit is
// not available, so revoking fails.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;

public class ConsentsController {
    public Task<Void> revoke(String appId) {
        return HuaweiHiHealth.unavailable();
    }
}
