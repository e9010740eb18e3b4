/*
 * Hosts three log pages, titled network, Bluetooth and Netty, in a ViewPager2 fed by
 * ForTextFragmentAdapter. The screen opens with an 800 ms circular reveal centred on the x and y
 * intent extras. The reveal is started through rootView.post so the root has been laid out and its
 * width and height give a real radius. onStart calls remove on the shared BleTextFloatingView, and
 * finish suppresses the exit transition.
 */
package com.telbelia.rope.ble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.text.BleTextFloatingView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telbelia.rope.R;

public class FitMindForTextActivity extends BaseActivity {

    /**
     * Titles are indexed by page position. The mediator reads title[position], so the adapter must
     * not offer more pages than this array holds.
     */
    private String[] title = {"网络", "蓝牙", "Netty"};
    private TabLayout tabLayout;
    private ViewPager2 vp2;

    private TabLayoutMediator mediator;
    private ForTextFragmentAdapter fragmentAdapter;
    private int mX;
    private int mY;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ble_for_text_layout);
        rootView = findViewById(R.id.content);

        tabLayout = findViewById(R.id.tabLayout);
        vp2 = findViewById(R.id.vp2);

        rootView.post(() -> {
            // Missing extras default to 0, which centres the reveal on the root's top-left corner.
            mX = getIntent().getIntExtra("x", 0);
            mY = getIntent().getIntExtra("y", 0);
            createRevealAnimator(false, mX, mY).start();
        });

        fragmentAdapter = new ForTextFragmentAdapter(this);
        vp2.setAdapter(fragmentAdapter);

        // TabLayoutMediator.attach removes all tabs and rebuilds one per adapter page, so these
        // hand-added tabs are replaced.
        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }

        mediator = new TabLayoutMediator(tabLayout, vp2, (tab, position) -> tab.setText(title[position]));
        mediator.attach();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BleTextFloatingView.getInstance().remove();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both resources turns off the window animation when this activity
        // closes.
        overridePendingTransition(0, 0);
    }


    ///////////////////////////////////////////////// 圆形揭露动画 ///////////////////////////////////////////////////////////
    private Animator createRevealAnimator(boolean reverse, int x, int y) {
        // The largest radius is the root's diagonal, so a circle from any point inside covers the
        // whole view; a 1080 by 1920 view gives about 2203.
        float hideRadius = (float) Math.hypot(rootView.getHeight(), rootView.getWidth());
        float showRadius = 0f;

        //如果是关闭动画，则颠倒半径的值
        if (reverse) {
            float temp = hideRadius;
            hideRadius = showRadius;
            showRadius = temp;
        }

        //创建揭露动画，传入中心点以及半径
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(rootView, x, y, showRadius, hideRadius);
        revealAnimator.setDuration(800);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        if (reverse) {
            revealAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
        }

        return revealAnimator;
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching unregisters the mediator from the tab layout and the pager. The null check
        // covers an onCreate that ended before the mediator was built.
        if (mediator != null) {
            mediator.detach();
        }
    }
}
