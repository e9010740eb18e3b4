/*
 * Immutable pair of a points string and its descriptive info string.
 */
package com.telbelia.rope.main.beans

data class MarkBean(val pointsInfo: String,
                    val points: String)
