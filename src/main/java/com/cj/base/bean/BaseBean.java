/*
 * Generic response envelope mapped by Gson, holding a status code, a message, a payload of type
 * RESULT and an int read from the JSON key data. It is Serializable, so Java serialization fails
 * with NotSerializableException if a non-null payload is not Serializable as well.
 */
package com.cj.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseBean<RESULT> implements Serializable {
    //关于序列化的UID
    private static final long serialVersionUID = 4221313124L;
    //返回数据的成功状态
    @SerializedName(value = "code", alternate = "CODE")
    int CODE;
    //返回该条数据
    RESULT RESULT;
    //解析的内容
    @SerializedName(value = "message", alternate = "MESSAGE")
    String MESSAGE;
    int RESULT_NUM;
    /**
     * Gson fills this field from the key data, not value. RESULT and RESULT_NUM have no
     * annotation, so Gson maps them from keys named exactly like the fields.
     */
    @SerializedName("data")
    int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public RESULT getResult() {
        return RESULT;
    }

    public void setResult(RESULT result) {
        RESULT = result;
    }

    public int getRESULT_NUM() {
        return RESULT_NUM;
    }

    public void setRESULT_NUM(int RESULT_NUM) {
        this.RESULT_NUM = RESULT_NUM;
    }

    @Override
    public String toString() {
        // RESULT_NUM is left out of this string.
        return "BaseBean{" +
                "MESSAGE='" + MESSAGE + '\'' +
                ", CODE='" + CODE + '\'' +
                ", RESULT=" + RESULT +
                ", value=" + value +
                '}';
    }
}
