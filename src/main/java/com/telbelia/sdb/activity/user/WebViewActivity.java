/*
 * Shows one web page in a WebView: the "url" extra is loaded, the "title" extra fills the heading,
 * and the back arrow closes the screen. The system back key steps through the page history first,
 * and the WebView is destroyed along with the activity.
 */
package com.telbelia.sdb.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;

/**
 * Shows the page of the "url" extra in a WebView, under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_layout);
        ImageView back = findViewById(R.id.web_back);
        TextView title = findViewById(R.id.web_title);
        webView = findViewById(R.id.web_view);
        back.setOnClickListener(view -> finish());
        String titleText = getIntent().getStringExtra("title");
        // A missing or empty title keeps whatever text the layout gives.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient makes links open inside this WebView instead of being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
