/*
 * Shows one club's settings and lets the user change its avatar, location and invitation code, or
 * dissolve the club. Name, member count, memo, location and avatar are first filled from the
 * fragment arguments. Edits are sent through an activity-scoped ClubUpdateViewModel, which reports
 * back through submitState. The name, memo and member screens this fragment opens share that view
 * model, so onResume reloads what they changed. Fields such as cityCode, uploadImg and argsPosted
 * belong to the fragment instance, so they outlive the view being rebuilt when the user returns
 * from one of those screens.
 */
package com.telbelia.club.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.location.ProvinceCityBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.fragment.BaseFragment;
import com.cj.base.mananger.MyApplication;
import com.cj.base.oss.OssService;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.base.utils.drawable.NoPicDrawable;
import com.cj.base.utils.location.LocationUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.ImageFileCropEngine;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.permission.PermissionCommonUtil;
import com.example.coutom.lib_photo.ChooseImageManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.util.TextInfo;
import com.example.lib_dialog.v3.BottomMenu;
import com.example.lib_network.CommonRetrofitManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.telbelia.club.R;
import com.telbelia.club.apiService.ClubApiService;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.databinding.ClubDetailSettingLayoutBinding;
import com.telbelia.club.viewmodels.ClubUpdateViewModel;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ChooseImageManager.OnSelectListener so that images picked through the gallery builder
 * are delivered to onSuccess or onError.
 */
public class ClubDetailSetFragment extends BaseFragment implements ChooseImageManager.OnSelectListener {
    private ClubDetailSettingLayoutBinding binding;
    private String clubId;
    private String circleType;
    private String code;
    private ClubUpdateViewModel viewModel;
    /**
     * Builder created by the gallery branch of the avatar picker; onActivityResult passes it to
     * handleResult, and onDestroyView destroys it.
     */
    private ChooseImageManager.Builder perform;
    /**
     * Fetched from the application on the first avatar upload and then reused for later uploads by
     * this fragment.
     */
    private OssService mService;
    private final String TAG = "ClubDetailSetFragment";
    private final String IMG_FILE_DIR = "CLUB";
    /**
     * One SecureRandom shared by all instances; it supplies the random digits of invitation codes
     * built in getCode.
     */
    private static final SecureRandom CODE_RANDOM = new SecureRandom();
    private ClubRecordBean clubRecordBean;
    private String uploadClubType;
    /**
     * URL of the most recently uploaded avatar. onViewCreated prefers it over the "img" argument
     * so a rebuilt view shows the new picture, not the one passed in.
     */
    private String uploadImg;
    /**
     * Location fields start empty. An empty cityCode tells onViewCreated that the location still
     * has to be decoded from the "position" argument. Once filled, the codes are also given to
     * changePosition as the current selection.
     */
    private String provinceName = "";
    private String provinceCode = "";
    private String cityCode = "";
    private String cityName = "";
    /**
     * Makes sure the argument code and record bean are posted to the shared view model only once
     * per fragment instance. Without it, coming back from a child screen would post the original
     * argument code again and undo a code set or closed here.
     */
    private boolean argsPosted;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.club_detail_setting_layout, container, false);
        binding.getRoot().postDelayed(() -> {
            StatusBarTool.setLightStatusBar(getActivity(), true, true);
        }, 500);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            clubId = args.getString("id");
            circleType = args.getString("circleType");
            code = args.getString("code");
            clubRecordBean = (ClubRecordBean) args.getSerializable("clubRecordBean");
            args.getString("isCreated");
            binding.clubSetName.setText(RopeMathUtil.subString(args.getString("name"), 7));
            binding.clubSetNumber.setText(args.getString("number") + converText("人"));
            binding.clubMemo.setText(RopeMathUtil.subString(args.getString("memo"), 12));
            // The location is decoded from the arguments only while cityCode is still empty. For
            // example, after the user picks a new city, a rebuilt view takes the else branch and
            // shows the chosen names, not the original "position".
            ProvinceCityBean bean = TextUtils.isEmpty(cityCode) ? LocationUtil.decodeProvinceAndCity(args.getInt("position")) : null;
            if (bean != null) {
                provinceName = bean.getProvince();
                cityName = bean.getCity();
                provinceCode = bean.getProvinceCode();
                cityCode = bean.getCityCode();
                // When the province and city names are equal, the name is shown once instead of
                // twice.
                if (bean.getProvince().equals(bean.getCity())) {
                    binding.clubSetPosition.setText(bean.getCity());
                } else {
                    binding.clubSetPosition.setText(bean.getProvince() + bean.getCity());
                }
            } else if (!TextUtils.isEmpty(cityCode)) {
                binding.clubSetPosition.setText(provinceName.equals(cityName) ? cityName : provinceName + cityName);
            }
            showImage(uploadImg != null ? uploadImg : args.getString("img"), null);
        }
        // The view model is scoped to the activity, not to this fragment, so every screen in the
        // same activity sees the same instance and values.
        viewModel = new ViewModelProvider(requireActivity()).get(ClubUpdateViewModel.class);
        if (!argsPosted) {
            argsPosted = true;
            viewModel.clubCode.postValue(code);
            viewModel.mClubRecordBean.postValue(clubRecordBean);
        }
        // Runs for each posted code, including the one posted just above. An empty code switches
        // the row label to the set prompt, and a non-empty code switches it to the code label.
        // showSetCodeDialog reads the same value to build its menu.
        viewModel.clubCode.observe(getViewLifecycleOwner(), s -> {
            binding.clubSetCode.setText(s);
            if (TextUtils.isEmpty(s)) {
                binding.clubSetFixCode.setText(converText("设置邀请码"));
            } else {
                binding.clubSetFixCode.setText(converText("圈子邀请码"));
            }
        });
        viewModel.mClubRecordBean.observe(getViewLifecycleOwner(), clubRecordBean1 -> {
            LogUtils.dTag("LogInterceptor", "clubRecord=" + clubRecordBean1.toString());
        });

        binding.clubSettingBar.titleTv.setText(converText("圈子设置"));
        binding.clubSetFixName.setText(converText("圈子名称"));
        binding.clubSetFixNumber.setText(converText("成员管理"));
        binding.clubFixedIntro.setText(converText("圈子简介"));
        binding.clubSetFixPosition.setText(converText("圈子位置"));
        binding.clubSetFixImg.setText(converText("圈子头像"));
        binding.clubSetFixType.setText(converText("圈子类型"));
        binding.clubSetDissolve.setText(converText("解散圈子"));
        binding.clubSettingBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // Back finishes the whole activity instead of popping the navigation stack. The callback
        // is bound to this view's lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finish();
            }
        });
        binding.clubSetFixName.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_clubDetailSetFragment_to_clubExchangeNameFragment, getArguments());
        });
        binding.clubFixedIntro.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_clubDetailSetFragment_to_clubEdtMemoFragment, getArguments());
        });
        binding.clubMemo.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_clubDetailSetFragment_to_clubEdtMemoFragment, getArguments());
        });
        binding.clubSetFixNumber.setOnClickListener(v -> {
            Navigation.findNavController(v).navigate(R.id.action_clubDetailSetFragment_to_clubNumberManageFragment, getArguments());
        });
        // takePhoto reports the chosen source. Type 0 builds a ChooseImageManager with cropping
        // and compression, whose result comes back through onActivityResult to onSuccess. Type 1
        // uses the camera through logic(), asking for camera permission first if it is missing.
        binding.clubSetFixImg.setOnClickListener(v -> {
            viewModel.takePhoto(type -> {
                if (type == 0) {
                    perform = ChooseImageManager.getInstance().createBuilder(getContext())
                            .setIsCrop(true)
                            .setIsCompress(true)
                            .setOnSelectListener(ClubDetailSetFragment.this)
                            .setType(100)
                            .perform();
                } else if (type == 1) {
                    if (!XXPermissions.isGranted(requireActivity(), Permission.CAMERA)) {
                        // An explanation banner stays on screen while the system permission
                        // request runs; both outcomes dismiss it.
                        PermissionCommonUtil.INSTANCE.toShowTopDiglog("拍照权限使用说明", "用于图片分享、设置头像等功能");
                        XXPermissions.with(requireActivity()).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                if (allGranted)
                                    logic();
                                else
                                    ToastUitls.showShortToast(getActivity(), converText("获取权限成功，部分权限未正常授予"));
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                PermissionCommonUtil.INSTANCE.dismissTopDialog();
                                // After a permanent denial, the app settings page is opened so the
                                // user can grant the permission by hand.
                                if (doNotAskAgain) {
                                    ToastUitls.showShortToast(getActivity(), converText("被永久拒绝授权，请手动授予存储和拍照权限"));
                                    XXPermissions.startPermissionActivity(requireActivity(), permissions);
                                } else
                                    ToastUitls.showShortToast(getActivity(), converText("获取权限失败"));
                            }
                        });
                    } else {
                        logic();
                    }
                }
            });
        });
        binding.clubSetFixPosition.setOnClickListener(v -> {
            // The callback stores all four values before uploading, so a rebuilt view shows them
            // through the cityCode branch of onViewCreated. Only the city code is submitted, under
            // the "location" key.
            viewModel.changePosition(provinceCode, cityCode, (provinceCode1, cityCode1, provinceName1, cityName1) -> {
                provinceCode = provinceCode1;
                cityCode = cityCode1;
                provinceName = provinceName1;
                cityName = cityName1;
                if (provinceName1.equals(cityName1)) {
                    binding.clubSetPosition.setText(cityName1);
                } else {
                    binding.clubSetPosition.setText(provinceName1 + cityName1);
                }
                uploadService("location", cityCode1);
            });
        });
        binding.clubSetFixType.setOnClickListener(v -> {
        });
        binding.clubSetFixCode.setOnClickListener(v -> {
            showSetCodeDialog();
        });
        binding.clubSetDissolve.setOnClickListener(v -> {
            showDissolveDialog();
        });
        // Value 2 means success, and 4 or 5 mean failure. Each new view registers this observer
        // again, and LiveData hands the latest value to a new observer. Posting 99 after a success
        // therefore stops a returning view from showing the success toast again, because 99
        // matches no case.
        viewModel.submitState.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.dTag("set_log", "int=" + integer);
                switch (integer) {
                    case 2:
                        TelbeliaProgressUtil.hideLoading();
                        TelbeliaToast.show(getActivity(), converText("修改成功"), 1);
                        viewModel.submitState.postValue(99);
                        break;
                    case 4:
                    case 5:
                        TelbeliaProgressUtil.hideLoading();
                        LogUtils.dTag("set_log", "errorString=" + viewModel.errorString.getValue());
                        // The loading indicator is hidden either way, but an error toast appears
                        // only when the view model has set an error string.
                        if (viewModel.errorString.getValue() != null)
                            TelbeliaToast.show(getActivity(), viewModel.errorString.getValue(), 0);
                        break;
                }
            }
        });


    }

    /**
     * Each submit sends the changed key together with the club id, for example {"location":
     * cityCode, "id": clubId}. The key and value are also passed separately. The loading shown
     * here is hidden by the submitState observer.
     */
    private void uploadService(String key, String value) {
        TelbeliaProgressUtil.showLoading(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put("id", clubId);
        viewModel.submit(map, key, value);
    }

    /**
     * Used after an avatar upload, whose own callback has already shown and hidden the loading
     * indicator.
     */
    private void uploadServiceNoLoading(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put("id", clubId);
        viewModel.submit(map, key, value);
    }

    private void showDissolveDialog() {
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(requireActivity());
        // Only the confirm button runs dissolveCircle; cancelling just closes the dialog.
        dialogCenterFactory.showSyncDataDialog("取消", "确认解散",
                "圈子解散无法恢复", null,
                this::dissolveCircle);
    }

    private void showSetCodeDialog() {
        String[] menuItem;
        // The menu depends on whether the view model currently holds a code: with none, it offers
        // only the set item; otherwise it offers copy and close.
        if (StringUtils.isEmpty(viewModel.clubCode.getValue())) {
            menuItem = new String[]{converText("设置邀请码")};
        } else {
            menuItem = new String[]{converText("复制邀请码"), converText("关闭邀请码")};
        }

        BottomMenu menu = BottomMenu.build(requireActivity());
        menu.setStyle(DialogSettings.STYLE.STYLE_IOS);
        menu.setCancelButtonText(converText("取消"));
        menu.setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#3D7EDC")));
        menu.setMenuTextList(menuItem);
        menu.setOnMenuItemClickListener((text, which) -> {
            if (StringUtils.equals(text, "复制邀请码")) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // The text is copied from the displayed code view, which the clubCode observer
                // keeps equal to the view model value.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", binding.clubSetCode.getText().toString()));
                showToast(converText("已经复制到剪贴板"));
            } else if (StringUtils.equals(text, "关闭邀请码")) {
                DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(requireActivity());
                // Closing asks for confirmation first. Only after that is deleteClubCode called
                // with the club id and the invitationCode key.
                dialogCenterFactory.showSyncDataDialog("取消", "确认关闭",
                        "1、关闭后原邀请码失效\n" +
                                "2、所有用户无需邀请码即可加入圈子\n" +
                                "3、关闭后后续还可以根据需要再次开启",
                        null,
                        () -> {
                            viewModel.deleteClubCode(clubId, "invitationCode", "");
                        });
            } else if (StringUtils.equals(text, "设置邀请码")) {
                // A new code is generated on the device and submitted with a loading indicator.
                // The clubCode observer updates the row once the view model posts the code.
                uploadService("invitationCode", getCode());
            }
        });

        menu.setMenuTextInfo(new TextInfo().setFontColor(Color.parseColor("#3D7EDC")));
        menu.show();
    }

    /**
     * 生成邀请码的逻辑
     */
    private String getCode() {
        //生成随机的x进制，位数与时间戳的x进制相同
        int randomLength = Long.toString(System.currentTimeMillis() / 1000, 36).length();
        // The random part has as many base-36 digits as the current Unix time in seconds. About
        // 1.7 billion seconds lies between 36^5 = 60,466,176 and 36^6 = 2,176,782,336, which gives
        // six digits.
        StringBuilder randomBuilder = new StringBuilder();
        for (int i = 0; i < randomLength; i++) {
            // nextInt(36) combined with Character.forDigit gives a digit from 0-9 or a lowercase
            // letter from a-z.
            randomBuilder.append(Character.forDigit(CODE_RANDOM.nextInt(36), 36));
        }
        String timeRxJinHex = randomBuilder.toString();
        //生成用户id的x进制
        String userIdRxJinHex = Long.toString(UserInfoManage.getInstance().getUserClient().getId(), 36);
        //如果用户id的x进制位数不足四位，往前面补0
        while (userIdRxJinHex.length() < 4) {
            // Example: user id 1234 equals 34*36 + 10, which is "ya" in base 36 and is padded to
            // "00ya".
            userIdRxJinHex = "0" + userIdRxJinHex;
        }
        // Example result: "K3Z9QX" + "00YA" = "K3Z9QX00YA". Ids of 36^4 = 1,679,616 or more have
        // more than four digits, so the code gets longer.
        return timeRxJinHex.toUpperCase() + userIdRxJinHex.toUpperCase();
    }

    /**
     * A response code of 0 posts the "dissolveCircle" event on LiveEventBus and finishes the
     * activity. Any other code, or a network failure, shows the same failure toast and leaves the
     * screen open.
     */
    private void dissolveCircle() {
        CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService.class)
                .dissolveCircle(clubId)
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseData>() {
                    @Override
                    public void onSuccessed(BaseData baseData) {
                        if (baseData.getCode() == 0) {
                            LiveEventBus.get("dissolveCircle", String.class).post("dissolveCircle");
                            requireActivity().finish();
                        } else {
                            TelbeLiaToast2.show("解散失败");
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        TelbeLiaToast2.show("解散失败");
                    }
                })));
    }


    /**
     * 处理拍照后续处理
     */
    private void logic() {
        // The banner is shown again only if camera permission is still missing; both onResult and
        // onCancel dismiss it.
        if (!XXPermissions.isGranted(requireActivity(), Permission.CAMERA)) {
            PermissionCommonUtil.INSTANCE.toShowTopDiglog("申请拍照权限说明", "用于图片分享、设置头像等功能");
        }
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine().setRatio(1f, 1f))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                        if (result.isEmpty()) {
                            return;
                        }
                        for (LocalMedia media : result) {
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,是否压缩:" + media.isCompressed());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,压缩:" + media.getCompressPath());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,原图:" + media.getPath());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,是否裁剪:" + media.isCut());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,裁剪:" + media.getCutPath());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,是否开启原图:" + media.isOriginal());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "拍照,原图路径:" + media.getOriginalPath());
                            // The crop output path is used, not the original or compressed path.
                            // Each returned item goes through onSuccess in turn, so each one
                            // starts its own upload.
                            File file = new File(media.getCutPath());
                            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "currentImageFile=" + file);
                            onSuccess(file);
                        }
                    }

                    @Override
                    public void onCancel() {
                        PermissionCommonUtil.INSTANCE.dismissTopDialog();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        com.cj.base.log.LogUtils.showCoutomMessage("选择图片", "onActivityResult走了");
        // The result is passed with the builder from the gallery branch; perform is still null if
        // the gallery was never opened in this view.
        ChooseImageManager.getInstance().handleResult(requestCode, resultCode, data, perform);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the white status bar, then copies the name, member count and memo from the
        // view model, which the child screens may have updated. Empty or null values leave the
        // argument text in place.
        StatusBarTool.setStatusBarColor(getActivity(), R.color.white);
        if (!TextUtils.isEmpty(viewModel.clubName.getValue())) {
            binding.clubSetName.setText(RopeMathUtil.subString(viewModel.clubName.getValue(), 7));
        }
        if (viewModel.clubNumber.getValue() != null)
            binding.clubSetNumber.setText(viewModel.clubNumber.getValue() + converText("人"));
        if (!TextUtils.isEmpty(viewModel.clubMemo.getValue())) {
            binding.clubMemo.setText(RopeMathUtil.subString(viewModel.clubMemo.getValue(), 12));
        }
    }

    @Override
    public void onSuccess(File file) {
        com.cj.base.log.LogUtils.showCoutomMessage("ChooseImageManager", "clubFile=" + file.getAbsolutePath());
        // The local file is shown as a preview at once, before the upload finishes.
        showImage(null, file);
        if (mService == null) {
            mService = MyApplication.getInstance().getOssService();
            mService.setCallbackAddress("");
        }
        TelbeliaProgressUtil.showLoading(requireContext());
        long currentTimeMills = System.currentTimeMillis();
        // Example: user 1234 at 1700000000000 ms gives the object key
        // "CLUB/1234_1700000000000.png". The same file name is used in the URL submitted after a
        // successful upload.
        String fileName = UserInfoManage.getInstance().getUserClient().getId() + "_" + currentTimeMills + ".png";
        //构建objectKey
        String objectKey = IMG_FILE_DIR + File.separator + fileName;
        // 正式修改数据
        TelbeliaProgressUtil.showLoading(getContext());
        mService.setClubId(clubId);
        mService.asyncPutImage(objectKey, file.getAbsolutePath(), "https://oss-bucket.example/" + IMG_FILE_DIR + "/" + fileName, IMG_FILE_DIR, new OssService.UploadSucceedListener() {
            @Override
            public void success() {
                // requireActivity throws IllegalStateException if the fragment has been detached
                // when the callback arrives. The catch stops a crash, but it also skips storing
                // uploadImg and submitting "img".
                try {
                    requireActivity().runOnUiThread(() -> {
                        TelbeliaProgressUtil.hideLoading();
                        TelbeliaToast.show(getActivity(), converText("修改成功"), 1);
                        Log.v("currentImageFile", "" + file);
                    });
                    // uploadImg is stored before the submit, so a later onViewCreated shows this
                    // URL.
                    uploadImg = "https://oss-bucket.example/" + IMG_FILE_DIR + "/" + fileName;
                    uploadServiceNoLoading("img", uploadImg);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "上传头像报错=" + e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                try {
                    // The failure message from OssService is passed through converText. Only
                    // IllegalStateException from a detached fragment is caught here.
                    requireActivity().runOnUiThread(() -> {
                        TelbeliaProgressUtil.hideLoading();
                        TelbeliaToast.show(getActivity(), converText(msg), 0);
                    });
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The gallery builder belongs to this view; setting it to null means a later view creates
        // its own.
        if (perform != null) {
            perform.destroy();
            perform = null;
        }
        // Posts "RefreshClubList" every time the view is torn down, including when navigating to a
        // child screen.
        LiveEventBus.get("RefreshClubList", String.class).post("RefreshClubList");

    }

    private void showImage(String img, File file) {
        com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "img=" + img + "...file=" + file);
        // A non-empty URL wins over the file. NoPicDrawable is shown both while loading and when
        // loading fails.
        Glide.with(binding.getRoot().getContext()).load(TextUtils.isEmpty(img) ? file : img)
                .error(new NoPicDrawable().setRadio(10f))
                .placeholder(new NoPicDrawable().setRadio(10f)).into(binding.clubImg);
    }
}
