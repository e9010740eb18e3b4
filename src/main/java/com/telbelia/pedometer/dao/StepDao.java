package com.telbelia.pedometer.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * 步数维护操作Dao仓库查询
 */
@Dao
public interface StepDao {

    /**
     * 插入一条数据,如果存在则忽略
     *
     * @param stepCounterBeans t
     * @return Completable
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(StepBean... stepCounterBeans);

    /**
     * 删除一条数据
     *
     * @param uid t
     * @return Completable
     */
    @Query("DELETE FROM " + StepBean.TABLE_NAME + " WHERE uid = :uid")
    Completable delete(long uid);

    /**
     * 删除一条数据
     *
     * @param stepCounterBean t
     * @return Completable
     */
    @Delete
    Completable delete(StepBean stepCounterBean);

    /**
     * 更新一条数据
     *
     * @param stepCounterBean t
     * @return Completable
     */
    @Update
    Completable updateShutdownStep(StepBean stepCounterBean);

    /**
     * 获取全部步数集合,以及倒序排列
     *
     * @return Single<List<StepBean>>
     */
    @Query("SELECT * FROM " + StepBean.TABLE_NAME + " ORDER BY " + StepBean.DATE_MILLIS + " DESC")
    Single<List<StepBean>> getAllStepCounterBeans();

    /**
     * 获取指定日期全部步数集合 升序排列
     *
     * @param date yyyy-MM-dd
     * @return List<StepBean>
     */
    @Query("SELECT * FROM " + StepBean.TABLE_NAME + " WHERE " + StepBean.DATE_TODAY + " = :date ORDER BY " + StepBean.DATE_MILLIS)
    Single<List<StepBean>> getAllStepCounterBeanByTodayDate(String date);

    /**
     * 获取指定日期全部步数集合 降序排列 【Limit】
     *
     * @param date yyyy-MM-dd
     * @return StepCounterBean
     */
    @Query("SELECT * FROM " + StepBean.TABLE_NAME + " WHERE " + StepBean.DATE_TODAY + " = :date ORDER BY " + StepBean.DATE_MILLIS + " DESC LIMIT 1")
    Single<StepBean> getAllStepCounterBeanByTodayDateOrderDateLimit(String date);

    /**
     * 获取指定日期全部步数集合 降序排列 【Limit】
     *
     * @param date yyyy-MM-dd
     * @return StepCounterBean
     */
    @Query("SELECT * FROM " + StepBean.TABLE_NAME + " WHERE " + StepBean.DATE_TODAY + " = :date ORDER BY " + StepBean.CURRENT_STEP + " DESC LIMIT 1")
    Single<StepBean> getAllStepCounterBeanByTodayDateOrderStepLimit(String date);

    /**
     * 查询指定日期步数最多的条目
     *
     * @param date yyyy-MM-dd
     * @return StepCounterBean
     */
    @Query("SELECT * FROM " + StepBean.TABLE_NAME + " WHERE " + StepBean.DATE_TODAY + " = :date ORDER BY " + StepBean.CURRENT_STEP + " DESC LIMIT 1")
    Single<StepBean> getTodayMostStep(String date);

    /**
     * 查询时间范围内日期变化的步数集合
     *
     * @param todayLong     起始时间戳
     * @param beforLong     截止时间戳
     * @param isDateChange  是否日期变化
     * @return List<StepBean>
     */
    @Query("SELECT * FROM " + StepBean.TABLE_NAME + " WHERE " + StepBean.DATE_MILLIS + " BETWEEN :todayLong AND :beforLong AND " + StepBean.DATE_CHANGE + " is :isDateChange ORDER BY " + StepBean.DATE_MILLIS)
    Single<List<StepBean>> getDateChangeStepByWeek(long todayLong, long beforLong, boolean isDateChange);

}
