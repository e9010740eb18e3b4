/*
 * Owns the two record lists as lazily created LiveData and hands those same instances to the model
 * it creates. What the model posts therefore reaches whatever observes these getters.
 */
package com.telbelia.rope.evaluation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.evaluation.bean.EvaluationBean;
import com.telbelia.rope.evaluation.bean.EvalutionNetBean;
import com.telbelia.rope.evaluation.model.EvalutionMainModel;

import java.util.List;

public class EvalutionMainViewModel extends BaseMvvmViewModel<EvalutionMainModel, EvalutionNetBean> {
    private MutableLiveData<List<EvaluationBean>> uninterruptedList;
    private MutableLiveData<List<EvaluationBean>> enduranceList;

    @Override
    public EvalutionMainModel createModel() {
        // Endurance goes first to match the model constructor's parameter order; swapping them
        // would put each record type into the other tab.
        return new EvalutionMainModel(getEnduranceList(), getUninterruptedList());
    }

    /**
     * The first call creates the LiveData, and later calls return that same instance.
     */
    public MutableLiveData<List<EvaluationBean>> getUninterruptedList() {
        if (uninterruptedList == null) {
            uninterruptedList = new MutableLiveData<>();
        }
        return uninterruptedList;
    }

    public MutableLiveData<List<EvaluationBean>> getEnduranceList() {
        if (enduranceList == null) {
            enduranceList = new MutableLiveData<>();
        }
        return enduranceList;
    }
}
