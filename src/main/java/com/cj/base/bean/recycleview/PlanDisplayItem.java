package com.cj.base.bean.recycleview;

/**
 * One row of the user's plan list: name, time text and picture path.
 */
public class PlanDisplayItem {
    private String name;
    private String time;
    private String pic;

    public PlanDisplayItem(String name, String time, String pic) {
        this.name = name;
        this.time = time;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getPic() {
        return pic;
    }
}
