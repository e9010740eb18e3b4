// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served): a one-line header above the content that shows
// the served classic header's texts (pull, release, refreshing, finished).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.header.classics.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsHeader extends LinearLayout {

    protected final TextView mTitleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        mTitleText = new TextView(context);
        mTitleText.setText(R.string.srl_header_pulling);
        addView(mTitleText);
    }

    public ClassicsHeader setAccentColor(int color) {
        mTitleText.setTextColor(color);
        return this;
    }

    public void onPulling(boolean overTrigger) {
        mTitleText.setText(overTrigger ? R.string.srl_header_release : R.string.srl_header_pulling);
    }

    public void onStart() {
        mTitleText.setText(R.string.srl_header_refreshing);
    }

    /**
     * Called when the refresh is finished; the header stays shown for the returned milliseconds.
     */
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? R.string.srl_header_finish : R.string.srl_header_failed);
        return 500;
    }
}
