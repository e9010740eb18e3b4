/*
 * Turns raw sensor packets into scaled acceleration, gyro, pulse and voltage values, and
 * separately fuses gyro and accelerometer readings into three orientation angles with a quaternion
 * filter. Both methods keep their filter state in instance fields between calls, so one instance
 * serves one sensor stream, and synchronized keeps calls from interleaving. data returns null
 * until three accelerometer samples are buffered. IMUupdate3 carries its quaternion and integral
 * error from call to call.
 */
package com.cj.base.modle.method;

import com.cj.base.bean.method.PackageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataDeal {


    /**
     * Low-pass weight: each update keeps 80% of the previous estimate and takes 20% of the new
     * sample.
     */
    final float alphaAcc = 0.80f;
    /**
     * Weight of the current sample in the second smoothing of accData; the previous sample gets
     * the other 89%.
     */
    float diTongAcc = 0.11f;

    /**
     * Holds at most the last three accelerometer arrays; the second-to-last is read as the
     * previous sample.
     */
    List<float[]> accList = new ArrayList<>();

    float[] gravity = new float[3];

    /**
     * 分析单个数据包
     *
     * @param segData 原始数据包
     * @return 分析后的数据包，数据不足时为null
     */
    public synchronized PackageData data(long[] segData, long time, int Seq) {
        float[] d = null;// 运动加速度的值
        float[] accData = new float[3];// 加速度数据
        float[] gyroData = new float[3];// 陀螺仪数据
        float[] templinearAcceleration = new float[3];
        float[] ouLaAngle = new float[3];// 欧拉角
        // 加速度
        for (int i = 0; i < 3; i++) {
            // The high byte is shifted and cast to short so bit 15 gives the sign; the low byte is
            // then added. Example: bytes 0x40, 0x00 give 16384, so 16384 / 16384 * 9.8 = 9.8.
            accData[i] = (float) (((short) (segData[2 * i] << 8) + segData[2 * i + 1]) / 16384.0 * 9.8);
        }
        // 陀螺仪
        for (int i = 0; i < 3; i++) {
            // Gyro bytes start at index 6. Example: bytes 0x00, 0x83 give 131, so 131 / 131.0 =
            // 1.0.
            gyroData[i] = (float) (((short) (segData[2 * i + 6] << 8) + segData[2 * i + 1 + 6]) / 131.0);
        }

        //脉搏
        float temp_pulse = (float) ((segData[14] << 8) + segData[15]);
        //保留一位小数
        BigDecimal b_pulse = new BigDecimal(temp_pulse);
        // Pulse from bytes 14 and 15 is unsigned, because no short cast is applied; it is an
        // integer, so rounding to one decimal keeps it unchanged. Example: 0x00, 0x48 gives 72.0.
        float compensatory = b_pulse.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        // 电池电压
        float quantity = (float) (((int) segData[16] + 200) / 100.0);

        // 去重力加速度的值
        gravity2[0] = alphaAcc * gravity2[0] + (1 - alphaAcc) * accData[0];
        // With the x line above, this is an exponential low-pass starting from zero. For a steady
        // 9.8 input the estimate is 1.96 after one packet and 3.528 after two.
        gravity2[1] = alphaAcc * gravity2[1] + (1 - alphaAcc) * accData[1];
        gravity2[2] = alphaAcc * gravity2[2] + (1 - alphaAcc) * accData[2];

        // Motion acceleration is the raw value minus the low-passed estimate, times ten. Early
        // packets give large values while the estimate is still catching up.
        d = new float[]{(accData[0] - gravity2[0]) * 10, (accData[1] - gravity2[1]) * 10, (accData[2] - gravity2[2]) * 10};

        // The list keeps the same array that the smoothing below then overwrites, so the next
        // packet reads the smoothed values as its previous sample.
        accList.add(accData);
        if (accList.size() > 3) {
            accList.remove(0);
        }
        // The first two calls after construction stop here and return null.
        if (accList.size() > 2) {
            float ax = accList.get(accList.size() - 2)[0];
            float ay = accList.get(accList.size() - 2)[1];
            float az = accList.get(accList.size() - 2)[2];
            // Example: a previous value of 9.8 and a current value of 0 give 0.89 * 9.8 = 8.722.
            accData[0] = (1 - diTongAcc) * ax + diTongAcc * accData[0];
            accData[1] = (1 - diTongAcc) * ay + diTongAcc * accData[1];
            accData[2] = (1 - diTongAcc) * az + diTongAcc * accData[2];

            /*********************************欧拉角*******************************************/
            gravity[0] = alphaAcc * gravity[0] + (1 - alphaAcc) * gyroData[0];
            gravity[1] = alphaAcc * gravity[1] + (1 - alphaAcc) * gyroData[1];
            gravity[2] = alphaAcc * gravity[2] + (1 - alphaAcc) * gyroData[2];

            // templinearAcceleration is new and zeroed on every call, so this gives the negated
            // low-passed gyro value.
            templinearAcceleration[0] = templinearAcceleration[0] - gravity[0];
            templinearAcceleration[1] = templinearAcceleration[1] - gravity[1];
            templinearAcceleration[2] = templinearAcceleration[2] - gravity[2];

            // Dividing by 57.3, about 180/π, converts degrees to radians. Example: -57.3 becomes
            // -1.0.
            ouLaAngle[0] = (float) (templinearAcceleration[0] / 57.3);
            ouLaAngle[1] = (float) (templinearAcceleration[1] / 57.3);
            ouLaAngle[2] = (float) (templinearAcceleration[2] / 57.3);
                BigDecimal b5=new BigDecimal(ouLaAngle[0]);
                 float bankAccx = b5.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal b6=new BigDecimal(ouLaAngle[1]);
                float bankAccy = b6.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal bz=new BigDecimal(ouLaAngle[2]);
                float bankAngleZ = bz.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal b7=new BigDecimal(accData[0]);
                 float bankAccz = b7.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal b8=new BigDecimal(accData[1]);
                float framAccx = b8.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal b9=new BigDecimal(accData[2]);
                float framAccy = b9.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                PackageData ouLa =new PackageData();
                // Magnitude of the motion vector d. Example: d = (3, 4, 0) gives 5.
                double resultantAcc = Math.sqrt(Math.pow(d[0], 2) + Math.pow(d[1], 2) + Math.pow(d[2], 2)); //合加速度值
                // Magnitude of the smoothed acceleration. Example: 9.8 on z alone gives 9.8.
                double acceleration =  Math.sqrt(Math.pow(accData[0], 2) + Math.pow(accData[1], 2) + Math.pow(accData[2], 2));  //加速度值

                // Smoothed accData goes to the *_accel fields and the motion vector d to the
                // *_acceleration fields. Heart rate and original heart get the same pulse value.
                ouLa.setX_accel(accData[0]);
                ouLa.setY_accel(accData[1]);
                ouLa.setZ_accel(accData[2]);
                ouLa.setX_acceleration(d[0]);
                ouLa.setY_acceleration(d[1]);
                ouLa.setZ_acceleration(d[2]);
                ouLa.setX_gyro(gyroData[0]);
                ouLa.setY_gyro(gyroData[1]);
                ouLa.setZ_gyro(gyroData[2]);
                ouLa.setResultantAcc(resultantAcc);
                ouLa.setAcceleration(acceleration);
                ouLa.setTime(time);
                ouLa.setSeq(Seq);
                ouLa.setVoltage(quantity);
                ouLa.setHeartrate(compensatory);
                ouLa.setOriginalHeart(compensatory);
                return ouLa;
        }

        return null;

    }

    //初始状态值为0
    float[] gravity2 = new float[3];
    float gravityHeart2 = 0;

    float Kp = 2.0f;   // proportional gain governs rate of convergence to accelerometer/magnetometer
    float Ki = 0.001f;  // integral gain governs rate of convergence of gyroscope biases
    float halfT = 0.025f;   // half the sample period
    float q0 = 1, q1 = 0, q2 = 0, q3 = 0; // quaternion elements representing the estimated orientation
    float exInt = 0, eyInt = 0, ezInt = 0; // scaled integral error
    float[] gravity11 = new float[3];

    /**
     * Low-passes the accelerometer input, compares it with the gravity direction the current
     * quaternion predicts, corrects the gyro rates with a proportional-plus-integral term,
     * integrates the quaternion over halfT, renormalizes it and returns three angles in degrees.
     */
    public synchronized PackageData IMUupdate3(float gx, float gy, float gz, float ax, float ay, float az) {
        gravity11[0] = alphaAcc * gravity11[0] + (1 - alphaAcc) * ax;
        gravity11[1] = alphaAcc * gravity11[1] + (1 - alphaAcc) * ay;
        gravity11[2] = alphaAcc * gravity11[2] + (1 - alphaAcc) * az;

        ax=gravity11[0];
        ay=gravity11[1];
        az=gravity11[2];

        float norm;
        float vx, vy, vz;
        float ex, ey, ez;
        PackageData ouLa = new PackageData();
        // 先把这些用得到的值算好
        float q0q0 = q0 * q0;
        float q0q1 = q0 * q1;
        float q0q2 = q0 * q2;
        float q1q1 = q1 * q1;
        float q1q3 = q1 * q3;
        float q2q2 = q2 * q2;
        float q2q3 = q2 * q3;
        float q3q3 = q3 * q3;

        // A zero on any filtered axis returns null before the quaternion and the integrals change.
        // gravity11 has already been updated by then.
        if (ax * ay * az == 0)
            return null;

        norm = (float) Math.sqrt(ax * ax + ay * ay + az * az);       //acc数据归一化
        Math.sqrt(ax * ax + ay * ay + az * az);
        ax = ax / norm;
        ay = ay / norm;
        az = az / norm;

        // The gravity direction predicted by the current quaternion. At the starting value (1, 0,
        // 0, 0) it is (0, 0, 1).
        vx = 2 * (q1q3 - q0q2);
        vy = 2 * (q0q1 + q2q3);
        vz = q0q0 - q1q1 - q2q2 + q3q3;

        // 向量外积在相减得到差分就是误差
        ex = (ay * vz - az * vy);
        ey = (az * vx - ax * vz);
        ez = (ax * vy - ay * vx);

        // The cross product of the measured and predicted gravity is the error. Ki builds it up
        // into a bias term, and Kp adds it directly. Measured (0, 0, 1) at the start gives zero
        // error.
        exInt = exInt + ex * Ki;
        eyInt = eyInt + ey * Ki;
        ezInt = ezInt + ez * Ki;
        // 用叉积误差来做PI修正陀螺零偏
        gx = gx + Kp * ex + exInt;
        gy = gy + Kp * ey + eyInt;
        gz = gz + Kp * ez + ezInt;
        // 四元数微分方程，均使用更新前的四元数
        float lastQ0 = q0;
        float lastQ1 = q1;
        float lastQ2 = q2;
        float lastQ3 = q3;
        // Every component reads the saved pre-update values. Updating q0 in place first would feed
        // the new q0 into q1 to q3.
        q0 = lastQ0 + (-lastQ1 * gx - lastQ2 * gy - lastQ3 * gz) * halfT;
        q1 = lastQ1 + (lastQ0 * gx + lastQ2 * gz - lastQ3 * gy) * halfT;
        q2 = lastQ2 + (lastQ0 * gy - lastQ1 * gz + lastQ3 * gx) * halfT;
        q3 = lastQ3 + (lastQ0 * gz + lastQ1 * gy - lastQ2 * gx) * halfT;
        // 四元数规范化
        norm = (float) Math.sqrt(q0 * q0 + q1 * q1 + q2 * q2 + q3 * q3);
        // Renormalizing keeps the quaternion at unit length. Example: starting from (1, 0, 0, 0)
        // with gx = 0.1, q1 becomes 0.0025 and the norm is about 1.0000031.
        q0 = q0 / norm;
        q1 = q1 / norm;
        q2 = q2 / norm;
        q3 = q3 / norm;

        // Angles are in degrees through 57.3, and all three are 0 at the starting quaternion.
        // thita goes to OulaX, roll to OulaY and pitch to OulaZ.
        float roll = (float) ((float) Math.atan2(2 * q1 * q2 + 2 * q0 * q3, -2 * q2 * q2 - 2 * q3 * q3 + 1) * 57.3);
        float pitch = (float) (Math.asin(-2 * q1 * q3 + 2 * q0 * q2) * 57.3); // pitch      俯仰角
        float thita = (float) (Math.atan2(2 * q2 * q3 + 2 * q0 * q1, 1 - 2 * q1 * q1 - 2 * q2 * q2) * 57.3);  //前进向量与水平线的夹角
        ouLa.setOulaX(thita);
        ouLa.setOulaY(roll);
        ouLa.setOulaZ(pitch);
        return ouLa;
    }
}
