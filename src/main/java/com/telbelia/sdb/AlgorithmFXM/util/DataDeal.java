/*
 * Turns each raw 12-value sensor packet into a PackageData of scaled accelerometer and gyroscope
 * axes plus derived accelerations. A low-pass gravity estimate in gravityg and two sliding windows
 * carry over between calls, so one instance should serve one continuous stream, and synchronized
 * keeps calls from interleaving on that state.
 */
package com.telbelia.sdb.AlgorithmFXM.util;

import com.telbelia.sdb.AlgorithmFXM.model.PackageData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataDeal {

    public final static int pinghuaAcc1 = 8 ;
    public final static int pinghuaW = 8;

    /**
     * Weight of the previous gravity estimate; each new sample contributes 1 - 0.8 = 0.2.
     */
    final float alphaAcc = 0.8f;

    /**
     * Starts at zero and persists across calls; with a steady 9.8 input it reads 1.96 after one
     * packet and 3.528 after two.
     */
    float[] gravityg = new float[3];

    List<Float> oulaPinghuaW;
    List<Float> oulaPinghuaAcc1;

    public DataDeal(){
        oulaPinghuaW = new ArrayList<>();
        oulaPinghuaAcc1 = new ArrayList<>();
    }

    /**
     * dataShi needs at least 12 entries; time, seq and account are copied into the result
     * unchanged.
     */
    public synchronized PackageData data(long dataShi[], long time, int seq, String account) {

        PackageData data = new PackageData();

        float[] pAAcceleration = new float[3];
        float[] pAGyro = new float[3];
        float[] linear_acceleration = new float[3];

        // Bytes 0-5 hold the accelerometer axes, bytes 6-11 the gyroscope axes (big-endian, signed 16 bit)
        for(int i = 0; i < 3; i++) {
            // The shifted high byte is cast to short to keep its sign, then the low byte is added:
            // high 0x40 and low 0x00 give 16384, which scales to 9.8.
            pAAcceleration[i] = (float) ((float) (((short)(dataShi[i*2]<<8) + dataShi[i*2+1]) / 16384.0) * 9.8);
            // Gyro values use the same byte pairing; a raw 655 gives about 10.0.
            pAGyro[i] = (float) (((short)(dataShi[i*2+6]<<8) + dataShi[i*2+7]) / 65.535);
        }

        gravityg[0] = alphaAcc * gravityg[0] + (1 - alphaAcc) * pAAcceleration[0];
        gravityg[1] = alphaAcc * gravityg[1] + (1 - alphaAcc) * pAAcceleration[1];
        gravityg[2] = alphaAcc * gravityg[2] + (1 - alphaAcc) * pAAcceleration[2];

        // Remove the gravity contribution with the high-pass filter.
        linear_acceleration[0] = pAAcceleration[0] - gravityg[0];
        linear_acceleration[1] = pAAcceleration[1] - gravityg[1];
        linear_acceleration[2] = pAAcceleration[2] - gravityg[2];

        // 合加速度
        double resultantAccBD = Math.sqrt(Math.pow(linear_acceleration[0], 2)
                + Math.pow(linear_acceleration[1], 2)
                + Math.pow(linear_acceleration[2], 2));
        // HALF_UP to one decimal, so an exact 2.25 becomes 2.3.
        double resultantAcc = new BigDecimal(resultantAccBD).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        // 加速度数值
        float newAcc = 0f;
        double newAccBD = Math.sqrt(Math.pow(pAAcceleration[0], 2)
                + Math.pow(pAAcceleration[1], 2)
                + Math.pow(pAAcceleration[2], 2));
        newAcc = new BigDecimal(newAccBD)
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        // 功率加速度
        double pAcc1 = Math.pow(pAAcceleration[1], 2) + Math.pow(pAAcceleration[2], 2);
        // Only y and z enter this sum of squares, rounded to two decimals; the square root is
        // taken later for powAcc.
        double pAccBD = new BigDecimal(pAcc1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // Fills the window with the current value on first use, so the average starts at that
        // sample rather than at zero.
        while (oulaPinghuaW.size() < pinghuaW){
            oulaPinghuaW.add((float)pAccBD);
        }
        float powAndNew = 0;
        if (oulaPinghuaW.size() == pinghuaW) {
            float summation1;
            summation1 = 0;
            for (int i = 0; i < oulaPinghuaW.size(); i++) {
                summation1 += oulaPinghuaW.get(i);
            }
            // Averaged before appending, so each sample enters one call late: call 2 still
            // averages eight copies of sample 1.
            powAndNew = summation1/oulaPinghuaW.size();
            oulaPinghuaW.remove(0);
            oulaPinghuaW.add((float) pAccBD);
        }
        // Square root of the windowed y and z mean, an RMS over the window.
        double powAcc = Math.sqrt(powAndNew);

        // 并行之前的加速度
        double accAcc = Math.pow(pAAcceleration[0], 2) + Math.pow(pAAcceleration[1], 2) + Math.pow(pAAcceleration[2], 2);
        // Squared three-axis magnitude without a square root, so a steady 9.8 gives 96.0.
        double accAccBD = new BigDecimal(accAcc).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        while (oulaPinghuaAcc1.size() < pinghuaAcc1){
            oulaPinghuaAcc1.add((float)accAccBD);
        }
        float accAnd = 0;
        if (oulaPinghuaAcc1.size() == pinghuaAcc1) {
            float summation2 = 0;
            for (int i = 0; i < oulaPinghuaAcc1.size(); i++) {
                summation2 += oulaPinghuaAcc1.get(i);
            }

            accAnd = summation2 / oulaPinghuaAcc1.size();
            oulaPinghuaAcc1.remove(0);
            oulaPinghuaAcc1.add((float)accAccBD);
        }

        data.setX_accel(pAAcceleration[0]);
        data.setY_accel(pAAcceleration[1]);
        data.setZ_accel(pAAcceleration[2]);

        data.setX_acceleration(linear_acceleration[0]);
        data.setY_acceleration(linear_acceleration[1]);
        data.setZ_acceleration(linear_acceleration[2]);

        data.setX_gyro(pAGyro[0]);
        data.setY_gyro(pAGyro[1]);
        data.setZ_gyro(pAGyro[2]);

        data.setResultantAcc(resultantAcc);
        data.setAcceleration(newAcc);//新的加速度
        data.setTime(time);
        data.setSeq(seq);

        data.setPowAcc(powAcc);//三轴功率加速度
        data.setYuanshiString(account);
        data.setPowAndNew(powAndNew);//并行后的加速度
        data.setAccAnd(accAnd);//并行之前的加速度

        return data;
    }
}
