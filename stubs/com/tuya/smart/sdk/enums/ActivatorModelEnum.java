// Stand-in for the Tuya SDK's pairing modes (com.tuya.smart, not served).
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ
}
