/*
 * Shows an action library: a column of body-position tags beside a two-column grid of their
 * actions, used for browsing or for picking actions to add or replace, as the "type" extra
 * decides. initData loads the tag list, marks the second entry and loads its actions through
 * getDepth2. getDepth2 decodes a Base64 gzip JSON payload, caches it in dataMap by tag id and
 * flattens it in deal2Depth into title rows and action rows. Tag taps reuse that cache or fetch
 * again, and action taps toggle isSelected flags, chooseActBean, chooseActionList and
 * chooseNumber. The search page, the custom-action page and LiveEventBus events feed picks and
 * refreshes back, and the bottom button sends the picked actions' details out through getDetail
 * before closing.
 */
package com.telbelia.sdb.activity.dumbell.action

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.base.pagestate.TimeoutCallback
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.bean.dumbbell.ActionBean
import com.cj.common.bean.fitnessLog.TagBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.GzipUtil
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telbelia.sdb.R
import com.telbelia.sdb.adapter.action.ALibPositionAdapter
import com.telbelia.sdb.adapter.action.AlibActionAdapter
import com.telbelia.sdb.databinding.ActionLayoutBinding
import com.telbelia.sdb.fitnessSchedule.views.CreateCustomActionActivity
import com.telbelia.sdb.utils.itemdecoration.GridSpaceItemCustomActionDecoration
import java.util.Base64
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 动作库首页
 */
class ActionActivity : BaseActivity() {
    /**
     * Mode from the "type" extra. "add" and "update" label and show the bottom button, and
     * "normal" opens action details on tap instead of selecting.
     */
    private var type: String? = null
    private lateinit var binding: ActionLayoutBinding
    /**
     * Index into positionAdapter.data of the tag whose actions are shown. initData sets it to 1,
     * and tag taps and the custom-action result move it.
     */
    private var currentPositionIndex = 0
    private lateinit var positionAdapter: ALibPositionAdapter
    private lateinit var actionAdapter: AlibActionAdapter

    /**
     * Depth-2 lists keyed by depth-1 tag id, filled by getDepth2. deal2Depth adds these
     * motionActList beans to the adapter as they are, so clearing a flag here also clears it on
     * the matching shown row.
     */
    private var dataMap = HashMap<Int, ArrayList<ActionBean>>()
    private var tagDepth1List = ArrayList<TagBean>()
    /**
     * Multi-select flag. It starts from the "ismult" extra and is overwritten by every RESULT_OK
     * reply that carries an intent.
     */
    private var ismult = false
    /**
     * Actions picked in multi-select mode, in tap order. contains and remove on it rely on the
     * beans' equals.
     */
    private var chooseActionList = ArrayList<ActionActBean>()

    /**
     * 单个时用
     */
    private var chooseActBean: ActionActBean? = null

    private var mIsSelected = false


    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Count shown on the button as "(n/maxNum)". It is kept beside chooseActionList, not derived
     * from it, and a returned id list resets it to that list's size.
     */
    private var chooseNumber = 0
    private lateinit var loadService: LoadService<Any>
    private var currentGroupName = ""
    /**
     * Cap on multi-select picks; a tap that would go past it is ignored.
     */
    private var maxNum = 15
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // The adapters are built by positionDeal and actionDeal before initData starts the
        // requests whose callbacks fill them.
        binding = DataBindingUtil.setContentView(this, R.layout.action_layout)
        type = getIntent().getStringExtra("type")
        ismult=getIntent().getBooleanExtra("ismult",false)
        if (TextUtils.equals(type, "add")) {
            binding.dealAction.text = "立即添加"
            binding.dealAction.visibility = View.VISIBLE
        } else if (TextUtils.equals(type, "update")) {
            binding.dealAction.text = "立即替换"
            binding.dealAction.visibility = View.VISIBLE
        }
        initView()
        positionDeal()
        actionDeal()
        initData()
        // LoadSir wraps binding.content. Its retry tap reruns initData, and initData's callbacks
        // switch it between success and TimeoutCallback.
        loadService = LoadSir.getDefault().register(binding.content) { // 点击重试时触发的操作
            initData()
        }
        // Registered in onCreate because the Activity Result API needs registration before the
        // activity starts. Both the search page and the custom-action page are launched through
        // this one launcher.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LogUtils.showCoutomMessage(TAG, "registerForActivityResult   接收")

            if (result.resultCode == 34321) { //这里是创建自定义动作的页面发来的回调
                LogUtils.showCoutomMessage(TAG, "registerForActivityResult    接收  ...34321")
                // Result code 34321 comes back from CreateCustomActionActivity. Dropping the
                // cached list of the last position makes positionAdapterItemClick miss dataMap and
                // fetch it again through getDepth2, and the page then jumps to that last position.
                // This is skipped while positionAdapter.data is empty, where index size - 1 would
                // be -1.
                if (positionAdapter.data.isNotEmpty()) {
                    dataMap.remove(positionAdapter.data[positionAdapter.data.size - 1].id)
                    binding.actionRy.scrollToPosition(positionAdapter.data.size - 1)
                    currentPositionIndex = positionAdapter.data.size - 1
                    positionAdapterItemClick(positionAdapter, currentPositionIndex)
                }
            } else {
                LogUtils.showCoutomMessage(TAG, "registerForActivityResult    接收  ...else")
                // A RESULT_OK reply may carry "ismult", the comma-joined ids "chooseActions",
                // "isFinish" and a single pick as JSON in "chooseActionSingle".
                if (result.resultCode == RESULT_OK) {
                    LogUtils.showCoutomMessage(TAG, "registerForActivityResult    接收  ...RESULT_OK")
                    val data = result.data
                    if (data != null) {
                        ismult=data.getBooleanExtra("ismult",false)
                        val chooseActions = data.getStringExtra("chooseActions")
                        // For example, "12,30" splits to ["12","30"]; a missing or empty extra
                        // gives null, and no row flag is touched below.
                        val chooseActionIdList: List<String>? = if (!TextUtils.isEmpty(chooseActions)) {
                            chooseActions!!.split(",")
                        } else {
                            null
                        }
                        //处理有已选动作的情况，标志位
                        if (!TextUtils.isEmpty(chooseActions)) {
                            chooseActionIdList!!.let {
                                // Only the rows shown now are marked, matched by the string form
                                // of their id. Rows whose id is not in the list keep whatever flag
                                // they had.
                                actionAdapter.data.forEachIndexed{index,item ->
                                    if (it.contains(item.id.toString())){
                                        actionAdapter.data[index].isSelected = true
                                    }
                                }
                            }
                            LogUtils.showCoutomMessage(TAG, "registerForActivityResult...chooseActionList = " + chooseActionList.size)
                            actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size,true)
                        }

                        val isFinish = data.getBooleanExtra("isFinish", false)
                        // isFinish closes the page at once, after the marking above, without
                        // updating the button.
                        if (isFinish) {
                            finish()
                        } else {
                            //这里需要获取到是否有动作添加，如果有就让他的text文本变化
                            if (chooseActionIdList != null && !chooseActionIdList.isEmpty()) {
                                // With "12,30", chooseNumber becomes 2 and the button reads
                                // 立即添加(2/15).
                                chooseNumber = chooseActionIdList.size
                                binding.dealAction.text = "立即添加(" + chooseActionIdList.size + "/" + maxNum + ")"
                                binding.dealAction.isSelected = true
                            } else {
                                chooseNumber = 0
                                // An empty id list in multi mode clears every flag, in the shown
                                // rows and in every cached tag list, so no earlier pick shows
                                // after a tag switch.
                                if (ismult) {
                                    actionAdapter.data.forEach { it.isSelected = false }
                                    dataMap.values.forEach { it2 ->
                                        it2.forEach { actionBeanLV2 ->
                                            actionBeanLV2.motionActList.forEach { itemLV2 -> itemLV2.isSelected = false }
                                        }
                                    }
                                    actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size,true)
                                    binding.dealAction.text = "立即添加"
                                    binding.dealAction.isSelected = false
                                }
                            }
                        }
                        val chooseActionSingle = data.getStringExtra("chooseActionSingle")
                        // In single mode the parsed pick becomes chooseActBean and only rows with
                        // its id stay selected. Without the extra, the current choice is left as
                        // it is.
                        if (!ismult) { //是单个的情况

                            if (chooseActionSingle != null) {
                                chooseActBean = GsonUtils.fromJson(chooseActionSingle,ActionActBean::class.java)
                                binding.dealAction.isSelected = true
                                actionAdapter.data.forEach{
                                    it.isSelected = it.id == chooseActBean?.id
                                }
                                actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size,true)
                            }
                        }
                    }



                }
            }
        }
        // Drops the last tag's cached list, then reloads the tag at currentPositionIndex. That tag
        // is fetched again only if it is the last one or has no cache; otherwise its cached list
        // is redrawn.
        LiveEventBus.get("RefreshActionList", String::class.java).observe(this@ActionActivity) {
            LogUtils.showCoutomMessage(TAG, "收到了  RefreshActionList")

            if (positionAdapter.data.isNotEmpty()) {
                dataMap.remove(positionAdapter.data[positionAdapter.data.size - 1].id)
                positionAdapterItemClick(positionAdapter, currentPositionIndex)
            }
        }
        //搜索页面传递过来的
        LiveEventBus.get("SearchToActionData", Object::class.java).observe(this@ActionActivity) { obj ->
            if (obj is ArrayList<*>) {
                // The cast is unchecked. chooseActionList is replaced by the returned beans;
                // beans compared equal by equals are added once, so duplicates are skipped.
                val tmpList = obj as ArrayList<ActionActBean>
                chooseActionList.clear()
                if (tmpList.isNotEmpty()){
                    tmpList.forEach{
                        if (!chooseActionList.contains(it)){
                            chooseActionList.add(it)
                        }
                    }
                }
                LogUtils.showCoutomMessage(TAG,"返回到动作库首页，数据choosedActionBeanList.size = "+chooseActionList.size)
            }
        }


    }

    private fun initView() {
        binding.statusBar.back.setOnClickListener {
            // AntiShakeUtils.isInvalidClick drops rapid repeat taps; each click handler in this
            // class starts with the same guard.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            finish()
        }
        binding.statusBar.titleTv.text = "动作库"
        binding.statusBar.save.visibility = View.VISIBLE
        binding.statusBar.save.text = "+"
        binding.statusBar.save.textSize = 28f
        binding.statusBar.save.setTextColor(Color.parseColor("#F53C59"))
        binding.searchLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Reassigns the activity's intent property and fills it with the mode, the single
            // pick's id and currentGroupName for the search page.
            intent = Intent(activity, ActionSearchActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("actionId", chooseActBean?.id)
            intent.putExtra("positionName", currentGroupName)
            intent.putExtra("ismult", ismult) //是否多选


            // Multi mode sends the picked ids as one comma-joined string. It also posts the full
            // beans on "ActionToSearchData" with a 500 ms delay.
            if (ismult) {
                val chooseActionIdArray = ArrayList<String>()
                chooseActionList.forEach{
                    chooseActionIdArray.add(it.id.toString())
                }

                LogUtils.showCoutomMessage(TAG,"跳转到搜索页面  ...chooseActionIdArray = "+chooseActionIdArray.joinToString(","))
                intent.putExtra("chooseActions", chooseActionIdArray.joinToString(","))//是所有被选中的动作id
                LiveEventBus.get("ActionToSearchData",Any::class.java).postDelay(chooseActionList,500L)
            }else{
                // Single mode instead passes the current pick as JSON under "actionNotNormal".
                if (chooseActBean != null) {
                    val json: String? = GsonUtils.toJson(chooseActBean)
                    intent.putExtra("actionNotNormal", json)
                }
            }
            launcher.launch(intent)
        }
        binding.statusBar.save.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // The "+" button opens custom-action creation; its result code 34321 is handled in the
            // launcher above.
            intent = Intent(
                activity,
                CreateCustomActionActivity::class.java
            )
            intent.putExtra("source", "actionLib")
            launcher.launch(intent)
        }
        binding.dealAction.setOnClickListener(View.OnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@OnClickListener
            // add with multi-select sends chooseActionList and posts the raw JSON array on
            // "scheduleEditorCompaleteNew". add with a single pick posts one JSON object on
            // "actionEditorCompaleteNewAdd", and update posts one on
            // "actionEditorCompaleteNewUpdate".
            if (TextUtils.equals(type, "add")) {
                if (ismult) {//是批量的
                   if (chooseActionList.isNotEmpty()){
                       LogUtils.showCoutomMessage(TAG,"chooseActionList.SIZE = "+chooseActionList.size)
                       chooseActionList.forEach{
                           LogUtils.showCoutomMessage(TAG,"挨个顺序 = "+it.actName)
                       }
                       getDetail(chooseActionList,false) {
                           LiveEventBus.get("scheduleEditorCompaleteNew", String::class.java).post(it)
                       }
                   }
                } else { //单个数据
                    if (chooseActBean != null) {
                        getDetail(arrayListOf(chooseActBean!!),true){
                            LiveEventBus.get("actionEditorCompaleteNewAdd", String::class.java).post(it)
                        }
                    }
                }
            } else if (TextUtils.equals(type, "update")) {//替换
                if (chooseActBean != null) {
                    getDetail(arrayListOf(chooseActBean!!),true){
                        LiveEventBus.get("actionEditorCompaleteNewUpdate", String::class.java).post(it)
                    }
                }
            }
            // finish runs as soon as the request is started, without waiting for getDetail's
            // callback, and also when nothing was picked.
            finish()
        })
    }

    /**
     * 批量的时候调一次，单个的时候调一次
     */
    private fun getDetail(list: ArrayList<ActionActBean>, isSingle: Boolean, deal:(json:String)->Unit = {}){
        // Ids are read with !!, so a bean with a null id throws here before any request is made.
        val array = ArrayList<Int>()
        list.forEach {
           array.add(it.id!!)
        }
        LogUtils.showCoutomMessage("gzip","array = $array")
        // The body is the list's toString: ids 12 and 30 give "[12, 30]", which is a JSON array of
        // numbers.
        CommonRetrofitManager.getInstance().
        createRetrofitService(AppNetService::class.java).
       getActionDetail(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),"$array")).
        compose(CommonRetrofitManager.getInstance().applySchedulers(
        CommonObserver(object : CommonNetCallback<BaseData<String?>> {
            override fun onSuccessed(data: BaseData<String?>) {
                dismissEasyDialog()
                // Only code 0 reaches deal; any other code, or a failure, just dismisses the
                // dialog.
                if (data == null) return
                if (data.code == 0) {
                    // The payload is Base64 text of gzip-compressed JSON. It is decoded to bytes
                    // first, then GzipUtil.decompress turns those bytes into the JSON string.
                    val decoded = Base64.getDecoder().decode(data.data)
                    var json = GzipUtil.decompress(decoded)
                    LogUtils.showCoutomMessage("gzip","json = $json")
                    // Single mode parses the array and re-serializes only its first element, so
                    // deal gets one object; multi mode passes the array text unchanged.
                    if (isSingle){
                        val single = GsonUtils.fromJson(json, Array<ActionActBean>::class.java).toList()
                        val gson = GsonUtils.toJson(ArrayList(single)[0])
                        LogUtils.showCoutomMessage("gzip","单个 = $gson")
                        deal(gson)
                    }else{
                        deal(json)
                    }
                }
            }
            override fun onFailed(msg: String?) {
                dismissEasyDialog()
            }
        })))
    }

    private fun actionDeal() {
        actionAdapter = AlibActionAdapter()
        // Two columns, with 2 dp spacing on both axes given to the decoration.
        binding.actionDetailRy
            .layoutManager = GridLayoutManager(this, 2)

        binding.actionDetailRy.addItemDecoration(GridSpaceItemCustomActionDecoration(2, ConvertUtils.dp2px(2f).toFloat(), ConvertUtils.dp2px(2f).toFloat()))

        binding.actionDetailRy.adapter = actionAdapter
        // Combination rows take taps only in "normal" mode. Their inner clicks open details, and
        // the listener checks the mode again.
        actionAdapter.isCombinationAdapterCanItemClick = TextUtils.equals("normal", type)
        actionAdapter.innerCombinationItemClick = (object : AlibActionAdapter.InnerCombinationItemClick {
            override fun itemClick(actionBean: ActionActBean) {
                if (TextUtils.equals("normal", type) && null != actionBean) gotoActionDetail(actionBean!!)

            }
        })
        actionAdapter.setOnItemClickListener { adapter, view, position ->
            if (actionAdapter.data[position].itemType != 0) { //不是文字标题

                if (TextUtils.equals("normal", type)) {
                    // In normal mode only itemType 1 rows open details here; itemType 2 rows go
                    // through the inner combination click instead.
                    if (actionAdapter.data[position].itemType == 1) {
                        //跳到动作详情
                        gotoActionDetail(actionAdapter.data[position])
                    }
                } else {
                    // Single mode clears every flag, shown and cached, before the toggle below.
                    // That toggle therefore always ends true, so tapping the picked row again
                    // keeps it picked.
                    if (!ismult) {
                        actionAdapter.data.forEach {
                            it.isSelected = false
                        }
                        dataMap.values.forEach{it2 ->
                            it2.forEach {actionBeanLV2 ->
                                actionBeanLV2.motionActList.forEach{ itemLV2 ->
                                    itemLV2.isSelected = false
                                }
                            }
                        }
                    }
                    // Set in both modes; in multi mode it just holds the last tapped row.
                    chooseActBean = actionAdapter.data[position]
                    //这里是进来的选择页
                    if (ismult) {
                        if (!actionAdapter.data[position].isSelected) {
                            // With 15 already picked, a tap on a 16th unselected row returns here
                            // with no flag, count or list change.
                            if (chooseNumber >= maxNum) {
                                return@setOnItemClickListener
                            }
                            chooseNumber++
                            if (!chooseActionList.contains(actionAdapter.data[position])){
                                chooseActionList.add(actionAdapter.data[position])
                            }
                        } else { //需要减1
                            // A deselect lowers the count, clamps it at 0 and removes the bean
                            // from chooseActionList by equals.
                            chooseNumber--
                            if (chooseNumber <= 0) {
                                chooseNumber = 0
                            }
                            chooseActionList.remove(actionAdapter.data[position])
                        }
                    }
                    // The flag flips only after the bookkeeping above, which read its old value.
                    // The true payload lets the adapter rebind rows partially.
                    actionAdapter.data[position].isSelected=
                        !actionAdapter.data[position].isSelected
                    actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size,true)
                    if (TextUtils.equals(type, "add") || TextUtils.equals(type, "update")) {
                        if (!ismult) {
                            mIsSelected =true
                            binding.dealAction.isSelected = true
                        }
                        // Multi mode rebuilds the button label from chooseNumber: for example 3
                        // picks give 立即添加(3/15), and 0 gives the plain label.
                        if (ismult) { //多选的话，需要重新判断一下已选择的个数
                            if (chooseNumber > 0) {
                                binding.dealAction.isSelected = true
                                binding.dealAction.text =
                                    "立即添加(" + chooseNumber + "/" + maxNum + ")"
                            } else {
                                binding.dealAction.text = "立即添加"
                                binding.dealAction.isSelected = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun gotoActionDetail(actionBean: ActionActBean) {
        // Reassigns the activity's intent and copies the action's fields into extras; the
        // actionInfo texts are null when actionInfo is null.
        intent = Intent(activity, ActionDetailActivity::class.java)
        LogUtils.showCoutomMessage(
            TAG,
            "传递videoPath = " + actionBean!!.videoPath
        )
        intent.putExtra("videoPath", actionBean.videoPath)
        intent.putExtra("lectureVideoPath", actionBean.lectureVideoPath)
        intent.putExtra("preparation", actionBean.actionInfo?.preparation)
        intent.putExtra("movement", actionBean.actionInfo?.movement)
        intent.putExtra("tips", actionBean.actionInfo?.tips)
        intent.putExtra("actionName", actionBean.actName)
        intent.putExtra("tag", actionBean.tag)
        intent.putExtra("ifCustom", actionBean.ifCustom)
        intent.putExtra("capacity", actionBean.capacity)
        intent.putExtra("unit", actionBean.unit)
        intent.putExtra(
            "positionName",
            currentGroupName
        )
        intent.putExtra("actionId", actionBean.id)
        intent.putExtra("ifDefaultVideo", actionBean.ifDefaultVideo)
        intent.putExtra("gifPath", actionBean.actPicPath)
        openActivity(intent)
    }

    private fun positionDeal() {
        positionAdapter = ALibPositionAdapter()
        binding.actionRy.adapter = positionAdapter
        positionAdapter.setOnItemClickListener { adapter, view, position ->
            binding.actionDetailRy.stopScroll()
            binding.actionDetailRy.scrollToPosition(0)
            currentPositionIndex = position
            positionAdapterItemClick(adapter, position)
        }
    }

    private fun positionAdapterItemClick(
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        // Only the tapped tag gets choosePosition equal to its own index; every other tag gets -1.
        for (bean in positionAdapter.data) {
            bean.choosePosition = -1
        }
        positionAdapter.data[position].choosePosition=
            position
        adapter.notifyItemRangeChanged(0, positionAdapter.data.size,true)
        val message = positionAdapter.data[position]
        val depth2List = dataMap[message.id]
        // An empty cached list counts as a miss, so a tag whose last fetch returned nothing is
        // fetched again.
        if (depth2List != null && !depth2List.isEmpty()) {  //前端再做个保险
            deal2Depth(depth2List)
        } else {  //正常逻辑
            getDepth2(message.id)
        }
    }

    /**
     * 拉取一级部位列表，默认选中第1个并加载它的二级数据
     */
    private fun initData(oper: () -> Unit = { LogUtils.showCoutomMessage(TAG,"默认方法调用") }) {
        val retriService =
            CommonRetrofitManager.getInstance().createRetrofitService(
                AppNetService::class.java
            )
        // oper is forwarded to getDepth2 and runs only after that tag's actions arrive with code
        // 0.
        retriService.actionDepth1
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(
                        CommonObserver(object : CommonNetCallback<BaseDataListBean<TagBean?>> {
                            override fun onSuccessed(data: BaseDataListBean<TagBean?>) {
                                if (data == null) return
                                if (data.code == 0) {
                                    loadService.showSuccess()
                                    // An empty tag list still shows the success state but leaves
                                    // both lists as they were.
                                    if (data.data.isNullOrEmpty()) return
                                    // The list cast is unchecked, and tagDepth1List then refers to
                                    // the same list that is passed to positionAdapter.
                                    tagDepth1List = data.data as ArrayList<TagBean>
                                    if (!tagDepth1List.isNullOrEmpty()){
                                        // Only index 1 is marked. A list of one tag therefore gets
                                        // no mark, while currentPositionIndex keeps its old value.
                                        tagDepth1List.forEachIndexed { index, tagBean ->
                                            if (index == 1){
                                                tagBean.choosePosition = index
                                                currentPositionIndex = index
                                            }else{
                                                tagBean.choosePosition = -1
                                            }
                                        }
                                    }
                                    positionAdapter.setList(tagDepth1List)
                                    // The second entry's actions are loaded whenever the list
                                    // holds at least two entries.
                                    if (!tagDepth1List.isNullOrEmpty() && tagDepth1List.size > 1) {
                                        getDepth2(data.data!![1]!!.id,oper)
                                    }
                                } else {
                                    // A non-zero code shows the timeout page, whose retry reruns
                                    // initData.
                                    loadService.showCallback(TimeoutCallback::class.java)
                                }
                            }

                            override fun onFailed(msg: String?) {
                                dismissEasyDialog()
                                loadService.showCallback(TimeoutCallback::class.java)
                            }
                        })
                    )
            )
    }

    private fun getDepth2(id: Int, oper: () -> Unit = { LogUtils.showCoutomMessage(TAG,"默认方法调用") }) {
        // The dialog shown here is dismissed in both callbacks.
        showEasyDialog()
        val retriService =
            CommonRetrofitManager.getInstance().createRetrofitService(
                AppNetService::class.java
            )
        retriService.getActionAllDepth2Simplify(id)
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(
                        CommonObserver(object :
                            CommonNetCallback<BaseData<String?>> {
                            override fun onSuccessed(data: BaseData<String?>) {
                                dismissEasyDialog()
                                if (data == null) return
                                if (data.code == 0) {
                                    // Same Base64-then-gzip decoding as getDetail, then the JSON
                                    // is parsed as an array of ActionBean.
                                    val decoded = Base64.getDecoder().decode(data.data)
                                    var json = GzipUtil.decompress(decoded)
                                    LogUtils.showCoutomMessage("gzip","json = $json")
                                    val actionBeanList = GsonUtils.fromJson(json, Array<ActionBean>::class.java).toList()
                                    val finalActionBeanList = ArrayList(actionBeanList)

                                    // The result is cached even when empty, but
                                    // positionAdapterItemClick treats an empty entry as a miss.
                                    dataMap[id] = finalActionBeanList
                                    if (finalActionBeanList.isNotEmpty()) {
                                        deal2Depth(finalActionBeanList)
                                    } else {
                                        // An empty result clears the grid and shows the
                                        // empty-library layout.
                                        actionAdapter.setList(null)
                                        actionAdapter.setEmptyView(R.layout.empty_actionlib_layout)
                                    }

                                    // oper runs only on code 0, after the grid has been updated.
                                    oper()
                                }
                            }

                            override fun onFailed(msg: String?) {
                                dismissEasyDialog()
                            }
                        })
                    )
            )
    }

    private fun deal2Depth(actionBeanList: ArrayList<ActionBean>) {
        if (!actionBeanList.isNullOrEmpty()) {
            // For example, a tag "A" with one plain action and one action holding sub actions
            // gives three rows: title A (type 0), the action (type 1) and the combination (type
            // 2).
            val lv123ItemList = ArrayList<ActionActBean>()
            actionBeanList.forEach{
                lv123ItemList.add(ActionActBean(it.tagName, 0))
                // itemType is written on the cached beans themselves, so a redraw from dataMap
                // sees the same types.
                if (!it.motionActList.isNullOrEmpty()) it.motionActList.forEach { item -> item.itemType = if (item.subMotionActList.isNullOrEmpty()){1}else{2}}
                lv123ItemList.addAll(it.motionActList)
            }
            actionAdapter.setList(lv123ItemList)
            // Runs after every rebuild so rows restored from the cache or from a fresh fetch show
            // the current picks again.
            findNoChangeItem()
        } else {
            actionAdapter.setList(null)
            actionAdapter.setEmptyView(R.layout.empty_actionlib_layout)
        }
    }

    /**
     * 这边设置默认选中
     */
    private fun findNoChangeItem() {
        // add with multi-select marks every row whose id matches an entry of chooseActionList; it
        // never clears rows that don't match.
        if (TextUtils.equals(type, "add") && ismult) {
            actionAdapter.data.forEachIndexed{ index,it ->
                chooseActionList.forEach {item ->
                    if (item.id == it.id) {
                        actionAdapter.data[index].isSelected = true
                    }
                }
            }

            actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size,true)
        }

        //替换或者不允许多选的情况
        if (!ismult && !TextUtils.equals(type, "normal")) {

            actionAdapter.data.forEach {
                it.isSelected = it.id == chooseActBean?.id
            }

            actionAdapter.notifyItemRangeChanged(0, actionAdapter.data.size,true)
        }
    }
}
