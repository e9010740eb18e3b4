/*
 * Shows the endurance records by returning ENDURANCE (1) to the shared base fragment.
 */
package com.telbelia.rope.evaluation.views;

public class EnduranceFragment extends EvaluationBaseFragment {

    @Override
    protected int getType() {
        return ENDURANCE;
    }
}
