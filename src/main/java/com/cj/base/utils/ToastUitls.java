package com.cj.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUitls {

    public static Toast mToast;


    /**
     * 短时间显示toast
     */
    public static void showShortToast(Context context, String content) {
        // Shows through TelbeLiaToast2 so all toasts share its centred style.
        TelbeLiaToast2.show( content);
    }



}
