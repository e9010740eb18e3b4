/*
 * Declares an empty presenter class that has no fields or methods.
 */
package com.telbelia.sdb.fragments.staticsic.dumbbell;

public class StatisticDumbbellPresenter {
}
