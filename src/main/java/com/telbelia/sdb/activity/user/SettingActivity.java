/*
 * Shows the settings menu: onCreate sets a white status bar, records MAIN_PAGE in MainManager and
 * fills each entry label through converText. doClick routes a tapped entry to its screen by view
 * id, and the back key only finishes this screen.
 */
package com.telbelia.sdb.activity.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.telbelia.sdb.R;

public class SettingActivity extends BaseActivity {

    private TextView mtv_personal_data, mtv_account_security, mtv_private_settings, mtv_other_setting, mtv_title, mtv_help;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTool.setStatusBarColor(this, R.color.white);
        LogUtils.mainManagerState(getClass());
        MainManager.getInstance().setMainState(MainManager.MAIN_STATE.MAIN_PAGE);
        setContentView(R.layout.setting_layout);
        mtv_personal_data = (TextView) findViewById(R.id.personal_data);
        mtv_account_security = (TextView) findViewById(R.id.account_security);
        mtv_private_settings = (TextView) findViewById(R.id.private_settings);
        mtv_other_setting = (TextView) findViewById(R.id.other_setting);
        mtv_title = (TextView) findViewById(R.id.setting_title);
        mtv_help = (TextView) findViewById(R.id.help_setting);
        ((TextView) findViewById(R.id.about_setting)).setText(converText("关于我们"));

        mtv_personal_data.setText(converText("个人资料"));
        mtv_account_security.setText(converText("账户与安全"));
        mtv_private_settings.setText(converText("私人设置"));
        mtv_other_setting.setText(converText("其他设置"));
        mtv_title.setText(converText("设置"));
        mtv_help.setText(converText("意见反馈"));
        //隐藏掉该功能
        mtv_help.setVisibility(View.INVISIBLE);
        // The feedback entry and the about divider are INVISIBLE rather than GONE, so they still
        // take their space in the layout.
        findViewById(R.id.about_line).setVisibility(View.INVISIBLE);

    }

    /**
     * Ids not listed are ignored. The feedback case calls CommonBuryPointUtil.buryPointData before
     * opening its screen, though the entry is hidden in onCreate.
     */
    public void doClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;

            case R.id.personal_data:
                openActivity(BasicInfoSetActivity.class);
                break;

            case R.id.other_setting:
                openActivity(OtherSetActivity.class);
                break;

            case R.id.account_security:
                openActivity(AccountSecurityActivity.class);
                break;
            case R.id.private_settings:
                openActivity(PrivacySetActivity.class);
                break;

            case R.id.help_setting:
                CommonBuryPointUtil.buryPointData("me_setting_feedback","setup_page","mine_android");
                openActivity(HelpAndCallbackActivity.class);
                break;
            case R.id.about_setting:
                openActivity(AboutAppActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the screen; any other key returns false without calling
        // the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }


}
