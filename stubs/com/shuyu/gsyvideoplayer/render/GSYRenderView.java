// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.GSYRenderView (not served): holds the view the video is
// drawn on (a TextureView; GL effects are not drawn) and passes the player's calls on to it.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {

    protected TextureView mShowView;

    /**
     * Always adds a TextureView, ignoring renderType, shader, effectMatrix and
     * currentEffectFilter. The library instead picks a surface, texture or GL view by render type
     * and applies GL effects.
     */
    public void addView(Context context, ViewGroup textureViewContainer, int rotate, IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface shader, float[] effectMatrix,
                        GSYVideoGLViewBaseRender currentEffectFilter, int renderType) {
        mShowView = GSYTextureView.addTextureView(context, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener);
    }

    public int getWidth() {
        return mShowView != null ? mShowView.getWidth() : 0;
    }

    public void setTransform(Matrix transform) {
        if (mShowView != null) {
            mShowView.setTransform(transform);
        }
    }

    public void invalidate() {
        if (mShowView != null) {
            mShowView.invalidate();
        }
    }

    public void requestLayout() {
        if (mShowView != null) {
            mShowView.requestLayout();
        }
    }
}
