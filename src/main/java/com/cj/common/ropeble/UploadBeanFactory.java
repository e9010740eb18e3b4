/*
 * Converts a generic upload record into the bean sent for one kind of training, picking both the
 * bean class and a numeric training type code from a type string. getUploadBean copies the
 * record's fields into a TimeTrainUploadBean, TestTrainUploadBean, PKUploadBean,
 * GradeTrainUploadBean or a course bean. It stores the chosen code in the static trainingType and
 * then stamps the MAC address of the currently bound rope device onto the result. The exam case
 * does no conversion and returns the caller's own record after setting its type.
 */
package com.cj.common.ropeble;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.common.bean.rope.CourseUploadBean;
import com.cj.common.bean.rope.CourseUploadNoRopeBean;
import com.cj.common.bean.rope.GradeTrainUploadBean;
import com.cj.common.bean.rope.PKUploadBean;
import com.cj.common.bean.rope.TestTrainUploadBean;
import com.cj.common.bean.rope.TimeTrainUploadBean;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;

public class UploadBeanFactory {

    /**
     * Holds the code chosen by the most recent getUploadBean call. Each listed case overwrites it
     * before building its bean, while a type that matches no case leaves the previous value in
     * place. Being static, it is shared by every caller.
     */
    public static int trainingType;

    /**
     * The type must be non-null, because switching on a null String throws NullPointerException
     * outside the try block. For a type that matches no case, returnBean stays null, the setMacA
     * call on it throws, the catch logs, and null is returned.
     */
    public static UploadRecodeBean getUploadBean(String type, UploadRecodeBean uploadRecodeBean) {
        UploadRecodeBean returnBean = null;
        switch (type) {
            case "offLine"://离线
                // Offline records use code 9 but the same TimeTrainUploadBean layout as the timed
                // modes.
                trainingType = 9;
                returnBean = new TimeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap());
                break;
            case "train_Practice"://练习模式
            case "free"://自由跳
                // Practice and free jump share code 4 with warm-up training below, and all three
                // build identical beans.
                trainingType = 4;
                returnBean = new TimeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "train_Hot"://热身训练
                trainingType = 4;
                returnBean = new TimeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "train_text"://测试训练
                // Code 14. Where the endurance cases below pass the record's training id and
                // upload time, this case passes 0 and 0L in those positions, so neither value is
                // carried over.
                trainingType = 14;
                returnBean = new TestTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getDetailsAll(),
                        uploadRecodeBean.getDetailsShow(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getSuccessGap(),
                        0,
                        uploadRecodeBean.getTrainingName(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getEquipmentType(),
                        0L,
                        trainingType,uploadRecodeBean.getHeartRate(),uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "pk"://pk
            case "team_rope"://team_rope
                // PK and team rope share code 3. Their bean carries the training id and name on
                // top of the timed-training fields.
                trainingType = 3;
                returnBean = new PKUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),
                        uploadRecodeBean.getTrainingId(),
                        uploadRecodeBean.getTrainingName(),

                        uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "grade"://等级训练
                // Code 2. Grade uploads add the level challenge type, success gap, upload time and
                // equipment type, and keep heart rate data.
                trainingType = 2;
                returnBean = new GradeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),
                        uploadRecodeBean.getLevelChallengeType(),
                        uploadRecodeBean.getSuccessGap(),
                        uploadRecodeBean.getTrainingId(),
                        uploadRecodeBean.getTrainingName(),
                        uploadRecodeBean.getUploadTime(),
                        uploadRecodeBean.getEquipmentType(),
                        uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "course"://course
                trainingType = 0;
                // A bpm of exactly 0 selects the bean without a bpm field. For example, a course
                // record with bpm 0 becomes a CourseUploadNoRopeBean, while bpm 95 becomes a
                // CourseUploadBean. Neither course bean receives detailsAll or heart rate data.
                if (uploadRecodeBean.getBpm() == 0) {
                    returnBean = new CourseUploadNoRopeBean(
                            (float) uploadRecodeBean.getCalorie(),
                            uploadRecodeBean.getDetailsShow(),
                            uploadRecodeBean.getEndTime(),
                            uploadRecodeBean.getNumber(),
                            uploadRecodeBean.getStartTime(),
                            uploadRecodeBean.getTrainingId(),
                            uploadRecodeBean.getTrainingName(),
                            uploadRecodeBean.getTrainingTime(),
                            trainingType
                    );
                } else {
                    returnBean = new CourseUploadBean(
                            uploadRecodeBean.getBpm(),
                            (float) uploadRecodeBean.getCalorie(),
                            uploadRecodeBean.getDetailsShow(),
                            uploadRecodeBean.getEndTime(),
                            uploadRecodeBean.getNumber(),
                            uploadRecodeBean.getStartTime(),
                            uploadRecodeBean.getTrainingId(),
                            uploadRecodeBean.getTrainingName(),
                            uploadRecodeBean.getTrainingTime(),
                            trainingType
                    );
                }
                break;
            case "time"://计时训练
                // Timed training, code 6.
                trainingType = 6;
                returnBean = new TimeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "num"://计数训练
                // Count-based training, code 5. It still uses TimeTrainUploadBean, so only the
                // code tells it apart from timed training.
                trainingType = 5;
                returnBean = new TimeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "exam"://考试
                trainingType = 7;
                //考试方式有点不一样

                returnBean=uploadRecodeBean;
                // The caller's record is changed in place here, because it is also the bean
                // returned.
                uploadRecodeBean.setTrainingType(7);
                break;
            case "test_endurance"://测试
            case "test_uninterrupted"://不中断
                // Endurance and uninterrupted tests share code 1 and pass the record's own
                // training id and upload time.
                trainingType = 1;
                returnBean = new TestTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getDetailsAll(),
                        uploadRecodeBean.getDetailsShow(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getSuccessGap(),
                        uploadRecodeBean.getTrainingId(),
                        uploadRecodeBean.getTrainingName(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getEquipmentType(),
                        uploadRecodeBean.getUploadTime(),
                        trainingType,uploadRecodeBean.getHeartRate(),uploadRecodeBean.getHeartRateMap()
                );
                break;
            case "syncData":
                // Synced records get code 8 with the same bean layout as the timed modes.
                trainingType = 8;
                returnBean = new TimeTrainUploadBean(
                        uploadRecodeBean.getBpm(),
                        (float) uploadRecodeBean.getCalorie(),
                        uploadRecodeBean.getNumber(),
                        uploadRecodeBean.getTrainingTime(),
                        uploadRecodeBean.getStartTime(),
                        uploadRecodeBean.getEndTime(),
                        uploadRecodeBean.getDetailsShow(),
                        trainingType,
                        uploadRecodeBean.getDetailsAll(),
                        uploadRecodeBean.getHeartRate(),
                        uploadRecodeBean.getHeartRateMap()
                );
                break;
        }
        // Any exception while reading the bound device's MAC address, including the null
        // returnBean of an unmatched type, is caught and only logged. The bean is then returned
        // without a MAC address.
        try {
            returnBean.setMacA(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
        } catch (Exception e) {
            LogUtils.dTag("设备","新加入的参数有问题");
        }
        // May be the caller's own instance (exam), a new bean, or null.
        return returnBean;
    }
}
