package com.cj.base.utils;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends device log lines to log/<userId>/<yyyyMMdd>_<mac>.txt under the external files dir, the
 * folder the feedback screen zips. Names start with the day so they sort oldest first.
 */
public class LogToFile {

    public static synchronized void saveLogToFile(String msg, String mac) {
        File dir = new File(MyApplication.getContext().getExternalFilesDir("").getPath(),
                "log" + File.separator + UserInfoManage.getInstance().getUserClient().getId());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        File file = new File(dir, day + "_" + String.valueOf(mac).replace(":", "") + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(msg);
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
