/*
 * Binds one club record into a shared club row layout and handles that row's two click paths.
 * convert fills the people count, name, memo, genre, region and cover image, and styles the action
 * button by join state. Tapping the button or the row logs a tracking event picked by the type
 * string. It then either joins directly, asks for an invitation code in showDialog, or opens the
 * details screen. joinClub sends the request; on success it marks the record joined and clicks the
 * row, so the same handler then opens the details. One instance is reused across many rows, so its
 * drawables, request options and join flag are shared.
 */
package com.telbelia.club.adapters.clublist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.utils.drawable.NoPicDrawable;
import com.cj.base.utils.location.LocationUtil;
import com.cj.common.databinding.ClubItemLayoutBinding;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_dialog.v3.InputDialog;
import com.example.lib_dialog.v3.MessageDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.club.R;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.circle.views.CircleDetailsActivity;
import com.telbelia.club.databinding.ClubInvitationCodeLayoutBinding;
import com.telbelia.club.model.ClubJoinModel;

public class ClubItemConvertAdapter {

    /**
     * Created lazily on the first join and then reused for every later join from this instance.
     */
    private ClubJoinModel joinModel;
    /**
     * Pill background for rows not yet joined; it gets a red stroke on each bind.
     */
    private final GradientDrawable gd;
    /**
     * Gray-stroked pill background for joined rows.
     */
    private final GradientDrawable gd_gray;
    /**
     * Picks the tracking event sent on clicks; only "recommend", "mine" and "all" are matched, and
     * any other value sends no event.
     */
    private String type;
    /**
     * Set once any join through this instance succeeds, and never reset to false.
     */
    private boolean isJoined;

    /**
     * Built on the first bind and reused for every later image load.
     */
    private RequestOptions options;

    public ClubItemConvertAdapter(String type) {
        gd = new GradientDrawable();
        // A radius of 50 px rounds the button ends into a pill at normal button heights.
        gd.setCornerRadius(50);
        gd.mutate();
        gd_gray = new GradientDrawable();
        gd_gray.setCornerRadius(50);
        gd_gray.mutate();
        this.type = type;
    }

    public void convert(ClubItemLayoutBinding binding, ClubRecordBean item) {
        // Counts of 10000 or more are shown as a fixed 9999 cap instead of the real number.
        if (item.getNumberOfPeople() < 10000) {
            binding.clubItemPeople.setText(item.getNumberOfPeople() + MyApplication.converText("人"));
        } else {
            binding.clubItemPeople.setText("9999人");
        }
        // The name is cut to 7 characters and the memo to 12, so long text fits the row.
        binding.clubItemTitle.setText(RopeMathUtil.subString(item.getName(), 7));
        binding.clubItemMemo.setText(RopeMathUtil.subString(item.getMemo(), 12));
        // The badge shows only when the record carries an invitation code.
        if (!TextUtils.isEmpty(item.getInvitationCode())) {
            binding.haveInvitationCodeImg.setVisibility(View.VISIBLE);
        } else {
            binding.haveInvitationCodeImg.setVisibility(View.GONE);
        }
        if (item.isJoinFlag()) {//已加入
            gd_gray.setStroke(2, Color.parseColor("#CDCDCD"));
            binding.clubItemAddType.setBackground(gd_gray);
            binding.clubItemAddType.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.g_999999));
            // A joined club at 10000 or more members gets the full label; otherwise the button
            // reads as an entry.
            if (item.getNumberOfPeople() > 9999) {
                binding.clubItemAddType.setText("人数已满");
            } else {
                binding.clubItemAddType.setText("进入");
            }
        } else {//没加入
            gd.setStroke(2, Color.parseColor("#BA0020"));
            binding.clubItemAddType.setTextColor(Color.parseColor("#BA0020"));
            binding.clubItemAddType.setBackground(gd);
            binding.clubItemAddType.setText("加入");
        }

        // The listener captures this bind's item, so a recycled row always acts on the record it
        // was last bound to.
        binding.clubItemAddType.setOnClickListener(view -> {
            if (StringUtils.equals("all", type)) {
                CommonBuryPointUtil.buryPointData("circle_select_all_circle", "join_circle", "circle_click");
            }
            if (!item.isJoinFlag()) {
                if (StringUtils.equals("recommend", type)) {
                    LogUtils.showCoutomMessage("加入", "club_home_join_recommend_club。。。join_club");
                    CommonBuryPointUtil.buryPointData("circle_home_join_recommend_circle",
                            "join_circle", "circle_click");
                } else if (StringUtils.equals("mine", type)) {
                    LogUtils.showCoutomMessage("加入", "club_home_select_my_club。。。join_club");
                    CommonBuryPointUtil.buryPointData("circle_home_select_my_circle", "join_circle",
                            "circle_click");
                } else if (StringUtils.equals("all", type)) {
                    LogUtils.showCoutomMessage("加入", "club_join_all_club。。。join_club");
                    CommonBuryPointUtil.buryPointData("circle_join_all_circle", "join_circle",
                            "circle_click");
                }
                // Joins at once when there is no code, or when the count is 10000 or more;
                // otherwise the code must be entered first.
                if (TextUtils.isEmpty(item.getInvitationCode()) || item.getNumberOfPeople() >= 10000) {
                    joinClub(item, binding);
                } else {
                    showDialog(item, binding);
                }
            } else {
                // Already joined: reuses the row click, which opens the details screen.
                binding.getRoot().performClick();
            }
        });

        if (!TextUtils.isEmpty(item.getGenre())) {
            binding.clubItemType.setText(item.getGenre() + " /");
        } else {
            binding.clubItemType.setText("");
        }
        // The city code is turned into a region name by LocationUtil.decode before the separator
        // is added.
        binding.clubItemRegion.setText(LocationUtil.decode(item.getCityCode()) + "  /");

        RoundedCorners corners = new RoundedCorners(10);
        if (options == null) {
            options = new RequestOptions()
                    .transform(new CenterCrop(), corners);
        }
        // The placeholder and error drawables use the same 10 px radius as the rounded-corner
        // transform, so the shape stays the same while the image loads or fails.
        Glide.with(binding.getRoot().getContext())
                .load(item.getImg())
                .apply(options)
                .error(new NoPicDrawable().setRadio(10))
                .placeholder(new NoPicDrawable().setRadio(10))
                .into(binding.clubItemImg);

        //点击进入俱乐部详情页面
        binding.getRoot().setOnClickListener(view -> {
            if (StringUtils.equals("recommend", type)) {
                CommonBuryPointUtil.buryPointData("circle_home_other_recommend_circle", "join_circle", "circle_click");
            } else if (StringUtils.equals("mine", type)) {
                CommonBuryPointUtil.buryPointData("circle_home_other_my_circle", "join_circle", "circle_click");
            } else if (StringUtils.equals("all", type)) {
                CommonBuryPointUtil.buryPointData("circle_select_all_circle", "join_circle", "circle_click");
            }
            // An unjoined club that has a code asks for the code instead of opening the details.
            if (!item.isJoinFlag() && !TextUtils.isEmpty(item.getInvitationCode())) {
                showDialog(item, binding);
            } else {
                Intent intent = new Intent(binding.getRoot().getContext(), CircleDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("clubRecordBean", item);
                bundle.putString("clubId", "" + item.getId());
                // Role passed on to the details screen as "isCreated": "2" means not joined, "0"
                // means the current user is the sponsor, and "1" means an ordinary member. For
                // example, a joined club whose sponsor id equals the logged-in user's id gives
                // "0".
                String isCreate;
                if (!item.isJoinFlag()) {
                    isCreate = "2";
                } else {
                    if (item.getSponsorUserId() == UserInfoManage.getInstance().getUserClient().getId()) {
                        isCreate = "0";
                    } else {
                        isCreate = "1";
                    }
                }
                LogUtils.showCoutomMessage("detail", "isCreate=" + isCreate);
                LogUtils.showCoutomMessage("detail", "item.isJoinFlag()=" + item.isJoinFlag());
                bundle.putString("isCreated", isCreate);
                bundle.putString("name", item.getName());
                bundle.putString("memo", item.getMemo());
                bundle.putString("code", item.getInvitationCode());
                bundle.putString("number", "" + item.getNumberOfPeople());
                bundle.putString("id", "" + item.getId());
                bundle.putString("img", item.getImg());
                bundle.putString("type", item.getType());
                // The city code is sent under the key "position".
                bundle.putInt("position", item.getCityCode());
                bundle.putInt("invitationFlag", item.getInvitationFlag());
                bundle.putBoolean("hasJoined", item.isJoinFlag());
                intent.putExtra("detail", bundle);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    private void showDialog(ClubRecordBean item, ClubItemLayoutBinding binding) {
        // The layout is inflated with the row's root as parent but not attached, so it gets layout
        // params and can go into the dialog as a custom view.
        ClubInvitationCodeLayoutBinding invitationBinding = DataBindingUtil.bind(LayoutInflater.from(MyApplication.gContext.getActivity()).inflate(R.layout.club_invitation_code_layout, (ViewGroup) binding.getRoot(), false));

        invitationBinding.sure.setText("确认");
        invitationBinding.cancle.setText("取消");

        // The dialog is not cancelable, so it closes only through the two buttons below or a
        // correct code.
        MessageDialog dialog = InputDialog.build((FragmentActivity) MyApplication.gContext.getActivity())
                .setCustomView(invitationBinding.getRoot())
                .setTitle(null)
                .setMessage(null)
                .setCancelable(false)
                .setOkButton("");
        invitationBinding.sure.setOnClickListener(view -> {
            String et_text = invitationBinding.clubCodeEdt.getText().toString();
            // The match ignores case, so "AB12" entered as "ab12" is accepted. A wrong code shows
            // a toast and leaves the dialog open.
            if (StringUtils.equalsIgnoreCase(item.getInvitationCode(), et_text)) {
                joinClub(item, binding);
                if (dialog != null) {
                    dialog.doDismiss();
                }
            } else {
                TelbeLiaToast2.show("邀请码错误");
            }
        });
        invitationBinding.cancle.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.doDismiss();
            }
        });
        dialog.show();
        // focus the code field and open the keyboard once the dialog is shown
        invitationBinding.clubCodeEdt.postDelayed(() -> {
            invitationBinding.clubCodeEdt.setFocusable(true);
            invitationBinding.clubCodeEdt.setFocusableInTouchMode(true);
            invitationBinding.clubCodeEdt.requestFocus();
            InputMethodManager imm = (InputMethodManager) binding.getRoot().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(invitationBinding.clubCodeEdt, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

    private void joinClub(ClubRecordBean item, ClubItemLayoutBinding binding) {
        if (joinModel == null)
            joinModel = new ClubJoinModel();
        joinModel.join(item.getId(), new CommonNetCallback<Boolean>() {
            @Override
            public void onSuccessed(Boolean data) {
                // A false result is treated as a failure, the same as onFailed.
                if (data) {
                    // Broadcasts the joined id and asks listeners to reload club lists.
                    LiveEventBus.get("JOIN_CLUB_ID", Long.class).post((long) item.getId());
                    TelbeliaToast.show(binding.getRoot().getContext(), "加入成功", 1);
                    item.setJoinFlag(true);
                    // The join flag is set first, so this click goes to the details branch of the
                    // row listener instead of the code dialog.
                    binding.getRoot().performClick();
                    isJoined = true;
                    LiveEventBus.get("RefreshClubList", String.class).post("RefreshClubList");
                } else {
                    TelbeliaToast.show(binding.getRoot().getContext(), "加入失败",
                            0);
                }
            }

            @Override
            public void onFailed(String error) {
                TelbeliaToast.show(binding.getRoot().getContext(), "加入失败",
                        0);
            }
        });
    }

    public boolean getIsJoin() {
        return isJoined;
    }

    /**
     * Only 1 maps to "all"; any other value leaves the current type as it is.
     */
    public void setType(int type1) {
        if (type1 == 1) {
            type = "all";
        }
    }
}
