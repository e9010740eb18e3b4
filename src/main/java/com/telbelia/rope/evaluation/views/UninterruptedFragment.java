/*
 * Shows the uninterrupted records by returning UNINTERRUPTED (0) to the shared base fragment.
 */
package com.telbelia.rope.evaluation.views;

public class UninterruptedFragment extends EvaluationBaseFragment {
    @Override
    protected int getType() {
        return UNINTERRUPTED;
    }
}
