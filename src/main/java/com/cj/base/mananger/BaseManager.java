/*
 * Base for managers; it stores the MainManager passed to its constructor.
 */
package com.cj.base.mananger;

public abstract class BaseManager {


    private MainManager mainManager;

    public BaseManager(MainManager mainManager) {
        this.mainManager = mainManager;
    }
}
