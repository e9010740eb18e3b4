package com.cj.common.bean.fitnessLog

/**
 * 建议器械
 */

data class Instrument(
        var id: String,//编号
        var name: String,//名称
        var imgUrl: String,//图片
        var shopUrl: String,//链接
        var productId: String//商品标识
)
