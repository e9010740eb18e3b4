/*
 * Turns PackageData samples into a movement count and into heart-rate and voltage strings, and
 * notifies listeners through the BaseTrainingManager it was built with. setCurAct must run first:
 * it picks a movement, resets the count and seeds both strings with "0_0", which the recognition
 * methods later split on '_' and parse. Counting is delegated to the current BaseMovement. The
 * heart-rate string holds the HeartRate and HeartRateNot results; the voltage string holds hand 0
 * then hand 1.
 */
package com.cj.base.recognition.service.impl;

import android.util.Log;

import com.cj.base.app.HeartRate;
import com.cj.base.bean.heart.HeartRateNot;
import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.mananger.BaseTrainingManager;
import com.cj.base.movement.BaseMovement;
import com.cj.base.movement.OneReShen;
import com.cj.base.recognition.service.IRecognitionService;

import java.math.BigDecimal;

public class RecognitionServiceImpl implements IRecognitionService {

    private BaseTrainingManager trainingService;
    private Act curAct;
    private BaseMovement curMovement;
    private int  movementCount;
    private  String heartRate;
    private  String Voltage;
    private Double preHeartRate;
    public RecognitionServiceImpl(BaseTrainingManager trainingService) {
        this.trainingService = trainingService;
    }

    public BaseTrainingManager getTrainingService() {
        return trainingService;
    }

    public void setTrainingService(BaseTrainingManager trainingService) {
        this.trainingService = trainingService;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    @Override
    public String getVoltage() {
        return Voltage;
    }

    @Override
    public void setVoltage(String s) {
        Voltage = s;
    }


    /**
     * Delegates entirely to the current movement; without a prior setCurAct there is none.
     */
    public void recognitionMovementCount(PackageData pd) {
        getCurMovement().recognitionCount(pd);
    }

    /**
     * Returns null only when the act has no name; every named act, whether or not it matches the
     * literal, gets a OneReShen bound to this service.
     */
    @Override
    public BaseMovement getMovementFromAct(Act act) {
        String actName = act.getActName();
        Log.v("ActName","actName= "+actName);
        if (actName == null) {
            return null;
        }
        if ((actName.equals("心率检测")))
            return new OneReShen(this,act);

        return new OneReShen(this,act);
    }

    public void setCurMovement(BaseMovement bm) {
        Log.v("bm",bm.getAct().getActName());
        this.curMovement = bm;

    }

    public BaseMovement getCurMovement() {
        return curMovement;
    }


    HeartRate hRate = new HeartRate();
    HeartRateNot heartRateNot = new HeartRateNot();

    /**
     * Order matters: the movement is chosen before the count reset broadcasts, and both strings
     * are reset afterwards without any broadcast. The act needs a name, because setCurMovement
     * reads it from the movement.
     */
    @Override
    public void setCurAct(Act act) {
        this.curAct = act;
        setCurMovement(getMovementFromAct(act));
        Log.v("Movement.act.name","Name= "+getCurMovement().getAct().getActName());
        setMovementCount(0);
        this.heartRate="0_0";
        this.Voltage="0_0";
    }

    /**
     * Broadcasts on every call, even when the count is unchanged, so the reset in setCurAct also
     * notifies listeners.
     */
    public void setMovementCount(int count) {
        this.movementCount = count;
        trainingService.broadcastMovementCountListener();
    }

    /**
     * Goes through setMovementCount so that each increment is broadcast.
     */
    public void addMovementCount(){
        setMovementCount(getMovementCount()+1);
    };

    public int getMovementCount() {
        return movementCount;
    }

    public void recognitionHeartRate(PackageData pd) {

        // Only hand-1 samples with a raw heart value strictly between 10000 and 60000 reach the
        // filters; an out-of-range hand-1 sample clears the hRate list.
        if(pd.getHand() == 1) {
            if(pd.getOriginalHeart() > 10000 && pd.getOriginalHeart()<60000) {
                double hResult = hRate.addPoint1(pd);
                double hResultNot = heartRateNot.addPoint1(pd);
                int heartRate = new BigDecimal(hResult).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                int hR_NC = new BigDecimal(hResultNot).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                String[] tempHeart = getHeartRate().split("_");
                // A 0/0 pair is never published, and a pair equal to the stored one is not
                // rebroadcast; e.g. stored "72_70" and new 72/71 stores "72_71" and broadcasts.
                if (heartRate != 0 || hR_NC != 0) {
                    if (Integer.valueOf(tempHeart[0]) != heartRate || Integer.valueOf(tempHeart[1]) != hR_NC) {
                        setHeartRate(heartRate + "_" + hR_NC);
                        trainingService.broadcastHeartRateListener();
                    }

                }
            }
            else {
                clearList();
            }
        }
        else{
            int voltage = 0;
            voltage = pd.getHand();
        }
    }
    /**
     * Last publish time per hand, starting at 0 so the first change always passes the 10-second
     * gate.
     */
    long voltageTimeL = 0;
    long voltageTimeR = 0;
    private  boolean vLflag=false;
    private  boolean vRflag =false;
    /**
     * Latest computed value per hand; when only one hand changes, the other hand's last value
     * (initially 0) is published with it.
     */
    int iVoltageL=0 , iVoltageR=0;


    @Override
    public synchronized void recognitionVoltage(PackageData pd) {
        String Voltage = getVoltage();
        String[] tempVoltage = Voltage.split("_");
        float voltage = pd.getVoltage();
        if(pd.getHand() == 0) {
            // Maps the voltage linearly and rounds half up; e.g. 4.0 gives (4.0 - 3.6466665) /
            // 0.53333336 * 100 = 66.25, so 66.
            iVoltageL = new BigDecimal((voltage-3.6466665f)/0.53333336f*100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if(Integer.valueOf(tempVoltage[0]) != iVoltageL){
                // A changed reading sets the flag at most once per 10 s per hand; changes inside
                // that window are dropped, not queued.
                if (System.currentTimeMillis() - voltageTimeL > 1000*10){
                voltageTimeL = System.currentTimeMillis();
                vLflag = true;
                }
            }
        }
        if(pd.getHand() == 1){
            iVoltageR = new BigDecimal((voltage-3.6466665f)/0.53333336f*100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if(Integer.valueOf(tempVoltage[1]) != iVoltageR){
                if (System.currentTimeMillis() - voltageTimeR >1000*10){
                    voltageTimeR = System.currentTimeMillis();
                    vRflag =true;
                }
            }
        }
        // Clamping happens only here: negatives become 1 and values of 100 or more become 100,
        // then both hands are stored as "L_R", broadcast, and the flags cleared.
        if( vLflag||vRflag ){
            if (iVoltageL < 0) iVoltageL = 1;
            if (iVoltageR < 0) iVoltageR = 1;
            if (iVoltageL >= 100) iVoltageL = 100;
            if (iVoltageR >= 100) iVoltageR = 100;
            setVoltage(iVoltageL + "_" + iVoltageR);
            trainingService.broadcastVoltageListener();
            vLflag=false;
            vRflag=false;
        }
    }

    /**
     * Resets only the HeartRate filter; heartRateNot keeps its points.
     */
    public void clearList()
    {
        hRate.clearList();
    }

    @Override
    public void clearState() {
        getCurMovement().clearState();
    }
}
