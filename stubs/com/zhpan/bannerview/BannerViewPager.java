// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 banner with its own IndicatorView (or one set
// from outside), page styles with reveal and margin, endless looping and timed auto-play that stops while touched,
// paused or detached.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final IndicatorView defaultIndicator;
    private BaseIndicatorView indicatorView;
    private final List<Runnable> indicatorSettings = new ArrayList<>();
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private final List<ViewPager2.PageTransformer> transformers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playTask = this::playNext;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean playing;
    private int interval = 3000;
    private int scrollDuration;
    private int pageStyle;
    private int revealWidth;
    private int pageMargin;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        defaultIndicator = new IndicatorView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(defaultIndicator, params);
        indicatorView = defaultIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int realPosition = realPosition(position);
                indicatorView.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int realPosition = realPosition(position);
                indicatorView.onPageSelected(realPosition);
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageSelected(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int listSize() {
        return adapter == null ? 0 : adapter.getListSize();
    }

    private int realPosition(int position) {
        return listSize() == 0 ? 0 : position % listSize();
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(data, canLoop);
        adapter.onPageClickListener = onPageClickListener;
        for (Runnable setting : indicatorSettings) {
            setting.run();
        }
        indicatorView.setPageSize(listSize());
        applyPageStyle();
        viewPager.setAdapter(adapter);
        int start = adapter.getItemCount() == BaseBannerAdapter.LOOP_COUNT
                ? BaseBannerAdapter.LOOP_COUNT / 2 - BaseBannerAdapter.LOOP_COUNT / 2 % listSize() : 0;
        viewPager.setCurrentItem(start, false);
        indicatorView.onPageSelected(0);
        startLoop();
    }

    private void applyPageStyle() {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        int padding = pageStyle != 0 ? revealWidth + pageMargin : 0;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            recyclerView.setPadding(padding, 0, padding, 0);
        } else {
            recyclerView.setPadding(0, padding, 0, padding);
        }
        recyclerView.setClipToPadding(padding == 0);
        viewPager.setOffscreenPageLimit(pageStyle != 0 ? 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        for (ViewPager2.PageTransformer transformer : transformers) {
            pageTransformer.addTransformer(transformer);
        }
        if (pageMargin > 0) {
            pageTransformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageStyle == 8) {
            pageTransformer.addTransformer((page, position) -> page.setScaleY(0.85f + 0.15f * (1 - Math.min(1f, Math.abs(position)))));
        }
        viewPager.setPageTransformer(pageTransformer);
    }

    /** 0 one page at a time; any other style shows the neighbours beside the page, 8 also shrinks them. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.add(transformer);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean userInputEnabled) {
        viewPager.setUserInputEnabled(userInputEnabled);
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        if (adapter != null) {
            adapter.onPageClickListener = onPageClickListener;
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return registerLifecycleObserver(lifecycle);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    }

    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicatorView) {
        removeView(defaultIndicator);
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorSettings.add(() -> indicatorView.setVisibility(visibility));
        return this;
    }

    /** 0 centre, 2 start, 4 end; for the built-in indicator. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) defaultIndicator.getLayoutParams();
        params.removeRule(CENTER_HORIZONTAL);
        params.addRule(gravity == 2 ? ALIGN_PARENT_START : gravity == 4 ? ALIGN_PARENT_END : CENTER_HORIZONTAL);
        defaultIndicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) defaultIndicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        defaultIndicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        indicatorSettings.add(() -> indicatorView.setIndicatorStyle(indicatorStyle));
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSettings.add(() -> indicatorView.setSlideMode(slideMode));
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorSettings.add(() -> indicatorView.setSliderColor(normalColor, checkedColor));
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorSettings.add(() -> indicatorView.setSliderWidth(normalWidth, checkedWidth));
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorSettings.add(() -> indicatorView.setSliderGap(gap));
        return this;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current + item - realPosition(current), smoothScroll);
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    private void startLoop() {
        if (autoPlay && !playing && listSize() > 1) {
            playing = true;
            handler.postDelayed(playTask, interval);
        }
    }

    private void stopLoop() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    private void playNext() {
        if (viewPager.getCurrentItem() + 1 >= adapter.getItemCount()) {
            viewPager.setCurrentItem(0, true);
        } else if (scrollDuration > 0 && viewPager.beginFakeDrag()) {
            int distance = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? viewPager.getWidth() : viewPager.getHeight();
            ValueAnimator animator = ValueAnimator.ofInt(0, distance);
            int[] dragged = {0};
            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                viewPager.fakeDragBy(dragged[0] - value);
                dragged[0] = value;
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewPager.endFakeDrag();
                }
            });
            animator.setDuration(scrollDuration);
            animator.start();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
        handler.postDelayed(playTask, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
