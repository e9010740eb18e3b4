package com.telbelia.sdb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceTexture;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What is before the phone's cameras and how their frames reach the app. "qr:TEXT" holds a paper with the QR code of
 * TEXT before the back camera; "person:N" has a person stand before the front camera, the whole body in sight, and
 * squat N times, a second each, while the app runs. The person wears a marker at each of the 17 joints that pose
 * models find (COCO's order), the k-th in the pure hue 360·k/17; seen from the front, a squat shortens the thighs.
 * A camera sees its side as its sensor lies in the phone (SENSOR_ORIENTATION, the old API's orientation), 30 frames a
 * second while it streams, over a plain wall when nothing is before it.
 * The shadows below are the phone's part (robolectric.properties names them): a SurfaceView's window surface; a
 * camera2 session that fills the image readers of its repeating request with YUV frames; the old API's preview into
 * a SurfaceTexture, whose GL texture holds the newest frame once the app latches it; GLSurfaceView's GL thread, which
 * calls the renderer when its surface is there and when the app asks for a frame; the GL calls that read a texture
 * back (a framebuffer with the texture attached, glReadPixels); and a MediaRecorder that leaves its clip in its file.
 */
public final class Cameras {
    private static final long FRAME_MS = 33;
    private static final long SQUAT_MS = 1000;
    private static final int WALL = 0xFFD8D4CC;
    private static final int CLOTHES = 0xFF4A4A52;
    private static final int SKIN = 0xFFE0C0A8;
    /** The joints where the person stands, in a 640-high picture: across from the middle, and down. */
    private static final int[] X = {0, 10, -10, 22, -22, 55, -55, 70, -70, 75, -75, 30, -30, 35, -35, 35, -35};
    private static final int[] Y = {150, 140, 140, 145, 145, 220, 220, 310, 310, 390, 390, 390, 390, 490, 490, 590, 590};
    private static final int[][] BONES = {{5, 6}, {5, 7}, {7, 9}, {6, 8}, {8, 10}, {5, 11}, {6, 12}, {11, 12},
            {11, 13}, {13, 15}, {12, 14}, {14, 16}};
    private static volatile BitMatrix code;
    private static volatile boolean person;
    private static volatile long squatsFrom;
    private static volatile int squats;
    /** The newest frame that a camera wrote into each image reader: its Y, U and V planes. */
    private static final Map<ImageReader, byte[][]> written = Collections.synchronizedMap(new WeakHashMap<>());
    private static String still;
    private static byte[][] stillFrame;

    private Cameras() {
    }

    /** A new phone: nothing before its cameras, and no CameraX of an earlier process. */
    static void clear() {
        ProcessCameraProvider.shutdown();
        code = null;
        person = false;
        squats = 0;
    }

    /** A paper with the QR code of the text before the back camera. */
    static void qr(String text) {
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException("no QR code holds " + text, e);
        }
    }

    /** A person before the front camera, who squats n times from now; how long that takes. */
    static long person(int n) {
        person = true;
        squatsFrom = SystemClock.uptimeMillis();
        squats = n;
        return n * SQUAT_MS;
    }

    /** How far down the person is now: 0 standing, 1 at the bottom of a squat, where they stay a while. */
    private static double depth(long now) {
        long t = now - squatsFrom;
        if (t < 0 || t >= squats * SQUAT_MS) {
            return 0;
        }
        return Math.min(1, 1.25 * Math.sin(Math.PI * (t % SQUAT_MS) / SQUAT_MS));
    }

    /** A photo that the back camera takes: the code before it, if one is there. */
    static void photograph(Bitmap photo) {
        if (code != null) {
            photo.setPixels(view(false, photo.getWidth(), photo.getHeight()), 0, photo.getWidth(), 0, 0,
                    photo.getWidth(), photo.getHeight());
        }
    }

    /** What a camera's sensor sees now, w by h ARGB: the upright view turned by the sensor's orientation. */
    static int[] sensor(boolean front, int orientation, int w, int h) {
        boolean turned = orientation % 180 != 0;
        int sw = turned ? h : w;
        int sh = turned ? w : h;
        int[] view = view(front, sw, sh);
        if (!turned) {
            return view;
        }
        int[] frame = new int[w * h];
        for (int ys = 0; ys < sh; ys++) {
            for (int xs = 0; xs < sw; xs++) {
                int xb = orientation == 90 ? ys : sh - 1 - ys;
                int yb = orientation == 90 ? sw - 1 - xs : xs;
                frame[yb * w + xb] = view[ys * sw + xs];
            }
        }
        return frame;
    }

    /** The upright view of a camera, w by h: the wall, and the code before the back or the person before the front. */
    private static int[] view(boolean front, int w, int h) {
        int[] view = new int[w * h];
        Arrays.fill(view, WALL);
        BitMatrix qr = code;
        if (!front && qr != null) {
            int module = Math.max(1, (int) (0.6 * Math.min(w, h) / qr.getWidth()));
            int left = (w - module * qr.getWidth()) / 2;
            int top = (h - module * qr.getHeight()) / 2;
            for (int y = 0; y < qr.getHeight() * module; y++) {
                for (int x = 0; x < qr.getWidth() * module; x++) {
                    view[(top + y) * w + left + x] = qr.get(x / module, y / module) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
        }
        if (front && person) {
            body(view, w, h, depth(SystemClock.uptimeMillis()));
        }
        return view;
    }

    /** The person, depth of the way down into a squat: the body in grey clothes, the head, and the joints' markers. */
    private static void body(int[] view, int w, int h, double depth) {
        float unit = h / 640f;
        double thigh = 100 * Math.cos(Math.toRadians(85 * depth));
        float[] x = new float[X.length];
        float[] y = new float[Y.length];
        for (int k = 0; k < X.length; k++) {
            x[k] = w / 2f + unit * X[k];
            y[k] = unit * (k <= 12 ? Y[k] + (float) (100 - thigh) : Y[k]);
        }
        for (int[] bone : BONES) {
            line(view, w, h, x[bone[0]], y[bone[0]], x[bone[1]], y[bone[1]], 7 * unit, CLOTHES);
        }
        line(view, w, h, x[0], y[0], x[0], y[0], 34 * unit, SKIN);
        for (int k = 0; k < X.length; k++) {
            line(view, w, h, x[k], y[k], x[k], y[k], 6 * unit, java.awt.Color.HSBtoRGB(k / (float) X.length, 1, 1));
        }
    }

    /** Fills the points within r of the segment from (x0, y0) to (x1, y1). */
    private static void line(int[] view, int w, int h, float x0, float y0, float x1, float y1, float r, int colour) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        float length = dx * dx + dy * dy;
        for (int y = Math.max(0, (int) (Math.min(y0, y1) - r)); y <= Math.min(h - 1, Math.max(y0, y1) + r); y++) {
            for (int x = Math.max(0, (int) (Math.min(x0, x1) - r)); x <= Math.min(w - 1, Math.max(x0, x1) + r); x++) {
                float t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - x0) * dx + (y - y0) * dy) / length));
                float ex = x - (x0 + t * dx);
                float ey = y - (y0 + t * dy);
                if (ex * ex + ey * ey <= r * r) {
                    view[y * w + x] = colour;
                }
            }
        }
    }

    /** A frame as YUV_420_888's planes: full-range Y, then U and V for each 2x2 block. */
    private static byte[][] yuv(int[] argb, int w, int h) {
        byte[] luma = new byte[w * h];
        byte[] u = new byte[(w / 2) * (h / 2)];
        byte[] v = new byte[(w / 2) * (h / 2)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = c >> 16 & 0xFF;
                int g = c >> 8 & 0xFF;
                int b = c & 0xFF;
                luma[y * w + x] = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
                if (x % 2 == 0 && y % 2 == 0 && x / 2 < w / 2 && y / 2 < h / 2) {
                    u[(y / 2) * (w / 2) + x / 2] = (byte) Math.round(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                    v[(y / 2) * (w / 2) + x / 2] = (byte) Math.round(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
                }
            }
        }
        return new byte[][]{luma, u, v};
    }

    /** The frame of a camera for an image reader: the same as the last while nothing before the camera moves. */
    private static synchronized byte[][] frame(boolean front, int orientation, int w, int h) {
        String key = front + " " + orientation + " " + w + "x" + h + " " + System.identityHashCode(code);
        if (front && person) {
            return yuv(sensor(true, orientation, w, h), w, h);
        }
        if (!key.equals(still)) {
            stillFrame = yuv(sensor(front, orientation, w, h), w, h);
            still = key;
        }
        return stillFrame;
    }

    /** A camera2 camera writes a frame into an image reader: the reader's listener hears of it. */
    private static void write(ImageReader reader, boolean front, int orientation) {
        written.put(reader, frame(front, orientation, reader.getWidth(), reader.getHeight()));
        Surface surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
    }

    /** The image reader whose surface this is, or null. */
    private static ImageReader readerOf(Surface surface) {
        if (!surface.getClass().getName().equals(ShadowImageReader.class.getName() + "$FakeSurface")) {
            return null;
        }
        return ReflectionHelpers.getField(ReflectionHelpers.getField(surface, "this$0"), "imageReader");
    }

    /**
     * A SurfaceView in a window: once attached and laid out it has a surface of its layout's size, or of the size
     * that the app fixes, and its holder's callbacks hear when the surface is created and when its size changes.
     */
    @Implements(SurfaceView.class)
    public static class PhoneSurfaceView extends ShadowSurfaceView {
        @RealObject
        SurfaceView view;
        private final Holder holder = new Holder();

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        protected void onAttachedToWindow() {
            view.post(() -> holder.create(view.getWidth(), view.getHeight()));
        }

        private static final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
            private final Handler window = new Handler(Looper.getMainLooper());
            private Surface surface;
            private int layoutWidth;
            private int layoutHeight;
            private int fixedWidth;
            private int fixedHeight;

            void create(int width, int height) {
                if (surface != null) {
                    return;
                }
                surface = new Surface() {
                    @Override
                    public boolean isValid() {
                        return true; // the window's, for as long as the view is there
                    }
                };
                layoutWidth = width;
                layoutHeight = height;
                for (Callback callback : new ArrayList<>(getCallbacks())) {
                    callback.surfaceCreated(this);
                }
                changed();
            }

            private void changed() {
                for (Callback callback : new ArrayList<>(getCallbacks())) {
                    callback.surfaceChanged(this, PixelFormat.RGBA_8888, getSurfaceFrame().width(), getSurfaceFrame().height());
                }
            }

            @Override
            public void setFixedSize(int width, int height) {
                fixedWidth = width;
                fixedHeight = height;
                if (surface != null) {
                    window.post(this::changed);
                }
            }

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Rect getSurfaceFrame() {
                return fixedWidth > 0 ? new Rect(0, 0, fixedWidth, fixedHeight) : new Rect(0, 0, layoutWidth, layoutHeight);
            }
        }
    }

    /** A VideoView, a SurfaceView like the others: it plays into its window's surface through MediaPlayer. */
    @Implements(VideoView.class)
    public static class PhoneVideoView extends PhoneSurfaceView {
    }

    /**
     * GLSurfaceView's GL thread: while the view is attached, laid out and resumed, the renderer hears that its surface
     * is created (again after each pause, which loses the GL context) and its size, and draws a frame on each
     * requestRender. Its holder's own callbacks stay out of it.
     */
    @Implements(GLSurfaceView.class)
    public static class PhoneGLSurfaceView extends PhoneSurfaceView {
        @RealObject
        GLSurfaceView gl;
        private final AtomicBoolean asked = new AtomicBoolean();
        private ExecutorService thread;
        private GLSurfaceView.Renderer renderer;
        private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
        private boolean resumed;
        private boolean created;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            thread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "GLThread");
                t.setDaemon(true);
                return t;
            });
        }

        @Implementation
        protected void setRenderMode(int renderMode) {
            this.renderMode = renderMode;
        }

        @Implementation
        protected int getRenderMode() {
            return renderMode;
        }

        @Implementation
        protected void onResume() {
            resumed = true;
            gl.post(this::surface);
        }

        @Implementation
        protected void onPause() {
            resumed = false;
            created = false;
        }

        @Implementation
        protected void onAttachedToWindow() {
            gl.post(this::surface);
        }

        @Implementation
        protected void onDetachedFromWindow() {
            created = false;
            if (thread != null) {
                thread.shutdown();
            }
        }

        @Implementation
        protected void requestRender() {
            if (created && asked.compareAndSet(false, true)) {
                thread.execute(() -> {
                    asked.set(false);
                    renderer.onDrawFrame(null);
                });
            }
        }

        private void surface() {
            if (resumed && !created && renderer != null && gl.isAttachedToWindow() && gl.getWidth() > 0
                    && !thread.isShutdown()) {
                created = true;
                int width = gl.getWidth();
                int height = gl.getHeight();
                thread.execute(() -> {
                    renderer.onSurfaceCreated(null, null);
                    renderer.onSurfaceChanged(null, width, height);
                });
            }
        }
    }

    /** The old camera API: a preview into a SurfaceTexture gets the camera's frames while it runs. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        @RealObject
        Camera camera;
        private final Handler frames = new Handler(Looper.getMainLooper());
        private SurfaceTexture texture;

        @Implementation
        protected void setPreviewTexture(SurfaceTexture texture) {
            this.texture = texture;
        }

        @Implementation
        @Override
        protected void startPreview() {
            super.startPreview();
            frames.removeCallbacksAndMessages(null);
            frames.post(this::frame);
        }

        @Implementation
        @Override
        protected void stopPreview() {
            frames.removeCallbacksAndMessages(null);
            super.stopPreview();
        }

        @Implementation
        @Override
        protected void release() {
            frames.removeCallbacksAndMessages(null);
            super.release();
        }

        private void frame() {
            if (!isPreviewing() || texture == null) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(ReflectionHelpers.getField(this, "id"), info);
            PhoneSurfaceTexture queue = Shadow.extract(texture);
            queue.queue(sensor(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, info.orientation, size.width,
                    size.height), size.width, size.height);
            frames.postDelayed(this::frame, FRAME_MS);
        }
    }

    /** A SurfaceTexture: the newest frame queued into it becomes its GL texture's content when the app latches it. */
    @Implements(SurfaceTexture.class)
    public static class PhoneSurfaceTexture extends ShadowSurfaceTexture {
        @RealObject
        SurfaceTexture texture;
        private int name;
        private int[] queued;
        private int width;
        private int height;

        @Implementation
        protected void nativeInit(boolean isDetached, int texName, boolean singleBufferMode,
                                  WeakReference<SurfaceTexture> weakSelf) {
            name = texName;
        }

        @Implementation
        protected synchronized void nativeUpdateTexImage() {
            if (queued != null) {
                PhoneGLES20.textures.put(name, new PhoneGLES20.Pixels(queued, width, height));
            }
        }

        /** A producer queues a frame: the texture's frame listener hears of it. */
        void queue(int[] frame, int width, int height) {
            synchronized (this) {
                queued = frame;
                this.width = width;
                this.height = height;
            }
            ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                    ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
        }
    }

    /** The GL calls that read a texture back: a framebuffer with the texture attached, then glReadPixels (RGBA). */
    @Implements(GLES20.class)
    public static class PhoneGLES20 extends ShadowGLES20 {
        static final Map<Integer, Pixels> textures = new ConcurrentHashMap<>();
        private static final Map<Integer, Integer> attached = new ConcurrentHashMap<>();
        private static volatile int framebuffer;

        static final class Pixels {
            final int[] argb;
            final int width;
            final int height;

            Pixels(int[] argb, int width, int height) {
                this.argb = argb;
                this.width = width;
                this.height = height;
            }
        }

        @Implementation
        protected static void glBindFramebuffer(int target, int name) {
            framebuffer = name;
        }

        @Implementation
        protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
            attached.put(framebuffer, texture);
        }

        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            Pixels texture = textures.get(attached.getOrDefault(framebuffer, 0));
            if (texture == null || !(pixels instanceof ByteBuffer)) {
                return;
            }
            ByteBuffer out = (ByteBuffer) pixels;
            for (int row = 0; row < height && y + row < texture.height; row++) {
                for (int column = 0; column < width && x + column < texture.width; column++) {
                    int c = texture.argb[(y + row) * texture.width + x + column];
                    int at = (row * width + column) * 4;
                    out.put(at, (byte) (c >> 16)).put(at + 1, (byte) (c >> 8)).put(at + 2, (byte) c).put(at + 3, (byte) (c >>> 24));
                }
            }
        }
    }

    /** A camera2 capture session: while a repeating request runs, the camera writes its frames into its image readers. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class PhoneCaptureSession extends ShadowCameraCaptureSessionImpl {
        @RealObject
        CameraCaptureSession session;
        private final Handler frames = new Handler(Looper.getMainLooper());

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                          Handler handler) throws CameraAccessException {
            stream(request);
            return super.setRepeatingRequest(request, callback, handler);
        }

        @Implementation
        @Override
        protected int setSingleRepeatingRequest(CaptureRequest request, java.util.concurrent.Executor executor,
                                                CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
            stream(request);
            return super.setSingleRepeatingRequest(request, executor, callback);
        }

        @Implementation
        protected void stopRepeating() {
            frames.removeCallbacksAndMessages(null);
        }

        @Implementation
        @Override
        protected void close() {
            frames.removeCallbacksAndMessages(null);
            super.close();
        }

        private void stream(CaptureRequest request) throws CameraAccessException {
            frames.removeCallbacksAndMessages(null);
            CameraDevice device = ReflectionHelpers.getField(session, "mDeviceImpl");
            CameraCharacteristics characteristics = ((CameraManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CAMERA_SERVICE)).getCameraCharacteristics(device.getId());
            boolean front = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
            int orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            List<ImageReader> readers = new ArrayList<>();
            for (Surface target : request.getTargets()) {
                ImageReader reader = readerOf(target);
                if (reader != null) {
                    readers.add(reader);
                }
            }
            frames.post(new Runnable() {
                @Override
                public void run() {
                    for (ImageReader reader : readers) {
                        write(reader, front, orientation);
                    }
                    frames.postDelayed(this, FRAME_MS);
                }
            });
        }
    }

    /** An image of an image reader: its planes are those of the newest frame the camera wrote into the reader. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class PhoneImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws ReflectiveOperationException {
            ImageReader reader = ReflectionHelpers.getField(image, "this$0");
            byte[][] planes = written.get(reader);
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane", false,
                    image.getClass().getClassLoader());
            Constructor<?> plane = planeClass.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            Object array = Array.newInstance(planeClass, numPlanes);
            for (int i = 0; i < numPlanes && planes != null && i < planes.length; i++) {
                int rowStride = i == 0 ? reader.getWidth() : reader.getWidth() / 2;
                Array.set(array, i, plane.newInstance(image, rowStride, 1, ByteBuffer.wrap(planes[i])));
            }
            return array;
        }
    }

    /**
     * A MediaRecorder that, stopped, leaves the recording in the file that it was given, as a phone's does; the run
     * encodes no video, so the clip is the one-second placeholder MP4 (src/test/resources/media).
     */
    @Implements(MediaRecorder.class)
    public static class PhoneMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (InputStream clip = Cameras.class.getResourceAsStream("/media/placeholder.mp4")) {
                Files.copy(clip, Paths.get(getOutputPath()), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException("the recording can't be written: " + e, e);
            }
        }
    }
}
