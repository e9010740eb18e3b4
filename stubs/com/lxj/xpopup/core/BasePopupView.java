// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served): a popup laid over the activity's decor view,
// inflated from getImplLayoutId() on first show, which dims what lies behind it and dismisses on an outside touch.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;
    private boolean created;
    private boolean showing;
    private int systemUiVisibility;
    private final Paint shadowPaint = new Paint();

    public BasePopupView(@NonNull Context context) {
        super(context);
        shadowPaint.setColor(0x7F000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /**
     * In this stub the popup shows and, in dismiss, leaves at once, unlike XPopup, which runs its
     * show and dismiss animations.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            return this;
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(contentView);
                if (popupInfo.borderRadius > 0) {
                    contentView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), popupInfo.borderRadius);
                        }
                    });
                    contentView.setClipToOutline(true);
                }
            }
            created = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        systemUiVisibility = decor.getSystemUiVisibility();
        if (popupInfo.isLightStatusBar) {
            decor.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        showing = true;
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        ViewGroup decor = (ViewGroup) getParent();
        if (decor != null) {
            decor.setSystemUiVisibility(systemUiVisibility);
            decor.removeView(this);
        }
        showing = false;
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
            created = false;
        }
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (contentView == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        Rect anchor = new Rect();
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            int[] self = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            getLocationOnScreen(self);
            anchor.set(at[0] - self[0], at[1] - self[1], at[0] - self[0] + popupInfo.atView.getWidth(),
                    at[1] - self[1] + popupInfo.atView.getHeight());
        }
        Rect place = placeContent(anchor, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(),
                right - left, bottom - top);
        contentView.layout(place.left, place.top, place.right, place.bottom);
    }

    /**
     * Where the content goes, given the anchor's rect in this view, the content's size and this view's size. Here:
     * the middle of the screen.
     */
    protected Rect placeContent(Rect anchor, int width, int height, int parentWidth, int parentHeight) {
        int l = (parentWidth - width) / 2 + popupInfo.offsetX;
        int t = (parentHeight - height) / 2 + popupInfo.offsetY;
        return new Rect(l, t, l + width, t + height);
    }

    /**
     * The part of this view that is dimmed while the popup shows.
     */
    protected Rect shadowRect() {
        WindowInsets insets = getRootWindowInsets();
        int top = popupInfo.hasStatusBarShadow || insets == null ? 0 : insets.getSystemWindowInsetTop();
        return new Rect(0, top, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.drawRect(shadowRect(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && (contentView == null
                || event.getX() < contentView.getLeft() || event.getX() > contentView.getRight()
                || event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
            if (passesThrough(event)) {
                return false;
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
            return !popupInfo.isClickThrough;
        }
        return true;
    }

    /**
     * Whether a touch outside the content goes on to the views under the popup without dismissing it.
     */
    protected boolean passesThrough(MotionEvent event) {
        return false;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
