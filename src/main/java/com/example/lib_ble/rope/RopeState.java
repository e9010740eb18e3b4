/*
 * Source-only annotation whose int constants give the connection states, 0 and 1, that
 * RopeDeviceManager compares device status against.
 */
package com.example.lib_ble.rope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
        ElementType.FIELD,
        ElementType.METHOD,
        ElementType.PARAMETER,
        ElementType.LOCAL_VARIABLE,
        ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface RopeState {
    int NOT_CONNECT=0;
    int CONNECTED=1;

}
