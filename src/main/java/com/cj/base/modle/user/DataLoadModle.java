/*
 * Hands server payloads for first registration, the plan list and pound levels to the training
 * plan manager reached through the MainManager singleton, and reports success as a boolean. The
 * plan list path then stores a user period record, taken from the payload or built from the first
 * period plan. It then sets the stored loop count and training day from the payload's start date,
 * day count and loop count. Each manager value it reads for that step is queried before any write.
 * The exception is the loop count, which is re-read after it is written so the training day uses
 * the new value.
 */
package com.cj.base.modle.user;

import android.util.Log;

import com.cj.base.bean.db.BigPeriodTrainingPlan;
import com.cj.base.bean.db.PeriodTrainingPlan;
import com.cj.base.bean.trainPlan.UserPeriodTrainingRecord;
import com.cj.base.bean.update.FirstRegistUpdate;
import com.cj.base.bean.update.ListPlanTrainingNew;
import com.cj.base.bean.update.TrainPoundsLevel;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Helpers that pass server payloads to the training plan manager for storage. A caught exception
 * is printed and the method returns false.
 */
public class DataLoadModle {

    /**
     * Returns the manager's insert result; an exception is logged under the debugdb tag with its
     * message and turns into false.
     */
    public boolean parseFirstRegist(FirstRegistUpdate firstRegistUpdate) {
        try {
            boolean result = MainManager.getInstance().trainingPlanManager.insertFirstRegistUpdate(firstRegistUpdate);
            LogUtils.showCoutomMessage("debugdb", "insert数据库=" + result, "i");
            return result;
        } catch (Exception e) {
            LogUtils.showCoutomMessage("debugdb", "insert数据库=" + e.getMessage(), "i");
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Only the plan list insert decides the returned value; the record, loop and day writes that
     * follow do not change it, but any exception among them makes the method return false.
     */
    public boolean parseListPlanTrainingNew(ListPlanTrainingNew listPlanTrainingNew) {
        boolean result = false;
        try {
            result = MainManager.getInstance().trainingPlanManager.insertListPlanTrainingNew(listPlanTrainingNew);
            BigPeriodTrainingPlan bigPeriodTrainingPlan =
                    MainManager.getInstance().trainingPlanManager.getBigPeriodTrainingPlan();
            Log.v("bptp", "\t" + bigPeriodTrainingPlan.toString());
            List<PeriodTrainingPlan> pLists = bigPeriodTrainingPlan.getPeriodTrainingPlan(true);
            Log.v("listptp", "\t" + pLists.toString());
            UserPeriodTrainingRecord upt = null;
            if (listPlanTrainingNew.getUserPeriodTrainingPlan() != null) {
                upt = listPlanTrainingNew.getUserPeriodTrainingPlan();
            } else {
                // With no record from the server, one is built from the first period plan,
                // starting now in seconds. An empty plan list throws here, which leads to the
                // catch and a return of false.
                upt = new UserPeriodTrainingRecord(pLists.get(0).getId(), System.currentTimeMillis() / 1000, "Y");
            }


            MainManager.getInstance().trainingPlanManager.insertUserPeriodTrainPlan(upt);

            // day and loopTime are read before any write, and zero in either one picks the init
            // call over the update call below.
            int day = MainManager.getInstance().trainingPlanManager.queryTrainDay();
            int loopTime = MainManager.getInstance().trainingPlanManager.queryLoopTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // planDays holds the loop count of the period plan the record points to, so the checks
            // below compare the payload's loop count against it rather than a day count.
            int planDays =
                    MainManager.getInstance().trainingPlanManager.getPeriodTraingPlanByPtpId(upt.getPtpId()).getLoopTimes();
            int totalDay = MainManager.getInstance().trainingPlanManager.queryTotalDay();
            // Start time is in seconds and becomes a yyyyMMdd integer in the default time zone, so
            // integer order matches date order; a start on an earlier day means the day counts
            // have moved on since then.
            if (Integer.parseInt(sdf.format(listPlanTrainingNew.getStartTime() * 1000L)) < Integer.parseInt(sdf.format(System.currentTimeMillis()))) {
                //表示不是当天
                if (listPlanTrainingNew.getPlanDays() + 1 > totalDay) {
                    //表示训练完毕当前循环
                    if (listPlanTrainingNew.getPeriodLoopTimes() + 1 > planDays) {
                        // Payload day plus one passes the plan length and loop plus one passes the
                        // plan's loop count, so the plan is at its very last day and loop and day
                        // stay as sent.
                        if (loopTime == 0) {
                            MainManager.getInstance().trainingPlanManager.initLoopTimes(listPlanTrainingNew.getPeriodLoopTimes());
                        } else {
                            MainManager.getInstance().trainingPlanManager.updateLoopTime(listPlanTrainingNew.getPeriodLoopTimes());
                        }
                        if (day == 0) {
                            // Training day counts across all loops: with totalDay 7, loop 3 and
                            // payload day 7 it is 2*7+7 = 21; queryLoopTime is re-read so the loop
                            // value just written is used.
                            MainManager.getInstance().trainingPlanManager.initTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + listPlanTrainingNew.getPlanDays());
                        } else {
                            MainManager.getInstance().trainingPlanManager.updateTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + listPlanTrainingNew.getPlanDays());
                        }
                    } else {
                        // The loop is over but more loops remain, so the next loop starts at its
                        // first day: loop 2 becomes 3 and, with totalDay 7, the day is 2*7+1 = 15.
                        if (loopTime == 0) {
                            MainManager.getInstance().trainingPlanManager.initLoopTimes(listPlanTrainingNew.getPeriodLoopTimes() + 1);
                        } else {
                            MainManager.getInstance().trainingPlanManager.updateLoopTime(listPlanTrainingNew.getPeriodLoopTimes() + 1);
                        }
                        if (day == 0) {
                            MainManager.getInstance().trainingPlanManager.initTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + 1);
                        } else {
                            MainManager.getInstance().trainingPlanManager.updateTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + 1);

                        }
                    }
                } else {
                    //表示还未训练完当前循环
                    if (loopTime == 0) {
                        // Still inside the current loop, so the day moves one past the payload:
                        // loop 1, payload day 3 and totalDay 7 give 0*7+3+1 = 4.
                        MainManager.getInstance().trainingPlanManager.initLoopTimes(listPlanTrainingNew.getPeriodLoopTimes());
                    } else {
                        MainManager.getInstance().trainingPlanManager.updateLoopTime(listPlanTrainingNew.getPeriodLoopTimes());
                    }
                    if (day == 0) {
                        MainManager.getInstance().trainingPlanManager.initTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + listPlanTrainingNew.getPlanDays() + 1);
                    } else {
                        MainManager.getInstance().trainingPlanManager.updateTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + listPlanTrainingNew.getPlanDays() + 1);
                    }

                }
            } else {
                //表示是当天数据
                if (loopTime == 0) {
                    // Started today, so loop and day are stored as sent with no step forward.
                    MainManager.getInstance().trainingPlanManager.initLoopTimes(listPlanTrainingNew.getPeriodLoopTimes());
                } else {
                    MainManager.getInstance().trainingPlanManager.updateLoopTime(listPlanTrainingNew.getPeriodLoopTimes());
                }
                if (day == 0) {
                    MainManager.getInstance().trainingPlanManager.initTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + listPlanTrainingNew.getPlanDays());
                } else {
                    MainManager.getInstance().trainingPlanManager.updateTrainDay((MainManager.getInstance().trainingPlanManager.queryLoopTime() - 1) * totalDay + listPlanTrainingNew.getPlanDays());

                }
            }
            Log.v(getClass().getSimpleName(), "计划训练是否初始化：第" + MainManager.getInstance().trainingPlanManager.queryTrainDay() + "天");
            Log.v(getClass().getSimpleName(), "计划训练是否初始化：第" + MainManager.getInstance().trainingPlanManager.queryLoopTime() + "次循环");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return result;
    }

    /**
     * Logs the whole list, hands it to the manager unchanged and returns the manager's result; any
     * exception gives false.
     */
    public boolean parseTrainPoundsLevelList(List<TrainPoundsLevel> trainPoundsLevelList) {
        try {
            // A null list throws here, and the method returns false.
            LogUtils.showCoutomMessage("pound", "写入磅数数据=" + trainPoundsLevelList.toString());
            boolean result = MainManager.getInstance().trainingPlanManager.parseTrainPoundsLevelList(trainPoundsLevelList);
            LogUtils.showCoutomMessage("pound", "写入磅数成功？=" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
