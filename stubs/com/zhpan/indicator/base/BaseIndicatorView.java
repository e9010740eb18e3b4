// Stand-in for the viewpagerindicator library's (com.zhpan.indicator) BaseIndicatorView: keeps the page count,
// the current page and the slider settings, fed by a ViewPager2 or by a banner.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.enums.IndicatorStyle;

public class BaseIndicatorView extends View {

    protected int pageSize;
    protected int currentPosition;
    protected float slideProgress;
    protected int normalColor = 0xFFCCCCCC;
    protected int checkedColor = 0xFF666666;
    protected float normalSliderWidth;
    protected float checkedSliderWidth;
    protected float sliderHeight;
    protected float sliderGap;
    protected int slideMode = IndicatorSlideMode.NORMAL;
    protected int indicatorStyle = IndicatorStyle.CIRCLE;
    protected boolean showIndicatorOneItem;
    private ViewPager2 viewPager;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalSliderWidth = checkedSliderWidth = 8 * density;
        sliderHeight = 4 * density;
        sliderGap = 8 * density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float sliderWidth) {
        setSliderWidth(sliderWidth, sliderWidth);
    }

    public void setSliderWidth(float normalSliderWidth, float checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
        requestLayout();
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        requestLayout();
    }

    public void showIndicatorWhenOneItem(boolean showIndicatorWhenOneItem) {
        showIndicatorOneItem = showIndicatorWhenOneItem;
        requestLayout();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        currentPosition = Math.max(0, Math.min(currentPosition, pageSize - 1));
        requestLayout();
        invalidate();
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BaseIndicatorView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                BaseIndicatorView.this.onPageSelected(position);
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataChanged();
                }
            });
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            currentPosition = viewPager.getCurrentItem();
            slideProgress = 0;
            setPageSize(viewPager.getAdapter().getItemCount());
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != IndicatorSlideMode.NORMAL) {
            currentPosition = position;
            slideProgress = position < pageSize - 1 ? positionOffset : 0;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (slideMode == IndicatorSlideMode.NORMAL) {
            currentPosition = position;
            slideProgress = 0;
            invalidate();
        }
    }
}
