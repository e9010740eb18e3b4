/*
 * Maps the app's local SQLite tables to bean objects and back. Most read methods run one query,
 * walk the cursor and copy named columns into freshly built beans or plain values. Bulk writers
 * empty a whole table, reinsert the server payload row by row inside a transaction, and then
 * upsert the payload's version marker in T_DATA_DICTIONARY. T_DATA_DICTIONARY is state that many
 * methods share: version markers live under UPKEY 'VERSION_STATE', plan progress under the
 * PLAN_DAY and LOOP_TIME keys, and lookup values are read by getVersion and selectUpKey. Training
 * records are written level by level, and the getlast*_ID readers return the id found at the last
 * scan position of each record table.
 */
package com.cj.base.modle.db;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.cj.base.bean.FreeTrain.bean.AdviceAll;
import com.cj.base.bean.FreeTrain.bean.FreePlanAct;
import com.cj.base.bean.FreeTrain.bean.FreeTrainPlan;
import com.cj.base.bean.FreeTrain.bean.FreeTrainUIBean;
import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;
import com.cj.base.bean.FreeTrain.bean.VoiceBroadcast;
import com.cj.base.bean.db.BigPeriodTrainingPlan;
import com.cj.base.bean.db.DayTrainingPlan;
import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.db.PeriodTrainingPlan;
import com.cj.base.bean.db.TrainingPlanAct;
import com.cj.base.bean.db.TrainingPlanCourse;
import com.cj.base.bean.db.TrainingPlanIndieAct;
import com.cj.base.bean.trainPlan.Act;
import com.cj.base.bean.trainPlan.ActErrorRelaAll;
import com.cj.base.bean.trainPlan.ActPointsAudioAll;
import com.cj.base.bean.trainPlan.ActStandard;
import com.cj.base.bean.trainPlan.ActStandardTrainRecord;
import com.cj.base.bean.trainPlan.ActTrainingRecord;
import com.cj.base.bean.trainPlan.ActTypicalFault;
import com.cj.base.bean.trainPlan.Audio;
import com.cj.base.bean.trainPlan.DataDictionary;
import com.cj.base.bean.trainPlan.DayStatistics;
import com.cj.base.bean.trainPlan.ErrorAudioAll;
import com.cj.base.bean.trainPlan.GounpActTraingRecord;
import com.cj.base.bean.trainPlan.Muscle;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.trainPlan.TempTrainPlaneRecord;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.trainPlan.Video;
import com.cj.base.bean.update.DifficultyLevel;
import com.cj.base.bean.update.FirstRegistUpdate;
import com.cj.base.bean.update.FreeTrainingList;
import com.cj.base.bean.update.International;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.update.TrainPlanUpdate;
import com.cj.base.bean.update.TrainPoundsLevel;
import com.cj.base.bean.user.AreaCode;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * title:数据库操作类 的具体业务
 */
public class DAO extends BaseDao {

    /**
     * 获取大周期训练计划
     *
     * @return
     */
    public BigPeriodTrainingPlan getBigPeriodTrainingPlanById() {
         // Reads every row with no filter, and each row overwrites the same object, so the last
         // row the cursor yields wins. An empty table returns an unfilled plan rather than null.
         // Any exception thrown while querying or reading is caught and turns into null.
         String sql = "select * from T_BIG_PERIOD_TRAINING_PLAN";
        try {
            Cursor cursor = getConnection().rawQuery(sql, null);
            BigPeriodTrainingPlan bigPeriodTrainingPlan = new BigPeriodTrainingPlan();

            while (cursor.moveToNext()) {
                bigPeriodTrainingPlan.setId(cursor.getInt(cursor.getColumnIndex("ID")));                // ID
                bigPeriodTrainingPlan.setName(cursor.getString(cursor.getColumnIndex("NAME")));                // 大周期训练计划名
                bigPeriodTrainingPlan.setTrainingPlanType(cursor.getString(cursor.getColumnIndex("TRAINING_PLAN_TYPE")));                // 训练计划类型
                bigPeriodTrainingPlan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
                bigPeriodTrainingPlan.setFitGoal(cursor.getString(cursor.getColumnIndex("FIT_GOAL")));
                bigPeriodTrainingPlan.setGender(cursor.getString(cursor.getColumnIndex("GENDER")));                // 适用性别
                bigPeriodTrainingPlan.setMaxAge(cursor.getInt(cursor.getColumnIndex("MAX_AGE")));                // 适用最大年龄
                bigPeriodTrainingPlan.setMinAge(cursor.getInt(cursor.getColumnIndex("MIN_AGE")));                // 适用最小年龄
                bigPeriodTrainingPlan.setMaxBMI(cursor.getFloat(cursor.getColumnIndex("MAX_BMI")));                // 最大的BMI值
                bigPeriodTrainingPlan.setMinBMI(cursor.getFloat(cursor.getColumnIndex("MIN_BMI")));                // 最小的BMI值
                bigPeriodTrainingPlan.setIsOnline(cursor.getString(cursor.getColumnIndex("IS_ONLINE")));                // 是否有效
                bigPeriodTrainingPlan.setCreateTime(cursor.getLong(cursor.getColumnIndex("CREATE_TIME")));                // 发布时间
                bigPeriodTrainingPlan.setAuthor(cursor.getString(cursor.getColumnIndex("AUTHOR")));                // 制定者ID号
            }
            cursor.close();
            return bigPeriodTrainingPlan;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 根据bptp_id 获取周期训练计划
     *
     * @param bptpId
     * @return
     */
    public List<PeriodTrainingPlan> getPeriodTraingPlanById(Integer bptpId) {
        // Builds one PeriodTrainingPlan per row whose BPTP_ID equals bptpId. There is no ORDER BY,
        // so the list follows the table's scan order. The id is bound as text by appending an
        // empty string. No match gives an empty list, never null.
        String sql = "select * from T_PERIOD_TRAINING_PLAN where BPTP_ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{bptpId + ""});
        List<PeriodTrainingPlan> periodTrainingPlans = new ArrayList<>();
        while (cursor.moveToNext()) {
            PeriodTrainingPlan periodTrainingPlan = new PeriodTrainingPlan();
            periodTrainingPlan.setId(cursor.getInt(cursor.getColumnIndex("ID")));                // ID
            periodTrainingPlan.setBptpId(cursor.getInt(cursor.getColumnIndex("BPTP_ID")));                // 所属大周期训练计划ID
            periodTrainingPlan.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));                // 序列号
            periodTrainingPlan.setName(cursor.getString(cursor.getColumnIndex("NAME")));                // 周期训练计划名
            periodTrainingPlan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
            periodTrainingPlan.setFitGoal(cursor.getString(cursor.getColumnIndex("FIT_GOAL")));                // 适合目标
            periodTrainingPlan.setLoopTimes(cursor.getInt(cursor.getColumnIndex("LOOP_TIMES")));                // 循环次数
            periodTrainingPlan.setPic(cursor.getString(cursor.getColumnIndex("PIC")));                // 图片路径
            periodTrainingPlans.add(periodTrainingPlan);
        }
        cursor.close();
        return periodTrainingPlans;
    }

    /**
     * 根据periodTrainingPlan id 获取
     *
     * @param id
     * @return
     */
    public PeriodTrainingPlan getPeriodTraingPlanByPtpId(Integer id) {
        // Unlike getPeriodTraingPlanById, this filters on the row's own ID and fills a single
        // object. With several matches the last one overwrites the others. With none, the fresh
        // object comes back unfilled.
        String sql = "select * from T_PERIOD_TRAINING_PLAN where ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{id + ""});
        PeriodTrainingPlan periodTrainingPlan = new PeriodTrainingPlan();

        while (cursor.moveToNext()) {
            periodTrainingPlan.setId(cursor.getInt(cursor.getColumnIndex("ID")));                // ID
            periodTrainingPlan.setBptpId(cursor.getInt(cursor.getColumnIndex("BPTP_ID")));                // 所属大周期训练计划ID
            periodTrainingPlan.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));                // 序列号
            periodTrainingPlan.setName(cursor.getString(cursor.getColumnIndex("NAME")));                // 周期训练计划名
            periodTrainingPlan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
            periodTrainingPlan.setFitGoal(cursor.getString(cursor.getColumnIndex("FIT_GOAL")));                // 适合目标
            periodTrainingPlan.setLoopTimes(cursor.getInt(cursor.getColumnIndex("LOOP_TIMES")));                // 循环次数
            periodTrainingPlan.setPic(cursor.getString(cursor.getColumnIndex("PIC")));                // 图片路径
        }
        cursor.close();
        return periodTrainingPlan;

    }

    /**
     * 根据周期训练计划获取日常计划
     *
     * @param ptpId
     * @return
     */
    public List<DayTrainingPlan> getDayTrainingPlansByPtpId(Integer ptpId) {
        // Rows are sorted by PLAN_DAYS ascending, so index 0 is the earliest plan day of the
        // period. TIMECONSUME and PLANCALORIES are read here, but getDayTrainingPlanbyPlanDay does
        // not read them.
        String sql = "select * from T_DAY_TRAINING_PLAN where ptp_id = ? order by PLAN_DAYS asc";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{ptpId + ""});
        List<DayTrainingPlan> dayTrainingPlans = new ArrayList<>();
        while (cursor.moveToNext()) {
            DayTrainingPlan dayTrainingPlan = new DayTrainingPlan();
            dayTrainingPlan.setId(cursor.getInt(cursor.getColumnIndex("ID")));                // ID
            dayTrainingPlan.setPtpId(cursor.getInt(cursor.getColumnIndex("PTP_ID")));                // 周期训练计划Id
            dayTrainingPlan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
            dayTrainingPlan.setFitGoal(cursor.getString(cursor.getColumnIndex("FIT_GOAL")));                // 适合目标
            dayTrainingPlan.setPlanDays(cursor.getInt(cursor.getColumnIndex("PLAN_DAYS")));                // 日期头
            dayTrainingPlan.setJumpAble(cursor.getString(cursor.getColumnIndex("JUMP_ABLE")));                // 否可跳过
            dayTrainingPlan.setTpcId(cursor.getInt(cursor.getColumnIndex("TPC_ID")));                // 训练课程ID
            dayTrainingPlan.setIsTrained(cursor.getString(cursor.getColumnIndex("IS_TRAINED")));            // 是否训练
            dayTrainingPlan.setRest(cursor.getString(cursor.getColumnIndex("REST")));            // 休息表示
            dayTrainingPlan.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIMECONSUME")));            // 消耗时间
            dayTrainingPlan.setPlanCalories(cursor.getInt(cursor.getColumnIndex("PLANCALORIES")));            // 计划卡路里
            dayTrainingPlans.add(dayTrainingPlan);
        }
        cursor.close();
        return dayTrainingPlans;
    }

    /**
     * 根据板块计划id 和 idx，获取每日计划日常
     *
     * @param ptpId
     * @param planDays
     * @return
     */
    public DayTrainingPlan getDayTrainingPlanbyPlanDay(int ptpId, int planDays) {
        // Looks up one day of a period by the pair (PTP_ID, PLAN_DAYS). Only eight columns are
        // copied, so REST, TIMECONSUME and PLANCALORIES stay unset on the result. An unmatched
        // pair returns an unfilled object, never null.
        String sql = "select * from T_DAY_TRAINING_PLAN where PTP_ID = ? and PLAN_DAYS = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{ptpId + "", planDays + ""});
        DayTrainingPlan dayTrainingPlan = new DayTrainingPlan();
        while (cursor.moveToNext()) {
            dayTrainingPlan.setId(cursor.getInt(cursor.getColumnIndex("ID")));                // ID
            dayTrainingPlan.setPtpId(cursor.getInt(cursor.getColumnIndex("PTP_ID")));                // 周期训练计划Id
            dayTrainingPlan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
            dayTrainingPlan.setFitGoal(cursor.getString(cursor.getColumnIndex("FIT_GOAL")));                // 适合目标
            dayTrainingPlan.setPlanDays(cursor.getInt(cursor.getColumnIndex("PLAN_DAYS")));                // 日期头
            dayTrainingPlan.setJumpAble(cursor.getString(cursor.getColumnIndex("JUMP_ABLE")));                // 否可跳过
            dayTrainingPlan.setTpcId(cursor.getInt(cursor.getColumnIndex("TPC_ID")));                // 训练课程ID
            dayTrainingPlan.setIsTrained(cursor.getString(cursor.getColumnIndex("IS_TRAINED")));
        }
        cursor.close();
        return dayTrainingPlan;
    }

    /**
     * 通过日常计划获取FIT_GOAL
     *
     * @param planDays
     * @return
     */
    public String getFitGoalFromTDTP(int planDays) {
        // Filters on PLAN_DAYS alone, so the same day number in every period matches, and the
        // FIT_GOAL of the last row read is returned. No match leaves the empty string.
        String sql = "select FIT_GOAL from T_DAY_TRAINING_PLAN where PLAN_DAYS = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{planDays + ""});
        String fitGoal = "";
        while (cursor.moveToNext()) {
            fitGoal = cursor.getString(cursor.getColumnIndex("FIT_GOAL"));
        }
        cursor.close();
        return fitGoal;
    }

    /**
     * Resolves a fit-goal key to its dictionary text: the row must have DKEY equal to dkey and
     * UPKEY fixed to 'FIT_GOAL'. It returns the empty string when no such row exists. A null dkey
     * becomes the text "null" through the string concatenation, so it finds nothing.
     */
    public String getFitGoalMEMOFromTDD(String dkey) {
        String sql = "select MEMO from T_DATA_DICTIONARY where DKEY = ? and UPKEY = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{dkey + "", "FIT_GOAL"});
        String fitGoal = "";
        while (cursor.moveToNext()) {
            fitGoal = cursor.getString(cursor.getColumnIndex("MEMO"));
        }
        cursor.close();
        return fitGoal;
    }

    /**
     * 通过dtpId 获取TrainingPlanAct
     *
     * @param dtpId
     * @return
     */
    public List<TrainingPlanAct> getTrainingPlanActByDtpId(Integer dtpId) {
        // Returns the acts of one daily plan ordered by TRAINING_SEQ, so list order is the stored
        // sequence. Columns are found by name, so the spelling PREPARE_TIMIE used below must match
        // the schema exactly. No match gives an empty list.
        String sql = "select * from T_TRAINING_PLAN_ACT where DTP_ID = ? order by TRAINING_SEQ asc";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{dtpId + ""});
        List<TrainingPlanAct> trainingPlanActs = new ArrayList<>();
        while (cursor.moveToNext()) {
            TrainingPlanAct trainingPlanAct = new TrainingPlanAct();

            trainingPlanAct.setTpaId(cursor.getInt(cursor.getColumnIndex("id")));                // ID
            trainingPlanAct.setDtpId(cursor.getInt(cursor.getColumnIndex("dtp_id")));                // 每日训练计划ID
            trainingPlanAct.setActId(cursor.getInt(cursor.getColumnIndex("act_id")));                // 动作ID
            trainingPlanAct.setActCount(cursor.getInt(cursor.getColumnIndex("act_count")));                // 做动作次数
            trainingPlanAct.setTrainingSeq(cursor.getInt(cursor.getColumnIndex("training_seq")));                // 训练序列
            trainingPlanAct.setVideoPath(cursor.getString(cursor.getColumnIndex("video_path")));                // 视频路径
            trainingPlanAct.setRestTime(cursor.getInt(cursor.getColumnIndex("rest_time")));                // 休息时间
            trainingPlanAct.setExhaustedCount(cursor.getInt(cursor.getColumnIndex("exhausted_count")));                // 精疲力尽改变次数
            trainingPlanAct.setTpcId(cursor.getInt(cursor.getColumnIndex("tpc_id")));                // 训练课程ID
            trainingPlanAct.setActStartTime(cursor.getString(cursor.getColumnIndex("act_start_time")));                // TYPE=N 则为空 开始时间
            trainingPlanAct.setActEndTime(cursor.getString(cursor.getColumnIndex("act_end_time")));                // 结束时间
            trainingPlanAct.setDifficultyLevel(cursor.getInt(cursor.getColumnIndex("difficulty_level")));                // 难度级别
            trainingPlanAct.setType(cursor.getString(cursor.getColumnIndex("type")));                // 类型
            trainingPlanAct.setPrepareTime(cursor.getInt(cursor.getColumnIndex("PREPARE_TIMIE")));                // 准备时间
            trainingPlanAct.setPrepareVideoid(cursor.getInt(cursor.getColumnIndex("PREPARE_VIDEOID")));                // 准备视频id
            trainingPlanActs.add(trainingPlanAct);
        }
        cursor.close();
        return trainingPlanActs;
    }

    /**
     * 根据act_id和tpc_id 查询训练动作
     *
     * @param actId
     * @param tpcId
     * @return
     */
    public List<TrainingPlanAct> getTrainingPlanActByActIdTpcId(int actId, int tpcId) {
        // Uses the same row mapping as getTrainingPlanActByDtpId but narrows it to one act inside
        // one course. A course that repeats the act yields several entries, in TRAINING_SEQ order.
        String sql = "select * from T_TRAINING_PLAN_ACT where act_id = ? and tpc_id = ? order by TRAINING_SEQ asc";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{actId + "", tpcId + ""});
        List<TrainingPlanAct> trainingPlanActs = new ArrayList<>();
        while (cursor.moveToNext()) {
            TrainingPlanAct trainingPlanAct = new TrainingPlanAct();
            trainingPlanAct.setTpaId(cursor.getInt(cursor.getColumnIndex("id")));                // ID
            trainingPlanAct.setDtpId(cursor.getInt(cursor.getColumnIndex("dtp_id")));                // 每日训练计划ID
            trainingPlanAct.setActId(cursor.getInt(cursor.getColumnIndex("act_id")));                // 动作ID
            trainingPlanAct.setActCount(cursor.getInt(cursor.getColumnIndex("act_count")));                // 做动作次数
            trainingPlanAct.setTrainingSeq(cursor.getInt(cursor.getColumnIndex("training_seq")));                // 训练序列
            trainingPlanAct.setVideoPath(cursor.getString(cursor.getColumnIndex("video_path")));                // 视频路径
            trainingPlanAct.setRestTime(cursor.getInt(cursor.getColumnIndex("rest_time")));                // 休息时间
            trainingPlanAct.setExhaustedCount(cursor.getInt(cursor.getColumnIndex("exhausted_count")));                // 精疲力尽改变次数
            trainingPlanAct.setTpcId(cursor.getInt(cursor.getColumnIndex("tpc_id")));                // 训练课程ID
            trainingPlanAct.setActStartTime(cursor.getString(cursor.getColumnIndex("act_start_time")));                // TYPE=N 则为空 开始时间
            trainingPlanAct.setActEndTime(cursor.getString(cursor.getColumnIndex("act_end_time")));                // 结束时间
            trainingPlanAct.setDifficultyLevel(cursor.getInt(cursor.getColumnIndex("difficulty_level")));                // 难度级别
            trainingPlanAct.setType(cursor.getString(cursor.getColumnIndex("type")));                // 类型
            trainingPlanAct.setPrepareTime(cursor.getInt(cursor.getColumnIndex("PREPARE_TIMIE")));                // 准备时间
            trainingPlanAct.setPrepareVideoid(cursor.getInt(cursor.getColumnIndex("PREPARE_VIDEOID")));                // 准备视频id
            trainingPlanActs.add(trainingPlanAct);
        }
        cursor.close();
        return trainingPlanActs;
    }

    /**
     * Fetches one T_TRAINING_PLAN_ACT row by its id column and fills the same fifteen fields that
     * the list readers fill. An unknown id returns the unfilled object rather than null.
     */
    public TrainingPlanAct getTrainingPlanActById(Integer id) {
        String sql = "select * from T_TRAINING_PLAN_ACT where id = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{id + ""});
        TrainingPlanAct trainingPlanAct = new TrainingPlanAct();
        while (cursor.moveToNext()) {
            trainingPlanAct.setTpaId(cursor.getInt(cursor.getColumnIndex("id")));                // ID
            trainingPlanAct.setDtpId(cursor.getInt(cursor.getColumnIndex("dtp_id")));                // 每日训练计划ID
            trainingPlanAct.setActId(cursor.getInt(cursor.getColumnIndex("act_id")));                // 动作ID
            trainingPlanAct.setActCount(cursor.getInt(cursor.getColumnIndex("act_count")));                // 做动作次数
            trainingPlanAct.setTrainingSeq(cursor.getInt(cursor.getColumnIndex("training_seq")));                // 训练序列
            trainingPlanAct.setVideoPath(cursor.getString(cursor.getColumnIndex("video_path")));                // 视频路径
            trainingPlanAct.setRestTime(cursor.getInt(cursor.getColumnIndex("rest_time")));                // 休息时间
            trainingPlanAct.setExhaustedCount(cursor.getInt(cursor.getColumnIndex("exhausted_count")));                // 精疲力尽改变次数
            trainingPlanAct.setTpcId(cursor.getInt(cursor.getColumnIndex("tpc_id")));                // 训练课程ID
            trainingPlanAct.setActStartTime(cursor.getString(cursor.getColumnIndex("act_start_time")));                // TYPE=N 则为空 开始时间
            trainingPlanAct.setActEndTime(cursor.getString(cursor.getColumnIndex("act_end_time")));                // 结束时间
            trainingPlanAct.setDifficultyLevel(cursor.getInt(cursor.getColumnIndex("difficulty_level")));                // 难度级别
            trainingPlanAct.setType(cursor.getString(cursor.getColumnIndex("type")));                // 类型
            trainingPlanAct.setPrepareTime(cursor.getInt(cursor.getColumnIndex("PREPARE_TIMIE")));                // 准备时间
            trainingPlanAct.setPrepareVideoid(cursor.getInt(cursor.getColumnIndex("PREPARE_VIDEOID")));

        }
        cursor.close();
        return trainingPlanAct;
    }

    /**
     * 通过tda_id 获取每日计划act_id
     *
     * @param tpaId
     * @return
     */
    public int getActIdByTdaId(Integer tpaId) {
        // Returns only the act_id of the plan-act row. The default is 0 when the id is unknown, so
        // callers cannot tell a missing row from a stored act_id of 0.
        String sql = "select act_id from T_TRAINING_PLAN_ACT where id = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{tpaId + ""});
        int actId = 0;
        while (cursor.moveToNext()) {
            actId = cursor.getInt(cursor.getColumnIndex("act_id"));
        }
        cursor.close();
        return actId;
    }

    /**
     * 根据 tpc_id 获取该训练的动作
     *
     * @param tpcId
     * @return
     */
    public List<TrainingPlanAct> getTrainingPlanActByTpcId(Integer tpcId) {
        // Logs the requested course id before the query and the number of acts found after the
        // loop. Otherwise it maps rows exactly like the DTP_ID reader, ordered by TRAINING_SEQ.
        LogUtils.showCoutomMessage("text", "tpc_id=" + tpcId);
        String sql = "select * from T_TRAINING_PLAN_ACT where tpc_id = ? order by TRAINING_SEQ asc";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{tpcId + ""});
        List<TrainingPlanAct> trainingPlanActs = new ArrayList<>();
        while (cursor.moveToNext()) {
            TrainingPlanAct trainingPlanAct = new TrainingPlanAct();
            trainingPlanAct.setTpaId(cursor.getInt(cursor.getColumnIndex("id")));                // ID
            trainingPlanAct.setDtpId(cursor.getInt(cursor.getColumnIndex("dtp_id")));                // 每日训练计划ID
            trainingPlanAct.setActId(cursor.getInt(cursor.getColumnIndex("act_id")));                // 动作ID
            trainingPlanAct.setActCount(cursor.getInt(cursor.getColumnIndex("act_count")));                // 做动作次数
            trainingPlanAct.setTrainingSeq(cursor.getInt(cursor.getColumnIndex("training_seq")));                // 训练序列
            trainingPlanAct.setVideoPath(cursor.getString(cursor.getColumnIndex("video_path")));                // 视频路径
            trainingPlanAct.setRestTime(cursor.getInt(cursor.getColumnIndex("rest_time")));                // 休息时间
            trainingPlanAct.setExhaustedCount(cursor.getInt(cursor.getColumnIndex("exhausted_count")));                // 精疲力尽改变次数
            trainingPlanAct.setTpcId(cursor.getInt(cursor.getColumnIndex("tpc_id")));                // 训练课程ID
            trainingPlanAct.setActStartTime(cursor.getString(cursor.getColumnIndex("act_start_time")));                // TYPE=N 则为空 开始时间
            trainingPlanAct.setActEndTime(cursor.getString(cursor.getColumnIndex("act_end_time")));                // 结束时间
            trainingPlanAct.setDifficultyLevel(cursor.getInt(cursor.getColumnIndex("difficulty_level")));                // 难度级别
            trainingPlanAct.setType(cursor.getString(cursor.getColumnIndex("type")));                // 类型
            trainingPlanAct.setPrepareTime(cursor.getInt(cursor.getColumnIndex("PREPARE_TIMIE")));                // 准备时间
            trainingPlanAct.setPrepareVideoid(cursor.getInt(cursor.getColumnIndex("PREPARE_VIDEOID")));
            trainingPlanActs.add(trainingPlanAct);
        }
        LogUtils.showCoutomMessage("text", "tpalist=" + trainingPlanActs.size());
        cursor.close();
        return trainingPlanActs;
    }

    /**
     * 根据tpc_id 获取trainingPlanCourse
     *
     * @param tcpId
     * @return
     */
    public List<TrainingPlanCourse> getTrainingPlanCourseByTpcId(Integer tcpId) {
        // A list is returned, but the filter is on the course's own id, so the list holds only the
        // rows that share that id. Only these five columns are copied into each course.
        String sql = "select * from T_TRAINING_PLAN_COURSE where id = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{tcpId + ""});
        List<TrainingPlanCourse> trainingPlanCourses = new ArrayList<>();
        while (cursor.moveToNext()) {
            TrainingPlanCourse trainingPlanCourse = new TrainingPlanCourse();
            trainingPlanCourse.setId(cursor.getInt(cursor.getColumnIndex("id")));                // ID
            trainingPlanCourse.setVideoPath(cursor.getString(cursor.getColumnIndex("video_path")));                // 视频路径
            trainingPlanCourse.setFitGoal(cursor.getString(cursor.getColumnIndex("fit_goal")));                // 适合目标
            trainingPlanCourse.setMemo(cursor.getString(cursor.getColumnIndex("memo")));                // 备注
            trainingPlanCourse.setType(cursor.getString(cursor.getColumnIndex("type")));                // 类型
            trainingPlanCourses.add(trainingPlanCourse);
        }
        cursor.close();
        return trainingPlanCourses;
    }

    /**
     * 获取视频
     *
     * @param videoPath
     * @return
     */
    public Video getVideoByVideoPath(String videoPath) {
        // The videoPath argument is compared with T_VIDEO.ID, so what is passed in must be a video
        // id in text form, such as "12". No match returns an unfilled Video.
        String sql = "select * from T_VIDEO where ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{videoPath});
        Video video = new Video();
        while (cursor.moveToNext()) {
            video.setId(cursor.getInt(cursor.getColumnIndex("ID")));                // ID
            video.setLableName(cursor.getString(cursor.getColumnIndex("LABEL_NAME")));                // 类型名字
            video.setFileName(cursor.getString(cursor.getColumnIndex("FILE_NAME")));                // 视频路径
            video.setType(cursor.getString(cursor.getColumnIndex("TYPE")));                // 类型
            video.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
        }
        cursor.close();
        return video;
    }

    /**
     * 获取大周期训练计划
     *
     * @param fitGoal
     * @param Gender
     * @param Age
     * @return
     */
    public BigPeriodTrainingPlan getPerioTrainingPlanbyass(String fitGoal, String Gender, Integer Age) {
        // Picks the plan whose fit goal and gender match exactly and whose age band contains Age,
        // with both ends inclusive. Age 25 matches MIN_AGE 18 and MAX_AGE 30, and also MIN_AGE 25
        // and MAX_AGE 25. Only ID is copied, and with several matches the last one read wins.
        String sql = "select * from T_BIG_PERIOD_TRAINING_PLAN as bptp where bptp.[FIT_GOAL] =? and bptp.[GENDER] =? and bptp.[MAX_AGE]>= ? and bptp.[MIN_AGE]<=? ";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{fitGoal, Gender, Age + "", Age + ""});
        BigPeriodTrainingPlan bigPeriodTrainingPlan = new BigPeriodTrainingPlan();
        while (cursor.moveToNext()) {
            bigPeriodTrainingPlan.setId(cursor.getInt(cursor.getColumnIndex("ID")));

        }

        cursor.close();
        return bigPeriodTrainingPlan;
    }


    /**
     * 获取动作
     *
     * @param Id
     * @return
     */
    public Act getTActById(Integer Id) {
        // Maps every T_ACT column the Act bean carries. The same mapping is repeated in getAct,
        // getActListByMuscle and selectActByFpaServerId, so a new T_ACT column has to be added in
        // all four. An unknown id returns an unfilled Act.
        String sql = "select * from T_ACT where ACT_ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{Id + ""});
        Act act = new Act();
        while (cursor.moveToNext()) {
            act.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));                // ID
            act.setActName(cursor.getString(cursor.getColumnIndex("ACT_NAME")));                // 名称
            act.setBaseCal(cursor.getInt(cursor.getColumnIndex("BASE_CAL")));                // 基础卡路里
            act.setBaseHeartRate(cursor.getInt(cursor.getColumnIndex("BASE_HEART_RATE")));                // 基础心跳
            act.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));                // 序列号
            act.setPicPath(cursor.getString(cursor.getColumnIndex("PIC_PATH")));                // 图片路径
            act.setVideo1Id(cursor.getInt(cursor.getColumnIndex("VIDEO_1_ID")));                // 视频1Id
            act.setVideo2Id(cursor.getInt(cursor.getColumnIndex("VIDEO_2_ID")));                // 视频2id
            act.setVideoSeq(cursor.getString(cursor.getColumnIndex("VIDEO_SEQ")));                // 视频序列
            act.setEnable(cursor.getString(cursor.getColumnIndex("ENABLE")));
            act.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
            act.setRemarkDelete(cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));
            act.setPicPathFree(cursor.getString(cursor.getColumnIndex("PIC_PATH_FREE")));
            act.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            act.setActType(cursor.getString(cursor.getColumnIndex("ACT_TYPE")));                // 动作类型
            act.setTimeCountType(cursor.getString(cursor.getColumnIndex("TIME_COUNT_TYPE")));                // 计时类为0 次数类为1
            act.setActPoints(cursor.getString(cursor.getColumnIndex("ACT_POINTS")));                // 动作要点
            act.setMultiple(cursor.getFloat(cursor.getColumnIndex("MULTIPLE")));                // 配重的倍率
            act.setActMain(cursor.getString(cursor.getColumnIndex("ACT_MAIN")));                // 动作描述
            act.setVideoExplainId(cursor.getInt(cursor.getColumnIndex("VIDEO_EXPLAIN_ID")));                // 动作说明视频id
            act.setVideoSideId(cursor.getInt(cursor.getColumnIndex("VIDEO_SIDE_ID")));                // 侧面视频id
            act.setVideoFeatureId(cursor.getInt(cursor.getColumnIndex("VIDEO_FEATURE_ID")));
        }

        cursor.close();
        return act;
    }

    /**
     * 获取版本号
     *
     * @param data 数据字典的dkey
     * @return 数据字典中对应的MEMO
     */
    public String getVersion(String data) {
        // Three cases fall back to "0": no connection, no dictionary row for the key, and any
        // exception during the query. With several rows for one DKEY, the MEMO of the last row
        // read is returned.
        try {
            if (getConnection() == null) {
                return "0";
            }
            String s = "0";
            String sql = "select d.memo from t_data_dictionary d where d.dkey=?";
            Cursor cur = getConnection().rawQuery(sql, new String[]{data});
            while (cur.moveToNext()) {

                s = cur.getString(cur.getColumnIndex("MEMO"));
            }

            cur.close();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

    }

    /**
     * 获取bllevel 指数
     *
     * @param blLeve
     * @return
     */
    public float getBlLevelIndex(String blLeve) {
        // Matches the level's text form against MEMO under UPKEY 'BL_LEVEL' and returns that row's
        // DKEY converted to a float.
        String sql = "select * from t_data_dictionary d where d.memo=? and d.upkey='BL_LEVEL'";
        // A zero fraction is stripped before the lookup: "12.0" is looked up as "12". "12.5" and
        // "12.50" stay as they are, because their fractions parse to 5 and 50. Text without a dot
        // is parsed whole by this check, so "12" is left unchanged.
        if (Integer.parseInt(blLeve.substring(blLeve.indexOf(".") + 1, blLeve.length())) == 0) {
            blLeve = blLeve.substring(0, blLeve.indexOf("."));
        }
        Cursor incursor = getConnection().rawQuery(sql, new String[]{String.valueOf(blLeve)});
        // When no row matches, "0" stays, so the result is 0.0f. trim removes surrounding spaces
        // from the stored key before Float.parseFloat reads it.
        String darkey = "0";
        while (incursor.moveToNext()) {
            darkey = incursor.getString(incursor.getColumnIndex("DKEY"));
        }
        incursor.close();
        return Float.parseFloat(darkey.trim());
    }

    /**
     * 修改版本号
     *
     * @param date
     * @param memo
     */
    public void SetVersion(String date, String memo) {
        // Binds memo first and the key second, to match the placeholder order in the SQL. Despite
        // its name, the first parameter is the DKEY whose MEMO is replaced. A missing key updates
        // nothing and creates no row.
        getConnection().execSQL("update t_data_dictionary set memo =? where dkey=?", new String[]{memo, date});
        LogUtils.normarl(getClass(), "Version", memo);
    }

    /**
     * 获取肌肉列表
     *
     * @return
     */
    public List<Muscle> getMuscles() {
        // Returns every muscle row in scan order. The list is never null; it is empty when the
        // table is.
        List<Muscle> muscles = null;
        String sql = "select * from T_MUSCLE";
        Cursor cursor = getConnection().rawQuery(sql, null);
        muscles = new ArrayList<Muscle>();
        while (cursor.moveToNext()) {
            Muscle muscle = new Muscle();

            muscle.setMuscleId(cursor.getInt(cursor.getColumnIndex("MUSCLE_ID")));
            muscle.setMname(cursor.getString(cursor.getColumnIndex("MNAME")));
            muscle.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
            muscle.setPic_path(cursor.getString(cursor.getColumnIndex("PIC_PATH")));
            muscle.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            muscle.setRemark_delete(cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));
            muscle.setEnable(cursor.getString(cursor.getColumnIndex("ENABLE")));
            muscles.add(muscle);
        }


        cursor.close();
        return muscles;
    }


    /**
     * 根据肌肉id获取动作
     *
     * @param strid
     * @return
     */
    public List<Act> getAct(int strid) {

        List<Act> acts = null;
        // The subquery collects the act ids linked to the muscle through T_ACT_MUSCLE_RELA. IN
        // treats them as a set, so an act linked twice to the same muscle still appears only once.
        String sql = "select * from   t_act t where t.act_id in (select re.act_id from t_act_muscle_rela re ,t_muscle m where m.muscle_id=re.muscle_id and m.muscle_id=?)";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{strid+""});

        acts = new ArrayList<Act>();
        while (cursor.moveToNext()) {
            Act act = new Act();
            act.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));                // ID
            act.setActName(cursor.getString(cursor.getColumnIndex("ACT_NAME")));                // 名称
            act.setBaseCal(cursor.getInt(cursor.getColumnIndex("BASE_CAL")));                // 基础卡路里
            act.setBaseHeartRate(cursor.getInt(cursor.getColumnIndex("BASE_HEART_RATE")));                // 基础心跳
            act.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));                // 序列号
            act.setPicPath(cursor.getString(cursor.getColumnIndex("PIC_PATH")));                // 图片路径
            act.setPicPathFree(cursor.getString(cursor.getColumnIndex("PIC_PATH_FREE")));                // 图片路径
            act.setEnable(cursor.getString(cursor.getColumnIndex("ENABLE")));
            act.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));                // 备注
            act.setRemarkDelete(cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));

            act.setVideo1Id(cursor.getInt(cursor.getColumnIndex("VIDEO_1_ID")));                // 视频1Id
            act.setVideo2Id(cursor.getInt(cursor.getColumnIndex("VIDEO_2_ID")));                // 视频2id
            act.setVideoSeq(cursor.getString(cursor.getColumnIndex("VIDEO_SEQ")));                // 视频序列
            act.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            act.setTimeCountType(cursor.getString(cursor.getColumnIndex("TIME_COUNT_TYPE")));                // 计时类为0 次数类为1
            act.setActPoints(cursor.getString(cursor.getColumnIndex("ACT_POINTS")));                // 动作要点
            act.setActType(cursor.getString(cursor.getColumnIndex("ACT_TYPE")));                // 动作类型
            act.setMultiple(cursor.getFloat(cursor.getColumnIndex("MULTIPLE")));                // 配重的倍率
            act.setActMain(cursor.getString(cursor.getColumnIndex("ACT_MAIN")));                // 动作描述
            act.setVideoExplainId(cursor.getInt(cursor.getColumnIndex("VIDEO_EXPLAIN_ID")));                // 动作说明视频id
            act.setVideoSideId(cursor.getInt(cursor.getColumnIndex("VIDEO_SIDE_ID")));                // 侧面视频id
            act.setVideoFeatureId(cursor.getInt(cursor.getColumnIndex("VIDEO_FEATURE_ID")));                // 特色视频id

            acts.add(act);
        }


        cursor.close();
        return acts;
    }


    /**
     * 保存自由训练的动作、肌肉及其关系
     *
     * @param freeTrainingList
     * @return
     */
    public boolean insert(FreeTrainingList freeTrainingList) {
        try {

            // The three tables are emptied and refilled in one transaction. If any statement
            // throws SQLException, the transaction ends without the success mark, which also
            // undoes the deletes, so either all three tables are replaced or none are.
            getConnection().beginTransaction();
            getConnection().execSQL("delete from T_ACT");
            getConnection().execSQL("delete from T_MUSCLE");
            getConnection().execSQL("delete from T_ACT_MUSCLE_RELA");

            // Logs the incoming act, muscle and relation counts, in that order, separated by
            // slashes.
            LogUtils.normarl(getClass(), "size", freeTrainingList.getListact().size() + " / " + freeTrainingList.getListmuscle().size() + " / " + freeTrainingList.getListmuscleact().size());

            for (int i = 0; i < freeTrainingList.getListact().size(); i++) {

                // The insert names no columns, so toObject must return exactly 22 values in T_ACT
                // column order.
                getConnection().execSQL("insert into T_ACT values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", freeTrainingList.getListact().get(i).toObject());
            }
            for (int j = 0; j < freeTrainingList.getListmuscle().size(); j++) {
                // Each muscle row needs seven values, again in table column order.
                getConnection().execSQL("insert into T_MUSCLE values(?,?,?,?,?,?,?)", freeTrainingList.getListmuscle().get(j).toObject());

            }

            for (int k = 0; k < freeTrainingList.getListmuscleact().size(); k++) {
                // Each relation row needs four values in column order.
                getConnection().execSQL("insert into T_ACT_MUSCLE_RELA values(?,?,?,?)", freeTrainingList.getListmuscleact().get(k).toObject());

            }

            getConnection().setTransactionSuccessful();
            getConnection().endTransaction();

            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            // The transaction is ended only if one is still open. Ending it here without the
            // success mark discards the partial work, and the caller gets false.
            if (getConnection().inTransaction())
                getConnection().endTransaction();
            return false;
        }


    }

    /**
     * 获取第一次初始化信息
     *
     * @param firstRegistupdate
     * @return
     */
    public boolean insertFirstRegist(FirstRegistUpdate firstRegistupdate) {
        try {
            // A VERSION_NUMBER of "0" short-circuits the method: it returns true and writes
            // nothing, not even the version marker.
            if ("0".equals(firstRegistupdate.getVersionNumber())) {
                return true;
            }

            // Every section below runs in this one transaction and follows the same pattern. A
            // section is skipped unless its version state differs from "0" and its list is
            // non-empty. Otherwise it deletes its table, inserts the rows, and upserts its own
            // version key in T_DATA_DICTIONARY with UPKEY 'VERSION_STATE'. A null state string
            // counts as different from "0".
            getConnection().beginTransaction();
            if (!"0".equals(firstRegistupdate.getDictionaryVersionState())) {
                if (firstRegistupdate.getDataDictionary().size() > 0) {
                    // The dictionary wipe spares rows under UPKEY 'VERSION_STATE', so version
                    // markers from the other sections and from earlier syncs survive the refresh.
                    // Rows with a null UPKEY are removed as well.
                    getConnection().execSQL("delete from T_DATA_DICTIONARY  where UPKEY <> 'VERSION_STATE' or  UPKEY IS NULL");
                    for (int i = 0; i < firstRegistupdate.getDataDictionary().size(); i++) {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY values(?,?,?,?)", firstRegistupdate.getDataDictionary().get(i).toObject());
                    }
                    // Upsert: if the marker row exists its MEMO is updated; otherwise it is
                    // inserted with a null ID and UPKEY 'VERSION_STATE', so the next dictionary
                    // wipe keeps it.
                    Cursor cursor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='DICTIONARY_VERSION_STATE'", null);
                    if (cursor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'DICTIONARY_VERSION_STATE'", new String[]{firstRegistupdate.getDictionaryVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "DICTIONARY_VERSION_STATE", firstRegistupdate.getDictionaryVersionState(), "VERSION_STATE"});
                    }
                    cursor.close();
                }

            }
            // 数据字典版本号
            Cursor cursor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='VERSION_NUMBER'", null);
            // VERSION_NUMBER is upserted on every call that gets past the "0" check, even when
            // none of the sections below has data.
            if (cursor.moveToFirst()) {
                getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'VERSION_NUMBER'", new String[]{firstRegistupdate.getVersionNumber()});
            } else {
                getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "VERSION_NUMBER", firstRegistupdate.getVersionNumber(), "VERSION_STATE"});
            }
            cursor.close();
            if (!"0".equals(firstRegistupdate.getActMuscleVersionState())) {
                if (firstRegistupdate.getMuscleAct().size() > 0) {
                    getConnection().execSQL("delete from T_ACT_MUSCLE_RELA");
                    for (int k = 0; k < firstRegistupdate.getMuscleAct().size(); k++) {
                        getConnection().execSQL("insert into T_ACT_MUSCLE_RELA values(?,?,?,?)", firstRegistupdate.getMuscleAct().get(k).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ACT_MUSCLE_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ACT_MUSCLE_VERSION_STATE'", new String[]{firstRegistupdate.getActMuscleVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ACT_MUSCLE_VERSION_STATE", firstRegistupdate.getActMuscleVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }
            if (!"0".equals(firstRegistupdate.getActVersionState())) {
                if (firstRegistupdate.getAct().size() > 0) {
                    getConnection().execSQL("delete from T_ACT");
                    for (int i = 0; i < firstRegistupdate.getAct().size(); i++) {

                        // Uses the same 22-value T_ACT layout as insert(FreeTrainingList), so both
                        // callers' toObject arrays must match the one table.
                        getConnection().execSQL("insert into T_ACT values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", firstRegistupdate.getAct().get(i).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ACT_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ACT_VERSION_STATE'", new String[]{firstRegistupdate.getActVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ACT_VERSION_STATE", firstRegistupdate.getActVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }
            if (!"0".equals(firstRegistupdate.getMuscleVersionState())) {
                if (firstRegistupdate.getMuscle().size() > 0) {
                    getConnection().execSQL("delete from T_MUSCLE");
                    for (int j = 0; j < firstRegistupdate.getMuscle().size(); j++) {
                        getConnection().execSQL("insert into T_MUSCLE values(?,?,?,?,?,?,?)", firstRegistupdate.getMuscle().get(j).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='MUSCLE_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'MUSCLE_VERSION_STATE'", new String[]{firstRegistupdate.getMuscleVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "MUSCLE_VERSION_STATE", firstRegistupdate.getMuscleVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }
            if (!"0".equals(firstRegistupdate.getVideoVersionState())) {
                if (firstRegistupdate.getVideo().size() > 0) {
                    getConnection().execSQL("delete from T_VIDEO");
                    for (int m = 0; m < firstRegistupdate.getVideo().size(); m++) {
                        getConnection().execSQL("insert into T_VIDEO values(?,?,?,?,?)", firstRegistupdate.getVideo().get(m).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='VIDEO_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'VIDEO_VERSION_STATE'", new String[]{firstRegistupdate.getVideoVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "VIDEO_VERSION_STATE", firstRegistupdate.getVideoVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }
            // Only the algorithm section also checks its state string with TextUtils.isEmpty, so a
            // null or empty state skips the section instead of going on to getAlgorithms().
            if (!TextUtils.isEmpty(firstRegistupdate.getAlgorithmVersionState()) && !"0".equals(firstRegistupdate.getAlgorithmVersionState())) {
                if (firstRegistupdate.getAlgorithms().size() > 0) {
                    LogUtils.showCoutomMessage("算法", "update.getAlgorithms()=" + firstRegistupdate.getAlgorithms().toString());
                    getConnection().execSQL("delete from T_ALGORITHM_ACT");
                    for (int m = 0; m < firstRegistupdate.getAlgorithms().size(); m++) {
                        getConnection().execSQL("insert into T_ALGORITHM_ACT values(?,?,?)", firstRegistupdate.getAlgorithms().get(m).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ALGORITHM_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ALGORITHM_VERSION_STATE'", new String[]{firstRegistupdate.getAlgorithmVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ALGORITHM_VERSION_STATE", firstRegistupdate.getAlgorithmVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }
            if (!"0".equals(firstRegistupdate.getAudioVersionState())) {
                if (firstRegistupdate.getAudio().size() > 0) {
                    getConnection().execSQL("delete from T_AUDIO");
                    for (int m = 0; m < firstRegistupdate.getAudio().size(); m++) {
                        getConnection().execSQL("insert into T_AUDIO values(?,?,?,?,?)", firstRegistupdate.getAudio().get(m).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='AUDIO_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'AUDIO_VERSION_STATE'", new String[]{firstRegistupdate.getAudioVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "AUDIO_VERSION_STATE", firstRegistupdate.getAudioVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }

            // Difficulty-level rows go to T_ACT_DIFFICULTY_LEVEL_POUNDS, the table that
            // queryDifficultyLevel reads.
            if (!"0".equals(firstRegistupdate.getDiffLevelVersionState())) {
                if (firstRegistupdate.getDifficultyLevel().size() > 0) {
                    getConnection().execSQL("delete from T_ACT_DIFFICULTY_LEVEL_POUNDS");
                    for (int m = 0; m < firstRegistupdate.getDifficultyLevel().size(); m++) {
                        getConnection().execSQL("insert into T_ACT_DIFFICULTY_LEVEL_POUNDS values(?,?,?,?,?)", firstRegistupdate.getDifficultyLevel().get(m).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='DIFF_LEVEL_VERSION_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'DIFF_LEVEL_VERSION_STATE'", new String[]{firstRegistupdate.getDiffLevelVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "DIFF_LEVEL_VERSION_STATE", firstRegistupdate.getDiffLevelVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }
            // The country list's marker uses the key I18N_COUNTRY_STATE. When the marker is first
            // inserted it gets an ID of 0 rather than null, unlike the other markers.
            if (!"0".equals(firstRegistupdate.getI18nCountryVersionState())) {
                if (firstRegistupdate.getI18nCountries().size() > 0) {
                    getConnection().execSQL("delete from T_I18N_COUNTRY");
                    for (int m = 0; m < firstRegistupdate.getI18nCountries().size(); m++) {
                        getConnection().execSQL("insert into T_I18N_COUNTRY values(?,?,?,?)", firstRegistupdate.getI18nCountries().get(m).toObject());
                    }
                    Cursor cusor = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='I18N_COUNTRY_STATE'", null);
                    if (cusor.moveToFirst()) {
                        getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'I18N_COUNTRY_STATE'", new String[]{firstRegistupdate.getI18nCountryVersionState()});
                    } else {
                        getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{0, "I18N_COUNTRY_STATE", firstRegistupdate.getI18nCountryVersionState(), "VERSION_STATE"});
                    }
                    cusor.close();
                }
            }

            // The success mark is set only after every section has run, so endTransaction commits
            // the whole sync as one unit.
            getConnection().setTransactionSuccessful();
            getConnection().endTransaction();


            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("SQLException", "SQLException=" + e);
            // On SQLException, the open transaction is ended without the success mark. This
            // discards every section's changes, including the dictionary updates, and false is
            // returned.
            if (getConnection().inTransaction())
                getConnection().endTransaction();
            return false;
        }

    }


    /**
     * Reads the row with ID 1 and returns list index 0, so that row must exist or get(0) throws.
     * Only ID and ACT_ID are copied, and the same object is added once for each matching row.
     */
    public ActStandard getActStand() {


        String sql = "select * from T_ACT_STANDARD where ID = 1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        List<ActStandard> as = new ArrayList<ActStandard>();
        ActStandard a = new ActStandard();
        while (cursor.moveToNext()) {
            a.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            a.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));

            as.add(a);
        }
        cursor.close();
        return as.get(0);
    }


    /**
     * 重新写入训练计划数据
     *
     * @param trianList
     * @return
     */
    public boolean insertTrainPlanUpdate(TrainPlanUpdate trianList) {


        try {
            // Replaces the whole plan hierarchy in one transaction. All five plan tables are
            // emptied first, then rows are written parent before child while the nested lists are
            // walked.
            getConnection().beginTransaction();
            getConnection().execSQL("delete from T_BIG_PERIOD_TRAINING_PLAN");
            getConnection().execSQL("delete from T_PERIOD_TRAINING_PLAN");
            getConnection().execSQL("delete from T_DAY_TRAINING_PLAN");
            getConnection().execSQL("delete from T_TRAINING_PLAN_COURSE");
            getConnection().execSQL("delete from T_TRAINING_PLAN_ACT");

                    for (int j = 0; j < trianList.getBigPeriodTrainingPlanlist().size(); j++) {

                        // Walks big plans, period plans, day plans, courses and acts depth first.
                        // Each level's toObject must supply exactly as many values as its
                        // placeholders: 13, 8, 11, 5 and 15.
                        getConnection().execSQL("insert into T_BIG_PERIOD_TRAINING_PLAN values(?,?,?,?,?,?,?,?,?,?,?,?,?)", trianList.getBigPeriodTrainingPlanlist().get(j).toObject());
                        List<PeriodTrainingPlan> periodtrainingplan = trianList.getBigPeriodTrainingPlanlist().get(j).getPeriodTrainingPlan();
                        for (int k = 0; k < periodtrainingplan.size(); k++) {
                            getConnection().execSQL("insert into T_PERIOD_TRAINING_PLAN values(?,?,?,?,?,?,?,?)", periodtrainingplan.get(k).toObject());
                            List<DayTrainingPlan> daytrainingplan = periodtrainingplan.get(k).getDayTrainingPlan();
                            for (int l = 0; l < daytrainingplan.size(); l++) {
                                getConnection().execSQL("insert into T_DAY_TRAINING_PLAN values(?,?,?,?,?,?,?,?,?,?,?)", daytrainingplan.get(l).toObject());
                                List<TrainingPlanCourse> trianingplancourse = daytrainingplan.get(l).getTrainingPlanCourse();
                                for (int m = 0; m < trianingplancourse.size(); m++) {
                                    getConnection().execSQL("insert into T_TRAINING_PLAN_COURSE values(?,?,?,?,?)", trianingplancourse.get(m).toObject());
                                    List<TrainingPlanAct> trainingplanact = trianingplancourse.get(m).getTrainingPlanAct();
                                    for (int n = 0; n < trainingplanact.size(); n++) {
                                        getConnection().execSQL("insert into T_TRAINING_PLAN_ACT values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", trainingplanact.get(n).toObject());
                                    }
                                }
                            }
                        }
                    }
            LogUtils.normarl(getClass(), "insert trainplan", null);
            getConnection().setTransactionSuccessful();
            getConnection().endTransaction();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            // An SQLException rolls back the deletes together with the inserts, so all five tables
            // keep the contents they had before the call.
            if (getConnection().inTransaction())
                getConnection().endTransaction();
            return false;
        }

    }


    /**
     * 初始化磅数级别
     *
     * @param trainPoundsLevelList
     * @return
     */
    public boolean parseTrainPoundsLevelList(
            List<TrainPoundsLevel> trainPoundsLevelList) {
        LogUtils.showCoutomMessage("trainPoundsLevelList",
                "trainPoundsLevelList=" + trainPoundsLevelList, "i");
        // An empty list returns true and leaves the stored levels untouched. Only a non-empty list
        // triggers the delete and reinsert.
        if (trainPoundsLevelList.size() > 0) {
            try {

                getConnection().beginTransaction();
                getConnection().execSQL(
                        "delete from T_USER_TRAIN_POUNDS_LEVEL");
                for (int i = 0; i < trainPoundsLevelList.size(); i++) {

                    // Each level row is written with eight values in table column order.
                    getConnection()
                            .execSQL(
                                    "insert into T_USER_TRAIN_POUNDS_LEVEL values(?,?,?,?,?,?,?,?)",
                                    trainPoundsLevelList.get(i).toObject());
                }
                LogUtils.normarl(getClass(), "\t\t\t parseTrainPoundsLevelList", "END");
                getConnection().setTransactionSuccessful();
                getConnection().endTransaction();
            } catch (SQLException e) {
                e.printStackTrace();
                if (getConnection().inTransaction())
                    getConnection().endTransaction();
                // Returns false after the rollback. The true below covers both success and the
                // empty-list case.
                return false;
            }
        }
        return true;

    }


    /**
     * ListPlanTrainingNew 初始化数据库
     *
     * @param lptn
     * @return
     */
    public boolean insertListPlanTrainingNew(ListPlanTrainingNew lptn) {
        // Requires a big plan and at least one course. Otherwise nothing is deleted and true is
        // returned.
        if ((lptn.getBigPeriodTrainingPlanlist() != null) && (lptn.getTrainingPlanCourseList().size() > 0)) {
            try {
                getConnection().beginTransaction();
                getConnection().execSQL("delete from T_BIG_PERIOD_TRAINING_PLAN");
                getConnection().execSQL("delete from T_PERIOD_TRAINING_PLAN");
                getConnection().execSQL("delete from T_DAY_TRAINING_PLAN");
                getConnection().execSQL("delete from T_TRAINING_PLAN_COURSE");
                getConnection().execSQL("delete from T_TRAINING_PLAN_ACT");
                // Also clears T_TRAINING_PLAN_INDIE_ACT, which insertTrainPlanUpdate does not
                // touch. No rows are written back into it in this method.
                getConnection().execSQL("delete from T_TRAINING_PLAN_INDIE_ACT");

                LogUtils.showCoutomMessage("state", "getTrainingPlanCourseList个数=" + lptn.getTrainingPlanCourseList().size(), "i");
                // Courses and their acts are written first. The same course list is then scanned
                // for each day plan further down.
                for (int k = 0; k < lptn.getTrainingPlanCourseList().size(); k++) {// 课程总集合
                    getConnection().execSQL("insert into T_TRAINING_PLAN_COURSE values(?,?,?,?,?)", lptn.getTrainingPlanCourseList().get(k).toObject());
                    List<TrainingPlanAct> trainingPlanAct = lptn.getTrainingPlanCourseList().get(k).getTrainingPlanAct();
                    for (int l = 0; l < trainingPlanAct.size(); l++) {// 每个课程具体动作集合
                        getConnection().execSQL("insert into T_TRAINING_PLAN_ACT values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                trainingPlanAct.get(l).toObject());
                        LogUtils.showCoutomMessage("state", "数据=" + trainingPlanAct.get(l), "i");
                    }
                }

                // The single big plan and its period plans come next. Day plans come from each
                // period, but they are written only inside the course match below.
                getConnection().execSQL("insert into T_BIG_PERIOD_TRAINING_PLAN values(?,?,?,?,?,?,?,?,?,?,?,?,?)", lptn.getBigPeriodTrainingPlanlist().toObject());
                List<PeriodTrainingPlan> PeriodTrainingPlan = lptn.getBigPeriodTrainingPlanlist().getPeriodTrainingPlan();
                for (int j = 0; j < PeriodTrainingPlan.size(); j++) {// 周期总集合
                    getConnection().execSQL("insert into T_PERIOD_TRAINING_PLAN values(?,?,?,?,?,?,?,?)", PeriodTrainingPlan.get(j).toObject());
                    List<DayTrainingPlan> dayTrainingPlans = PeriodTrainingPlan.get(j).getDayTrainingPlan();
                    List<TrainingPlanCourse> trainingPlanCourseList = lptn.getTrainingPlanCourseList();
                    if ((trainingPlanCourseList != null) && (dayTrainingPlans != null)) {

                        for (int i = 0; i < dayTrainingPlans.size(); i++) {// 每日计划集合

                            for (int k = 0; k < trainingPlanCourseList.size(); k++) {// 课程总集合
                                // A day plan is inserted only when a course id equals its TPC_ID,
                                // so unmatched days are dropped and a day matching two courses is
                                // inserted twice. Before the insert, IS_TRAINED is reset to 'N'
                                // and TIMECONSUME is copied from the course. For example, a day
                                // with TPC_ID 7 and course 7 with training time 30 is stored with
                                // TIMECONSUME 30.
                                if ((trainingPlanCourseList.get(k).getId()) == (dayTrainingPlans.get(i).getTpcId())) {

                                    dayTrainingPlans.get(i).setIsTrained("N");
                                    LogUtils.showCoutomMessage("dao", "dayTrainingPlans.get(k)=" + dayTrainingPlans.get(i).toString(), "i");
                                    // 课程的训练时间
                                    int trainingTime = trainingPlanCourseList.get(k).getTrainingTime();
                                    dayTrainingPlans.get(i).setTimeConsume(trainingTime);
                                    getConnection().execSQL("insert into T_DAY_TRAINING_PLAN values(?,?,?,?,?,?,?,?,?,?,?)",
                                            dayTrainingPlans.get(i).toObject());


                                }

                            }
                        }
                    }
                }
                LogUtils.normarl(getClass(), "\t\t\t insertListPlanTrainingNew", "END");
                getConnection().setTransactionSuccessful();
                getConnection().endTransaction();
            } catch (SQLException e) {
                e.printStackTrace();
                if (getConnection().inTransaction())
                    getConnection().endTransaction();
                return false;

            }
        }
        // Reached both after success and when the precondition failed. Only an SQLException
        // produces false.
        return true;

    }

    /**
     * 更新每次训练后更新用户的本地级别
     *
     * @param trainlist
     * @return
     */
    public boolean updateTrainPoundsLevel(List<TrainPoundsLevel> trainlist) {
        try {
            // Unlike parseTrainPoundsLevelList, an empty list still clears
            // T_USER_TRAIN_POUNDS_LEVEL and leaves it empty. Each row here is written with six
            // values.
            getConnection().beginTransaction();

            getConnection().execSQL("delete from T_USER_TRAIN_POUNDS_LEVEL");
            for (int i = 0; i < trainlist.size(); i++) {

                getConnection().execSQL("insert into T_USER_TRAIN_POUNDS_LEVEL values(?,?,?,?,?,?)", trainlist.get(i).toObject());
            }

            getConnection().setTransactionSuccessful();
            getConnection().endTransaction();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            if (getConnection().inTransaction())
                getConnection().endTransaction();
            return false;
        }

    }


    /**
     * 重新写入用户信息
     *
     * @param userClient
     * @return
     */
    public boolean insertUserinfo(UserClient userClient) {
        try {
            // A null connection is only logged; the statements below still run.
            if(getConnection()==null){
                LogUtils.showCoutomMessage("db", "database=null", "i");
            }
            // T_USER is cleared before the insert so that it holds only this user. The insert
            // expects 26 values in column order. There is no transaction, so a failed insert
            // leaves the table empty.
            getConnection().execSQL("delete from T_USER");
            getConnection().execSQL("insert into T_USER values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    userClient.toObject());

            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 修改用户token
     */

    public boolean updateUserinfo(String accessToken) {
        try {
            // The row id comes from the user that UserInfoManage currently holds. The extra catch
            // of Exception also turns any failure while reaching that user into false.
            getConnection().execSQL("update T_USER set TOKEN = ? where ID = ?;",
                    new Object[]{accessToken, UserInfoManage.getInstance().getUserClient().getId()});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改用户身高 体重 生日
     *
     * @param userClient
     */
    public boolean updataUserinfo(UserClient userClient) {
        try {
            // Updates six profile columns for the current user's id. Values bind in the order of
            // the SET list, with the id last for the WHERE clause.
            getConnection().execSQL(
                    "update T_USER set USERNAME = ?, HEIGHT =?,WEIGHT = ?,BIRTHDAY = ?,FIT_GOAL=?, IMG=? where ID = ?",
                    new Object[]{userClient.getUserName(),
                            userClient.getHeight(),
                            userClient.getWeight(),
                            userClient.getBirthDay(),userClient.getFitGoal(),userClient.getImg(),
                            UserInfoManage.getInstance().getUserClient().getId()}
            );
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }
    /**
     * 修改用户教练选择
     */

    public boolean updataUserCoachGender(String coachGender) {
        try {
            // Writes only COACH_GENDER, on the current user's row.
            getConnection().execSQL("update T_USER set COACH_GENDER = ? where ID = ?",
                    new Object[]{coachGender, UserInfoManage.getInstance().getUserClient().getId()});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改用户训练提醒
     */
    public boolean updataUserTrainRemind(boolean trainRemind) {
        try {
            // Android binds a Boolean argument as 1 or 0. queryUserinfo later reads
            // IS_TRAIN_REMIND as text and maps "1" and "0" back to true and false.
            getConnection().execSQL("update T_USER set IS_TRAIN_REMIND = ? where ID = ?",
                    new Object[]{trainRemind, UserInfoManage.getInstance().getUserClient().getId()});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    //初始化当前训练是第几天
    public boolean initTrainDay(int day) {

        try {
            // Stores the day number as text in the UPKEY column of a dictionary row keyed
            // PLAN_DAY. Each call inserts another row rather than replacing one, and queryTrainDay
            // returns the value from the last row read.
            getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)",
                    new Object[]{-6003, "PLAN_DAY", "周期训练的第几天", day + ""});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    //初始化当前周期训练是第几次循环
    public boolean initLoopTimes(int loops) {

        try {
            // Same layout as initTrainDay, keyed LOOP_TIME, with the loop count held in UPKEY.
            getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)",
                    new Object[]{-6003, "LOOP_TIME", "当前周期训练是第几次循环", loops + ""});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    //查询第几天
    public int queryTrainDay() {
        // Reads UPKEY, where initTrainDay and updateTrainDay keep the day number. With several
        // PLAN_DAY rows, the last one read wins.
        String sql = "select UPKEY from T_DATA_DICTIONARY  where DKEY = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{ "PLAN_DAY"});
        String day = "0";
        String defautDay = "0";
        while (cursor.moveToNext()) {
            day = cursor.getString(cursor.getColumnIndex("UPKEY"));
        }
        cursor.close();
        // A missing row keeps "0", and a null or empty UPKEY is logged and also gives 0. UPKEY "5"
        // returns 5. Text that is not an integer makes parseInt throw NumberFormatException.
        if (day != null && day.length() > 0) {
            defautDay = day;
        } else {
            Log.e("ContentValues", "while, queryTrainDay: error****************" );
        }

        return Integer.parseInt(defautDay);
    }

    //查询第几次循环
    public int queryLoopTime() {
        String sql = "select UPKEY from T_DATA_DICTIONARY  where DKEY = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{ "LOOP_TIME"});
        String loops = "0";
        String defautLoops = "0";
        while (cursor.moveToNext()) {
            loops = cursor.getString(cursor.getColumnIndex("UPKEY"));
        }
        cursor.close();
        // Uses the same fallback as queryTrainDay, including its log text, but for the LOOP_TIME
        // row.
        if (loops != null && loops.length() > 0) {
            defautLoops = loops;
        } else {
            Log.e("ContentValues", "while, queryTrainDay: error****************" );
        }

        return Integer.parseInt(defautLoops);
    }


    /**
     * 修改当前训练是第几天
     */
    public boolean updateTrainDay(int day) {
        try {
            // Updates every PLAN_DAY row at once and inserts nothing, so it has an effect only
            // after initTrainDay has created the row.
            getConnection().execSQL("update T_DATA_DICTIONARY set UPKEY =? where  DKEY='PLAN_DAY';", new String[]{day + ""});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改当前周期训练的循环次数
     */
    public boolean updateLoopTime(int loopTime) {
        try {
            // Same as updateTrainDay but for LOOP_TIME, so initLoopTimes must have run first.
            getConnection().execSQL("update T_DATA_DICTIONARY set UPKEY =? where  DKEY='LOOP_TIME';", new String[]{loopTime + ""});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public UserClient queryUserinfo() {
        String sql = "";
        try {
            // Reads every user row and returns the last one built. An empty table gives null, and
            // so does any exception thrown while reading a row.
            sql = "select * from T_USER";

            Cursor cursor = getConnection().rawQuery(sql, null);
            List<UserClient> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                UserClient user = new UserClient();
                user.setId(cursor.getInt(cursor.getColumnIndex("ID")));
                user.setUserName(cursor.getString(cursor.getColumnIndex("USERNAME")));
                user.setEmail(cursor.getString(cursor.getColumnIndex("EMAIL")));
                user.setPassword(cursor.getString(cursor.getColumnIndex("PASSWORD")));
                LogUtils.normarl(getClass(), "BIRTHDAY", cursor.getString(cursor.getColumnIndex("BIRTHDAY")));
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // A null or empty BIRTHDAY falls back to 1990-01-01 at local midnight, divided by
                // 1000, so the fallback is in epoch seconds. A stored value is passed through
                // unchanged by getLong.
                if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("BIRTHDAY")))){
                    String finalDateString = "1990-01-01";//初始值
                    try {
                        user.setBirthDay(formatter.parse(finalDateString).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    user.setBirthDay(cursor.getLong(cursor.getColumnIndex("BIRTHDAY")));
                }
                user.setWeight(cursor.getFloat(cursor.getColumnIndex("WEIGHT")));
                user.setHeight(cursor.getFloat(cursor.getColumnIndex("HEIGHT")));
                user.setGender(cursor.getString(cursor.getColumnIndex("GENDER")));
                user.setFitFre(cursor.getString(cursor.getColumnIndex("FIT_FRE")));
                user.setFitGoal(cursor.getString(cursor.getColumnIndex("FIT_GOAL")));
                user.setBicepPower(cursor.getInt(cursor.getColumnIndex("BICEP_POWER")));
                user.setBaseDbellLb(cursor.getInt(cursor.getColumnIndex("BASE_DBELL_LB")));
                user.setRoleId(cursor.getInt(cursor.getColumnIndex("ROLEID")));
                user.setAccessToken(cursor.getString(cursor.getColumnIndex("TOKEN")));
                user.setImg(cursor.getString(cursor.getColumnIndex("IMG")));
                user.setWeightUnit(cursor.getString(cursor.getColumnIndex("WEIGHT_UNIT")));
                user.setQualityFlag(cursor.getInt(cursor.getColumnIndex("QUALITYFLAG")));
                user.setHeightUnit(cursor.getString(cursor.getColumnIndex("HEIGHT_UNIT")));
                String disclaimer = cursor.getString(cursor.getColumnIndex("DISCLAIMER"));
                // These flag columns map "1" to true or 1, and "0" to false or 0, after trimming.
                // Any other text leaves the setter uncalled. A null column makes trim throw, which
                // the outer catch turns into a null result.
                if ("1".equals(disclaimer.trim())) {
                    user.setDisclaimer(true);
                } else if ("0".equals(disclaimer.trim())) {
                    user.setDisclaimer(false);
                }
                user.setBMI(cursor.getFloat(cursor.getColumnIndex("BMI")));
                user.setCoachGender(cursor.getString(cursor.getColumnIndex("COACH_GENDER")));
                String isTrainRemind = cursor.getString(cursor.getColumnIndex("IS_TRAIN_REMIND"));
                if ("1".equals(isTrainRemind.trim())) {
                    user.setTrainRemind(true);
                } else if ("0".equals(isTrainRemind.trim())) {
                    user.setTrainRemind(false);
                }
                String isFreePlan = cursor.getString(cursor.getColumnIndex("IS_FREE_PLAN"));
                if ("1".equals(isFreePlan.trim())) {
                    user.setFreePlan(1);
                } else if ("0".equals(isFreePlan.trim())) {
                    user.setFreePlan(0);
                }
                String isSystemInform = cursor.getString(cursor.getColumnIndex("IS_SYSTEM_INFORM"));
                if ("1".equals(isSystemInform.trim())) {
                    user.setSystemInform(1);
                } else if ("0".equals(isSystemInform.trim())) {
                    user.setSystemInform(0);
                }
                list.add(user);
            }
            cursor.close();
            if (list.size() == 0) return null;
            return list.get(list.size() - 1);//取最新的一条数据
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * 用户退出,删除所有信息
     */

    public boolean logout() {
        try {
            // Clears user data, synced catalogues, plan tables, local training records, free plans
            // and equipment links in a single transaction.
            getConnection().beginTransaction();
            getConnection().execSQL("delete from T_USER_DUMBBELL_BL");
            getConnection().execSQL("delete from T_USER");
            getConnection().execSQL("delete from T_ACT_STANDARD");
            getConnection().execSQL("delete from T_ACT");
            getConnection().execSQL("delete from T_ACT_MUSCLE_RELA");
            // Version markers are set to 0 first; the next delete spares them but removes every
            // other dictionary row, including PLAN_DAY and LOOP_TIME. After that, getVersion reads
            // "0" for those marker keys.
            getConnection().execSQL("update T_DATA_DICTIONARY set MEMO=0  where UPKEY='VERSION_STATE'");
            getConnection().execSQL("delete from T_DATA_DICTIONARY  where UPKEY <> 'VERSION_STATE' or  UPKEY IS NULL");
            getConnection().execSQL("delete from T_MUSCLE");
            getConnection().execSQL("delete from T_VIDEO");
            getConnection().execSQL("delete from T_AUDIO");
            getConnection().execSQL("delete from T_ACT_DIFFICULTY_LEVEL_POUNDS");
            //用户训练计划
            getConnection().execSQL("delete from T_BIG_PERIOD_TRAINING_PLAN");
            getConnection().execSQL("delete from T_PERIOD_TRAINING_PLAN");
            getConnection().execSQL("delete from T_DAY_TRAINING_PLAN");
            getConnection().execSQL("delete from T_TRAINING_PLAN_COURSE");
            getConnection().execSQL("delete from T_TRAINING_PLAN_ACT");
            getConnection().execSQL("delete from T_TRAINING_PLAN_INDIE_ACT");
            getConnection().execSQL("delete from T_USER_TRAIN_POUNDS_LEVEL");

            //本地训练记录
            getConnection().execSQL("delete from CLIENT_T_USER_PERIOD_TRAINING_PLAN");
            getConnection().execSQL("delete from CLIENT_T_SUIT_TRAINING_RECORD");
            getConnection().execSQL("delete from CLIENT_T_GOUNP_ACT_TRAING_RECO");
            getConnection().execSQL("delete from T_ACT_TRAINING_RECORD");
            getConnection().execSQL("delete from T_ACT_STANDARD_TRAINING_RECORD");
            //自由训练计划
            getConnection().execSQL("delete from T_FREE_TRAINING_PLAN");
            getConnection().execSQL("delete from T_FREE_PLAN_ACT");
            getConnection().execSQL("delete from  T_USER_EQUIPMENT_RELA");

            getConnection().setTransactionSuccessful();
            getConnection().endTransaction();
        } catch (SQLException e) {
            e.printStackTrace();
            if (getConnection().inTransaction())
                getConnection().endTransaction();
            return false;
        }catch (Exception e){
            // A non-SQL exception is only logged, and the method then falls through to return
            // true.
            LogUtils.showCoutomMessage("errorTag","异常="+e.getMessage(), "i");
        }
        return true;


    }


    //--------------------------------------------------------算法仿研-------------------------------------//


    /**
     * @param postAndTpaRecords
     * @return
     */
    public boolean insertTTPR(TempTrainPlaneRecord postAndTpaRecords) {
        try {
            // Inserts four values into DAY_RESULT_RECO_TEMP without a transaction, and returns
            // false on SQLException.
            getConnection().execSQL("insert into DAY_RESULT_RECO_TEMP values(?,?,?,?)",
                    postAndTpaRecords.toObject());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * @param TpaId
     * @return
     */
    public List<TempTrainPlaneRecord> getTTPRbyTpaID(int TpaId) {
        List<TempTrainPlaneRecord> ttProd = new ArrayList<>();
        try {
            // Collects every temp record for the given TPA_ID. An SQLException returns null rather
            // than a partial list.
            String sql = "select * from DAY_RESULT_RECO_TEMP where TPA_ID = ?";
            Cursor cursorTTPR = getConnection().rawQuery(sql, new String[]{TpaId + ""});
            while (cursorTTPR.moveToNext()) {
                TempTrainPlaneRecord tempTrainPlaneRecord = new TempTrainPlaneRecord();
                tempTrainPlaneRecord.setActAcount(cursorTTPR.getInt(cursorTTPR.getColumnIndex("ACT_ACOUNT")));
                tempTrainPlaneRecord.setId(cursorTTPR.getInt(cursorTTPR.getColumnIndex("ID")));
                tempTrainPlaneRecord.setTpaId(cursorTTPR.getInt(cursorTTPR.getColumnIndex("TPA_ID")));
                tempTrainPlaneRecord.setType(cursorTTPR.getInt(cursorTTPR.getColumnIndex("TYPE")));
                ttProd.add(tempTrainPlaneRecord);
            }
            cursorTTPR.close();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return ttProd;
    }

    /**
     * 训练统计表最新一条
     *
     * @param ds
     * @return
     */
    public boolean insertDS(DayStatistics ds) {
        try {
            // Returns false only when the insert throws SQLException.
            getConnection().execSQL("insert into TRAIN_PLANE_RECO_TEMP values(?,?,?,?)", ds.toObject());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 训练统计表根据actbyID
     *
     * @param actid
     * @return
     */
    public List<DayStatistics> getDSbyId(int actid) {
        List<DayStatistics> dss = new ArrayList<>();
        try {
            // Reads every row of TRAIN_PLANE_RECO_TEMP with no WHERE clause. An SQLException
            // returns null.
            String sql = "select * from TRAIN_PLANE_RECO_TEMP";
            Cursor cursorDS = getConnection().rawQuery(sql, null);
            while (cursorDS.moveToNext()) {
                DayStatistics dayStatistics = new DayStatistics();
                dayStatistics.setActAcount(cursorDS.getInt(cursorDS.getColumnIndex("ACT_ACOUNT")));
                dayStatistics.setActId(cursorDS.getInt(cursorDS.getColumnIndex("ACT_ID")));
                dayStatistics.setId(cursorDS.getInt(cursorDS.getColumnIndex("ID")));
                dayStatistics.setPlanDay(cursorDS.getInt(cursorDS.getColumnIndex("PLAN_DAY")));
                dss.add(dayStatistics);
            }
            cursorDS.close();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return dss;
    }

    /**
     * 训练前 更新user_period_training记录的激活状态 全部更新为N
     *
     * @return
     */
    public boolean updateUserPeriodTrainPlan() {
        try {
            // Sets IS_ACTIVE to 'N' on every row, so none stays active until a row with 'Y' is
            // written. getActivityUserPeriodTrainingRecord looks for that 'Y' row. Unlike the
            // other writers, this one does not print the exception.
            getConnection().execSQL("update CLIENT_T_USER_PERIOD_TRAINING_PLAN set IS_ACTIVE = 'N' ");
            return true;
        } catch (SQLException e) {
            return false;
        }

    }

    /**
     * 插入新的用户周期训练记录
     *
     * @param period
     * @return
     */
    public boolean insertUserPeriodTrainPlan(UserPeriodTrainingRecord period) {
        try {
            // Four values in column order; returns false on SQLException.
            getConnection().execSQL("insert into CLIENT_T_USER_PERIOD_TRAINING_PLAN values(?,?,?,?)", period.toObject());

            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 插入新的组或者休息的数据
     *
     * @param traing
     * @return
     */
    public boolean insertSuitTraingRecord(SuitTrainingRecord traing) {
        try {
            // The record is stamped with the current user's id before toObject builds the fifteen
            // insert values, so setUserId must run first.
            traing.setUserId(UserInfoManage.getInstance().getUserClient().getId());
            getConnection().execSQL("insert into CLIENT_T_SUIT_TRAINING_RECORD values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    traing.toObject());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 插入动作的训练记录
     *
     * @param recrd
     * @return
     */
    public boolean insertGounpActTrainRecord(GounpActTraingRecord recrd) {
        try {
            // Fourteen values in column order, without a transaction.
            getConnection().execSQL("insert into CLIENT_T_GOUNP_ACT_TRAING_RECO values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    recrd.toObject());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 插入组动作记录
     *
     * @param record
     */
    public boolean insertActTrainingRecord(ActTrainingRecord record) {
        try {
            // Seven values in T_ACT_TRAINING_RECORD column order; returns false on SQLException.
            getConnection().execSQL("insert into T_ACT_TRAINING_RECORD values(?,?,?,?,?,?,?)",
                    record.toObject());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 插入动作典型错误记录
     *
     * @param actTypicalFault
     */
    public boolean insertActStandardTraingRecord(ActTypicalFault actTypicalFault) {
        try {
            // Despite the method name, this writes to T_ACT_TYPICAL_FAULT with three values per
            // fault. getActStandardTrainRecords reads the faults back by atr_id.
            getConnection().execSQL("insert into T_ACT_TYPICAL_FAULT values(?,?,?)",
                    actTypicalFault.toObject());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * 获取当前正在激活的UserPeriodTrainingRecord 的信息
     *
     * @return
     */
    public UserPeriodTrainingRecord getActivityUserPeriodTrainingRecord() {
        // Finds the row with IS_ACTIVE 'Y'. With several such rows the last one read wins; with
        // none, an unfilled record is returned rather than null.
        String sql = "select * from CLIENT_T_USER_PERIOD_TRAINING_PLAN where IS_ACTIVE = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{"Y"});
        UserPeriodTrainingRecord record = new UserPeriodTrainingRecord();
        while (cursor.moveToNext()) {
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setPtpId(cursor.getInt(cursor.getColumnIndex("PTP_ID")));
            record.setCreateTime(cursor.getLong(cursor.getColumnIndex("CREATE_TIME")));
            record.setIsActive(cursor.getString(cursor.getColumnIndex("IS_ACTIVE")));
        }
        cursor.close();
        return record;
    }

    /**
     * 获取第一条UserPeriodTraining
     *
     * @return
     */
    public UserPeriodTrainingRecord getUserPeriodTrainingRecord() {
        // Returns the first row in scan order. The table must hold at least one row, or get(0)
        // throws.
        String sql = "select * from CLIENT_T_USER_PERIOD_TRAINING_PLAN";
        Cursor cursor = getConnection().rawQuery(sql, null);
        List<UserPeriodTrainingRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            UserPeriodTrainingRecord record = new UserPeriodTrainingRecord();
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setCreateTime(cursor.getLong(cursor.getColumnIndex("CREATE_TIME")));
            record.setIsActive(cursor.getString(cursor.getColumnIndex("IS_ACTIVE")));
            record.setPtpId(cursor.getInt(cursor.getColumnIndex("PTP_ID")));
            records.add(record);
        }
        cursor.close();
        return records.get(0);
    }

    /**
     * 根据周期记录的id获取未上传的组记录
     *
     * @param uptpId
     * @return
     */
    public List<SuitTrainingRecord> getUNloadSuitTrainingRecord(int uptpId) {
        List<SuitTrainingRecord> suitTrainingRecords = new ArrayList<>();
        // Returns the records of one period record that are still marked IS_UPLOAD 'N'.
        // updateSuitTrainRecordLoad sets a record to 'Y', which removes it from this result.
        String sql = "select * from CLIENT_T_SUIT_TRAINING_RECORD where IS_UPLOAD = ? and UPTP_ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{"N", uptpId + ""});
        while (cursor.moveToNext()) {
            SuitTrainingRecord record = new SuitTrainingRecord();
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setUptpId(cursor.getInt(cursor.getColumnIndex("UPTP_ID")));

            record.setStartTime(cursor.getLong(cursor.getColumnIndex("START_TIME")));
            record.setEndTime(cursor.getLong(cursor.getColumnIndex("END_TIME")));
            record.setRecordType(cursor.getString(cursor.getColumnIndex("RECORD_TYPE")));
            record.setMoveHeartBefore(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_BEFORE")));
            record.setMoveHeartAfter(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_AFTER")));
            record.setDtpId(cursor.getInt(cursor.getColumnIndex("DTP_ID")));
            record.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            record.setPeriodLoopTimes(cursor.getInt(cursor.getColumnIndex("PERIOD_LOOP_TIMES")));
            record.setDayLoopTimes(cursor.getInt(cursor.getColumnIndex("DAY_LOOP_TIMES")));
            record.setCompleteRate(cursor.getFloat(cursor.getColumnIndex("COMPLETE_RATE")));
            record.setOverLoadRate(cursor.getFloat(cursor.getColumnIndex("OVERLOAD_RATE")));
            record.setTimeConsume(cursor.getFloat(cursor.getColumnIndex("TIME_CONSUME")));
            suitTrainingRecords.add(record);
        }
        cursor.close();
        return suitTrainingRecords;

    }

    /**
     * 根据组ID 获取SuitTrainingRecord
     *
     * @param id
     * @return
     */
    public SuitTrainingRecord getSuitTrainingRecordbyId(int id) {
        // The int id is concatenated into the SQL text. No match returns an unfilled record.
        String sql = "select * from CLIENT_T_SUIT_TRAINING_RECORD where ID = " + id;
        Cursor cursor = getConnection().rawQuery(sql, null);
        SuitTrainingRecord record = new SuitTrainingRecord();
        while (cursor.moveToNext()) {
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));

            record.setUptpId(cursor.getInt(cursor.getColumnIndex("UPTP_ID")));


            record.setStartTime(cursor.getLong(cursor.getColumnIndex("START_TIME")));
            record.setEndTime(cursor.getLong(cursor.getColumnIndex("END_TIME")));
            record.setRecordType(cursor.getString(cursor.getColumnIndex("RECORD_TYPE")));
            record.setMoveHeartBefore(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_BEFORE")));
            record.setMoveHeartAfter(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_AFTER")));
            record.setDtpId(cursor.getInt(cursor.getColumnIndex("DTP_ID")));
            record.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            record.setPeriodLoopTimes(cursor.getInt(cursor.getColumnIndex("PERIOD_LOOP_TIMES")));
            record.setDayLoopTimes(cursor.getInt(cursor.getColumnIndex("DAY_LOOP_TIMES")));
            record.setCompleteRate(cursor.getFloat(cursor.getColumnIndex("COMPLETE_RATE")));
            record.setOverLoadRate(cursor.getFloat(cursor.getColumnIndex("OVERLOAD_RATE")));
            record.setTimeConsume(cursor.getFloat(cursor.getColumnIndex("TIME_CONSUME")));
        }
        cursor.close();
        return record;
    }

    /**
     * 给一个组的开始时间获取record
     *
     * @param startTime
     * @return
     */
    public SuitTrainingRecord getSuitTrainingRecordbyStartTime(long startTime) {
        // Matches START_TIME exactly. If two records share a start time, the last one read is
        // returned.
        String sql = "select * from CLIENT_T_SUIT_TRAINING_RECORD where START_TIME = " + startTime;
        Cursor cursor = getConnection().rawQuery(sql, null);
        SuitTrainingRecord record = new SuitTrainingRecord();
        while (cursor.moveToNext()) {
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));

            record.setUptpId(cursor.getInt(cursor.getColumnIndex("UPTP_ID")));


            record.setStartTime(cursor.getLong(cursor.getColumnIndex("START_TIME")));
            record.setEndTime(cursor.getLong(cursor.getColumnIndex("END_TIME")));
            record.setRecordType(cursor.getString(cursor.getColumnIndex("RECORD_TYPE")));
            record.setMoveHeartBefore(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_BEFORE")));
            record.setMoveHeartAfter(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_AFTER")));
            record.setDtpId(cursor.getInt(cursor.getColumnIndex("DTP_ID")));
            record.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            record.setPeriodLoopTimes(cursor.getInt(cursor.getColumnIndex("PERIOD_LOOP_TIMES")));
            record.setDayLoopTimes(cursor.getInt(cursor.getColumnIndex("DAY_LOOP_TIMES")));
            record.setCompleteRate(cursor.getFloat(cursor.getColumnIndex("COMPLETE_RATE")));
            record.setOverLoadRate(cursor.getFloat(cursor.getColumnIndex("OVERLOAD_RATE")));
            record.setTimeConsume(cursor.getFloat(cursor.getColumnIndex("TIME_CONSUME")));
        }
        cursor.close();
        return record;


    }

    /**
     * 根据周期记录的ID 获取相应的所有的组记录
     *
     * @param plantype
     * @return
     */
    public List<SuitTrainingRecord> getSuitTrainingRecordlist(int plantype) {
        List<SuitTrainingRecord> suitTrainingRecordList = new ArrayList<>();
        // Despite its name, the parameter is compared with UPTP_ID, the period record id. Rows
        // come back in ascending ID order.
        String sql = "select * from CLIENT_T_SUIT_TRAINING_RECORD where UPTP_ID = ? ORDER BY ID ASC";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{plantype + ""});
        while (cursor.moveToNext()) {
            SuitTrainingRecord record = new SuitTrainingRecord();
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));

            record.setUptpId(cursor.getInt(cursor.getColumnIndex("UPTP_ID")));


            record.setStartTime(cursor.getLong(cursor.getColumnIndex("START_TIME")));
            record.setEndTime(cursor.getLong(cursor.getColumnIndex("END_TIME")));
            record.setRecordType(cursor.getString(cursor.getColumnIndex("RECORD_TYPE")));
            record.setMoveHeartBefore(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_BEFORE")));
            record.setMoveHeartAfter(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_AFTER")));
            record.setDtpId(cursor.getInt(cursor.getColumnIndex("DTP_ID")));
            record.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            record.setPeriodLoopTimes(cursor.getInt(cursor.getColumnIndex("PERIOD_LOOP_TIMES")));
            record.setDayLoopTimes(cursor.getInt(cursor.getColumnIndex("DAY_LOOP_TIMES")));
            record.setCompleteRate(cursor.getFloat(cursor.getColumnIndex("COMPLETE_RATE")));
            record.setOverLoadRate(cursor.getFloat(cursor.getColumnIndex("OVERLOAD_RATE")));
            record.setTimeConsume(cursor.getFloat(cursor.getColumnIndex("TIME_CONSUME")));
            suitTrainingRecordList.add(record);
        }
        cursor.close();
        return suitTrainingRecordList;
    }

    /**
     * 根据每日计划ID和周期循环次数获取相应的所有的组记录
     *
     * @param dtpId
     * @param plantype
     * @return
     */
    public List<SuitTrainingRecord> getSuitTrainingRecordByDtpPlt(int dtpId, int plantype) {
        List<SuitTrainingRecord> suitTrainingRecordList = new ArrayList<>();
        // Filters by day plan and by the period loop counter, so the same day in a later loop is
        // kept separate. Rows come back in ascending ID order.
        String sql = "select * from CLIENT_T_SUIT_TRAINING_RECORD where DTP_ID = ? and PERIOD_LOOP_TIMES=? ORDER BY ID ASC";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{dtpId + "", plantype + ""});
        while (cursor.moveToNext()) {
            SuitTrainingRecord record = new SuitTrainingRecord();
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));

            record.setUptpId(cursor.getInt(cursor.getColumnIndex("UPTP_ID")));


            record.setStartTime(cursor.getLong(cursor.getColumnIndex("START_TIME")));
            record.setEndTime(cursor.getLong(cursor.getColumnIndex("END_TIME")));
            record.setRecordType(cursor.getString(cursor.getColumnIndex("RECORD_TYPE")));
            record.setMoveHeartBefore(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_BEFORE")));
            record.setMoveHeartAfter(cursor.getInt(cursor.getColumnIndex("MOVE_HEART_AFTER")));
            record.setDtpId(cursor.getInt(cursor.getColumnIndex("DTP_ID")));
            record.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            record.setPeriodLoopTimes(cursor.getInt(cursor.getColumnIndex("PERIOD_LOOP_TIMES")));
            record.setDayLoopTimes(cursor.getInt(cursor.getColumnIndex("DAY_LOOP_TIMES")));
            record.setCompleteRate(cursor.getFloat(cursor.getColumnIndex("COMPLETE_RATE")));
            record.setOverLoadRate(cursor.getFloat(cursor.getColumnIndex("OVERLOAD_RATE")));
            record.setTimeConsume(cursor.getFloat(cursor.getColumnIndex("TIME_CONSUME")));
            suitTrainingRecordList.add(record);
        }
        cursor.close();
        return suitTrainingRecordList;
    }

    /**
     * 根据动作的id 获取组动作记录
     *
     * @param tpaId
     * @return
     */
    public GounpActTraingRecord getGounpActTrainRecordbytpaid(int tpaId) {
        GounpActTraingRecord record = new GounpActTraingRecord();
        // Fills only five fields, while getGounpActTraingRecordbyid reads more columns. With
        // several records for one TPA_ID, the last one read wins.
        String sql = "select * from CLIENT_T_GOUNP_ACT_TRAING_RECO where TPA_ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{tpaId + ""});
        while (cursor.moveToNext()) {
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setStrId(cursor.getInt(cursor.getColumnIndex("STR_ID")));
            record.setTpaId(cursor.getInt(cursor.getColumnIndex("TPA_ID")));
            record.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            record.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
        }
        cursor.close();
        return record;
    }


    /**
     * 根据id 获取组动作记录
     *
     * @param id
     * @return
     */
    public GounpActTraingRecord getGounpActTraingRecordbyid(int id) {
        // MIN_HEART_RATE is looked up with getColumnIndexOrThrow, so a missing column raises
        // IllegalArgumentException instead of giving an index of -1.
        String sql = "select * from CLIENT_T_GOUNP_ACT_TRAING_RECO where ID = " + id;
        Cursor cursor = getConnection().rawQuery(sql, null);
        GounpActTraingRecord r = new GounpActTraingRecord();
        while (cursor.moveToNext()) {
            r.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            r.setStrId(cursor.getInt(cursor.getColumnIndex("STR_ID")));
            r.setTpaId(cursor.getInt(cursor.getColumnIndex("TPA_ID")));
            r.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            r.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
            r.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            r.setDoAfterTime(cursor.getLong(cursor.getColumnIndex("DO_AFTER_TIME")));
            r.setMinHeartRate(cursor.getInt(cursor.getColumnIndexOrThrow("MIN_HEART_RATE")));

            r.setRecordFile(cursor.getString(cursor.getColumnIndex("RECORD_FILE")));
        }
        cursor.close();
        return r;
    }

    /**
     * 根据组id 获取组动作记录
     *
     * @param id
     * @return
     */
    public List<GounpActTraingRecord> getGounpActTraingRecord(int id) {
        List<GounpActTraingRecord> r_list = new ArrayList<>();
        // Lists every group act record of one suit record by STR_ID. IS_COMPLETE counts as true
        // for any value above 0, such as 1 or 2, and false for 0.
        String sql = "select * from CLIENT_T_GOUNP_ACT_TRAING_RECO where STR_ID = " + id;
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            GounpActTraingRecord r = new GounpActTraingRecord();
            r.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            r.setStrId(cursor.getInt(cursor.getColumnIndex("STR_ID")));
            r.setTpaId(cursor.getInt(cursor.getColumnIndex("TPA_ID")));
            r.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            r.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
            r.setMinHeartRate(cursor.getInt(cursor.getColumnIndexOrThrow("MIN_HEART_RATE")));
            r.setDoAfterTime(cursor.getLong(cursor.getColumnIndex("DO_AFTER_TIME")));
            r.setIsUpload(cursor.getString(cursor.getColumnIndex("IS_UPLOAD")));
            r.setRecordFile(cursor.getString(cursor.getColumnIndex("RECORD_FILE")));
            r.setCompleteRate(cursor.getFloat(cursor.getColumnIndex("COMPLETE_RATE")));
            r.setOverLoadRate(cursor.getFloat(cursor.getColumnIndex("OVERLOAD_RATE")));
            r.setComplete(cursor.getInt(cursor.getColumnIndex("IS_COMPLETE")) > 0);
            r_list.add(r);
        }
        cursor.close();
        return r_list;
    }


    /**
     * 根据id获取每次训练动作存储的数据
     *
     * @param id
     * @return
     */
    public ActTrainingRecord getActTrainingRecordsbyId(int id) {
        ActTrainingRecord record = new ActTrainingRecord();
        // Reads one act record by id. No match returns an unfilled record.
        String sql = "select * from T_ACT_TRAINING_RECORD where ID = " + id;
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            record.setDumbbell(cursor.getFloat(cursor.getColumnIndex("DUMBBELL")));
            record.setGatrId(cursor.getInt(cursor.getColumnIndex("GATR_ID")));
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            record.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            record.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
            record.setMinHeartRate(cursor.getInt(cursor.getColumnIndex("MIN_HEART_RATE")));
        }
        cursor.close();
        return record;
    }


    /**
     * 根据组动作的id获取每次训练动作存储的数据 SEQ升序
     *
     * @param id
     * @return
     */
    public List<ActTrainingRecord> getActTrainingRecords(int id) {
        List<ActTrainingRecord> recs = new ArrayList<>();
        // Returns a group act's records sorted by SEQ, so index 0 has the lowest SEQ.
        String sql = "select * from T_ACT_TRAINING_RECORD where GATR_ID = " + id + " order by SEQ asc";
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ActTrainingRecord record = new ActTrainingRecord();
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setGatrId(cursor.getInt(cursor.getColumnIndex("GATR_ID")));
            record.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            record.setDumbbell(cursor.getFloat(cursor.getColumnIndex("DUMBBELL")));
            record.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            record.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
            record.setMinHeartRate(cursor.getInt(cursor.getColumnIndex("MIN_HEART_RATE")));
            recs.add(record);
        }
        cursor.close();
        return recs;
    }


    /**
     * 获取所有训练动作存储的数据
     *
     * @return
     */
    public List<ActTrainingRecord> getActTrainingRecord() {
        List<ActTrainingRecord> recs = new ArrayList<>();
        // Reads every act record with no filter, in scan order.
        String sql = "select * from T_ACT_TRAINING_RECORD";
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ActTrainingRecord record = new ActTrainingRecord();
            record.setDumbbell(cursor.getFloat(cursor.getColumnIndex("DUMBBELL")));
            record.setGatrId(cursor.getInt(cursor.getColumnIndex("GATR_ID")));
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            record.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            record.setMaxHeartRate(cursor.getInt(cursor.getColumnIndex("MAX_HEART_RATE")));
            record.setMinHeartRate(cursor.getInt(cursor.getColumnIndex("MIN_HEART_RATE")));
            recs.add(record);
        }
        cursor.close();
        return recs;
    }

    /**
     * 根据ID 查询每次训练纪录的动作标准
     *
     * @param id
     * @return
     */
    public ActStandardTrainRecord getActStandardTrainRecordbyId(int id) {
        ActStandardTrainRecord record = new ActStandardTrainRecord();
        // Reads one standard record by id. No match returns an unfilled record.
        String sql = "select * from T_ACT_STANDARD_TRAINING_RECORD where ID = " + id;
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            record.setAsId(cursor.getInt(cursor.getColumnIndex("AS_ID")));
            record.setAtrId(cursor.getInt(cursor.getColumnIndex("ATR_ID")));
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setValue(cursor.getFloat(cursor.getColumnIndex("VALUE")));

        }
        cursor.close();
        return record;
    }

    /**
     * 通过动作纪录的ID 获取动作典型错误记录
     *
     * @param id
     * @return
     */
    public List<ActTypicalFault> getActStandardTrainRecords(int id) {
        List<ActTypicalFault> list = new ArrayList<>();
        // Matches on atr_id, the act record id stored in each fault by
        // insertActStandardTraingRecord.
        String sql = "select * from T_ACT_TYPICAL_FAULT where atr_id = " + id;
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ActTypicalFault fault = new ActTypicalFault();

            fault.setId(cursor.getInt(cursor.getColumnIndex("id")));
            fault.setAtrId(cursor.getInt(cursor.getColumnIndex("atr_id")));
            fault.setValue(cursor.getString(cursor.getColumnIndex("value")));
            list.add(fault);
        }
        cursor.close();
        return list;
    }


    /**
     * 获取所有训练纪录的动作标准
     *
     * @return
     */
    public List<ActStandardTrainRecord> getActStandardTrainRecord() {
        List<ActStandardTrainRecord> records = new ArrayList<>();
        String sql = "select * from T_ACT_STANDARD_TRAINING_RECORD";
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ActStandardTrainRecord record = new ActStandardTrainRecord();
            record.setAsId(cursor.getInt(cursor.getColumnIndex("AS_ID")));
            record.setAtrId(cursor.getInt(cursor.getColumnIndex("ATR_ID")));
            record.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            record.setValue(cursor.getFloat(cursor.getColumnIndex("VALUE")));
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * The LIMIT uses SQLite's offset-first comma form: offset count-1, one row. It therefore
     * returns the row at the last scan position; with five rows the offset is 4, and the fifth
     * row's ID is read. An empty table returns no row, so the default 1 is kept.
     */
    public int getlastUPTP_ID() {
        String sql = "select ID from CLIENT_T_USER_PERIOD_TRAINING_PLAN limit((select count(ID)from CLIENT_T_USER_PERIOD_TRAINING_PLAN)-1),1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int andid = 1;
        while (cursor.moveToNext()) {
            andid = cursor.getInt(cursor.getColumnIndex("ID"));
        }
        cursor.close();
        return andid;
    }

    /**
     * Same last-position read on CLIENT_T_SUIT_TRAINING_RECORD; returns 1 when the table is empty.
     */
    public int getlastSTR_ID() {
        String sql = "select ID from CLIENT_T_SUIT_TRAINING_RECORD limit((select count(ID)from CLIENT_T_SUIT_TRAINING_RECORD)-1),1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int andid = 1;
        while (cursor.moveToNext()) {
            andid = cursor.getInt(cursor.getColumnIndex("ID"));
        }
        cursor.close();
        return andid;
    }


    /**
     * Same pattern for CLIENT_T_GOUNP_ACT_TRAING_RECO; returns 1 when the table is empty.
     */
    public int getlastGATR_ID() {
        String sql = "select ID from CLIENT_T_GOUNP_ACT_TRAING_RECO limit((select count(ID)from CLIENT_T_GOUNP_ACT_TRAING_RECO)-1),1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int andid = 1;
        while (cursor.moveToNext()) {
            andid = cursor.getInt(cursor.getColumnIndex("ID"));
        }
        cursor.close();
        return andid;
    }

    /**
     * Same pattern for T_ACT_TRAINING_RECORD; returns 1 when the table is empty.
     */
    public int getlastATR_ID() {
        String sql = "select ID from T_ACT_TRAINING_RECORD limit((select count(ID)from T_ACT_TRAINING_RECORD)-1),1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int andid = 1;
        while (cursor.moveToNext()) {
            andid = cursor.getInt(cursor.getColumnIndex("ID"));
        }
        cursor.close();
        return andid;
    }

    /**
     * Same pattern for T_ACT_TYPICAL_FAULT; returns 1 when the table is empty.
     */
    public int getlastASTR_ID() {
        String sql = "select ID from T_ACT_TYPICAL_FAULT limit((select count(ID)from T_ACT_TYPICAL_FAULT)-1),1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int andid = 1;
        while (cursor.moveToNext()) {
            andid = cursor.getInt(cursor.getColumnIndex("ID"));
        }
        cursor.close();
        return andid;
    }


    /**
     * 更新组已经被上传 更新Y
     */

    public void updateSuitTrainRecordLoad(int id) {

        // Marks one suit record as uploaded, so it no longer appears in
        // getUNloadSuitTrainingRecord. Nothing is returned, and failures surface only as thrown
        // exceptions.
        getConnection().execSQL("update CLIENT_T_SUIT_TRAINING_RECORD set IS_UPLOAD = ? where id = ?", new String[]{"Y", id + ""});
    }


    /**
     * 更新组状态，更新组结束时间 ，动作后心率 完成率 超载率 用时
     *
     * @param endTime           结束时间
     * @param moveHeartAfter    动作后心率
     * @param completeRate      完成率
     * @param overloadRate      超载率
     * @param timeConsume       花费时间
     * @param SuitTrainRecordid 修改数据的ID
     */
    public void updateSuitTrainRecord(long endTime,
                                      int moveHeartAfter, float completeRate,
                                      float overloadRate, String timeConsume, int SuitTrainRecordid) {

        // Values bind in SET order with the record id last. timeConsume arrives as text and is
        // stored as given.
        getConnection().execSQL(
                "update CLIENT_T_SUIT_TRAINING_RECORD set END_TIME = ?,MOVE_HEART_AFTER=?,COMPLETE_RATE=?,OVERLOAD_RATE=? ,TIME_CONSUME=? where ID = ?",
                new Object[]{endTime,
                        moveHeartAfter, completeRate,
                        overloadRate, timeConsume, SuitTrainRecordid});
    }
    /**
     * 通过板块计划ID 和 计划天数将T_DAY_TRAINING_PLAN标记为已训练
     */
    public boolean updataDTPIsTrained(int ptpId, int planDays) {
        try {
            // Sets IS_TRAINED to 'Y' on the day identified by period and plan day, with both ids
            // bound as text.
            getConnection()
                    .execSQL(
                            "update T_DAY_TRAINING_PLAN set IS_TRAINED = ? where PTP_ID = ? and PLAN_DAYS = ?",
                            new String[]{"Y", ptpId + " ", planDays + " "});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 通过板块计划ID 和 计划天数将T_DAY_TRAINING_PLAN标记为未训练
     */
    public boolean updataAllDTPIsTrained(int ptpId, int planDays) {
        try {
            // Same statement with 'N', the value that insertListPlanTrainingNew also gives new day
            // plans.
            getConnection()
                    .execSQL(
                            "update T_DAY_TRAINING_PLAN set IS_TRAINED = ? where PTP_ID = ? and PLAN_DAYS = ?",
                            new String[]{"N", ptpId + " ", planDays + " "});
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询磅数
     *
     * @param actId
     * @param tpaId
     * @return
     */

    public List<DifficultyLevel> queryDifficultyLevel(int actId, int tpaId) {
        List<DifficultyLevel> level = new ArrayList<>();
        try {
            // Keeps the act's difficulty rows whose dumbbell_level is among the difficulty_level
            // values stored for the plan act in T_USER_TRAIN_POUNDS_LEVEL. Exceptions are printed,
            // and whatever was read before the failure is returned.
            String sql = "select * from T_ACT_DIFFICULTY_LEVEL_POUNDS where act_id = ? and dumbbell_level in (select l.difficulty_level from T_USER_TRAIN_POUNDS_LEVEL l where l.tpaid = ?)";
            Cursor cursor = getConnection().rawQuery(sql, new String[] { actId + "", tpaId + "" });

            while(cursor.moveToNext()) {

                DifficultyLevel difficultyLevel = new DifficultyLevel();
                difficultyLevel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                difficultyLevel.setActId(cursor.getInt(cursor.getColumnIndex("act_id")));
                difficultyLevel.setDumbbellLevel(cursor.getInt(cursor.getColumnIndex("dumbbell_level")));
                difficultyLevel.setDumbbellBl(cursor.getFloat(cursor.getColumnIndex("dumbbell_bl")));
                difficultyLevel.setDumbbellKG(cursor.getFloat(cursor.getColumnIndex("dumbbell_kg")));
                level.add(difficultyLevel);
            }


            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * 查询值
     *
     * @param upkey
     * @return
     */
    public List selectUpKey(String upkey) {
        List<String> dkees = new ArrayList<>();
        // Returns a raw List of the DKEY strings grouped under one UPKEY, in scan order; empty
        // when none match.
        String sql = "select DKEY from T_DATA_DICTIONARY  where UPKEY = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{upkey});
        while (cursor.moveToNext()) {
            String dkey = cursor.getString(cursor.getColumnIndex("DKEY"));
            dkees.add(dkey);
        }
        cursor.close();
        return dkees;
    }


    /**
     * 查询值
     *
     * @param upkey
     * @return
     */
    public List selectUpKeyData(String upkey) {
        List<FreeTrainUIBean> dkees = new ArrayList<>();
        // Same filter as selectUpKey, but each DKEY and MEMO pair is wrapped in a FreeTrainUIBean.
        String sql = "select * from T_DATA_DICTIONARY  where UPKEY = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{upkey});
        while (cursor.moveToNext()) {
            FreeTrainUIBean bean = new FreeTrainUIBean(cursor.getString(cursor.getColumnIndex("DKEY")), cursor.getString(cursor.getColumnIndex("MEMO")));
            dkees.add(bean);
        }
        cursor.close();
        return dkees;
    }

    /**
     * 国际化接口接收数据存入数据库方法
     *
     * @param international
     * @return
     */
    public boolean international(International international) {
        try {
            getConnection().beginTransaction();
            // Upserts the i18n version marker under UPKEY 'VERSION_STATE', so the dictionary wipes
            // in logout and insertFirstRegist keep it.
            Cursor cursor0 = getConnection().rawQuery("SELECT * FROM T_DATA_DICTIONARY  where DKEY = 'I18N_VERSION_NUMBER'", null);
            if (cursor0.moveToNext())//存在就修改
            {
                getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'I18N_VERSION_NUMBER'", new String[]{international.getI18NVersionNumber()});
            } else {//不存在就插入
                getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "I18N_VERSION_NUMBER", international.getI18NVersionNumber(), "VERSION_STATE"});
            }
            cursor0.close();
            if (international.getLanguageTypeList().size() > 0) {
                for (International.LanguageType languageType : international.getLanguageTypeList()) {
                    // Language types are only ever added. An existing LANGUAGE_TYPE row with the
                    // same DKEY is left untouched, and 'zh' and every other language receive
                    // different fixed IDs.
                    Cursor cursor1 = getConnection().rawQuery("SELECT * FROM T_DATA_DICTIONARY  where UPKEY = 'LANGUAGE_TYPE' and DKEY=?", new String[]{languageType.getDkey()});
                    if (!cursor1.moveToNext())//不存在就插入
                    {
                        if ("zh".equals(languageType.getDkey()))//中文
                        {
                            getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{213, languageType.getDkey(), languageType.getMemo(), languageType.getUpkey()});
                        } else//其他语言
                        {
                            getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{214, languageType.getDkey(), languageType.getMemo(), languageType.getUpkey()});
                        }
                    }
                    cursor1.close();
                }
            }

            if (international.getI18nList().size() > 0) {
                // Each i18n table is replaced only when its incoming list is non-empty, so an
                // empty list keeps the old rows.
                getConnection().execSQL("delete from T_I18N");
                for (International.I18n i18n : international.getI18nList()) {
                    getConnection().execSQL("insert into T_I18N values(?,?,?,?)", i18n.toObject());
                }
            }

            if (international.getI18nDetailsList().size() > 0) {
                getConnection().execSQL("delete from T_I18N_DETAIL");
                for (International.I18nDetail i18nDetail : international.getI18nDetailsList()) {
                    getConnection().execSQL("insert into T_I18N_DETAIL values(?,?,?,?)", i18nDetail.toObject());
                }
            }
            getConnection().setTransactionSuccessful();
            getConnection().endTransaction();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.showCoutomMessage("errorTag", "错误=" + e.getMessage(), "i");
            // The transaction ends without the success mark, which rolls back the version marker,
            // the languages and both i18n tables.
            getConnection().endTransaction();
            return false;
        }


    }


    /**
     * 根据ID查国际化语言
     *
     * @param i18nId I18N_ID
     * @param type   I18N_TYPE
     * @return 语句
     */
    public String getI18nDetail(String i18nId, String type) {
        try {
            // Returns the last DETAILS row for the id and type, "" when there is none, and the
            // i18nId itself when the query throws.
            String sql = "select DETAILS from T_I18N_DETAIL  where I18N_ID=? and I18N_TYPE=?";
            Cursor cursor = getConnection().rawQuery(sql, new String[]{i18nId, type});
            String details = "";
            while (cursor.moveToNext()) {
                details = cursor.getString(cursor.getColumnIndex("DETAILS"));
            }
            cursor.close();
            return details;
        } catch (Exception e) {
            e.printStackTrace();
            return i18nId;
        }
    }

    /**
     * 根据中文查国际化语言
     *
     * @param contentName 中文
     * @param type        I18N_TYPE
     * @return 语句
     */
    public String getI18nDetailByText(String contentName, String type) {
        String details = "";
        Cursor cursor;
        try {
            // The scalar subquery takes the first T_I18N row whose CONTENT equals the text, then
            // looks up its translation for the type. Returns "" when nothing matches or when the
            // query throws.
            String sql = "select DETAILS from T_I18N_DETAIL where I18N_ID=(select ID from T_I18N  where CONTENT =?) and I18N_TYPE=?";
            cursor = getConnection().rawQuery(sql, new String[]{contentName, type});
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        if (cursor == null) return "";
        while (cursor.moveToNext()) {
            details = cursor.getString(cursor.getColumnIndex("DETAILS"));
        }
        cursor.close();
        return details;
    }


    /**
     * 根据肌肉的MEMO查询动作集合
     *
     * @param memo
     * @return
     */
    public List<Act> getActListByMuscle(String memo) {
        // Chains the muscle's MEMO to its MUSCLE_ID, then goes through the relation table to the
        // acts. The inner = uses only the first muscle row if several share the MEMO.
        String sql = "select * from T_ACT where ACT_ID in ( select ACT_ID from T_ACT_MUSCLE_RELA where MUSCLE_ID=(select MUSCLE_ID from T_MUSCLE " +
                " where MEMO =?))";

        Cursor cursor = getConnection().rawQuery(sql,new String[]{memo});
        List<Act> list = new ArrayList<Act>();
        while (cursor.moveToNext()) {
            Act act = new Act();
            act.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));
            act.setActName(cursor.getString(cursor.getColumnIndex("ACT_NAME")));
            act.setBaseCal(cursor.getInt(cursor.getColumnIndex("BASE_CAL")));
            act.setBaseHeartRate(cursor.getInt(cursor.getColumnIndex("BASE_HEART_RATE")));
            act.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            act.setPicPath(cursor.getString(cursor.getColumnIndex("PIC_PATH")));
            act.setVideo1Id(cursor.getInt(cursor.getColumnIndex("VIDEO_1_ID")));
            act.setVideo2Id(cursor.getInt(cursor.getColumnIndex("VIDEO_2_ID")));
            act.setVideoSeq(cursor.getString(cursor.getColumnIndex("VIDEO_SEQ")));
            act.setEnable(cursor.getString(cursor.getColumnIndex("ENABLE")));
            act.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
            act.setRemarkDelete(cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));
            act.setPicPathFree(cursor.getString(cursor.getColumnIndex("PIC_PATH_FREE")));
            act.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            act.setActType(cursor.getString(cursor.getColumnIndex("ACT_TYPE")));
            act.setTimeCountType(cursor.getString(cursor.getColumnIndex("TIME_COUNT_TYPE")));
            act.setActPoints(cursor.getString(cursor.getColumnIndex("ACT_POINTS")));
            act.setMultiple(cursor.getFloat(cursor.getColumnIndex("MULTIPLE")));
            act.setActMain(cursor.getString(cursor.getColumnIndex("ACT_MAIN")));
            act.setVideoExplainId(cursor.getInt(cursor.getColumnIndex("VIDEO_EXPLAIN_ID")));
            act.setVideoSideId(cursor.getInt(cursor.getColumnIndex("VIDEO_SIDE_ID")));
            act.setVideoFeatureId(cursor.getInt(cursor.getColumnIndex("VIDEO_FEATURE_ID")));
            list.add(act);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取自由训练计划最大ID
     */
    public int selectFreeTrainPlanMaxId() {
        // An aggregate always yields exactly one row. On an empty table, max(ID) is NULL and reads
        // back as 0.
        String sql = "select max(ID) maxId from T_FREE_TRAINING_PLAN";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int maxId = 0;
        while (cursor.moveToNext()) {
            maxId = cursor.getInt(cursor.getColumnIndex("maxId"));
        }
        cursor.close();
        return maxId;
    }

    /**
     * 自由训练计划插入
     */
    public void insertFreeTrainPlan(FreeTrainPlan freeTrainPlan) {
        // The columns are named, so toObject must supply eight values in exactly this listed
        // order.
        getConnection().execSQL("insert into T_FREE_TRAINING_PLAN " +
                        "(ID, USER_ID, SEQ, MEMO, TRAINING_PLAN_TYPE, NAME, CREATE_TIME, SERVER_ID) values " +
                        "(?, ?, ?, ?, ?, ?, ?, ?)",
                freeTrainPlan.toObject());
    }

    /**
     * 获取自由训练计划动作最大ID
     */
    public int selectFreePlanActMaxId() {
        String sql = "select max(ID) maxId from T_FREE_PLAN_ACT";
        Cursor cursor = getConnection().rawQuery(sql, null);
        int maxId = 0;
        while (cursor.moveToNext()) {
            maxId = cursor.getInt(cursor.getColumnIndex("maxId"));
        }
        cursor.close();
        return maxId;
    }

    /**
     * 自由训练计划动作插入
     */
    public void insertFreePlanAct(FreePlanAct freePlanAct) {
        // Seven values in the listed order. FTP_ID links the act to the local ID of a
        // T_FREE_TRAINING_PLAN row.
        getConnection().execSQL("insert into T_FREE_PLAN_ACT " +
                        "(ID, ACT_ID, ACT_COUNT, TRAINING_SEQ, REST_TIME, FTP_ID,SERVER_ID) values " +
                        "(?, ?, ?, ?, ?, ?, ?)",
                freePlanAct.toObject());
    }

    /**
     * 获取自由训练计划
     */
    public List<FreeTrainPlan> selectFreeTrainPlanList(String userId) {
        // Only named plans of the user are listed; the unnamed rows are the ones garbageClear
        // removes. The local ID maps to appId, and SERVER_ID maps to id.
        String sql = "select * from T_FREE_TRAINING_PLAN where USER_ID=? and NAME is not null";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{userId});
        List<FreeTrainPlan> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            FreeTrainPlan plan = new FreeTrainPlan();
            plan.setAppId(cursor.getInt(cursor.getColumnIndex("ID")));
            plan.setUserId(cursor.getInt(cursor.getColumnIndex("USER_ID")));
            plan.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            plan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
            plan.setTrainingPlanType(cursor.getString(cursor.getColumnIndex("TRAINING_PLAN_TYPE")));
            plan.setName(cursor.getString(cursor.getColumnIndex("NAME")));
            plan.setCreateTime(cursor.getInt(cursor.getColumnIndex("CREATE_TIME")));
            plan.setId(cursor.getInt(cursor.getColumnIndex("SERVER_ID")));
            list.add(plan);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取自由训练计划
     */
    public FreeTrainPlan selectFreeTrainPlan(String appId) {
        // Looks up by the local ID (appId), not by SERVER_ID. An unknown id returns an unfilled
        // plan.
        String sql = "select * from T_FREE_TRAINING_PLAN where ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{appId});
        FreeTrainPlan plan = new FreeTrainPlan();
        while (cursor.moveToNext()) {
            plan.setAppId(cursor.getInt(cursor.getColumnIndex("ID")));
            plan.setUserId(cursor.getInt(cursor.getColumnIndex("USER_ID")));
            plan.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            plan.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
            plan.setTrainingPlanType(cursor.getString(cursor.getColumnIndex("TRAINING_PLAN_TYPE")));
            plan.setName(cursor.getString(cursor.getColumnIndex("NAME")));
            plan.setCreateTime(cursor.getInt(cursor.getColumnIndex("CREATE_TIME")));
            plan.setId(cursor.getInt(cursor.getColumnIndex("SERVER_ID")));
        }
        cursor.close();
        return plan;
    }

    /**
     * 获取自由训练计划动作
     */
    public List<FreePlanAct> selectFreePlanActList(String planId) {
        // planId is the local plan ID stored in FTP_ID. Acts come back in TRAINING_SEQ order.
        String sql = "select * from T_FREE_PLAN_ACT where FTP_ID=? order by TRAINING_SEQ";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{planId});
        List<FreePlanAct> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            FreePlanAct act = new FreePlanAct();
            act.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            act.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));
            act.setActCount(cursor.getInt(cursor.getColumnIndex("ACT_COUNT")));
            act.setTrainingSeq(cursor.getInt(cursor.getColumnIndex("TRAINING_SEQ")));
            act.setRestTime(cursor.getInt(cursor.getColumnIndex("REST_TIME")));
            act.setFtpId(cursor.getInt(cursor.getColumnIndex("FTP_ID")));
            act.setServerId(cursor.getInt(cursor.getColumnIndex("SERVER_ID")));
            list.add(act);
        }
        cursor.close();
        return list;
    }

    /**
     * 编辑自由训练计划
     */
    public void updateFreeTrainPlan(String memo, String name, int id, int appId) {
        // Values bind in SET order, with the local id last for WHERE. The id argument is written
        // into SERVER_ID.
        getConnection().execSQL("update T_FREE_TRAINING_PLAN set MEMO=?, NAME=?, SERVER_ID=? where ID=?",
                new String[]{memo, name, id + "", appId + ""});
    }

    /**
     * 根据ID删除自由训练计划动作
     */
    public void deleteFreePlanActById(int appId) {
        // Deletes exactly one act, chosen by its local ID.
        getConnection().execSQL("delete from T_FREE_PLAN_ACT where ID=?", new Object[]{appId});
    }

    /**
     * 获取自由训练计划动作
     *
     * @param id
     * @return
     */
    public FreePlanAct selectFreePlanActById(String id) {
        // Looks up a free-plan act by local ID. No match returns an unfilled act.
        String sql = "select * from T_FREE_PLAN_ACT where ID=?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{id});
        FreePlanAct act = new FreePlanAct();
        while (cursor.moveToNext()) {
            act.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            act.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));
            act.setActCount(cursor.getInt(cursor.getColumnIndex("ACT_COUNT")));
            act.setTrainingSeq(cursor.getInt(cursor.getColumnIndex("TRAINING_SEQ")));
            act.setRestTime(cursor.getInt(cursor.getColumnIndex("REST_TIME")));
            act.setFtpId(cursor.getInt(cursor.getColumnIndex("FTP_ID")));
            act.setServerId(cursor.getInt(cursor.getColumnIndex("SERVER_ID")));
        }
        cursor.close();
        return act;
    }

    /**
     * 编辑自由训练计划动作
     */
    public void updateFreePlanAct(int count, int seq, int rest, int id, int appId) {
        // The id argument is written into SERVER_ID, while appId selects the row to change.
        getConnection().execSQL("update T_FREE_PLAN_ACT set ACT_COUNT=?, TRAINING_SEQ=?, REST_TIME=?,SERVER_ID=? where ID=?",
                new Object[]{count, seq, rest, id, appId});
    }

    /**
     * 自由训练垃圾回收
     */
    public void garbageClear() {
        // Acts are deleted before their plans because the subquery finds the unnamed plans' IDs.
        // Reversing the order would leave those acts behind with no plan.
        getConnection().beginTransaction();
        getConnection().execSQL("delete from T_FREE_PLAN_ACT where FTP_ID in (select ID from T_FREE_TRAINING_PLAN where NAME is null)");
        getConnection().execSQL("delete from T_FREE_TRAINING_PLAN where NAME is null");
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     * 根据课程中动作的ID和对应的动作的序列号查询独立动作
     *
     * @param tpaId
     * @param seq
     * @return
     */
    public TrainingPlanIndieAct selectTrainPlanIndieAct(int tpaId, float seq) {
        // The float seq is bound as text and rounded in SQL. 2.6 and 2.5 both round to 3.0 and
        // match seq 3, because SQLite rounds halves away from zero.
        String sql = "select * from T_TRAINING_PLAN_INDIE_ACT where tpa_id = ? and seq = ROUND(?,0)";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{tpaId + "", seq + ""});
        TrainingPlanIndieAct act = new TrainingPlanIndieAct();
        while (cursor.moveToNext()) {
            act.setId(cursor.getInt(cursor.getColumnIndex("id")));
            act.setTpaId(cursor.getInt(cursor.getColumnIndex("tpa_id")));
            act.setSeq(cursor.getInt(cursor.getColumnIndex("seq")));
            act.setActStartTime(cursor.getString(cursor.getColumnIndex("act_start_time")));
            act.setActEndTime(cursor.getString(cursor.getColumnIndex("act_end_time")));
           act.setType(cursor.getString(cursor.getColumnIndex("type")));
        }
        cursor.close();
        return act;
    }

    /**
     * 根据自由训练自身的ID查询动作
     *
     * @param id serverId
     * @return 动作详情
     */
    public Act selectActByFpaServerId(String id) {
        // Resolves a free-plan act, found by SERVER_ID, to its catalogue act. If several free acts
        // share that SERVER_ID, the subquery uses the first.
        String sql = "select * from T_ACT where ACT_ID=(select ACT_ID from T_FREE_PLAN_ACT where SERVER_ID = ?)";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{id});
        Act act = new Act();
        while (cursor.moveToNext()) {
            act.setActId(cursor.getInt(cursor.getColumnIndex("ACT_ID")));
            act.setActName(cursor.getString(cursor.getColumnIndex("ACT_NAME")));
            act.setBaseCal(cursor.getInt(cursor.getColumnIndex("BASE_CAL")));
            act.setBaseHeartRate(cursor.getInt(cursor.getColumnIndex("BASE_HEART_RATE")));
            act.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
            act.setPicPath(cursor.getString(cursor.getColumnIndex("PIC_PATH")));
            act.setVideo1Id(cursor.getInt(cursor.getColumnIndex("VIDEO_1_ID")));
            act.setVideo2Id(cursor.getInt(cursor.getColumnIndex("VIDEO_2_ID")));
            act.setVideoSeq(cursor.getString(cursor.getColumnIndex("VIDEO_SEQ")));
            act.setEnable(cursor.getString(cursor.getColumnIndex("ENABLE")));
            act.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
            act.setRemarkDelete(cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));
            act.setPicPathFree(cursor.getString(cursor.getColumnIndex("PIC_PATH_FREE")));
            act.setTimeConsume(cursor.getInt(cursor.getColumnIndex("TIME_CONSUME")));
            act.setActType(cursor.getString(cursor.getColumnIndex("ACT_TYPE")));
            act.setTimeCountType(cursor.getString(cursor.getColumnIndex("TIME_COUNT_TYPE")));
            act.setActPoints(cursor.getString(cursor.getColumnIndex("ACT_POINTS")));
            act.setMultiple(cursor.getFloat(cursor.getColumnIndex("MULTIPLE")));
            act.setActMain(cursor.getString(cursor.getColumnIndex("ACT_MAIN")));
            act.setVideoExplainId(cursor.getInt(cursor.getColumnIndex("VIDEO_EXPLAIN_ID")));
            act.setVideoSideId(cursor.getInt(cursor.getColumnIndex("VIDEO_SIDE_ID")));
            act.setVideoFeatureId(cursor.getInt(cursor.getColumnIndex("VIDEO_FEATURE_ID")));
        }
        cursor.close();
        return act;
    }

    /**
     * 删除当前组中的最后一次动作记录
     *
     * @param strId
     */
    public void deleteLastGroupRecord(int strId) {
        // Deletes the newest group act record of the suit record (the highest ID) together with
        // its act records and their standard records, children first. Each statement recomputes
        // max(ID), so removing the group row earlier would move the target to the next-highest
        // group.
        getConnection().beginTransaction();
        getConnection().execSQL("delete from T_ACT_STANDARD_TRAINING_RECORD where ATR_ID in (select ID from T_ACT_TRAINING_RECORD where GATR_ID = (select max(ID) from CLIENT_T_GOUNP_ACT_TRAING_RECO where STR_ID = ?))", new Object[]{strId});
        getConnection().execSQL("delete from T_ACT_TRAINING_RECORD where GATR_ID = (select max(ID) from CLIENT_T_GOUNP_ACT_TRAING_RECO where STR_ID = ?)", new Object[]{strId});
        getConnection().execSQL("delete from CLIENT_T_GOUNP_ACT_TRAING_RECO where ID = (select max(ID) from CLIENT_T_GOUNP_ACT_TRAING_RECO where STR_ID = ?)", new Object[]{strId});
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }


    /**
     * 插入多个推荐计划
     *
     * @param serverRecommendPlan
     */
    public void insertRecommendPlan(ServerRecommendPlan serverRecommendPlan) {
        // Each list replaces its table only when it is non-empty, but the version marker is
        // upserted in every case. No exception is caught, so a failing statement propagates before
        // the success mark is set.
        getConnection().beginTransaction();

        if (serverRecommendPlan.getRecommendPlanList() != null && serverRecommendPlan.getRecommendPlanList().size() > 0) {
            getConnection().execSQL("delete from T_RECOMMEND_PLAN");
            for (RecommendPlan rc : serverRecommendPlan.getRecommendPlanList()) {
                getConnection().execSQL("insert into T_RECOMMEND_PLAN (ID,PLAN_NAME,MUSCLE_ID,PLAN_PARTS_MEMO,PLAN_LEVEL," +
                        "PLAN_USER_COUNT,CREATE_TIME,MEMO,SEQ,PIC,REMARK_DELETE) values (?,?,?,?,?,?,?,?,?,?,?)", rc.toObjects());
            }
        }

        if(serverRecommendPlan.getRecommendPlanActList() != null && serverRecommendPlan.getRecommendPlanActList().size() > 0) {
            getConnection().execSQL("delete from T_RECOMMEND_PLAN_ACT");
            for (ServerRecommendPlan.RecommendPlanAct ra : serverRecommendPlan.getRecommendPlanActList()) {
                getConnection().execSQL("insert into T_RECOMMEND_PLAN_ACT (ID, TRP_ID, ACT_ID, ACT_COUNT, TEAINING_SEQ," +
                        " REST_TIME, PREPARE_TIME, PREPARE_VIDEOID) values (?,?,?,?,?,?,?,?)", ra.toObjects());
            }
        }

        Cursor c = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='RECOMMEND_PLAN_VERSION'", null);
        if (c.moveToFirst()) {
            getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'RECOMMEND_PLAN_VERSION'", new String[]{serverRecommendPlan.getRecommendPlanVersion() + ""});
        } else {
            // On insert the version is bound as an Object, while on update it is bound as its
            // string form.
            getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "RECOMMEND_PLAN_VERSION", serverRecommendPlan.getRecommendPlanVersion(), "VERSION_STATE"});
        }
        c.close();

        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     * 查询所有推荐计划
     *
     * @return
     */
    public List<RecommendPlan> selectRecommendPlan() {
        List<RecommendPlan> list = new ArrayList<>();
        String sql = "select * from T_RECOMMEND_PLAN";
        Cursor cursor = getConnection().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            // Values are passed in the order of this constructor call, which differs from the
            // insert's column list: MEMO and SEQ come before PIC and CREATE_TIME.
            list.add(new RecommendPlan(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("PLAN_NAME")),
                    cursor.getInt(cursor.getColumnIndex("MUSCLE_ID")),
                    cursor.getInt(cursor.getColumnIndex("PLAN_PARTS_MEMO")),
                    cursor.getInt(cursor.getColumnIndex("PLAN_LEVEL")),
                    cursor.getInt(cursor.getColumnIndex("PLAN_USER_COUNT")),
                    cursor.getInt(cursor.getColumnIndex("MEMO")),
                    cursor.getInt(cursor.getColumnIndex("SEQ")),
                    cursor.getString(cursor.getColumnIndex("PIC")),
                    cursor.getLong(cursor.getColumnIndex("CREATE_TIME")),
                    cursor.getString(cursor.getColumnIndex("REMARK_DELETE"))));
        }
        cursor.close();
        return list;
    }

    /**
     * 根据ID查询一个推荐计划
     *
     * @param id:id
     * @return
     */
    public RecommendPlan selectRecommendPlan(String id) {
        String sql = "select * from T_RECOMMEND_PLAN where ID = ?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{id});
        // The result of moveToFirst is not checked, so the id must exist; reading from an empty
        // cursor throws.
        cursor.moveToFirst();
        RecommendPlan rc = new RecommendPlan(cursor.getInt(cursor.getColumnIndex("ID")),
                cursor.getInt(cursor.getColumnIndex("PLAN_NAME")),
                cursor.getInt(cursor.getColumnIndex("MUSCLE_ID")),
                cursor.getInt(cursor.getColumnIndex("PLAN_PARTS_MEMO")),
                cursor.getInt(cursor.getColumnIndex("PLAN_LEVEL")),
                cursor.getInt(cursor.getColumnIndex("PLAN_USER_COUNT")),
                cursor.getInt(cursor.getColumnIndex("MEMO")),
                cursor.getInt(cursor.getColumnIndex("SEQ")),
                cursor.getString(cursor.getColumnIndex("PIC")),
                cursor.getLong(cursor.getColumnIndex("CREATE_TIME")),
                cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));
        cursor.close();
        return rc;
    }

    /**
     * 根据训练计划的MuscleId查询一条Muscle
     *
     * @param muscleId
     * @return
     */
    public Muscle getMuscle(String muscleId) {
        String sql = "select * from T_MUSCLE where MUSCLE_ID=?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{muscleId});
        Muscle muscle = new Muscle();
        // Same precondition as selectRecommendPlan(String): the muscle id must exist, or the reads
        // throw.
        cursor.moveToFirst();
        muscle.setMuscleId(cursor.getInt(cursor.getColumnIndex("MUSCLE_ID")));
        muscle.setMname(cursor.getString(cursor.getColumnIndex("MNAME")));
        muscle.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
        muscle.setPic_path(cursor.getString(cursor.getColumnIndex("PIC_PATH")));
        muscle.setSeq(cursor.getInt(cursor.getColumnIndex("SEQ")));
        muscle.setRemark_delete(cursor.getString(cursor.getColumnIndex("REMARK_DELETE")));
        muscle.setEnable(cursor.getString(cursor.getColumnIndex("ENABLE")));
        cursor.close();
        return muscle;
    }

    /**
     * 根据推荐的训练计划寻找所有的动作
     *
     * @return
     */
    public List<ServerRecommendPlan.RecommendPlanAct> getRecommendActList(String trpId) {
        // Returns the acts of one recommended plan in training order. TEAINING_SEQ is spelled the
        // same way in the insert and in this query.
        String sql = "select * from T_RECOMMEND_PLAN_ACT where TRP_ID=? order by TEAINING_SEQ";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{trpId});
        List<ServerRecommendPlan.RecommendPlanAct> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new ServerRecommendPlan.RecommendPlanAct(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("TRP_ID")),
                    cursor.getInt(cursor.getColumnIndex("ACT_ID")),
                    cursor.getInt(cursor.getColumnIndex("ACT_COUNT")),
                    cursor.getInt(cursor.getColumnIndex("TEAINING_SEQ")),
                    cursor.getInt(cursor.getColumnIndex("REST_TIME")),
                    cursor.getInt(cursor.getColumnIndex("PREPARE_TIME")),
                    cursor.getInt(cursor.getColumnIndex("PREPARE_VIDEOID"))
            ));
        }
        cursor.close();
        return list;

    }

    /**
     * 根据动作Id查询该动作对应的训练次数
     *
     * @param actId :动作id
     * @return
     */
    public String getActCount(String actId) {
        // Matches ACT_ID across all recommended plans, so when several plans share the act, the
        // count from the last row read is returned. Returns "" when there is none.
        String sql = "select ACT_COUNT from T_RECOMMEND_PLAN_ACT where ACT_ID=?";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{actId});
        String actCount = "";
        while (cursor.moveToNext()) {
            actCount = cursor.getString(cursor.getColumnIndex("ACT_COUNT"));
        }
        cursor.close();
        return actCount;
    }

    /**
     * 保存服务器获取的健身建议信息
     * @param adviceAll
     */
    public void insertAdvice(AdviceAll adviceAll) {
        getConnection().beginTransaction();

        // Unlike insertRecommendPlan, the version marker is upserted only when advice rows arrive.
        // An empty list commits an empty transaction.
        if (adviceAll.getAdviceList().size() > 0) {
            getConnection().execSQL("delete from T_ADVICE");
            for (AdviceAll.Advice ra : adviceAll.getAdviceList()) {
                getConnection().execSQL("insert into T_ADVICE " +
                        "(ID,ADVICE_TITLE,ADVICE_IMG,ADVICE_MEMO,ADVEICE_DETAIL) values (?,?,?,?,?)", ra.toObjects());
            }

            Cursor c = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ADVICE_VERSION'", null);
            if (c.moveToFirst()) {
                getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ADVICE_VERSION'", new String[]{adviceAll.getAdviceVersion() + ""});
            } else {
                getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ADVICE_VERSION", adviceAll.getAdviceVersion(), "VERSION_STATE"});
            }
            c.close();
        }
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     * 查询所有健身建议
     * @return
     */
    public List<AdviceAll.Advice> selectAdvice() {
        String sql = "select * from T_ADVICE";
        Cursor cursor = getConnection().rawQuery(sql, null);
        List<AdviceAll.Advice> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new AdviceAll.Advice(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("ADVICE_TITLE")),
                    cursor.getString(cursor.getColumnIndex("ADVICE_IMG")),
                    cursor.getInt(cursor.getColumnIndex("ADVICE_MEMO")),
                    cursor.getInt(cursor.getColumnIndex("ADVEICE_DETAIL"))));
        }
        cursor.close();
        return list;
    }

    /**
     * 随机返回一条健身建议
     * @return
     */
    public AdviceAll.Advice randomSelectAdvice() {
        // ORDER BY RANDOM() LIMIT 1 picks one row per call. On an empty table, the reads after
        // moveToFirst throw, and the catch turns that into null after closing the cursor.
        String sql = "select * from T_ADVICE order by RANDOM() limit 1";
        Cursor cursor = getConnection().rawQuery(sql, null);
        cursor.moveToFirst();
        try {
            AdviceAll.Advice a = new AdviceAll.Advice(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("ADVICE_TITLE")),
                    cursor.getString(cursor.getColumnIndex("ADVICE_IMG")),
                    cursor.getInt(cursor.getColumnIndex("ADVICE_MEMO")),
                    cursor.getInt(cursor.getColumnIndex("ADVEICE_DETAIL")));
            cursor.close();
            return a;
        } catch (Exception e) {
            e.printStackTrace();
            cursor.close();
            return null;
        }

    }

    /**
     * 更新训练计划被做的次数
     * @param planUserCount
     * @param rpid
     * @return
     */
    public boolean updateRecommendPlanUserCount(String planUserCount, String rpid){
       try{
           // Both values are bound as given, count first and then id. Returns false on
           // SQLException.
           getConnection().execSQL("update T_RECOMMEND_PLAN set PLAN_USER_COUNT=? where ID=?",new Object[]{planUserCount,rpid});
           return true;
       } catch (SQLException e){
           e.printStackTrace();
           return false;
       }
    }

    /**
     * 保存训练异常代码数据
     * @param errorAudioAll
     */
    public void insertErrorAudio(ErrorAudioAll errorAudioAll) {
        getConnection().beginTransaction();

        // Follows the same pattern as insertAdvice: the table and ERROR_AUDIO_VERSION change only
        // when the list is non-empty.
        if (errorAudioAll.getErrorAudios().size() > 0) {
            getConnection().execSQL("delete from T_ERROR_AUDIO");
            for (ErrorAudioAll.ErrorAudio ra : errorAudioAll.getErrorAudios()) {
                getConnection().execSQL("insert into T_ERROR_AUDIO " +
                        "(ID,ERROR_CODE,AUDIO_ID,MEMO,PRIORITY) values (?,?,?,?,?)", ra.toObject());
            }

            Cursor c = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ERROR_AUDIO_VERSION'", null);
            if (c.moveToFirst()) {
                getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ERROR_AUDIO_VERSION'", new String[]{errorAudioAll.getErrorAudioVersion() + ""});
            } else {
                getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ERROR_AUDIO_VERSION", errorAudioAll.getErrorAudioVersion(), "VERSION_STATE"});
            }
            c.close();
        }
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     * 保存训练动作要点数据
     * @param actPointsAudioAll
     */
    public void insertActPointsAudio(ActPointsAudioAll actPointsAudioAll) {
        getConnection().beginTransaction();

        // Same non-empty guard, using the ACTPOINT_AUDIO_VERSION marker.
        if (actPointsAudioAll.getActPointsAudios().size() > 0) {
            getConnection().execSQL("delete from T_ACT_POINTS_AUDIO");
            for (ActPointsAudioAll.ActPointsAudio ra : actPointsAudioAll.getActPointsAudios()) {
                getConnection().execSQL("insert into T_ACT_POINTS_AUDIO " +
                        "(ID,ACT_ID,AUDIO_ID,MEMO,PRIORITY) values (?,?,?,?,?)", ra.toObject());
            }

            Cursor c = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ACTPOINT_AUDIO_VERSION'", null);
            if (c.moveToFirst()) {
                getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ACTPOINT_AUDIO_VERSION'", new String[]{actPointsAudioAll.getActPointsAudioVersion() + ""});
            } else {
                getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ACTPOINT_AUDIO_VERSION", actPointsAudioAll.getActPointsAudioVersion(), "VERSION_STATE"});
            }
            c.close();
        }
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     * 保存训练动作和的异常关系
     * @param actErrorRelaAll
     */
    public void insertActError(ActErrorRelaAll actErrorRelaAll) {
        getConnection().beginTransaction();

        // Same non-empty guard, using the ACTERROR_RELA_VERSION marker. TEA_ID holds T_ERROR_AUDIO
        // ids, which selectAudioByActId joins on.
        if (actErrorRelaAll.getActErrorRelas().size() > 0) {
            getConnection().execSQL("delete from T_ACT_ERROR");
            for (ActErrorRelaAll.ActErrorRela ra : actErrorRelaAll.getActErrorRelas()) {
                getConnection().execSQL("insert into T_ACT_ERROR " +
                        "(ID,ACT_ID,TEA_ID,PRIORITY,MEMO) values (?,?,?,?,?)", ra.toObject());
            }

            Cursor c = getConnection().rawQuery("select * from T_DATA_DICTIONARY where DKEY ='ACTERROR_RELA_VERSION'", null);
            if (c.moveToFirst()) {
                getConnection().execSQL("update T_DATA_DICTIONARY set MEMO = ? where DKEY = 'ACTERROR_RELA_VERSION'", new String[]{actErrorRelaAll.getActErrorRelaVersion() + ""});
            } else {
                getConnection().execSQL("insert into T_DATA_DICTIONARY  values(?,?,?,?)", new Object[]{null, "ACTERROR_RELA_VERSION", actErrorRelaAll.getActErrorRelaVersion(), "VERSION_STATE"});
            }
            c.close();
        }
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     * 根据动作Id查询单个动作错误的语音代码
     * @param actId
     * @return
     */
    public List<VoiceBroadcast> selectAudioByActId(String actId){
        List<VoiceBroadcast> list = new ArrayList<>();
        // Error prompts come first, ordered by priority and joined through TEA_ID to
        // T_ERROR_AUDIO. Point prompts are appended after them with a null error code, so
        // priorities are sorted within each part only. Errors with priorities 2 and 1 plus a point
        // with priority 0 come out as 1, 2, then 0.
        String sql = "select error.ID, error.ACT_ID, audio.AUDIO_ID,  error.MEMO, error.PRIORITY, audio.ERROR_CODE" +
                " from T_ACT_ERROR error join T_ERROR_AUDIO audio on error.TEA_ID = audio.ID where error.ACT_ID = ? order by error.PRIORITY";
        Cursor cursor = getConnection().rawQuery(sql, new String[]{actId});
        while (cursor.moveToNext()) {
            list.add(new VoiceBroadcast(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("ACT_ID")), cursor.getInt(cursor.getColumnIndex("AUDIO_ID")),
                    cursor.getString(cursor.getColumnIndex("MEMO")), cursor.getInt(cursor.getColumnIndex("PRIORITY")),
                    cursor.getString(cursor.getColumnIndex("ERROR_CODE"))));
        }
        cursor.close();
        String sql2 = "select * from T_ACT_POINTS_AUDIO where ACT_ID = ? order by PRIORITY";
        Cursor cursor2 = getConnection().rawQuery(sql2, new String[]{actId});
        while (cursor2.moveToNext()) {
            list.add(new VoiceBroadcast(cursor2.getInt(cursor2.getColumnIndex("ID")),
                    cursor2.getInt(cursor2.getColumnIndex("ACT_ID")), cursor2.getInt(cursor2.getColumnIndex("AUDIO_ID")),
                    cursor2.getString(cursor2.getColumnIndex("MEMO")), cursor2.getInt(cursor2.getColumnIndex("PRIORITY")),
                    null));
        }
        cursor2.close();
        return list;
    }
    /**
     * 根据ActId查询主要点
     * @param actId
     * @return
     */
    public List<VoiceBroadcast> selectActPointsByActId(String actId){
        List<VoiceBroadcast> list = new ArrayList<>();
        // Returns only the point prompts, by priority, each with a null error code.
        String sql2 = "select * from T_ACT_POINTS_AUDIO where ACT_ID = ? order by PRIORITY";
        Cursor cursor2 = getConnection().rawQuery(sql2, new String[]{actId});
        while (cursor2.moveToNext()) {
            list.add(new VoiceBroadcast(cursor2.getInt(cursor2.getColumnIndex("ID")),
                    cursor2.getInt(cursor2.getColumnIndex("ACT_ID")), cursor2.getInt(cursor2.getColumnIndex("AUDIO_ID")),
                    cursor2.getString(cursor2.getColumnIndex("MEMO")), cursor2.getInt(cursor2.getColumnIndex("PRIORITY")), null));
        }
        cursor2.close();
        return list;
    }
    /**
     * 根据Id查询一个语音
     * @param id
     * @return
     */
    public Audio selectAudioById(String id){
        // Returns null when the id is unknown, unlike most readers in this class, which return an
        // unfilled object.
        String sql = "select * from T_AUDIO where id=?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{id});
        Audio audio = null;
        if(cursor.moveToFirst()){
            audio = new Audio(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getString(cursor.getColumnIndex("LABEL_NAME")),
                    cursor.getString(cursor.getColumnIndex("FILE_NAME")),
                    cursor.getString(cursor.getColumnIndex("TYPE")),
                    cursor.getString(cursor.getColumnIndex("CODE")));
        }
        cursor.close();
        return audio;
    }

    /**
     * 根据名字和类型查询一个语音
     * @param labelName
     * @param type
     * @return
     */
    public Audio selectAudioByLabelName(String labelName,String type){
        // Matches LABEL_NAME and TYPE exactly and uses the first matching row; returns null when
        // none match.
        String sql = "select * from T_AUDIO where LABEL_NAME = ? and TYPE = ?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{labelName, type});
        Audio audio = null;
        if(cursor.moveToFirst()){
            audio = new Audio(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getString(cursor.getColumnIndex("LABEL_NAME")),
                    cursor.getString(cursor.getColumnIndex("FILE_NAME")),
                    cursor.getString(cursor.getColumnIndex("TYPE")),
                    cursor.getString(cursor.getColumnIndex("CODE")));
        }
        cursor.close();
        return audio;
    }

    /**
     * 根据DKEY，MEMO，UPKEY等字段查询数据字典
     * @param dkey
     * @param memo
     * @param upkey
     * @return
     */
    public DataDictionary selectDataDictionary(String dkey,String memo, String upkey){
        // A row qualifies if it matches any one of the three values, not all three. The last
        // qualifying row is returned, or an unfilled object when none qualify.
        String sql = "select * from T_DATA_DICTIONARY where DKEY = ? or MEMO = ? or UPKEY=  ?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{dkey,memo,upkey});
        DataDictionary dataDictionary=new DataDictionary();
        while (cursor.moveToNext()){
            dataDictionary.setId(cursor.getInt(cursor.getColumnIndex("ID")));
            dataDictionary.setDkey(cursor.getString(cursor.getColumnIndex("DKEY")));
            dataDictionary.setMemo(cursor.getString(cursor.getColumnIndex("MEMO")));
            dataDictionary.setUpkey(cursor.getString(cursor.getColumnIndex("UPKEY")));
        }
        cursor.close();
        return dataDictionary;
    }

    /**
     * 插入设备查询的有关联的设备
     * @param equipments
     */
    public void insertEquipment(List<Equipment> equipments){
        // Appends rows without clearing the table first; deleteEquipment is the separate full
        // clear. Each row needs nine values in the listed column order.
        getConnection().beginTransaction();
        for(Equipment e: equipments){
            getConnection().execSQL("insert into T_USER_EQUIPMENT_RELA (ID, USER_ID, EQUIPMENT_MAC_A, EQUIPMENT_NAME, " +
                    "TEM_ID, IS_DELETE, BINGING_TIME, EQUIPMENT_PARAMETER, EQUIPMENT_MAC_B) values (?,?,?,?,?,?,?,?,?)",e.toObject());
        }
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }
    /**
     *  删除设备
     */
    public void deleteEquipment(){
        getConnection().beginTransaction();
        getConnection().execSQL("delete from  T_USER_EQUIPMENT_RELA");
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }
    /**
     * 更新设备名称
     * @param equipmentName 修改设备后的设备名称
     * @param equipmentRelaId 设备关系id
     */
    public void updateEquipmentName(String equipmentName,String equipmentRelaId){
        getConnection().beginTransaction();
        // Renames one equipment link, chosen by its ID.
        getConnection().execSQL("update T_USER_EQUIPMENT_RELA set EQUIPMENT_NAME = ? where ID = ?",new String[]{equipmentName,equipmentRelaId});
        getConnection().setTransactionSuccessful();
        getConnection().endTransaction();
    }

    /**
     *查询已经关联的设备或者未关联的设备
     * @param isDelete
     * @return  List<Equipment>
     */
    public List<Equipment> selectEquipment(String isDelete) {
        // LIKE with % on both sides matches IS_DELETE values that contain the argument,
        // case-insensitively for ASCII letters. An empty argument matches every non-null value.
        String sql = "select * from T_USER_EQUIPMENT_RELA where IS_DELETE like '%'||?||'%'";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{isDelete});
        List<Equipment> equipments = new ArrayList<>();
        while (cursor.moveToNext()) {
            equipments.add(new Equipment(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("USER_ID")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_MAC_A")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")),
                    cursor.getInt(cursor.getColumnIndex("TEM_ID")),
                    cursor.getString(cursor.getColumnIndex("IS_DELETE")),
                    cursor.getLong(cursor.getColumnIndex("BINGING_TIME")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_PARAMETER")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_MAC_B"))));
        }
        cursor.close();
        return equipments;
    }

    /**
     * 根据userId查询已经关联的设备或者未关联的设备
     * @param isDelete
     * @param userId
     * @return  List<Equipment>
     */
    public List<Equipment> selectEquipment2(String isDelete, long userId) {
        // Adds a USER_ID filter. IS compares like = but also matches when both sides are NULL.
        String sql = "select * from T_USER_EQUIPMENT_RELA where IS_DELETE like '%'||?||'%' and USER_ID is ?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{isDelete, userId + ""});
        List<Equipment> equipments = new ArrayList<>();
        while (cursor.moveToNext()) {
            equipments.add(new Equipment(cursor.getInt(cursor.getColumnIndex("ID")),
                    cursor.getInt(cursor.getColumnIndex("USER_ID")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_MAC_A")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_NAME")),
                    cursor.getInt(cursor.getColumnIndex("TEM_ID")),
                    cursor.getString(cursor.getColumnIndex("IS_DELETE")),
                    cursor.getLong(cursor.getColumnIndex("BINGING_TIME")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_PARAMETER")),
                    cursor.getString(cursor.getColumnIndex("EQUIPMENT_MAC_B"))));
        }
        cursor.close();
        return equipments;
    }

    /**
     * 查询region
     * @param i18N_ID
     * @return
     */
    public  List<AreaCode> selectAreaCode(String i18N_ID){
        // Pairs each country with its translation of the requested type through I18N_ID. Despite
        // its name, the argument is compared with I18N_TYPE.
        String sql = "select * from t_i18n_country as A , t_i18n_detail AS B where A.I18N_ID = B.I18N_ID and B.I18N_TYPE = ? ";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{i18N_ID});
        List<AreaCode> list = new ArrayList<>();
        while (cursor.moveToNext()){
            list.add(new AreaCode(cursor.getString(cursor.getColumnIndex("COUNTRY_CODE")),
                    cursor.getString(cursor.getColumnIndex("COUNTRY_TYPE")),cursor.getString(cursor.getColumnIndex("DETAILS"))));
        }
        cursor.close();
        return list;
    }

    /**
     * 根据错误代码查询对应错误详情
     * @param dkey
     * @return
     */
    public String getMemoFromErrorDataSheet(String dkey) {
        // Returns the MEMO of the last row with this error code, or "" when there is none.
        String sql = "select MEMO from T_ERROR_AUDIO  where ERROR_CODE=?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{dkey});
        String memo = "";
        while (cursor.moveToNext()){
            memo = cursor.getString(cursor.getColumnIndex("MEMO"));
        }
        cursor.close();
        return memo;
    }
    /**
     * Reads fitmindunit for the act from T_USER_TRAIN_POUNDS_LEVEL. The last row read wins, and ""
     * is returned when there is none.
     */
    public String queryUnit(int actId){
        String sql = "select fitmindunit from T_USER_TRAIN_POUNDS_LEVEL  where actId=?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{actId+""});
        String unit = "";
        while (cursor.moveToNext()){
            unit = cursor.getString(cursor.getColumnIndex("fitmindunit"));
        }
        cursor.close();
        return unit;
    }

    /**
     * 判断训练动作的完成条件
     * @param actId
     * @return
     */
    public int queryAlgorithmConditionId(int actId) {
        int algorithm_id = 0;
        // Returns the algorithm_id of the act's row, or 0 when the act has none; with several
        // rows, the last one read wins.
        String sql = "select algorithm_id from T_ALGORITHM_ACT  where act_id=?";
        Cursor cursor = getConnection().rawQuery(sql,new String[]{actId+""});
        while (cursor.moveToNext()){
           algorithm_id= cursor.getInt(cursor.getColumnIndex("algorithm_id"));
        }
        cursor.close();
        return algorithm_id;
    }
}
