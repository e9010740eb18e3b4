/*
 * Hosts a single editing fragment for either a club's memo or its name. It picks the fragment from
 * the "type" and "value" strings in the "bundle" intent extra. The chosen fragment receives the
 * current text, keyed by the type, together with a "reason" flag set to "notUpload".
 */
package com.telbelia.club.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cj.common.activitys.base.BaseActivity;
import com.telbelia.club.R;

public class ClubBearFragmentActivity extends BaseActivity {
    private ClubEdtMemoFragment clubEdtMemoFragment;
    private ClubExchangeNameFragment clubExchangeNameFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_bear_layout);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // On recreation the fragment manager restores the fragment, so building it only when
        // savedInstanceState is null avoids a second copy. Any type other than "memo" or "name"
        // shows nothing.
        if (bundle != null && savedInstanceState == null) {
            String content = bundle.getString("value");
            if ("memo".equals(bundle.getString("type"))) {
                if (clubEdtMemoFragment == null) {
                    clubEdtMemoFragment = new ClubEdtMemoFragment();
                }
                showView(clubEdtMemoFragment, "memo", content);
            } else if ("name".equals(bundle.getString("type"))) {
                if (clubExchangeNameFragment == null) {
                    clubExchangeNameFragment = new ClubExchangeNameFragment();
                }
                showView(clubExchangeNameFragment, "name", content);
            }
        }


    }

    private void showView(Fragment fragment, String type, String toString) {
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(fragment, fragment.getClass().getSimpleName());
        }
        // replace puts the fragment into R.id.container and removes any other fragment there.
        transaction.replace(R.id.container, fragment);
        Bundle bundle = new Bundle();
        // The text is keyed by the type, so the memo fragment reads "memo" and the name fragment
        // reads "name".
        bundle.putString(type, toString);
        bundle.putString("reason", "notUpload");
        // Arguments are attached before commit so they are present when the fragment is created.
        fragment.setArguments(bundle);
        transaction.commit();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
