/*
 * Caches one UploadRecodeBean per user as a serialized file at
 * externalCacheDir/userId/course/courseBean. Both methods run the file work on the ThreadUtils I/O
 * pool but block the caller on Future.get until it finishes, so callers get the result
 * synchronously and wait for disk I/O. Each save overwrites the previous bean. Failures become
 * false or null and are only logged.
 */
package com.cj.common.ropeble.bledeal;

import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.UploadRecodeBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/****
 *
 *课程bean缓存处理
 *
 */
//缓存课程bean
public final class SaveRopeCourseBeanDeal {


    /**
     * The folder under the user id; getBean must use the same name to find what saveBean wrote.
     */
    private static  final  String dirSuffixName="course";
    /**
     * The single file name, so there is only ever one cached bean per user.
     */
    private static  final  String fileSuffixName="courseBean";



    public static void saveBean(UploadRecodeBean bean) {

        Future<Boolean> submit = ThreadUtils.getIoPool().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                String dirName = MyApplication.getContext().getExternalCacheDir() + File.separator + UserInfoManage.getInstance().getUserClient().getId() + File.separator + dirSuffixName;
                ObjectOutputStream oos = null;
                try {
                    File dir = new File(dirName);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    File file = new File(dir, fileSuffixName);
                    // Truncates any earlier cache; bean must be Serializable or writeObject throws
                    // into the catch below.
                    oos = new ObjectOutputStream(new FileOutputStream(file));
                    oos.writeObject(bean);
                    oos.flush();
                    oos.close();

                    // True only after the write and flush completed without an IOException.
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.showCoutomMessage("file", "保存异常=" + e.getMessage());
                    // Only an IOException gives false; any other exception reaches the Future and
                    // comes back as the exception caught after submit.get.
                    return false;
                } finally {

                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            // submit.get waits for the write; the true/false result is only logged, because
            // saveBean returns nothing.
            com.blankj.utilcode.util.LogUtils.iTag("保存课程或者21天的日志","保存成功？="+submit.get());
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.iTag("保存课程或者21天的日志","保存失败e="+e.getMessage());
        }

    }


    public static UploadRecodeBean getBean(){

        Future<UploadRecodeBean> submit = ThreadUtils.getIoPool().submit(new Callable<UploadRecodeBean>() {
            @Override
            public UploadRecodeBean call() throws Exception {

                String dirName = MyApplication.getContext().getExternalCacheDir() + File.separator + UserInfoManage.getInstance().getUserClient().getId() + File.separator + dirSuffixName;
                // The folder is not created here; if it is missing, opening the file throws and
                // the read yields null.
                File dir = new File(dirName);

                ObjectInputStream ois = null;
                FileInputStream fis = null;
                try {
                    File file = new File(dir, fileSuffixName);
                    fis = new FileInputStream(file);
                    ois = new ObjectInputStream(fis);
                    // A wrong class in the file throws ClassCastException, which the catch below
                    // turns into null.
                    return (UploadRecodeBean) ois.readObject();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    // Closing ois also closes fis; fis alone is closed only when the
                    // ObjectInputStream constructor failed.
                    if (ois != null) {
                        try {
                            ois.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Null covers a missing file, an unreadable stream and a wrong class alike.
                return null;
            }
        });
        UploadRecodeBean bean = null;
        try {
            // Blocks until the read finishes; on interruption or task failure, bean stays null.
            bean =submit.get();
            // A second get on the completed Future returns the same result without running the
            // read again.
            com.blankj.utilcode.util.LogUtils.iTag("保存课程或者21天的日志","获取成功？="+submit.get());
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.iTag("保存课程或者21天的日志","获取失败e="+e.getMessage());
        }
        return bean;
    }
}
