/*
 * Holds the day statistics screen's LiveData for dumbbell data, comparison, best results, the
 * linear chart and a first-request flag, each created on first getter call. A DayRepository built
 * with this instance does the fetching. getDayData and getCacheData simply return what that
 * repository gives back. When the view model is cleared, the first-request flag is set to false.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.lib_network.model.BestDataBean;
import com.example.lib_network.model.CompareContrastBean;
import com.example.lib_network.model.DumbellDataBean;
import com.example.lib_network.model.WidthBean;
import com.telbelia.sdb.fragments.staticsic.repositorys.DayRepository;

//日统计界面的数据
public class DayViewmodel extends ViewModel {

    //获取日统计界面哑铃运动数据的livedata
    private MutableLiveData<DumbellDataBean> dayDumbellLiveData;

    //获取日统计界面与上一次运动对比的数据
    private MutableLiveData<CompareContrastBean> dayCompareLiveData;

    //获取日统计界面最佳成绩的数据
    private MutableLiveData<BestDataBean> dayBestDataLiveData;

    //获取日统计界面无运动,无课表运动,无连续记录,无健康报告的动态线性图的数据
    private MutableLiveData<WidthBean> dayWidthLiveData;

    /**
     * Flag with no initial value until someone sets it; it is reset to false when the view model
     * is cleared.
     */
    private MutableLiveData<Boolean> isFirstRequestLiveData;

    private DayRepository repository;

    public DayViewmodel(){
        // The repository receives this instance while every LiveData field is still null. Being
        // another class, it can reach them only through the lazy getters, which create them on
        // demand.
        repository=new DayRepository(this);
    }

    public MutableLiveData<Boolean> getIsFirstRequestLiveData() {
        if(isFirstRequestLiveData==null){
            isFirstRequestLiveData= new MutableLiveData<>();
        }
        return isFirstRequestLiveData;
    }

    public MutableLiveData<DumbellDataBean> getDayDumbellLiveData() {
        if(dayDumbellLiveData==null){
            dayDumbellLiveData=new MutableLiveData<>();
        }
        return dayDumbellLiveData;
    }

    public MutableLiveData<CompareContrastBean> getDayCompareLiveData() {
        if(dayCompareLiveData==null){
            dayCompareLiveData=new MutableLiveData<>();
        }
        return dayCompareLiveData;
    }

    public MutableLiveData<BestDataBean> getDayBestDataLiveData() {
        if(dayBestDataLiveData==null){
            dayBestDataLiveData=new MutableLiveData<>();
        }
        return dayBestDataLiveData;
    }

    public MutableLiveData<WidthBean> getDayWidthLiveData() {
        if(dayWidthLiveData==null){
            dayWidthLiveData=new MutableLiveData<>();
        }
        return dayWidthLiveData;
    }

    public DumbellDataBean getDayData(){
        return repository.getData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Goes through the getter, so the flag is created if nothing requested it earlier and the
        // call never hits a null field.
        getIsFirstRequestLiveData().setValue(false);
    }

    /**
     * 获取上次请求得到dumbelldata
     * @return
     */
    public DumbellDataBean getCacheData() {
        return repository.getCacheData();
    }
}
