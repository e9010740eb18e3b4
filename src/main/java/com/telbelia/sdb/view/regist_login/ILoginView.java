/*
 * Extends IView with callbacks that show an error and hide a progress bar.
 */
package com.telbelia.sdb.view.regist_login;

import com.telbelia.sdb.view.IView;

public interface ILoginView extends IView {

    void showError();

    void progressbarHide();
}
