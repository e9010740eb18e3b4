/*
 * Shows a dumbbell ranking. newInstance packs the type, range, date type and category into
 * arguments, and onActivityCreated reads them back, builds the presenter and sets up the list. It
 * also inserts a header row for the current user above the list. Results arrive through
 * NetWorkCallBack: a "rank" result is parsed into a RankBean, its list is kept and its own entry
 * fills the header. onViewCreated must run first, because the header is placed next to the
 * RecyclerView found there.
 */
package com.telbelia.sdb.fragments.staticsic.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cj.base.bean.user.UserInfoManage;
import com.telbelia.sdb.R;
import com.telbelia.sdb.bean.statcis.RankBean;
import com.telbelia.sdb.callback.NetWorkCallBack;
import com.telbelia.sdb.mvvm.BaseFragment;
import com.telbelia.sdb.presenter.statistics.StaticsDumbbellPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 哑铃子排行榜
 */
public class RankFragment extends BaseFragment implements NetWorkCallBack {

	private String type;//动作类型
	private int range;//排行类型
	/**
	 * This default holds only when the fragment has no arguments, since onActivityCreated
	 * overwrites it from the bundle.
	 */
	private String dateType = "1001";//最近多少天
	private RecyclerView recyclerView;
	private StaticsDumbbellPersenter persenter;
	private List<RankBean.ListBean> list = new ArrayList<>();
	private TextView header_tv_name;
	private TextView header_tv_rank;
	private ImageView header_img_head;
	private TextView header_tv_socre;
	private String category;


	/**
	 * The keys used here must match the ones read back in onActivityCreated.
	 */
	public static Fragment newInstance(String uuid, int range, String type, String dateType, String category) {
		Bundle bundle = new Bundle();

		bundle.putString("type", type);
		bundle.putString("dateType", dateType);
		bundle.putInt("range", range);
		bundle.putString("category",category);
		RankFragment rankFragment = new RankFragment();
		rankFragment.setArguments(bundle);
		return rankFragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.item_ranking, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView = view.findViewById(R.id.rectcler);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getArguments() != null) {
			type = getArguments().getString("type");
			range = getArguments().getInt("range");
			dateType = getArguments().getString("dateType");
			category = getArguments().getString("category");
		}
		persenter = new StaticsDumbbellPersenter(context, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		loadAdapterHeader();

	}

	private void loadAdapterHeader() {
		// The header is inflated without a parent and attached by hand, so it sits outside the
		// RecyclerView and does not scroll with the rows. Each call adds another header.
		View header_view = LayoutInflater.from(context).inflate(R.layout.item_rank_own,  null, false);
		// The user's own row sits above the list.
		ViewGroup parent = (ViewGroup) recyclerView.getParent();
		// Inserting at the RecyclerView's current index pushes the list down one slot, so the
		// header sits directly before it in the same parent.
		parent.addView(header_view, parent.indexOfChild(recyclerView));
		header_tv_name =  header_view.findViewById(R.id.item_name);
		header_tv_rank =  header_view.findViewById(R.id.item_rank);
		header_tv_socre =  header_view.findViewById(R.id.item_score);
		header_img_head =  header_view.findViewById(R.id.item_img);
	}


	@Override
	public void successedCallBack(String successedData, String flag) {
		// Only the "rank" flag is handled, and any other flag is ignored.
		switch (flag) {
			case "rank":
				assgint(successedData);
				break;
		}
	}

	private void assgint(String successedData) {
		RankBean rankBean = gson.fromJson(successedData, RankBean.class);
		list = rankBean.getList();
		assginOwn(rankBean.getOwn());
	}

	private void assginOwn(RankBean.OwnBean own) {
		header_tv_name.setText(own.getUserName());
		// A null or empty score shows 0. Otherwise the decimal string is rounded to the nearest
		// whole number, so "12.6" shows 13 and "12.4" shows 12.
		if (TextUtils.isEmpty(own.getValue())) {
			header_tv_socre.setText("0");
		} else {
			header_tv_socre.setText("" + Math.round(Double.parseDouble(own.getValue())));
		}
		// The XX placeholder in the converted text is replaced by the own entry's total number, so
		// a total of 5 puts 5 where XX stood.
		String converText = converText("第XX名");
		converText = converText.replaceAll("XX", own.getTotalnum() + "");
		header_tv_rank.setText(converText);

		// The avatar comes from the logged-in user's profile, not from the rank response, and
		// headimg is shown if loading fails.
		Glide.with(context).load(UserInfoManage.getInstance().getUserClient().getImg())
				.error(R.drawable.headimg)
				.into(header_img_head);
	}

	@Override
	public void failureCallBack(String failureData, String flag) {

	}

}
