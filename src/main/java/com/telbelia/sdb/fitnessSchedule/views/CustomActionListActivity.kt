/*
 * Shows body-part groups in a left list and the actions of the selected group in a right list,
 * with editing and creating of custom actions handled by CreateCustomActionActivity.
 * seletGroupPosition is the shared state: it marks the highlighted group, chooses which actList
 * fills the action adapter, and supplies the position name for edits. onViewCreated must run
 * before onNetworkResponded, because the adapters are lateinit and would throw if used unset.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityCustomActionBinding
import com.telbelia.sdb.fitnessSchedule.adapter.CustomActionContentAdapter
import com.telbelia.sdb.fitnessSchedule.adapter.CustomActionGroupAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.EditorFitnessViewModel

class CustomActionListActivity : BaseMvvmActivity<ActivityCustomActionBinding,
        EditorFitnessViewModel, List<ActionListInfo>>() {
    private lateinit var mGroupAdapter: CustomActionGroupAdapter
    private lateinit var mActionAdapter: CustomActionContentAdapter
    /**
     * Index into the group adapter's data; starts at 0, so the first group is selected on first
     * load, and it is reused on later responses.
     */
    private var seletGroupPosition: Int = 0

    override fun getViewModel(): EditorFitnessViewModel {
        return ViewModelProvider(this).get(EditorFitnessViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return viewDataBinding.clLoad
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_action
    }

    override fun onViewCreated() {
        mGroupAdapter = CustomActionGroupAdapter()
        mActionAdapter = CustomActionContentAdapter()
        viewDataBinding.rvGroup.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvAction.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvGroup.adapter = mGroupAdapter
        viewDataBinding.rvAction.adapter = mActionAdapter
        // Only views registered here trigger the child-click listener below.
        mActionAdapter.addChildClickViewIds(R.id.iv_editor)
        mActionAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mActionAdapter.data[position]
            // The cast assumes every action-adapter item is an ActListDTO and throws otherwise.
            val actList = item as  ActionListInfo.ActListDTO
            // Only custom actions open the editor; taps on built-in actions do nothing.
            if (actList.isIfCustom && view.id  == R.id.iv_editor) {
                // The position name comes from the selected group, since the right list always
                // shows that group's actions.
                val positionName =
                    (mGroupAdapter.data[seletGroupPosition] as ActionListInfo).positionName
                val intent = Intent(this, CreateCustomActionActivity::class.java)
                // false puts the editor in edit mode, prefilled from the extras below.
                intent.putExtra("createNew", false)
                intent.putExtra("positionId", actList.positionId)
                intent.putExtra("actionId", actList.id)
                intent.putExtra("capacity", actList.capacity)
                intent.putExtra("positionName", positionName)
                intent.putExtra("actionName", actList.actName)
                intent.putExtra("unit", actList.unit)
                ActivityUtils.startActivity(intent)
            }
        }
        viewDataBinding.tvCustom.setOnClickListener {
            val intent = Intent(this, CreateCustomActionActivity::class.java)
            // true opens a blank editor, so no action extras are passed.
            intent.putExtra("createNew", true)
            ActivityUtils.startActivity(intent)
        }
        viewDataBinding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onNetworkResponded(dataList: List<ActionListInfo>?, isDataUpdated: Boolean) {
        if (dataList != null) {
            if (dataList.isNotEmpty()) {
                // Reselects the group at the saved index, so a refresh keeps the highlight; an
                // empty list leaves both adapters unchanged.
                dataList.get(seletGroupPosition).setSelect(true)
                mGroupAdapter.setList(dataList)
                mActionAdapter.setList(dataList.get(seletGroupPosition).actList)
            }

            // Set on every non-null response, replacing the previous listener, even when the list
            // is empty.
            mGroupAdapter.setOnItemClickListener { adapter, view, position ->
                val data = mGroupAdapter.data
                //去除当前选中状态
                if (position != seletGroupPosition) {
                    // With group 0 selected, tapping row 3 unselects row 0, selects row 3, sets
                    // the index to 3 and shows group 3's actions; tapping the selected row does
                    // nothing.
                    val info = data[seletGroupPosition]
                    info.setSelect(false)
                    mGroupAdapter.setData(seletGroupPosition, info)
                    val info1 = data[position]
                    info1.setSelect(true)
                    mGroupAdapter.setData(position, info1)
                    seletGroupPosition = position
                    mActionAdapter.setList(data[position].actList)
                }
            }
        }
    }
}
