package com.cj.common.bean.happyexciting;

/**
 * 嗨燃跟练信息，保存在 HappyExcitingBean 中
 */
public class HappyTrainingBean {
}
