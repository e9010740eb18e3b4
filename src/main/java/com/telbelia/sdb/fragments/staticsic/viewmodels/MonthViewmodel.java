/*
 * Holds the month statistics screen's LiveData for dumbbell data, the comparison with the previous
 * month and the linear chart, each made on first getter call. A MonthRepository constructed with
 * this instance does all the work. getMonthData starts its fetch, and getCacheData is answered by
 * it directly.
 */
package com.telbelia.sdb.fragments.staticsic.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.lib_network.model.CompareContrastBean;
import com.example.lib_network.model.DumbellDataBean;
import com.example.lib_network.model.WidthBean;
import com.telbelia.sdb.fragments.staticsic.repositorys.MonthRepository;

//月统计界面的数据
public class MonthViewmodel extends ViewModel {
    //获取月统计界面哑铃运动数据的livedata
    private MutableLiveData<DumbellDataBean> monthDumbellLiveData;

    //获取月统计界面与上个月运动对比的数据
    private MutableLiveData<CompareContrastBean> monthCompareLiveData;

    //获取月统计界面无运动,无课表运动,无连续记录,无健康报告的动态线性图的数据
    private MutableLiveData<WidthBean> monthWidthLiveData;

    /**
     * Given this instance at construction while the LiveData fields are still null. From another
     * class it can reach them only through the lazy getters.
     */
    private MonthRepository repository;

    public MonthViewmodel(){
        repository=new MonthRepository(this);
    }

    public MutableLiveData<DumbellDataBean> getMonthDumbellLiveData(){
        if(monthDumbellLiveData==null){
            monthDumbellLiveData=new MutableLiveData<>();
        }
        return monthDumbellLiveData;
    }

    public MutableLiveData<CompareContrastBean> getMonthCompareLiveData(){
        if(monthCompareLiveData==null){
            monthCompareLiveData=new MutableLiveData<>();
        }
        return monthCompareLiveData;
    }

    public MutableLiveData<WidthBean> getMonthWidthLiveData(){
        if(monthWidthLiveData==null){
            monthWidthLiveData=new MutableLiveData<>();
        }
        return monthWidthLiveData;
    }

    /**
     * 获取上次请求得到dumbelldata
     * @return
     */
    public DumbellDataBean getCacheData() {
        return repository.getCacheData();
    }

    /**
     * Only triggers the fetch and returns nothing, so results must be observed through the
     * LiveData getters.
     */
    public void getMonthData(){
        repository.getMonthData();
    }

}
