/*
 * Lets the user search the action library by keyword and either browse the results or pick actions
 * to hand back to the calling screen. The "type" extra picks the mode: "normal" opens a detail
 * screen on tap, while any other value turns taps into selection. With the "ismult" extra, several
 * actions can be chosen, up to maxNum; otherwise one action is chosen. Picks are kept both as id
 * strings in chooseActionList and as beans in choosedActionBeanList, and both are refreshed by
 * taps and search results. Confirming fetches full details for the picked ids through getDetail,
 * posts them on LiveEventBus and finishes with RESULT_OK, while cancel or back returns only the
 * current picks.
 */
package com.telbelia.sdb.activity.dumbell.action

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.GzipUtil
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.adapter.action.AlibActionAdapter
import com.telbelia.sdb.adapter.action.AlibActionSearchAdapter
import com.telbelia.sdb.databinding.ActionSearchLayoutBinding
import com.telbelia.sdb.utils.itemdecoration.GridSpaceItemCustomActionDecoration
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Base64

class ActionSearchActivity : BaseActivity() {
    /**
     * Created in onCreate before any listener is attached; every later step reads views through
     * it.
     */
    private lateinit var binding : ActionSearchLayoutBinding
    /**
     * "normal" means browse only; "add" and any other non-normal value (the confirm branch handles
     * "update") mean selection mode.
     */
    private var type : String? = null
    private var positionName : String? = null
    /**
     * Id of the action already in use, from the caller; 0 means none. Search results in single
     * mode preselect the item with this id.
     */
    private var actionId : Int = 0
    /**
     * True when several actions may be picked at once; switches both the tap handling and the
     * result that is returned.
     */
    private var ismult = false
    /**
     * Comma-separated ids of actions already chosen by the caller, read only in multi-select mode.
     */
    private var chooseActions: String? = null
    private var actionNotNormal: String? = null
    /**
     * The current single pick; filled from the "actionNotNormal" JSON, from a tap or from a search
     * hit that matches actionId.
     */
    private var chooseActBean : ActionActBean? = null
    private lateinit var actionAdapter : AlibActionSearchAdapter
    /**
     * Created lazily by showProgress and reused for every later search; cancelled in onDestroy.
     */
    private var animatorProgress: ObjectAnimator? = null
    /**
     * Beans matching the ids in chooseActionList. Duplicates are avoided with contains checks,
     * which depend on ActionActBean equality.
     */
    private var choosedActionBeanList: ArrayList<ActionActBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@ActionSearchActivity, R.layout.action_search_layout)

        type = intent.getStringExtra("type")
        positionName = intent.getStringExtra("positionName")

        actionId = intent.getIntExtra("actionId", 0)

        ismult = intent.getBooleanExtra("ismult", false)
        LogUtils.showCoutomMessage(TAG,"actionId = $actionId")


        // Only selection modes show the confirm button; its label depends on whether the action is
        // added or replaces another.
        if(!TextUtils.equals("normal", type)){
            if(TextUtils.equals("add", type)){
                binding.dealAction.text = "立即添加"
            }else{
                binding.dealAction.text = "立即替换"
            }
            binding.dealAction.visibility = View.VISIBLE
        }

        if (ismult){
            //intent传入的需要多选的动作
            chooseActions = intent.getStringExtra("chooseActions")
            LogUtils.showCoutomMessage(TAG,"chooseActions = $chooseActions")
            //若传入数据不为空则更新已选列表与按钮状态
            if (!TextUtils.isEmpty(chooseActions)) {

                // For example "3,7" splits into ["3","7"], and the button below reads "立即添加(2/15)"
                // with maxNum at 15.
                chooseActionList =  chooseActions!!.split(",").toMutableList()
                LogUtils.showCoutomMessage(TAG,"chooseActionList = $chooseActionList")
                val chooseActionSize = chooseActionList.size
                if(chooseActionList.isNotEmpty()){
                    binding.dealAction.text = "立即添加(${chooseActionSize}/${maxNum})"
                    binding.dealAction.isSelected = true
                }
            }

        }else{
            actionNotNormal = intent.getStringExtra("actionNotNormal")
            // A preselected action makes the confirm button active at once, with no tap needed.
            if (actionNotNormal!=null){
                chooseActBean = GsonUtils.fromJson(actionNotNormal,ActionActBean::class.java)
                binding.dealAction.isSelected = true
            }
        }

        actionAdapter = AlibActionSearchAdapter()
        binding.ry.adapter = actionAdapter
        binding.ry.addItemDecoration(
            GridSpaceItemCustomActionDecoration(
                2, ConvertUtils.dp2px(2f).toFloat(), ConvertUtils.dp2px(2f).toFloat()
            )
        )

        // In browse mode, taps inside combination items go to innerCombinationItemClick, and only
        // those open a detail screen.
        actionAdapter.isCombinationAdapterCanItemClick = TextUtils.equals("normal", type)
        actionAdapter.innerCombinationItemClick = (object :
            AlibActionAdapter.InnerCombinationItemClick {

            override fun itemClick(actionBean: ActionActBean) {
                if(TextUtils.equals("normal", type)){
                    if(actionBean!=null){
                        gotoActionDetail(actionBean)
                    }
                }
            }
        })
        // The confirm button's isSelected flag works as its enabled state. The dealAction click
        // handler ignores clicks while it is false.
        actionAdapter.setOnItemClickListener { adapter, view, position ->
            if(TextUtils.equals("normal", type)){
                // itemType 1 marks a plain action (set in search), so in browse mode tapping a
                // combination item does nothing.
                if (actionAdapter.data[position].itemType == 1){
                    gotoActionDetail(actionAdapter.data[position])
                }
            }else{
                //非多选模式只能选其中的一个 让其他的都false
                if(!ismult){
                    // Clearing every item first means the toggle below always leaves only the
                    // tapped item selected in single mode.
                    for(bean in actionAdapter.data){
                        bean.isSelected = false
                    }
                    binding.dealAction.isSelected = true
                }

                if (ismult){
                    //勾选，选中item
                    if (!actionAdapter.data[position].isSelected ){
                        // The limit is checked before anything changes, so a tap beyond maxNum
                        // leaves the item unselected and the lists untouched.
                        if (chooseActionList.size >= maxNum) {
                            return@setOnItemClickListener
                        }
                        // Ids are stored as strings so they match the comma-separated format of
                        // the "chooseActions" extra and search's contains check.
                        chooseActionList.add(actionAdapter.data[position].id.toString())
                        if(!choosedActionBeanList.contains(actionAdapter.data[position])){
                            choosedActionBeanList.add(actionAdapter.data[position])
                        }
                    }else{
                        //去除勾选
                        chooseActionList.remove(actionAdapter.data[position].id.toString())
                        val remove = choosedActionBeanList.remove(actionAdapter.data[position])
                        LogUtils.showCoutomMessage(TAG,"beanList是否删除了 = $remove")
                    }
                    if (chooseActionList.isNotEmpty()){
                        binding.dealAction.isSelected = true
                        binding.dealAction.text = "立即添加(${chooseActionList.size}/${maxNum})"
                    }else{
                        binding.dealAction.isSelected = false
                        binding.dealAction.text = "立即添加"
                    }
                }
                //切换当前item的选中状态
                actionAdapter.data[position].isSelected = !actionAdapter.data[position].isSelected
                // In multi-select mode this is only the last tapped item; only the single-select
                // paths read it.
                chooseActBean = actionAdapter.data[position]
                // Rebinds every row with a payload, because in single mode rows other than the
                // tapped one may have been deselected.
                actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size, true)

            }
        }

        //返回
        binding.cancle.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // The starting intent is reused and returned as the result, so the caller gets back
            // its own extras along with the ones added here.
            val intent = intent
            if (ismult){
                // Sends the chosen beans to whoever listens on this key. The id list goes back in
                // the result with isFinish false, marking a cancel rather than a confirm.
                LiveEventBus.get("SearchToActionData", Any::class.java).post(choosedActionBeanList)
                intent.putExtra("ismult", ismult)
                intent.putExtra("chooseActions", chooseActionList.joinToString (","))
                intent.putExtra("isFinish", false)
            }else{
                if (chooseActBean!=null){
                    intent.putExtra("chooseActionSingle", GsonUtils.toJson(chooseActBean))
                }
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }



        //输入搜索
        binding.editEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each non-empty edit starts a new request. Clearing the field sends nothing and
            // leaves the last results on screen.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) {
                    val searchText: String = s.toString()
                    search(searchText)
                }
            }
        })

        binding.editEdt.requestFocus()

        binding.dealAction.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) {
                return@setOnClickListener
            }
            // Nothing is confirmed until at least one action is chosen.
            if(!binding.dealAction.isSelected)return@setOnClickListener
            if (ismult){
                if (choosedActionBeanList.isNotEmpty()) {
                    for (item in choosedActionBeanList) {
                        LogUtils.showCoutomMessage(TAG,"发送给最终页面 = ${item.actName}")
                    }
                    LogUtils.showCoutomMessage(TAG,"发送给最终页面的个数 = ${choosedActionBeanList.size}")
                }


                // The result is set and the screen finishes only inside the callback, which
                // getDetail runs only when the detail request succeeds with code 0.
                getDetail(choosedActionBeanList,false){
                    LiveEventBus.get("scheduleEditorCompaleteNew",String::class.java).post(it)

                    val intent = intent
                    intent.putExtra("ismult", ismult)
                    intent.putExtra("chooseActions", chooseActionList.joinToString (","))
                    intent.putExtra("isFinish", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }else{

                // Add and update share the same detail fetch; they differ only in the bus key that
                // gets the single action's JSON.
                if(TextUtils.equals(type,"add")){
                    if(chooseActBean!=null){
                        getDetail(arrayListOf(chooseActBean!!),true){
                            LiveEventBus.get("actionEditorCompaleteNewAdd",String::class.java).post(it)
                            val intent = intent
                            intent.putExtra("isFinish", true)

                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }

                if(TextUtils.equals(type,"update")){
                    if(chooseActBean!=null){
                        getDetail(arrayListOf(chooseActBean!!),true){
                            LiveEventBus.get("actionEditorCompaleteNewUpdate",String::class.java).post(it)
                            val intent = intent
                            intent.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }

            }

        }

        // Beans pushed from the action screen are merged into the chosen beans without duplicates.
        // The cast is unchecked, so the sender has to post ActionActBean items.
        LiveEventBus.get("ActionToSearchData", Any::class.java).observe(this) { o ->
            if (o is ArrayList<*>) {
                val actionBeanArrayList = o as ArrayList<ActionActBean>
                if (actionBeanArrayList.isNotEmpty()) {
                    for (item in actionBeanArrayList) {
                        if (!choosedActionBeanList.contains(item)) choosedActionBeanList.add(item)
                    }
                }
                LogUtils.showCoutomMessage(TAG,"数据choosedActionBeanList = ${choosedActionBeanList.size}")
            }
        }
        // Back goes through the cancel button's handler, so it returns the same result as tapping
        // cancel.
        onBackPressedDispatcher.addCallback(this@ActionSearchActivity,object :OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.cancle.performClick()
            }
        })
    }


    /**
     * Copies the action's media, instructions and ids into extras for the detail screen.
     * actionInfo fields come through as null when actionInfo is missing.
     */
    private fun gotoActionDetail(bean: ActionActBean) {
        val intent = Intent(this, ActionDetailActivity::class.java)
        intent.putExtra("videoPath", bean.videoPath)
        intent.putExtra("lectureVideoPath", bean.lectureVideoPath)
        intent.putExtra("preparation", bean.actionInfo?.preparation)
        intent.putExtra("movement", bean.actionInfo?.movement)
        intent.putExtra("tips", bean.actionInfo?.tips)
        intent.putExtra("actionName", bean.actName)
        intent.putExtra("capacity", bean.capacity)
        intent.putExtra("tag", bean.tag)
        intent.putExtra("actionName", bean.actName)
        intent.putExtra("unit", bean.unit)
        intent.putExtra("ifCustom", bean.ifCustom)
        intent.putExtra("positionName",positionName)
        intent.putExtra("actionId",bean.id)
        intent.putExtra("ifDefaultVideo", bean.ifDefaultVideo)
        intent.putExtra("gifPath", bean.actPicPath)
        this@ActionSearchActivity.openActivity(intent)

    }

    /**
     * Results can come back out of order, so each response is checked against the current text
     * before it is used.
     */
    private fun search(searchKey : String){
        showProgress()

        binding.editEdt.requestFocus()

        CommonRetrofitManager.getInstance().createRetrofitService(
            AppNetService::class.java
        ).searchInAcition(searchKey)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<BaseDataListBean<ActionActBean>> {
                        override fun onSuccessed(
                            stringBaseData: BaseDataListBean<ActionActBean>?
                        ) {
                            dismissProgress()
                            // Drops a response whose keyword no longer matches the field. For
                            // example, a reply for "pu" that arrives after the user typed "push"
                            // is ignored.
                            if (!TextUtils.equals(searchKey,binding.editEdt.text.toString()))return
                            if (stringBaseData == null) return
                            if (stringBaseData.code == 0) {
                                if (stringBaseData.data.isNotEmpty()) {
                                    if (!ismult) {
                                        // Marks only the item whose id equals actionId and clears
                                        // the rest, so earlier picks on this result page are
                                        // replaced by the preselection.
                                        if(actionId > 0){
                                            for (item in stringBaseData.data) {
                                                //判断动作item.id = actionId
                                                item.isSelected = item.id!=null && item.id == actionId
                                                if (item.id!=null && item.id == actionId) {
                                                    binding.dealAction.isSelected = true
                                                    chooseActBean = item
                                                }

                                            }
                                        }
                                    } else {
                                        // Restores checkmarks for ids already chosen, including
                                        // those from earlier searches, and adds their beans if
                                        // they are missing.
                                        val chooseActionListSize = chooseActionList.size
                                        if (chooseActionListSize>0){
                                            binding.dealAction.text="立即添加(${chooseActionListSize}/${maxNum})"

                                            for (item in stringBaseData.data) {
                                                if (chooseActionList.contains(item.id.toString())) {
                                                    binding.dealAction.isSelected = true
                                                    item.isSelected = true
                                                    if(!choosedActionBeanList.contains(item)) choosedActionBeanList.add(item)
                                                }
                                            }
                                        }

                                    }
                                    // Sets the view type that the adapter and the tap handler use:
                                    // 1 for a single action and 2 for a combination.
                                    for (item in stringBaseData.data) {
                                        if (!item.isCombination) {
                                            item.itemType = 1
                                        } else {
                                            item.itemType = 2
                                        }
                                    }

                                    actionAdapter.setList(stringBaseData.data)

                                } else {
                                    // An empty list and a nonzero code both clear the list and
                                    // show the empty-library layout.
                                    actionAdapter.setList(null)
                                    actionAdapter.setEmptyView(R.layout.empty_actionlib_layout)
                                }
                            } else {
                                actionAdapter.setList(null)
                                actionAdapter.setEmptyView(R.layout.empty_actionlib_layout)
                            }
                        }

                        override fun onFailed(msg: String) {
                            dismissProgress()
                            actionAdapter.setList(null)
                            actionAdapter.setEmptyView(R.layout.empty_actionlib_layout)
                        }
                    }
                    )
                )
            )
    }

    /**
     * The spinner is built and started only once; later calls just make the progress layout
     * visible again.
     */
    private fun showProgress() {
        if (animatorProgress == null) {
            animatorProgress = ObjectAnimator.ofFloat(
                binding.progressDialogBar,
                "rotation",
                0f, 360f
            )
            // One full turn per second, repeated without end, with linear timing so the speed
            // stays constant.
            animatorProgress!!.repeatCount = ObjectAnimator.INFINITE
            animatorProgress!!.interpolator = LinearInterpolator()
            animatorProgress!!.duration = 1000
            animatorProgress!!.start()
        }
        binding.progressLayout?.visibility = View.VISIBLE
    }

    private fun dismissProgress(){
        binding.progressLayout?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        if (animatorProgress != null) {
            animatorProgress!!.cancel()
        }
    }

    /**
     * Ids of the chosen actions as strings; it may include ids from the caller that are not on
     * screen.
     */
    var chooseActionList: MutableList<String> = ArrayList()

    /**
     * Upper limit on picks in multi-select mode, used by the tap check and the button label.
     */
    private var maxNum = 15



    /**
     * Fetches full details for the given actions. The response is gzip-compressed JSON wrapped in
     * Base64, and deal receives the resulting JSON text only on success.
     */
    private fun getDetail(
        list: ArrayList<ActionActBean>,
        isSingle: Boolean,
        deal: (String) -> Unit = {}
    ) {

        // Each bean must have a non-null id, or the !! below throws before any request is sent.
        val array: ArrayList<Int> = ArrayList()

        for (bean in list) {
            array.add(bean.id!!)
        }
        LogUtils.showCoutomMessage("gzip", "array = $array")

        // The body is the list's toString, for example "[12, 40]", which is also a valid JSON
        // array of numbers.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getActionDetail(
                RequestBody.create(
                    "application/json; charset=utf-8".toMediaTypeOrNull(),
                    array.toString()
                )
            )
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<String>> {
                        override fun onSuccessed(data: BaseData<String>?) {
                            dismissEasyDialog()

                            if (data != null && data.code == 0) {
                                // Decodes Base64 and then gunzips to get a JSON array of
                                // ActionActBean.
                                val bd = Base64.getDecoder().decode(data.data)
                                val json = GzipUtil.decompress(bd)
                                LogUtils.showCoutomMessage("gzip", "json = $json")

                                // Single mode turns the array into one object by re-serializing
                                // its first element, so the receiver gets an object rather than an
                                // array.
                                if (isSingle) {
                                    val single = GsonUtils.fromJson(json, Array<ActionActBean>::class.java).toList()
                                    val json2 = GsonUtils.toJson(single[0])
                                    LogUtils.showCoutomMessage("gzip", "单个 = $json2")
                                    deal.invoke(json2)
                                } else deal.invoke(json)
                            }

                        }

                        // When the request fails, deal is not called, so the screen stays open and
                        // the user can confirm again.
                        override fun onFailed(msg: String?) {
                            dismissEasyDialog()
                        }
                    })
                )
            )
    }

}
