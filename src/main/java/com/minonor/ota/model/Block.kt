/*
 * Pairs a block's position in the firmware with its ordered segments.
 */
package com.minonor.ota.model

data class Block(val index: Int, val segments: List<Segment>)
