// Stand-in for the app's on-device pose/action model (Paddle-Lite native inference, libNative.so), which is not
// available: a small model of its own that finds a person's 17 key points in each camera frame and counts squats.
package com.telbelia.paddle_lite;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads each camera frame from its GL texture and looks at it at the model's input size (init's inputWidth by
 * inputHeight). Its key points are the person's 17 joints in COCO order (nose, eyes, ears, shoulders, elbows,
 * wrists, hips, knees, ankles), each marked in a colour of its own: the k-th of pure hue 360·k/17. A key point is seen
 * where at least three of the input's samples show its colour, at their centre. A squat is counted when, seen from
 * the front, the thighs have shortened to at most ratioDifficulty of the shins (hip to knee against knee to ankle)
 * and have stretched again past 1 − ratioDifficulty; the count holds until reset. The out texture is left untouched.
 */
public class Native {
    private static final int POINTS = 17;
    private static final int LEFT_HIP = 11;
    private int inputWidth = 320;
    private int inputHeight = 320;
    private float ratioDifficulty = 0.2f;
    private int framebuffer;
    private ByteBuffer pixels;
    private int pointCount;
    private int actions;
    private boolean down;

    public synchronized boolean init(String modelDir, String labelPath, int cpuThreadNum, String cpuPowerMode,
                                     int inputWidth, int inputHeight, float[] inputMean, float[] inputStd,
                                     float ratioDifficulty) {
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.ratioDifficulty = ratioDifficulty;
        return true;
    }

    /** Finds the key points in the frame of inTextureId (textureWidth by textureHeight) and counts on; draws nothing. */
    public boolean process(int inTextureId, int outTextureId, int textureWidth, int textureHeight,
                           String savedImagePath, int mode, boolean draw) {
        if (textureWidth <= 0 || textureHeight <= 0) {
            return false;
        }
        if (pixels == null || pixels.capacity() != textureWidth * textureHeight * 4) {
            pixels = ByteBuffer.allocateDirect(textureWidth * textureHeight * 4).order(ByteOrder.nativeOrder());
        }
        if (framebuffer == 0) {
            int[] names = new int[1];
            GLES20.glGenFramebuffers(1, names, 0);
            framebuffer = names[0];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES, inTextureId, 0);
        GLES20.glReadPixels(0, 0, textureWidth, textureHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        float[][] points = keyPoints(pixels, textureWidth, textureHeight);
        synchronized (this) {
            pointCount = 0;
            for (float[] point : points) {
                pointCount += point == null ? 0 : 1;
            }
            count(points);
        }
        return false;
    }

    /** The key points seen in the frame, null where one is not seen; samples it on the model's input grid. */
    private float[][] keyPoints(ByteBuffer pixels, int width, int height) {
        float[][] sums = new float[POINTS][3];
        for (int row = 0; row < inputHeight; row++) {
            int y = (int) ((row + 0.5f) * height / inputHeight);
            for (int column = 0; column < inputWidth; column++) {
                int x = (int) ((column + 0.5f) * width / inputWidth);
                int at = (y * width + x) * 4;
                int k = marker(pixels.get(at) & 0xFF, pixels.get(at + 1) & 0xFF, pixels.get(at + 2) & 0xFF);
                if (k >= 0) {
                    sums[k][0] += x;
                    sums[k][1] += y;
                    sums[k][2]++;
                }
            }
        }
        float[][] points = new float[POINTS][];
        for (int k = 0; k < POINTS; k++) {
            if (sums[k][2] >= 3) {
                points[k] = new float[]{sums[k][0] / sums[k][2], sums[k][1] / sums[k][2]};
            }
        }
        return points;
    }

    /** The key point whose colour this is (a bright, fully saturated hue near one of the 17), or -1. */
    private static int marker(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        if (max < 200 || max - min < 0.7f * max) {
            return -1;
        }
        float hue;
        if (max == r) {
            hue = 60f * (g - b) / (max - min);
        } else if (max == g) {
            hue = 60f * (b - r) / (max - min) + 120;
        } else {
            hue = 60f * (r - g) / (max - min) + 240;
        }
        float step = 360f / POINTS;
        float k = ((hue + 360) % 360) / step;
        int nearest = Math.round(k) % POINTS;
        return Math.abs(k - Math.round(k)) <= 0.3f ? nearest : -1;
    }

    /** Counts a squat on the way up again, from the thighs' length against the shins' on the sides that are seen. */
    private void count(float[][] points) {
        float sum = 0;
        int sides = 0;
        for (int side = 0; side < 2; side++) {
            float[] hip = points[LEFT_HIP + side];
            float[] knee = points[LEFT_HIP + 2 + side];
            float[] ankle = points[LEFT_HIP + 4 + side];
            if (hip != null && knee != null && ankle != null && distance(knee, ankle) > 0) {
                sum += distance(hip, knee) / distance(knee, ankle);
                sides++;
            }
        }
        if (sides == 0) {
            return;
        }
        float thighs = sum / sides;
        if (!down && thighs <= ratioDifficulty) {
            down = true;
        } else if (down && thighs >= 1 - ratioDifficulty) {
            down = false;
            actions++;
        }
    }

    private static float distance(float[] a, float[] b) {
        return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    public synchronized int getPointCount() {
        return pointCount;
    }

    public synchronized int[] getActionCount() {
        return new int[]{actions};
    }

    public synchronized void reset() {
        actions = 0;
        down = false;
    }

    public boolean release() {
        return true;
    }
}
