/*
 * View callbacks that take an int type with a URL string, plus a target Class.
 */
package com.telbelia.sdb.view.exercise;

public interface ITrainStatisticsView {

    void showivew(int type, String url);

    void onNext(Class classRes);
}
