/*
 * Carries one decoded sensor packet: acceleration, angular rate, Euler angles, quaternion, heart
 * rate, battery voltage, temperature, a sequence number, a time and which hand. It is a plain
 * holder with getters and setters. Its fields are package-private, so same-package code may also
 * write them directly. Several quantities have two fields each, such as x_accel and X_acceleration
 * or x_gyro and x_gyroeration. These pairs are not linked, so readers must use the getter that
 * matches the field the producer wrote.
 */
package com.cj.base.bean.method;

public class PackageData {

    /**
     * Returns the Acceleration total, a field separate from resultantAcc that no constructor sets.
     */
    public double getAcceleration() {
        return Acceleration;
    }

    public void setAcceleration(double acceleration) {
        Acceleration = acceleration;
    }

	/**
	 * No constructor sets these; only setX_accel and its siblings do, yet these are the
	 * acceleration values toString prints.
	 */
	float x_accel;//加速度x
	float y_accel;//加速度y
	float z_accel;//加速度z
    float x_gyroeration;//角速度x
    float y_gyroeration;//角速度y
    float z_gyroeration;//角速度z
 /**
  * Filled by the nine- and twelve-argument constructors from their gyro parameters.
  */
 float x_gyro;
 float y_gyro;
 float z_gyro;
 /**
  * Euler angles, set only by the twelve-argument constructor or by their setters.
  */
 float oulaX;
 float oulaY;
 float oulaZ;

	/**
	 * time is set by every constructor that takes arguments; seq by all of them but the
	 * two-argument one.
	 */
	private int seq;
	private long time;

	double Acceleration;//这个是加速度的总值


	/**
	 * Written by the constructors from their x_accel, y_accel and z_accel parameters, not into the
	 * lowercase x_accel fields.
	 */
	float X_acceleration;
	float Y_acceleration;
	float Z_acceleration;



	String yuanshiString;

    public double getOriginalHeart() {
        return OriginalHeart;
    }

    public void setOriginalHeart(double originalHeart) {
        OriginalHeart = originalHeart;
    }

    double OriginalHeart;//原始电压值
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


	public int getHand() {
		return hand;
	}

	public void setHand(int hand) {
		this.hand = hand;
	}

	//手
	int hand;
	/**
	 * Quaternion components q0 to q3, set only through these setters.
	 */
	public double getQ0() {
		return q0;
	}

	public void setQ0(double q0) {
		this.q0 = q0;
	}

	public double getQ1() {
		return q1;
	}

	public void setQ1(double q1) {
		this.q1 = q1;
	}

	public double getQ2() {
		return q2;
	}

	public void setQ2(double q2) {
		this.q2 = q2;
	}

	public double getQ3() {
		return q3;
	}

	public void setQ3(double q3) {
		this.q3 = q3;
	}

	//四元数
	double q0;
	double q1;
	double q2;
	double q3;

	/**
	 * Resultant acceleration, set by every constructor that takes arguments; the float constructor
	 * arguments widen to double.
	 */
	public double getResultantAcc() {
		return resultantAcc;
	}

	public void setResultantAcc(double resultantAcc) {
		this.resultantAcc = resultantAcc;
	}

	//真实加速度
	double resultantAcc;

    public String getYuanshiString() {
        return yuanshiString;
    }

    public void setYuanshiString(String yuanshiString) {
        this.yuanshiString = yuanshiString;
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
	public double getHeartrate() {
		return Heartrate;
	}

	public void setHeartrate(double heartrate) {
		Heartrate = heartrate;
	}

	double Heartrate;
	float Voltage;//电池电压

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

	float Temperatur;//手环温度


	/**
	 * Leaves every field at 0 or null, for building a packet through setters.
	 */
	public PackageData(){
		
	}
	
	/**
	 * Nine-argument form: stores resultant acceleration, the three axes into the
	 * X_acceleration-style fields, gyro, time and seq; Euler angles, quaternion and the rest stay
	 * 0.
	 */
	public PackageData(float resultantAcc, float x_accel, float y_accel,
			float z_accel,float xGryo,
			float yGryo,float zGryo, long time, int seq) {
		super();
		this.resultantAcc = resultantAcc;
		X_acceleration = x_accel;
		Y_acceleration = y_accel;
		Z_acceleration = z_accel;
		this.x_gyro = xGryo;
		this.y_gyro = yGryo;
		this.z_gyro = zGryo;

		this.time = time;
		this.seq = seq;
	}
	/**
	 * Minimal form with only resultant acceleration and time; seq stays 0.
	 */
	public PackageData(double acc, long time) {
		super();
		this.resultantAcc = acc;
		this.time = time;
	}
	/**
	 * Prints x_accel rather than X_acceleration and omits resultant acceleration, Euler angles,
	 * quaternion, heart rate, voltage and temperature, so a packet built by a constructor shows
	 * zero accelerations here.
	 */
	@Override
	public String toString() {
		return "PackageData [x_accel=" + x_accel + ", y_accel=" + y_accel
				+ ", z_accel=" + z_accel + ", x_gyro=" + x_gyro + ", y_gyro="
				+ y_gyro + ", z_gyro=" + z_gyro + ", seq=" + seq + ", time="
				+ time + ", hand=" + hand + "]";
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

    /**
     * Same as the nine-argument constructor, then also stores the three Euler angles.
     */
    public PackageData(float resultantAcc, float x_accel, float y_accel, float z_accel,float xGryo,
                       float yGryo,float zGryo, long time, int seq,float oulaX, float oulaY, float oulaZ) {
        super();
        this.resultantAcc = resultantAcc;
        X_acceleration = x_accel;
        Y_acceleration = y_accel;
        Z_acceleration = z_accel;
        this.x_gyro = xGryo;
        this.y_gyro = yGryo;
        this.z_gyro = zGryo;

        this.time = time;
        this.seq = seq;
        this.oulaX = oulaX;
        this.oulaY = oulaY;
        this.oulaZ = oulaZ;
    }
}
