/*
 * Shows a paged list of recommended training plans under a filter bar with three category buttons
 * and a "more" button, all of which open one shared popup of checkbox lists. prepareData loads the
 * category descriptors into dkList and each category's options into sparseArray by index. The
 * popup's QuickPopAdapter renders one row per category index, and each row has a
 * QuickSonPopAdapter of options. Ticks are staged in chooseMap, copied into sureChooseMap on
 * confirm, and handed to viewModel.setData. Results come back through onNetworkResponded, and
 * clickWhichOne records which button last opened the popup so that toggling and reset act on it.
 */
package com.telbelia.sdb.mvvm.fragments;

import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.base.bean.FreeTrain.bean.FreeTrainUIBean;
import com.cj.base.bean.FreeTrain.bean.RecommendPlan;
import com.cj.base.bean.FreeTrain.bean.ServerRecommendPlan;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.common.activitys.base.HttpUtil;
import com.cj.common.finalbase.mvvm.view.BaseMvvmFragment;
import com.cj.common.statusbar.StatusBarTool;
import com.cj.common.utils.DividerItemDecoration;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.telbelia.sdb.R;
import com.telbelia.sdb.databinding.FragmentCurriculumBinding;
import com.telbelia.sdb.mvvm.viewmodels.CurriculumViewModel;
import com.telbelia.sdb.utils.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The third type argument is the response type the base class delivers to onNetworkResponded.
 */
public class CurriculumNewFragment extends BaseMvvmFragment<FragmentCurriculumBinding, CurriculumViewModel, List<RecommendPlan>> {

    private QuickAdapterAdapter quickAdapterAdapter;
    /**
     * The three filter buttons in dkList index order 0 to 2; built at the end of prepareData, so
     * nothing may read them earlier.
     */
    private TextView typeTvs[];
    /**
     * Arrow icons in the same index order as typeTvs.
     */
    private ImageView typeArows[];
    /**
     * Created on the first filter tap by inflaterView and reused for every later tap.
     */
    private PopupWindow popupWindow;
    /**
     * Its data is a list of category indices into dkList and sparseArray, for example [1] for the
     * second button or [0, 1, 2, 3] for "more".
     */
    private QuickPopAdapter quickPopAdapter = new QuickPopAdapter();
    /**
     * Category descriptors from "FIT_TYPE" with an "ALL" entry appended, so that entry's index
     * equals the original count; entry i's dkey keys both selection maps and sparseArray slot i.
     */
    private List<FreeTrainUIBean> dkList;
    private RecyclerView popRecyclerView;
    /**
     * 0 to 2 for the category buttons and 3 for "more"; each listener assigns it only after
     * showing the popup, so during its check it still holds the previous opener.
     */
    private int clickWhichOne = 0;
    /**
     * Stored version plus one; Integer.parseInt throws NumberFormatException if the stored version
     * text is not a whole number.
     */
    private int recommend_plan_version;
    public final int BEFOR_REQUEST = 9965;

    public CurriculumNewFragment() {
    }

    @Override
    public CurriculumViewModel getViewModel() {
        // ViewModelProvider scoped to this fragment hands back the same instance for repeated
        // calls on this fragment.
        return new ViewModelProvider(this).get(CurriculumViewModel.class);
    }

    @Override
    protected View getLoadSirView() {
        return viewDataBinding.refresh;
    }

    public void doClick(@NonNull View view){

    }

    @Override
    protected boolean isLoadSirAllCover() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    public void onNetworkResponded(List<RecommendPlan> data, boolean isRefresh) {
        LogUtils.showCoutomMessage("LogInterceptor","我收到的课程="+data);
        LogUtils.showCoutomMessage("课程请求参数","第几页="+ viewModel.isFirstPage());
        viewDataBinding.refresh.finishLoadMore();
        viewDataBinding.refresh.finishRefresh();
        if(viewModel.isFirstPage()) {
            quickAdapterAdapter.setList(data);
        } else {
            if (data != null && data.size() > 0) {
                quickAdapterAdapter.addData(data);
            }
        }
    }

    @Override
    protected String getFragmentTag() {
        return "CurriculumFragment";
    }

    @Override
    protected void onViewCreated() {

        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) viewDataBinding.anchor.getLayoutParams();
        layoutparams.topMargin = StatusBarTool.getStatusBarHeight(getContext());
        viewDataBinding.anchor.setLayoutParams(layoutparams);

        prepareData();
        viewClick();
        viewDataBinding.refresh.setRefreshFooter(new ClassicsFooter(getContext()).setAccentColor(getResources().getColor(R.color.black_3d3c3c)));
        viewDataBinding.refresh.setRefreshHeader(new ClassicsHeader(getContext()).setAccentColor(getResources().getColor(R.color.black_3d3c3c)));


    }

    private void viewClick() {
        // The button is recoloured and its arrow rotated before the toggle check, so a closing tap
        // still changes them; the dismiss listener then restores both.
        viewDataBinding.oneLayoutType.setOnClickListener(v -> {
            tvChangeColor(viewDataBinding.firstbtn, 0);
            arrowChangeDirection(viewDataBinding.onearrow);
            //对于同一个点击对象
            if (clickWhichOne == 0 && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            // A single row for category index 0.
            quickPopAdapter.setList(Arrays.asList(0));
            inflaterView();
            clickWhichOne = 0;
        });
        viewDataBinding.twoLayoutType.setOnClickListener(v -> {
            tvChangeColor(viewDataBinding.secondbtn, 1);
            arrowChangeDirection(viewDataBinding.twoarrow);
            //对于同一个点击对象
            if (clickWhichOne == 1 && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            // A single row for category index 1.
            quickPopAdapter.setList(Arrays.asList(1));
            inflaterView();
            clickWhichOne = 1;
        });
        viewDataBinding.threeLayoutType.setOnClickListener(v -> {
            tvChangeColor(viewDataBinding.thirdbtn, 2);
            arrowChangeDirection(viewDataBinding.threearrow);
            //对于同一个点击对象
            if (clickWhichOne == 2 && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            // A single row for category index 2.
            quickPopAdapter.setList(Arrays.asList(2));
            inflaterView();
            clickWhichOne = 2;
        });
        viewDataBinding.more.setOnClickListener(v -> {
            // "More" greys all three labels and rotates no arrow; the dismiss listener's
            // defineTypeTvColor later re-reds the confirmed categories.
            viewDataBinding.firstbtn.setTextColor(getResources().getColor(R.color.couser_top_category_tv));
            viewDataBinding.secondbtn.setTextColor(getResources().getColor(R.color.couser_top_category_tv));
            viewDataBinding.thirdbtn.setTextColor(getResources().getColor(R.color.couser_top_category_tv));

            //对于同一个点击对象
            if (clickWhichOne == 3 && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            // This icon marks the open state and is switched back to moreclass by the dismiss
            // listener and by tvChangeColor.
            viewDataBinding.more.setImageResource(R.mipmap.moreimg);
            // Four rows for indices 0 to 3, so dkList must hold at least four entries after the
            // "ALL" append.
            quickPopAdapter.setList(Arrays.asList(0, 1, 2, 3));
            inflaterView();
            clickWhichOne = 3;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the light status bar holds after returning from another
        // screen.
        StatusBarTool.setLightStatusBar(getActivity(),true,true);
    }

    private class QuickAdapterAdapter extends BaseQuickAdapter<RecommendPlan, BaseViewHolder> {

        public QuickAdapterAdapter() {
            super(R.layout.item_referral_course_moreclass);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RecommendPlan obj) {

            View courseImageView = holder.getView(R.id.courseImage);
            // Glide is tied to the activity; a failed load shows the backgroundGray colour.
            Glide.with(getActivity()).load(obj.getPic()).error(R.color.backgroundGray).into((ImageView) courseImageView);

            // Concatenating "" turns a null plan name into the text "null" before the localisation
            // lookup.
            holder.setText(R.id.courseName, MainManager.getInstance().trainingPlanManager.getI18nDetail(obj.getPlanName()+"", MyApplication.i18n));
            String difficultyLevel = MainManager.getInstance().trainingPlanManager.getI18nDetailByText("难度", MyApplication.i18n) + "：";
            // One star per level: level 3 gives the localised label, then "：★★★"; zero or a
            // negative level leaves only the label.
            for (int i = 0; i < obj.getPlanLevel(); i++) {
                difficultyLevel += "★";
            }
            holder.setText(R.id.difficulty, difficultyLevel);
            LogUtils.showCoutomMessage("推荐计划","obj.getId()="+obj.getId(),"i");
            // Only an exact "zh" gets the Chinese minute suffix; every other locale gets "min",
            // for example 20 becomes "20min".
            if(MyApplication.i18n.equals("zh")){
                holder.setText(R.id.partsArray, obj.getActTime() + "分钟");
            }else{
                holder.setText(R.id.partsArray, obj.getActTime() + "min");
            }
            holder.setText(R.id.joinPeoples, obj.getPlanUserCount() + MainManager.getInstance().trainingPlanManager.getI18nDetailByText("人已参加", MyApplication.i18n));

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RecommendPlan item, @NonNull List<?> payloads) {
            super.convert(holder, item, payloads);
            if (!payloads.isEmpty()) {
                // The payload must be an Integer; the only one sent here is the autoboxed count at
                // the item-click handler's end.
                int count = (int) payloads.get(0);
                // Written back to the item so a later full rebind shows the same count.
                item.setPlanUserCount(count);
                holder.setText(R.id.joinPeoples, count + converText("人已参加"));

            }
        }
    }

    private void prepareData() {
        // Builds the list, its click and refresh handlers, and the category data; it must run
        // before any filter tap because those listeners read dkList, sparseArray and typeTvs.
        quickAdapterAdapter = new QuickAdapterAdapter();
        viewDataBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recycler.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.itembecoration));
        viewDataBinding.recycler.setAdapter(quickAdapterAdapter);
        // Any touch on the list closes an open popup and restores full opacity; returning false
        // lets scrolling and item clicks proceed.
        viewDataBinding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                v.animate().alpha(1.0f).setDuration(100);
                return false;
            }
        });
        quickAdapterAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                                                           // The first tap while the popup is open only closes
                                                           // it and does not open the plan.
                                                           if (popupWindow != null && popupWindow.isShowing()) {
                                                               popupWindow.dismiss();
                                                               viewDataBinding.recycler.setAlpha(1.0f);
                                                               return;
                                                           }

                                                           List<?> data = adapter.getData();

                                                           List<ServerRecommendPlan.RecommendPlanAct> recommendActList = MainManager.getInstance().trainingPlanManager.getRecommendActList("" + ((RecommendPlan) data.get(position)).getId());
                                                           // A plan with no actions shows a toast and stops
                                                           // before the count is touched.
                                                           if (recommendActList == null || recommendActList.size() == 0) {
                                                               showToast(converText("没有动作，敬请期待"));
                                                               return;
                                                           }

                                                           final int count = ((RecommendPlan) data.get(position)).getPlanUserCount();
                                                           // The local count is raised first, for example 41 to
                                                           // 42, so the row can update without waiting for the
                                                           // server.
                                                           MainManager.getInstance().trainingPlanManager.updateRecommendPlanUserCount("" + (count + 1), "" + ((RecommendPlan) data.get(position)).getId());

                                                           // The server call runs on a separate thread; any
                                                           // exception is only printed, and the local count
                                                           // stays raised.
                                                           Thread thread = new Thread() {
                                                               @Override
                                                               public void run() {
                                                                   super.run();
                                                                   try {
                                                                       JSONObject jsonObject = new JSONObject();
                                                                       // The plan is read from the adapter's list when the
                                                                       // thread runs, not when the tap happened.
                                                                       jsonObject.put("id", "" + ((RecommendPlan) data.get(position)).getId());
                                                                       Log.v("jsonObject", jsonObject.toString());
                                                                       HttpUtil.executeHttpClient("https://service.example/dumbbell/train/planUserCount.do",
                                                                               jsonObject.toString());
                                                                   } catch (JSONException e) {
                                                                       e.printStackTrace();
                                                                   } catch (Exception e) {
                                                                       e.printStackTrace();
                                                                   }
                                                               }
                                                           };
                                                           thread.start();

                                                           // The plan is re-read from the manager so the
                                                           // payload carries the stored count after the update,
                                                           // for example 42, which the partial convert then
                                                           // shows.
                                                           RecommendPlan recommendPlan = MainManager.getInstance().trainingPlanManager.selectRecommendPlan(((RecommendPlan) data.get(position)).getId() + "");
                                                           LogUtils.showCoutomMessage("count","adapter--count="+recommendPlan.getPlanUserCount(),"i");
                                                           quickAdapterAdapter.notifyItemChanged(position,recommendPlan.getPlanUserCount());
                                                       }
                                                   }
        );
        // Both are replaced by the black-accent versions set in onViewCreated after this method
        // returns.
        viewDataBinding.refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refresh.setRefreshFooter(new ClassicsFooter(getContext()).setAccentColor(getResources().getColor(R.color.white)));
        // Pull-to-refresh and load-more both go through the view model, and their results return
        // to onNetworkResponded.
        viewDataBinding.refresh.setOnRefreshListener((refreshLayout) -> {
            viewModel.refreshNotLoading();
        });

        viewDataBinding.refresh.setOnLoadMoreListener((refreshLayout) -> {
            viewModel.loadNextPage();
        });

        dkList = MainManager.getInstance().trainingPlanManager.obtainDataFromSendDo("FIT_TYPE");
        LogUtils.showCoutomMessage("dkList","dkList="+dkList,"i");
        dkList.add(new FreeTrainUIBean("ALL", ""));
        // Labels are set only when at least three entries exist after the append, so the third
        // button may show the "ALL" entry.
        if (dkList != null && dkList.size() > 2) {
            viewDataBinding.firstbtn.setText(converText(dkList.get(0).getName()));
            viewDataBinding.secondbtn.setText(converText(dkList.get(1).getName()));
            viewDataBinding.thirdbtn.setText(converText(dkList.get(2).getName()));
        }
        recommend_plan_version = Integer.parseInt(MainManager.getInstance().trainingPlanManager.getVersion("RECOMMEND_PLAN_VERSION")) + 1;
        // Runs after the append so the "ALL" entry also gets an options slot.
        requestTypes();

        typeTvs = new TextView[]{viewDataBinding.firstbtn, viewDataBinding.secondbtn, viewDataBinding.thirdbtn};
        typeArows = new ImageView[]{viewDataBinding.onearrow, viewDataBinding.twoarrow, viewDataBinding.threearrow};
    }

    /**
     * Maps a dkList index to that category's option list; filled once by requestTypes and read by
     * QuickPopAdapter.
     */
    private SparseArray sparseArray = new SparseArray<List<FreeTrainUIBean>>();
    private void requestTypes(){

        // Slot i always matches dkList index i, so popup rows can look up options by the same
        // index they use for names.
        for (int i = 0; i < dkList.size(); i++) {
            String dkey = dkList.get(i).getDkey();
            List<FreeTrainUIBean> tempList = MainManager.getInstance().trainingPlanManager.obtainDataFromSendDo(dkey);
            sparseArray.put(i,tempList);
        }

    }

    //  定义PopAdapter里三个子Recycler的选中条件
    //  将paramsMap的数据复制给resultMap，在打开子列表或点击确定按钮时调用
    private HashMap<String, List<String>> chooseMap = new HashMap<>();
    /**
     * Confirmed filters: category dkey to chosen option dkeys; sent to the view model and used to
     * colour the buttons.
     */
    private HashMap<String, List<String>> sureChooseMap = new HashMap<>();

    /**
     * Shallow copy: the target gets the same value objects as the source. A null source leaves the
     * target unchanged. The target is cleared only when the source is smaller: a target {a, b, c}
     * with source {a} ends as {a}, but a target {a, b} with source {a, c} ends as {a, b, c}.
     */
    private void mapCopy(Map paramsMap, Map resultMap) {
        if (resultMap == null) {
            resultMap = new HashMap<>();
        }
        if (paramsMap == null) {
            return;
        }
        Iterator iterator = null;
        if (paramsMap.size() < resultMap.size()) {
            resultMap.clear();
        }
        for (iterator = paramsMap.entrySet().iterator(); iterator.hasNext(); ) {
            Object temp = iterator.next();
            Object key = ((Map.Entry) (temp)).getKey();
            resultMap.put(key, paramsMap.get(key));
        }
    }

    private void defineTypeTvColor() {
        // Colours each of the three buttons by whether its category has a confirmed entry; run on
        // every dismissal and after confirm.
        LogUtils.showCoutomMessage("define","dklist="+dkList,"i");
        LogUtils.showCoutomMessage("define","typeTvs="+typeTvs,"i");
        LogUtils.showCoutomMessage("define","sureChooseMap="+sureChooseMap,"i");
        for (int i = 0; i < typeTvs.length; i++) {
            // containsKey is enough because the option adapter removes a category's key once its
            // list becomes empty.
            if (sureChooseMap.containsKey(dkList.get(i).getDkey())) {
                typeTvs[i].setTextColor(getResources().getColor(R.color.app_theme_red));
            } else {
                typeTvs[i].setTextColor(getResources().getColor(R.color.couser_top_category_tv));

            }
        }
    }

    /**
     * A category with confirmed filters keeps its colours and returns early. Otherwise all three
     * labels are greyed and the "more" icon reset; the chosen button was just greyed, so the test
     * below turns it red. Other confirmed buttons stay grey until defineTypeTvColor runs on
     * dismissal.
     */
    private void tvChangeColor(@NonNull TextView textView, int position) {
        if (sureChooseMap.get(dkList.get(position).getDkey()) != null && sureChooseMap.get(dkList.get(position).getDkey()).size() > 0) {
            return;
        }
        viewDataBinding.firstbtn.setTextColor(getResources().getColor(R.color.couser_top_category_tv));
        viewDataBinding.secondbtn.setTextColor(getResources().getColor(R.color.couser_top_category_tv));
        viewDataBinding.thirdbtn.setTextColor(getResources().getColor(R.color.couser_top_category_tv));
        viewDataBinding.more.setImageResource(R.mipmap.moreclass);

        if (textView.getCurrentTextColor() == (getResources().getColor(R.color.couser_top_category_tv))) {
            textView.setTextColor(getResources().getColor(R.color.app_theme_red));
        } else {
            textView.setTextColor(getResources().getColor(R.color.couser_top_category_tv));
        }

    }

    private void arrowChangeDirection(ImageView arrow) {
        // getRotation still reads the value from before this call, so an arrow at 180 turns back
        // to 0 and one at 0 turns to 180; the newer rotation replaces the pending one on the same
        // view.
        arrowTurnBack();
        if (arrow.getRotation() == 0) {
            arrow.animate().rotation(180).setDuration(200);
        } else {
            arrow.animate().rotation(0).setDuration(200);
        }

    }

    private void arrowTurnBack() {
        for (ImageView arrow :
                typeArows) {
            // No duration is given, so the animator's default duration applies.
            arrow.animate().rotation(0);
        }
    }

    private void inflaterView() {
        // Created once on first use; later calls reuse it and only update its rows.
        if (popupWindow == null) {
            initPopupWindow();
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(viewDataBinding.anchor);
            // Dims the plan list while the popup is open; each close path resets the opacity.
            viewDataBinding.recycler.animate().alpha(0.5f).setDuration(500);
        }


        // Set on every call with the same behaviour. It runs on every dismissal, including confirm
        // and hiding the fragment, restoring opacity, icon, button colours and arrows.
        popupWindow.setOnDismissListener(() -> {
            viewDataBinding.recycler.animate().alpha(1.0f).setDuration(100);
            LogUtils.showCoutomMessage("dismiss", "个数=" + sureChooseMap.size());
            viewDataBinding.more.setImageResource(R.mipmap.moreclass);
            defineTypeTvColor();
            arrowTurnBack();
        });


    }

    private void initPopupWindow() {
        // Inflated with no parent because the PopupWindow owns the view.
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.popup_chooselayout, null);
        popupWindow = new PopupWindow(inflateView);
        popRecyclerView = inflateView.findViewById(R.id.pop_recycler);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popRecyclerView.setAdapter(quickPopAdapter);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        // The popup is closed from code: a same-button tap, a list touch, an item tap, confirm, or
        // hiding the fragment.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        //  点哪个重置哪个
        inflateView.findViewById(R.id.reset).setOnClickListener(v -> {
            // Reset clears both staged and confirmed filters for the category that opened the
            // popup, or all of them for "more". It does not call the view model, so the plan list
            // keeps its old filter until confirm.
            switch (clickWhichOne) {
                case 0:
                    if (sureChooseMap.containsKey(dkList.get(0)
                            .getDkey())) {
                        sureChooseMap.remove(dkList.get(0)
                                .getDkey());
                    }
                    if (chooseMap.containsKey(dkList.get(0)
                            .getDkey())) {
                        chooseMap.remove(dkList.get(0)
                                .getDkey());
                    }
                    break;
                case 1:
                    if (sureChooseMap.containsKey(dkList.get(1)
                            .getDkey())) {
                        sureChooseMap.remove(dkList.get(1)
                                .getDkey());
                    }
                    if (chooseMap.containsKey(dkList.get(1)
                            .getDkey())) {
                        chooseMap.remove(dkList.get(1)
                                .getDkey());
                    }
                    break;
                case 2:
                    if (sureChooseMap.containsKey(dkList.get(2)
                            .getDkey())) {
                        sureChooseMap.remove(dkList.get(2)
                                .getDkey());
                    }
                    if (chooseMap.containsKey(dkList.get(2)
                            .getDkey())) {
                        chooseMap.remove(dkList.get(2)
                                .getDkey());
                    }
                    break;
                case 3:
                    //  清空所有已选择的条件
                    sureChooseMap.clear();
                    chooseMap.clear();
                    break;
            }
            // Rebinding the rows builds new option adapters, which reseed the staged choices from
            // the now-reduced confirmed map.
            quickPopAdapter.notifyDataSetChanged();

        });
        //  确定后将选中的条件发送出去
        inflateView.findViewById(R.id.sure).setOnClickListener(v -> {
            // Dismissing first runs the dismiss listener with the old confirmed map; the swap
            // below and the second defineTypeTvColor then apply the new one.
            popupWindow.dismiss();
            sureChooseMap.clear();
            // The staged lists become the confirmed ones; clearing chooseMap afterwards removes
            // only its entries, not those lists.
            mapCopy(chooseMap, sureChooseMap);
            chooseMap.clear();
            LogUtils.showCoutomMessage("dismiss", "点击确定...个数=" + sureChooseMap.size());
            defineTypeTvColor();
            viewModel.setData(sureChooseMap);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closing the popup when the fragment is hidden also runs the dismiss listener.
        if (hidden) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    //  快速适配器设置   name,recyclerView...
    //  三个选项快速适配器
    private class QuickPopAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public QuickPopAdapter() {
            super(R.layout.item_pop);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Integer item) {
            // item is a category index, so name, options and dkey all come from the same dkList
            // and sparseArray slot.
            helper.setText(R.id.tagname, converText(dkList.get(item).getName()));
            RecyclerView recyclerView = helper.getView(R.id.sonpop_recycler);
            recyclerView.setLayoutManager(new AutoLineFeedLayoutManager(getActivity(),true));
            List<FreeTrainUIBean> tempList= (List<FreeTrainUIBean>) sparseArray.get(item);
            // A new option adapter on every bind, so staged choices are reseeded from the
            // confirmed map each time a row is drawn.
            recyclerView.setAdapter(new QuickSonPopAdapter(tempList, dkList.get(item)
                    .getDkey()));

        }
    }


    //  子快速适配器
    private class QuickSonPopAdapter extends BaseQuickAdapter<FreeTrainUIBean, BaseViewHolder> {
        /**
         * Key of the category whose options this adapter shows.
         */
        private String dkey;
        /**
         * This category's staged option dkeys; the list is stored into chooseMap when the user
         * ticks or unticks.
         */
        private List<String> chooseList;

        public QuickSonPopAdapter(List<FreeTrainUIBean> data,
                                  String dkey) {
            super(R.layout.item_sonpop, data);
            this.dkey = dkey;
            // Each sub-list starts from the confirmed selection. mapCopy copies only map entries,
            // so chooseList is taken as its own copy of the list held in sureChooseMap.
            mapCopy(sureChooseMap, chooseMap);
            chooseList = chooseMap.get(dkey) == null ? null : new ArrayList<>(chooseMap.get(dkey));
            if (chooseList == null) {
                // A category with no staged entry starts with an empty list.
                chooseList = new ArrayList<>();
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FreeTrainUIBean item) {
            CheckBox checkBox = helper.getView(R.id.actionName);
            checkBox.setText(converText(item.getName()));
            // The check state is set only when the category has confirmed filters: checked exactly
            // when the option's dkey is in that list.
            if (sureChooseMap.get(dkey) != null && sureChooseMap.get(dkey).size() > 0) {
                if (sureChooseMap.get(dkey)
                        .contains(item.getDkey())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            // A recycled view still carries its old listener when setChecked runs above; the
            // isPressed guard ignores those and any other non-touch change.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(!buttonView.isPressed()){
                        return;
                    }
                    if (isChecked) {
                        //  添加内容
                        chooseList.add(item.getDkey());
                        // Putting chooseList replaces the list that mapCopy shared from
                        // sureChooseMap, so ticking never changes the confirmed filters before
                        // confirm.
                        chooseMap.put(dkey, chooseList);
                    } else {
                        if (chooseList.contains(item.getDkey())) {
                            chooseList.remove(item.getDkey());
                            chooseMap.put(dkey, chooseList);
                        }
                        // An empty list removes the key, so confirm does not send an empty
                        // category and its button is not coloured red.
                        if (chooseList.size() == 0) {
                            chooseMap.remove(dkey);
                        }
                    }
                }
            });

        }
    }
}
