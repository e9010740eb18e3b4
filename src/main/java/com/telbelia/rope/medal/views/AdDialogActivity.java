/*
 * Shows a full-screen ad image parsed from a JSON string in the intent extra named result, with a
 * close button that finishes the activity. Tapping the image opens its productLink in the in-app
 * HTML page when the link is non-empty. After the content is set, the root layout is resized to
 * the screen's width and height.
 */
package com.telbelia.rope.medal.views;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.utils.AntiShakeUtils;
import com.cj.common.utils.HtmlUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragon_dialog);
        ImageView iv_logo_share = findViewById(R.id.iv_ad);
        ImageView iv_close = findViewById(R.id.iv_close);
        ConstraintLayout cl_all = findViewById(R.id.cl_all);
        // Clicks that AntiShakeUtils rejects are ignored.
        iv_close.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {

                return;
            }
            finish();
        });
        String result = getIntent().getStringExtra("result");
        // Without the extra, no image is loaded and the image has no click action. Only the close
        // button works.
        if (result != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                // optString returns an empty string for a missing key, so JSON without productLink
                // leaves the image tap doing nothing.
                String img = jsonObject.optString("img");
                String productLink = jsonObject.optString("productLink");
                Glide.with(this).load(img).into(iv_logo_share);
                iv_logo_share.setOnClickListener(v -> {
                    if (AntiShakeUtils.isInvalidClick(v)) {

                        return;
                    }
                    if (!StringUtils.isEmpty(productLink)) {
                        HtmlUtils.jumpToHtmlActivityByUrl(productLink);
                    }
                });
            } catch (JSONException e) {
                // A malformed JSON extra is rethrown unchecked, and onCreate ends with that
                // exception.
                throw new RuntimeException(e);
            }
        }

        ViewGroup.LayoutParams layoutParams =
                cl_all.getLayoutParams();
        layoutParams.width = ScreenTranslateUtils.getScreenW(this);
        layoutParams.height = ScreenTranslateUtils.getScreenH(this);
        cl_all.setLayoutParams(layoutParams);
    }


}
