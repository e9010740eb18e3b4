/*
 * Builds the upload payload for the most recent training session. It loads the latest session
 * record from the training plan manager, multiplies its time consumed by 60, tags it with the
 * given rpId, and looks up the plan name by the record's dtpId. It then walks the session's group
 * records, attaching to each an act id, its act records and each act record's standard-check
 * records. The plan name, start and end times, the act list and per-record counts are kept in
 * fields for the getters, so the getters reflect only the last provideUploadData call and return
 * null or zero before the first one.
 */
package com.telbelia.sdb.depository;

import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;
import com.cj.base.bean.trainPlan.ActTrainingRecord;
import com.cj.base.bean.trainPlan.ActTypicalFault;
import com.cj.base.bean.trainPlan.GounpActTraingRecord;
import com.cj.base.bean.trainPlan.ListTrainingRecord;
import com.cj.base.bean.trainPlan.SuitTrainingRecord;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;

import java.util.ArrayList;
import java.util.List;

public class RFPStatisticsPository {
    private RecommendPlan recommendPlan;
    private List<ServerRecommendPlan.RecommendPlanAct> recommendPlanActList;
    private SuitTrainingRecord suitTrainingRecord;

    private String playName;
    private long startTime;
    private long endTime;
    private ListTrainingRecord listTrainingRecord;

    private List<Integer> actCounts = new ArrayList<>();

    /**
     * Every call overwrites all fields and rebuilds actCounts from empty, then wraps the single
     * session record with the user's access token.
     */
    public ListTrainingRecord provideUploadData(int rpId) {
        actCounts.clear();
        suitTrainingRecord = MainManager.getInstance().trainingPlanManager.getSuitTrainingRecordbyId((MainManager.getInstance().trainingPlanManager.querylastSTR_ID()));
        endTime = suitTrainingRecord.getEndTime();
        startTime = suitTrainingRecord.getStartTime();
        float timeConsume = suitTrainingRecord.getTimeConsume();
        // Scales the stored value and writes it back into the session record object, so 1.5
        // becomes 90.
        timeConsume = timeConsume * 60;
        suitTrainingRecord.setTimeConsume(timeConsume);

        suitTrainingRecord.setRpId(rpId); //设置自由训练ID
        LogUtils.showCoutomMessage("freetain", "suitTrainingRecord=" + suitTrainingRecord);
        LogUtils.showCoutomMessage("dtpId", "dtpId=" + suitTrainingRecord.getDtpId(), "i");
        checkNull(suitTrainingRecord.getDtpId());
        //根据DTPid查询方案列表信息
        recommendPlan = MainManager.getInstance().trainingPlanManager.selectRecommendPlan(suitTrainingRecord.getDtpId() + "");
        // String concatenation turns a null plan name into the text "null" rather than leaving
        // playName null.
        playName = "" + recommendPlan.getPlanName();  //训练方案名字
        LogUtils.showCoutomMessage("freetain", "recommendPlan=" + recommendPlan);
        // The act list is fetched by rpId, not by the dtpId used for the plan above; its order
        // decides which act each group gets.
        recommendPlanActList = MainManager.getInstance().trainingPlanManager.getRecommendActList(rpId + "");  //获取基础课训练项目列表
        LogUtils.showCoutomMessage("freetain", "recommendPlanActList=" + recommendPlanActList);


        // Wraps the one session record in a list, so the loop below runs exactly once and the list
        // is what gets uploaded.
        List<SuitTrainingRecord> suitTRlist = new ArrayList<>();
        suitTRlist.add(suitTrainingRecord);
            for (SuitTrainingRecord suitTR : suitTRlist) {
                List<GounpActTraingRecord> gounpActTraingRecordList = MainManager.getInstance().trainingPlanManager.getGounpActTrainRecord(suitTR.getId());//训练组记录
                suitTR.setListgounpActTrainingRecord(gounpActTraingRecordList);
                // i is incremented before it is used, so it starts at -1 and the first group takes
                // the act at index 0.
                int i = -1;
                LogUtils.showCoutomMessage("freetain", "suitTR=" + suitTR);

                for (GounpActTraingRecord groupTR : gounpActTraingRecordList) {  //组 gounpActTraingRecordList
                    i++;
                    LogUtils.showCoutomMessage("freetain", "groupTR.getId()=" + groupTR.getId());


                    // Only groups with i below the act count get an actId and act records. With 3
                    // acts and 4 groups, groups 1 to 3 take indexes 0 to 2, and group 4
                    // gets nothing.
                    if (i < recommendPlanActList.size()) {
                        groupTR.setActId(recommendPlanActList.get(i).getActId());

                        //获取动作训练记录
                        List<ActTrainingRecord> actTrainingRecordList = MainManager.getInstance().trainingPlanManager.getActTrainingRecords(groupTR.getId());
                        LogUtils.showCoutomMessage("freetain", "actTrainingRecordList=" + actTrainingRecordList.toString());
                        groupTR.setListactTrainingRecord(actTrainingRecordList);

                        // actCounts gains one entry per act record, in group order and then
                        // act-record order, holding the number of standard-check records attached
                        // to that act record.
                        for (ActTrainingRecord atcTR : actTrainingRecordList) {
                            //获取标准动作是否通过的训练记录
                            List<ActTypicalFault> atcSTRList = MainManager.getInstance().trainingPlanManager.getActStandardTrainRecords(atcTR.getId());
                            atcTR.setListactStandardTrainingRecord(atcSTRList);
                            // Cleared at the start of each call, so only counts from the
                            // current upload are kept.
                            actCounts.add(atcSTRList.size());
                        }
                    }
                }
            }


        if (suitTRlist.size() > 0) {
            // The record list, the current user's access token and the "Y" flag go into the
            // payload together.
            listTrainingRecord = new ListTrainingRecord(suitTRlist, UserInfoManage.getInstance().getUserClient().getAccessToken(), "Y");
        } else {
            listTrainingRecord = new ListTrainingRecord(suitTRlist, UserInfoManage.getInstance().getUserClient().getAccessToken(), "N");
        }


        return listTrainingRecord;
    }

    private void checkNull(int trpId) {
    }

    /**
     * Returns the field's own list, so a later provideUploadData call clears and refills what a
     * caller is holding.
     */
    public List<Integer> getActCounts() {
        return actCounts;
    }

    public List<ServerRecommendPlan.RecommendPlanAct> getRecommendPlanActList() {
        return recommendPlanActList;
    }

    public String getPlayName() {
        return playName;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
