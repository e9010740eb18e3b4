package com.telbelia.rope.happyexciting.views;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.rope.R;
import com.telbelia.rope.happyexciting.BeatTrackerView;

public class HappyTestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_test);
        BeatTrackerView view = findViewById(R.id.view);
        view.setAlpha(0.8f);
        EditText editText = findViewById(R.id.editTextText);
        Button button = findViewById(R.id.button);
        button.setOnClickListener(v->{
            try {
                view.setBpm(Integer.parseInt(editText.getText().toString()));
            } catch (NumberFormatException e) {
                // 输入不是有效数字时忽略
            }
        });
    }
}
