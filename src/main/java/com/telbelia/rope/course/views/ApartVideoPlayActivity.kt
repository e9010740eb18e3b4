/*
 * Declares an activity whose onCreate only runs the base activity's creation, so it sets no layout
 * of its own. Its binding, audio player, audio model and view-model fields are nullable, start as
 * null and are not assigned here.
 */
package com.telbelia.rope.course.views

import android.os.Bundle
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.utils.ble.BleDeviceStatusViewModel
import com.example.lib_audio.PlayAudio
import com.telbelia.rope.course.model.PlayAudioModel
import com.telbelia.rope.databinding.ActivityCourseVideoPlayerNewBinding
import com.telbelia.rope.exam.viewmodel.ExaminationViewModel

class ApartVideoPlayActivity : BaseActivity() {
    private var mBinding: ActivityCourseVideoPlayerNewBinding? = null

    private var playAudio: PlayAudio? = null
    private var belDeviceVm: BleDeviceStatusViewModel? = null
    private var sharedVm: SharedViewModel? = null
    private var ropeVm: ExaminationViewModel? = null
    private var audioModel: PlayAudioModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
