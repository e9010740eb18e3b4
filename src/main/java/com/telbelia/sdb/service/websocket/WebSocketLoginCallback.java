/*
 * Reports the outcome of a WebSocket login attempt.
 */
package com.telbelia.sdb.service.websocket;

public interface WebSocketLoginCallback {
    void loginSuccess();
    void loginFail();
}
