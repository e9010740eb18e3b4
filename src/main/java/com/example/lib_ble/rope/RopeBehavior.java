/*
 * Integer codes that tell whether a behavior came from exercise (START) or from a successful
 * connection (CONNECT).
 */
package com.example.lib_ble.rope;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@IntDef({
        //跳绳行为
        RopeBehavior.START, RopeBehavior.CONNECT
})
public @interface RopeBehavior {

    //正在运动中产生的行为
    int START=2;
    //连接跳绳成功
    int CONNECT=1;

}
