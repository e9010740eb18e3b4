/*
 * Shows a small dialog-style screen announcing earned points, filled from two string extras. Both
 * buttons close it with a slide-down exit animation.
 */
package com.telbelia.sdb.activity.dialog;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.sdb.R;

public class PointsDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_dialog_page);
        setTitle(null);
        TextView textView = findViewById(R.id.dialogTitle);
        // The title comes from the "pointsInfo" extra and the points line puts a prefix before the
        // "points" extra, so a missing "points" extra shows as null after the prefix.
        textView.setText(getIntent().getStringExtra("pointsInfo"));
        ((TextView) findViewById(R.id.sign_point)).setText("积分+" + getIntent().getStringExtra("points"));
        findViewById(R.id.sure).setOnClickListener(view -> finish());
        Button btnSure = findViewById(R.id.sure);
        btnSure.setText("确认");
        findViewById(R.id.close).setOnClickListener(view -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish(), so every close path, both buttons included, uses no enter
        // animation and the activity_down exit.
        overridePendingTransition(0, R.anim.activity_down);
    }
}
