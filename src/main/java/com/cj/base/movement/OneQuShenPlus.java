/*
 * Tracks one movement on each hand by sending each packet to a separate OneQushen instance, chosen
 * by hand value 0 or 1, and reports the larger of the two counts to the recognition service. From
 * VALUE_1 to LOW_VALUE_2 in the left-hand state, every packet is buffered in the base class list,
 * and reaching LOW_VALUE_2 starts the next round.
 */
package com.cj.base.movement;

import com.cj.base.bean.method.PackageData;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.ActStandard;
import com.cj.base.recognition.service.IRecognitionService;
import com.cj.base.standard.SpeedStandard;

public class OneQuShenPlus extends BaseMovement{

	private OneQushen.MOVEMENT_RECOGNITION_STATE state;
	private int numL=0;
	private int numR=0;
	private int movementCount;
	private boolean flag=false;
	private int num=0;
	private OneQushen oneQushen = new OneQushen();
	private OneQushen oneQushenR = new OneQushen();
	private QuShenReturn actReturn = new QuShenReturn();
	private QuShenReturn actReturnR = new QuShenReturn();

	@Override
	public void setMovementCount(int count) {
		this.getRecognitionService().setMovementCount(count);
	}

	@Override
	public void addMovementCount() {

	}


	@Override
	public void loadActStandard() {
		ActStandard actStandard = new ActStandard();
		actStandard.setAsName("动作标准速度");// 速度标准的名称
		actStandard.setLowerThreshold(2600.1f);// 添加最低速度值
		actStandard.setUpperThreshold(3800.0f);// 添加最高速度值
		SpeedStandard speed1 = new SpeedStandard(this);
		speed1.setActStandard(actStandard);
		addStandard(speed1);
	}


	@Override
	public void clearState() {

	}

	public OneQuShenPlus(IRecognitionService recognitionService, Act act) {
		super(recognitionService, act);
	}

	@Override
	public void recognitionCount(PackageData packageData) {
		// Other hand values update neither instance but still go through buffering and counting
		// with the last results.
		if(packageData.getHand()==0){
			actReturn = oneQushen.lastPointA(packageData);
		}else if(packageData.getHand()==1){
			actReturnR = oneQushenR.lastPointA(packageData);
		}
		// The state always comes from the left-hand result, even for a right-hand packet.
		this.state = actReturn.getState();
		numL = actReturn.getActNum();
		numR = actReturnR.getActNum();
		movementCount = numL>=numR?numL:numR;
		if(state!=null){
			// Each VALUE_1 empties the buffer, so recording starts at the latest such packet.
			if(state.equals(OneQushen.MOVEMENT_RECOGNITION_STATE.VALUE_1)){
				this.getPackageDatas().removeAllElements();
				flag = true;
			}
			if(flag){
				this.getPackageDatas().add(packageData);
				if(state.equals(OneQushen.MOVEMENT_RECOGNITION_STATE.LOW_VALUE_2)){
					flag = false;
					this.nextRoundRecognition(true);
				}
			}
		}
		// num holds the last count sent, so the service is told only of changes.
		if(movementCount!=num){
			setMovementCount(movementCount);
			num=movementCount;
		}

	}

	@Override
	public String getName() {
		return "OneQuShenPlus";
	}
}
