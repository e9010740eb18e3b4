/*
 * Abstract contract: addPoint takes one PackageData and returns an ActTrainingRecord;
 * setMovementCount takes an int.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

public abstract class Algorithm {
	int actNum = 0;
	public abstract ActTrainingRecord addPoint(PackageData point);
	public abstract void setMovementCount(int first_move);
	
}
