/*
 * Builds one centred TextView per title inside a horizontal LinearLayout and keeps it in step with
 * a ViewPager2 through a page-change callback. A page selection recolours the tabs and scrolls the
 * row so the current tab is centred. Each scroll event stores the page position and offset and
 * redraws. dispatchDraw then paints the indicator, interpolated between two tabs, along with the
 * dots of any marked tabs over the children. setViewPager must be called first, since it both
 * creates the tabs and registers the callback.
 */
package com.cj.common.tablayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.tablayout.ext.DpExtKt;
import com.cj.common.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Row of text tabs bound to a ViewPager2: the tabs share the width (and scroll when they do not
 * fit), the current one is drawn in the select colour and bold, and an indicator under it follows
 * the pager while it scrolls. Tapping a tab moves the pager there. A tab can carry a small dot.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Child index equals tab position. Clicks, the selected-tab colour and the drawing code all
     * rely on this.
     */
    private final LinearLayout mTabsContainer;
    private final ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Positions with no tab are kept here but skipped when drawing.
     */
    private final Set<Integer> mDotPositions = new HashSet<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    private final int mIndicatorWidth = DpExtKt.toDp(16);
    private final int mIndicatorHeight = DpExtKt.toDp(3);
    private ViewPager2 mViewPager;
    private OnTabSelectListener mListener;
    /**
     * mCurrentTab is the selected tab. mScrollPosition and mScrollOffset describe where the pager
     * is between pages, and only they place the indicator.
     */
    private int mCurrentTab;
    private int mScrollPosition;
    private float mScrollOffset;
    private int mTextSelectColor = 0xFF333333;
    private int mTextUnselectColor = 0xFF999999;
    private int mIndicatorColor = 0xFFF53C59;
    private Integer mIndicatorStartColor;
    private Integer mIndicatorEndColor;

    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left, and positionOffset runs from 0 to 1 toward the
            // next page.
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabs();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to at least the view's width, so the weight-1 tabs
        // share any spare width. When the tabs are wider than the view, the row scrolls instead.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotPaint.setColor(0xFFF53C59);
    }

    /**
     * Shows one tab per title and keeps them in step with the pager; a later call binds another
     * pager.
     */
    public void setViewPager(ViewPager2 viewPager, String[] titles) {
        // The callback is removed from the old pager first, so that only one pager updates this
        // layout.
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mViewPager = viewPager;
        mTitles.clear();
        mTitles.addAll(Arrays.asList(titles));
        // Dots belong to the old tabs, so they are cleared when the tabs are rebuilt.
        mDotPositions.clear();
        mTabsContainer.removeAllViews();
        int padding = DpExtKt.toDp(12);
        for (String title : mTitles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(this::onTabClick);
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // The starting state is taken from the pager before the callback is registered, so the
        // indicator starts under the pager's current page with no offset.
        mCurrentTab = viewPager.getCurrentItem();
        mScrollPosition = mCurrentTab;
        mScrollOffset = 0;
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        updateTabs();
    }

    private void onTabClick(View tab) {
        // The tab's index among the container's children gives its position.
        int position = mTabsContainer.indexOfChild(tab);
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            // The pager is moved before onTabSelect runs, so the listener already sees the new
            // page.
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public ArrayList<String> getTitles() {
        return mTitles;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab, smoothScroll);
        }
        // On a smooth switch the pager's scroll callbacks slide the indicator over. Otherwise it
        // is placed under the new tab at once.
        if (!smoothScroll || mViewPager == null) {
            mScrollPosition = currentTab;
            mScrollOffset = 0;
        }
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabs();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * With an end colour, the indicator is painted as a gradient from this colour.
     */
    public void setmIndicatorStartColor(int indicatorStartColor) {
        mIndicatorStartColor = indicatorStartColor;
        invalidate();
    }

    public void setmIndicatorEndColor(int indicatorEndColor) {
        mIndicatorEndColor = indicatorEndColor;
        invalidate();
    }

    /**
     * Shows the dot on the tab at position.
     */
    public void showLottie(int position) {
        mDotPositions.add(position);
        invalidate();
    }

    public void hideLottie(int position) {
        // Set.remove takes an Object, so position is boxed and removed as a value, not used as an
        // index.
        mDotPositions.remove(position);
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // When mCurrentTab has no tab, for example before any titles are set, getChildAt returns
        // null and no scroll happens.
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current != null) {
            // The scroll is posted so that it runs after layout, when left and width are known.
            // For a tab at left 300 with width 100 in a 400 px view, the target is 300 + 50 - 200
            // = 150.
            post(() -> smoothScrollTo(current.getLeft() + current.getWidth() / 2 - getWidth() / 2, 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // The indicator is drawn over the children, so super.dispatchDraw runs first.
        View tab = mTabsContainer.getChildAt(mScrollPosition);
        if (tab == null) {
            return;
        }
        float base = mTabsContainer.getLeft();
        // The container's left is added because tab lefts are relative to the container.
        float center = base + tab.getLeft() + tab.getWidth() / 2f;
        View next = mTabsContainer.getChildAt(mScrollPosition + 1);
        if (next != null && mScrollOffset > 0) {
            // The centre is interpolated toward the next tab. With centres at 60 and 180 and an
            // offset of 0.25, the indicator sits at 60 + 120 × 0.25 = 90.
            center += (base + next.getLeft() + next.getWidth() / 2f - center) * mScrollOffset;
        }
        // The indicator's bottom sits 2 dp above the bottom padding, and it grows upward by its
        // height.
        float bottom = getHeight() - getPaddingBottom() - DpExtKt.toDp(2);
        mIndicatorRect.set(center - mIndicatorWidth / 2f, bottom - mIndicatorHeight, center + mIndicatorWidth / 2f, bottom);
        // The gradient is used only when both colours are set. It runs from the indicator's left
        // edge to its right edge, so it is rebuilt each frame as the indicator moves.
        if (mIndicatorStartColor != null && mIndicatorEndColor != null) {
            mIndicatorPaint.setShader(new LinearGradient(mIndicatorRect.left, 0, mIndicatorRect.right, 0,
                    mIndicatorStartColor, mIndicatorEndColor, Shader.TileMode.CLAMP));
        } else {
            mIndicatorPaint.setShader(null);
            mIndicatorPaint.setColor(mIndicatorColor);
        }
        canvas.drawRoundRect(mIndicatorRect, mIndicatorHeight / 2f, mIndicatorHeight / 2f, mIndicatorPaint);
        for (int position : mDotPositions) {
            TextView dotTab = (TextView) mTabsContainer.getChildAt(position);
            if (dotTab == null) {
                continue;
            }
            // For centred text, the text's right edge is the tab centre plus half the measured
            // text width.
            float textRight = base + dotTab.getLeft() + dotTab.getWidth() / 2f + dotTab.getPaint().measureText(dotTab.getText().toString()) / 2f;
            float radius = DpExtKt.toDp(3);
            // The circle sits one radius to the right of the text. Its centre is placed at half
            // the tab height minus half the text size, roughly level with the top of the text.
            canvas.drawCircle(textRight + radius, dotTab.getHeight() / 2f - dotTab.getTextSize() / 2f, radius, mDotPaint);
        }
    }
}
