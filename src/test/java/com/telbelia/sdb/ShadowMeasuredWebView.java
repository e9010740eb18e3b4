package com.telbelia.sdb;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's WebView (Robolectric's) hands its frame to a renderer that it doesn't have, so it stays 0x0 whatever room
 * its layout gives it; a phone's WebView takes that room. This one takes it as a plain View does. A "javascript:" URL
 * runs its script in the page, as on a phone: the page and its address stay, and the script is the page's last.
 */
@Implements(WebView.class)
public class ShadowMeasuredWebView extends ShadowWebView {
    @RealObject
    private WebView real;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, real).setFrame(left, top, right, bottom);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url != null && url.startsWith("javascript:")) {
            ReflectionHelpers.setField(this, "lastEvaluatedJavascript", url);
        } else {
            super.loadUrl(url, headers);
        }
    }

    /** The page's scale: the phone's density, at the default zoom. */
    @Implementation
    protected float getScale() {
        return real.getResources().getDisplayMetrics().density;
    }

    /** The run's pages have no content of their own: as a blank page's, it is as tall as the view, in CSS pixels. */
    @Implementation
    protected int getContentHeight() {
        return Math.round(real.getHeight() / getScale());
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
