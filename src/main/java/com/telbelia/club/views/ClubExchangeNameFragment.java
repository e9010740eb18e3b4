/*
 * Lets the user edit a club's name and either return it to the calling activity or submit it
 * through the activity-scoped ClubUpdateViewModel. The initial name comes from viewModel.clubName
 * when non-empty, else from the "name" argument, and a "reason" of "notUpload" makes back and save
 * finish the activity. A warning appears once the text reaches maxLength. In submit mode the
 * submitState observer drives a progress dialog and, on state 2, stores the name and navigates up.
 */
package com.telbelia.club.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.cj.base.fragment.BaseFragment;
import com.cj.base.utils.ToastUitls;
import com.cj.common.utils.TelbeliaToast;
import com.example.lib_dialog.util.DialogSettings;
import com.example.lib_dialog.v3.TipDialog;
import com.telbelia.club.R;
import com.telbelia.club.databinding.ClubExchangeNameLayoutBinding;
import com.telbelia.club.viewmodels.ClubUpdateViewModel;

import java.util.Map;

public class ClubExchangeNameFragment extends BaseFragment {

    private ClubExchangeNameLayoutBinding binding;
    private ClubUpdateViewModel viewModel;
    /**
     * Threshold for showing warningTv; the text watcher only toggles the warning and does not cut
     * input at this length.
     */
    private final int maxLength =16;
    private TipDialog build;
 /**
  * Set from arguments only when the ViewModel has no name; otherwise null, which selects the
  * submit flow.
  */
 private  String reason;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle       savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.club_exchange_name_layout,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ClubUpdateViewModel.class);
        // "notUpload" closes the whole activity; any other reason pops this destination.
        binding.homeTopmuneIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(reason) && "notUpload".equals(reason)) {
                getActivity().finish();
            } else {
                Navigation.findNavController(v).navigateUp();

            }
        });
        binding.tvSave.setText(converText("保存"));
        // A name already held in the shared ViewModel takes priority over the "name" argument.
        if(!TextUtils.isEmpty(viewModel.clubName.getValue())){
            binding.modifyName.setText(viewModel.clubName.getValue());
        }else{

            if (getArguments() != null) {
                if (getArguments().containsKey("reason")) {
                    reason = getArguments().getString("reason");
                }
                binding.modifyName.setText(getArguments().getString("name"));

            }
        }
        if (!TextUtils.isEmpty(reason) && "notUpload".equals(reason)) {

            binding.basicInfoTv.setText(converText("圈子名称"));

        } else {
            binding.basicInfoTv.setText(converText("修改圈子名称"));

        }
        binding.tvSave.setOnClickListener(v->{
            String changeName=binding.modifyName.getText().toString().trim();
            if(TextUtils.isEmpty(changeName)){
                ToastUitls.showShortToast(getContext(), "名称不能为空");
                return;
            }
            // isGraphic fails when no character is visible, e.g. a name of only full-width spaces,
            // which trim() keeps.
            if (!TextUtils.isGraphic(changeName)){
                ToastUitls.showShortToast(getContext(), converText("名称不能为空"));
                return;

            }
            if (!TextUtils.isEmpty(reason) && "notUpload".equals(reason)) {

                // Hands the name back under "value" with RESULT_OK and closes the activity without
                // a server call.
                Intent intent = new Intent();
                // 传递数据
                intent.putExtra("value", changeName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }else {

                //提交数据
                Map<String,String> map=new ArrayMap<>();
                map.put("name",changeName);
                // Needs non-null arguments holding "id"; the result is reported through
                // submitState.
                map.put("id",getArguments().getString("id"));
                viewModel.submit(map,"name",changeName);
            }

        });
        binding.modifyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is >=, so 15 characters hides the warning and 16 shows it.
                if (s.toString().length() >= maxLength) {
                    binding.warningTv.setVisibility(View.VISIBLE);
                } else {
                    binding.warningTv.setVisibility(View.GONE);
                }

            }
        });
        // The warning text is built from maxLength, so it reads "最多输入16个字符".
        binding.warningTv.setText("最多输入"+maxLength+"个字符");


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //此处观察成功失败等



    viewModel.submitState.observe(getViewLifecycleOwner(),state->{
        switch (state){
            case 0:
                // The dialog is created once and shown again on later submits.
                if(build==null){
                    build=TipDialog.build(getActivity());
                    build.setTheme(DialogSettings.THEME.LIGHT);
                    View    contentView = LayoutInflater.from(getContext())
                            .inflate(R.layout.telbelia_progress_dialog, null);
                    ImageView progressBar = contentView.findViewById(R.id.progress_dialog_bar);
                    progressBar.animate()
                            .rotation(360f)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(1000);
                    build.setCustomView(contentView);
                    build.setCustomDialogStyleId(R.style.CustomProgressDialog);
                }
                build.show();
                break;
            case 2:
                // Setting 99, which no case handles, stops the shared LiveData from repeating this
                // success handling for a later observer.
                viewModel.submitState.setValue(99);

                // Saves the trimmed text, matching the value that was submitted.
                viewModel.clubName.setValue(binding.modifyName.getText().toString().trim());
                TelbeliaToast.show(getContext(),"修改成功",Toast.LENGTH_LONG);


                if (build!= null) {
                    build.doDismiss();
                }
                // The NavController is found from a view inside this fragment, popping back to the
                // previous destination.
                Navigation.findNavController(binding.homeTopmuneIv).navigateUp();
                break;
            // State 5 only closes the dialog and keeps the user on the edit screen.
            case 5:
                if (build!= null) {
                    build.doDismiss();
                }
                break;


        }


    });

    }
}
