/*
 * Declares an empty class with no fields or methods.
 */
package com.cj.common.ropeble;

public class RopeConnectMananger {}
