/*
 * Nests a response as RESULT and a RECORDS list with one RECORDSBean per period, each holding
 * summary values and a message list of MessageBean pairs of muscle id and 1RM. There is no CODE
 * field, unlike the bicycle beans, so success can't be read from this object.
 */
package com.telbelia.sdb.fragments.staticsic.netbean;

import java.util.List;

/**
 * 哑铃日/周/月数据接口的返回：RESULT.RECORDS 为各时间段的训练汇总和各肌肉的 1RM
 */
public class DumbbellNetBean {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private List<RECORDSBean> RECORDS;

        public List<RECORDSBean> getRECORDS() {
            return RECORDS;
        }

        public static class RECORDSBean {
            /**
             * dateTime is a long; physicalAge and totalBl are ints, while the other summary values
             * are doubles.
             */
            private long dateTime;
            private int physicalAge;
            private double timeConsume;
            private int totalBl;
            private double totalCalorie;
            private double totalCommple;
            /**
             * Null when never filled; each entry pairs one muscleId with its muscle1rm.
             */
            private List<MessageBean> message;

            public long getDateTime() {
                return dateTime;
            }

            public int getPhysicalAge() {
                return physicalAge;
            }

            public double getTimeConsume() {
                return timeConsume;
            }

            public int getTotalBl() {
                return totalBl;
            }

            public double getTotalCalorie() {
                return totalCalorie;
            }

            public double getTotalCommple() {
                return totalCommple;
            }

            public List<MessageBean> getMessage() {
                return message;
            }

            public static class MessageBean {
                private double muscle1rm;
                private int muscleId;

                public double getMuscle1rm() {
                    return muscle1rm;
                }

                public int getMuscleId() {
                    return muscleId;
                }
            }
        }
    }
}
