package com.telbelia.paddle_lite.view;

/**
 * Called on the GL thread for every camera frame. Returns true when outTextureId was drawn into
 * and should be shown instead of the camera texture.
 */
public interface OnTextureChangedListener {
    boolean onTextureChanged(int inTextureId, int outTextureId, int textureWidth, int textureHeight);
}
