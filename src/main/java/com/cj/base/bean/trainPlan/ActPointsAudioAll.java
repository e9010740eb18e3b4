/*
 * Same shape as the error-relation wrapper: a list of ActPointsAudio rows, each tying an actId to
 * an audioId with a memo and a priority, plus an int memo, a boolean result and a version.
 * ActPointsAudio is an inner class, so each row is built from an ActPointsAudioAll instance, and
 * its toObject gives a positional array.
 */
package com.cj.base.bean.trainPlan;

import java.util.List;

public class ActPointsAudioAll {
    /**
     * The wrapper's int memo, separate from the String memo on each ActPointsAudio.
     */
    private int memo;
    private boolean result;
    private int actPointsAudioVersion;
    private List<ActPointsAudio> actPointsAudios;

    public List<ActPointsAudio> getActPointsAudios() {
        return actPointsAudios;
    }

    public void setActPointsAudios(List<ActPointsAudio> actPointsAudios) {
        this.actPointsAudios = actPointsAudios;
    }

    public ActPointsAudioAll() {
    }

    /**
     * The list comes first in the parameters and is stored by reference; result and version are
     * taken as given.
     */
    public ActPointsAudioAll(List<ActPointsAudio> actPointsAudios, int memo, boolean result, int actPointsAudioVersion) {
        this.actPointsAudios = actPointsAudios;
        this.memo = memo;
        this.result = result;
        this.actPointsAudioVersion = actPointsAudioVersion;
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

    public int getActPointsAudioVersion() {
        return actPointsAudioVersion;
    }

    public void setActPointsAudioVersion(int actPointsAudioVersion) {
        this.actPointsAudioVersion = actPointsAudioVersion;
    }

    @Override
    public String toString() {
        return "ActPointsAudioAll{" +
                "actPointsAudios=" + actPointsAudios +
                ", memo=" + memo +
                ", result=" + result +
                ", actPointsAudioVersion=" + actPointsAudioVersion +
                '}';
    }

    /**
     * Non-static inner class: constructing it needs an enclosing ActPointsAudioAll, for example
     * outer.new ActPointsAudio(), and that includes reflective no-argument creation.
     */
    public class ActPointsAudio {
        private int id;
        private int actId;
        private int audioId;
        private String memo;
        private int priority;
    
        /**
         * Five values in field order: id, actId, audioId, memo, priority. memo comes before
         * priority here, the reverse of ActErrorRela.toObject, so positional consumers of the two
         * arrays cannot share index logic.
         */
        public Object[] toObject() {
    		Object[] objects = {
    				id,actId,audioId,memo,priority
    		};
    		return objects;
    	}

        public ActPointsAudio() {
        }

        /**
         * Parameter order matches the field order and the toObject order, with memo fourth and
         * priority fifth.
         */
        public ActPointsAudio(int id, int actId, int audioId, String memo, int priority) {
            this.id = id;
            this.actId = actId;
            this.audioId = audioId;
            this.memo = memo;
            this.priority = priority;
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

        public int getAudioId() {
            return audioId;
        }

        public void setAudioId(int audioId) {
            this.audioId = audioId;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        @Override
        public String toString() {
            return "ActPointsAudio{" +
                    "id=" + id +
                    ", actId=" + actId +
                    ", audioId=" + audioId +
                    ", memo='" + memo + '\'' +
                    ", priority=" + priority +
                    '}';
        }
    }
}
