/*
 * Stores and loads single objects with Java serialization, one file per name, in a "fitMind"
 * directory under the app cache directory. saveToLocal overwrites the named file. getByLocal reads
 * it back and casts the result to whatever type the caller expects. Both methods create the
 * directory if it is missing. Both print and swallow errors, so a failed save does nothing visible
 * and a failed load returns null.
 */
package com.cj.base.file;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheFileUtils {
    /**
     * 保存对象到本地文件
     */
    public static <T> void saveToLocal(T object, String fileName) {
        String path = MyApplication.getContext().getCacheDir() + File.separator + "fitMind";
        File parent = new File(path);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        File file = new File(parent, fileName);
        LogUtils.showCoutomMessage("file", "文件目录=" + file.getAbsolutePath());
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws NotSerializableException, an IOException caught below, and the file is left
            // partly written.
            out.writeObject(object);
            out.flush();
            // Closing here and again in finally is harmless, because closing an already closed
            // stream has no effect.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 从本地文件读取对象
     */
    public static <T> T getByLocal(String fileName) {
        String path = MyApplication.getContext().getCacheDir() + File.separator + "fitMind";
        File parent = new File(path);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        File file = new File(parent, fileName);
        LogUtils.showCoutomMessage("file", "文件目录=" + file.getAbsolutePath());
        ObjectInputStream in = null;
        FileInputStream fis = null;
        T obj = null;
        try {
            // A missing file throws FileNotFoundException, which is caught below, so a name that
            // was never saved returns null.
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            // Unchecked cast: a wrong T is not detected here but fails with ClassCastException
            // where the caller uses the result.
            obj = (T) in.readObject();
            LogUtils.showCoutomMessage("file", "保存的数据=" + obj);
        } catch (Exception e) {
            e.printStackTrace();
            if (obj != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            // Closing the ObjectInputStream also closes fis. fis is closed directly only when the
            // ObjectInputStream was never created, for example when reading the stream header
            // failed.
            if (in != null) {
                try {
                    in.close();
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
        return obj;
    }
}
