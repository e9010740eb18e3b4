/*
 * Shows a bottom menu with an album option and a camera option on the current activity, then
 * reports the chosen option to a listener as 0 or 1.
 */
package com.cj.common.model;

import android.widget.TextView;

import com.cj.base.mananger.MyApplication;

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment;
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem;

public class TakePhotoModel {
    public interface ChooseOptionListener {
        void chooseOption(int position);//0：相册，1：拍照
    }

    /**
     * The menu items are added in order, so the album is position 0 and the camera is position 1,
     * which matches the switch below; with a null listener, taps do nothing.
     */
    public void takePhoto(ChooseOptionListener listener) {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment(MyApplication.gContext.getActivity());
        bottomMenuFragment.addMenuItems(new MenuItem("相册"));
        bottomMenuFragment.addMenuItems(new MenuItem("拍照"));
        bottomMenuFragment.setOnItemClickListener(new BottomMenuFragment.OnItemClickListener() {
            @Override
            public void onItemClick(TextView textView, int position) {
                switch (position) {
                    case 0://相册
                        if (listener != null) {
                            listener.chooseOption(0);
                        }
                        break;
                    case 1://拍照
                        if (listener != null) {
                            listener.chooseOption(1);
                        }
                        break;
                }
            }
        });
        bottomMenuFragment.show();
    }
}
