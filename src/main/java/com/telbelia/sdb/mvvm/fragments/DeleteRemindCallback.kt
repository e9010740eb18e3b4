/*
 * Handles the server reply to deleting a reminder: it hides the fragment's loading dialog and
 * toasts the reply message. On code 0 it removes the row from the adapter, then reloads drink
 * types and the water calendar.
 */
package com.telbelia.sdb.mvvm.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.net.CommonNetCallback

class DeleteRemindCallback(private val fragment: ScheduleWaterFragment,private val adapter:BaseQuickAdapter<Any,BaseViewHolder>,private val position:Int) :
     CommonNetCallback<BaseData<String>> {
     override fun onSuccessed(data: BaseData<String>?) {
         fragment.dismissEasyDialog()
         if (data != null) {
             TelbeLiaToast2.show(data.message)
             if(data.code == 0){
                 //成功后，刷新本地数据。然后刷新日历视图
                 adapter.removeAt(position)
                 fragment.obtainDrinkTypes()
                 fragment.getWaterCalendar()
             }
         }
     }

     override fun onFailed(msg: String?) {
         fragment.showToast(msg)
     }

}
