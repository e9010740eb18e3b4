/*
 * Extends IView with a single callback that receives a Class to move to.
 */
package com.telbelia.sdb.view.free_train;

import com.telbelia.sdb.view.IView;

public interface IMuscleActView extends IView {

    void onNext(Class classRes);
}
