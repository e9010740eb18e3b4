/*
 * Wraps a list of ActErrorRela rows, each linking an actId to a teaId with a priority and a memo,
 * together with an int memo, a boolean result and a version number. Both classes are plain holders
 * filled by constructor or setters, and ActErrorRela also offers toObject for positional use.
 * Because ActErrorRela is an inner (non-static) class, each instance belongs to an ActErrorRelaAll
 * and is created as outer.new ActErrorRela(...).
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

public class ActErrorRelaAll {
    /**
     * An int here, while ActErrorRela.memo is a String; the two are separate fields despite the
     * shared name.
     */
    private int memo;
    private boolean result;
    private int actErrorRelaVersion;
    private List<ActErrorRela> actErrorRelas;

    public List<ActErrorRela> getActErrorRelas() {
        return actErrorRelas;
    }

    public void setActErrorRelas(List<ActErrorRela> actErrorRelas) {
        this.actErrorRelas = actErrorRelas;
    }

    public ActErrorRelaAll() {
    }

    /**
     * The list comes first in the parameters, unlike the field order. Values are stored without
     * checks, and the list is kept by reference, not copied.
     */
    public ActErrorRelaAll(List<ActErrorRela> actErrorRelas, int memo, boolean result, int actErrorRelaVersion) {
        this.actErrorRelas = actErrorRelas;
        this.memo = memo;
        this.result = result;
        this.actErrorRelaVersion = actErrorRelaVersion;
    }

    public int getMemo() {
        return memo;
    }

    public void setMemo(int memo) {
        this.memo = memo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getActErrorRelaVersion() {
        return actErrorRelaVersion;
    }

    public void setActErrorRelaVersion(int actErrorRelaVersion) {
        this.actErrorRelaVersion = actErrorRelaVersion;
    }

    /**
     * Prints the list first through the list's own toString, which calls toString on each
     * ActErrorRela.
     */
    @Override
    public String toString() {
        return "ActErrorRelaAll{" +
                "actErrorRelas=" + actErrorRelas +
                ", memo=" + memo +
                ", result=" + result +
                ", actErrorRelaVersion=" + actErrorRelaVersion +
                '}';
    }

    /**
     * Being non-static, its constructors take a hidden ActErrorRelaAll instance, so code that
     * builds it reflectively through the no-argument constructor needs that outer instance too.
     */
    public class ActErrorRela {
        private int id;
        private int actId;
        private int teaId;
        private int priority;
        private String memo;
    
        /**
         * Returns five values in field order (id, actId, teaId, priority, memo) with the ints
         * boxed; memo may be a null entry.
         */
        public Object[] toObject() {
    		Object[] objects = {
    				id,actId,teaId,priority,memo
    		};
    		return objects;
    	}

        public ActErrorRela() {
        }

        public ActErrorRela(int id, int actId, int teaId, int priority, String memo) {
            this.id = id;
            this.actId = actId;
            this.teaId = teaId;
            this.priority = priority;
            this.memo = memo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActId() {
            return actId;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public int getTeaId() {
            return teaId;
        }

        public void setTeaId(int teaId) {
            this.teaId = teaId;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        @Override
        public String toString() {
            return "ActErrorRela{" +
                    "id=" + id +
                    ", actId=" + actId +
                    ", teaId=" + teaId +
                    ", priority=" + priority +
                    ", memo='" + memo + '\'' +
                    '}';
        }
    }
}
