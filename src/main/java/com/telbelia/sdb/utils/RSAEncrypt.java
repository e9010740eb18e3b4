/*
 * Encrypts and decrypts strings with a 1024-bit RSA key pair that is generated once and kept as
 * serialized Java objects in "sdb/.KeyPair" under the app's files directory. A static initializer
 * creates the pair when the class loads. Each encrypt call reads the public key from its file, and
 * each decrypt call reads the private key. The public Base64 wrappers are the entry points and
 * swallow errors: encryption gives null and decryption gives back its input. Each method branches
 * on external storage state, but both branches resolve the same internal key directory.
 */
package com.telbelia.sdb.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Base64;
import android.util.Log;

import com.cj.base.mananger.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;

public class RSAEncrypt {
    private static final String PRIVATE_KEY_FILE = "PrivateKey";
    private static final String PUBLIC_KEY_FILE = "PublicKey";
    private static final String ALGORITHM = "RSA";
    /**
     * A 1024-bit modulus gives 128-byte RSA blocks; PKCS#1 v1.5 padding takes 11 of them, so at
     * most 117 bytes of plaintext fit in one call.
     */
    private static final int KEYSIZE = 1024;
    /**
     * With ECB, RSA here handles a single block per doFinal, so longer input is not split into
     * chunks.
     */
    private static String ALGORITHM_MODEL = "RSA/ECB/PKCS1Padding";

    static {
        // Runs once at class load, so the key files exist before the first encrypt or decrypt; any
        // failure is printed and swallowed, and the class still loads.
        try {
            generateKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 生成密匙文件
     *
     * @throws Exception
     */
    private static void generateKeyPair() throws Exception {
        ObjectOutputStream oos1;
        ObjectOutputStream oos2;
        // Only picks the branch; both branches store keys in internal storage via getFilesDir.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = MyApplication.getContext().getFilesDir();
            File dir = new File(sdCardDir, "sdb/.KeyPair");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, PUBLIC_KEY_FILE);
            File file2 = new File(dir, PRIVATE_KEY_FILE);
            // A new pair is made only when both files are missing. If just one exists, nothing is
            // written, and an existing pair stays the same across runs.
            if (!file.exists() && !file2.exists()) {
                SecureRandom sr = new SecureRandom();
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALGORITHM);
                kpg.initialize(KEYSIZE, sr);
                KeyPair kp = kpg.generateKeyPair();
                PublicKey publicKey = kp.getPublic();
                PrivateKey privateKey = kp.getPrivate();
                // Keys are stored with Java serialization, and encrypt and decrypt read them back
                // with readObject.
                oos1 = new ObjectOutputStream(new FileOutputStream(new File(dir, PUBLIC_KEY_FILE)));
                oos2 = new ObjectOutputStream(new FileOutputStream(new File(dir, PRIVATE_KEY_FILE)));
                oos1.writeObject(publicKey);
                oos2.writeObject(privateKey);
                oos1.flush();
                oos1.close();
                oos2.flush();
                oos2.close();
            }
        } else {
            String sdPath = null;
            StorageManager sm = (StorageManager) MyApplication.getContext().getSystemService(Context.STORAGE_SERVICE);
            try {
                // Calls StorageManager's getVolumePaths by reflection; the loop keeps the last
                // volume path that differs from the primary external storage directory, and
                // reflection errors are only printed.
                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
                getVolumePaths.setAccessible(true);
                String[] volumePaths = (String[]) getVolumePaths.invoke(sm);
                for (int i = 0; i < volumePaths.length; i++) {
                    if (!volumePaths[i].equals(Environment.getExternalStorageDirectory().toString())) {
                        sdPath = volumePaths[i];
                    }
                }
            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }

            // Same directory as the mounted branch, so both branches share one key pair.
            File dir = new File(MyApplication.getContext().getFilesDir(), "sdb/.KeyPair");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, PUBLIC_KEY_FILE);
            File file2 = new File(dir, PRIVATE_KEY_FILE);
            if (!file.exists() && !file2.exists()) {
                SecureRandom sr = new SecureRandom();
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALGORITHM);
                kpg.initialize(KEYSIZE, sr);
                KeyPair kp = kpg.generateKeyPair();
                PublicKey publicKey = kp.getPublic();
                PrivateKey privateKey = kp.getPrivate();
                oos1 = new ObjectOutputStream(new FileOutputStream(new File(dir, PUBLIC_KEY_FILE)));
                oos2 = new ObjectOutputStream(new FileOutputStream(new File(dir, PRIVATE_KEY_FILE)));
                oos1.writeObject(publicKey);
                oos2.writeObject(privateKey);
                oos1.flush();
                oos1.close();
                oos2.flush();
                oos2.close();
            }
        }
    }


    /**
     * 从文件中读取公钥并加密
     *
     * @param plaintext 明文
     * @return 密文
     * @throws Exception
     */
    private static byte[] encrypt(String plaintext) throws Exception {
        // Reads the public key from disk on every call; if the file is missing, the stream
        // constructor throws and base64Encrypt returns null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = MyApplication.getContext().getFilesDir();
            File dir = new File(sdCardDir, "sdb/.KeyPair");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ObjectInputStream pty = new ObjectInputStream(
                    new FileInputStream(new File(dir, PUBLIC_KEY_FILE)));
            Key publicKey = (Key) pty.readObject();
            pty.close();
            Cipher cipher = Cipher.getInstance(ALGORITHM_MODEL);
            cipher.init(Cipher.PUBLIC_KEY, publicKey);
            // Uses the default charset; the result is always 128 bytes, and input longer than 117
            // bytes makes doFinal throw.
            byte[] ciphertext = cipher.doFinal(plaintext.getBytes());
            return ciphertext;
        } else {
            // Same steps as the mounted branch, after the reflective volume lookup.
            String sdPath = null;
            StorageManager sm = (StorageManager) MyApplication.getContext().getSystemService(Context.STORAGE_SERVICE);
            try {
                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
                getVolumePaths.setAccessible(true);
                String[] volumePaths = (String[]) getVolumePaths.invoke(sm);
                for (int i = 0; i < volumePaths.length; i++) {
                    if (!volumePaths[i].equals(Environment.getExternalStorageDirectory().toString())) {
                        sdPath = volumePaths[i];
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            File dir = new File(MyApplication.getContext().getFilesDir(), "sdb/.KeyPair");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ObjectInputStream pty = new ObjectInputStream(
                    new FileInputStream(new File(dir, PUBLIC_KEY_FILE)));
            Key publicKey = (Key) pty.readObject();
            pty.close();
            Cipher cipher = Cipher.getInstance(ALGORITHM_MODEL);
            cipher.init(Cipher.PUBLIC_KEY, publicKey);
            byte[] ciphertext = cipher.doFinal(plaintext.getBytes());

            return ciphertext;
        }
    }


    /**
     * 从文件中读取私钥并解密
     *
     * @param data 密文
     * @return 明文
     * @throws Exception
     */
    private static String decrypt(byte[] data) throws Exception {
        // Reads the private key from disk on every call, so decryption works only with the pair
        // stored on this device.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = MyApplication.getContext().getFilesDir();
            File dir = new File(sdCardDir, "sdb/.KeyPair");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ObjectInputStream pky = new ObjectInputStream(new FileInputStream(
                    new File(dir, PRIVATE_KEY_FILE)));
            Key privateKey;
            try {
                // The finally closes the stream even when deserialization fails.
                privateKey = (Key) pky.readObject();
            } finally {
                pky.close();
            }
            Cipher cipher = Cipher.getInstance(ALGORITHM_MODEL);
            cipher.init(Cipher.PRIVATE_KEY, privateKey);
            // Input must be one 128-byte block made with the matching public key; otherwise
            // doFinal throws.
            byte[] plaintext = cipher.doFinal(data);
            // Decodes with the default charset, matching the getBytes in encrypt, so a round trip
            // on one device returns the same string.
            return new String(plaintext);
        } else {
            String sdPath = null;
            StorageManager sm = (StorageManager) MyApplication.getContext().getSystemService(Context.STORAGE_SERVICE);
            try {
                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
                getVolumePaths.setAccessible(true);
                String[] volumePaths = (String[]) getVolumePaths.invoke(sm);
                for (int i = 0; i < volumePaths.length; i++) {
                    if (!volumePaths[i].equals(Environment.getExternalStorageDirectory().toString())) {
                        sdPath = volumePaths[i];
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            File dir = new File(MyApplication.getContext().getFilesDir(), "sdb/.KeyPair");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ObjectInputStream pky = new ObjectInputStream(new FileInputStream(
                    new File(dir, PRIVATE_KEY_FILE)));
            Key privateKey;
            try {
                privateKey = (Key) pky.readObject();
            } finally {
                pky.close();
            }
            Cipher cipher = Cipher.getInstance(ALGORITHM_MODEL);
            cipher.init(Cipher.PRIVATE_KEY, privateKey);
            byte[] plaintext = cipher.doFinal(data);
            return new String(plaintext);
        }
    }


    /**
     * RSA加密,并输出Base64编码的密文
     *
     * @param plaintext 输入的内容
     * @return 密文，失败时返回null
     */
    public static String base64Encrypt(String plaintext) {
        // Stays null if reading the key or encrypting fails.
        String ciphertext = null;
        try {
            byte[] encryptByte = encrypt(plaintext);
            // For example, 128 cipher bytes give 4 × ceil(128/3) = 172 Base64 characters, and
            // DEFAULT adds a newline after each 76, so the output holds line breaks.
            ciphertext = new String(Base64.encode(encryptByte, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ciphertext;
    }

    /**
     * RSA解密 ,放入Base64解密后的byte数组,返回解密内容
     *
     * @param ciphertext 被加密的内容
     * @return 明文，失败时返回原内容
     */
    public static String base64Decrypt(String ciphertext) {
        // Starts as the input, so any failure returns the ciphertext unchanged rather than null.
        String plainText = ciphertext;
        Log.v("ciphertext", ciphertext);
        try {
            // DEFAULT decoding accepts the line breaks that base64Encrypt adds; malformed Base64
            // throws IllegalArgumentException, which the catch handles.
            byte[] decryByte = Base64.decode(ciphertext, Base64.DEFAULT);
            plainText = decrypt(decryByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }


}
