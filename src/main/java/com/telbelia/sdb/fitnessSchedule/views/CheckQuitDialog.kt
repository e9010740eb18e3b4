/*
 * Decides what happens when the user quits training, based on saved motion group rows for userId
 * that have a trainTime above 0. The database read and the percentage run on the calling thread.
 * The outcome then runs on the main dispatcher. If anything was trained, a score under 50 shows
 * the uncompleted dialog and 50 or more uploads. Otherwise isTraining is cleared on IO and the
 * screen finishes.
 */
package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ScheduleTrainingNewActivity.checkQuitDialog(viewModel: ViewModel) {
        //判断有没有入库数据
        var isTrain = false
        var progress = 0
        val scheduleMotionGroupDataList = scheduleDao.getAllMotionGroupDataByUserId(userId)
        if (!scheduleMotionGroupDataList.isNullOrEmpty()) {
            var trainedCount = 0
            for (scheduleMotionGroupData in scheduleMotionGroupDataList) {
                if (scheduleMotionGroupData.trainTime > 0) {
                    isTrain = true
                    trainedCount++
                }
            }
            // Float division then truncation to an integer. For example, 3 trained of 7 gives
            // 0.4286, which becomes 42, so the dialog is shown. An empty or null list keeps
            // isTrain false.
            val progress1 = trainedCount.toFloat() / scheduleMotionGroupDataList.size.toFloat()
            progress = (progress1 * 100).toInt()
        }

        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (isTrain) {
                if (progress < 50) {
                    showUnCompletedDialog()
                } else {
                    uploadData()
                }
            } else {
                //设置成非训练状态
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    userTraining?.let {
                        it.isTraining = false
                        scheduleDao.updateScheduleTraining(it)
                    }
                }

                finish()
            }
        }

    }
