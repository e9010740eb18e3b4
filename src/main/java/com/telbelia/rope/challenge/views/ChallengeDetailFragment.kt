/*
 * Shows one match's details and lets the user act on it: sign up, pick a team, rename a team, copy
 * the invite code, share an invite link, open a participant's profile or start a training session.
 * getViewModel builds the view model from the navigation arguments. onNetworkResponded then draws
 * each DetailBean it receives and stores it in `data`, which most click handlers read later, so
 * those handlers need at least one response first. The layout branches on the match model: TEAM
 * uses a two-team list, OFFICIAL and MULTIPLE use a ranked participant list, and BATTLE uses a
 * head-to-head VS view. After each refreshed participant list, a Handler schedules
 * viewModel.loadUser five seconds later, and that pending call is cleared on STARTED responses and
 * in onDestroy.
 */
package com.telbelia.rope.challenge.views

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cj.base.bean.BaseData
import com.cj.base.bean.user.UserInfoManage
import com.cj.base.log.LogUtils
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.ToastUitls
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.UnitUtil
import com.cj.common.utils.TelbeliaToast
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.coutom.lib_share.qq.QQLoginManager
import com.example.coutom.lib_share.qq.QQShareUtil
import com.example.coutom.lib_share.util.CommonShareUtil
import com.example.coutom.lib_share.wechat.WechatShareUtil
import com.example.coutom.lib_share.weibo.WeiboShareUtil
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.rope.R
import com.telbelia.rope.adapter.challenge.ChallengeDetailAdapter
import com.telbelia.rope.adapter.challenge.ChallengeDetailTeamAdapter
import com.telbelia.rope.adapter.challenge.ChallengeDetailTeamDiff
import com.telbelia.rope.challenge.bean.DetailBean
import com.telbelia.rope.challenge.bean.MatchUserBean
import com.telbelia.rope.challenge.viewmodel.ChallengeDetailViewModel
import com.telbelia.rope.databinding.ChallengeDetailLayoutBinding
import com.telbelia.rope.dialogs.DialogCenterFactory
import com.telbelia.rope.exam.view.ExamMainActivity
import com.telbelia.rope.net.RopeService
import java.text.SimpleDateFormat
import java.util.Locale
import me.jessyan.autosize.utils.AutoSizeUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class ChallengeDetailFragment : BaseMvvmFragment<ChallengeDetailLayoutBinding, ChallengeDetailViewModel, DetailBean>() {

    /**
     * The latest rendered bean, assigned only in onNetworkResponded; reading it before the first
     * response throws UninitializedPropertyAccessException, which is why the click handlers that
     * use it only work once the screen has data.
     */
    private lateinit var data: DetailBean
    /**
     * Built in onViewCreated because it needs a Context; it is attached to multi_ry only when the
     * match model is TEAM.
     */
    private var teamAdapter: ChallengeDetailTeamAdapter?=null
    /**
     * Index of the participant row the adapter last reported through its close listener; -1 means
     * none, otherwise the refresh observer reopens that row after swapping in a new list.
     */
    private var showPosition = -1
    /**
     * Starts at 2 and is set to 0 or 1 only in the OFFICIAL/MULTIPLE branch of onNetworkResponded,
     * from whether the current user appears among the participants.
     */
    private var flag = 2
    /**
     * Starts as the "matchId" argument ("0" when absent) and is replaced by data.match.id on every
     * response that has participants; the rules button passes the current value.
     */
    private var matchId = ""
    /**
     * Both team IDs and the mode come from the arguments with "0" as the default and are only
     * handed to the view model constructor.
     */
    private var teamLeftId = ""
    private var teamRightId = ""
    private var mode = ""
    /**
     * Copy of data.match.model, null until a response carries a non-empty model; load-more and
     * both sign-up paths branch on it, so before that they take the non-TEAM path.
     */
    private var gameType:String?=null
    /**
     * Set from the "ruleUrl" argument in the no-argument onViewCreated hook, defaulting to "0".
     */
    private var ruleUrl:String?=null
    /**
     * From the "close" argument; when true the back button finishes the whole activity instead of
     * popping the navigation stack.
     */
    private var isClose = false
    private val adapter : ChallengeDetailAdapter by lazy {
        ChallengeDetailAdapter()
    }

    /**
     * lazy caches whatever the first access returns, null included, so the factory is bound to the
     * activity present at first use and stays null if that happened while detached.
     */
    private val dialogFactory : DialogCenterFactory? by lazy {
        activity?.let { DialogCenterFactory(it) }
    }

    /**
     * Assigned each time showShareDialog runs; the shareSuccess observer checks isInitialized
     * before touching it, because no share sheet may have been built yet.
     */
    private lateinit var shareDialog: CustomDialog
    private var teamSelectedId = ""
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment; it only
     * carries the delayed loadUser poll, so clearing all its callbacks cancels that poll.
     */
    private val handler = Handler()
    /**
     * These getters read viewDataBinding on every access rather than caching views, so they must
     * only be used while the binding exists.
     */
    private val mLoadService get() = loadSir
    private val refresh get() = viewDataBinding.refresh
    private val refreshInside get() = viewDataBinding.refreshInside
    private val seeAll get() = viewDataBinding.seeAll
    private val vs_view get() = viewDataBinding.vsView
    private val math_title get() = viewDataBinding.mathTitle
    private val multi_ry get() = viewDataBinding.multiRy
    private val cl_match get() = viewDataBinding.clMatch
    private val cl_bottom get() = viewDataBinding.clBottom
    private val cl_team_name get() = viewDataBinding.clTeamName
    private val challenge_detail_content get() = viewDataBinding.challengeDetailContent
    private val challenge_detail_title_layout get() = viewDataBinding.challengeDetailTitleLayout.root
    private val iv_left_head get() = viewDataBinding.ivLeftHead
    private val iv_right_head get() = viewDataBinding.ivRightHead
    private val tv_left_team_name get() = viewDataBinding.tvLeftTeamName
    private val tv_right_team_name get() = viewDataBinding.tvRightTeamName
    private val tv_invite_friends get() = viewDataBinding.tvInviteFriends
    private val v_rv_placeholder get() = viewDataBinding.vRvPlaceholder
    private val do_button get() = viewDataBinding.doButton
    private val challenge_name get() = viewDataBinding.challengeDetailTop.challengeName
    private val creator_name get() = viewDataBinding.challengeDetailTop.creatorName
    private val creator_img get() = viewDataBinding.challengeDetailTop.creatorImg
    private val watch_people get() = viewDataBinding.challengeDetailTop.watchPeople
    private val detail_time get() = viewDataBinding.challengeDetailTop.detailTime
    private val inviteCode get() = viewDataBinding.challengeDetailTop.inviteCode
    private val copyBtn get() = viewDataBinding.challengeDetailTop.copyBtn
    private val iv_item_challenge get() = viewDataBinding.challengeDetailTop.ivItemChallenge
    private val iv_item_challenge_official get() = viewDataBinding.challengeDetailTop.ivItemChallengeOfficial

    override fun getLayoutId(): Int {
        return R.layout.challenge_detail_layout
    }

    override fun getFragmentTag(): String {
        return "ChallengeDetailFragment"
    }

    /**
     * Besides building the view model, this fills matchId, the two team IDs and mode from the
     * arguments, each falling back to "0", so those fields reflect the arguments from this point
     * on.
     */
    override fun getViewModel(): ChallengeDetailViewModel {
        matchId = arguments?.getString("matchId") ?: "0"
        teamLeftId = arguments?.getString("teamLeftId") ?: "0"
        teamRightId = arguments?.getString("teamRightId") ?: "0"
        mode = arguments?.getString("mode") ?: "0"
        return ChallengeDetailViewModel(matchId, teamLeftId, teamRightId, mode)
    }

    /**
     * The loading and error cover sits over clMatch, and isLoadSirAllCover makes it cover that
     * whole area.
     */
    override fun getLoadSirView(): ConstraintLayout {
        return viewDataBinding.clMatch
    }

    override fun isLoadSirAllCover() = true

    /**
     * The local `data` below shadows the field: it is the bean passed in the arguments, if any.
     * When it is present the screen is drawn at once and the same bean and status 2 are posted
     * into the view model, so its observers start from the same state without waiting for a
     * network load.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { BarUtils.setStatusBarColor(it, resources.getColor(R.color.white)) }
        val data = arguments?.getSerializable("data") as DetailBean?
        isClose = arguments?.getBoolean("close") ?: false
        teamAdapter=ChallengeDetailTeamAdapter(requireContext())
        // Uses the field explicitly because the local `data` shadows it here; the match id is read
        // at click time, so a tap before any response throws.
        tv_invite_friends.setOnClickListener {
            getShareInviteInfo(this@ChallengeDetailFragment.data.match.id.toString())
        }
        data?.let {
            mLoadService.showSuccess()
            onNetworkResponded(data, false)
            viewModel.dataList.postValue(data)
            viewModel.viewStatusLiveData.postValue(2)
        }
        // Pull-to-refresh reloads the whole match; onNetworkResponded stops the indicator when the
        // result arrives.
        refresh.setOnRefreshListener { viewModel.load() }

        // TEAM matches have no paged participant list, so load-more is ended at once. Other models
        // fetch the next page and append it, and a null matchUser in that page throws at the !!
        // operator.
        refreshInside.setOnLoadMoreListener {
            if (StringUtils.equals(gameType,"TEAM")){
                refreshInside.finishLoadMore()
            }else {
                viewModel.loadNextPageByApp {
                    refreshInside.finishLoadMore()
                    adapter.addData(it.matchUser!!)
                }
            }
        }
        //查看全部
        seeAll.setOnClickListener {
            // The all-participants screen gets the match id, subject and status, read from the
            // stored bean at click time.
            val bundle = Bundle()
            bundle.putString("matchId",this.data.match.id.toString())
            bundle.putInt("subject",this.data.match.subject)
            bundle.putString("status",this.data.match.status)
            Navigation.findNavController(viewDataBinding.root).navigate(R.id.action_challengeDetailFragment_to_challengeAllNumberFragment,bundle)
        }

        // Bound to the view's lifecycle rather than the fragment's own. A non-empty payload
        // confirms a share and closes the share sheet if it is open.
        LiveEventBus.get("shareSuccess", String::class.java).observe(viewLifecycleOwner){

            if (!TextUtils.isEmpty(it)){
                showToast("分享成功")
                if(::shareDialog.isInitialized && shareDialog.isShow){
                    shareDialog.doDismiss()
                }
            }
        }


    }

    /**
     * Both refresh indicators are stopped before anything else, so they stop even when data is
     * null, in which case the screen keeps its previous content.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onNetworkResponded(data: DetailBean?, isDataUpdated: Boolean) {
        refresh.finishRefresh()
        refreshInside.finishLoadMore()
        if (data != null) {
            this.data = data
            viewDataBinding.bean = data
            viewDataBinding.headImg = data.match.sponsorImg
            // All layout work needs both the participant list and the match. The STARTED check at
            // the end reads data.match outside this guard.
            if (data.matchUser != null && data.match != null) {
                vs_view.setMatchMode(data.match.model)
                matchId = data.match.id.toString()

                // Sponsor names longer than 7 characters keep their first 7 and get "..."
                // appended, so "Alexander" becomes "Alexand...". StringUtils.length counts null as
                // 0, so a null name is left as it is.
                var sponserName = data.match.sponsorName
                if (StringUtils.length(sponserName) > 7) {
                    sponserName = sponserName.substring(0, 7)
                    sponserName = "$sponserName..."
                }
                // The viewer count is only ever hidden here, for ENDED or INVALID; a later
                // response with another status does not make it visible again in this method.
                if (StringUtils.equals(data.match.status,"ENDED") || StringUtils.equals(data.match.status,"INVALID")){
                    watch_people.visibility=View.GONE
                }
                // The name and the avatar both record the same analytics event and open the
                // sponsor's profile, unless the sponsor account is flagged as deleted.
                creator_name.setOnClickListener {
                    CommonBuryPointUtil.buryPointData("pk_details_user_head")
                    if (!data.match.sponsorIsDelete) {
                        gotoPersonCenter(data.match.sponsorId.toLong())
                    }
                }
                creator_img.setOnClickListener {
                    CommonBuryPointUtil.buryPointData("pk_details_user_head")
                    if (!data.match.sponsorIsDelete) {
                        gotoPersonCenter(data.match.sponsorId.toLong())
                    }
                }
                creator_name.text = sponserName
                watch_people.text = "${converText("观战数 ")}${UnitUtil.numberRound(data.match.observerNum, 100000, 1)}"
                // The start pattern has two leading spaces, the month is two digits, and day and
                // hour are unpadded. A start of March 5 at 9:05 and an end of March 6 at 18:30
                // give "  03/5 9:05 - 03/6 18:30". The times are epoch milliseconds, which
                // SimpleDateFormat formats as a Number.
                val sdfStart = SimpleDateFormat("  MM/d H:mm", Locale.getDefault())
                val sdfEnd = SimpleDateFormat("MM/d H:mm", Locale.getDefault())
                val start = sdfStart.format(data.match.startTime)
                val end = sdfEnd.format(data.match.endTime)
                detail_time.text = "$start - $end"
                // Only the sponsor sees the invite code and copy button, and only when the code is
                // non-empty. The sponsor is matched by comparing sponsorId with the user id
                // converted to Int. In the else branch only the copy button is hidden; INVISIBLE
                // keeps its space.
                if (!TextUtils.isEmpty(data.match.invitationCode) && data.match.sponsorId== UserInfoManage.getInstance().userClient.id.toInt()) {
                    iv_item_challenge.visibility = View.VISIBLE
                    inviteCode.text = data.match.invitationCode
                    copyBtn.visibility = View.VISIBLE
                    copyBtn.text = converText("复制")
                    copyBtn.setOnClickListener { copyClipboard(data.match.invitationCode) }
                } else {
                    copyBtn.visibility = View.INVISIBLE
                }
                if (StringUtils.equals(data.match.model, "OFFICIAL")) { //官方赛
                    iv_item_challenge_official.visibility = View.VISIBLE
                }else{
                    iv_item_challenge_official.visibility = View.GONE
                }
                // Invite-friends is shown only to enrolled users while the match is CREATED or
                // STARTED. INVISIBLE rather than GONE keeps the layout from shifting.
                if (data.match.enrolled) {
                    if (StringUtils.equals(data.match.status, "CREATED") || StringUtils.equals(
                            data.match.status, "STARTED")) {
                        tv_invite_friends.visibility = View.VISIBLE
                    } else {
                        tv_invite_friends.visibility = View.INVISIBLE
                    }
                }else{
                    tv_invite_friends.visibility = View.INVISIBLE
                }

                // gameType is only updated when the model is non-empty, so an empty model keeps
                // the previous value. Models other than the three handled below get no
                // model-specific layout.
                if (!TextUtils.isEmpty(data.match.model)) {
                    vs_view.setMatchMode(data.match.model)
                    gameType = data.match.model
                    when (data.match.model) {
                        "TEAM" -> {
                            //群体赛
                            iv_left_head.visibility = View.GONE
                            iv_right_head.visibility = View.GONE
                            // The TEAM layout shrinks the VS view to 58dp and shows the team-name
                            // row. Names and scores are filled only when exactly two teams are
                            // present.
                            val params = vs_view.layoutParams
                            params.height = AutoSizeUtils.dp2px(context, 58f)
                            vs_view.layoutParams = params
                            cl_team_name.visibility=View.VISIBLE
                            if (data.match.teamInfo.size==2){
                                tv_left_team_name.text=data.match.teamInfo[0].teamName
                                tv_right_team_name.text=data.match.teamInfo[1].teamName
                                vs_view.setMatchNum(data.match.teamInfo[0].teamScore, data.match.teamInfo[1].teamScore)
                            }
                            //不是队长不能修改队名
                            if (UserInfoManage.getInstance().userClient.id.toInt()==data.match.sponsorId){
                                val drawableEnd = ResourceUtils.getDrawable(R.drawable.ic_change_team_name)
                                drawableEnd.setBounds(0, 0, drawableEnd.minimumWidth, drawableEnd.minimumHeight)
                                tv_left_team_name.setCompoundDrawables(null, null, drawableEnd, null)
                                tv_right_team_name.setCompoundDrawables(null, null, drawableEnd, null)
                                tv_left_team_name.setOnClickListener{ showModifyTeamName(data.match.teamInfo[0].id.toString())}
                                tv_right_team_name.setOnClickListener{ showModifyTeamName(data.match.teamInfo[1].id.toString())}
                            }
                            // Removing the first decoration on each render keeps repeated
                            // responses from stacking one decoration per render. The
                            // OFFICIAL/MULTIPLE branch does the same.
                            multi_ry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            if(multi_ry.itemDecorationCount>0){
                                multi_ry.removeItemDecorationAt(0)
                            }
                            multi_ry.adapter=teamAdapter
                            // The diff is computed before setData so it compares the previous bean
                            // with the new one. It is dispatched after the swap, so the adapter
                            // updates only the rows that changed instead of redrawing everything.
                            var oldData = teamAdapter?.data
                            val result = DiffUtil.calculateDiff(ChallengeDetailTeamDiff(oldData, data))
                            teamAdapter?.setData(data)
                            teamAdapter?.let { result.dispatchUpdatesTo(it) }
                        }
                        "OFFICIAL", "MULTIPLE" -> {
                            // The ranked list hides the VS view and both heads. Status, mode and
                            // subject are given to the adapter and the ratios recomputed before
                            // setList, so the rows bind with current values.
                            vs_view.visibility = View.GONE
                            iv_left_head.visibility = View.GONE
                            iv_right_head.visibility = View.GONE
                            multi_ry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            if(multi_ry.itemDecorationCount>0){
                                multi_ry.removeItemDecorationAt(0)
                            }
                            multi_ry.adapter=adapter
                            adapter.setStatus(data.match.status)
                            adapter.setMode(data.match.model)
                            caclRadio(data.matchUser)
                            adapter.setSubject(data.match.subject)
                            adapter.setList(data.matchUser)
                            //判断是否报名过
                            if (data.matchUser.size > 0) {
                                if (data.matchUser.size == 1) {
                                    if (data.matchUser[0].userId != UserInfoManage.getInstance().userClient.id) {
                                        flag = 0
                                    }
                                } else {
                                    for (matchUserBean in data.matchUser) {
                                        if (matchUserBean.userId == UserInfoManage.getInstance().userClient.id) {
                                            flag = 1
                                            break
                                        }
                                        if (System.currentTimeMillis() <= data.match.startTime) {
                                            flag = 0
                                        }
                                    }
                                }
                            } else {
                                flag = 0
                            }
                        }
                        "BATTLE" -> {
                            // BATTLE switches to a full-screen look: challenge background,
                            // transparent bottom bar, content, title bar, title divider and status
                            // bar, with both heads shown and the participant list hidden.
                            cl_team_name.visibility=View.VISIBLE
                            refreshInside.visibility=View.INVISIBLE
                            tv_invite_friends.visibility=View.GONE
                            cl_match.setBackgroundResource(R.drawable.ic_challenge_bg)
                            iv_left_head.visibility = View.VISIBLE
                            iv_right_head.visibility = View.VISIBLE
                            cl_bottom.setBackgroundColor(Color.TRANSPARENT)
                            challenge_detail_content.setBackgroundColor(Color.TRANSPARENT)
                            challenge_detail_title_layout.setBackgroundColor(Color.TRANSPARENT)
                            challenge_detail_title_layout.findViewById<View>(R.id.title_layout_line).setBackgroundColor(Color.TRANSPARENT)
                            BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
                            // The cast requires the VS view's parent to be a ConstraintLayout. The
                            // view becomes 124dp tall with 20dp side margins and a 50dp top
                            // margin.
                            val params = vs_view.layoutParams as ConstraintLayout.LayoutParams
                            params.height=AutoSizeUtils.dp2px(context, 124f)
                            params.setMargins(AutoSizeUtils.dp2px(context, 20f),AutoSizeUtils.dp2px(context, 50f),AutoSizeUtils.dp2px(context, 20f),0)
                            vs_view.layoutParams = params
                            // With one participant the right slot is an action. The sponsor gets
                            // invite-friends, which fetches a share link, and anyone else gets
                            // sign-up through apply(). The right-hand score is passed as -1.
                            if (data.matchUser.size==1){
                                if (UserInfoManage.getInstance().userClient.id.toInt() == data.match.sponsorId){ //判断是否是发起者，发起者是否有配对
                                    vs_view.setRightText("邀请好友")
                                    vs_view.setOnClickListener {
                                        getShareInviteInfo(data.match.id.toString())
                                    }
                                }else{
                                    vs_view.setRightText("去报名")
                                    vs_view.setOnClickListener {
                                        //报名
                                        apply()
                                    }
                                }
                                // Subject 0 scores by jump count (number); any other subject
                                // scores by time.
                                if (data.match.subject == 0) {
                                    vs_view.setMatchNum(data.matchUser[0].number, -1)
                                } else {
                                    vs_view.setMatchNumTime(data.matchUser[0].time, -1)
                                }
                                val temp: String = if (data.matchUser[0].userName.length > 7){
                                    var name = data.matchUser[0].userName
                                    name = name.substring(0, 7)
                                    "$name..."
                                }else{
                                    data.matchUser[0].userName
                                }
                                tv_left_team_name.text=temp

                                // Each avatar load uses the shared default head image while
                                // loading and on error, and is cropped to a circle.
                                Glide.with(context).load(data.matchUser[0].img).error(com.cj.common.R.drawable.headimg).placeholder(com.cj.common.R.drawable.headimg).apply(RequestOptions.bitmapTransform(
                                    CircleCrop())).into(iv_left_head)
                            }else if (data.matchUser.size>=2){
                                // The sponsor always goes on the left. When the sponsor's name
                                // equals the first participant's name, the list order is kept;
                                // otherwise participants 0 and 1 are swapped for the heads, the
                                // scores and the names. Only the first two participants are shown.
                                if (StringUtils.equals(data.match.sponsorName, data.matchUser[0].userName)) { //根据sponserName来判断左右头像拿值
                                    Glide.with(context).load(data.matchUser[0].img).error(com.cj.common.R.drawable.headimg).placeholder(com.cj.common.R.drawable.headimg).apply(RequestOptions.bitmapTransform(
                                        CircleCrop())).into(iv_left_head)
                                    Glide.with(context).load(data.matchUser[1].img).error(com.cj.common.R.drawable.headimg).placeholder(com.cj.common.R.drawable.headimg).apply(RequestOptions.bitmapTransform(
                                        CircleCrop())).into(iv_right_head)
                                    if (data.match.subject == 0) { //根据赛道改变分数
                                        vs_view.setMatchNum(data.matchUser[0].number, data.matchUser[1].number)
                                    } else {
                                        vs_view.setMatchNumTime(data.matchUser[0].time, data.matchUser[1].time)
                                    }
                                    val temp1: String = if (data.matchUser[0].userName.length > 7){
                                        var name = data.matchUser[0].userName
                                        name = name.substring(0, 7)
                                        "$name..."
                                    }else{
                                        data.matchUser[0].userName
                                    }
                                    val temp2: String = if (data.matchUser[1].userName.length > 7){
                                        var name = data.matchUser[1].userName
                                        name = name.substring(0, 7)
                                        "$name..."
                                    }else{
                                        data.matchUser[1].userName
                                    }
                                    tv_left_team_name.text=temp1
                                    tv_right_team_name.text=temp2
                                } else {
                                    // Swapped case: participant 1 is treated as the sponsor, so
                                    // the list index 1 fills every left-hand slot and index 0
                                    // fills every right-hand slot.
                                    Glide.with(context).load(data.matchUser[1].img).error(com.cj.common.R.drawable.headimg).placeholder(com.cj.common.R.drawable.headimg).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_left_head)
                                    Glide.with(context).load(data.matchUser[0].img).error(com.cj.common.R.drawable.headimg).placeholder(com.cj.common.R.drawable.headimg).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_right_head)
                                    if (data.match.subject == 0) {
                                        vs_view.setMatchNum(data.matchUser[1].number, data.matchUser[0].number)
                                    } else {
                                        vs_view.setMatchNumTime(data.matchUser[1].time, data.matchUser[0].time)
                                    }
                                    val temp1: String = if (data.matchUser[0].userName.length > 7){
                                        var name = data.matchUser[0].userName
                                        name = name.substring(0, 7)
                                        "$name..."
                                    }else{
                                        data.matchUser[0].userName
                                    }
                                    val temp2: String = if (data.matchUser[1].userName.length > 7){
                                        var name = data.matchUser[1].userName
                                        name = name.substring(0, 7)
                                        "$name..."
                                    }else{
                                        data.matchUser[1].userName
                                    }
                                    tv_left_team_name.text=temp2
                                    tv_right_team_name.text=temp1
                                }
                            }
                        }
                    }
                }
            }
            // While a match is STARTED, every response viewed by someone other than the sponsor
            // sends one view event through increaseMember, and that includes pull-to-refresh
            // responses.
            if (StringUtils.equals(data.match.status,"STARTED")) {
                if (this.data.match.sponsorUserId!= UserInfoManage.getInstance().userClient.id){
                    val eventAction = "tracker:ropeSkipping:match_"+this.data.match.id+":viewEvent"
                    increaseMember()
                }
                // Cancels the pending participant poll; the next refreshed list from the view
                // model schedules a new one.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Writes one participant's result into a TextView: subject 0 shows the jump count with a unit
     * suffix, formatted with a fixed Chinese locale, and subject 1 shows the time through
     * RopeMathUtil. Any other subject leaves the text unchanged.
     */
    private fun <T : TextView> showRopeText(textView: T, position: Int) {
        if (data.match.subject == 0) {
            textView.text = String.format(Locale.CHINA, "%d个", data!!.matchUser[position].number).trimIndent()
        } else if (data.match.subject == 1) {
            textView.text = RopeMathUtil.changeTimeMinAndSecond(data!!.matchUser[position].time).trimIndent()
        }
    }

    /**
     * Starts a service that is looked up by class name at runtime. The service gets a JSON
     * "message" extra with code "10008" and a param object tagging this match as a rope-skipping
     * view event; match id 57 gives the tag "match_57".
     */
    @SuppressLint("WrongConstant")
    private fun increaseMember() {
        val clazz = Class.forName("com.telbelia.sdb.service.WebSocketService")
        val webSocketService = Intent(requireActivity(), clazz)
        val obj = JSONObject()
        try {
            obj.put("code", "10008")
            val param = JSONObject()
            param.put("statisticsTag", "ROPESKIPPING")
            param.put("tag", "match_"+data.match.id)
            param.put("event", "VIEW_EVENT")
            obj.put("param", param)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        webSocketService.putExtra("message", obj.toString())
        requireActivity().startService(webSocketService)
    }


    /**
     * Puts the invitation code on the clipboard as a plain-text clip with the label "Label", then
     * shows a converted confirmation toast.
     */
    private fun copyClipboard(invitationCode: String) {
        val cmb = getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("Label", invitationCode))
        ToastUitls.showShortToast(getContext(), converText("已经复制到剪贴板"))
    }

    /**
     * The base class's no-argument setup hook. It sets the translated titles and wires the back
     * button, the bottom button, the rules button and the view-model observers. The back button
     * either finishes the activity or pops the navigation stack, depending on isClose.
     */
    override fun onViewCreated() {
        ruleUrl = arguments?.getString("ruleUrl") ?: "0"
        math_title.text = converText("赛况")
        challenge_detail_title_layout.findViewById<TextView>(R.id.setting_title).text = converText("比赛详情")
        challenge_detail_title_layout.findViewById<TextView>(R.id.setting_more).text = converText("规则")
        challenge_detail_title_layout.findViewById<ImageView>(R.id.back).setOnClickListener {
            if (isClose){
                requireActivity().finish()
            }else{
                Navigation.findNavController(it).navigateUp()
            }
        }

        // The bottom bar's height is only known after layout, so it is read inside post. The list
        // placeholder is then sized to match, which keeps the last rows from being covered by the
        // bar.
        val params = v_rv_placeholder.layoutParams
        cl_bottom.post {
            if (cl_bottom != null) {
                params.height = cl_bottom.height
                v_rv_placeholder.layoutParams = params
            }
        }
        // The action depends on the button's current text, set elsewhere. One label starts sign-up
        // and another launches a training session; any other text does nothing.
        do_button.setOnClickListener {
            val buttonName = do_button.text
            if (buttonName == "去报名") {
                //是否需要积分，1.若不需要，直接弹去报名弹框
                //2.若需要，先弹需要积分弹框，在弹去报名弹框
                CommonBuryPointUtil.buryPointData("pk_details_join_competition",  "competition registration", "pk_page_android")
                // The sign-up flow matches apply(), with one extra rule: a BATTLE match that
                // already has 2 or more participants is refused with a toast. TEAM matches confirm
                // the points cost when ticketScore is above 0 and then open the team picker. Other
                // models always show a no-withdrawal confirmation, with the cost named when there
                // is one, and confirming calls submit.
                if (StringUtils.equals(gameType,"TEAM")){
                    if (data.match.ticketScore>0){
                        dialogFactory?.showSyncDataDialog(converText("取消"),
                            converText("报名"),
                            converText("报名后，不可退赛，确定消耗${data.match.ticketScore}积分报名？"),
                            null, object : RightClickListener {
                                override fun click() {
                                    showSelectTeamDialog()
                                }
                            })
                    }else{
                        showSelectTeamDialog()
                    }
                }else{
                    if (StringUtils.equals(gameType,"BATTLE")){
                        if (data.matchUser.size >= 2){
                            showToast("人数已满，不可报名")
                            return@setOnClickListener
                        }
                    }
                    if (data.match.ticketScore>0){
                        dialogFactory?.showSyncDataDialog(converText("取消"),
                            converText("报名"),
                            converText("报名后，不可退赛，确定消耗${data.match.ticketScore}积分报名？"),
                            null, object : RightClickListener {
                                override fun click() {
                                    submit()
                                }
                            })
                    }else{
                        dialogFactory?.showSyncDataDialog(converText("取消"),
                            converText("报名"),
                            converText("报名后，不可退赛，确定报名？"),
                            null, object : RightClickListener {
                                override fun click() {
                                    submit()
                                }
                            })
                    }

                }
            } else if (buttonName == "去跳绳"){
                // For subject 0 the match target goes in as "time", and otherwise it goes in as
                // "number". TEAM matches use trainType 10 with the "team_rope" column; the others
                // use the subject as trainType with the "pk" column. The bundle reaches
                // ExamMainActivity under the "exam" extra.
                val bundle = Bundle()

                if (this.data.match.subject == 0) {
                    bundle.putInt("time", this.data.match.target)
                } else {
                    bundle.putInt("number", this.data.match.target)
                }
                if (StringUtils.equals(this.data.match.model,"TEAM")){
                    bundle.putInt("trainType", 10)
                    bundle.putString("column", "team_rope")
                }else{
                    bundle.putInt("trainType", this.data.match.subject)
                    bundle.putString("column", "pk")
                }
                bundle.putString("title", challenge_name.text.toString())
                bundle.putInt("trainingId", this.data.match.id)
                bundle.putString("trainingName", challenge_name.text.toString())
                val intent = Intent(context, ExamMainActivity::class.java)
                intent.putExtra("exam", bundle)
                context.startActivity(intent, bundle)
            }
        }
        // AntiShakeUtils filters out rapid repeated taps. The rules request uses the stored bean's
        // model, so it needs a response first.
        challenge_detail_title_layout.findViewById<TextView>(R.id.setting_more).setOnClickListener {
            if (!AntiShakeUtils.isInvalidClick(it)) {
                viewModel.getMatchRules(requireActivity(), data.match.model, matchId)
            }
        }
        // Submit state 4 shows the view model's error message; state 2 reloads the match so the
        // new enrollment appears. Any other value, and null, is only logged.
        viewModel.submitState.observe(viewLifecycleOwner,
            { integer ->
                LogUtils.showCoutomMessage("LogInterceptor", "报名=$integer")
                if (integer != null && integer == 4) {
                    TelbeliaToast.show(getContext(), viewModel.submitError.value, 0)
                } else if (integer != null && integer == 2) {
                    viewModel.load()
                }
            })
        // Each refreshed participant list gets fresh ratios, reopens the row the user last had
        // open, and replaces the adapter list. The poll is then rescheduled: older pending
        // callbacks are dropped first, so only one loadUser is ever queued, 5000 ms out. caclRadio
        // reads the stored bean, so this needs a prior response.
        viewModel.getRefreshLiveData().observe(viewLifecycleOwner, {
            caclRadio(it)
            if ( showPosition!=-1){
                it[showPosition].isOpen=true
            }
            adapter.setList(it)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ viewModel.loadUser()}, 5000)
        })
        // The adapter reports a row position here, and the refresh observer uses it as an index
        // into the next list.
        adapter.setAllViewCloseListener { position: Int ->
            showPosition= position
            LogUtils.showCoutomMessage("刷新","showPosition=$showPosition")
        }

    }

    /**
     * teamSelectedId stays empty unless the team picker set it, so non-TEAM sign-ups send an empty
     * team id.
     */
    fun submit() {
        viewModel.submit(data.match.model, data.match.id.toString(),teamSelectedId)
    }

    /**
     * Runs the base handling first, then shows the success toast.
     */
    override fun submitSuccess() {
        super.submitSuccess()
        TelbeliaToast.show(requireContext(), "报名成功", 1)
    }

    /**
     * When the first error message is "people_full", the user gets a toast and the bottom button
     * is relabelled with a converted text and disabled. Any other error only gets the base
     * handling.
     */
    override fun submitError(vararg msg: String) {
        super.submitError(*msg)
        if (StringUtils.equals("people_full", msg.firstOrNull())){
            showToast("该比赛人数已满，试试加入别的比赛吧")
            do_button.text= MyApplication.converText("比赛人数已满")
            do_button.isEnabled=false
        }
    }

    /**
     * Sign-up started from the BATTLE VS view. It follows the same confirmation and team-picker
     * flow as the bottom button, without the participant-count check.
     */
    private fun apply() {
        if (StringUtils.equals(gameType,"TEAM")){
            if (data.match.ticketScore>0){
                dialogFactory?.showSyncDataDialog(converText("取消"),
                    converText("报名"),
                    converText("报名后，不可退赛，确定消耗${data.match.ticketScore}积分报名？"),
                    null, object : RightClickListener {
                        override fun click() {
                            showSelectTeamDialog()
                        }
                    })
            }else{
                showSelectTeamDialog()
            }
        }else{
            if (data.match.ticketScore>0){
                dialogFactory?.showSyncDataDialog(converText("取消"),
                    converText("报名"),
                    converText("报名后，不可退赛，确定消耗${data.match.ticketScore}积分报名？"),
                    null, object : RightClickListener {
                        override fun click() {
                            submit()
                        }
                    })
            }else{
                dialogFactory?.showSyncDataDialog(converText("取消"),
                    converText("报名"),
                    converText("报名后，不可退赛，确定报名？"),
                    null, object : RightClickListener {
                        override fun click() {
                            submit()
                        }
                    })
            }
        }
    }

    /**
     * Opens a profile activity looked up by class name, passing the user id inside a "bundle"
     * extra, with a slide-in transition. If the class is not found, the error is printed and
     * nothing opens.
     */
    private fun gotoPersonCenter(userId: Long) {
        try {
            val clazz = Class.forName("com.telbelia.sdb.mvvm.activity.PersonCenterActivity")
            val bundle = Bundle()
            bundle.putLong("userId", userId)
            val intent = Intent(requireActivity(), clazz)
            intent.putExtra("bundle", bundle)
            requireActivity().startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.no_anim)

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Drops any pending loadUser poll so it cannot run after the fragment is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() { //实现了按返回实现关闭比赛详情页面
        super.onResume()
        // The root view must be focusable in touch mode and hold focus to receive key events. Only
        // ACTION_DOWN of the back key is handled and consumed, so one press gives one action, and
        // it reuses the back button's click so the isClose choice applies here too.
        val view: View? = this.view
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            view.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    challenge_detail_title_layout.findViewById<ImageView>(R.id.back).performClick()
                    true
                }else{
                    false
                }
            }
        }
    }

    /**
     * Sets each participant's radio to their share of the best result in the list. Example with
     * numbers 120, 60 and 30: the max is 120, so the radios are 1.0, 0.5 and 0.25. If every value
     * is 0, every radio is 0. An empty list changes nothing.
     */
    private fun caclRadio(list: List<MatchUserBean>){
        // The largest number and the largest time are found separately over the whole list, and
        // the stored bean's subject picks which one the ratios use, so `data` must already be set.
        var num = 0
        var time = 0L
        for (bean in list) {
            if (num <= bean.number) num = bean.number
            if (time <= bean.time) time = bean.time
        }
        for (bean in list) {
            if (data.match.subject == 0) {
                bean.radio = if (num == 0) 0f else bean.number.toFloat() / num
            } else {
                bean.radio = if (time == 0L) 0f else bean.time.toFloat() / time
            }
        }
    }

    //弹框
    private fun showModifyTeamName(teamId:String) {
        // Reuses the invitation-code dialog layout for renaming a team. Input is capped at 7
        // characters by a LengthFilter, and the hint line becomes a length notice once exactly 7
        // are typed.
        CustomDialog.show(requireActivity(), R.layout.dialog_invite_code) { dialog, v ->
            val title = v.findViewById<TextView>(R.id.title)
            val etInvitationCode = v.findViewById<EditText>(R.id.et_invitation_code)
            val cancle = v.findViewById<Button>(R.id.cancle)
            val tvHint = v.findViewById<TextView>(R.id.tv_hint)
            val sure = v.findViewById<Button>(R.id.sure)
            val ivClose = v.findViewById<ImageView>(R.id.iv_close)
            ivClose.setOnClickListener { dialog.doDismiss() }
            cancle.setOnClickListener { dialog.doDismiss() }
            title.text = "修改队名"
            cancle.text = "取消"
            sure.text = "确认"
            ivClose.visibility = View.VISIBLE
            etInvitationCode.hint = "支持1-7位任意字符"
            etInvitationCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
            etInvitationCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length == 7) {
                        tvHint.visibility = View.VISIBLE
                        tvHint.text = "队名最长7位"
                    } else {
                        tvHint.visibility = View.GONE
                    }
                }
            })

            sure.setOnClickListener {
                val json: String
                // A blank or whitespace-only name shows an error hint and keeps the dialog open.
                // Otherwise the trimmed name and the team id are sent as JSON {"id", "teamName"}.
                if (StringUtils.isEmpty(etInvitationCode.text.toString().trim())){
                    tvHint.visibility= View.VISIBLE
                    tvHint.text="请输入队伍名称"
                }else{
                    json= GsonUtils.toJson(
                        mapOf(
                            "id" to teamId,
                            "teamName" to etInvitationCode.text.toString().trim()
                        )
                    )
                    modifyTeamName(json,tvHint,dialog)
                }

            }
        }

    }

    /**
     * Posts the JSON as an application/json body. Code 0 closes the dialog and reloads the match
     * so the new name appears. Any other code shows the server message in the dialog's hint line
     * and leaves the dialog open, and a transport failure only shows a toast.
     */
    private fun modifyTeamName(info:String,tv:TextView,dialog: CustomDialog) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .updateTeamName(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), info))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(baseData: BaseData<String>?) {
                    baseData?.let {
                        if (it.code == 0) {
                            dialog.doDismiss()
                            viewModel.load()
                        } else {
                            tv.visibility = View.VISIBLE
                            tv.text = it.message
                        }
                    }
                }
                override fun onFailed(msg: String) {
                    showToast(msg)
                }
            })))
    }

    /**
     * Assumes the match has at least two teams and always reads indexes 0 and 1. A team with 9999
     * or more participants is shown as full. Tapping a full team only reveals the full notice;
     * tapping an open team toggles it and clears the other team, so at most one is selected.
     * Example: left 9999 and right 120 means only the right team can be chosen.
     */
    fun showSelectTeamDialog() {
        CustomDialog.show(requireActivity(), R.layout.dialog_challenge_team_sign_up) { dialog, v ->
            val tvTeamLeft = v.findViewById<TextView>(R.id.tv_team_name_left)
            val tvTeamRight = v.findViewById<TextView>(R.id.tv_team_name_right)
            val meLeft = v.findViewById<ConstraintLayout>(R.id.cl_left_team)
            val meRight = v.findViewById<ConstraintLayout>(R.id.cl_right_team)
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val ivClose = v.findViewById<ImageView>(R.id.iv_close)
            val tvNumberReached = v.findViewById<TextView>(R.id.tv_number_reached)
            ivClose.setOnClickListener { dialog.doDismiss() }
            //阈值是9999
            if (data.match.teamInfo[0].participants>=9999){
                meLeft.background= ResourceUtils.getDrawable(R.drawable.ic_number_reached)
                tvTeamLeft.text="人数已满"
            }else{
                tvTeamLeft.text = if (StringUtils.isEmpty(data.match.teamInfo[0].teamName)){"Fit"}else{data.match.teamInfo[0].teamName}
            }
            if (data.match.teamInfo[1].participants>=9999){
                meRight.background= ResourceUtils.getDrawable(R.drawable.ic_number_reached)
                tvTeamRight.text="人数已满"
            }else{
                tvTeamRight.text = if (StringUtils.isEmpty(data.match.teamInfo[1].teamName)){"Mind"}else{data.match.teamInfo[1].teamName}
            }
            // These set the names of teams that are not full, using "Fit" and "Mind" when a team
            // name is empty.
            if (data.match.teamInfo[0].participants<9999) tvTeamLeft.text = if (StringUtils.isEmpty(data.match.teamInfo[0].teamName)){"Fit"}else{data.match.teamInfo[0].teamName}
            if (data.match.teamInfo[1].participants<9999) tvTeamRight.text = if (StringUtils.isEmpty(data.match.teamInfo[1].teamName)){"Mind"}else{data.match.teamInfo[1].teamName}
            meLeft.setOnClickListener {
                if (data.match.teamInfo[0].participants>=9999){
                    tvNumberReached.visibility=View.VISIBLE
                }else{
                    meLeft.isSelected = !meLeft.isSelected
                    meRight.isSelected=false
                    tvNumberReached.visibility=View.INVISIBLE
                }
            }
            meRight.setOnClickListener {
                if (data.match.teamInfo[1].participants>=9999){
                    tvNumberReached.visibility=View.VISIBLE
                }else{
                    tvNumberReached.visibility=View.INVISIBLE
                    meRight.isSelected = !meRight.isSelected
                    meLeft.isSelected=false
                }
            }
            // Confirm requires a selection. It stores the chosen team's id in teamSelectedId
            // before submit runs, because submit reads that field.
            tvConfirm.setOnClickListener {
                if (!meLeft.isSelected && !meRight.isSelected) {
                    showToast("请选择一个队伍")
                } else {
                    teamSelectedId = if (meLeft.isSelected){ data.match.teamInfo[0].id.toString()}else{ data.match.teamInfo[1].id.toString()}
                    dialog.doDismiss()
                    submit()
                }

            }
        }
    }
    /**
     * Fetches the share link for the match. Code 0 opens the share sheet with the returned data as
     * the URL; any other code, or a failure, shows a toast.
     */
    private fun getShareInviteInfo(matchId: String) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .shareInviteInfo(matchId)
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<String>> {
                override fun onSuccessed(baseData: BaseData<String>?) {
                    baseData?.let {
                        if (it.code==0){
                            showShareDialog(it.data)
                        }else{
                            showToast(it.message)
                        }
                    }
                }
                override fun onFailed(msg: String) {
                    showToast(msg)
                }
            })))
    }

    /**
     * Sets a global marker on MyApplication before sharing. The title embeds the match name. The
     * sheet is stored in shareDialog so the shareSuccess observer can close it.
     */
    private fun showShareDialog(url:String){
        MyApplication.whichActivity = "ChallengeDetailActivity"
        val title="快来FitMind和我一起参加比赛【${data.match.matchName}】"
        val depict="FitMind-专业智能健身平台"
        shareDialog = CustomDialog.build(requireActivity(), R.layout.dialog_share_layout) { dialog, v ->
            val weibo: ImageView = v.findViewById(R.id.iv_share_weibo)
            val wechat: ImageView = v.findViewById(R.id.iv_share_wechat)
            val wepyq: ImageView = v.findViewById(R.id.iv_share_wepyq)
            val qq: ImageView = v.findViewById(R.id.iv_share_qq)
            val qqzone: ImageView = v.findViewById(R.id.iv_share_qqzone)
            val cancelShare: TextView = v.findViewById(R.id.cancle_share)

            // Every platform button works the same way: check that the app is installed, record an
            // analytics event, then share the title, the description and the link; when the app is
            // missing, show a toast. The Weibo share passes the URL twice.
            weibo.setOnClickListener {
                com.blankj.utilcode.util.LogUtils.dTag("weibo","share")
                if (CommonShareUtil.isInstallWeiboApp()){
                    CommonBuryPointUtil.burySharePointData("Sina_Weibo",  "sharing type")
                    WeiboShareUtil.shareTextUrl(requireActivity(),title,url,url)
                }else{
                    showToast("未安装应用无法分享")
                }
            }

            wechat.setOnClickListener {
                if (CommonShareUtil.isInstallWechatApp()){
                    CommonBuryPointUtil.burySharePointData("wechat_friend",  "sharing type")
                    // The share thumbnail is decoded from resources again on each tap.
                    WechatShareUtil.shareWebpage(MyApplication.iwxapi, BitmapFactory.decodeResource(resources, R.drawable.ic_share_logo),converText(title), converText(depict),url)
                }else{
                    showToast("未安装应用无法分享")
                }
            }
            wepyq.setOnClickListener {

                if (CommonShareUtil.isInstallWechatApp()){
                    CommonBuryPointUtil.burySharePointData("wechat_moment",  "sharing type")
                    WechatShareUtil.shareWebpageToPYQ(MyApplication.iwxapi, BitmapFactory.decodeResource(resources, R.drawable.ic_share_logo),converText(title), converText(depict),url)
                }else{
                    showToast("未安装应用无法分享")
                }
            }
            qq.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()){
                    CommonBuryPointUtil.burySharePointData("qq",  "sharing type")
                    // The QQ manager is initialised before every share, so QQ and QQ Zone shares
                    // work without any earlier setup.
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", context)
                    QQShareUtil.shareToQQ(QQLoginManager.getInstance().getTencent(), activity,converText(title), converText(depict),url)
                }else{
                    showToast("未安装应用无法分享")
                }
            }
            qqzone.setOnClickListener {
                if (CommonShareUtil.isInstallQQApp()){
                    CommonBuryPointUtil.burySharePointData("qq_zone",  "sharing type")
                    QQLoginManager.getInstance().init("YOUR_QQ_APP_ID", requireContext())
                    QQShareUtil.shareToQQZone(QQLoginManager.getInstance().getTencent(), requireActivity(),converText(title), converText(depict),url)
                }else{
                    showToast("未安装应用无法分享")
                }
            }

            cancelShare.setOnClickListener { dialog.doDismiss() }
        }
        // The sheet fills the full width and is anchored at the bottom; it is built first and
        // shown only after these settings are applied.
        shareDialog.setFullScreen(true)
        shareDialog.setAlign(BaseDialog.ALIGN.BOTTOM)
        shareDialog.setWidthRadio(1f)
        shareDialog.show()
    }

}
