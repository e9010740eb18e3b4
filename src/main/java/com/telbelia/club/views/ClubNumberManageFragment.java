/*
 * Shows a club's members in a pull-to-refresh RecyclerView, with the member flagged as creator
 * also shown in a separate header. The view model is built from the "clubId" argument and delivers
 * each loaded list to onNetworkResponded; delete results come back through submitSuccess or
 * submitError. The activity-scoped ClubUpdateViewModel holds clubNumber, which this screen sets to
 * the loaded list size and lowers by one after each delete. Back presses go up the navigation
 * graph when circleType is "setting" and otherwise finish the activity.
 */
package com.telbelia.club.views;

import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.cj.base.log.LogUtils;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.decorations.TelbeliaItemDecoration;
import com.telbelia.club.R;
import com.telbelia.club.adapters.clublist.ClubUserAdapter;
import com.telbelia.club.beans.clublist.ClubUser;
import com.telbelia.club.databinding.ClubNumberManageLayoutBinding;
import com.telbelia.club.util.CacheLayoutManager;
import com.telbelia.club.viewmodels.ClubManageViewModelFactory;
import com.telbelia.club.viewmodels.ClubNumberManageViewModel;
import com.telbelia.club.viewmodels.ClubUpdateViewModel;

import java.util.List;

/**
 * 俱乐部成员管理
 * */
public class ClubNumberManageFragment extends BaseMvvmFragment<ClubNumberManageLayoutBinding, ClubNumberManageViewModel, List<ClubUser>> {

	private ClubUserAdapter adapter;
	/**
	 * Both are read from the fragment arguments in onViewCreated; isCreated is passed to the
	 * adapter as a string.
	 */
	private String clubId,isCreated;
	private int deletePosition;
	private ClubUpdateViewModel numberViewModel;
	@Override
	protected String getFragmentTag() {
		return getClass().getSimpleName();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.club_number_manage_layout;
	}
	
	private String circleType;
	@Override
	public ClubNumberManageViewModel getViewModel() {
		// The factory hands clubId to the view model, so every load and delete it runs is for the
		// club named in the arguments.
		ClubManageViewModelFactory factory = new ClubManageViewModelFactory(getArguments().getString("clubId"));
		return new ViewModelProvider(this,factory).get(ClubNumberManageViewModel.class);
	}

	@Override
	protected View getLoadSirView() {
		return viewDataBinding.refresh;
	}

	@Override
	protected boolean isLoadSirAllCover() {
		return false;
	}
	
	@Override
	public void onNetworkResponded(List<ClubUser> networkMsg, boolean isRefresh) {
		// Stops the refresh spinner both for pull-to-refresh and for loads started by the base
		// class.
		viewDataBinding.refresh.finishRefresh();
		// Posts the member count to the shared clubNumber, so any other component using the same
		// activity-scoped ClubUpdateViewModel sees the new size.
		numberViewModel.clubNumber.postValue(networkMsg.size());
		LogUtils.showCoutomMessage("LogInterceptor","列表="+networkMsg);
		adapter.setNewInstance(networkMsg);
		ClubUser creatorUser=null;
		// The loop does not stop at the first match, so if several members are flagged as creator
		// the last one in the list fills the header.
		for (int i = 0; i < networkMsg.size(); i++) {
			if (networkMsg.get(i).isIfCreator()){
				creatorUser=networkMsg.get(i);
			}
		}
		// The creator header is hidden when no member is flagged, including when the list is
		// empty.
		if (creatorUser==null){
			viewDataBinding.clCircleOwner.setVisibility(View.GONE);
		}else {
			viewDataBinding.clCircleOwner.setVisibility(View.VISIBLE);
			Glide.with(ClubNumberManageFragment.this)
					.load(creatorUser.getImg())
					.into(viewDataBinding.itemNumberImg);
			viewDataBinding.itemNumberName.setText(creatorUser.getUserName());
		}
	}


	@Override
	protected void onViewCreated() {
		if (getArguments()!=null){
			clubId=getArguments().getString("clubId");
			isCreated=getArguments().getString("isCreated");
			circleType=getArguments().getString("circleType");
		}
		// Scoped to the activity rather than this fragment, so the member count outlives this
		// screen and is shared within the activity.
		numberViewModel=new ViewModelProvider(getActivity()).get(ClubUpdateViewModel.class);
		viewDataBinding.clubManageBar.back.setOnClickListener(v -> {
			// The toolbar back button goes through the dispatcher, so it takes the same path as
			// the system back press handled below.
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		});
		// The callback is tied to the view lifecycle, so it is removed when this view is
		// destroyed; created enabled, it handles every back press while the view exists.
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (StringUtils.equals(circleType,"setting")){
					NavController controller = Navigation.findNavController(viewDataBinding.clubManageBar.back);
					controller.navigateUp();
				}else {
					requireActivity().finish();
				}
			}
		});
		viewDataBinding.clubManageBar.titleTv.setText(converText("成员管理"));
		adapter=new ClubUserAdapter(isCreated);
		viewDataBinding.managerRy.setLayoutManager(new CacheLayoutManager(getContext(),RecyclerView.VERTICAL,false));
		viewDataBinding.managerRy.setAdapter(adapter);
		if (getContext()!=null)
			viewDataBinding.managerRy.addItemDecoration(new TelbeliaItemDecoration(getContext()));
		adapter.setOnItemDeleteClickListener(position -> {
			// The removal runs only after the dialog's confirm action; the user id is read from
			// the adapter data at the clicked position and sent as a string.
			new DialogCenterFactory(getActivity()).showSyncDataDialog("取消", "确认", "确认将该成员移除圈子", null, () -> {
				deletePosition=position;
				viewModel.removeFromClub(clubId,""+adapter.getData().get(position).getUserId());
			});
		});
		viewDataBinding.refresh.setOnRefreshListener(refreshLayout -> {
			viewModel.refreshNotLoading();
		});
	}
	
	@Override
	protected void submitError(String... message) {
		// The base handling runs without the messages; the toast shows the first message, or a
		// default "delete failed" text when none is given.
		super.submitError();
		if (message!=null&&message.length>0){
			TelbeliaToast.show(context,message[0],Toast.LENGTH_SHORT);
		}else {
			TelbeliaToast.show(context,"删除失败",Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void submitSuccess() {
		super.submitSuccess();
		// Reloads the list and lowers the shared count at once. Example: a count of 5 becomes 4
		// now, and onNetworkResponded then posts the reloaded list's real size.
		viewModel.refreshNotLoading();
		if (numberViewModel.clubNumber.getValue()!=null){
			numberViewModel.clubNumber.setValue(numberViewModel.clubNumber.getValue()-1);
		}
		TelbeliaToast.show(context,converText("删除成功"),Toast.LENGTH_LONG);
	}
}
