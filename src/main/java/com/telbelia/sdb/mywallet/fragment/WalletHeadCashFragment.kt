/*
 * Shows the cash balance in the wallet header and opens the cash detail screen when tapped.
 * setData can arrive before or after the view exists: it always stores the bean and writes the
 * text only if the binding is ready. onViewCreated writes the stored balance otherwise.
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
import com.telbelia.sdb.databinding.WalletHeadCashLayoutBinding
import com.telbelia.sdb.mvvm.BaseFragment
import com.telbelia.sdb.mywallet.WalletDetailsActivity

class  WalletHeadCashFragment : BaseFragment(){
    private lateinit var binding: WalletHeadCashLayoutBinding
    private var data:MineWalletBean? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_head_cash_layout,
            container,
            false)
        return binding.root
    }
    fun setData(data:MineWalletBean){
        this.data = data
        if(::binding.isInitialized){
            // The balance is in hundredths; for example, 12345 becomes 123.45 before formatting.
            binding.tvMoney.setText(UnitUtil.kcalRound((data.balance/100.0F),9999,2))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fixTvMoneyDetail.setText("明细")
        binding.detailLayout.setOnClickListener {
            val intent = Intent(activity, WalletDetailsActivity::class.java)
            // "0" selects the first branch in WalletDetailsActivity.
            intent.putExtra("type","0")
            ActivityUtils.startActivity(intent)
        }
        // Data stays null until setData is called, so the balance text keeps its layout value
        // until then.
        data?.run {
            binding.tvMoney.setText(UnitUtil.kcalRound((this.balance/100.0F),9999,2))
        }
    }
}
