/*
 * Declares an empty class with no fields or methods.
 */
package com.cj.base.bean.club;

public class ClubBaseBean
{
}
