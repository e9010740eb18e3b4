/*
 * Built whole by its constructor and flattened by toObject into id, lableName, fileName, type and
 * code, the constructor's argument order; no getters exist.
 */
package com.cj.base.bean.trainPlan;

/**
 * 语音 (T_AUDIO)
 */
public class Audio {
    private int id;
    private String lableName;
    private String fileName;
    private String type;
    private String code;

    public Audio(int id, String lableName, String fileName, String type, String code) {
        this.id = id;
        this.lableName = lableName;
        this.fileName = fileName;
        this.type = type;
        this.code = code;
    }

    public Object[] toObject() {
        return new Object[]{id, lableName, fileName, type, code};
    }
}
