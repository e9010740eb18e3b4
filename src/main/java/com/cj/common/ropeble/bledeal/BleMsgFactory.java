/*
 * Routes each incoming rope notification to a handler chosen by its event-type string: "e5", "e8",
 * "e9" or "f8". The factory is one shared instance from getINSTANCE. Each handler is built on its
 * first matching packet and reused after that, so any state a handler keeps, such as its
 * FirstE8E9Deal, lasts across packets of the same type. Any other type is logged and dropped.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;

import com.cj.base.log.LogUtils;

/**
 * 蓝牙消息工厂
 */
public class BleMsgFactory {
    private static BleMsgFactory INSTANCE;
    private IBleMessageDeal e5Deal;
    private IBleMessageDeal e8Deal;
    private IBleMessageDeal e9Deal;
    private IBleMessageDeal f8Deal;

    public static BleMsgFactory getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new BleMsgFactory();
        }
        return INSTANCE;
    }

    private BleMsgFactory() {

    }

    /**
     * Matching is exact and case-sensitive, so "E5" falls to the default branch. A null eventType
     * makes the String switch throw NullPointerException after the log line.
     */
    public void dealMessage(String eventType, BluetoothGattCharacteristic dataObj) {
        LogUtils.showCoutomMessage("RopeInfoService", "数据包event原始值,type=" + eventType);
        switch (eventType) {
            case "e5":
                if (e5Deal == null) {
                    e5Deal = new E5BleDeal();
                }
                e5Deal.dealMessage(dataObj);
                break;
            case "e8":
                if (e8Deal == null) {
                    e8Deal = new E8BleDeal();
                }
                e8Deal.dealMessage(dataObj);
                break;

            case "e9":
                if (e9Deal == null) {
                    e9Deal = new E9BleDeal();
                }
                e9Deal.dealMessage(dataObj);
                break;

            case "f8":
                if (f8Deal == null) {
                    f8Deal = new F8BleDeal();
                }
                f8Deal.dealMessage(dataObj);
                break;
            default:
                break;

        }
    }
}
