/*
 * Callback interface with one no-argument method, onFinish.
 */
package com.telbelia.sdb.mvvm.views;

public interface FinishInflateListener {
   void onFinish();
}
