/*
 * View callbacks that set text by an int type and move on to a Class.
 */
package com.telbelia.sdb.view.exercise;

public interface ITrainView {

    void setText(int type, String text);

    void onNext(Class classRes);
}
