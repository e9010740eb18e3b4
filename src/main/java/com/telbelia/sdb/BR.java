/*
 * Integer ids for data-binding property names, numbered in alphabetical order from _all at 0 up to
 * weChat at 54. A binding is refreshed by passing one of these ids, so each id has to match the
 * property name used in layouts and notify calls.
 */
package com.telbelia.sdb;

public class BR {
  /**
   * Id 0 stands for every property at once; notifying with it refreshes all bound expressions of
   * an observable.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int balanceState = 2;

  public static final int bean = 3;

  public static final int beanList = 4;

  public static final int btnString = 5;

  public static final int className = 6;

  public static final int closeDownload = 7;

  public static final int colorS = 8;

  public static final int column = 9;

  public static final int connect = 10;

  public static final int course = 11;

  public static final int courseName = 12;

  public static final int data = 13;

  public static final int dataType = 14;

  public static final int dateType = 15;

  public static final int deputyTitle = 16;

  public static final int dumbbellState = 17;

  public static final int edition = 18;

  public static final int endurance = 19;

  public static final int enduranceInt = 20;

  public static final int headImg = 21;

  public static final int isBound = 22;

  public static final int isComplete = 23;

  public static final int isHaveOffline = 24;

  public static final int isHeartRope = 25;

  public static final int isHeightTouched = 26;

  public static final int isShow = 27;

  public static final int isWidthTouched = 28;

  public static final int item = 29;

  public static final int level = 30;

  public static final int manyPeople = 31;

  public static final int model = 32;

  public static final int num = 33;

  public static final int power = 34;

  public static final int recode = 35;

  public static final int ropeManager = 36;

  public static final int rule = 37;

  public static final int score = 38;

  public static final int shareBean = 39;

  public static final int state = 40;

  public static final int statistics = 41;

  public static final int time = 42;

  public static final int title = 43;

  public static final int type = 44;

  public static final int uninterrupted = 45;

  public static final int uninterruptedInt = 46;

  public static final int user = 47;

  public static final int userRopeManager = 48;

  public static final int view = 49;

  /**
   * visiable (50) and visible (51) are different ids, so a notification sent with one does not
   * refresh expressions bound to the other.
   */
  public static final int visiable = 50;

  public static final int visible = 51;

  public static final int vm = 52;

  public static final int vmCourse = 53;

  public static final int weChat = 54;
}
