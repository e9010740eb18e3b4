package com.cj.common.bean.happyexciting;

/**
 * 嗨燃直播状态，保存在 HappyExcitingBean 中
 */
public class HappyStateBean {
}
