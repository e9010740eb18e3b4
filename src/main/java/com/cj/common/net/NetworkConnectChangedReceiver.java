/*
 * On each broadcast, checks whether a Wi-Fi or mobile network is connected and posts the result as
 * "true" or "false" on the network_connectChanged event.
 */
package com.cj.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cj.base.log.LogUtils;
import com.cj.common.network.NetStatus;
import com.jeremyliao.liveeventbus.LiveEventBus;

//监听网络的变化
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    private NetStatus netStatus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new NetStatus is built for each broadcast, using the receiving context.
        netStatus = new NetStatus(context);
        boolean networkAvailable = netStatus.isNetworkAvailable();
        LogUtils.showCoutomMessage("isConnected", "isConnected=" + networkAvailable,"i");
        LiveEventBus.get("network_connectChanged", String.class).post(networkAvailable+"");
    }
}
