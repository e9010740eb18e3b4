/*
 * Lets the user edit a club's introduction text and either return it to the calling activity or
 * submit it through the activity-scoped ClubUpdateViewModel. The starting text comes from
 * viewModel.clubMemo when that is non-empty, otherwise from the "memo" argument, and the "reason"
 * argument set to "notUpload" switches both the back button and the save button to finishing the
 * activity. In submit mode, save sends a map with "memo" and "id" through viewModel.submit. The
 * submitState observer then shows a progress dialog (0), stores the memo and goes back (2), or
 * just closes the dialog (5).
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
import com.telbelia.club.databinding.ClubExchangeNomoLayoutBinding;
import com.telbelia.club.viewmodels.ClubUpdateViewModel;

import java.util.Map;

/**
 * 介绍编辑页
 */
public class ClubEdtMemoFragment extends BaseFragment {

    private ClubExchangeNomoLayoutBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so clubMemo and submitState are shared with
     * other fragments of the same activity.
     */
    private ClubUpdateViewModel viewModel;
    /**
     * Read from arguments only when the ViewModel holds no memo; otherwise it stays null and the
     * screen always behaves as the submit flow.
     */
    private String reason;
    /**
     * Built lazily on the first state 0 and reused for later submits.
     */
    private TipDialog build;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle       savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.club_exchange_nomo_layout,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ClubUpdateViewModel.class);
        // In "notUpload" mode the whole activity closes; otherwise only this navigation
        // destination is popped.
        binding.homeTopmuneIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(reason) && "notUpload".equals(reason)) {
                getActivity().finish();
            } else {
                Navigation.findNavController(v).navigateUp();
            }

        });
        binding.tvSave.setText(converText("保存"));
        // A non-empty memo already held in the ViewModel wins over the fragment arguments.
        if(!TextUtils.isEmpty(viewModel.clubMemo.getValue())){
            binding.clubCreateEdtIntro.setText(viewModel.clubMemo.getValue());
            int length=viewModel.clubMemo.getValue().length();
            // The counter reads "length/100", e.g. a 37-character memo shows "37/100"; the 100 is
            // only displayed and is not enforced here.
            binding.fixedIntroLimit.setText(length+"/"+"100");

        }else{

            if (getArguments() != null) {
                if (getArguments().containsKey("reason")) {
                    reason = getArguments().getString("reason");
                }

                binding.clubCreateEdtIntro.setText(getArguments().getString("memo"));
                // A missing or empty "memo" argument counts as 0, so the counter shows "0/100".
                int length =TextUtils.isEmpty(getArguments().getString("memo"))?0:getArguments().getString("memo").length();
                binding.fixedIntroLimit.setText(length+"/"+"100");

            }
        }

        if (!TextUtils.isEmpty(reason) && "notUpload".equals(reason)) {

            binding.basicInfoTv.setText(converText("圈子简介"));

        } else {
            binding.basicInfoTv.setText(converText("修改圈子简介"));

        }

        binding.tvSave.setOnClickListener(v->{
            String changeMemo=binding.clubCreateEdtIntro.getText().toString().trim();
            if(TextUtils.isEmpty(changeMemo)){
                ToastUitls.showShortToast(getContext(), "简介不能为空");
                return;
            }
            // Rejects text with no graphic character, such as full-width spaces that trim() does
            // not remove.
            if (!TextUtils.isGraphic(changeMemo)){
                ToastUitls.showShortToast(getContext(), converText("简介不能为空"));
                return;

            }
            if (!TextUtils.isEmpty(reason) && "notUpload".equals(reason)) {

                // The caller receives the text under the "value" extra with RESULT_OK; nothing is
                // sent to the server in this mode.
                Intent intent = new Intent();
                // 传递数据
                intent.putExtra("value", changeMemo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }else {

                //提交数据
                Map<String,String> map=new ArrayMap<>();
                map.put("memo",changeMemo);
                // Needs non-null arguments holding "id"; the outcome arrives later through
                // submitState, not from this call.
                map.put("id",getArguments().getString("id"));
                viewModel.submit(map,"memo",changeMemo);
            }

        });
        binding.clubCreateEdtIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                binding.fixedIntroLimit.setText(length + "/" + "100");
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //此处观察成功失败等
        viewModel.submitState.observe(getViewLifecycleOwner(),state->{

            switch (state){
                case 0:
                    if(build==null){
                        build=TipDialog.build(getActivity());
                        build.setTheme(DialogSettings.THEME.LIGHT);
                        View    contentView = LayoutInflater.from(getContext())
                                .inflate(R.layout.telbelia_progress_dialog, null);
                        ImageView progressBar = contentView.findViewById(R.id.progress_dialog_bar);
                        // Rotates the spinner image one full turn over 1000 ms.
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
                    // submitState is shared and LiveData hands its last value to new observers, so
                    // 99, which matches no case, keeps this success handling from running again.
                    viewModel.submitState.setValue(99);

                    // Stores the trimmed field text, matching the value the submit sent.
                    viewModel.clubMemo.setValue(binding.clubCreateEdtIntro.getText().toString().trim());
                    TelbeliaToast.show(getContext(),"修改成功",Toast.LENGTH_LONG);


                    if (build!= null) {
                        build.doDismiss();
                    }
                    // Uses a view inside this fragment to find the NavController and pops back to
                    // the previous screen.
                    Navigation.findNavController(binding.homeTopmuneIv).navigateUp();
                    break;
                // On state 5 the dialog is only dismissed; the user stays on the screen with the
                // text intact.
                case 5:
                    if (build!= null) {
                        build.doDismiss();
                    }
                    break;


            }

        });



    }
}
