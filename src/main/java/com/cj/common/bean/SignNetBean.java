/*
 * Holds the result of a sign-in: an int login code flag, a file path, a nested PointsInfo with
 * point values and a boolean first-login flag. toString embeds PointsInfo's own toString, so
 * logging the outer object shows both levels.
 */
package com.cj.common.bean;

public class SignNetBean {
    /**
     * loginCodeFlag is an int whose values this class does not interpret.
     */
    private int loginCodeFlag;
    private String filePath;
    private PointsInfo pointsInfo;
    /**
     * 当天首次登陆标识 true->第一次登陆,false->不是first
     */
    private boolean loginFirstFlag;



    public PointsInfo getPointsInfo() {
        return pointsInfo;
    }

    public void setPointsInfo(PointsInfo pointsInfo) {
        this.pointsInfo = pointsInfo;
    }

    public int getLoginCodeFlag() {
        return loginCodeFlag;
    }

    public void setLoginCodeFlag(int loginCodeFlag) {
        this.loginCodeFlag = loginCodeFlag;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isLoginFirstFlag() {
        return loginFirstFlag;
    }

    public void setLoginFirstFlag(boolean loginFirstFlag) {
        this.loginFirstFlag = loginFirstFlag;
    }

    /**
     * A null pointsInfo prints as null through string concatenation rather than throwing.
     */
    @Override
    public String toString() {
        return "SignNetBean{" +
                "pointsInfo=" + pointsInfo +
                ", loginCodeFlag=" + loginCodeFlag +
                ", filePath='" + filePath + '\'' +
                ", loginFirstFlag=" + loginFirstFlag +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer SignNetBean instance.
     */
    public static class PointsInfo {

        /**
         * This int has the same name as the outer class's PointsInfo field but is a separate
         * value, stored beside the points total.
         */
        private int pointsInfo;
        /**
         * 总积分
         */
        private int points;

        public int getPointsInfo() {
            return pointsInfo;
        }

        public void setPointsInfo(int pointsInfo) {
            this.pointsInfo = pointsInfo;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        @Override
        public String toString() {
            return "PointsInfo{" +
                    "pointsInfo=" + pointsInfo +
                    ", points=" + points +
                    '}';
        }
    }
}
