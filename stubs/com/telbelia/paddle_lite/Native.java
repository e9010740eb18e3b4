// Stand-in for the app's on-device pose/action model (Paddle-Lite native inference, libNative.so),
// which is not available: it answers as a model that detects nothing.
package com.telbelia.paddle_lite;

/**
 * Loads nothing and finds no person: process leaves the out texture untouched, no key point is
 * seen and no action is counted.
 */
public class Native {

    public boolean init(String modelDir, String labelPath, int cpuThreadNum, String cpuPowerMode,
                        int inputWidth, int inputHeight, float[] inputMean, float[] inputStd,
                        float ratioDifficulty) {
        return false;
    }

    public boolean process(int inTextureId, int outTextureId, int textureWidth, int textureHeight,
                           String savedImagePath, int mode, boolean draw) {
        return false;
    }

    public int getPointCount() {
        return 0;
    }

    public int[] getActionCount() {
        return new int[]{0};
    }

    public void reset() {
    }

    public boolean release() {
        return true;
    }
}
