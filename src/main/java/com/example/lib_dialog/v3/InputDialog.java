package com.example.lib_dialog.v3;

import android.app.Activity;

/**
 * A message dialog built before it is shown, for a caller's own input layout: the layout's fields
 * hold what is typed and its buttons read them.
 */
public class InputDialog extends MessageDialog {

    private InputDialog(Activity activity) {
        super(activity);
    }

    public static InputDialog build(Activity activity) {
        return new InputDialog(activity);
    }
}
