/*
 * Room DAO that writes and reads three nested schedule levels (groups, motion groups and actions)
 * along with training state, train timing and upload records. Rows at each level are tied to the
 * level above only through shared position columns (groupPosition, motion_position or
 * motionGroupPosition) plus userId, so callers must keep those positions consistent across tables.
 * Inserts use REPLACE, and deletes and updates match rows by primary key. Several reads exist both
 * in a per-user form and in an unfiltered form that spans every user.
 */
package com.telbelia.sdb.fitnessSchedule.fitnessDao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ScheduleTrainDao {

    /**
     * With REPLACE, inserting a group whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroup(scheduleGroupDataList: ScheduleGroupData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGroupList(scheduleGroupDataList: List<ScheduleGroupData>)

    @Delete
    fun deleteGroup(scheduleGroupData: ScheduleGroupData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateGroupInfo(scheduleGroupData: ScheduleGroupData)

    /**
     * A motion group with uid 0 gets a freshly generated key, so inserting an unsaved copy twice
     * adds two rows instead of replacing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMotionGroup(scheduleGroupDataList: ScheduleMotionGroupData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMotionGroupList(scheduleGroupDataList: List<ScheduleMotionGroupData>)

    @Delete
    fun deleteMotion(scheduleMotionGroupData: ScheduleMotionGroupData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMotionInfo(scheduleMotionGroupData: ScheduleMotionGroupData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAction(scheduleActionDataList: ScheduleActionData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActionList(scheduleActionDataList: List<ScheduleActionData>)

    @Delete
    fun deleteAction(scheduleActionData: ScheduleActionData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateActionInfo(scheduleActionData: ScheduleActionData)

    /**
     * Returns per-user groups in groupPosition order; the unfiltered query below has no ORDER BY,
     * so it fixes no row order.
     */
    @Query("Select * from ScheduleGroupData where userId = :userId ORDER BY groupPosition")
    fun getAllScheduleGroupDataByUserId(userId: Long): List<ScheduleGroupData>
    @Query("Select * from ScheduleGroupData")
    fun getAllScheduleGroupData(): List<ScheduleGroupData>

    /**
     * Clears the groups of every user, while deleteAllGroupByUserId removes only one user's rows.
     */
    @Query("DELETE FROM ScheduleGroupData")
    fun deleteAllGroup()

    @Query("DELETE FROM ScheduleGroupData WHERE userId = :userId")
    fun deleteAllGroupByUserId(userId: Long)


    @Query("Select * from ScheduleMotionGroupData where userId = :userId ORDER BY motion_position")
    fun getAllMotionGroupDataByUserId(userId: Long): List<ScheduleMotionGroupData>
    @Query("Select * from ScheduleMotionGroupData ORDER BY motion_position")
    fun getAllMotionGroupData(): List<ScheduleMotionGroupData>

    /**
     * Returns the motion groups of one group position for one user, in motion_position order; the
     * list is empty when nothing matches.
     */
    @Query("Select * from ScheduleMotionGroupData where groupPosition = :groupPosition and userId = :userId ORDER BY motion_position")
    fun getMotionGroupByPositionByUserId(groupPosition: Int, userId: Long): List<ScheduleMotionGroupData>

    @Query("Select * from ScheduleMotionGroupData where groupPosition = :groupPosition ORDER BY motion_position")
    fun getMotionGroupByPosition(groupPosition: Int): List<ScheduleMotionGroupData>

    /**
     * Filters on both positions and userId and hands back a single row; if several rows match,
     * Room returns the first.
     */
    @Query("select * from ScheduleMotionGroupData where motion_position = :motionPosition and groupPosition = :groupPosition and userId = :userId order by motion_position")
    fun getMotionGroupByPositionByMotionPositionByUserId(
        groupPosition: Int,
        motionPosition: Int,
        userId: Long
    ): ScheduleMotionGroupData

    @Query("DELETE FROM ScheduleMotionGroupData")
    fun deleteAllMotion()

    @Query("DELETE FROM ScheduleMotionGroupData WHERE userId = :userId")
    fun deleteAllMotionByUserId(userId: Long)


    /**
     * Actions link to their motion group through motionGroupPosition and groupPosition and come
     * back in action_position order. The parameters take motionPosition before groupPosition,
     * unlike the motion-group queries.
     */
    @Query("Select * from ScheduleActionData where motionGroupPosition = :motionPosition and groupPosition = :groupPosition and userId = :userId ORDER BY action_position")
    fun getScheduleActionInfoByUserId(
        motionPosition: Int,
        groupPosition: Int,
        userId: Long
    ): List<ScheduleActionData>

    @Query("Select * from ScheduleActionData where motionGroupPosition = :motionPosition and groupPosition = :groupPosition ORDER BY action_position")
    fun getScheduleActionInfoByPosition(
        motionPosition: Int,
        groupPosition: Int
    ): List<ScheduleActionData>

    /**
     * Returns the actions of every user, with no ordering.
     */
    @Query("Select * from ScheduleActionData")
    fun getAllScheduleActionData(): List<ScheduleActionData>


    @Query("DELETE FROM ScheduleActionData")
    fun deleteAllAction()

    @Query("DELETE FROM ScheduleActionData WHERE userId = :userId")
    fun deleteAllActionByUserId(userId: Long)

    /**
     * Train-time state is read back as one row; inserting over an existing uid overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrainTimeInfo(scheduleTrainTime: ScheduleTrainTimeData)

    /**
     * IGNORE makes this update skip a row that would break a constraint, instead of throwing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateTrainTime(scheduleTrainTime: ScheduleTrainTimeData)

    /**
     * Reads across all users; Room returns the first row if several exist, or null when the table
     * is empty.
     */
    @Query("Select * from ScheduleTrainTimeData")
    fun getScheduleTrainTimeData(): ScheduleTrainTimeData?

    @Query("Select * from ScheduleTrainTimeData where userId = :userId")
    fun getScheduleTrainTimeDataByUserId(userId: Long): ScheduleTrainTimeData?



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScheduleTrainingInfo(scheduleTrainingInfo: ScheduleTrainingInfo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateScheduleTraining(scheduleTraininigInfo: ScheduleTrainingInfo)

    /**
     * LIMIT 1 yields at most one training record for the user, or null if there is none.
     */
    @Query("Select * from ScheduleTrainingInfo where userId = :userId LIMIT 1")
    fun getScheduleTrainingByUserId(userId: Long): ScheduleTrainingInfo?

    @Query("Select * from ScheduleTrainingInfo where userId = :userId")
    fun getScheduleTrainByUserLiveData(userId: Long): LiveData<ScheduleTrainingInfo>


    /**
     * REPLACE overwrites an upload row that has the same uid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScheduleReUpload(scheduleReUpload: ScheduleReUpload)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateScheduleReUpload(scheduleReUpload: ScheduleReUpload)

    @Delete
    fun deleteScheduleReUpload(scheduleReUpload: ScheduleReUpload)

    /**
     * Returns null when this user has no stored upload row.
     */
    @Query("Select * from ScheduleReUpload where userId = :userId LIMIT 1")
    fun getScheduleReUploadByUserId(userId: Long): ScheduleReUpload?

    @Query("Select * from ScheduleReUpload LIMIT 1")
    fun getScheduleReUpload(): ScheduleReUpload?


    @Query("Select * from ScheduleGroupData where userId = :userId and groupPosition = :groupPosition LIMIT 1")
    fun getAllScheduleGroupDataByUserIdByPosition(
        userId: Long,
        groupPosition: Int
    ): ScheduleGroupData

    /**
     * Removes the row by primary key, the same way deleteScheduleReUpload does.
     */
    @Delete
    fun deletScheduleUpload(scheduleReUpload: ScheduleReUpload)
}
