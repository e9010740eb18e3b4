package com.cj.common.ropeble;

import com.cj.common.bean.common.ChartBean;
import com.cj.common.bean.rope.DetailMap;

import java.util.List;

/**
 * 将各种列表数据转为DetailMap
 */
public interface ToDetailMapModel {

    <CHARTBEAN extends ChartBean> DetailMap toDetailMap(List<CHARTBEAN> chartBeanList) throws Exception;
}
