/*
 * Acts as a facade over one DAO for training plans, user settings, training records, free-training
 * plans, recommended plans, audio and equipment. Most methods pass their arguments straight to a
 * single DAO call. A few compose several calls. Those resolve the active period record, then a day
 * plan within it, then that day's acts. One set of calls builds the nested tree of pending
 * training records for upload, and another writes such a tree back. The shared state is the DAO
 * instance and a two-decimal formatter. The insert methods that return or link ids read the DAO's
 * last-inserted id right after each insert, so those writes must not interleave with other inserts
 * on the same tables.
 */
package com.cj.base.mananger;

import android.util.Log;

import com.cj.base.bean.FreeTrain.bean.AdviceAll;
import com.cj.base.bean.FreeTrain.bean.FreePlanAct;
import com.cj.base.bean.FreeTrain.bean.FreeTrainPlan;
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
import com.cj.base.log.LogUtils;
import com.cj.base.modle.db.DAO;

import java.text.DecimalFormat;
import java.util.List;

public class TrainingPlanManager extends BaseManager{

	/**
	 * Created once per manager in the constructor; every query and write in this class goes
	 * through this single instance.
	 */
	private DAO dao;
	private DecimalFormat decimalFormat;
	public TrainingPlanManager(MainManager m) {
		super(m);
		dao = new DAO();
		// The pattern ".00" has no required integer digits and exactly two fraction digits, so
		// 2.5f formats as "2.50" and 0.75f as ".75". It uses the default locale's decimal
		// separator and is only used for the fat value in updateSuitTrainRecord.
		decimalFormat = new DecimalFormat(".00");
	}
	
	public BigPeriodTrainingPlan getBigPeriodTrainingPlan()
	{
		return dao.getBigPeriodTrainingPlanById();
	}

	/**
	 * 通过计划id查询该计划所有阶段
	 * 
	 * @param id
	 * @return
	 */
	public List<PeriodTrainingPlan> getPeriodTraingPlanById(Integer id) {
		return dao.getPeriodTraingPlanById(id);
	}

	/**
	 * 通过阶段id查询该阶段
	 * 
	 * @param ptpId
	 * @return
	 */
	public PeriodTrainingPlan getPeriodTraingPlanByPtpId(Integer ptpId) {
		return dao.getPeriodTraingPlanByPtpId(ptpId);
	}
	
	/**
	 * 根据阶段id查询所有天数
	 * 
	 * @param ptpId
	 * @return
	 */
	public List<DayTrainingPlan> getDayTrainingPlansByPtpId(Integer ptpId) {
		return dao.getDayTrainingPlansByPtpId(ptpId);
	}
	
	/**
	 * 根据天id查询动作
	 * 
	 * @param tpcId
	 * @return
	 */
	public List<TrainingPlanAct> getTrainingPlanActByDtpId(Integer tpcId) {
		return dao.getTrainingPlanActByDtpId(tpcId);
	}
	
	/**
	 * 根据动作id和天id查询动作
	 * 
	 * @param actId
	 * @param tpcId
	 * @return
	 */
	
	public List<TrainingPlanAct> getTrainingPlanActByActIdTpcId(int actId, int tpcId){
		return dao.getTrainingPlanActByActIdTpcId(actId, tpcId);
	}
	
	/**
	 * 根据动作课id查询动作
	 * 
	 * @param tpcId
	 * @return
	 */
	public List<TrainingPlanAct> getTrainingPlanActByTpcId(Integer tpcId) {
		return dao.getTrainingPlanActByTpcId(tpcId);
	}

	/**
	 * 根据动作id查询一个动作
	 * 
	 * @param id
	 * @return
	 */
	public TrainingPlanAct getTrainingPlanActById(Integer id) {
		return dao.getTrainingPlanActById(id);
	}
	
	/**
	 * 根据训练课id查询课
	 * 
	 * @param tpcId
	 * @return
	 */
	public List<TrainingPlanCourse> getTrainingPlanCourse(Integer tpcId) {
		return dao.getTrainingPlanCourseByTpcId(tpcId);
	}

	/**
	 * 根据路径id查询视频
	 * 
	 * @param videoPath
	 * @return
	 */
	public Video getVideoByVideoPath(String videoPath) {
		return dao.getVideoByVideoPath(videoPath);
	}

	public BigPeriodTrainingPlan getPeriodTraingPlanByAss(String ass, Integer userlevel, String auser){
		// The DAO takes the user string before the level, so the last two arguments are passed in
		// swapped order compared with this method's parameters.
		return dao.getPerioTrainingPlanbyass(ass, auser, userlevel);
	}
	
	public Act getTActByActId(Integer actId)
	{
		return dao.getTActById(actId);
	}
	
	public List<Act> getActByMuscleId(Integer muscleId)
	{
		return dao.getAct(muscleId);
	}
	
	public List<ActTrainingRecord> getActTrainingRecords(Integer gatrId)
	{
		return dao.getActTrainingRecords(gatrId);
	}

	//获得当前版本号
	public String getVersion(String data_model){
		// Reads the stored version string for the given data model key; SetVersion below writes
		// the same key.
		return dao.getVersion(data_model);
	}
	//获得等级指数
	public float getBlLevelIndex(String id){
		return dao.getBlLevelIndex( id);
	}
	
	public void SetVersion(String data_model, String value){
		dao.SetVersion(data_model, value);
	}
	//插入自由训练列表
	public boolean insertFree(FreeTrainingList ftl) {
		return dao.insert(ftl);
	}
	//获取所有肌肉
	public List<Muscle> getMuscles()
	{
		return dao.getMuscles();
	}
	//插入首次注册更新数据
	public boolean insertFirstRegistUpdate(FirstRegistUpdate fru){
		return dao.insertFirstRegist( fru);
	}
	//插入训练计划更新数据
	public boolean insertTrainPlanUpdate(TrainPlanUpdate tpu){
		return dao.insertTrainPlanUpdate( tpu);
	}
	//解析训练磅数等级列表
	public boolean parseTrainPoundsLevelList(List<TrainPoundsLevel> lbl){
		return dao.parseTrainPoundsLevelList( lbl);
	}
	//插入新的训练计划列表
	public boolean insertListPlanTrainingNew(ListPlanTrainingNew lptn) {
		return dao.insertListPlanTrainingNew( lptn);
		
	}

	public boolean updateTrainPoundsLevel(final List<TrainPoundsLevel> lbl) {
		return dao.updateTrainPoundsLevel(lbl);
	}
	
	//插入个人用户数据
	public boolean insertUserinfo(UserClient user){
		return dao.insertUserinfo(user);
	}
	public boolean updateUserinfo(String user){
		return dao.updateUserinfo(user);
	}
	//修改用户私教性别
	public boolean updataUserCoachGender(String coachGender)
	{
		return dao.updataUserCoachGender(coachGender);
	}
	//修改用户运动提醒状态
	public boolean updataUserTrainRemind(boolean isRemind)
	{
		return dao.updataUserTrainRemind(isRemind);
	}
	//查询用户数据
	public UserClient queryUserinfo(){
		return dao.queryUserinfo();
	}
	
	//初始化训练天数，小于1时按1处理
	public boolean initTrainDay( int trainDay){
		// Clamps the day to at least 1: initTrainDay(0) and initTrainDay(-3) both store 1, while
		// initTrainDay(4) stores 4.
		if(trainDay>=1)
		return dao.initTrainDay( trainDay);
		else 
			return dao.initTrainDay( 1);
	}

	//初始化训练次数，小于1时按1处理
	public boolean initLoopTimes( int initLoopTimes){
		// Same clamp as initTrainDay: any count below 1 is stored as 1.
		if(initLoopTimes>=1)
			return dao.initLoopTimes( initLoopTimes);
		else 
			return dao.initLoopTimes( 1);
	}
	
	//更新训练天数
	public boolean updateTrainDay(int queryTrainDay){
		// Also reached from addTrainDay, so the clamp to at least 1 applies there as well.
		if(queryTrainDay>=1)
			return dao.updateTrainDay( queryTrainDay);
		else 
			return dao.updateTrainDay( 1);
	}
	//更新训练次数
	public boolean updateLoopTime( int updateLoopTime){
		// Same lower bound of 1 as the other day and loop-count setters.
		if(updateLoopTime>=1)
			return dao.updateLoopTime( updateLoopTime);
		else 
			return dao.updateLoopTime( 1);
	}
	//训练天数加一，超过总天数时返回false
	public boolean addTrainDay(){
		// Advances only within the active period. If the stored day is 5 and the period has 6 day
		// plans, it stores 6 and returns true. At day 6, the candidate 7 exceeds 6, so nothing is
		// written and it returns false.
		int  trainday=queryTrainDay()+1;
		int  totalDay=queryTotalDay();
		if(trainday<=totalDay){     
			updateTrainDay(trainday);
		    return true;
		}
		else
		    return false;
	}
	//查询活动阶段对应总天数
	public int queryTotalDay(){
		// Depends on an active period record existing; the total comes from that record's ptpId.
		UserPeriodTrainingRecord activityUserPeriodTrainingRecord = getActivePeriodTrainingRecord();
		List<DayTrainingPlan> list = getDayTrainingPlansByPtpId( activityUserPeriodTrainingRecord.getPtpId());
		// The total is the number of day plan rows for the active period, not a stored field. With
		// no day plans this returns 0, so addTrainDay returns false whenever the stored day is
		// zero or more.
		return list.size();
	}
	//查询健身目的
	public String getFitGoalFromTDTP(int id){
		return dao.getFitGoalFromTDTP( id);
	}
	public String getFitGoalMEMOFromTDD(String choice){
		return dao.getFitGoalMEMOFromTDD( choice);
	}

	
	//查询训练天数
	public int queryTrainDay(){
		// Returns the day counter written by initTrainDay, updateTrainDay and addTrainDay.
		return dao.queryTrainDay();
	}
	
	//查询训练次数
	public int queryLoopTime(){
		return dao.queryLoopTime();
	}
	
	public boolean userSettingUpdate(UserClient usr){
		// Takes a whole UserClient object and calls a different DAO method from
		// updateUserinfo(String) above.
		return dao.updataUserinfo(usr);
	}
	//获得动作表
	public ActStandard getActSta(){
		return dao.getActStand();
	}
	public boolean logout(){
		return dao.logout();
	}
	
	public boolean insertTTPR(TempTrainPlaneRecord actplanrecord){
		return dao.insertTTPR(actplanrecord);
	}	
	public List<TempTrainPlaneRecord> queryTTPR(int day){
		return dao.getTTPRbyTpaID(day);
	}	
   //每天的符合统计表插入
	public boolean insertDS(DayStatistics ds){
		return dao.insertDS(ds);
	}
	//查询每天的符合统计表
	public List<DayStatistics> queryDS(int str_id){
		return dao.getDSbyId(str_id);
	}	

	public boolean insertActStandardTraingRecord(ActTypicalFault atsr){
		return dao.insertActStandardTraingRecord(atsr);
	}
	
	public List obtainDkeyFromSendDo(String keys){
		// Returns a raw List whose element type is decided by the DAO.
		return dao.selectUpKey(keys);
	}
	
	
	public List obtainDataFromSendDo(String key){
		return dao.selectUpKeyData(key);
	}
	
	/**
	 * 获取未删除的阶段训练总记录信息
	 * 
	 * @return
	 */
	public UserPeriodTrainingRecord getUserPeriodTraingRecord() {
		return dao.getUserPeriodTrainingRecord();
	}
	/*
	 * 查询训练课记录下所有动作记录组
	 */
	public List<GounpActTraingRecord> getGounpActTrainRecord(int uptr_id){
		return dao.getGounpActTraingRecord(uptr_id);
	}
	/*
	 * 通过tpaId查询动作记录组
	 */
	public  GounpActTraingRecord getGounpActTrainRecordbytpaid(int suttID){
		return dao.getGounpActTrainRecordbytpaid(suttID);
	}
	/*
	 * 查询阶段训练下所有课程训练记录
	 */
	public List<SuitTrainingRecord> getSuitTrainingRecord(int id){
		return dao.getSuitTrainingRecordlist(id);
	}
	/*
	 * 通过tdaID查询动作ID
	 */
	public int getActIdByTdaId(int tdaId){
		return dao.getActIdByTdaId(tdaId);
	}
	/*
	 * 根据当前激活阶段的计划天数查询训练课记录
	 */
	public List<SuitTrainingRecord> getSuitTrainingRecordByPdPlt(int value,int value2){
		// The day number is resolved within the currently active period first.
		UserPeriodTrainingRecord result = getActivePeriodTrainingRecord();
		DayTrainingPlan result2 = getDayTrainingPlanbyPlanDay(result.getPtpId(), value);
		// The query uses the resolved day plan's row id, not the day number. For example, value 3
		// finds the active period's day-3 plan and passes that plan's id together with value2.
		return dao.getSuitTrainingRecordByDtpPlt(result2.getId(), value2);
	}
	
	/*
	 * 通过阶段训练id查询所有未上传的训练课记录
	 */
	public List<SuitTrainingRecord> getUNloadSuitTrainingRecord(int id){
		return dao.getUNloadSuitTrainingRecord(id);
	}
	/*
	 * 查询训练课课程记录
	 */
	public SuitTrainingRecord getSuitTrainingRecordbyId(int id){
		return dao.getSuitTrainingRecordbyId(id);
	}
	/*
	 * 查询训练课课程记录
	 */
	public SuitTrainingRecord getSuitTrainingRecordbyStartTime(long startTime){
		return dao.getSuitTrainingRecordbyStartTime(startTime);
	}
	/*
	 * 查询所有未上传的训练记录
	 */
	public UserPeriodTrainingRecord getUNloadUPTR(){
		// Pending records are collected only for the active period record, and that same object is
		// returned with the tree attached.
		UserPeriodTrainingRecord uptr = getActivePeriodTrainingRecord();
		int id= uptr.getId();
		List<SuitTrainingRecord> listsuttr = getUNloadSuitTrainingRecord(id);	
		// With nothing pending it returns null instead of a record with an empty list, so callers
		// must check for null before uploading.
		if(listsuttr.size()==0)
		{
			Log.v("unloadSTR", "size = "+listsuttr.size());
			return null;
		}
			
		// Builds the tree in three levels. For each pending suit record it loads the group
		// records, for each group the act records, and for each act record its fault records,
		// attaching each list to its parent. This costs one query per node.
		for (int i = 0; i < listsuttr.size(); i++) {
			SuitTrainingRecord temp = listsuttr.get(i);
			List<GounpActTraingRecord> listgatr = getGounpActTrainRecord(temp.getId());
			
			for (int j = 0; j < listgatr.size(); j++) {
				GounpActTraingRecord temp2 = listgatr.get(j);
				List<ActTrainingRecord> listatr=getActTrainingRecords(temp2.getId());
				for (int k = 0; k < listatr.size(); k++) {
					ActTrainingRecord temp3 = listatr.get(k);
					List<ActTypicalFault> listast=getActStandardTrainRecords(temp3.getId());
					temp3.setListactStandardTrainingRecord(listast);
				}				
				temp2.setListactTrainingRecord(listatr);				
			}

			temp.setListgounpActTrainingRecord(listgatr);

		}
		// The suit record list is attached last, after every lower level has been filled in.
		uptr.setListsuttTrainingRecord(listsuttr);
		return uptr;
	}
	
	/**
	 * 获取动作训练记录下所有不合格记录
	 * @param atrId训练动作ID
	 * @return
	 */
	public List<ActTypicalFault> getActStandardTrainRecords(int atrId)
	{
		return dao.getActStandardTrainRecords(atrId);
	}
	
	
	/**
	 * 获取当前激活阶段指定天的训练计划及其动作
	 * @param day
	 * @return
	 */
	public DayTrainingPlan getDayTrainingPlan(int day){
        UserPeriodTrainingRecord result =  getActivePeriodTrainingRecord();;
    	DayTrainingPlan result2 =getDayTrainingPlanbyPlanDay(result.getPtpId(), day);
        // Acts are looked up through the day plan's tpcId, the course id, rather than through the
        // day plan id itself.
        result2.setTrainingPlanAct(getTrainingPlanActByTpcId(result2.getTpcId()));
		return result2;
	}
	
	public DayTrainingPlan getDayTrainingPlanbyPlanDay(int pltID ,int day)
	{
		return dao.getDayTrainingPlanbyPlanDay(pltID, day);
	}
	
	/*
	 * 插入用户阶段训练计划记录
	 */
	public boolean insertUserPeriodTrainPlan(UserPeriodTrainingRecord selectUserPeriodTrainPlan){
		// This DAO update always runs before the id is assigned and the new record is inserted.
		dao.updateUserPeriodTrainPlan();
		// An id of 0 means no id has been assigned yet. The new id is the last stored id plus one,
		// so a last id of 7 gives 8, while a non-zero id is kept as given.
		if(selectUserPeriodTrainPlan.getId()==0)
			selectUserPeriodTrainPlan.setId(dao.getlastUPTP_ID()+1);
		return dao.insertUserPeriodTrainPlan(selectUserPeriodTrainPlan);
	}
	 /*
	 * 查询当前激活状态的阶段训练记录
	 */

	public UserPeriodTrainingRecord getActivePeriodTrainingRecord()
	{
		return dao.getActivityUserPeriodTrainingRecord();
	}
	/*
	 * 查询uptp表最后一条
	 */
    public int querylastUPTP_ID()
	{
		return dao.getlastUPTP_ID();
	}
    
    
    /*
	 * 查询str表最后一条
	 */
    public int querylastSTR_ID()
	{
		return dao.getlastSTR_ID();
	}
    
    /*
	 * 查询gatr表最后一条
	 */
    public int querylastGATR_ID()
	{
		return dao.getlastGATR_ID();
	}
    
    /*
	 * 查询atr表最后一条
	 */
    public int querylastATR_ID()
	{
		return dao.getlastATR_ID();
	}
    
    /*
	 * 查询astr表最后一条
	 */
    public int querylastASTR_ID()
	{
		return dao.getlastASTR_ID();
	}
	    
    
    /*
	 * 插入用户阶段训练记录，并查询其Id
	 */
	public int insertUPTP(UserPeriodTrainingRecord uptr){
		// The insert's boolean result is not returned. The caller gets the id read back
		// afterwards, which is the new row only if the insert succeeded and it is the newest row.
		dao.insertUserPeriodTrainPlan(uptr);
		return dao.getlastUPTP_ID();
	}	
	
    
    /*
	 * 插入训练组记录，并查询其Id
	 */
	public int insertSTR(SuitTrainingRecord importSTRRecord){
		boolean result = dao.insertSuitTraingRecord(importSTRRecord);
		// The insert result is only logged; the return value is always the last id read from the
		// table.
		LogUtils.showCoutomMessage("insertSTR", "insertSTR="+result, "i");
		return dao.getlastSTR_ID();
	}	
	
    /*
	 * 插入动作记录组记录及其下的动作记录和不合格记录
	 */
	public void insertGATR(GounpActTraingRecord importGATRRecord){
		// Write order matters. Each child's foreign key is taken from the last id read right after
		// its parent's insert, so the group goes first, then each act record, then that act
		// record's faults.
		dao.insertGounpActTrainRecord(importGATRRecord);
		int gatr_id = dao.getlastGATR_ID();
		// Both this list and every act record's fault list are read with size(), so they must be
		// non-null even when empty.
		List<ActTrainingRecord>  listatr = importGATRRecord.getListactTrainingRecord();
		LogUtils.showCoutomMessage("哑铃上传参数", "listatr.size="+listatr.size());
		for (int i = 0; i < listatr.size(); i++) {
			ActTrainingRecord temp = listatr.get(i);
			temp.setGatrId(gatr_id);
			LogUtils.showCoutomMessage("哑铃上传参数", "插入磅数="+temp.getDumbbell());
			// The act record insert happens inside this log call's argument. The insert runs
			// because the argument is evaluated, so removing this log line would also drop the
			// insert.
			LogUtils.showCoutomMessage("哑铃上传参数", "插入数据成功？="+dao.insertActTrainingRecord(temp));
			// Read immediately after the insert, so the faults below are linked to the act record
			// just written.
			int atr_id = dao.getlastATR_ID();
			// Reads the just-inserted row back only to log it; the result is not used otherwise.
			Log.v("insert ATR Record:", dao.getActTrainingRecordsbyId(atr_id).toString());
			List<ActTypicalFault> listast = temp.getListactStandardTrainingRecord();
			for (int j = 0; j < listast.size(); j++) {
				ActTypicalFault temp2 = listast.get(j);
				temp2.setAtrId(atr_id);
				dao.insertActStandardTraingRecord(temp2);
			}
		}
	}	
	
	
	/*
	 * 更新训练归档的load标志
	 */
	
	public void updateSuitTrainRecordLoad(int id){		
		dao.updateSuitTrainRecordLoad(id);		
	}
	
	/*
	 * 动作训练结束更新训练课记录
	 */
	
	public void updateSuitTrainRecord(long diffTime, int trueNumber, float consumCalorie, float maxCalorie
			, float consumFat, int stopId){	
		// The fat value goes to the DAO as a two-decimal string from the shared formatter, so 2.5f
		// becomes "2.50". The other values are passed unchanged.
		dao.updateSuitTrainRecord(diffTime, trueNumber, consumCalorie, maxCalorie, decimalFormat.format(consumFat),stopId);		
	}
	
	/**
	 * 当训练课完成时更新is_trained字段值
	 * 
	 * @param dtpId训练课Idd
	 *            ，isTrained 训练课是否完成0未完成1已完成
	 * @return
	 */
	public boolean updataDTPIsTrained(int dtpId, int isTrained) {
		// Marks a single day plan by its id, using 0 for not finished and 1 for finished.
		return dao.updataDTPIsTrained(dtpId, isTrained);
	}
	/**
	 * 训练计划全部完成时更新is_trained字段值
	 * 
	 * @param ptpId训练阶段Idd
	 *            ，isTrained 训练阶段是否完成0未完成1已完成
	 * @return
	 */
	public boolean updataAllDTPIsTrained(int ptpId, int isTrained) {
		// Applies the same 0 or 1 flag to every day plan under the given period id, not to one
		// day.
		return dao.updataAllDTPIsTrained(ptpId, isTrained);
	}
	
	
	/*
	 * 根据性别和X值查询对应难度级别
	 */	
	public List<DifficultyLevel> queryDifficultyLevel(int x, int sex){		
		// Takes the x value and sex directly to the DAO, which returns every matching difficulty
		// level.
		return dao.queryDifficultyLevel(x, sex);
	}
	

	public boolean international(International i){
		
		return dao.international(i);
		
	}
	public String getI18nDetail(String id,String locale)
	{
		// The text is looked up by id and locale; getI18nDetailByText below looks it up by key
		// text instead.
		return dao.getI18nDetail(id, locale);
	}
	public String memoFromErrorDataSheet(String ladn_key){
	  return dao.getMemoFromErrorDataSheet(ladn_key);
		
	}
	public String getI18nDetailByText(String ladn_key,String locale)
	{
	return dao.getI18nDetailByText(ladn_key, locale);	
	}
	/**
	 * 根据肌肉获取全部动作
	 * @param str
	 * @return
	 */
	public List<Act> getActListByMuscle(String str)
	{		
		return dao.getActListByMuscle(str);
	}
	
	/**
	 * 查询自由训练最大Id
	 * @return
	 */
	public int selectFreeTrainPlanMaxId()
	{		
		return dao.selectFreeTrainPlanMaxId();
	}
	
	/**
	 * 插入自由训练主表信息
	 */
	public void insertFreeTrainPlan(FreeTrainPlan ftp)
	{		
		dao.insertFreeTrainPlan(ftp);
	}
	
	/**
	 * 查询自由训练动作最大Id
	 * @return
	 */
	public int selectFreePlanActMaxId()
	{		
		return dao.selectFreePlanActMaxId();
	}
	
	/**
	 * 插入自由训练动作表信息
	 */
	public void insertFreePlanAct(FreePlanAct fpa)
	{	
		// Logs the full act object before it is handed to the DAO.
		Log.v("insertFreePlanAct", fpa.toString());
		dao.insertFreePlanAct(fpa);
	}
	
	/**
	 * 自由训练查询
	 * @param userId 用户Id
	 * @return
	 */
	public List<FreeTrainPlan> selectFreeTrainPlanList(String userId)
	{		
		return dao.selectFreeTrainPlanList(userId);
	}
	
	/**
	 * 自由训练查询
	 * @param tpId 主Id
	 * @return
	 */
	public FreeTrainPlan selectFreeTrainPlan(String tpId)
	{		
		return dao.selectFreeTrainPlan(tpId);
	}
	
	/**
	 * 查询自由训练动作
	 * @param userId 用户Id
	 * @return
	 */
	public List<FreePlanAct> selectFreePlanActList(String userId)
	{		
		return dao.selectFreePlanActList(userId);
	}
	
	/**
	 * 修改主表信息
	 * @param notFrom 计划名称
	 * @param tpId  主表Id 范围
	 */
	public void updateFreeTrainPlan(String userId, String notFrom, int tpId, int ARecord)
	{
		// Forwards the user id, plan name, main table id and record value in the same order they
		// are received.
		dao.updateFreeTrainPlan( userId, notFrom, tpId, ARecord);
	}
	
	/**
	 * 删除动作表数据
	 * @param ftp_id
	 */
	public void deleteFreePlanActById(int ftp_id){
		dao.deleteFreePlanActById(ftp_id);
	}
	
	/**
	 * 查询自由训练动作
	 * @param tpId 主Id
	 * @return
	 */
	public FreePlanAct selectFreePlanActById(String tpId)
	{		
		return dao.selectFreePlanActById(tpId);
	}
	
	/**
	 * 修改自由训练动作
	 */
	public void updateFreePlanAct(int id, int ftpId, int pounds, int times, int ftpaId)
	{
		// All five ids and values go straight to the DAO in parameter order; no range checks are
		// done here.
		dao.updateFreePlanAct(id,ftpId,pounds,times,ftpaId);
	}
	public void garbageClear(){
		dao.garbageClear();
	}
	//根据等级难度查询训练计划动作
	public TrainingPlanIndieAct selectTrainPlanIndieAct(int lankid,float algorithmcondition_id){
		// The difficulty id parameter is a float, so an int from queryAlgorithmConditionId widens
		// to float when passed here.
		return dao.selectTrainPlanIndieAct( lankid, algorithmcondition_id);
	}
	public Act selectActByFpaServerId(String serverid){
		return dao.selectActByFpaServerId( serverid);
	}
	//删除最后一组记录
	public void deleteLastGroupRecord(int gourpId){
		// The group id passed here selects which group's last record the DAO removes.
		dao.deleteLastGroupRecord(gourpId);
	}
	//插入推荐计划
	public void insertRecommendPlan(ServerRecommendPlan srp){
		 dao.insertRecommendPlan( srp);
	}
	//查询推荐计划
	public List<RecommendPlan> selectRecommendPlan(){
		 return dao.selectRecommendPlan();
	}
	/**
	 * Overload of the no-argument query that narrows the result to one plan type and returns a
	 * single plan.
	 */
	public RecommendPlan selectRecommendPlan(String plantype){
		 return dao.selectRecommendPlan(plantype);
	}
	public Muscle getMuscle(String servid){
		return dao.getMuscle( servid);
	}
	public List<ServerRecommendPlan.RecommendPlanAct> getRecommendActList(String servid){
		return dao.getRecommendActList( servid);
	}
	public String getActCount(String servid){
		return dao.getActCount( servid);
	}
	public void insertAdvice(AdviceAll aa){
		dao.insertAdvice( aa);
	}
	public List<AdviceAll.Advice> selectAdvice(){
		return dao.selectAdvice();
	}
	public AdviceAll.Advice randomSelectAdvice(){
		// The choice of advice is made by the DAO; this method adds no selection logic.
		return dao.randomSelectAdvice();
	}
	public boolean updateRecommendPlanUserCount(String plantype,String userCount){
		// The user count is passed as a string, exactly as received.
		return dao.updateRecommendPlanUserCount( plantype,userCount);
	}
	
	public void insertErrorAudio(ErrorAudioAll eaa){
		dao.insertErrorAudio( eaa);
	}
	public void insertActPointsAudio(ActPointsAudioAll apa){
		dao.insertActPointsAudio( apa);
	}
	public void insertActError(ActErrorRelaAll ara){
		dao.insertActError( ara);
	}
	public List<VoiceBroadcast> selectAudioByActId(String actId){
		return dao.selectAudioByActId( actId);
	}
	public List<VoiceBroadcast> selectActPointsByActId(String actId){
		return dao.selectActPointsByActId( actId);
	}
	public Audio selectAudioById(String audioId){
		return dao.selectAudioById( audioId);
	}
	/**
	 * Looks audio up by label name together with a user name, unlike selectAudioById, which uses
	 * the audio id alone.
	 */
	public Audio selectAudioByLabelName(String lableName,String userName){
		return dao.selectAudioByLabelName( lableName,userName);
	}
	public DataDictionary selectDataDictionary(String key1,String key2,String key3){
		// Passes all three keys to the DAO in order to identify one dictionary entry.
		return dao.selectDataDictionary( key1,key2,key3);
	}
	public void insertEquipment(List<Equipment> le){
		// The whole list is handed to the DAO in one call.
		dao.insertEquipment( le);
	}
	public void deleteEquipment(){
		// Takes no filter, so which equipment rows are removed is decided by the DAO alone.
		dao.deleteEquipment();
	}
	public void updateEquipmentName(String name,String id){
		dao.updateEquipmentName( name,id);
	}
	public List<Equipment> selectEquipment(String userName) {
		return dao.selectEquipment(userName);
	}
	public List<Equipment> selectEquipment2(String userName, long time) {
		// Same as selectEquipment but with an extra time value passed to the DAO.
		return dao.selectEquipment2(userName,time);
	}
	public List<AreaCode> getAreaCode(String language){
		return dao.selectAreaCode( language);
	}
	public String quetyUnit(int id){
		return dao.queryUnit( id);
	}
	//根据训练天数查询难度id
	public int queryAlgorithmConditionId(int trainday){
		// Maps a training day number to a difficulty condition id, which can then be used with
		// selectTrainPlanIndieAct.
		return dao.queryAlgorithmConditionId( trainday);
	}


}
