/*
 * Describes a firmware upgrade package: a text description, a version string, an integer version
 * code, a path, a creation timestamp, a force-update flag held as an int and a flag for whether
 * the package is in OSS. It extends BaseBean parameterized with itself and only stores values; it
 * neither compares versions nor fetches anything.
 */
package com.cj.common.bean;

import com.cj.base.bean.BaseBean;

public class FirmwareBean extends BaseBean<FirmwareBean> {
    /**
     * 升级包描述
     */
    private String content;
    /**
     * 固件版本号
     */
    private String version;
    /**
     * 固件oss地址
     */
    private String flushbonadingPath;
    /**
     * 创建时间时间戳
     */
    private long createTime;
    /**
     * 是否强制升级
     */
    private int forceUpdate;

    /**
     * 版本code
     */
    private int versionCode;

    /**
     * 升级包是否位于oss中
     */
    private boolean ifOss;

    public boolean isIfOss() {
        return ifOss;
    }

    public void setIfOss(boolean ifOss) {
        this.ifOss = ifOss;
    }

    /**
     * versionCode and version are kept side by side, and no method here compares or parses either
     * one.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {

        return content;
    }

    /**
     * createTime has no setter, so it stays 0 unless it is filled reflectively, for example by a
     * JSON parser.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * forceUpdate is an int, not a boolean, and this class does not interpret its values.
     */
    public int getForceUpdate() {
        return forceUpdate;
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFlushbonadingPath() {
        return flushbonadingPath;
    }

    public void setFlushbonadingPath(String flushbonadingPath) {
        this.flushbonadingPath = flushbonadingPath;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public String toString() {
        return "FirmwareBean{" +
                "content='" + content + '\'' +
                ", version='" + version + '\'' +
                ", flushbonadingPath='" + flushbonadingPath + '\'' +
                ", createTime=" + createTime +
                ", forceUpdate=" + forceUpdate +
                ", versionCode=" + versionCode +
                ", ifOss=" + ifOss +
                '}';
    }
}
