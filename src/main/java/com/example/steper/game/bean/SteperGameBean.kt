/*
 * Pairs the reward summary with its list of reward detail entries.
 */
package com.example.steper.game.bean

class SteperGameBean(val myRewardBean: MyRewardBean, val rewardDetails: List<RewardDetailsListBean>)
