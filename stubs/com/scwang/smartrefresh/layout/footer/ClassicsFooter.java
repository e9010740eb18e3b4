// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served): a one-line footer below the content that shows
// the served classic footer's texts (pull, release, loading, finished, no more data).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.footer.classics.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends LinearLayout {

    protected final TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        mTitleText.setText(R.string.srl_footer_pulling);
        addView(mTitleText);
    }

    public ClassicsFooter setAccentColor(int color) {
        mTitleText.setTextColor(color);
        return this;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
    }

    public void onPulling(boolean overTrigger) {
        if (!mNoMoreData) {
            mTitleText.setText(overTrigger ? R.string.srl_footer_release : R.string.srl_footer_pulling);
        }
    }

    public void onStart() {
        mTitleText.setText(R.string.srl_footer_loading);
    }

    /**
     * Called when the load is finished; the footer stays shown for the returned milliseconds.
     */
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? R.string.srl_footer_finish : R.string.srl_footer_failed);
        return 500;
    }
}
