// Stand-in for the Tuya SDK's signed-in user (com.tuya.smart, not served).
package com.tuya.smart.android.user.bean;

public class User {
}
