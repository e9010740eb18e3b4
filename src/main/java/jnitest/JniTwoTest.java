/*
 * Native methods backed by test_lib_two, loaded once during class initialization.
 */
package jnitest;

public class JniTwoTest {
    public native String getPackname(Object context);

    public native static int[] dataPro1011(byte[] data,int length);

    public native static void dataAlgorithmReset1011();

    static {
        System.loadLibrary("test_lib_two");
    }



}
