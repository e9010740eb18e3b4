/*
 * Callback a view implements to receive statistics results or an error.
 */
package com.telbelia.sdb.fragments.staticsic.viewcallback;

public interface StatistView {
    void showData(Object... data);
    void showError();
    void showCalorie(double calorie);

    void showTrainTime(double trainTime);
}
