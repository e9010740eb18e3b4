// Stand-in for AndroidPicker's (com.github.gzuliyujiang) DialogConfig: the process-wide look of the picker dialogs.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {

    private static final DialogColor dialogColor = new DialogColor();

    public static DialogColor getDialogColor() {
        return dialogColor;
    }
}
