/*
 * View callbacks to show or hide progress, show a tip, and navigate by Intent.
 */
package com.telbelia.sdb.view.exercise;

import android.content.Intent;

public interface IConnView {

    void showPb();

    void hidenPb();

    void showTips(String tips);

    void toNext(Intent intent);
}
