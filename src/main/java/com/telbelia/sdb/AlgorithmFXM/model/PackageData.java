/*
 * Holds one sensor sample as mutable fields, each with a getter and setter. The fields cover three
 * acceleration axes, three gyro axes, a second gyroeration triple and an accel triple, resultant
 * and derived acceleration figures, heart rate, voltage, temperature, sequence number, timestamp
 * and hand. Four constructors fill different subsets, and every field a constructor skips keeps
 * its Java default (0 or null) until a setter runs. Nothing is computed here, so callers own every
 * value and its units.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

public class PackageData {
    /**
     * Stored as given only by the String constructor; any other constructor leaves it null until
     * setYuanshiString is called.
     */
    String yuanshiString;
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly without going through the setters.
     */
    float X_acceleration;
    float Y_acceleration;
    float Z_acceleration;

    /**
     * No constructor sets this triple, so it stays 0 unless its setters are called; it is separate
     * from x_gyro, y_gyro and z_gyro.
     */
    float x_gyroeration;
    float y_gyroeration;
    float z_gyroeration;

    /**
     * Also reachable only through setters; Acceleration is a single float held apart from
     * resultantAcc.
     */
    float x_accel;
    float y_accel;
    float z_accel;
    float Acceleration;

    float x_gyro;
    float y_gyro;
    float z_gyro;
    /**
     * Heartrate and OriginalHeart are doubles while the other measurements are floats; no
     * constructor sets either one.
     */
    double Heartrate;
    double OriginalHeart;
    float Voltage;
    float Temperatur;

    /**
     * Unlike the fields above, temp1, temp2 and AccAnd are private, so outside code must use the
     * accessors; none of the three appears in toString.
     */
    private float temp1;
    private float temp2;

    private float AccAnd;
    public float getTemp1() {
        return temp1;
    }

    public void setTemp1(float temp1) {
        this.temp1 = temp1;
    }

    public float getTemp2() {
        return temp2;
    }

    public void setTemp2(float temp2) {
        this.temp2 = temp2;
    }

    public float getAccAnd() {
        return AccAnd;
    }

    public void setAccAnd(float accAnd) {
        AccAnd = accAnd;
    }

    public float getPowAndNew() {
        return powAndNew;
    }

    public void setPowAndNew(float powAndNew) {
        this.powAndNew = powAndNew;
    }

    public double getPowAcc() {
        return powAcc;
    }

    public void setPowAcc(double powAcc) {
        this.powAcc = powAcc;
    }


    /**
     * These initialisers equal the Java default anyway. powAcc is a double while powAndNew is a
     * float, and neither is printed by toString.
     */
    private double powAcc = 0;
    private float powAndNew = 0;

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    /**
     * Set only by the String constructor or setHand; otherwise it stays 0.
     */
    int hand ;

    public double getResultantAcc() {
        return resultantAcc;
    }

    public void setResultantAcc(double resultantAcc) {
        this.resultantAcc = resultantAcc;
    }

    /**
     * Filled directly by the two-argument constructor, and by the nine-argument one from its float
     * accHe1 argument widened to double.
     */
    double resultantAcc;

    public String getYuanshiString() {
        return yuanshiString;
    }

    public void setYuanshiString(String yuanshiString) {
        this.yuanshiString = yuanshiString;
    }


    /**
     * Leaves every field at its default, so all values must come from setters.
     */
    public PackageData() {
    }

    /**
     * Sets only resultantAcc and time; seq, hand and every axis value stay 0.
     */
    public PackageData(double resultantAcc, long time) {
        this.resultantAcc = resultantAcc;
        this.time = time;
    }

    /**
     * accHe1 lands in resultantAcc rather than in a field of its own. The axis arguments go to
     * X/Y/Z_acceleration and x/y/z_gyro, so the gyroeration and accel triples stay 0.
     */
    public PackageData(float accHe1, float x_acceleration , float y_acceleration , float z_acceleration , float x_gyro ,float y_gyro,  float z_gyro , long time,int seq) {
        this.resultantAcc = accHe1;
        this.X_acceleration = x_acceleration;
        this.Y_acceleration = y_acceleration;
        this.Z_acceleration = z_acceleration;
        this.x_gyro = x_gyro;
        this.y_gyro = y_gyro;
        this.z_gyro = z_gyro;
        this.time = time ;
        this.seq= seq;
    }
    //读取原始文件构造函数
    public PackageData(String yuanshiString , int seq,long time,int hand) {
        // Only the string, seq, time and hand are stored; every numeric measurement stays 0 until
        // a setter fills it.
        this.yuanshiString = yuanshiString;
        this.seq = seq;
        this.time = time;
        this.hand = hand;
    }
    private long time ;
    public float getX_acceleration() {
        return X_acceleration;
    }

    public void setX_acceleration(float x_acceleration) {
        X_acceleration = x_acceleration;
    }

    public float getY_acceleration() {
        return Y_acceleration;
    }

    public void setY_acceleration(float y_acceleration) {
        Y_acceleration = y_acceleration;
    }

    public float getZ_acceleration() {
        return Z_acceleration;
    }

    public void setZ_acceleration(float z_acceleration) {
        Z_acceleration = z_acceleration;
    }

    public float getX_gyro() {
        return x_gyro;
    }

    public void setX_gyro(float x_gyro) {
        this.x_gyro = x_gyro;
    }

    public float getY_gyro() {
        return y_gyro;
    }

    public void setY_gyro(float y_gyro) {
        this.y_gyro = y_gyro;
    }

    public float getZ_gyro() {
        return z_gyro;
    }

    public void setZ_gyro(float z_gyro) {
        this.z_gyro = z_gyro;
    }

    private int seq;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public double getHeartrate() {
        return Heartrate;
    }

    public void setHeartrate(double heartrate) {
        Heartrate = heartrate;
    }

    public float getVoltage() {
        return Voltage;
    }

    public void setVoltage(float voltage) {
        Voltage = voltage;
    }

    public float getTemperatur() {
        return Temperatur;
    }

    public void setTemperatur(float temperatur) {
        Temperatur = temperatur;
    }

    @Override
    public String toString() {
        // Builds a bracketed name=value listing of most fields. temp1, temp2, AccAnd, powAcc and
        // powAndNew are not included, so changes to them do not show in this output.
        return "PackageData [yuanshiString=" + yuanshiString + ", X_acceleration=" + X_acceleration
                + ", Y_acceleration=" + Y_acceleration + ", Z_acceleration=" + Z_acceleration + ", x_gyroeration="
                + x_gyroeration + ", y_gyroeration=" + y_gyroeration + ", z_gyroeration=" + z_gyroeration + ", x_accel="
                + x_accel + ", y_accel=" + y_accel + ", z_accel=" + z_accel + ", x_gyro=" + x_gyro + ", y_gyro="
                + y_gyro + ", z_gyro=" + z_gyro + ", Heartrate=" + Heartrate + ", OriginalHeart=" + OriginalHeart
                + ", Voltage=" + Voltage + ", Temperatur=" + Temperatur + ", seq=" + seq + ", time=" + time
                + ", Acceleration=" + Acceleration + ", resultantAcc=" + resultantAcc + ", hand=" + hand + "]";
    }

    public float getX_gyroeration() {
        return x_gyroeration;
    }

    public void setX_gyroeration(float x_gyroeration) {
        this.x_gyroeration = x_gyroeration;
    }

    public float getY_gyroeration() {
        return y_gyroeration;
    }

    public void setY_gyroeration(float y_gyroeration) {
        this.y_gyroeration = y_gyroeration;
    }

    public float getZ_gyroeration() {
        return z_gyroeration;
    }

    public void setZ_gyroeration(float z_gyroeration) {
        this.z_gyroeration = z_gyroeration;
    }

    public float getX_accel() {
        return x_accel;
    }

    public void setX_accel(float x_accel) {
        this.x_accel = x_accel;
    }

    public float getY_accel() {
        return y_accel;
    }

    public void setY_accel(float y_accel) {
        this.y_accel = y_accel;
    }

    public float getZ_accel() {
        return z_accel;
    }

    public void setZ_accel(float z_accel) {
        this.z_accel = z_accel;
    }

    public float getAcceleration() {
        return Acceleration;
    }

    public void setAcceleration(float acceleration) {
        Acceleration = acceleration;
    }

    public double getOriginalHeart() {
        return OriginalHeart;
    }

    public void setOriginalHeart(double originalHeart) {
        OriginalHeart = originalHeart;
    }

}
