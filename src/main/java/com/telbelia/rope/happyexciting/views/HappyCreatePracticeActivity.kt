package com.telbelia.rope.happyexciting.views

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.cj.base.bean.BaseData
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticeCreateHomeBean
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean
import com.cj.common.bean.happypractice.HayypPracticeCreateBaseBean
import com.cj.common.databinding.DialogHappyCustomLayoutBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_dialog.v3.InputDialog
import com.example.lib_dialog.v3.MessageDialog
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityCreatePracticeBinding
import com.telbelia.rope.databinding.DialogPracticeSelectMusicLayoutBinding
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.happyexciting.adapter.PracticeDetailsMusicAdapter
import com.telbelia.rope.happyexciting.adapter.SelectMusicAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeDetailsViewModel
import com.telbelia.rope.main.view.RopeConnectActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class HappyCreatePracticeActivity : BaseMvvmActivity<ActivityCreatePracticeBinding, HappyPracticeDetailsViewModel, HayypPracticeCreateBaseBean>() {
    private var restTimeStart:Int = 0
    private var restTimeEnd:Int = 300
    private var updataBean: HappyPracticeCreateHomeBean? = null
    private lateinit var mAdapter: PracticeDetailsMusicAdapter
    private lateinit var mMusicAdapter: SelectMusicAdapter
    private var mMusicBinding: DialogPracticeSelectMusicLayoutBinding? = null
    /**
     * The literal "null" and an empty string both mean create mode. Every create-or-edit branch
     * checks for both, so a missing "id" extra leaves this default in place.
     */
    private var id_2: String = "null"

    override fun getLayoutId(): Int = R.layout.activity_create_practice

    override fun getViewModel(): HappyPracticeDetailsViewModel {
        // The id has to be read here, before the factory runs, because it is passed into the view
        // model's constructor.
        intent.getStringExtra("id")?.let { id_2 = it }
        return ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    modelClass.cast(HappyPracticeDetailsViewModel(id_2))!!
            }).get(HappyPracticeDetailsViewModel::class.java)
    }

    override fun getLoadSirView(): View = viewDataBinding!!.clLoad

    override fun onViewCreated() {
        viewDataBinding!!.title.text = "自定义练习场"
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding!!.clTitle)
        // registerForActivityResult throws if it is called once the activity is STARTED, so this
        // must stay on the creation path. The binding, connect and training screens all report
        // back through this single callback.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code 9910 checks the rope connection again before training. If the rope
            // is still not connected, the connect dialog opens again.
            if (it.resultCode == 9910) {
                if (!RopeDeviceManager.getINSTANCE().isConnect()){
                    showConnRopeDialog()
                }else{
                    startHappyTraining()
                }

            } else if (it.resultCode == 60035) {
                showDisConnRopeDialog()
            }
        }
        initIntent()
        initAdapter()
        initViewClick()
        initData()
    }

    override fun onNetworkResponded(dataList: HayypPracticeCreateBaseBean?, isDataUpdated: Boolean) {
        dataList?.apply {
            // In create mode the server's home bean is ignored and replaced by a fresh one: 30 s
            // rest, no songs, sequential order, edit mode on. Only the music list is taken from
            // the response.
            if (StringUtils.isEmpty(id_2) || StringUtils.equals(id_2, "null")) {
                val createBaseBean = HappyPracticeCreateHomeBean()
                createBaseBean.restTime = 30
                createBaseBean.name = ""
                createBaseBean.time = 0
                createBaseBean.calorie = 0.0
                createBaseBean.isCyclicFlag = false
                viewModel.setCreateBaseBean(createBaseBean)
                viewModel.setMusicList(dataList.happyPracticeCreateMusicBeans)
                viewModel.setEditor(true)
            } else {
                // In edit mode the practice type is set here from the server flag before the bean
                // is observed. The observer sets it again from the same flag.
                musicCustomPracticeType = if (happyPracticeCreateHomeBean.isCyclicFlag) "RANDOM_PRACTICE" else "SEQ_PRACTICE"
                viewModel.setEditor(false)
                viewModel.setCreateBaseBean(happyPracticeCreateHomeBean)
                viewModel.setMusicList(dataList.happyPracticeCreateMusicBeans)
            }
        }

    }

    private fun showConnRopeDialog(){
        val dialogCenterFactory = DialogCenterFactory(this)
        dialogCenterFactory.showConfirmDialog("下次再说", "立即连接", "设备未连接", 0, object : LeftClickListener{
            // "下次再说" still starts training without a connected rope.
            override fun click() {
                startHappyTraining()
            }
        }, object :RightClickListener{
            override fun click() {
                // With no bound device the user goes to binding. With a bound but disconnected
                // device the user goes to connecting. Both return through the launcher.
                if (RopeDeviceManager.getINSTANCE().getDeviceNameList().isEmpty()) {
                    val intent = Intent(this@HappyCreatePracticeActivity, BindRopeActivity::class.java)
                    intent.putExtra("needResult", true) // 自定义跳转
                    launcher?.launch(intent)
                } else {
                    if (!RopeDeviceManager.getINSTANCE().isConnect()){
                        launcher?.launch(Intent(this@HappyCreatePracticeActivity, RopeConnectActivity::class.java))
                    }else{
                        startHappyTraining()
                    }
                }

            }

        })
    }

    private fun startHappyTraining(){
        //开始从自定义联系场启动
        val intent = Intent(this, HappyPracticeTrainingActivity::class.java)
        intent.putExtra("id", id_2)
        intent.putExtra("musicCustomPracticeType", musicCustomPracticeType)
        intent.putExtra("practiceType", "CUSTOM_PRACTICE")
        launcher?.launch(intent)
    }
    private var launcher : ActivityResultLauncher<Intent>?=null
    private fun initIntent() {
        restTimeStart = intent.getIntExtra("restTimeStart", 0)
        restTimeEnd = intent.getIntExtra("restTimeEnd", 300)
    }

    private fun initData() {
        viewModel.editor.observe(this) {
            // Dragging and row editing are enabled only in edit mode. Play, loop and the end
            // marker are shown only outside it.
            mAdapter.draggableModule.isDragEnabled = it
            mAdapter.setEditor(it)
            if (it) {
                viewDataBinding!!.tvSave.text = "保存"
                viewDataBinding!!.etName.visibility = View.VISIBLE
                viewDataBinding!!.clAdd.visibility = View.VISIBLE
                viewDataBinding!!.tvName.visibility = View.GONE
                viewDataBinding!!.ivPlay.visibility = View.GONE
                viewDataBinding!!.vPlayBg.visibility = View.GONE
                viewDataBinding!!.clLoop.visibility = View.GONE
                viewDataBinding!!.vEnd.visibility = View.GONE
                viewDataBinding!!.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.ic_round_right_999999),
                    null
                )
            } else {
                viewDataBinding!!.tvSave.text = "编辑"
                viewDataBinding!!.etName.visibility = View.GONE
                viewDataBinding!!.clAdd.visibility = View.GONE
                viewDataBinding!!.tvName.visibility = View.VISIBLE
                viewDataBinding!!.ivPlay.visibility = View.VISIBLE
                viewDataBinding!!.vPlayBg.visibility = View.VISIBLE
                viewDataBinding!!.clLoop.visibility = View.VISIBLE
                viewDataBinding!!.vEnd.visibility = View.VISIBLE
                viewDataBinding!!.tvTime.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }

        viewModel.createBaseBean.observe(this) {
            viewDataBinding!!.tvName.text = it.name
            // A blank name does not overwrite the text field, so typed text survives updates that
            // carry an empty name.
            if (it.name.isNotEmpty()) {
                viewDataBinding!!.etName.setText(it.name)
            }
            viewDataBinding!!.tvTime.text = it.restTime.toString()
            viewDataBinding!!.tvMusicNum.text = String.format(Locale.getDefault(),"已选%d首歌",it.num)
            // Seconds are shown as rounded minutes, and a half minute rounds up: 90 s shows as 2
            // and 89 s shows as 1.
            viewDataBinding!!.tvMusicTime.text = String.format(Locale.getDefault(),"%d分钟",(it.time / 60f).roundToInt())
            viewDataBinding!!.tvMusicCalorie.text =String.format(Locale.getDefault(), "%.1f千卡", it.calorie)
            if (it.isCyclicFlag) {
                viewDataBinding!!.tvLoop.text = "随机"
                viewDataBinding!!.ivLoop.setImageResource(R.drawable.ic_happy_practice_random)
                // startHappyTraining passes this value on, so it has to follow the bean's flag.
                musicCustomPracticeType = "RANDOM_PRACTICE"
            } else {
                viewDataBinding!!.tvLoop.text = "循环"
                viewDataBinding!!.ivLoop.setImageResource(R.drawable.ic_happy_practice_loop)
                musicCustomPracticeType = "SEQ_PRACTICE"
            }
            if (it.rule!=null) mAdapter.setList(it.rule)
        }
    }
    private var musicCustomPracticeType: String = "SEQ_PRACTICE"

    private fun initAdapter() {
        mAdapter = PracticeDetailsMusicAdapter()
        viewDataBinding!!.rvMusic.layoutManager = LinearLayoutManager(this)
        viewDataBinding!!.rvMusic.adapter = mAdapter
        val listener1 = object : OnItemDragListener {
            override fun onItemDragStart(holder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragEnd(holder: RecyclerView.ViewHolder?, pos: Int) {
                mAdapter.notifyDataSetChanged()
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
            }
        }
        mAdapter.draggableModule.setOnItemDragListener(listener1)
        mAdapter.addChildClickViewIds(R.id.iv_delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mData = mAdapter.data
            // Any child click removes nothing unless it is iv_delete. Either way deleteMusic
            // rebuilds num, time and calorie from the remaining list.
            if (view.id == R.id.iv_delete) {
                mData.removeAt(position)
            }
            deleteMusic(mData)
        }

        mMusicAdapter = SelectMusicAdapter()
        mMusicAdapter.addChildClickViewIds(R.id.iv_move)
        mMusicAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as HappyPracticeCreateMusicBean
            if (view.id == R.id.iv_move) {
                item.isSelected = !item.isSelected
                mMusicAdapter.setData(position, item)
                val mData = mMusicAdapter.data
                // Pushing the list back to the view model lets the dialog's observer update the
                // select-all label.
                viewModel.setMusicList(mData)


            }
        }
    }

    private fun initViewClick() {
        //保存
        viewDataBinding!!.tvSave.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val isEdit: Boolean = viewModel.editor.value ?: false
            if (isEdit) {
                val createBaseBean = viewModel.createBaseBean.value
                if (createBaseBean != null) {
                    // This check runs on the bean's rule, before the rule is replaced by the
                    // adapter's data. An empty rule stops the save with a toast.
                    if (createBaseBean.rule == null || createBaseBean.rule.isEmpty()) {
                        showToast("请选择嗨燃歌曲")
                        return@setOnClickListener
                    }
                    // The adapter data carries the order left by dragging, so the order on screen
                    // is the order that gets saved. The rule takes a copy, so that a later delete,
                    // which clears the rule, keeps the adapter's list.
                    createBaseBean.rule = ArrayList(mAdapter.data)
                    // An empty name field keeps the previous name. If that name is empty as well,
                    // createPractice and editorPractice fill in the default name.
                    if (viewDataBinding!!.etName.text.toString().isNotEmpty()) {
                        createBaseBean.name = viewDataBinding!!.etName.text.toString()
                    }
                    viewModel.setCreateBaseBean(createBaseBean)
                    if (StringUtils.isEmpty(id_2) || StringUtils.equals(id_2, "null")) {
                        createPractice()
                    } else {
                        editorPractice()
                    }

                }
            } else {
                viewModel.setEditor(true)
            }
        }
        //选择歌曲
        viewDataBinding!!.clAdd.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showMusicSelectDialog()
        }
        //修改休息时间
        viewDataBinding!!.tvTime.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val isEdit: Boolean = viewModel.editor.value ?: false
            if (isEdit) {
                showOneClickCustomDialog()
            }
        }
        //修改随机、循环
        viewDataBinding!!.clLoop.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // In create mode nothing is saved yet, so the flag only flips locally. In edit mode
            // the server is asked first.
            if (StringUtils.isEmpty(id_2) || StringUtils.equals(id_2, "null")) {
                val createBaseBean = viewModel.createBaseBean.value
                if (createBaseBean != null) {
                    createBaseBean.isCyclicFlag = !createBaseBean.isCyclicFlag
                    viewModel.setCreateBaseBean(createBaseBean)

                }
            } else {
                updateCyclicFlag()
            }

        }
        //跳转至训练页
        viewDataBinding!!.ivPlay.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (!RopeDeviceManager.getINSTANCE().isConnect()){
                showConnRopeDialog()
            }else{
                startHappyTraining()
            }

        }
        viewDataBinding!!.back.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun createPractice() {
        val createBaseBean = viewModel.createBaseBean.value // 一个可能为 null 的对象
        if (createBaseBean != null) {
            if (StringUtils.isEmpty(createBaseBean.name)) createBaseBean.name = "自定义嗨燃练习场"
            val json: String = GsonUtils.toJson(createBaseBean)
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).createPractice(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)).compose(
                CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseBean: BaseData<*>) {
                        if (baseBean.code == 0) {
                            // A new practice closes the screen on success. An edited one only
                            // leaves edit mode.
                            finish()
                        } else {
                            showToast(baseBean.message)
                        }
                    }

                    override fun onFailed(msg: String) = showToast(msg)
                }))
            )
        }

    }

    private fun editorPractice() {
        val createBaseBean = viewModel.createBaseBean.value // 一个可能为 null 的对象
        if (createBaseBean != null) {
            if (StringUtils.isEmpty(createBaseBean.name)) createBaseBean.name = "自定义嗨燃练习场"
            val json: String = GsonUtils.toJson(createBaseBean)
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).modifyPractice(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)).compose(
                CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseBean: BaseData<*>) {
                        if (baseBean.code == 0) {
                            viewModel.setEditor(false)
                        } else {
                            showToast(baseBean.message)
                        }
                    }

                    override fun onFailed(msg: String) = showToast(msg)
                }))
            )
        }

    }

    private fun updateCyclicFlag() {
        val createBaseBean = viewModel.createBaseBean.value // 一个可能为 null 的对象
        if (createBaseBean != null) {
            val map: MutableMap<String, Any> = HashMap()
            map["id"] = createBaseBean.id.toString()
            // The request sends the negated flag. The local bean flips only once the server
            // returns code 0, so a failed request leaves the shown mode unchanged.
            map["cyclicFlag"] = !createBaseBean.isCyclicFlag

            val json = GsonUtils.toJson(map)
            CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).updateCyclicFlag(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)).compose(
                CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override fun onSuccessed(baseBean: BaseData<*>) {
                        if (baseBean.code == 0) {
                            createBaseBean.isCyclicFlag = !createBaseBean.isCyclicFlag
                            viewModel.setCreateBaseBean(createBaseBean)
                        } else {
                            showToast(baseBean.message)
                        }
                    }

                    override fun onFailed(msg: String) = showToast(msg)
                }))
            )
        }

    }

    /**
     * 修改休息时间
     */
    private fun showOneClickCustomDialog() {
        val mHeartDialogCustomTimeBinding = DataBindingUtil.bind<DialogHappyCustomLayoutBinding>(LayoutInflater.from(activity).inflate(com.cj.common.R.layout.dialog_happy_custom_layout, null, false)) ?: return
        mHeartDialogCustomTimeBinding.title.text = "歌曲间休息（秒）"
        mHeartDialogCustomTimeBinding.etCustomTime.hint =  String.format(Locale.getDefault(),"输入%1d~%2d的整数",restTimeStart, restTimeEnd)
        val messageDialog: MessageDialog = InputDialog.build(this)
                .setCustomView(mHeartDialogCustomTimeBinding.root)
                .setTitle(null)
                .setMessage(null)
                .setCancelable(false)
                .setOkButton("")
        messageDialog.show()
        mHeartDialogCustomTimeBinding.sure.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            if (TextUtils.isEmpty(mHeartDialogCustomTimeBinding.etCustomTime.text.toString())) {
                mHeartDialogCustomTimeBinding.etCustomTime.error = "请输入要休息的秒数"
                return@setOnClickListener
            }
            val input = mHeartDialogCustomTimeBinding.etCustomTime.text.toString().toInt()
            // The range is inclusive of both ends, which default to 0 and 300 when the intent has
            // no extras.
            if (input in restTimeStart..restTimeEnd) {
                // 在指定范围内
                val createBaseBean = viewModel.createBaseBean.value
                if (createBaseBean != null) {
                    createBaseBean.setRestTime(input)
                    var musicTime = 0
                    if (createBaseBean.rule != null && createBaseBean.rule.isNotEmpty()) {
                        for (rules in createBaseBean.rule) {
                            musicTime += rules.musicTime
                        }
                    }
                    // With restTime 0 the total is only the sum of the song lengths.
                    if (createBaseBean.restTime != 0) {
                        // This multiplies restTime by the song count and then subtracts one
                        // second. Each song adds its musicTime, so 3 songs of 200 s with restTime
                        // 30 give 600 + 90 - 1 = 689 s.
                        musicTime += createBaseBean.restTime  * (createBaseBean.rule?.size ?: 0) - 1
                    }
                    // Going over 120 rounded minutes shows an error and keeps the dialog open. The
                    // new time and the dismiss happen only in the else branch.
                    if ((musicTime / 60f).roundToInt() > 120) {
                        mHeartDialogCustomTimeBinding.etCustomTime.error =String.format(Locale.getDefault(),"修改后总时长大于120分钟",restTimeStart, restTimeEnd)
                    } else {
                        createBaseBean.setTime(musicTime)
                        viewModel.setCreateBaseBean(createBaseBean)
                        messageDialog.doDismiss()
                    }
                }
            } else {
                // 不在指定范围内

                mHeartDialogCustomTimeBinding.etCustomTime.error = String.format(Locale.getDefault(),"范围%1d-%2d秒",restTimeStart, restTimeEnd)
            }
        }

        mHeartDialogCustomTimeBinding.cancle.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            messageDialog.doDismiss()
        }
    }

    /**
     * 选择歌曲
     */
    private fun showMusicSelectDialog() {
        CustomDialog.show(this, R.layout.dialog_practice_select_music_layout) { dialog: CustomDialog?, v: View ->
            val rv: RecyclerView = v.findViewById(R.id.rv)
            val vDismiss: View = v.findViewById(R.id.v_dismiss)
            val tvSelect: TextView = v.findViewById(R.id.tv_select)
            val tvSure: Button = v.findViewById(R.id.sure)
            rv.layoutManager = LinearLayoutManager(this@HappyCreatePracticeActivity)
            rv.adapter = mMusicAdapter
            val listObserve = viewModel.musicList.value
            viewModel.musicList.observe(this@HappyCreatePracticeActivity) { list: List<HappyPracticeCreateMusicBean> ->
                val isSelectAll = list.all { it.isSelected }
                if (isSelectAll) {
                    tvSelect.text = "全不选"
                } else {
                    tvSelect.text = "全选"
                }
            }

            mMusicAdapter.setList(listObserve)
            vDismiss.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                dialog!!.doDismiss()
            }
            tvSelect.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                val mData = mMusicAdapter.data
                // The current label decides the direction, so the label has to stay in step with
                // the selection flags.
                val isAllSelect: Boolean = StringUtils.equals(tvSelect.text.toString(), "全选")
                if (isAllSelect) {
                    for (i in mData.indices) {
                        mData[i].isSelected = true
                    }
                    tvSelect.text = "全不选"
                } else {
                    for (i in mData.indices) {
                        mData[i].isSelected = false
                    }
                    tvSelect.text = "全选"
                }
                mMusicAdapter.setList(mData)
            }
            tvSure.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                val mData = mMusicAdapter.data
                val selectMusic: MutableList<HappyPracticeCreateMusicBean> = ArrayList()
                for (i in mData) {
                    if (i.isSelected) selectMusic.add(i)
                }
                // The flags are cleared after the selected songs are copied out, so the next time
                // the dialog opens nothing is selected.
                for (i in mData.indices) {
                    mData[i].isSelected = false
                }
                computeMusic(selectMusic)
                dialog!!.doDismiss()
            }
        }.setAlign(BaseDialog.ALIGN.BOTTOM)
                .setWidthRadio(1f)
    }

    /**
     * 计算歌曲与休息时间
     */
    private fun computeMusic(musicList: List<HappyPracticeCreateMusicBean>) {
        val createBaseBean = viewModel.createBaseBean.value
        if (createBaseBean != null) {
            if (createBaseBean.rule == null) createBaseBean.rule =
                    mutableListOf()
            var musicTime = createBaseBean.time
            for (music in musicList) {
                // Songs are tried in order against the running total, which starts from the time
                // already saved. The first song that would push the rounded minutes past 120 stops
                // the loop, so later and shorter songs are dropped too. Because roundToInt rounds
                // 120.5 up, a total of 7229 s still fits and 7230 s does not.
                val i = musicTime + music.musicTime
                if ((i / 60f).roundToInt() > 120) {
                    musicTime =
                            i - music.musicTime
                    break
                } else {
                    // Every accepted song adds its own length plus one restTime, including the
                    // last song. Nothing checks whether the song is already in rule, so selecting
                    // it again appends it again.
                    musicTime =
                            musicTime + music.musicTime + createBaseBean.restTime
                    createBaseBean.rule.add(music)
                }
            }
            createBaseBean.num = createBaseBean.rule.size
            createBaseBean.time = musicTime
            // Calories are minutes × 0.9 × 12.915, rounded HALF_UP to one decimal. For example,
            // 600 s gives 10 × 0.9 × 12.915 = 116.235, which becomes 116.2.
            val calorie = musicTime / 60.0f * 0.9f * 12.915f
            createBaseBean.calorie = BigDecimal(calorie.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble()
            viewModel.setCreateBaseBean(createBaseBean)

        }

    }

    /**
     * 删除一首歌，重新计算所有数据
     */
    private fun deleteMusic(musicList: MutableList<HappyPracticeCreateMusicBean>) {
        val createBaseBean = viewModel.createBaseBean.value
        if (createBaseBean != null) {
            if (createBaseBean.rule == null) createBaseBean.rule =
                    mutableListOf()
            // Rule is cleared and refilled from the passed list, so num, time and calorie are all
            // recomputed from nothing, not patched.
            createBaseBean.rule.clear()
            createBaseBean.rule.addAll(musicList)
            var musicTime = 0
            for (rules in musicList) {
                musicTime += rules.musicTime
            }
            createBaseBean.num = createBaseBean.rule.size
            if (createBaseBean.restTime!= 0) {
                // This uses the same formula as the rest-time dialog. For example, 2 songs of 180
                // s with restTime 20 give 360 + 40 - 1 = 399 s. With restTime 0 the time is the
                // plain sum of the songs.
                musicTime += createBaseBean.restTime  * createBaseBean.rule.size - 1
            }
            createBaseBean.time = musicTime
            val calorie = musicTime / 60.0f * 0.9f * 12.915f
            createBaseBean.calorie = BigDecimal(calorie.toDouble()).setScale(1, RoundingMode.HALF_UP).toDouble()
            viewModel.setCreateBaseBean(createBaseBean)
        }

    }

    private fun showDisConnRopeDialog(){
        val uiFactory = DialogCenterFactory(this@HappyCreatePracticeActivity)
        // Both buttons only dismiss the dialog, and this screen stays open.
        uiFactory.showConfirmDialog("我知道了", "我知道了","由于跳绳模式已切换，您已退出嗨燃", 8, object :LeftClickListener{
            override fun click() {
            }

        },  object : RightClickListener{
            override fun click() {
            }

        })
    }
}
