/*
 * Links an action id to an algorithm id; toObject flattens id, actId and algorithmId in that
 * order, and toString prints the same three.
 */
package com.cj.base.bean.update;

/**
 * 动作的完成条件算法 (T_ALGORITHM_ACT)
 */
public class Algorithms {
    private int id;
    private int actId;
    private int algorithmId;

    public Object[] toObject() {
        return new Object[]{id, actId, algorithmId};
    }

    @Override
    public String toString() {
        return "Algorithms{" +
                "id=" + id +
                ", actId=" + actId +
                ", algorithmId=" + algorithmId +
                '}';
    }
}
