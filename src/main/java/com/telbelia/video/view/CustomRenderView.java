/*
 * Render holder that always places a GSYTextureView in the container, whatever render type is
 * requested.
 */
package com.telbelia.video.view;

import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class CustomRenderView extends GSYRenderView {

    /**
     * The shader, effect matrix, filter and render type arguments are ignored; only rotation,
     * surface listener and params listener reach the texture view, which is kept in the inherited
     * mShowView.
     */
    @Override
    public void addView(Context context, final ViewGroup textureViewContainer, int rotate, IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface shader,
                        float[] effectMatrix,
                        GSYVideoGLViewBaseRender currentEffectFilter,
                        int renderType) {
        LogUtils.dTag("measure_log", "addView");
        mShowView = GSYTextureView.addTextureView(context, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener);
    }
}
