/*
 * Holds one shared, mutable, process-wide list of drink entries.
 */
package com.telbelia.sdb.activity.water.constant

import com.cj.common.bean.water.DrinkBean

import java.util.ArrayList

val drinkList = ArrayList<DrinkBean>()
