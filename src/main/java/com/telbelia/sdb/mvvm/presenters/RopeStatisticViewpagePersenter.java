/*
 * Builds a tab strip for a ViewPager: a CommonNavigator whose adapter makes one clickable text
 * title per entry in mDataList, plus a rounded white line indicator. The indicator is then bound
 * to the pager so that scrolling and title selection stay in step. setData should run before
 * connectIndicationWithViewpager so the navigator is built with the custom titles. Tapping a title
 * moves the pager to that page and reports the index to an optional callback.
 */
package com.telbelia.sdb.mvvm.presenters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.lib_indicator.ClipPagerTitleView;
import com.telbelia.lib_indicator.CommonNavigator;
import com.telbelia.lib_indicator.CommonNavigatorAdapter;
import com.telbelia.lib_indicator.IPagerIndicator;
import com.telbelia.lib_indicator.IPagerTitleView;
import com.telbelia.lib_indicator.LinePagerIndicator;
import com.telbelia.lib_indicator.MagicIndicator;
import com.telbelia.lib_indicator.PageSelectedCallback;
import com.telbelia.lib_indicator.ViewPagerHelper;
import com.telbelia.lib_indicator.badge.BadgePagerTitleView;

import java.util.Arrays;
import java.util.List;

public class RopeStatisticViewpagePersenter {
    /**
     * Default titles, used until setData supplies others.
     */
    private static String[] CHANNELS = new String[]{"日", "周", "月", "总"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    public void setData(String... data) {
        // Null or empty input keeps the current titles, so this method never leaves the strip with
        // zero tabs. The varargs array is wrapped by Arrays.asList, not copied.
        if (data != null && data.length > 0) {
            mDataList = Arrays.asList(data);
        }
    }

    public void connectIndicationWithViewpager(Context context, MagicIndicator indicator, final ViewPager viewPager2, PageSelectedCallback callback) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check guards only the count; getTitleView assumes the list is present.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // Each clip title is wrapped in a badge title view, and the wrapper is what the
                // navigator receives.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.BLACK);
                clipPagerTitleView.setClipColor(Color.BLACK);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the adapter position, which matches the pager page of the same
                        // number.
                        viewPager2.setCurrentItem(index);
                        if (callback != null) callback.pageSelected(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Height is 30dp minus two 1dp margins minus 3px; at density 3.0 that gives 90 - 6
                // - 3 = 81px.
                indicator.setLineHeight(ScreenTranslateUtils.dp2px(context, 30.0f) - ScreenTranslateUtils.dp2px(context, 1.0f) * 2.0f - 3.0f);
                indicator.setRoundRadius(5.0f);
                indicator.setYOffset(5.0f);
                indicator.setXOffset(5.0f);
                // The line is white, while the titles stay black in both the normal and the
                // clipped state.
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(indicator, viewPager2);
    }

}
