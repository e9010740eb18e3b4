package com.telbelia.sdb.htmlActivity

import android.net.Uri
import android.webkit.ValueCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Hands the photo just taken to the page's file chooser; a cancel hands it nothing.
 */
class TakeCameraResultListener(
    private val filePathCallback: ValueCallback<Array<Uri>>?
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        filePathCallback?.onReceiveValue(result?.map { Uri.parse(it.path) }?.toTypedArray())
    }

    override fun onCancel() {
        filePathCallback?.onReceiveValue(null)
    }
}
