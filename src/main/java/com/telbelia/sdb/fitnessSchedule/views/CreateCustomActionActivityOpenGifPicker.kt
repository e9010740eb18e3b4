/*
 * Lets the user pick a single GIF, compresses it into a fixed file in the app's external files
 * folder, and uploads the result under "schedule/act". For each picked item the path is resolved
 * to an absolute file, a loading indicator is shown, and GIFCompressor is started with a listener.
 * The listener starts the upload when compression completes and hides the loading indicator when
 * it fails. A preview of the original GIF is loaded into gifImage as soon as compression has been
 * requested.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.cj.base.log.LogUtils
import com.cj.common.utils.GlideEngine
import com.cj.common.utils.TelbeliaProgressUtil
import com.example.coutom.lib_photo.photoutils.FileUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.madchan.glidegifcompressor.library.CompressListener
import com.madchan.glidegifcompressor.library.CompressOptions
import com.madchan.glidegifcompressor.library.GIFCompressor
import java.io.File

/**
 * The lambda takes the activity as its only argument, and the selection screen opens as soon as it
 * is invoked. Results arrive only through the callback below.
 */
internal val pickGif = { activity: CreateCustomActionActivity ->
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setQueryOnlyMimeType("image/gif")
        .setSelectMaxFileSize(5*1024L)
        .isDisplayCamera(false)
        // 设置选择模式，单选或者多选
        .setSelectionMode(
            SelectModeConfig.SINGLE
        )
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            // With SINGLE mode the list normally holds one item. If it held more, each entry would
            // be compressed into the same output file in turn.
            override fun onResult(result: ArrayList<LocalMedia>) {

                if (result.isNotEmpty()){
                    result.forEach { localMedia->
                        //是否压缩
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,是否压缩:${localMedia.isCompressed}")
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,压缩:${localMedia.getCompressPath()}")
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,原图:${localMedia.getPath()}")
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,是否裁剪:${localMedia.isCut}")
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,裁剪:${localMedia.cutPath}")
                        //是否原图
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,是否开启原图:${localMedia.isOriginal}")
                        LogUtils.showCoutomMessage(activity.TAG,"拍照,原图路径:${localMedia.originalPath}")

                        LogUtils.showCoutomMessage(activity.TAG,"路径:${UriUtils.res2Uri(localMedia.path)}")

                        // The picked content path is resolved to an absolute file path, which
                        // becomes the compressor's source.
                        val currentImagePath =
                            FileUtils.getFileAbsolutePath(activity, Uri.parse(localMedia.path))



                        //压缩
                        val externalFilesDir = activity.getExternalFilesDir("")
                        // File(parent, child) joins the child under the parent even with the
                        // leading slash, giving <external files>/actionLib/gif.
                        val gifFolder = File(externalFilesDir, "/actionLib/gif")
                        com.blankj.utilcode.util.FileUtils.createOrExistsDir(gifFolder)
                        // The name is fixed, so every compression writes to the same path and
                        // replaces the file from the previous pick.
                        val outputPath = File(gifFolder, "compress.gif")


                        val listener: CompressListener = object : CompressListener {
                            override fun onStart() {
                                LogUtils.showCoutomMessage(activity.TAG,"开始压缩")
                            }

                            // The upload starts only from this callback, so it reads the finished
                            // output. The prefix "schedule/act" keeps GIFs apart from videos,
                            // which go under "schedule/act/video".
                            override fun onCompleted() {
                                // 压缩完成后上传
                                LogUtils.showCoutomMessage(activity.TAG,"完成")
                                activity!!.uploadFileToOSS(outputPath.absolutePath,"schedule/act")
                            }

                            // Only the failure path hides the loading indicator here; success does
                            // not hide it in this file.
                            override fun onFailed(exception: Throwable) {
                                TelbeliaProgressUtil.hideLoading()
                                LogUtils.showCoutomMessage(activity.TAG,"失败 = ${exception.message}")
                            }
                        }
                        // Loading is shown before compression is requested, so the user waits
                        // through compression and then the upload.
                        TelbeliaProgressUtil.showLoading(activity)
                        val options = CompressOptions()
                        // 指定要压缩的gif资源的来源
                        options.source = Uri.parse(currentImagePath)

                        // 执行压缩后需要放置输出文件的目的地
                        options.sink = Uri.parse(outputPath.absolutePath)

                        // 建议（期望）将gif宽度缩放到的数值
                        options.targetWidth = 320

                        // 建议（期望）将gif高度缩放到的数值
                        options.targetHeight = 320

                        // 建议（期望）将gif帧率缩放到的数值
                        options.targetFrameRate = 24

                        // 建议（期望）压缩后不超过该值的全局颜色表（GCT）值
                        options.targetGctSize = 256

                        // 设置压缩过程监听器
                        options.listener = listener
                        // The outcome is reported only through the listener set above.
                        GIFCompressor.compress(activity, options)


                        // The preview uses the original picked path, not the compressed output, so
                        // it appears before compression finishes.
                        com.cj.common.utils.GlideEngine.createGlideEngine().loadImage(
                            activity,
                            localMedia.path,
                            activity.mBinding.gifImage
                        )
                    }
                }
            }

            // Cancelling leaves the activity unchanged: nothing is previewed, compressed or
            // uploaded.
            override fun onCancel() {
            }
        })
}
