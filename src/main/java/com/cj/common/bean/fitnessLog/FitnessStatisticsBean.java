/*
 * Acts only as a namespace. The outer class has no members, and its static nested DetailDTO and
 * GroupListDTO can be created without any outer instance.
 */
package com.cj.common.bean.fitnessLog;

/**
 * 健身训练统计。DetailDTO 为一个动作，GroupListDTO 为该动作的一组。
 */
public class FitnessStatisticsBean {

    public static class DetailDTO {
        private String actName;

        public String getActName() {
            return actName;
        }

        /**
         * unit 为 NUMBER 时 number 为次数，否则为秒；capacity 为负重(kg)，time 为用时(秒)
         */
        public static class GroupListDTO {
            private int groupNumber;
            /**
             * Example: unit "NUMBER" with number 12 means 12 times, while any other unit with
             * number 30 means 30 seconds.
             */
            private int number;
            private String unit;
            private float capacity;
            private int time;

            public int getGroupNumber() {
                return groupNumber;
            }

            public int getNumber() {
                return number;
            }

            public String getUnit() {
                return unit;
            }

            public float getCapacity() {
                return capacity;
            }

            public int getTime() {
                return time;
            }
        }
    }
}
