/*
 * Loads walking statistics from the rope service with two independent requests. The first zips a
 * chart-statistics call (dimension 0, time 0) with a best-record call, and it hands one combined
 * RopeBean to the base model's listener only when both responses report code 0. The second
 * requests dimension-1 statistics starting from the user's creation time. It turns each row into a
 * TrainRecodeBean and posts the list to the LiveData given through setLiveData, so setLiveData
 * must be called before load. Both branches report failures through loadFail.
 */
package com.telbelia.sdb.fragments.staticsic.model;

import androidx.lifecycle.MutableLiveData;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.base.BaseDataListBean;
import com.cj.common.bean.StaticsBean;
import com.cj.common.bean.rope.BestRecord;
import com.cj.common.bean.rope.TrainRecodeBean;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.rope.net.RopeService;
import com.telbelia.sdb.fragments.staticsic.bean.RopeBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class WalkSumModel extends BaseMvvmModel<RopeBean, RopeBean> {
    private int timeDim;
    private long after;
    /**
     * Given by the owner through setLiveData and null until then; only the second request in load
     * writes to it.
     */
    private MutableLiveData<List<TrainRecodeBean>> sumList;

	public WalkSumModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData, int... initPageNumber) {
		super(isPaging, cachedPreferenceKey, apkPredefinedData, initPageNumber);
		timeDim = 1;
	}

	public void setParams(int timeDim, long after) {
		this.timeDim = timeDim;
		this.after = after;
	}

	private Observable<BaseData<List<BestRecord>>> getRopeBeatData() {
		return CommonRetrofitManager.getInstance()
				.createRetrofitService(RopeService.class)
				.getStatisticBeatRecode("WALK");
	}

	private Observable<BaseDataListBean<StaticsBean>> getChartList(int timeDim, long time) {
		return CommonRetrofitManager.getInstance().createRetrofitService(RopeService.class)
				.getStatistics(timeDim, time,"WALK");
	}

	@Override
	public void load() {
		// zip waits for one item from each source and pairs them, so the callback gets both
		// responses together. They travel as a raw two-item list: index 0 holds the statistics and
		// index 1 holds the best records, which is the order onSuccessed casts them back in.
		Observable.zip(getChartList(0, 0), getRopeBeatData(), new BiFunction<BaseDataListBean<StaticsBean>, BaseData<List<BestRecord>>, List>() {
			@Override
			public List apply(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean, BaseData<List<BestRecord>> bestRecordListBaseData) throws Throwable {
				List list = new ArrayList();
				list.add(staticsBeanBaseDataListBean);
				list.add(bestRecordListBaseData);
				return list;
			}
		})
				.compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver(new CommonNetCallback<List>() {
					@Override
					public void onSuccessed(List result) {
						BaseDataListBean<StaticsBean> listBean = (BaseDataListBean<StaticsBean>) result.get(0);
						BaseData<List<BestRecord>> baseData = (BaseData<List<BestRecord>>) result.get(1);
						// Both codes must be 0. If either response has another code, the whole
						// load fails with a fixed message, and no partial bean is delivered.
						if (listBean.getCode() == 0 && baseData.getCode() == 0) {
							RopeBean ropeBean = new RopeBean();
							ropeBean.setChartList(listBean.getData());
							ropeBean.setBestRecordList(baseData.getData());
							notifyResultToListener(ropeBean, ropeBean, false);
						} else {
							loadFail("接口错误");
						}
					}

					@Override
					public void onFailed(String msg) {
						loadFail(msg);
					}
				})));
		
		// This request is not chained to the zip above, so either one can finish first, and a
		// failure in one does not cancel the other.
		long createTime = UserInfoManage.getInstance().getUserClient().getCreateTime();
		CommonRetrofitManager.getInstance()
				.createRetrofitService(RopeService.class)
				.getStatistics(1, createTime,"WALK")
				.compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseDataListBean<StaticsBean>>() {
					@Override
					public void onSuccessed(BaseDataListBean<StaticsBean> staticsBeanBaseDataListBean) {
						if (staticsBeanBaseDataListBean.getCode() == 0){
							// An empty data list leaves the LiveData untouched, so observers keep
							// whatever value they last had.
							if (!staticsBeanBaseDataListBean.getData().isEmpty()){
								List<TrainRecodeBean> list = new ArrayList<>();
								// Each row becomes one WALK record holding that row's walk count,
								// with its record date as the start time. The same list is set on
								// the LiveData after each row is added, so three rows end with a
								// three-item list.
								for (int i = 0; i < staticsBeanBaseDataListBean.getData().size(); i++) {
									TrainRecodeBean bean = new TrainRecodeBean();
									bean.setCount(staticsBeanBaseDataListBean.getData().get(i).getWalkCount());
									bean.setType("WALK");
									bean.setStartTime(staticsBeanBaseDataListBean.getData().get(i).getRecordDate());
									list.add(bean);
									sumList.setValue(list);
								}
							}
						}else {
							loadFail(staticsBeanBaseDataListBean.getMessage());
						}
					}

					@Override
					public void onFailed(String msg) {
						loadFail(msg);
					}
				})));
	}

	@Override
	public void onSuccess(RopeBean data, boolean isCache) {

	}

	@Override
	public void onFailure(Throwable t) {

	}

	public void setLiveData(MutableLiveData<List<TrainRecodeBean>> liveData_sum) {
		this.sumList = liveData_sum;
	}
}
