/*
 * Holds one long training plan row with its target group (gender, age range, BMI range) and lazily
 * attaches the list of its phase plans. getPeriodTrainingPlan(boolean) fetches the phases from the
 * training plan manager by this plan's id and caches them in a public field, while the no-argument
 * getter and the setter only read or replace that cache. toObject flattens the stored columns into
 * an array, and the two section getters rebuild their display strings from the range fields on
 * every call.
 */
package com.cj.base.bean.db;

import com.cj.base.mananger.MainManager;

import java.util.List;

public class BigPeriodTrainingPlan {
    private int id;
    private String name;
    private String trainingPlanType;
    private String memo;
    private String fitGoal;
    private String gender;
    private int minAge;
    private int maxAge;
    private float minBMI;
    private float maxBMI;
    private String isOnline;
    private long createTime;
    private String author;
    private String ageSection;
    private String actid;
    private String tpaID;
    private String actCount;

    /**
     * Cache of phase plans; it is public, so callers can also write it directly, and null makes
     * the lazy getter load it.
     */
    public List<PeriodTrainingPlan> periodTrainingPlan;

    /**
     * Returns 13 values in a fixed order that ends with author; ageSection, actid, tpaID,
     * actCount, BMTSection and the phase list are left out, so anything that maps this array by
     * position depends on this order.
     */
    public Object[] toObject() {
        return new Object[]{id, name, trainingPlanType, memo, fitGoal, gender, minAge, maxAge, minBMI, maxBMI, isOnline, createTime, author};
    }

    @Override
    public String toString() {
        // Prints the section strings as last stored, not recomputed, so they show null until a
        // section getter or setter has run.
        return "BigPeriodTrainingPlan{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", trainingPlanType='" + trainingPlanType + '\'' +
                ", memo='" + memo + '\'' +
                ", fitGoal='" + fitGoal + '\'' +
                ", gender='" + gender + '\'' +
                ", minAge=" + minAge +
                ", maxAge=" + maxAge +
                ", minBMI=" + minBMI +
                ", maxBMI=" + maxBMI +
                ", isOnline='" + isOnline + '\'' +
                ", createTime=" + createTime +
                ", author='" + author + '\'' +
                ", ageSection='" + ageSection + '\'' +
                ", actid='" + actid + '\'' +
                ", tpaID='" + tpaID + '\'' +
                ", actCount='" + actCount + '\'' +
                ", periodTrainingPlan=" + periodTrainingPlan +
                ", BMTSection='" + BMTSection + '\'' +
                '}';
    }

    /**
     * Loads when the cache is null or update is true, otherwise returns the cached list with no
     * lookup; the lookup uses getId(), so the id must be set before the first call.
     */
    public List<PeriodTrainingPlan> getPeriodTrainingPlan(boolean update) {
        if (periodTrainingPlan==null||update) {
            periodTrainingPlan = MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanById(getId());
        }
        return periodTrainingPlan;
    }

    public List<PeriodTrainingPlan> getPeriodTrainingPlan() {
        return periodTrainingPlan;
    }

    public void setPeriodTrainingPlan(List<PeriodTrainingPlan> periodTrainingPlan) {
        this.periodTrainingPlan = periodTrainingPlan;
    }

    /**
     * Display string for the BMI range, overwritten by getBMTSection on every call.
     */
    private String BMTSection;

    public String getAgeSection() {
        // Recomputes and stores the string on each call, so a value given to setAgeSection is
        // replaced; for example minAge 18 and maxAge 30 give "18—30".
        return ageSection = getMinAge() + "—" + getMaxAge();
    }

    public void setAgeSection(String ageSection) {
        this.ageSection = ageSection;
    }

    public String getBMTSection() {
        // Same pattern with floats: minBMI 18.5 and maxBMI 24 give "18.5—24.0", since a whole
        // float value prints with ".0".
        return BMTSection = getMinBMI() + "—" + getMaxBMI();
    }

    public void setBMTSection(String bMTSection) {
        BMTSection = bMTSection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrainingPlanType() {
        return trainingPlanType;
    }

    public void setTrainingPlanType(String trainingPlanType) {
        this.trainingPlanType = trainingPlanType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFitGoal() {
        return fitGoal;
    }

    public void setFitGoal(String fitGoal) {
        this.fitGoal = fitGoal;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public float getMinBMI() {
        return minBMI;
    }

    public void setMinBMI(float minBMI) {
        this.minBMI = minBMI;
    }

    public float getMaxBMI() {
        return maxBMI;
    }

    public void setMaxBMI(float maxBMI) {
        this.maxBMI = maxBMI;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getTpaID() {
        return tpaID;
    }

    public void setTpaID(String tpaID) {
        this.tpaID = tpaID;
    }

    public String getActCount() {
        return actCount;
    }

    public void setActCount(String actCount) {
        this.actCount = actCount;
    }
}
