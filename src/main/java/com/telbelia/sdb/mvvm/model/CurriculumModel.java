/*
 * Loads pages of recommended training plans from the server, optionally filtered, and hands each
 * page's plan list to the BaseMvvmModel listener. load builds a JSON body from the locally stored
 * recommend-plan version, the paging counter mPage and any filter map given to setData, then posts
 * it, and the reply comes back through onSuccess or onFailure. The first successful reply also has
 * its plans, version and act list stored through trainingPlanManager. mPage is shared state that
 * setData resets and onSuccess advances.
 */
package com.telbelia.sdb.mvvm.model;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.common.bean.CurriculumNetBean;
import com.cj.common.finalbase.BaseObserver;
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel;
import com.cj.common.net.AppNetService;
import com.example.lib_network.CommonRetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurriculumModel
        extends BaseMvvmModel<BaseBean<CurriculumNetBean>,List<RecommendPlan>> {
    /**
     * Set from the first successful reply only; once it is non-null, later pages skip storing the
     * plan data again.
     */
    private List<ServerRecommendPlan.RecommendPlanAct> recommendPlanActList;
    /**
     * Filter criteria from setData: each key becomes a request field holding a JSON array of that
     * key's values.
     */
    private HashMap<String, List<String>> sureChooseMap;
    public CurriculumModel(boolean isPaging, String cachedPreferenceKey, String apkPredefinedData,int... initPageNumber) {
        super(isPaging, cachedPreferenceKey, apkPredefinedData,initPageNumber);
    }

    @Override
    public void load() {
        JSONObject param = new JSONObject();
        try {
            String recommendPlanVersion=MainManager.getInstance().trainingPlanManager.getVersion("RECOMMEND_PLAN_VERSION");
            // Asks for the version after the one stored locally, so the stored string must parse
            // as an int; a stored "3" sends 4.
            param.put("recommendPlanVersion", Integer.parseInt(recommendPlanVersion)+1);
            // Page 1 is sent as 0: after setData mPage is 1, so the first request carries limit 0;
            // a success then adds 9, so the next load sends limit 9, then 18.
            if (mPage==1){
                mPage=0;
            }
            param.put("limit", mPage);
            param.put("pageSize", 10);
            if (sureChooseMap!=null && sureChooseMap.size()>0){
                Set<String> keys = sureChooseMap.keySet();
                for (String key:keys){
                    List<String> values = sureChooseMap.get(key);
                    JSONArray jsonArray=new JSONArray();
                    // Keys whose value list is empty are left out of the body rather than sent as
                    // an empty array.
                    if (values.size()>0){
                        for (String value:values){
                            jsonArray.put(value);
                        }
                        param.put(key, jsonArray);
                    }
                }
            }
        } catch (JSONException e) {
            // Fields added before the failure stay in param, and the request below is still sent
            // with them.
            e.printStackTrace();
            LogUtils.showCoutomMessage("LogInterceptor","异常="+e.getMessage());
        }
        LogUtils.showCoutomMessage("LogInterceptor","课程请求参数="+param.toString());
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService.class)
                .obtainAllCurriculum(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString()))
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new BaseObserver<BaseBean<CurriculumNetBean>>(
                        this,this)));
    }

    @Override
    public void onSuccess(BaseBean<CurriculumNetBean> response, boolean isFromCache) {
        // A non-zero code goes to loadFail with the server message, and the page does not advance.
        if (response.getCODE()==0){
            if (recommendPlanActList==null){
                recommendPlanActList=response.getResult().getRecommendPlanActList();
                ServerRecommendPlan serverRecommendPlan=new ServerRecommendPlan();
                serverRecommendPlan.setRecommendPlanList(response.getResult().getRecommendPlanList());
                serverRecommendPlan.setRecommendPlanVersion(response.getResult().getRecommendPlanVersion());
                serverRecommendPlan.setRecommendPlanActList(recommendPlanActList);
                MainManager.getInstance().trainingPlanManager.insertRecommendPlan(serverRecommendPlan);
            }
            LogUtils.showCoutomMessage("LogInterceptor","课程有多少个="+response.getResult().getRecommendPlanList().size());
            notifyResultToListener(response,response.getResult().getRecommendPlanList(),false);
            // Advances only on a successful reply; see the paging trace at the mPage check in
            // load.
            mPage+=9;
        } else {
            loadFail(response.getMESSAGE());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadFail(throwable.getMessage());
    }

    /**
     * 设置筛选条件并从第一页重新加载
     */
    public void setData(HashMap<String, List<String>> sureChooseMap){
        this.sureChooseMap=sureChooseMap;
        mPage=1;
        load();
    }


}
