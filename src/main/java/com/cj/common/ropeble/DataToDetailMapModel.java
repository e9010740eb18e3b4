/*
 * Converts rope jump points into a DetailMap. It uses OptimizeToDetailMapModel above 50 points and
 * CommonDataToDetailMapModel at 50 or fewer.
 */
package com.cj.common.ropeble;

import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.DetailMap;

import java.util.List;

public class DataToDetailMapModel{


    public DetailMap toDetailMap(List<BleJumpBean> bleJumpBeanList) {
        DetailMap detailMap = new DetailMap();
        // A null or empty list returns a new, unfilled DetailMap rather than null.
        if (bleJumpBeanList == null || bleJumpBeanList.isEmpty()) {
            return detailMap;
        }
        ToDetailMapModel commonDataToDetailMapModel = null;

        //数据太多的时候优化
        if (bleJumpBeanList.size() > 50) {
            commonDataToDetailMapModel = new OptimizeToDetailMapModel();
        }
        //数据较少的情况
        else {
            commonDataToDetailMapModel = new CommonDataToDetailMapModel();
        }
        // If conversion throws, the empty map created above is returned.
        try {
            detailMap = commonDataToDetailMapModel.toDetailMap(bleJumpBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailMap;

    }
}
