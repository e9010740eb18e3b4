/*
 * Video row filled by setters and flattened by toObject into id, lableName, fileName, type and
 * memo; fileName is the only field with a getter.
 */
package com.cj.base.bean.trainPlan;

/**
 * 视频 (T_VIDEO)
 */
public class Video {
    private int id;
    private String lableName;//类型名字
    private String fileName;//视频路径
    private String type;
    private String memo;

    public Object[] toObject() {
        return new Object[]{id, lableName, fileName, type, memo};
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
