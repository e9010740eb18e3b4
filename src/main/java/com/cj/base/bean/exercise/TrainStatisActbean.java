/*
 * Holds per-exercise counts of good, normal, bad, total and overweight results with a name and an
 * image source. The values sit in public fields that are also exposed through getters and setters.
 * Each constructor fills only part of the fields and leaves the rest at 0 or null.
 */
package com.cj.base.bean.exercise;

public class TrainStatisActbean {

    public int num_good;
    public int num_normal;
    public int num_bad;
    public int numTotal;
    public int numOverweight;
    /**
     * Int source set only by the first constructor; the second leaves it 0 and uses imgSrc
     * instead.
     */
    public int src;
    public String name;
    public String imgSrc;

    public int getNum_good() {
        return num_good;
    }

    public void setNum_good(int num_good) {
        this.num_good = num_good;

    }

    public int getNum_bad() {
        return num_bad;
    }

    public void setNum_bad(int num_bad) {
        this.num_bad = num_bad;
    }

    public int getNum_normal() {
        return num_normal;
    }

    public void setNum_normal(int num_normal) {
        this.num_normal = num_normal;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumTotal() {
        return numTotal;
    }

    public void setNumTotal(int numTotal) {
        this.numTotal = numTotal;
    }

    public int getNumOverweight() {
        return numOverweight;
    }

    public void setNumOverweight(int numOverweight) {
        this.numOverweight = numOverweight;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    /**
     * Takes bad before normal, unlike the second constructor, so callers must pass counts in this
     * order; numTotal, numOverweight and imgSrc stay 0 or null.
     */
    public TrainStatisActbean(int num_good, int num_bad, int num_normal, int src, String name) {
        this.num_good = num_good;
        this.num_bad = num_bad;
        this.num_normal = num_normal;
        this.src = src;
        this.name = name;
    }

    /**
     * Takes good, normal and bad in field order; numTotal is stored as given, not computed from
     * the three counts.
     */
    public TrainStatisActbean(int num_good, int num_normal, int num_bad, int numTotal, int numOverweight, String name, String imgSrc) {
        this.num_good = num_good;
        this.num_normal = num_normal;
        this.num_bad = num_bad;
        this.numTotal = numTotal;
        this.numOverweight = numOverweight;
        this.name = name;
        this.imgSrc = imgSrc;
    }

    @Override
    public String toString() {
        return "TrainStatisActbean{" +
                "num_good=" + num_good +
                ", num_normal=" + num_normal +
                ", num_bad=" + num_bad +
                ", numTotal=" + numTotal +
                ", numOverweight=" + numOverweight +
                ", src=" + src +
                ", name='" + name + '\'' +
                ", imgSrc='" + imgSrc + '\'' +
                '}';
    }
}
