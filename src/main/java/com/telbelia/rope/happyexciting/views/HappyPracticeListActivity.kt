/*
 * Shows the practice menu: three preset one-click durations plus a custom duration, the user's
 * saved custom plans, and a paged list of songs. The view model's data arrives through
 * onNetworkResponded, which fills the adapters and the shared fields (time lists, unLock flag,
 * click handlers that need the response). Every start path sets practiceType, and sometimes
 * oneClickTime or practiceWorkId. It then checks the rope connection and either shows the connect
 * dialog or calls startHappyTraining. One result launcher serves the bind, connect and training
 * screens, and its callback decides the next step from the result code alone.
 */
package com.telbelia.rope.happyexciting.views

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cj.base.bean.BaseData
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.happypractice.HappyPracticeBean
import com.cj.common.bean.happypractice.HappyPracticeMusicBean
import com.cj.common.bean.happypractice.MusicCustomPracticeVO
import com.cj.common.databinding.DialogHappyCustomLayoutBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.HtmlUtils
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.InputDialog
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityHappyPracticeListBinding
import com.telbelia.rope.entry.views.BindRopeActivity
import com.telbelia.rope.happyexciting.adapter.HappyPracticeBaseAdapter
import com.telbelia.rope.happyexciting.adapter.HappyPracticeMusicAdapter
import com.telbelia.rope.happyexciting.viewmodel.HappyPracticeListViewModel
import com.telbelia.rope.main.view.RopeConnectActivity
import java.util.Locale

/**
 * Both lateinit adapters are created in initAdapter, which onViewCreated calls before any data can
 * arrive, so onNetworkResponded can use them without checks.
 */
class HappyPracticeListActivity :
    BaseMvvmActivity<ActivityHappyPracticeListBinding, HappyPracticeListViewModel, HappyPracticeBean>() {
    /**
     * Shared by BindRopeActivity, RopeConnectActivity and HappyPracticeTrainingActivity, so the
     * callback cannot tell which screen returned and reacts only to the result code.
     */
    private var launcher: ActivityResultLauncher<Intent>?=null
    private lateinit var mPracticeAdapter: HappyPracticeBaseAdapter//练习
    private lateinit var mPracticeMusicAdapter: HappyPracticeMusicAdapter //音乐
    /**
     * Minutes sent as durationTime for ONE_PRACTICE. It is first set to fixedTime[0] when data
     * arrives, then replaced by a preset chip or by the custom dialog.
     */
    private var oneClickTime = 0//选的时间
    private var onePosition = 0//选择的位置
    /**
     * Becomes true when any song on a first page is unlocked. It gates the one-click chips, the
     * custom duration, "go practice" and adding a plan, and it also hides the lock overlays.
     */
    private var unLock = false// 用户是不是有解锁歌曲
    /**
     * Filled only when the server sends exactly three fixed times; setOneClickPractice does
     * nothing unless it holds three entries.
     */
    private val oneClickTimeList = ArrayList<Int>()//一键练习  3个时间
    /**
     * The custom button needs at least two entries and reads them as inclusive bounds, e.g. [5,
     * 60].
     */
    private val oneClickCustomList = ArrayList<Int>()//自定义的第一个是min 第二个是max
    /**
     * Either "ONE_PRACTICE" or "SINGLE_SONG". It decides which extra startHappyTraining adds, and
     * it survives between starts until another path overwrites it.
     */
    private var practiceType = "ONE_PRACTICE"//练习类型
    /**
     * Set only from a clicked unlocked song and sent only when practiceType is SINGLE_SONG.
     */
    private var practiceWorkId = "0"//练习id

    override fun getLayoutId(): Int {
        return R.layout.activity_happy_practice_list
    }

    override fun getViewModel(): HappyPracticeListViewModel {
        return ViewModelProvider(this).get(HappyPracticeListViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return viewDataBinding!!.refresh
    }

    /**
     * The launcher is registered here because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED; registering later from a click would throw.
     */
    override fun onViewCreated() {
        viewDataBinding!!.title.text = "嗨燃练习"
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding!!.clTitle)

        //注册接受Activity返回
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            val result = it!!
            LogUtils.dTag("happy_result_log","activity="+result)
            // On 9910 the connection is checked again: still disconnected shows the connect
            // dialog, connected starts training with whatever practiceType and time were last
            // chosen. Example: a one-click 10-minute pick, then binding a rope that returns 9910
            // while connected, relaunches training with durationTime "10".
            if (result.resultCode == 9910){
                if (!RopeDeviceManager.getINSTANCE().isConnect){
                    showConnRopeDialog()
                }else{
                    startHappyTraining()
                }
            }else if (result.resultCode == 60035){
                // On 60035 the disconnect notice is shown; any other code is only logged.
                showDisConnRopeDialog()
            }

        }

        initAdapter()
        initViewClick()
        // The back press sets result 60036 before finishing. The title back button goes through
        // this dispatcher too, so both paths report the same code.
        onBackPressedDispatcher.addCallback(this,object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                setResult(60036)
                finish()
            }

        })
    }

    /**
     * Handles both refresh and load-more responses, so it ends the refresh spinner first and then
     * branches on isFirstPage for the song list.
     */
    override fun onNetworkResponded(dataList: HappyPracticeBean, isDataUpdated: Boolean) {
        viewDataBinding!!.refresh.finishRefresh()
        // Exactly three entries are required because indices 0–2 are read. Any other size keeps
        // the earlier lists, labels and oneClickTime, including the custom bounds, which are only
        // replaced inside this branch.
        if (dataList.happyPracticeHomeBean.musicOnePracticeVO.fixedTime.size == 3) { //一键开始三个时间
            oneClickTimeList.clear()
            oneClickTimeList.addAll(dataList.happyPracticeHomeBean.musicOnePracticeVO.fixedTime)
            oneClickCustomList.clear()
            oneClickCustomList.addAll(dataList.happyPracticeHomeBean.musicOnePracticeVO.customTime)
            // The first preset becomes the default duration, but no chip background is changed
            // here.
            oneClickTime = dataList.happyPracticeHomeBean.musicOnePracticeVO.fixedTime[0]
            viewDataBinding!!.tvMinFirst.text = java.lang.String.format(
                Locale.getDefault(),
                "%dmin",
                dataList.happyPracticeHomeBean.musicOnePracticeVO.fixedTime[0]
            )
            viewDataBinding!!.tvMinSecond.text = java.lang.String.format(
                Locale.getDefault(),
                "%dmin",
                dataList.happyPracticeHomeBean.musicOnePracticeVO.fixedTime[1]
            )
            viewDataBinding!!.tvMinThird.text = java.lang.String.format(
                Locale.getDefault(),
                "%dmin",
                dataList.happyPracticeHomeBean.musicOnePracticeVO.fixedTime[2]
            )
        }

        //自定义练习方案
        mPracticeAdapter.setList(dataList.happyPracticeHomeBean.musicCustomPracticeVO)
        // A first page replaces the song list and re-scans it for an unlocked song. Later pages
        // only append, so a song unlocked on page two does not set unLock.
        if (viewModel.isFirstPage) {
            mPracticeMusicAdapter.setList(dataList.happyPracticeMusicBeans.result.records)
            for (bean in dataList.happyPracticeMusicBeans.result.records) {
                if (bean.isUnlock) {
                    unLock = true
                }
            }
        } else {
            val records = dataList.happyPracticeMusicBeans.result.records
            mPracticeMusicAdapter.addData(records)
        }
        // A last page disables further load-more; otherwise load-more is ended and can fire again.
        if (dataList.happyPracticeMusicBeans.result.isLastPage){
            viewDataBinding!!.refresh.finishLoadMoreWithNoMoreData()
        }else{
            viewDataBinding!!.refresh.finishLoadMore()
        }

        // Both lock overlays follow unLock together: hidden when unlocked, shown otherwise.
        if (unLock) {
            viewDataBinding!!.clUnlock.visibility =View.GONE
            viewDataBinding!!.clUnlockAdd.visibility =View.GONE
        } else {
            viewDataBinding!!.clUnlock.visibility =View.VISIBLE
            viewDataBinding!!.clUnlockAdd.visibility =View.VISIBLE
        }
        // Registered again on every response so the lambdas capture the latest dataList and its
        // restTime values.
        mPracticeAdapter.addChildClickViewIds(R.id.cl_practice, R.id.iv_delete)
        mPracticeAdapter.setOnItemChildClickListener { adapter,view,position ->
            val vo =
                adapter.data[position] as MusicCustomPracticeVO
            if (view.id == R.id.cl_practice) {
                val intent = Intent(this@HappyPracticeListActivity,HappyCreatePracticeActivity::class.java)
                intent.putExtra("id", vo.id.toString())
                // Rest bounds are passed only when restTime has two entries, e.g. [10, 30] gives
                // restTimeStart 10 and restTimeEnd 30. Otherwise the editor opens without them.
                if (dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime.size == 2) {
                    intent.putExtra("restTimeStart", dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime[0])
                    intent.putExtra("restTimeEnd", dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime[1])
                }
                ActivityUtils.startActivity(intent)
            } else if (view.id == R.id.iv_delete) {
                deletePractice(vo.id.toString(), position)
            }
        }
        // Adding a plan needs unLock, and the click is silently ignored otherwise.
        viewDataBinding!!.clAddPractice.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            if (!unLock){
                return@setOnClickListener
            }
            val intent = Intent(this@HappyPracticeListActivity,HappyCreatePracticeActivity::class.java)
            // The literal string "null" is sent as the id when creating a new plan, unlike the
            // real id sent when editing.
            intent.putExtra("id", "null")
            if (dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime !=null &&dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime.size ==2){
                intent.putExtra("restTimeStart", dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime[0])
                intent.putExtra("restTimeEnd", dataList.happyPracticeHomeBean.musicOnePracticeVO.restTime[1])
            }
            ActivityUtils.startActivity(intent)
        }
        viewDataBinding!!.lltContribute.setOnClickListener{ view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            // Opens the page URL from the latest response in the in-app web view.
            HtmlUtils.jumpToHtmlActivityByUrl(dataList.happyPracticeHomeBean.h5Url)
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        mPracticeAdapter = HappyPracticeBaseAdapter()
        viewDataBinding!!.rvPractice.layoutManager = LinearLayoutManager(this)
        viewDataBinding!!.rvPractice.adapter = mPracticeAdapter

        mPracticeMusicAdapter = HappyPracticeMusicAdapter()
        viewDataBinding!!.rvMusicPractice.layoutManager = LinearLayoutManager(this)
        viewDataBinding!!.rvMusicPractice.adapter = mPracticeMusicAdapter
        // Load-more asks the view model for the next page and pull-to-refresh reloads without a
        // loading screen. Both answers come back through onNetworkResponded.
        viewDataBinding!!.refresh.setOnLoadMoreListener{
            viewModel.loadNextPage()
        }
        viewDataBinding!!.refresh.setOnRefreshListener{
            viewModel.refreshNotLoading()
        }
        //按歌曲练习
        mPracticeMusicAdapter.setOnItemClickListener { adapter,view,position ->
            val bean =
                adapter.data[position] as HappyPracticeMusicBean
            // Locked songs ignore taps. Unlocked ones switch to SINGLE_SONG with that song's
            // workId before the connection check.
            if (bean.isUnlock) {
                practiceWorkId = bean.workId.toString()
                practiceType = "SINGLE_SONG"
                if (!RopeDeviceManager.getINSTANCE().isConnect) {
                    showConnRopeDialog()
                } else {
                    startHappyTraining()
                }
            }
        }
    }

    /**
     * Each handler first drops clicks that AntiShakeUtils reports as invalid, so rapid repeat taps
     * do not launch twice.
     */
    private fun initViewClick() {
        viewDataBinding!!.tvMinFirst.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setOneClickPractice(0)
        }
        viewDataBinding!!.tvMinSecond.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setOneClickPractice(1)
        }
        viewDataBinding!!.tvMinThird.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setOneClickPractice(2)
        }

        viewDataBinding!!.tvMinCustom.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            if (!unLock)return@setOnClickListener
            // Without both bounds the dialog would index past the list, so the tap is ignored.
            if (oneClickCustomList.size < 2) return@setOnClickListener
            showOneClickCustomDialog()
        }

        // Starts with the current oneClickTime: the first preset by default, or the last chip or
        // custom value chosen.
        viewDataBinding!!.clGoPractice.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            if (!unLock)return@setOnClickListener
            practiceType = "ONE_PRACTICE"
            if (!RopeDeviceManager.getINSTANCE().isConnect) {
                showConnRopeDialog()
            } else {
                startHappyTraining()
            }
        }
        viewDataBinding!!.back.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            // Routed through the dispatcher so the callback from onViewCreated sets result 60036.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * 一键开始选择
     *
     * @param position 位置
     */
    private fun setOneClickPractice(position: Int) {
        // Does nothing until three presets are loaded and a song is unlocked. After that, picking
        // a chip starts practice right away instead of waiting for "go practice".
        if (oneClickTimeList.size != 3) return
        if (!unLock)return
        // All four chips are cleared first so only the chosen one stays highlighted.
        resetOneClickBackground()
        onePosition = position
        when (position) {
            0 -> {
                viewDataBinding!!.tvMinFirst.setBackgroundResource(R.drawable.happy_go_practice_select_bg)
                oneClickTime = oneClickTimeList[0]
            }
            1 -> {
                viewDataBinding!!.tvMinSecond.setBackgroundResource(R.drawable.happy_go_practice_select_bg)
                oneClickTime = oneClickTimeList[1]
            }
            2 -> {
                viewDataBinding!!.tvMinThird.setBackgroundResource(R.drawable.happy_go_practice_select_bg)
                oneClickTime = oneClickTimeList[2]
            }
        }
        practiceType = "ONE_PRACTICE"
        //连接设备
        if (!RopeDeviceManager.getINSTANCE().isConnect) {
            showConnRopeDialog()
        } else {
            startHappyTraining()
        }
    }

    /**
     * The left button starts training even without a rope. The right button opens BindRopeActivity
     * when no device names are known, or RopeConnectActivity when names exist but the rope is not
     * connected. Both go through launcher so a 9910 result resumes the start, and if the rope
     * connected meanwhile, training starts directly.
     */
    private fun showConnRopeDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "下次再说",
            "立即连接",
            "设备未连接",
            0,
            object : LeftClickListener{
                override fun click() {
                    startHappyTraining()
                }
            },
            object : RightClickListener {
                override fun click() {
                    if (RopeDeviceManager.getINSTANCE().deviceNameList.isEmpty()){
                        //去连接设备
                        val intent = Intent(this@HappyPracticeListActivity, BindRopeActivity::class.java)
                        intent.putExtra("needResult", true)
                        launcher?.launch(intent)
                    }else{
                        if (!RopeDeviceManager.getINSTANCE().isConnect) {
                            launcher?.launch(Intent(this@HappyPracticeListActivity, RopeConnectActivity::class.java))
                        }else{
                            startHappyTraining()
                        }
                    }
                }
            })
    }

    /**
     * 去开始练习
     */
    private fun startHappyTraining() {
        // durationTime is sent as a string of minutes only for ONE_PRACTICE, and practiceWorkId
        // only for SINGLE_SONG. practiceType is always added.
        val intent = Intent(this@HappyPracticeListActivity,HappyPracticeTrainingActivity::class.java)
        if (StringUtils.equals(practiceType, "ONE_PRACTICE")) {
            intent.putExtra("durationTime", oneClickTime.toString())
        }
        if (StringUtils.equals(practiceType, "SINGLE_SONG")) {
            intent.putExtra("practiceWorkId", practiceWorkId)
        }
        intent.putExtra("practiceType", practiceType)
        // Launched through the shared launcher, so codes 9910 and 60035 from the training screen
        // reach the callback in onViewCreated.
        launcher?.launch(intent)
    }

    /**
     * 重置一键练习背景
     */
    private fun resetOneClickBackground() {
        viewDataBinding!!.tvMinFirst.setBackgroundResource(R.drawable.happy_go_practice_un_select_bg)
        viewDataBinding!!.tvMinSecond.setBackgroundResource(R.drawable.happy_go_practice_un_select_bg)
        viewDataBinding!!.tvMinThird.setBackgroundResource(R.drawable.happy_go_practice_un_select_bg)
        viewDataBinding!!.tvMinCustom.setBackgroundResource(R.drawable.happy_go_practice_un_select_bg)
    }

    /**
     * Builds the custom-duration dialog from an inflated binding. If binding fails, nothing is
     * shown.
     */
    private fun showOneClickCustomDialog() {
        val binding = DataBindingUtil.bind<DialogHappyCustomLayoutBinding>(
            LayoutInflater.from(activity).inflate(com.cj.common.R.layout.dialog_happy_custom_layout, null, false)
        )
        if (binding != null) {
            // The hint shows the inclusive bounds from oneClickCustomList, e.g. 5 and 60.
            binding.etCustomTime.hint = java.lang.String.format(Locale.getDefault(),"请输入要练习的分钟数，范围%1d-%2d分钟",oneClickCustomList[0],oneClickCustomList[1])
            val dialog =
                InputDialog.build(this).setCustomView(binding.root).setTitle(null).setMessage(null)
                    .setCancelable(false).setOkButton("")
            dialog.show()
            binding.sure.setOnClickListener { view ->
                if(AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
                // An empty field gives a toast and keeps the dialog open.
                if (TextUtils.isEmpty(binding.etCustomTime.text.toString())) {
                    ToastUtils.showShort("请填写练习时长")
                    return@setOnClickListener
                }
                val min = binding.etCustomTime.text.toString().toInt()
                // Bounds are inclusive: with [5, 60], both 5 and 60 are accepted and 61 leaves the
                // dialog open with an error on the field.
                if (min >= oneClickCustomList[0] && min <= oneClickCustomList[1]) {
                    practiceType = "ONE_PRACTICE"
                    oneClickTime = min
                    // The dialog is dismissed before the connection check so the connect dialog or
                    // training screen is not stacked under it.
                    dialog.doDismiss()
                    if (!RopeDeviceManager.getINSTANCE().isConnect) {
                        showConnRopeDialog()
                    } else {
                        startHappyTraining()
                    }
                } else {
                    binding.etCustomTime.error = String.format(Locale.getDefault(),"范围%1d-%2d分钟",oneClickCustomList[0],oneClickCustomList[1])
                }
            }
            binding.cancle.setOnClickListener { view ->
                if(AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
                dialog.doDismiss()
            }
        }
    }

    /**
     * 删除方案
     *
     * @param practiceId       方案id
     * @param deleteItemPositon 删除项位置
     */
    private fun deletePractice(practiceId: String, deleteItemPositon: Int) {
        // The delete call goes through the shared Retrofit manager with its schedulers. Success
        // and failure land in the CommonNetCallback below.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .deletePractice(practiceId)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object : CommonNetCallback<BaseData<*>> {
                        override fun onSuccessed(baseBean: BaseData<*>) {
                            if (baseBean.code == 0) {
                                // The row is removed by id, looked up when the response arrives.
                                // A non-zero code keeps the row and shows the server
                                // message.
                                val index = mPracticeAdapter.data.indexOfFirst { (it as MusicCustomPracticeVO).id.toString() == practiceId }
                                if (index >= 0) mPracticeAdapter.removeAt(index)
                            } else {
                                // A non-zero code, or any failure below, shows the message and
                                // leaves the list unchanged.
                                showToast(baseBean.message)
                            }
                        }
                        override fun onFailed(msg: String) {
                            showToast(msg)
                        }
                    })
                )
            )
    }

    /**
     * 断开提示
     */
    private fun showDisConnRopeDialog(){
        // Both buttons read the same text and both click handlers are empty, so this notice
        // triggers no further action.
        DialogCenterFactory(this).showConfirmDialog(
            "我知道了",
            "我知道了",
            "由于跳绳模式已切换，您已退出嗨燃",
            8,
            object : LeftClickListener{
                override fun click() {
                }

            },
            object : RightClickListener {
                override fun click() {
                }
            })

    }
}
