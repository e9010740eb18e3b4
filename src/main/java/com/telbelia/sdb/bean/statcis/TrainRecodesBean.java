/*
 * Read-only view of one page of training records: a code, a lastPage flag for paging, and day
 * groups, each with totals and its list of items. Paging stops when isLastPage is true. A missing
 * list stays null, not empty.
 */
package com.telbelia.sdb.bean.statcis;

import java.util.List;

/**
 * 训练记录分页返回：CODE 为 "0" 时 RESULT.RECORDS 为按天分组的记录
 */
public class TrainRecodesBean {
    private String CODE;
    private RESULTBean RESULT;

    public String getCODE() {
        return CODE;
    }

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        /**
         * Defaults to false when absent, so a response without the flag looks as if more pages
         * follow.
         */
        private boolean lastPage;
        private List<RECORDSBean> RECORDS;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<RECORDSBean> getRECORDS() {
            return RECORDS;
        }

        /**
         * 一天的记录：日期 t（毫秒）、当天总时长（分钟）、总热量（千卡）、步数和各项训练
         */
        public static class RECORDSBean {
            /**
             * t marks the day in milliseconds. The time and calorie totals are doubles and can be
             * fractional, while walkCount is an int.
             */
            private long t;
            private double allTrainingTime;
            private double allCalorie;
            private int walkCount;
            private List<RecordsBean> records;

            public long getT() {
                return t;
            }

            public double getAllTrainingTime() {
                return allTrainingTime;
            }

            public double getAllCalorie() {
                return allCalorie;
            }

            public int getWalkCount() {
                return walkCount;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            /**
             * 一项训练：名称（多语言 id，跑步为文字）和类型 DAYPLAN、FITTEXT、RUN、FREE_TRAIN_TYPE
             */
            public static class RecordsBean {
                private String name;
                private String type;

                /**
                 * Only RecordsBean has a constructor, so items can be built directly as well.
                 */
                public RecordsBean(String name, String type) {
                    this.name = name;
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
