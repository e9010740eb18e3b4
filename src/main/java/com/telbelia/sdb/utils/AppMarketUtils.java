/*
 * Opens the current app's listing in a device vendor's app store chosen from the ROM. gotoMarket
 * builds a VIEW intent with a store URI and pins it to the package from getMarketPackageName. It
 * starts the intent only when a store was matched and some activity resolves the intent. The
 * remaining helpers delegate to the utilcode library's AppUtils and IntentUtils.
 */
package com.telbelia.sdb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 应用商店工具类
 *
 */
public class AppMarketUtils {
    public static final String PACKAGE_MI_MARKET = "com.xiaomi.market";
    public static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";
    public static final String PACKAGE_OPPO_MARKET = "com.heytap.market";
    public static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";
    public static final String PACKAGE_SAMSUNG_MARKET = "com.sec.android.app.samsungapps";
    public static final String PACKAGE_HONOR_MARKET = "com.hihonor.appmarket";
    /**
     * 跳转到应用商店
     *
     * @return false 表示已跳转, true 表示未跳转
     */
    public static boolean gotoMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (RomUtils.isSamsung()) {
            intent.setData(Uri.parse("samsungapps://ProductDetail/" + getPackageName()));
        } else {
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        }

        String marketPackageName = getMarketPackageName();
        // A null package means no store matched, so nothing is launched and true is returned.
        if (marketPackageName != null) {
            intent.setPackage(marketPackageName);
            // Checking resolvability first avoids the ActivityNotFoundException that startActivity
            // throws when no activity handles the intent.
            if (isIntentAvailable(intent)) {
                context.startActivity(intent);
                return false;
            }
        }
        return true;
    }
    /**
     * 获取应用商店的包名
     *
     * @return 包名
     */
    private static String getMarketPackageName() {
        String marketPackageName = PACKAGE_MI_MARKET;
        // Checks run in this order, and the first branch whose store package is installed and
        // whose ROM check passes wins. A store installed on a non-matching ROM is skipped. The
        // last branch compares the ROM name with "honor" instead of calling a dedicated RomUtils
        // check.
        if (isPackageExist(PACKAGE_MI_MARKET) && RomUtils.isXiaomi()) {
            // 小米应用商店
            marketPackageName = PACKAGE_MI_MARKET;
        } else if (isPackageExist(PACKAGE_VIVO_MARKET) && RomUtils.isVivo()) {
            // vivo 应用商店
            marketPackageName = PACKAGE_VIVO_MARKET;
        } else if (isPackageExist(PACKAGE_OPPO_MARKET) && (RomUtils.isOppo() || RomUtils.isOneplus())) {
            // oppo 应用商店
            marketPackageName = PACKAGE_OPPO_MARKET;
        } else if (isPackageExist(PACKAGE_HUAWEI_MARKET) && RomUtils.isHuawei()) {
            // 华为应用商店
            marketPackageName = PACKAGE_HUAWEI_MARKET;
        } else if (isPackageExist(PACKAGE_SAMSUNG_MARKET) && RomUtils.isSamsung()) {
            // 三星应用商店
            marketPackageName = PACKAGE_SAMSUNG_MARKET;
        }else if (isPackageExist(PACKAGE_HONOR_MARKET) && StringUtils.equals(RomUtils.getRomInfo().getName(), "honor")) {
            // 荣耀应用商店
            marketPackageName = PACKAGE_HONOR_MARKET;
        }
        else {
            // With no match the result is an empty string, which the return line turns into null
            // for gotoMarket.
            marketPackageName = "";
        }
        return TextUtils.isEmpty(marketPackageName) ? null : marketPackageName;
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static boolean isPackageExist(final String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    public static boolean isIntentAvailable(final Intent intent) {
        return IntentUtils.isIntentAvailable(intent);
    }

}
