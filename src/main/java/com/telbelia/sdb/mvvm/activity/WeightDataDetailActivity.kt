/*
 * Displays one weight record passed in the "bundle" extra and lets the user delete it. onCreate
 * copies the kg, bmi, fatPercentage and time strings into the layout and keeps the record id. The
 * delete button opens a confirmation dialog, and its confirm action calls deleteWeightInfo with
 * that id. When the server replies with code 0, a refreshWeightDetail event is posted on
 * LiveEventBus so that subscribers can reload, and the screen closes.
 */
package com.telbelia.sdb.mvvm.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.statusbar.StatusBarTool
import com.cj.common.ui.dialog.DialogCenterFactory
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.WeightDataDetailLayoutBinding
import androidx.databinding.DataBindingUtil

class WeightDataDetailActivity:BaseActivity() {
    private lateinit var binding:WeightDataDetailLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarTool.transparencyBar(this)
        BarUtils.setStatusBarLightMode(this,true)
        binding= DataBindingUtil.setContentView(this,R.layout.weight_data_detail_layout)
        binding.back.setOnClickListener {
            finish()
        }
        //体重
        binding.weight.text=intent.getBundleExtra("bundle")?.getString("kg")
        //bmi
        binding.bmi.text=intent.getBundleExtra("bundle")?.getString("bmi")
        // A non-empty fat percentage gets a percent sign appended, so "23.5" becomes "23.5%"; a
        // missing or empty value shows "-%".
        if(!TextUtils.isEmpty(intent.getBundleExtra("bundle")?.getString("fatPercentage"))){
            binding.bodyFatPercentage.text=intent.getBundleExtra("bundle")?.getString("fatPercentage").toString()+"%"
        }else{
            binding.bodyFatPercentage.text="-%"
        }
        binding.time.text=intent.getBundleExtra("bundle")?.getString("time")

        // The id is read once, captured by the dialog's confirm lambda, and the !! there throws if
        // the extra had no id.
        val id=intent.getBundleExtra("bundle")?.getString("id")
        binding.delete.setOnClickListener {
            val dialog = DialogCenterFactory(this)
            // The first lambda is the cancel action and does nothing; the second runs only on
            // confirm.
            dialog.showConfirmDialog(
                "取消",
                "确定",
                "确定删除这条记录？",
                0,
                { }, {
                    deleteWeightInfo(id!!)
                })
        }

    }

    private fun deleteWeightInfo(id:String) {
        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).deleteWeightInfo(id)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object:
                CommonNetCallback<BaseData<*>> {
                override fun onSuccessed(baseData: BaseData<*>) {
                    // The server's message is shown whatever the result code.
                    TelbeLiaToast2.show(baseData?.message)
                    if (baseData?.code==0){
                        //删除成功
                        LiveEventBus.get("refreshWeightDetail",String::class.java).post("refreshWeightDetail")
                        finish()
                    }
                }

                // On a network or request failure the screen stays open and only the message is
                // shown.
                override fun onFailed(msg: String) {
                    TelbeLiaToast2.show(msg)
                }
            })))
    }
}
