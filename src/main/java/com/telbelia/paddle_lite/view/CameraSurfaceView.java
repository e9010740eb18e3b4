/*
 * Work is split across threads: the GL thread creates the textures, programs and SurfaceTexture in
 * onSurfaceCreated, opens the camera there and draws in onDrawFrame, while other callers pause,
 * release and record. The camera, the recorder and the per-frame texture update all lock the
 * view's own monitor, so releaseCamera cannot free the camera between the null check and
 * updateTexImage. Rendering is on demand: a frame is drawn only after the SurfaceTexture reports a
 * new camera frame. Recording borrows the open camera by unlocking it, and both stopRecording and
 * the failure path lock it again afterwards.
 */
package com.telbelia.paddle_lite.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Front camera preview drawn through OpenGL. Each frame goes to the OnTextureChangedListener
 * first (camera texture in, an empty texture of the same size out); when it returns true the out
 * texture is shown instead of the camera picture. The camera opens with the GL surface and is
 * released on onPause and releaseCamera. Recording runs through MediaRecorder into
 * getExternalFilesDir("")/zerobuy/video/&lt;name&gt;.mp4.
 */
public class CameraSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = CameraSurfaceView.class.getSimpleName();
    /**
     * Passes the quad position through unchanged and transforms the texture coordinate by
     * uTexMatrix, so both programs share this vertex shader.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * The first %s takes an extension line (empty for the 2D program) and the second the sampler
     * type.
     */
    private static final String FRAGMENT_SHADER = "%s"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform %s sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    /**
     * Four corners in triangle-strip order, bottom-left, bottom-right, top-left, top-right,
     * covering the whole clip space.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Paired one-to-one with VERTICES, mapping the full texture onto the quad.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer texCoordBuffer = floatBuffer(TEX_COORDS);
    /**
     * Refreshed every frame from the SurfaceTexture; identityMatrix is used for the out texture
     * instead.
     */
    private final float[] texMatrix = new float[16];
    private final float[] identityMatrix = new float[16];
    private OnTextureChangedListener onTextureChangedListener;
    private Camera camera;
    /**
     * Raw sensor orientation, used as the recorder hint rather than the display angle.
     */
    private int orientationHint;
    private SurfaceTexture surfaceTexture;
    private int cameraTextureId;
    private int outTextureId;
    private int cameraProgram;
    private int outProgram;
    /**
     * Set by openCamera and still 0 if the camera never opened; they size the out texture, the
     * recording and the listener's frames.
     */
    private int previewWidth;
    private int previewHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private MediaRecorder recorder;
    private VideoRecordListener recordListener;
    private String videoName;
    private String videoPath;
    private long recordStartNanos;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Matrix.setIdentityM(identityMatrix, 0);
        // The client version must be set before setRenderer, which starts the GL thread.
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setOnTextureChangedListener(OnTextureChangedListener listener) {
        onTextureChangedListener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The GL thread is paused first, then the camera and any recording are released.
        releaseCamera();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The camera texture uses the external OES target because SurfaceTexture writes camera
        // frames into an external image.
        cameraTextureId = createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        cameraProgram = createProgram(String.format(FRAGMENT_SHADER, "#extension GL_OES_EGL_image_external : require\n", "samplerExternalOES"));
        outProgram = createProgram(String.format(FRAGMENT_SHADER, "", "sampler2D"));
        surfaceTexture = new SurfaceTexture(cameraTextureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        // The camera opens before the out texture is sized, so previewWidth and previewHeight are
        // known by then.
        openCamera();
        outTextureId = createTexture(GLES20.GL_TEXTURE_2D);
        // createTexture left the out texture bound, so this allocates empty RGBA storage for it;
        // at 1280 × 720 that is 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, previewWidth, previewHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            // Without a camera, for example after a failed open, the frame is skipped.
            if (camera == null) {
                return;
            }
            // updateTexImage latches the newest camera frame into cameraTextureId and must run on
            // the GL thread that owns the context.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texMatrix);
        }
        // The listener gets both texture ids and the preview size and returns true only if it
        // filled the out texture.
        boolean modified = onTextureChangedListener != null
                && onTextureChangedListener.onTextureChanged(cameraTextureId, outTextureId, previewWidth, previewHeight);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        if (modified) {
            // The out texture is drawn with the identity matrix, while the camera path uses the
            // SurfaceTexture transform.
            draw(outProgram, GLES20.GL_TEXTURE_2D, outTextureId, identityMatrix);
        } else {
            draw(cameraProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextureId, texMatrix);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Can arrive off the GL thread; requestRender only schedules the next onDrawFrame.
        requestRender();
    }

    private synchronized void openCamera() {
        // Already open means nothing to do, so a second surface creation does not reopen it.
        if (camera != null) {
            return;
        }
        // Falls back to camera 0 when no front camera is found.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            // The loop may have left info holding another camera's data, so it is read again for
            // the chosen id.
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                // Picks the size whose area is closest to 1280 × 720 = 921,600; among 1920 × 1080,
                // 1280 × 960 and 960 × 540 it picks 1280 × 960 (off by 307,200), and ties keep the
                // earlier size.
                if (best == null || Math.abs(size.width * size.height - 1280 * 720) < Math.abs(best.width * best.height - 1280 * 720)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
            // The preview size is read back from the camera, so these hold whatever size the
            // camera actually applied.
            previewWidth = camera.getParameters().getPreviewSize().width;
            previewHeight = camera.getParameters().getPreviewSize().height;
            // Portrait screen: the front camera is mirrored, so its display angle is turned back.
            orientationHint = info.orientation;
            // For a front sensor at 270 degrees this gives (360 − 270) % 360 = 90; at 0 it stays
            // 0.
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation);
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera failed: " + e.getMessage());
            // On failure the camera is released and nulled, so onDrawFrame skips frames until it
            // opens again.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Stops any recording and frees the camera; the next GL surface opens it again.
     */
    public synchronized void releaseCamera() {
        // stopRecording runs first so the recorder returns the camera before the camera is
        // released.
        stopRecording();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Records the camera into &lt;name&gt;.mp4. A failure to start is reported through status.
     */
    public synchronized void startRecording(String name, VideoRecordListener listener) {
        // A call with no camera or while already recording returns without calling the listener.
        if (camera == null || recorder != null) {
            return;
        }
        File dir = new File(getContext().getExternalFilesDir(""), "zerobuy/video");
        dir.mkdirs();
        videoName = name + ".mp4";
        videoPath = new File(dir, videoName).getAbsolutePath();
        recordListener = listener;
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can take it; every exit path locks
            // it again.
            camera.unlock();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: source, output format, encoder and size, output
            // file, then prepare before start.
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(previewWidth, previewHeight);
            // 2 × 1024 × 1024 = 2,097,152 bits per second.
            recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            recorder.setOrientationHint(orientationHint);
            recorder.setOutputFile(videoPath);
            recorder.prepare();
            recorder.start();
            recordStartNanos = System.nanoTime();
            listener.start(videoName, videoPath);
        } catch (Exception e) {
            // The failure path frees the recorder and relocks the camera so a later startRecording
            // can try again, then reports the exception message through status.
            recorder.release();
            recorder = null;
            camera.lock();
            listener.status(videoName, e.getMessage());
        }
    }

    /**
     * Ends the recording and hands the file to the listener's finalize with its length.
     */
    public synchronized void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example when stopped right after starting; the error is logged and cleanup still
            // runs.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop recording failed: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
        camera.lock();
        // The last argument is elapsed nanoseconds since start; a 3 s recording gives
        // 3,000,000,000.
        recordListener.finalize(videoName, videoPath, System.nanoTime() - recordStartNanos);
    }

    private void draw(int program, int target, int textureId, float[] matrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        // The uniform and attribute locations are looked up on every draw.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, matrix, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, tightly packed, so the stride is 0.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        // Four strip vertices form two triangles that fill the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The texture is returned still bound to its target.
        return textures[0];
    }

    private static int createProgram(String fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // A direct buffer in native byte order at 4 bytes per float, so eight floats take 32
        // bytes; position is reset to 0 so GL reads from the start.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
