/*
 * A dropdown popup that lists BodyPosition entries in a RecyclerView; tapping a row passes that
 * row's index to the StatcisTypeCallback through changePager and closes the popup. The adapter is
 * created only in onCreate, which then fires InitCallback.initComplete. Because setData writes to
 * the lateinit adapter, calling it before onCreate throws UninitializedPropertyAccessException, so
 * callers load data from initComplete. The InitCallback must be registered before onCreate runs,
 * or no notification is sent.
 */
package com.telbelia.sdb.ui

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cj.base.log.LogUtils
import com.cj.common.bean.statistics.BodyPosition
import com.lxj.xpopup.impl.PartShadowPopupView
import com.telbelia.sdb.R
import com.telbelia.sdb.adapter.dumbbell.DumbbellPartPopupAdapter
import com.telbelia.sdb.callback.StatcisTypeCallback

class DumbbellPartPopupView(context: Context) : PartShadowPopupView(context) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: DumbbellPartPopupAdapter
    private var initCallback: InitCallback? = null
    private var typeStatisticsListerner: StatcisTypeCallback? = null

    fun setTypeStatisticsListerner(typeStatisticsListerner: StatcisTypeCallback) {
        this.typeStatisticsListerner = typeStatisticsListerner
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dumbbell_part_layout
    }
    override fun onCreate() {
        super.onCreate()

        LogUtils.showCoutomMessage("新统计", "onCreate")

        recyclerView = findViewById(R.id.recyclerView)

        adapter = DumbbellPartPopupAdapter()
        recyclerView.adapter = adapter
        // The value sent on is the adapter index of the tapped row, not a BodyPosition, so the
        // receiver must map it against the same list given to setData.
        adapter.setOnItemClickListener { _, view: View, position ->

            typeStatisticsListerner?.changePager(position)
            // Closes the popup after every tap, even when no type listener is set.
            dismiss()
        }

        // Runs last, once the adapter is attached, so the receiver can call setData from inside
        // initComplete.
        initCallback?.initComplete()
    }

    fun setData(list: List<BodyPosition>) {

        LogUtils.showCoutomMessage("新统计", "setData = $list" )

        adapter.setList(list)

    }

    fun setInitCallback(initCallback: InitCallback) {
        this.initCallback = initCallback
    }
}
