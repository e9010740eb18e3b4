/*
 * Builder that picks how a DetailMap is produced. For type "rope" the BleJumpBean list goes to
 * DataToDetailMapModel. For any other type the ChartBean list goes to OptimizeToDetailMapModel
 * when it has more than 50 points, otherwise to CommonDataToDetailMapModel. Callers set the type
 * and a list, call build(), and then read getDetailMap().
 */
package com.cj.common.ropeble;

import android.text.TextUtils;

import com.cj.common.bean.common.ChartBean;
import com.cj.common.bean.rope.BleJumpBean;
import com.cj.common.bean.rope.DetailMap;

import java.util.List;

public class DataToDetailMap {

    private DataToDetailMap() {
    }

    public static class Build {
        private List<BleJumpBean> bleJumpBeanList;
        private List<ChartBean> chartBeans;
        private String type;
        private DetailMap detailMap;
        private DataToDetailMapModel stepDetailMapModel;
        private ToDetailMapModel commonDataToDetailMapModel;

        public Build setType(String type) {
            this.type = type;
            return this;
        }

        public Build setBleJumpBeanList(List<BleJumpBean> bleJumpBeanList) {
            this.bleJumpBeanList = bleJumpBeanList;
            return this;
        }

        public Build setChartBeans(List<ChartBean> chartBeans) {
            this.chartBeans = chartBeans;
            return this;
        }

        /**
         * Returns null until build() has produced a map, and also after a build() with no chart
         * points or one whose conversion threw.
         */
        public DetailMap getDetailMap() {
            return detailMap;
        }

        public Build build() {
            // The comparison is case-sensitive, and a null type falls through to the chart branch.
            if (TextUtils.equals("rope", type)) {
                if (stepDetailMapModel == null) {
                    stepDetailMapModel = new DataToDetailMapModel();
                }
               detailMap = stepDetailMapModel.toDetailMap(bleJumpBeanList);
            } else {
                // A null or empty chart list leaves detailMap as it was, so no empty map is
                // created here.
                if (chartBeans == null || chartBeans.isEmpty()) {
                } else {
                    //数据太多的时候优化
                    if (chartBeans.size() > 50) {
                        if (commonDataToDetailMapModel == null) {
                            commonDataToDetailMapModel = new OptimizeToDetailMapModel();
                        }
                        // A conversion exception is printed and swallowed, so the caller only sees
                        // that detailMap was not set.
                        try {
                            detailMap = commonDataToDetailMapModel.toDetailMap(chartBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //数据较少的情况
                    else {
                        if (commonDataToDetailMapModel == null) {
                            commonDataToDetailMapModel = new CommonDataToDetailMapModel();
                        }
                        try {
                            detailMap = commonDataToDetailMapModel.toDetailMap(chartBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return this;
        }
    }
}
