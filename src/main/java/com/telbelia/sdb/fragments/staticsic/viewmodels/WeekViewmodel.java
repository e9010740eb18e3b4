/*
 * Holds the week statistics screen's LiveData for dumbbell data, the comparison with the previous
 * week and the linear chart, each created lazily by its getter. A WeekRepository constructed with
 * this instance performs the work. getWeekData triggers its fetch, and getCacheData returns
 * whatever it reports.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.lib_network.model.CompareContrastBean;
import com.example.lib_network.model.DumbellDataBean;
import com.example.lib_network.model.WidthBean;
import com.telbelia.sdb.fragments.staticsic.repositorys.WeekRepository;

//周统计界面的数据
public class WeekViewmodel extends ViewModel {
    //获取周统计界面哑铃运动数据的livedata
    private MutableLiveData<DumbellDataBean> weekDumbellLiveData;

    //获取周统计界面与上周运动对比的数据
    private MutableLiveData<CompareContrastBean> weekCompareLiveData;

    //获取周统计界面无运动,无课表运动,无连续记录,无健康报告的动态线性图的数据
    private MutableLiveData<WidthBean> weekWidthLiveData;

    /**
     * Receives this instance in the constructor while all LiveData fields are null. Being a
     * separate class, it can reach them only through the lazy getters.
     */
    private WeekRepository repository;

    public WeekViewmodel(){
        repository=new WeekRepository(this);
    }

    public MutableLiveData<DumbellDataBean> getWeekDumbellLiveData(){
        if(weekDumbellLiveData==null){
            weekDumbellLiveData=new MutableLiveData<>();
        }
        return weekDumbellLiveData;
    }

    public MutableLiveData<CompareContrastBean> getWeekCompareLiveData(){
        if(weekCompareLiveData==null){
            weekCompareLiveData=new MutableLiveData<>();
        }
        return weekCompareLiveData;
    }

    public MutableLiveData<WidthBean> getWeekWidthLiveData(){
        if(weekWidthLiveData==null){
            weekWidthLiveData=new MutableLiveData<>();
        }
        return weekWidthLiveData;
    }

    /**
     * Starts the repository fetch and returns nothing, so screens must observe the getters'
     * LiveData for the outcome.
     */
    public void getWeekData(){
        repository.getWeekData();
    }

    /**
     * 获取上次请求得到dumbelldata
     * @return
     */
    public DumbellDataBean getCacheData() {
        return repository.getCacheData();
    }

}
