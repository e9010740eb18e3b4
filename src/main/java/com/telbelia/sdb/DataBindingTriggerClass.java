/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.telbelia.sdb;

public class DataBindingTriggerClass {}
