/*
 * Shows a one-off dialog recommending a club when the application-wide SharedViewModel publishes a
 * club item while the host screen is resumed. onResume subscribes a single observer to that
 * LiveData; a non-null item builds the dialog, and a null one is ignored. The join button, the
 * card and the close icon each dismiss the dialog, set the shared value back to null and drop the
 * dialog reference, so only a later non-null item can show a new one. A successful join updates
 * the item and then triggers the card's click, which opens the club detail screen and switches the
 * bottom navigation.
 */
package com.telbelia.sdb.mvvm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cj.base.bean.club.ClubItemBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.drawable.NoPicDrawable;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.utils.TelbeliaToast;
import com.example.bottom_navagation.option2.NavigationBarView;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.telbelia.club.circle.views.CircleDetailsActivity;
import com.telbelia.club.model.ClubJoinModel;
import com.telbelia.sdb.R;

/**
 * Only receives onResume once added to a lifecycle; the owner passed there also scopes the
 * LiveData observation.
 */
public class RecommendClub implements DefaultLifecycleObserver {
    private FragmentActivity activity;
    /**
     * Created on the first join tap and reused for later ones.
     */
    private ClubJoinModel joinModel;
    private SharedViewModel applicationScopeViewModel;
    /**
     * Non-null from the moment the dialog is built until one of its handlers clears it; showDialog
     * refuses to build while it is set.
     */
    private CustomDialog recommendClubDialog;
    private NavigationBarView navigationBarView;
    /**
     * Null values are how the handlers mark the dialog as dealt with, so they must not open a
     * dialog.
     */
    private final Observer<ClubItemBean> clubInfoObserver = new Observer<ClubItemBean>() {
        @Override
        public void onChanged(ClubItemBean item) {
            LogUtils.showCoutomMessage("webSocket", "RecommendClub...RecommendClub=" + item);
            if (item == null) {
                return;
            }
            showDialog(item);

        }
    };

    /**
     * The navigation bar may be null; the card handler checks it before use.
     */
    public RecommendClub(FragmentActivity activity, NavigationBarView navigationBarView) {
        this.activity = activity;
        this.navigationBarView = navigationBarView;
        applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LogUtils.showCoutomMessage("webSocket", "RecommendClub...RecommendClub");
        //显示推荐俱乐部的dialog
        if (recommendClubDialog != null && recommendClubDialog.isShow) return;
        // The same observer instance is used on every resume, so observing again does not
        // register a second one. The null check in showDialog keeps a second dialog from being built.
        applicationScopeViewModel.getToHaveClubDialogInfo().observe(owner, clubInfoObserver);
    }

    private void showDialog(ClubItemBean item) {
        // Stops a second dialog when the LiveData delivers again while one is open.
        if (recommendClubDialog != null) return;

        recommendClubDialog = CustomDialog.build(activity, R.layout.remonmend_dialog_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                // All four corners get a radius of 10, and CenterCrop runs first so the rounding
                // applies to the cropped image. The error and placeholder drawables use the same
                // radius.
                GranularRoundedCorners radius = new GranularRoundedCorners(10.0F, 10.0F, 10.0F, 10.0F);
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), radius);


                // item is non-null here because the observer drops null values, which is why the
                // card handler below uses it without a check.
                if (item != null) {

                    Glide.with(activity)
                            .load(item.getImg())
                            .apply(options)
                            .error(new NoPicDrawable().setRadio(10.0F))
                            .placeholder(new NoPicDrawable().setRadio(10.0F))
                            .into(((ImageView) v.findViewById(R.id.club_item_img)));

                    ((TextView) v.findViewById(R.id.club_item_title)).setText(RopeMathUtil.subString(item.getName(), 7));
                    ((TextView) v.findViewById(R.id.club_item_memo)).setText(RopeMathUtil.subString(item.getMemo(), 12));

                    //显示训练类型
                    ((TextView) v.findViewById(R.id.club_item_type)).setText("跳绳");

                    ((TextView) v.findViewById(R.id.club_item_region)).setText("跳绳");
                    ((TextView) v.findViewById(R.id.club_item_people)).setText("跳绳");

                    //人数已满改变状态
                    if (item.getNumberOfPeople() > 9999) {
                        ((Button) v.findViewById(R.id.join)).setText("人数已满");
                        ((Button) v.findViewById(R.id.join)).setBackgroundResource(R.drawable.fillet_gray_button);
                    } else {
                        ((Button) v.findViewById(R.id.join)).setText("加入");
                        ((Button) v.findViewById(R.id.join)).setBackgroundResource(R.drawable.common_btn);
                    }


                    // Counts above 9999 mark the club full: 10000 shows the grey "人数已满" button and
                    // taps do nothing, while 9999 can still be joined.
                    v.findViewById(R.id.join).setOnClickListener(view -> {
                        if (item.getNumberOfPeople() > 9999) {
                            return;
                        }
                        if (joinModel == null) {
                            joinModel = new ClubJoinModel();
                        }
                        // onFailed and a false result both only show a toast and leave the dialog
                        // open for another try.
                        joinModel.join(item.getId(), new CommonNetCallback<Boolean>() {
                            @Override
                            public void onSuccessed(Boolean aBoolean) {
                                // The shared value is cleared along with the reference so that a
                                // later delivery of the same item does not reopen the dialog.
                                if (aBoolean) {
                                    if (recommendClubDialog != null) {
                                        recommendClubDialog.doDismiss();
                                    }
                                    if (applicationScopeViewModel != null) {
                                        applicationScopeViewModel.setToHaveClubDialogInfo(null);
                                    }
                                    recommendClubDialog = null;
                                    TelbeliaToast.show(activity, "加入成功", Toast.LENGTH_LONG);
                                    // The item is updated in place before performClick so the card
                                    // handler sees hasJoined as true and the new count; 20 members
                                    // becomes "21" in the "number" extra.
                                    item.setHasJoined(true);
                                    item.setNumberOfPeople(item.getNumberOfPeople() + 1);
                                    // Reuses the card handler to open the details; the dialog is
                                    // already dismissed and its reference null, so that handler
                                    // only clears the shared value again and navigates.
                                    v.findViewById(R.id.clubLayout).performClick();
                                } else {
                                    TelbeliaToast.show(activity, "加入失败", Toast.LENGTH_SHORT);

                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                TelbeliaToast.show(activity, "加入失败", Toast.LENGTH_SHORT);
                            }
                        });


                    });
                }
                // isCreated is "0" when the user has joined and is the sponsor, "1" when joined
                // but not the sponsor, and "2" when not joined; a freshly joined member who is not
                // the sponsor therefore gets "1".
                v.findViewById(R.id.clubLayout).setOnClickListener(view -> {
                    if (recommendClubDialog != null) {
                        recommendClubDialog.doDismiss();
                    }
                    if (applicationScopeViewModel != null) {
                        applicationScopeViewModel.setToHaveClubDialogInfo(null);
                    }
                    recommendClubDialog = null;

                    Intent intent = new Intent(activity, CircleDetailsActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("clubId", "" + item.getId());
                    bundle.putSerializable("clubRecordBean", item);
                    String isCreate;
                    if (item.getHasJoined()) {
                        if (item.getSponsorUserId() == UserInfoManage.getInstance().getUserClient().getId()) {
                            isCreate = "0";
                        } else {
                            isCreate = "1";
                        }
                    } else {
                        isCreate = "2";
                    }
                    LogUtils.showCoutomMessage("detail", "isCreate=" + isCreate);
                    LogUtils.showCoutomMessage("detail", "item.isJoinFlag()=" + item.getHasJoined());
                    bundle.putString("isCreated", isCreate);

                    bundle.putString("name", item.getName());
                    bundle.putString("memo", item.getMemo());
                    bundle.putString("code", item.getGenerateCode());
                    bundle.putString("number", "" + item.getNumberOfPeople());
                    bundle.putString("id", "" + item.getId());
                    bundle.putString("img", item.getImg());
                    bundle.putString("type", item.getClubType());
                    // A null or non-numeric city code leaves "position" unset.
                    try {
                        bundle.putInt("position", Integer.parseInt(item.getCityCode()));
                    } catch (NumberFormatException ignored) {
                    }
                    intent.putExtra("detail", bundle);
                    activity.startActivity(intent);
                    // Selects column 2 and clears the second point after the details screen
                    // starts, but only when a bar was supplied.
                    if (navigationBarView != null) {
                        navigationBarView.clickOneColunm(2);
                        navigationBarView.setSecondPoint(false);
                    }
                });


                // Closing only clears the dialog state; nothing is joined or opened.
                v.findViewById(R.id.closeImg).setOnClickListener(view -> {
                    if (recommendClubDialog != null) {
                        recommendClubDialog.doDismiss();
                    }
                    if (applicationScopeViewModel != null) {
                        applicationScopeViewModel.setToHaveClubDialogInfo(null);
                    }
                    recommendClubDialog = null;

                });


            }
        });

        if (recommendClubDialog.isShow) {
            return;
        }
        // Not cancelable, so the dialog is left only through the three handlers above, each of
        // which also clears the shared value when the view model is present.
        recommendClubDialog.setCancelable(false)
                .setFullScreen(false)
                .setWidthRadio(0.9f);

        recommendClubDialog.show();
    }


}
