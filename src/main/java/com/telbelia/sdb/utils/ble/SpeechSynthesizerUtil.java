/*
 * Prepares speech-synthesis resource files. Constructing the object copies a text model and a
 * voice data file from the app's assets into an app-specific external folder, and it picks the
 * voice file from the current user's coach gender. The other public methods only record state:
 * speak keeps the given MediaPlayer, and stop and release set the idle flag to true.
 */
package com.telbelia.sdb.utils.ble;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import com.cj.base.bean.user.UserInfoManage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class SpeechSynthesizerUtil{

    //记录各资源文件是否已初始化，键为文件名
    private static  HashMap<String,Boolean> mapInitied = new HashMap<>();

    //控制语音合成是否在空闲状态  true为空闲状态，false为非空闲状态
    private  boolean speechIdle = false;

    public SpeechSynthesizerUtil(Context context){
        // All file copying happens here in the constructor, so creating an instance does file I/O
        // on the calling thread.
        this.startTTS(context);
    }

    private MediaPlayer mediaPlayer = null;
    public  void  speak(String text,MediaPlayer mediaPlayer){
        try {
            this.mediaPlayer = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将语音合成标记为空闲状态
     */
    public void stop(){
        try {
            speechIdle = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将语音合成标记为空闲状态
     */
    public  void release(){
        try {
            speechIdle = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ss","释放出问题了");
        }
    }

    /**
     * 将 TTS 所需的资源文件从 assets 复制到外部存储目录
     */

    private  void startTTS( Context context ){

            try {
                AssetManager assetManager =  context.getApplicationContext().getAssets();
                // A folder named sdb is created at the root of shared external storage, but the
                // files are copied into the second folder below, not this one.
                String sDir = Environment.getExternalStorageDirectory()
                        .toString() + "/sdb";
                File externalFile = new File(sDir);
                if (!externalFile.exists()) {
                    externalFile.mkdirs();
                }

                // Reassigns sDir to the app-specific external files directory. If
                // getExternalFilesDir returns null, the NullPointerException is caught below and
                // no file is copied.
                sDir = context.getExternalFilesDir("sdb").getAbsolutePath();

                externalFile = new File(sDir);
                if (!externalFile.exists()) {
                    externalFile.mkdirs();
                }
                //textFilename为英文文本分析模型
                String textFilename =  "bd_etts_text.dat";
                String speechFilename;

            // The first voice file is chosen only when the user client and its coach gender are
            // non-null and the trimmed gender equals MALE_COACH. Any null along the way, or any
            // other string, selects the second file.
            if (UserInfoManage.getInstance().getUserClient()!= null
                    &&UserInfoManage.getInstance().getUserClient().getCoachGender()!= null&&
                    "MALE_COACH".equals(UserInfoManage.getInstance().getUserClient().getCoachGender().trim())){
                //男教练使用男声引擎
                speechFilename =  "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";
            } else {
                //这里的数据是女声引擎
                speechFilename =  "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat";
            }
                // Each asset is written into sDir under its own name. The last argument is true
                // unless mapInitied maps that name to true.
                copyFromAssets(assetManager, textFilename, sDir + "/" + textFilename, mapInitied.get(textFilename) == null || !mapInitied.get(textFilename));
                copyFromAssets(assetManager, speechFilename, sDir + "/" + speechFilename,mapInitied.get(speechFilename) == null || !mapInitied.get(speechFilename));
            } catch (Exception e) {
                // Any failure, including an IOException from a copy, is printed and swallowed, so
                // the constructor still returns. If the first copy fails, the second is not
                // attempted.
                e.printStackTrace();
            }
        }

        /**
         * 从assets目录中复制单个文件，考贝 TTS 所需的资源文件
         * @param  assetManager  AssetManager  assets 管理器
         * @param  old  String  assets 中的文件名
         * @param  newPath  String  复制后路径
         * @param  isCover  boolean  目标文件已存在时是否覆盖
         */
        private  void copyFromAssets( AssetManager assetManager
                , String old, String newPath,
                                      boolean isCover) throws IOException {
            // With isCover true an existing file is always rewritten. With false an existing file
            // is kept, and the method returns without opening the asset.
            File file = new File(newPath);
            if (isCover) {
                ;// 覆盖安装
            } else {// 第一次安装
                if (!isCover && file.exists()) {
                    return;
                }
            }
            // FileOutputStream truncates an existing file, so a partial earlier copy is replaced
            // rather than appended to.
            InputStream is = null;
            FileOutputStream fos = null;
            int buffer_size = 1024;
            byte[] buffer = new byte[buffer_size];
            int length = 0;
            try {
                // 打开文件
                is = assetManager.open(old);
                // 如果文件不存在，手动创建
                // 载入到SD卡
                fos = new FileOutputStream(newPath);
                while( true ){
                    // read returns -1 at end of stream. Only the length bytes actually read are
                    // written, so a final short chunk, e.g. 300 of 1024 bytes, is not padded.
                    if( ( length = is.read(buffer, 0, buffer_size) ) < 0 ){
                        break;
                    }
                    fos.write(buffer, 0, length);
                }
            } finally {
                // The nested finally closes the input stream even if closing the output stream
                // throws.
                try {
                    if (fos != null)
                        fos.close();
                }finally {

                    if (is != null)
                        is.close();
                }

            }
        }

    }
