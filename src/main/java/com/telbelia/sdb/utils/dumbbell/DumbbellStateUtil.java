/*
 * Declares an empty class with no fields or methods.
 */
package com.telbelia.sdb.utils.dumbbell;

public class DumbbellStateUtil {
}
