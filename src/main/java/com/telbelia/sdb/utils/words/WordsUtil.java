/*
 * Loads three word lists from app assets into fixed-size arrays and hands out random words from
 * them. init reads adjs.txt, conjunction.txt and noun.txt line by line, one line per slot, through
 * the application instance's asset manager. It must run before any getter, because until then
 * every slot is null. Each getter draws an index uniformly over its whole array, not just the
 * filled part, so a list with fewer lines than slots can return null. A read error is printed and
 * leaves the rest of that array empty.
 */
package com.telbelia.sdb.utils.words;

import com.cj.base.mananger.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class WordsUtil {


    String[] adjs = new String[200];
    String[] conjunctions = new String[10];


    String[] nouns = new String[100];

    public void init() {
        initAjds();
        initConjunctions();
        initNouns();
    }

    private void initNouns() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = MyApplication.getInstance().getAssets().open("noun.txt");
            // No charset is passed, so the asset is decoded with the platform default charset.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            //创建字符流缓冲输入对象
            reader = new BufferedReader(inputStreamReader);
            //创建行字符串，接收读出来的每一行信息
            String mline;
            int i = 0;
            //循环按行读取，直到读到文件末尾
            while ((mline = reader.readLine()) != null) {
                nouns[i] = mline;
                i++;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭IO流
            if (reader != null) {
                try {
                    // Closing the BufferedReader also closes the wrapped asset stream.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    private void initConjunctions() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = MyApplication.getInstance().getAssets().open("conjunction.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            //创建字符流缓冲输入对象
            reader = new BufferedReader(inputStreamReader);
            //创建行字符串，接收读出来的每一行信息
            String mline;
            int i = 0;
            //循环按行读取，直到读到文件末尾
            while ((mline = reader.readLine()) != null) {
                conjunctions[i] = mline;
                i++;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭IO流
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void initAjds() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = MyApplication.getInstance().getAssets().open("adjs.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            //创建字符流缓冲输入对象
            reader = new BufferedReader(inputStreamReader);
            //创建行字符串，接收读出来的每一行信息
            String mline;
            int i = 0;
            //循环按行读取，直到读到文件末尾
            while ((mline = reader.readLine()) != null) {
                adjs[i] = mline;
                i++;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭IO流
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public String getAdjectiveWord() {
        // With 200 slots and only 150 lines loaded, any pick from 150 to 199 returns null.
        int num = new Random().nextInt(adjs.length);
        return adjs[num];
    }

    public String getConjunctionWord() {
        int num = new Random().nextInt(conjunctions.length);
        return conjunctions[num];
    }


    public String getNounWord() {
        int num = new Random().nextInt(nouns.length);
        return nouns[num];

    }



}
