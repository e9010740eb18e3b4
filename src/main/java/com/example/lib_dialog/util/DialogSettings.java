package com.example.lib_dialog.util;

/**
 * Settings shared by every dialog of this library; each dialog reads them when it is shown.
 */
public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    /**
     * Colour of the window behind a custom layout; 0 leaves it clear.
     */
    public static int backgroundColor = 0;

    /**
     * How far the screen behind a dialog is darkened, from 0 (not at all) to 255.
     */
    public static int blurAlpha = 128;

    /**
     * Logs every dialog shown and dismissed.
     */
    public static boolean DEBUGMODE = false;
}
