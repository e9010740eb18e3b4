package jnitest;

/**
 * Each native method here resolves only after the static block below has loaded its library.
 */
public class JniTest {
    // interface for java layer to connect with native layer
    public native String getPackname(Object context);

    public native static int[] dataPro1011(byte[] data,int length);

    public native static void dataAlgorithmReset1011();

    static {
        // Runs on first use of the class; without it, native calls throw UnsatisfiedLinkError.
        System.loadLibrary("test_lib");
    }


}
