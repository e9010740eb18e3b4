/*
 * Keeps one serialized object per save type for the current user and bound rope device, in a file
 * named saveBean under the app's external files directory. The path is built the same way in all
 * three methods: bleData or bleChart, then the user client id, then the bound device's MAC
 * address, so a save, read and delete of one type all hit the same file. saveToLocal overwrites
 * that file, getRopeSavedBean deserializes it back, and deleteSaveFile empties its folder. Saving
 * and reading are synchronized on the class, so a read never sees a half-written save from another
 * thread.
 */
package com.cj.common.ropeble.bledeal;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.bean.rope.RopeChartSaveBean;
import com.example.lib_ble.rope.RopeDeviceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/*****
 *
 * 跳绳数据对象保存到sd卡
 *
 */

public class RopeSaveFileUtil {

    /**
     * Both types use this same file name, and their folders differ only in bleData versus
     * bleChart, so a save replaces only the earlier object of the same type, user and device.
     */
    private final static String FILENAME = "saveBean";


    /******
     *
     *数据对象保存sd卡
     */

    public synchronized static <T> void saveToLocal(T data, @RopeSaveType int type){

        File filePath;
        // Only eventSaved picks bleData; chart, or any other int, goes to bleChart.
        if(type == RopeSaveType.eventSaved){
            filePath  = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "bleData"+ File.separator+ UserInfoManage.getInstance().getUserClient().getId() + File.separator + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
        }else {

            filePath  = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "bleChart"+ File.separator+ UserInfoManage.getInstance().getUserClient().getId() + File.separator +RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
            // Only logs the chart data; it is saved the same way as any other object.
            if(data != null && data instanceof RopeChartSaveBean){

                LogUtils.iTag("画图需求", "画图需求...保存的现场包画图数据1212="+data);
            }
        }
        // mkdirs creates the user and MAC levels as needed; its result is ignored, and a failure
        // shows up as an IOException when the stream opens below.
        if (!filePath.exists()){
            filePath.mkdirs();
        }

        File file = new File(filePath, FILENAME);
        com.cj.base.log.LogUtils.showCoutomMessage("file","文件目录="+file.getAbsolutePath());
        ObjectOutputStream oos = null;
        try {
            // FileOutputStream truncates any existing file, so only the latest object remains;
            // data must be Serializable or writeObject throws, which lands in the catch below.
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(data);
            oos.flush();
            oos.close();

        } catch (IOException e) {
            // Failures are only logged, never rethrown, so the caller cannot tell whether the save
            // happened.
            e.printStackTrace();
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "现场包需求...异常="+e.getMessage());
            com.cj.base.log.LogUtils.showCoutomMessage("file","保存异常="+e.getMessage());
        }finally {

            // Closes the stream when an exception was thrown before the close inside the try.
            if (oos != null){
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /****
     *
     *  数据中保存的跳绳对象
     */

    public synchronized static <T> T getRopeSavedBean(@RopeSaveType int type){

        File filePath;

        // Must build exactly the same path as saveToLocal, or the read would miss the saved file.
        if(type == RopeSaveType.eventSaved){
            filePath  = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "bleData"+ File.separator+ UserInfoManage.getInstance().getUserClient().getId() + File.separator + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
        }else {
            filePath  = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "bleChart"+ File.separator+ UserInfoManage.getInstance().getUserClient().getId() + File.separator +RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
        }

        File file = new File(filePath, FILENAME);
        com.cj.base.log.LogUtils.showCoutomMessage("file","文件目录="+file.getAbsolutePath());

        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            // The cast to T is unchecked, so a stored object of another class fails with
            // ClassCastException at the caller's assignment, not inside this try.
            return  (T) ois.readObject();

        } catch (Exception e) {
            // A missing file, a corrupt stream or an incompatible class all end here and fall
            // through to return null.
            com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "现场包需求...获取异常="+e.getMessage());
            e.printStackTrace();
        }finally {

            // Closing the ObjectInputStream also closes fis; fis is closed on its own only when
            // the ObjectInputStream constructor failed.
            if (ois != null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null means either no readable file or a null that was saved; callers cannot tell these
        // apart.
        return null;
    }


    /*****
     *
     * 删除文件保存的跳绳数据
     */

    public static void deleteSaveFile(@RopeSaveType int type){
        File filePath;
        if(type == RopeSaveType.eventSaved){
            filePath  = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "bleData"+ File.separator+ UserInfoManage.getInstance().getUserClient().getId() + File.separator + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
        }else {

            filePath  = new File(MyApplication.getContext().getExternalFilesDir("").getPath(), "bleChart"+ File.separator+ UserInfoManage.getInstance().getUserClient().getId() + File.separator +RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());

        }
        if (filePath.exists()){

            // Deletes everything inside the user/MAC folder but keeps the folder itself; when the
            // folder does not exist, nothing happens.
            FileUtils.deleteAllInDir(filePath);

        }
    }
}
