/*
 * Describes one column by its image resource id, name and int type.
 */
package com.telbelia.rope.main.beans

data class ColumnBean(val imgRes: Int, val columnName: String, val columnType: Int)
