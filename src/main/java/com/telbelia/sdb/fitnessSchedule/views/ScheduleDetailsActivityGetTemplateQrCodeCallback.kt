/*
 * Handles the template QR-code reply by showing a share dialog with the returned string loaded
 * into its qrcode view by Glide and the prompt relabelled for templates. Tapping save renders
 * mainView to a bitmap with template scan instructions and stores it in the album as a PNG. A
 * successful save dismisses both the share dialog and the given CustomDialog. Non-zero codes and
 * failures toast the message.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.databinding.ScheduleShareDialogBinding
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.share.BitmapUtils
import com.example.lib_dialog.v3.CustomDialog
import com.telbelia.sdb.R

class ScheduleDetailsActivityGetTemplateQrCodeCallback(
    private val host: ScheduleDetailsActivity,
    private val customDialog: CustomDialog,
) : CommonNetCallback<BaseData<String>> {
    override fun onSuccessed(baseBean: BaseData<String>) {
        // This is dismissed before the code check, so the host's easy dialog closes on every
        // reply, success or not.
        host.dismissEasyDialog()
        if (baseBean.code == 0) {
            val dialogBinding = DataBindingUtil.bind<ScheduleShareDialogBinding>(
                LayoutInflater.from(host.activity).inflate(R.layout.schedule_share_dialog, null, false)
            )!!
            // The prompt is set before the dialog is built, so it appears in both the shown dialog
            // and the saved snapshot.
            dialogBinding.prompt.text = "模板二维码"
            Glide.with(dialogBinding.qrcode).load(baseBean.data)
                .into(dialogBinding.qrcode)
            // Here dialog is the newly built share dialog, while customDialog is the one passed
            // into this callback.
            CustomDialog.build(host.activity as FragmentActivity, dialogBinding.root) { dialog, v ->
                dialogBinding.save.setOnClickListener {
                    // The button is hidden and the tip swapped before measuring, so the captured
                    // bitmap carries the scan instruction and no save button.
                    dialogBinding.save.visibility = View.GONE
                    dialogBinding.tips2.text = "在FitMind APP模板首页点击“扫一扫”按钮扫描该二维码即可获得该模板"
                    val dest = BitmapUtils.getBitmapMeasure(dialogBinding.mainView)
                    // The on-screen state is restored right after the capture, before the album
                    // write, whatever the save result.
                    dialogBinding.save.visibility = View.VISIBLE
                    dialogBinding.tips2.text = "保存二维码后可分享给别人，在模板首页点击“扫一扫”按钮扫码改二维码即可获得该模板。"
                    // A null bitmap skips saving silently, with no toast and no dismissal.
                    if (dest != null) {
                        val file = ImageUtils.save2Album(
                            dest,
                            "FidMind",
                            Bitmap.CompressFormat.PNG
                        )
                        if (file != null) {
                            TelbeLiaToast2.show("保存完成")
                            // Only a non-null file from the album write closes both dialogs. A
                            // failed write leaves them open after the failure toast.
                            dialog.doDismiss()
                            customDialog.doDismiss()
                        } else {
                            TelbeLiaToast2.show("保存失败")
                        }
                    }

                }
                // This sets the same text the save handler restores, keeping the visible tip
                // stable across repeated saves.
                dialogBinding.tips2.text = "保存二维码后可分享给别人，在模板首页点击“扫一扫”按钮扫码改二维码即可获得该模板。"
                // Close dismisses only the share dialog, not customDialog.
                dialogBinding.close.setOnClickListener {
                    dialog.doDismiss()
                }
            }
                .setCancelable(false)
                .setFullScreen(false)
                .setWidthRadio(0.75f)
                .show()
        } else {
            host.showToast(baseBean.message)
        }
    }

    override fun onFailed(msg: String) {
        host.dismissEasyDialog()
        host.showToast(msg)
    }
}
