/*
 * Mutable holder whose fields are non-null and start as empty strings or false.
 */
package com.telbelia.club.beans

/**
 * 圈子排行的一个分类标签，option是请求排行时带的类型
 */
class CircleRankTabBean {
    var name: String = ""
    var isSelect: Boolean = false
    var option: String = ""
}
