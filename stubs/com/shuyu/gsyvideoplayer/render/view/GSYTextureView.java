// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYTextureView (not served): the TextureView the
// video is drawn on, sized by MeasureHelper and centred in the player's surface container.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private final IGSYSurfaceListener surfaceListener;
    private final MeasureHelper measureHelper;
    private Surface surface;

    public GSYTextureView(Context context, IGSYSurfaceListener surfaceListener,
                          MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        super(context);
        this.surfaceListener = surfaceListener;
        this.measureHelper = new MeasureHelper(videoParamsListener);
        setSurfaceTextureListener(this);
    }

    public static GSYTextureView addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                                IGSYSurfaceListener surfaceListener,
                                                MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        GSYTextureView view = new GSYTextureView(context, surfaceListener, videoParamsListener);
        view.setRotation(rotate);
        textureViewContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        surfaceListener.onSurfaceAvailable(surface);
    }

    /**
     * Size changes are not passed on to the surface listener here, unlike the library's view,
     * which reports them.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceListener.onSurfaceDestroyed(surface);
        surface.release();
        return true;
    }

    /**
     * Frame updates are not passed on here either, whereas the library's view tells its surface
     * listener of each one.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
