/*
 * Shared list screen for both challenge types. It uses an activity-scoped EvalutionMainViewModel,
 * so both subclasses see one set of data. When dataList changes it stores the two levels, hands
 * them to the adapter, and fills the adapter with the list that matches getType. A tap opens
 * EvaluationDetailActivity with the item's fields in a bundle, but only when the computed state is
 * 1 or 4.
 */
package com.telbelia.rope.evaluation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.base.fragment.BaseFragment;
import com.cj.common.utils.DividerItemDecoration;
import com.telbelia.rope.R;
import com.telbelia.rope.adapter.evaluation.EvaluatioanAdapter;
import com.telbelia.rope.evaluation.bean.EvaluationBean;
import com.telbelia.rope.evaluation.viewmodel.EvalutionMainViewModel;
import com.telbelia.rope.utils.EvaluationFractory;

import java.util.List;

public abstract class EvaluationBaseFragment extends BaseFragment {
    /**
     * These values match the record type the model splits on: 0 is uninterrupted and anything else
     * is endurance.
     */
    protected final int UNINTERRUPTED = 0;
    protected final int ENDURANCE = 1;
    private RecyclerView recyclerView;
    private EvalutionMainViewModel viewModel;
    private EvaluatioanAdapter adapter;
    private int uninterruptedLevel;
    private int enduranceLevel;
    /**
     * Saved in onAttach for building the divider decoration.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.level_challenge_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to the activity makes both fragments share one view model and the lists it
        // holds.
        viewModel = new ViewModelProvider(requireActivity()).get(EvalutionMainViewModel.class);
        recyclerView = view.findViewById(R.id.enduranceRy);
        adapter = new EvaluatioanAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.itembecoration));
        // Reads the current value of the matching list at the moment dataList changes, rather than
        // observing that list itself.
        viewModel.dataList.observe(getViewLifecycleOwner(), evalutionNetBean -> {
            // Kept in fields so the click handler can read them later.
            enduranceLevel = evalutionNetBean.getRESULT().getEnduranceLevel();
            uninterruptedLevel = evalutionNetBean.getRESULT().getUninterruptedLevel();
            adapter.setLevel(enduranceLevel, uninterruptedLevel);
            if (getType() == UNINTERRUPTED) {
                adapter.setList(viewModel.getUninterruptedList().getValue());
            } else {
                adapter.setList(viewModel.getEnduranceList().getValue());
            }
        });

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The level is chosen by tab type, and EvaluationFractory maps it together with the
            // row position to a state; only states 1 and 4 open the detail screen.
            int level = getType() == UNINTERRUPTED ? uninterruptedLevel : enduranceLevel;
            if (EvaluationFractory.getEvaluationLevel(level, position) == 1 || EvaluationFractory.getEvaluationLevel(level, position) == 4) {
                Bundle bundle = new Bundle();
                List<?> data = adapter.getData();
                bundle.putInt("level", ((EvaluationBean) data.get(position)).getLevel());
                bundle.putInt("type", ((EvaluationBean) data.get(position)).getType());
                bundle.putInt("num", ((EvaluationBean) data.get(position)).getNumber());
                bundle.putInt("id", ((EvaluationBean) data.get(position)).getId());
                // The time value is narrowed to int before it is put in the bundle.
                bundle.putInt("time", (int) ((EvaluationBean) data.get(position)).getTime());
                // The same state that allowed the tap is passed to the detail screen.
                bundle.putInt("state", EvaluationFractory.getEvaluationLevel(level, position));
                intent = new Intent(requireActivity(), EvaluationDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                // Plays a slide-in-from-right animation for the new activity.
                requireActivity().overridePendingTransition(com.cj.common.R.anim.activity_right_in, com.cj.common.R.anim.no_anim);

            }
        });
    }

    /**
     * Subclasses return UNINTERRUPTED or ENDURANCE to choose their list and level.
     */
    protected abstract int getType();
}
