/*
 * Six int codes from 0 to 5 naming a fit result, a time too short or too long, a range too small
 * or too large, or other.
 */
package com.telbelia.sdb.AlgorithmFXM.model;

public class ErrorState {
	public static final int FIT = 0;
	public static final int TIMESHORT = 1;
	public static final int TIMELONG = 2;
	public static final  int RANGESMALL = 3;
	public static final int RANGELARGE = 4;
	public static final int OTHER = 5;
}
