/*
 * Right-button listener that, on click, builds the network service and requests deletion of the
 * reminder with this id, passing the reply to a DeleteRemindCallback that carries the fragment,
 * adapter and row position.
 */
package com.telbelia.sdb.mvvm.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.RightClickListener
import com.example.lib_network.CommonRetrofitManager

class  DeleteRemindClick(private  val id:Int,private val fragment: ScheduleWaterFragment,private val adapter:BaseQuickAdapter<Any,BaseViewHolder>,private val position:Int) :
    RightClickListener {
    override fun click() {
        val mApiService: AppNetService =
            CommonRetrofitManager.getInstance().createRetrofitService(
                AppNetService::class.java
            )
        // Nothing is removed here; the row leaves the adapter only in the callback, after the
        // server answers with code 0.
        mApiService.deleteRemind(id)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(DeleteRemindCallback(fragment,adapter,position)
                )
            ))
    }
}
