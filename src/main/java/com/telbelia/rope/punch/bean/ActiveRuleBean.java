package com.telbelia.rope.punch.bean;

/**
 * 规则信息
 */
public class ActiveRuleBean {
}
