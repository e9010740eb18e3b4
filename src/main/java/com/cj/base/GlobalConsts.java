/*
 * Holds shared constants: default profile values, request codes, video source types, a file path
 * and name, and third-party login type ids.
 */
package com.cj.base;

/**
 * 常量
 */
public class GlobalConsts {
    public final static int DATA = 1;
    /**
     * Defaults are text, the birthday in year-month-day form and weight and height as digit
     * strings, so callers must parse them to get numbers.
     */
    public final static String EXCEPTION_BIRTHDAY = "1990-01-01";
    public final static String DEFALT_WEIGHT = "70";
    public final static String DEFALT_HEIGHT = "170";

    public final static int LONG_PIC = 0;

    /**
     * Request codes 2 to 8, 10 and 11 are all distinct, so a callback can tell which request it
     * answers.
     */
    public final static int IMAGE_REQUEST_CODE = 2;
    public final static int CAMERA_REQUEST_CODE = 3;
    public final static int RESULT_REQUEST_CODE = 4;
    public final static int SHEAR_PICTURES_CODE = 11;
    public final static int MY_PERMISSIONS_REQUEST_USE_SDCARD = 5;
    public final static int MY_PERMISSIONS_REQUEST_TAKE_CAMERA = 6;
    public final static int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 7;
    public final static int MY_PERMISSIONS_REQUEST_USE_PHOTO = 8;
    public static final int MY_PERMISSIONS_READ_PHONE_STATE = 10;

    public static final int VIDEO_TYPE_RAW = 0;
    public static final int VIDEO_TYPE_ASSETS = 1;
    public static final int VIDEO_TYPE_SDCARD = 9;

    public static final String VIDEO_PATH = "sdb/video/.nomedia";

    public static final String IMAGE_FILE_NAME = "faceImage.jpg";


    /**
     * Login type ids are strings; their values do not follow declaration order.
     */
    public static final String WEIXIN_THIRD_PARTY = "2";
    public static final String FACEBOOK_THIRD_PARTY = "1";
    public static final String QQ_THIRD_PARTY = "3";
    public static final String WEIBO_THIRD_PARTY = "4";
    public static final String TWITTER_THIRD_PARTY = "5";

}
