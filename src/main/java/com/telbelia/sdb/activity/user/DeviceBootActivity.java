/*
 * Shows a two-page swipeable setup guide before the search for a dumbbell, then hands off to
 * SearchNewActivity. onCreate inflates both page layouts up front and keeps them in a list that
 * the PagerAdapter serves from. It also stores the openTrain extra so that it can be forwarded
 * later. doClick drives the flow: the next button moves from page 0 to page 1, and on page 1 it
 * starts the search screen with openTrain and closes this one. The buy button opens the shop page
 * in WebViewActivity, and Back closes the activity.
 */
package com.telbelia.sdb.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.SearchNewActivity;
import com.telbelia.sdb.utils.WindowStyle;

import java.util.ArrayList;
import java.util.List;

public class DeviceBootActivity extends BaseActivity {

    private ViewPager viewPager;
    private String openTrain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowStyle.noTitle(this);
        setContentView(R.layout.activity_device_boot);
        // May be null if the launching intent carried no such extra; it is passed along unchanged
        // to SearchNewActivity in doClick.
        openTrain = getIntent().getStringExtra("openTrain");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Both pages are inflated once and reused, so getCount is always 2 and the adapter adds
        // and removes these same View instances instead of creating new ones.
        final List<View> views = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent and attachToRoot false, because the pager container attaches
        // the view itself in instantiateItem.
        views.add(inflater.inflate(R.layout.view_pager_one, null, false));
        views.add(inflater.inflate(R.layout.view_pager_two, null, false));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page layout is probed for the two hint TextViews, and the null checks
                // decide which hint a page receives; the text is set again every time the page is
                // instantiated.
                if (views.get(position).findViewById(R.id.hintInfoOne) != null) {
                    ((TextView)views.get(position).findViewById(R.id.hintInfoOne)).setText("点击哑铃屏幕，唤醒哑铃；打开手机蓝牙。");
                }
                if (views.get(position).findViewById(R.id.hintInfoTwo) != null) {
                    ((TextView)views.get(position).findViewById(R.id.hintInfoTwo)).setText("请将哑铃放在手机附近，且尽量远离其他智能哑铃设备。");
                }
                // The cached view is both added and returned as the page key, which matches the
                // identity test in isViewFromObject and lets destroyItem remove the same view.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rl_upper:
                finish();
                break;
            case R.id.nextBtn:
                // Page 0 only advances the pager; from page 1, the last page, the guide ends and
                // the search screen takes over with openTrain.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                } else {
                    startActivity(new Intent(this, SearchNewActivity.class).putExtra("openTrain", openTrain));
                    finish();
                }
                break;
            case R.id.buyBtn:
                // The page address travels in the url extra; this activity is not finished, so
                // Back from the web view returns here.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://www.dumbbell-shop.example/");
                startActivity(intent);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes at once, whatever page is showing, and consumes the event; other keys
        // return false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }
}
