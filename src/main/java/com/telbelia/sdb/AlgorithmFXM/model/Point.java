/*
 * Holds one processed sample as a mutable bean. It carries an x, y, z triple and an xg, yg, zg
 * triple, a timestamp and sequence number, a double num with an optional orgNum string, optional
 * q0–q3 and oulaX/Y/Z values plus oulaX1, and derived values such as he, s, vt, acche, powAcc and
 * powAndNew. The many constructors differ only in which subset they fill, and any field a
 * constructor skips keeps its Java default (0 or null). Constructors taking boxed Double arguments
 * unbox them into primitive double fields, so passing null throws NullPointerException. There is
 * no no-argument constructor, so callers must pick one of the overloads.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

public class Point {
    /**
     * The two axis triples are doubles. Float constructors widen their arguments into them, and
     * Double constructors unbox theirs.
     */
    private double x;
    private double y;
    private double z;
    private double xg;
    private double yg;
    private double zg;
    private long time;

    /**
     * temp is set only through setTemp. X_acceleration is set through its setter or by the
     * eighteen-argument float constructor.
     */
    float temp ;

    public float getX_acceleration() {
        return X_acceleration;
    }

    public void setX_acceleration(float x_acceleration) {
        X_acceleration = x_acceleration;
    }

    float X_acceleration;

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    /**
     * Filled by each constructor that takes statue, and by the Double constructor whose last
     * argument is actNum; otherwise it is 0.
     */
    int actNum ;

    public int getActNum() {
        return actNum;
    }

    public void setActNum(int actNum) {
        this.actNum = actNum;
    }

    private int statue ;
    /**
     * num is a primitive double even though getNum returns Double and the constructors take
     * Double.
     */
    private double num;
    private double acche;

    public float getPowYZAnd() {
        return powYZAnd;
    }

    public void setPowYZAnd(float powYZAnd) {
        this.powYZAnd = powYZAnd;
    }

    /**
     * No constructor touches powYZAnd, so it is 0 until setPowYZAnd is called.
     */
    float powYZAnd;
    public float getAccHe1() {
        return accHe1;
    }
    public float getAccAnd() {
        return accAnd;
    }

    public void setAccAnd(float accAnd) {
        this.accAnd = accAnd;
    }
    /**
     * Filled only by the seventeen- and eighteen-argument float constructors; otherwise it is 0.
     */
    float accAnd ;



    public void setAccHe1(float accHe1) {
        this.accHe1 = accHe1;
    }
    /**
     * accHe1 and gyroPinghua are set only through their setters.
     */
    float accHe1;
    float gyroPinghua;

    public float getGyroPinghua() {
        return gyroPinghua;
    }

    public void setGyroPinghua(float gyroPinghua) {
        this.gyroPinghua = gyroPinghua;
    }

    public float getPowAndNew() {
        return powAndNew;
    }

    public void setPowAndNew(float powAndNew) {
        this.powAndNew = powAndNew;
    }

    /**
     * Like powAcc, this is filled only by the seventeen- and eighteen-argument float constructors.
     */
    private float powAndNew;

    public double getPowAcc() {
        return powAcc;
    }

    public void setPowAcc(double powAcc) {
        this.powAcc = powAcc;
    }

    private double powAcc;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * name, yuanshi and quat are stored as given by the float constructors; every Double-based
     * constructor leaves them null.
     */
    private String name;
    public String getYuanshi() {
        return yuanshi;
    }

    public void setYuanshi(String yuanshi) {
        this.yuanshi = yuanshi;
    }

    private String yuanshi;
    public double getAcche() {
        return acche;
    }

    public void setAcche(double acche) {
        this.acche = acche;
    }
    public String getQuat() {
        return quat;
    }

    public void setQuat(String quat) {
        this.quat = quat;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }


    private String quat;
    /**
     * orgNum is filled by the constructors that take a Double num plus a String; the float
     * constructors leave it null.
     */
    private String orgNum;
    private int seq;
    float q0,q1,q2,q3;//四元数
    float oulaX,oulaY,oulaZ;//欧拉角
    /**
     * Set by the constructors that take a Double he argument, which is unboxed, so that argument
     * must not be null.
     */
    private double he;
    /**
     * oulaX1, s and vt are filled only by the twenty-one-argument constructor or by their setters.
     */
    private float oulaX1;
    private double s;

    public double getS() {
        return s;
    }

    public void setS(double s) {
        this.s = s;
    }

    public double getVt() {
        return vt;
    }

    public void setVt(double vt) {
        this.vt = vt;
    }

    private double vt;


    public float getOulaX1() {
        return oulaX1;
    }

    public void setOulaX1(float oulaX1) {
        this.oulaX1 = oulaX1;
    }

    public float getQ0() {
        return q0;
    }

    public void setQ0(float q0) {
        this.q0 = q0;
    }

    public float getQ1() {
        return q1;
    }

    public void setQ1(float q1) {
        this.q1 = q1;
    }

    public float getQ2() {
        return q2;
    }

    public void setQ2(float q2) {
        this.q2 = q2;
    }

    public float getQ3() {
        return q3;
    }

    public void setQ3(float q3) {
        this.q3 = q3;
    }

    public float getOulaX() {
        return oulaX;
    }

    public void setOulaX(float oulaX) {
        this.oulaX = oulaX;
    }

    public float getOulaY() {
        return oulaY;
    }

    public void setOulaY(float oulaY) {
        this.oulaY = oulaY;
    }

    public float getOulaZ() {
        return oulaZ;
    }

    public void setOulaZ(float oulaZ) {
        this.oulaZ = oulaZ;
    }

    /**
     * Float arguments are widened into the double fields. This overload adds powAndNew, powAcc and
     * accAnd to the fourteen-argument form but leaves num, orgNum and the q and oula values at
     * their defaults.
     */
    public Point(float x, float y, float z, float xg, float yg, float zg, long time, int statue, int actNum, double acche, int seq, String yuanshi, String quat , String name,float powAndNew,double powAcc,float accAnd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.time = time;
        this.statue = statue;
        this.actNum = actNum;
        this.acche = acche;
        this.seq = seq;
        this.yuanshi = yuanshi;
        this.quat = quat;
        this.name = name;
        this.powAndNew = powAndNew;
        this.powAcc = powAcc;
        this.accAnd = accAnd;
    }

    /**
     * Same as the seventeen-argument constructor, with X_acceleration also stored.
     */
    public Point(float x, float y, float z, float xg, float yg, float zg, long time, int statue, int actNum, double acche, int seq, String yuanshi, String quat , String name,float powAndNew,double powAcc,float accAnd,float X_acceleration) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.time = time;
        this.statue = statue;
        this.actNum = actNum;
        this.acche = acche;
        this.seq = seq;
        this.yuanshi = yuanshi;
        this.quat = quat;
        this.name = name;
        this.powAndNew = powAndNew;
        this.powAcc = powAcc;
        this.accAnd = accAnd;
        this.X_acceleration =X_acceleration;
    }

    /**
     * Fills only the base set; powAndNew, powAcc and accAnd stay 0.
     */
    public Point(float x, float y, float z, float xg, float yg, float zg, long time, int statue, int actNum, double acche, int seq, String yuanshi, String quat , String name) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.time = time;
        this.statue = statue;
        this.actNum = actNum;
        this.acche = acche;
        this.seq = seq;
        this.yuanshi = yuanshi;
        this.quat = quat;
        this.name = name;
    }

    /**
     * num is unboxed here, so a null Double throws NullPointerException.
     */
    public Point(long time, Double num) {
        this.time = time;
        this.num = num;
    }

    /**
     * An int first argument selects this overload over the long one, so seq is set and time stays
     * 0. Passing a long, for example 5L, sets time instead.
     */
    public Point(int seq, Double num) {
        this.seq = seq;
        this.num = num;
    }


    /**
     * Same as the (long, Double) constructor with orgNum also stored; orgNum may be null, but num
     * may not.
     */
    public Point(long time, Double num, String orgNum) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
    }

    /**
     * x, y and z are unboxed too, so all four Double arguments must be non-null; xg, yg and zg
     * stay 0.
     */
    public Point(long time, Double num, Double x, Double y, Double z, String orgNum ,int seq ) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.seq = seq;
    }

    /**
     * Seven Double arguments are unboxed here, so any null among them throws NullPointerException.
     */
    public Point(long time, Double num, Double x, Double y, Double z , Double xg, Double yg, Double zg, String orgNum ,int seq ) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.seq = seq;
    }

    /**
     * The q and oula arguments are primitive floats, so only the Double ones carry the null
     * restriction; he stays 0.
     */
    public Point(long time, Double num, Double x, Double y, Double z , Double xg, Double yg, Double zg, String orgNum ,int seq, float q0, float q1, float q2, float q3, float oulaX, float oulaY, float oulaZ ) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.seq = seq;
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.oulaX = oulaX;
        this.oulaY = oulaY;
        this.oulaZ = oulaZ;
    }

    /**
     * Identical to the previous overload except that actNum is also stored.
     */
    public Point(long time, Double num, Double x, Double y, Double z , Double xg, Double yg, Double zg, String orgNum ,int seq, float q0, float q1, float q2, float q3, float oulaX, float oulaY, float oulaZ ,int actNum) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.seq = seq;
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.oulaX = oulaX;
        this.oulaY = oulaY;
        this.oulaZ = oulaZ;
        this.actNum = actNum;
    }

    /**
     * Adds he to the ten-argument form; the q and oula values stay 0.
     */
    public Point(long time, Double num, Double x, Double y, Double z , Double xg, Double yg, Double zg, String orgNum ,int seq ,Double he) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.seq = seq;
        this.he = he;
    }

    /**
     * Combines he with the q and oula values; oulaX1, s and vt stay 0.
     */
    public Point(long time, Double num, Double x, Double y, Double z , Double xg, Double yg, Double zg, String orgNum ,int seq ,Double he, float q0, float q1, float q2, float q3, float oulaX, float oulaY, float oulaZ ) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.seq = seq;
        this.he = he;
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.oulaX = oulaX;
        this.oulaY = oulaY;
        this.oulaZ = oulaZ;
    }

    /**
     * The longest overload, and the only constructor that fills oulaX1, s and vt; statue, actNum
     * and the string fields other than orgNum are not set.
     */
    public Point(long time, Double num, Double x, Double y, Double z , Double xg, Double yg, Double zg, String orgNum ,int seq ,Double he, float q0, float q1, float q2, float q3, float oulaX, float oulaY, float oulaZ,float oulaX1, double s, double vt) {
        this.time = time;
        this.num = num;
        this.orgNum = orgNum;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xg = xg;
        this.yg = yg;
        this.zg = zg;
        this.seq = seq;
        this.he = he;
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.oulaX = oulaX;
        this.oulaY = oulaY;
        this.oulaZ = oulaZ;
        this.oulaX1 = oulaX1;
        this.s =s;
        this.vt = vt;

    }

    /**
     * Returns a primitive, so it gives 0 when he was never set.
     */
    public double getHe() {
        return he;
    }

    public void setHe(double he) {
        this.he = he;
    }

    public double getXg() {
        return xg;
    }

    public void setXg(double xg) {
        this.xg = xg;
    }

    public double getYg() {
        return yg;
    }

    public void setYg(double yg) {
        this.yg = yg;
    }

    public double getZg() {
        return zg;
    }

    public void setZg(double zg) {
        this.zg = zg;
    }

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

    /**
     * Boxes the primitive field on each call, so the result is never null.
     */
    public Double getNum() {
        return num;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException. A call with a primitive double
     * argument resolves to the setNum(double) overload below instead.
     */
    public void setNum(Double num) {
        this.num = num;
    }

    public String getOrgNum() {
        return orgNum;
    }

    public void setOrgNum(String orgNum) {
        this.orgNum = orgNum;
    }

    public void setNum(double num) {
        this.num = num;
    }

    /**
     * Values that came in as floats are widened, so they carry only float precision.
     */
    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
