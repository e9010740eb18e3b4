/*
 * Immutable record of nine fields; as a data class it gets equals, hashCode and copy over all of
 * them.
 */
package com.telbelia.rope.evaluation.bean

data class EvaluationBean(
    val number: Int,
    val level: Int,
    val name: String,
    val memo: String,
    val updateTime: Long,
    val time: Double,
    val id: Int,
    val successPeople: Int,
    val type: Int
)
