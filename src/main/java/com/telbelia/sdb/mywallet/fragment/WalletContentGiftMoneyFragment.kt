/*
 * Lets the user type a code and redeem it for gift money through AppNetService. A length filter
 * caps the input at maxLength, which setData can change from wallet data either before or after
 * the view exists. Submitting with text shows a dialog and sends the code. On either result the
 * dialog closes, a toast appears and the field is cleared. A result code of 0 inside
 * WalletActivity also sets its refresh flag and reloads the wallet.
 */
package com.telbelia.sdb.mywallet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cj.base.bean.BaseData
import com.cj.common.bean.MineWalletBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.WalletContentGiftmoneyLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mywallet.WalletActivity

class  WalletContentGiftMoneyFragment : BaseFragment(){
    private lateinit var binding: WalletContentGiftmoneyLayoutBinding
    /**
     * The default cap applies until setData supplies a positive codeLength.
     */
    var maxLength = 20
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_content_giftmoney_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning filters replaces any filters set in the layout.
        val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.customMoneyTv.filters = filters
        binding.customMoneyTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val s1 = s.toString()
                // Marks the button selected only while there is text, so its look follows the
                // input. The click handler checks the text again on its own.
                binding.submit.isSelected = !TextUtils.isEmpty(s1)
            }

        })

        binding.submit.setOnClickListener(View.OnClickListener {
            // Empty input sends no request and shows no dialog.
            if(!TextUtils.isEmpty(binding.customMoneyTv.text.toString())){
                showEasyDialog()
                redeemGiftMoney()
            }
        })
    }

    fun setData(data:MineWalletBean){
        // A zero or negative codeLength keeps the current cap. For example, a codeLength of 12
        // limits input to 12 characters.
        if(data.codeLength > 0){
            maxLength = data.codeLength
        }
        // Before the view exists only maxLength is stored, and onViewCreated applies it later.
        if(::binding.isInitialized){
            val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
            binding.customMoneyTv.filters = filters
        }
    }

    private fun redeemGiftMoney(){
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .redeemGiftMoney(binding.customMoneyTv.text.toString())
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver(object : CommonNetCallback<BaseData<*>> {
                    override  fun onSuccessed(data: BaseData<*>) {
                        dismissEasyDialog()
                        // The wallet reloads only for code 0 with a WalletActivity host. The
                        // server message is shown as a toast either way.
                        if (data.code == 0 && activity is WalletActivity) {
                            WalletActivity.isRefresh = true
                            (activity as WalletActivity).initMyWallet()
                        }
                        showToast(data.message)
                        // Clearing the text fires afterTextChanged, which deselects the submit
                        // button.
                        binding.customMoneyTv.setText("");
                    }

                    override fun onFailed(msg: String?) {
                        dismissEasyDialog()
                        showToast(msg)
                        binding.customMoneyTv.setText("")
                    }
                })
            ))
    }
}
