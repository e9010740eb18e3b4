/*
 * Lets the user pick a single video, compresses it into a fixed MP4 in the app's external files
 * folder, and uploads the result under "schedule/act/video". Each picked item is logged and
 * resolved to an absolute path. A loading indicator is shown before the activity's compressFile
 * runs, and the upload is started from the block passed to it. A preview from the original path is
 * loaded into videoImage right after compression is requested.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.net.Uri
import com.cj.base.log.LogUtils
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.TelbeliaProgressUtil
import com.example.coutom.lib_photo.photoutils.FileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * The lambda takes the activity as its only argument, and the gallery opens as soon as it is
 * invoked.
 */
internal val pickVideo = { activity: CreateCustomActionActivity ->
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofVideo())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setCameraVideoFormat(".mp4")
        .setSelectMaxFileSize(30 * 1024L)
        .isDisplayCamera(false)
        // 设置选择模式，单选或者多选
        .setSelectionMode(
            SelectModeConfig.SINGLE
        )
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {

                if (result.isNotEmpty()){
                    // In SINGLE mode there is normally one entry. More entries would all compress
                    // into the same output file.
                    result.forEach { localMedia->
                        //是否压缩
                        LogUtils.showCoutomMessage(activity.TAG,"视频,是否压缩:${localMedia.isCompressed}")
                        LogUtils.showCoutomMessage(activity.TAG,"视频,压缩:${localMedia.getCompressPath()}")
                        LogUtils.showCoutomMessage(activity.TAG,"视频,原图:${localMedia.getPath()}")
                        LogUtils.showCoutomMessage(activity.TAG,"视频,是否裁剪:${localMedia.isCut}")
                        LogUtils.showCoutomMessage(activity.TAG,"视频,裁剪:${localMedia.cutPath}")
                        //是否原图
                        LogUtils.showCoutomMessage(activity.TAG,"视频,是否开启原图:${localMedia.isOriginal}")
                        LogUtils.showCoutomMessage(activity.TAG,"视频,原图路径:${localMedia.originalPath}")
                        // 视频专属
                        LogUtils.showCoutomMessage(activity.TAG,"视频,videoThumbnailPath:${localMedia.videoThumbnailPath}")

                        // This absolute path of the picked video is logged next and then passed to
                        // compressFile as its input.
                        val currentImagePath =
                            FileUtils.getFileAbsolutePath(activity, Uri.parse(localMedia.path))
                        LogUtils.showCoutomMessage(activity.TAG,"currentImagePath=${currentImagePath}")


                        //压缩
                        val externalFilesDir = activity.getExternalFilesDir("")
                        // File(parent, child) puts this under the external files folder as
                        // actionLib/video, even with the leading slash.
                        val videoFolder = File(externalFilesDir, "/actionLib/video")
                        com.blankj.utilcode.util.FileUtils.createOrExistsDir(videoFolder)
                        // The name is fixed, so each pick's output replaces the previous
                        // compressed video.
                        val videoFile = File(videoFolder, "compressVideo.mp4")



                        // Loading is shown before compressFile is called, so it covers both
                        // compression and the upload that follows.
                        TelbeliaProgressUtil.showLoading(activity)
                        // The block passed here is the only place the upload starts, and it reads
                        // the compressed file, not the original.
                        activity.compressFile(currentImagePath,videoFile.absolutePath) {
                            // 压缩完成后上传
                            activity.uploadFileToOSS(videoFile.absolutePath,"schedule/act/video")
                        }

                        // The preview loads from the original picked path, independent of whether
                        // compression succeeds.
                        com.cj.common.utils.GlideEngine.createGlideEngine().loadImage(
                            activity,
                            localMedia.path,
                            activity.mBinding.videoImage
                        )
                    }
                }
            }

            // Cancelling does nothing: no loading, compression, upload or preview takes place.
            override fun onCancel() {
            }
        })

}
