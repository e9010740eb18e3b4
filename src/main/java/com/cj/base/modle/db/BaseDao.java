/*
 * Copies a bundled SQLite file from the app assets into a databases directory the first time no
 * copy exists, then opens it and keeps the handle in static fields that every BaseDao instance
 * shares. initDao must run first; until it opens the file, getConnection returns null.
 * closeDatabase closes that shared handle for every user.
 */
package com.cj.base.modle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.cj.base.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BaseDao {
    private static Context mContext;
    static String PACKAGE_NAME = "com.telbelia.sdb";
    static String PACKAGE_NAME_DEBUG = "com.telbelia.sdb.dex";
    // release
    static String RELEASE_API_SERVER_URL_RELEASE = "com.telbelia.sdb";

    private static final String DB_NAME = "sdb.db";
    /**
     * Built from "/data", the platform data directory and the fixed PACKAGE_NAME, so the path is
     * set once at class load and does not follow the package actually running.
     */
    public static final String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME + "/databases";
    private static String dbfile = DB_PATH + "/" + DB_NAME;
    private static SQLiteDatabase database;
    private static final int BUFFER_SIZE = 400000;

    /**
     * 初始化dao
     */
    public static void initDao(Context mActivity){
        LogUtils.showCoutomMessage("数据库","dbfile="+dbfile);
        mContext = mActivity;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
			File dbjudge = new File(dbfile);
			// The asset is copied only when no file is there, so an existing database is never
			// overwritten.
			if (!dbjudge.exists()) {
				is = mContext.getAssets().open(DB_NAME);

				File dir = new File(BaseDao.DB_PATH);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// The copy goes to a temporary file and is renamed only after the full write, so a
				// copy that fails partway leaves nothing at dbfile.
				File tmp = new File(dbfile + ".tmp");
				fos = new FileOutputStream(tmp);
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				tmp.renameTo(dbjudge);
				System.out.println("exist");
                LogUtils.showCoutomMessage("数据库","数据库插入成功");
            }

			File file = new File(dbfile);

			// renameTo reports failure only through its ignored return value, so existence is
			// checked again before opening.
			if (file.exists()) {
				database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			} else {
                LogUtils.showCoutomMessage("数据库","异常dbfile文件不存在");
			}
		} catch (Exception e) {
            LogUtils.showCoutomMessage("数据库","异常="+e.getMessage());
			e.printStackTrace();
		} finally {
			// The streams are closed again here so an exception mid-copy still releases them; a
			// second close after the normal close is caught.
			try { if (fos != null) fos.close(); } catch (Exception ignored) { }
			try { if (is != null) is.close(); } catch (Exception ignored) { }
		}
    }


    public SQLiteDatabase getConnection() {
        return database;
    }
    public void closeDatabase(){
        if (database != null) {
            database.close();
        }
    }

}
