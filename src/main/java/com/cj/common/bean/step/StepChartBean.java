/*
 * Step-chart data type that inherits all its fields from ChartBean.
 */
package com.cj.common.bean.step;

import com.cj.common.bean.common.ChartBean;

public class StepChartBean extends ChartBean {
}
