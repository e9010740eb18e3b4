/*
 * Counts repetitions from a single value stream using wall-clock timing. The state machine
 * requires a rise above 40, a wait of over 400 ms, a fall below 15, a 150 ms wait, a second rise
 * above 40, a 50 ms wait and a second fall below 15. analyseMovementCount is called once per
 * value: it derives the direction from the previous value and dispatches to the current state's
 * handler. setState records the entry time that the timed states compare against. A round counts
 * only if it lasted at least 1600 ms, and a round open for more than 5000 ms restarts at VALUE_1.
 */
package com.telbelia.sdb.AlgorithmFXM.service;

public class MovementRecognitionFour {

    final double VALUE_1 = 40;
    final double VALUE_2 = 40;
    final double LOW_VALUE_1 = 15;
    final double LOW_VALUE_2 = 15;
    VECTOR_DIR dir;
    private MOVEMENT_RECOGNITION_STATE movementState;
    private long preStateTime = 0;
    /**
     * Timed states advance only when a value arrives, so the real wait ends on the first value
     * after the limit.
     */
    private long TIME_1 = 400;  //峰值与谷值的大概最短的时间
    private long TIME_2 = 150; //谷值与第二个高峰的大概等待时间
    private long TIME_3 = 50; // 第二个峰值的等待时间
    private long WAIT_ACT_TIME = 20;
    /**
     * Starting at -1 means any first value above -1 counts as rising.
     */
    private double prePointValue = -1;
    private int movementCount;
    private final long OUT_OF_ROUND = 5000;

    //第一次进入第一个峰值的时间
    private long round_begin_time = 0;

    //一轮动作的最短时长
    private final long TOO_SHORT_TIME = 1600;

    public MovementRecognitionFour() {
        setState(MOVEMENT_RECOGNITION_STATE.VALUE_1);
        round_begin_time = System.currentTimeMillis();
    }

    public void setState(MOVEMENT_RECOGNITION_STATE state) {
        this.movementState = state;
        preStateTime = System.currentTimeMillis();

        // round_begin_time restarts on entering TIME_1 (just after the first peak), VALUE_1 or
        // WAIT_ACT_TIME. A round is therefore timed from the first peak to the second trough.
        if (state == MOVEMENT_RECOGNITION_STATE.TIME_1 || state == MOVEMENT_RECOGNITION_STATE.VALUE_1 || state == MOVEMENT_RECOGNITION_STATE.WAIT_ACT_TIME) {
            round_begin_time = System.currentTimeMillis();
        }
    }

    public void movementCountAdd() {
        movementCount++;
        System.out.println("当前数量 ：" + movementCount);
    }

    /**
     * Calls are serialized on the instance; prePointValue is stored after dispatch, so handlers
     * see the direction of this value against the last one.
     */
    public synchronized void analyseMovementCount(double value) {
        // Checked before dispatch on every value. It also fires while idle in VALUE_1, which only
        // restarts the clock.
        if ((System.currentTimeMillis() - round_begin_time) > OUT_OF_ROUND) {
            setState(MOVEMENT_RECOGNITION_STATE.VALUE_1);
            System.out.println("动作超时...");
        }
        // Equal consecutive values count as DOWN.
        if (prePointValue < value) {
            dir = VECTOR_DIR.UP;
        } else {
            dir = VECTOR_DIR.DOWN;
        }

        switch (movementState) {
            case VALUE_1:
                VALUE_1(value);
                break;
            case TIME_1:
                TIME_1(value);
                break;
            case LOW_VALUE_1:
                LOW_VALUE_1(value);
                break;
            case TIME_2:
                TIME_2(value);
                break;
            case VALUE_2:
                VALUE_2(value);

                break;
            case TIME_3:
                TIME_3(value);
                break;
            case LOW_VALUE_2:
                LOW_VALUE_2(value);
                break;
            case WAIT_ACT_TIME:
                WAIT_ACT_TIME(value);
                break;
        }
        prePointValue = value;
    }

    public void VALUE_1(double value) {
        // The value must both exceed the threshold and have risen from the previous value.
        if (value > VALUE_1 && dir == VECTOR_DIR.UP) {
            setState(MOVEMENT_RECOGNITION_STATE.TIME_1);
        }
    }

    /**
     * 第一个上拉的时间
     */
    public void TIME_1(double value) {
        if ((System.currentTimeMillis() - preStateTime) > TIME_1) {
            setState(MOVEMENT_RECOGNITION_STATE.LOW_VALUE_1);
        }
    }

    /**
     * 期望到达谷值
     */
    public void LOW_VALUE_1(double value) {
        // The value must be below the threshold and falling.
        if (value < LOW_VALUE_1 && dir == VECTOR_DIR.DOWN) {
            setState(MOVEMENT_RECOGNITION_STATE.TIME_2);
        }
    }

    public void TIME_2(double value) {
        if ((System.currentTimeMillis() - preStateTime) > TIME_2) {
            setState(MOVEMENT_RECOGNITION_STATE.VALUE_2);
        }
    }

    public void VALUE_2(double value) {
        if (value > VALUE_2 && dir == VECTOR_DIR.UP) {
            setState(MOVEMENT_RECOGNITION_STATE.TIME_3);
        }
    }

    public void TIME_3(double value) {
        if ((System.currentTimeMillis() - preStateTime) > TIME_3) {
            setState(MOVEMENT_RECOGNITION_STATE.LOW_VALUE_2);
        }
    }

    public void LOW_VALUE_2(double value) {
        if (value < LOW_VALUE_2 && dir == VECTOR_DIR.DOWN) {
            OK(value);
        }
    }

    public void OK(double value) {
        long run_time_round = System.currentTimeMillis() - round_begin_time;
        // If TIME_1 was entered at 0 ms, a second trough at 1200 ms is dropped while one at 1700
        // ms counts. In either case the machine waits WAIT_ACT_TIME before looking for a new peak.
        if (run_time_round < TOO_SHORT_TIME) {
            System.out.println("这轮不算，时间太短..." + run_time_round);
        } else {
            this.movementCountAdd();
        }
        setState(MOVEMENT_RECOGNITION_STATE.WAIT_ACT_TIME);
    }

    public void WAIT_ACT_TIME(double value) {
        if ((System.currentTimeMillis() - preStateTime) > WAIT_ACT_TIME) {
            setState(MOVEMENT_RECOGNITION_STATE.VALUE_1);
        }
    }

    public boolean enterRecMovementCountLogic() {

        return true;
    }


    enum MOVEMENT_RECOGNITION_STATE {
        VALUE_1,
        TIME_1,
        LOW_VALUE_1,
        TIME_2,
        VALUE_2,
        TIME_3,
        LOW_VALUE_2,
        OK,
        WAIT_ACT_TIME
    }

    enum VECTOR_DIR {
        UP, DOWN
    }
}
