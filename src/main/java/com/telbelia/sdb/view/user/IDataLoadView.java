package com.telbelia.sdb.view.user;

import com.telbelia.sdb.view.IView;

/**
 * The data loading screen: goes on to the next screen once loading has finished.
 */
public interface IDataLoadView extends IView {

    void onNext(Class<?> clazz);
}
