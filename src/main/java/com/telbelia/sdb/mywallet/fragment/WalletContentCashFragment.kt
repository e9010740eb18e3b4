/*
 * Lets the user pick a preset cash amount or type one, checks it against the wallet balance, and
 * withdraws it to WeChat after a WeChat login. Wallet data comes in through
 * obtainDataFromActivity, which may run before or after the view exists, so both it and
 * onViewCreated apply it to the hint, input filter, balance and preset grid. A click on the WeChat
 * button checks the amount and sends a SendAuth request; the token reply and then the user-info
 * reply come back through dealHandler, which ends in a confirmation dialog. Confirming posts the
 * withdraw call, and on success the host WalletActivity is told to reload the wallet. Amounts and
 * balance are whole hundredths of a yuan, while typed text and the hint are in yuan.
 */
package com.telbelia.sdb.mywallet.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cj.base.bean.BaseBean
import com.cj.base.bean.BaseData
import com.cj.base.mananger.MyApplication
import com.cj.base.pagestate.ProgressBarCallback
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.MineWalletBean
import com.cj.common.databinding.DialogWalletWithdrawalConfirmBinding
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.WalletContentCashLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mywallet.WalletActivity
import com.telbelia.sdb.mywallet.adapter.WalletItemAdapter
import com.telbelia.sdb.utils.textfilter.RangeInputFilter
import com.telbelia.lib_login.wxapi.NetworkUtil
import com.telbelia.sdb.wxapi.WXEntryActivity
import io.reactivex.rxjava3.core.Observer
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONObject

class WalletContentCashFragment : BaseFragment() {

    private lateinit var binding: WalletContentCashLayoutBinding
    private lateinit var mAdapter: WalletItemAdapter
    private lateinit var mWithdrawalDialogBinding: DialogWalletWithdrawalConfirmBinding
    private lateinit var mWithdrawalDialog: CustomDialog // 提现弹框
    /**
     * Selected preset amount in hundredths of a yuan; it is used only while the typed amount field
     * is empty, and 0 means nothing is selected.
     */
    private var amount: Int = 0

    // 用户余额
    private var balance: Int = 0
    /**
     * Latest wallet data from the activity; while it is null the WeChat button does nothing.
     */
    private var walletBean: MineWalletBean? = null
    /**
     * Handler passed in by dealHandler and reused by getWxInfo, so getWxInfo must not run before
     * dealHandler has been called at least once.
     */
    private lateinit var mHandler: Handler
    /**
     * Typed amount in yuan, captured on each WeChat click and read again by showConfirmDialog.
     */
    private var money = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_content_cash_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = WalletItemAdapter()

        // Three preset amount cells per row.
        binding.rvWallet.layoutManager = GridLayoutManager(activity, 3)
        binding.rvWallet.adapter = mAdapter

        // 从主界面过来，可能比这个 View 初始化完成还早。所以需要这样做。
        if (walletBean != null) {
            binding.customMoneyTv.hint = "请输入提现金额，下限${walletBean!!.minAmount}元，上限${walletBean!!.maxAmount.toInt()}元"
            setEdittextFilter(walletBean!!.minAmount, walletBean!!.maxAmount)
            setData(walletBean!!)
            // WalletActivity.isRefresh is set to true after a successful withdrawal in sendWechat;
            // while it is true the preset list and the current selection are left as they are.
            if (!WalletActivity.isRefresh) {
                setList(walletBean!!)
            }
        }

        initWithdrawalDialog()

        // A preset tap replaces amount and clears the typed text, because a non-empty text field
        // takes precedence over the preset on the next click.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@setOnItemClickListener
            }
            amount = adapter.data[position] as Int

            mAdapter.setSelectedItem(position)
            binding.customMoneyTv.setText("")
        }

        binding.ivWechat.setOnClickListener {
            if (walletBean != null) {
                // With no withdrawals left this month the click is ignored; setData shows the
                // greyed icon for this case.
                if (walletBean!!.withdrawalTimes > 0) {
                    money = binding.customMoneyTv.text.toString()
                    LogUtils.iTag(tag, "walletBean=$walletBean")
                    LogUtils.iTag(tag, "money=$money")
                    LogUtils.iTag(tag, "amount=$amount")
                    LogUtils.iTag(tag, "balance=$balance")

                    // Empty text means the selected preset is used and compared directly with
                    // balance, since both are in hundredths.
                    if (TextUtils.isEmpty(money)) {
                        if (amount == 0) {
                            showToast("请选择提现金额")
                        } else {
                            // 判断金额
                            if (amount > balance) {
                                showToast("余额不足")
                            } else {
                                bindWechat()
                            }
                        }
                    } else {

                        // 旧方法会导致精度丢失
                        LogUtils.iTag(
                            tag,
                            "money*100旧=" + (money.toFloat() * 100).toInt()
                        )

                        // 会导致精度丢失
                        LogUtils.iTag(
                            tag,
                            "money*100改=" + (money.toFloat() * 1000 / 10).toInt()
                        )

                        // ok
                        LogUtils.iTag(
                            tag,
                            "money*100改2=" + BigDecimal(money).multiply(BigDecimal("100"))
                        )
                        LogUtils.iTag(
                            tag,
                            "money*100改3=" + BigDecimal(money).multiply(BigDecimal("100"))
                                .intValueExact()
                        )

                        // Only the exact strings "0", "0.0" and "0.00" count as zero here; any
                        // other input goes on to the balance check.
                        if (TextUtils.equals("0", money) || TextUtils.equals(
                                "0.0",
                                money
                            ) || TextUtils.equals("0.00", money)
                        ) {
                            showToast("请选择提现金额")
                        } else {
                            // 判断余额
                            if (BigDecimal(money).multiply(BigDecimal("100"))
                                    .intValueExact() > balance
                            ) {
                                showToast("余额不足")
                            } else {
                                bindWechat()
                            }
                        }
                    }
                }
            }

        }

    }

    private fun bindWechat() {
        MyApplication.whichActivity = "WalletActivity"
        // If WeChat is not installed, a toast is shown and no authorization request is sent.
        if (WXEntryActivity.isWeixinAvilible(context)) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            MyApplication.iwxapi.sendReq(req)
        } else {
            TelbeLiaToast2.show("未安装微信")
        }
    }

    // 处理回调
    fun dealHandler(handler: Handler, message: Message) {
        mHandler = handler

        // what 1 carries the token JSON; what 4 is the code getWxInfo passes to
        // NetworkUtil.sendWxAPI, so the user-info reply arrives in the second branch.
        if (message.what == 1) {
            // 不输出令牌内容
            com.cj.base.log.LogUtils.showCoutomMessage(
                "wx_log",
                "token received"
            )
            val tokenResult = message.data.getString("result")
            // The JSONObject constructor throws JSONException on malformed text, and nothing here
            // catches it; a null result only skips the step.
            val json: JSONObject? = if (tokenResult != null) {
                JSONObject(tokenResult)
            } else {
                null
            }
            if (json != null) {
                // optString returns an empty string for a missing key, so getWxInfo still runs
                // when the reply lacks these fields.
                val token = json.optString("access_token")
                val unionId = json.optString("unionid")
                getWxInfo(token, unionId)
            }
        } else if (message.what == 4) {
            com.cj.base.log.LogUtils.showCoutomMessage("wx_log", "info=" + message.data.getString("result"))
            val infoResult = message.data.getString("result")
            val json = if (infoResult != null) {
                JSONObject(infoResult)
            } else {
                null
            }
            if (json != null) {
                val nickName = json.optString("nickname")
                val avatarUrl = json.optString("headimgurl")
                val openId = json.optString("openid")
                // The openid from the user-info reply is what the withdraw request is sent with.
                showConfirmDialog(nickName, avatarUrl, openId)
            }
        }
    }

    private fun showConfirmDialog(nickName: String, avatarUrl: String, openId: String) {
        mWithdrawalDialogBinding.tvUserName.text = nickName
        Glide.with(mWithdrawalDialogBinding.ivUserHead).load(avatarUrl)
            .into(mWithdrawalDialogBinding.ivUserHead)
        // drawMoney is the value sent to the server in hundredths: the preset by default, or the
        // typed yuan times 100, e.g. "12.5" becomes "1250".
        var drawMoney = amount.toString()
        if (!TextUtils.isEmpty(money)) {
            drawMoney = BigDecimal(money).multiply(BigDecimal("100")).intValueExact().toString()
            mWithdrawalDialogBinding.tvMoney.text = money
        } else {
            // The preset is shown in yuan, e.g. amount 1050 is displayed as 10.5.
            val showMoney = amount / 100f
            mWithdrawalDialogBinding.tvMoney.text = showMoney.toString()
        }
        mWithdrawalDialog.show()
        // The listener is replaced on each show, so confirming always uses this call's openId and
        // drawMoney.
        mWithdrawalDialogBinding.tvConfirm.setOnClickListener {
            mWithdrawalDialog.doDismiss()
            sendWechat(openId, drawMoney)
        }
    }

    fun obtainDataFromActivity(wallet: BaseData<MineWalletBean>?) {
        if (wallet != null) {
            this.walletBean = wallet.data
            // When the view is not built yet, only walletBean is stored and onViewCreated applies
            // it later.
            if (this::binding.isInitialized) {
                binding.customMoneyTv.hint = "请输入提现金额，下限${wallet.data.minAmount}元，上限${wallet.data.maxAmount.toInt()}元"
                setEdittextFilter(wallet.data.minAmount, wallet.data.maxAmount)
                setData(wallet.data)
                if (!WalletActivity.isRefresh) {
                    setList(wallet.data)
                }
            }

        }
    }

    private fun setList(mineWalletBean: MineWalletBean) {
        mAdapter.setList(mineWalletBean.amounts)
        // An empty list leaves the previous amount and selection unchanged.
        if (mineWalletBean.amounts.isNotEmpty()) {
            amount = mineWalletBean.amounts[0]
            mAdapter.setSelectedItem(0)
        }
    }

    private fun setData(mineWalletBean: MineWalletBean) {
        // balance is stored in the same hundredths unit as the presets, which is why the click
        // handler compares them directly.
        balance = mineWalletBean.balance
        binding.tvHowMany.text =
            String.format(Locale.getDefault(), "本月可提现次数 %d", mineWalletBean.withdrawalTimes)

        if (mineWalletBean.withdrawalTimes > 0) {
            binding.ivWechat.setImageResource(R.drawable.ic_wechat_withdrawal)
        } else {
            binding.ivWechat.setImageResource(R.drawable.ic_wechat_withdrawal_un)
        }
    }

    private fun setEdittextFilter(minValue: Float, maxValue: Float) {
        // Assigning a new array replaces every filter on the field, so the range check is the only
        // filter left; the max arrives as Float and is widened to Double for the filter.
        val filters = arrayOf<InputFilter>(RangeInputFilter(minValue, maxValue.toDouble()))
        binding.customMoneyTv.filters = filters
    }

    private fun getWxInfo(token: String, unionId: String) {
        // The reply is posted to mHandler with code 4 and handled by the second branch of
        // dealHandler.
        NetworkUtil.sendWxAPI(
            mHandler,
            "https://api.weixin.qq.com/sns/userinfo?access_token=$token&openid=$unionId",
            4
        )
    }

    private fun initWithdrawalDialog() {
        val inflater = LayoutInflater.from(activity)
        mWithdrawalDialogBinding = DataBindingUtil.bind<DialogWalletWithdrawalConfirmBinding>(
            inflater.inflate(
                R.layout.dialog_wallet_withdrawal_confirm,
                null,
                false
            )
        )!!

        // The cancel button listener is attached inside the build callback, where the dialog
        // instance to dismiss is supplied.
        mWithdrawalDialog =
            CustomDialog.build(activity, mWithdrawalDialogBinding.root) { doDialog, _ ->
                mWithdrawalDialogBinding.tvCancel.setOnClickListener {
                    doDialog.doDismiss()
                }
            }
        mWithdrawalDialog.setWidthRadio(0.8f)
        mWithdrawalDialog.setFullScreen(false)
        mWithdrawalDialog.setAlign(BaseDialog.ALIGN.DEFAULT)
    }

    private fun sendWechat(openId: String, drawMoney: String) {
        // The progress view is cleared with showSuccess in both callbacks, so it does not stay up
        // after a failure.
        loadService?.showCallback(ProgressBarCallback::class.java)
        LogUtils.iTag(tag, "提现=$drawMoney")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .withdraw(drawMoney, openId).compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    CommonObserver(object :
                        CommonNetCallback<BaseBean<String>> {
                        override fun onSuccessed(data: BaseBean<String>) {
                            loadService?.showSuccess()
                            when (data.code) {
                                // On code 0 the text field is cleared so the next withdrawal falls
                                // back to the preset, and the activity reloads the wallet with
                                // isRefresh set so the grid selection is kept.
                                0 -> {
                                    showToast("提现成功")

                                    binding.customMoneyTv.setText("")

                                    // 需要操纵主界面重新请求数据
                                    activity?.let {
                                        if (it is WalletActivity) {
                                            WalletActivity.isRefresh = true
                                            it.initMyWallet()
                                        }
                                    }
                                }
                                // Code 22015 starts the WeChat authorization again, which leads
                                // back through dealHandler to a new confirmation dialog.
                                22015 ->
                                    bindWechat()
                                else ->
                                    showToast(data.message)
                            }
                        }

                        // A transport or parse failure only shows the message; amount, money and
                        // the dialog state are left unchanged for a retry.
                        override fun onFailed(msg: String?) {
                            loadService?.showSuccess()
                            showToast(msg)
                        }

                    }) as Observer<Any>
                )
            )
    }


}
