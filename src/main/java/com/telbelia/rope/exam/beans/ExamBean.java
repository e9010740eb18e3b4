package com.telbelia.rope.exam.beans;

/**
 * @Describe : 成绩出来显示bean
 */
public class ExamBean {

    //计算得分 跳绳数 averageScoreId 对应的list.id
    private int score;

    //下一次计算得分需要的跳绳数
    private int nextScoreNumber;

    /**
     * Jump-count score, read back in the same list order as averageScoreId.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Jumps still needed before the score rises; 0 until set.
     */
    public int getNextScoreNumber() {
        return nextScoreNumber;
    }

    public void setNextScoreNumber(int nextScoreNumber) {
        this.nextScoreNumber = nextScoreNumber;
    }

    @Override
    public String toString() {
        return "ExamBean{" +
                "score=" + score +
                ", nextScoreNumber=" + nextScoreNumber +
                '}';
    }
}
