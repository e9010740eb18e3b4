/*
 * Shows the gift card balance in a wallet header and opens WalletDetailsActivity when the detail
 * area is tapped. The balance can arrive before or after the view exists. setData stores the bean
 * and writes the text only once the binding is set. onViewCreated writes the text from any stored
 * bean. Either call order therefore ends with the text shown.
 */
package com.telbelia.sdb.mywallet.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.cj.common.bean.MineWalletBean
import com.cj.common.utils.UnitUtil
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.WalletHeadGiftmoneyLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mywallet.WalletDetailsActivity

class WalletHeadGiftMoneyFragment : BaseFragment() {
    private lateinit var binding: WalletHeadGiftmoneyLayoutBinding
    private var data: MineWalletBean ?= null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_head_giftmoney_layout, container, false
        )

        return binding.root



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.detailLayout.setOnClickListener {
            val intent = Intent(activity, WalletDetailsActivity::class.java)
            intent.putExtra("type", "1")
            ActivityUtils.startActivity(intent)
        }
        data?.let {
            // The balance is divided by 100 before formatting, so 12345 becomes 123.45 and is then
            // passed to kcalRound with 9999 and 2.
            binding.tvMoney.text = UnitUtil.kcalRound(it.giftCardBalance/ 100f, 9999, 2)
        }
    }

    fun setData(data: MineWalletBean) {
        this.data = data
        // setData can run before onCreateView, and reading the lateinit binding then would throw.
        // In that case only the bean is kept, and onViewCreated displays it later.
        if(this::binding.isInitialized){
            binding.tvMoney.text = UnitUtil.kcalRound(data.giftCardBalance / 100f, 9999, 2)
        }

    }
}
