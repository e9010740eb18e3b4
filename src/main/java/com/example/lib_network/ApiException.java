/*
 * A checked IOException subtype whose four constructors pass the message and the cause straight to
 * IOException.
 */
package com.example.lib_network;

import java.io.IOException;

public class ApiException extends IOException {
    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
