/*
 * Checks whether media for one course id is already stored under the app's external files
 * directory. The two paths are built from that directory and the id. checkLocalFile lists the
 * .mp4/.MP4 files in the video directory and the .mp3 files in the voice directory. It compares
 * each file name with the last path segment of the URLs in the course details and collects the
 * names that match. It returns true as soon as at least one name matches. It does not require
 * every file to be present. ViewModeFactory supplies the id when the framework creates the view
 * model.
 */
package com.telbelia.rope.course.viewmodel

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.telbelia.rope.base.BaseAndroidVM
import com.telbelia.rope.course.model.CourseDetailsModel

import java.io.File

class CourseFileViewModel(application: Application, id: String) :
    BaseAndroidVM(application),
    DefaultLifecycleObserver {

    val videoPath = application.getExternalFilesDir("")?.path + "/course/video/$id"
    val voicePath = application.getExternalFilesDir("")?.path + "/course/voice/$id"

    fun checkLocalFile(courseDetails: CourseDetailsModel): Boolean {
        val videoFile = File(videoPath)
        val voiceFile = File(voicePath)
        // If either directory is missing or is not a directory, the method returns false without
        // comparing anything.
        if (!FileUtils.isDir(videoFile) || !FileUtils.isDir(voiceFile)) return false
        val local: MutableList<String> = mutableListOf()
        // listFiles returns null when the directory cannot be read, and then the whole video pass
        // is skipped.
        videoFile.listFiles(::isVideoFile)?.let { localVideoFileList ->
            if (localVideoFileList.isNotEmpty()) {
                for (localVideoFile in localVideoFileList) {
                    // The name is the text after the last slash. For example,
                    // ".../course/video/12/a.mp4" gives "a.mp4".
                    val localVideoName =
                        localVideoFile.path.substring(localVideoFile.path.lastIndexOf("/") + 1)
                    for (group in courseDetails.group) {
                        for (act in group.act) {
                            // Only the last URL segment is compared, so two acts whose URLs end in
                            // the same file name count as one match.
                            val netWorkVideoName = act.actVideoFile.url.substring(
                                act.actVideoFile.url.lastIndexOf(
                                    "/"
                                ) + 1
                            )
                            // The contains check keeps a name from being added twice. The break
                            // leaves only the act loop, so the remaining groups are still scanned.
                            if (StringUtils.equals(netWorkVideoName, localVideoName) && !local.contains(
                                    localVideoName
                                )
                            ) {
                                local.add(localVideoName)
                                break
                            }

                        }
                    }
                }
            }
        }

        voiceFile.listFiles(::isVoiceFile)?.let { localVoiceFileList ->
            if (localVoiceFileList.isNotEmpty()) {
                for (localVoiceFile in localVoiceFileList) {
                    val localVoiceName =
                        localVoiceFile.path.substring(localVoiceFile.path.lastIndexOf("/") + 1)
                    for (group in courseDetails.group) {
                        for (act in group.act) {
                            // Voice files are matched against two sources: each act's name file
                            // here, and its point files below.
                            val actVoiceName = act.actNameFile.url.substring(
                                act.actNameFile.url.lastIndexOf(
                                    "/"
                                ) + 1
                            )
                            if (StringUtils.equals(
                                    actVoiceName,
                                    localVoiceName
                                ) && !local.contains(
                                    localVoiceName
                                )
                            ) {
                                local.add(localVoiceName)
                                // This break leaves the act loop, so the point files of this act
                                // and of the later acts in the group are not checked for this
                                // file.
                                break
                            }
                            for (pointFile in act.pointFiles) {
                                val pointVoiceName = pointFile.url.substring(
                                    pointFile.url.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                if (StringUtils.equals(
                                        pointVoiceName,
                                        localVoiceName
                                    ) && !local.contains(
                                        localVoiceName
                                    )
                                ) {
                                    local.add(localVoiceName)
                                    // This break leaves only the point-file loop, and scanning
                                    // goes on with the next act.
                                    break
                                }

                            }
                        }
                    }
                }
            }
        }

        // For example, one matching .mp3 and no matching .mp4 still gives true.
        return local.isNotEmpty()
    }

    private fun isVideoFile(pathName: File): Boolean {
        // The suffix match is case-sensitive, so "mp4" and "MP4" are accepted but a mixed case
        // such as "Mp4" is not.
        if (pathName.path.endsWith("mp4")) {
            return true
        } else if (pathName.path.endsWith("MP4")) {
            return true
        } else {
            return false
        }
    }

    private fun isVoiceFile(pathName: File): Boolean {
        // Only the lowercase "mp3" suffix counts as a voice file.
        return pathName.path.endsWith("mp3")
    }

    class ViewModeFactory(private val mApplication: Application, private val id: String) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and a CourseFileViewModel is always built. The unchecked cast
            // is only valid when that type is the one requested.
            return CourseFileViewModel(mApplication, id) as T
        }
    }
}
