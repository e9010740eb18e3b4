/*
 * Builds an EvaluationDetailModel for one strength-challenge id. The nested factory lets
 * ViewModelProvider create this view model with that id, which a no-argument constructor could not
 * supply.
 */
package com.telbelia.rope.evaluation.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.rope.evaluation.bean.EvaluationDetailBean;
import com.telbelia.rope.evaluation.model.EvaluationDetailModel;

public class EvaluationDetailViewModel extends BaseMvvmViewModel<EvaluationDetailModel, EvaluationDetailBean> {
    private int mStrengthId;

    public EvaluationDetailViewModel(int mStrengthId) {
        super();
        this.mStrengthId = mStrengthId;


    }

    /**
     * The model is built from the id stored in the constructor.
     */
    @Override
    public EvaluationDetailModel createModel() {
        return new EvaluationDetailModel(mStrengthId);
    }

    public static class EvaluationDetailViewModelFactory implements ViewModelProvider.Factory {

        private int mStrengthId;

        public EvaluationDetailViewModelFactory(int strengthId) {
            this.mStrengthId = strengthId;
        }

        /**
         * The requested class is ignored and an EvaluationDetailViewModel is always returned, cast
         * unchecked to T.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EvaluationDetailViewModel(mStrengthId);
        }
    }
}
