/*
 * Lists the states a BLE connection can move through.
 */
package com.minonor.ota.model

enum class ConnectionStatus {
    IDLE, CONNECTING, CONNECTED, FAILED, DISCONNECTED, LOST
}
