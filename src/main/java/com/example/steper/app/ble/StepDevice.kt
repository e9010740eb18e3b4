/*
 * A device record whose equality and hash use only its name, so entries with the same name but a
 * different mac, state or bindId are equal and collide in sets and maps.
 */
package com.example.steper.app.ble

data class StepDevice(
    var name: String,
    var state: Int,
    val mac: String,
   var bindId: Long
) {
    constructor() : this("", 0, "", 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as StepDevice

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }


}
