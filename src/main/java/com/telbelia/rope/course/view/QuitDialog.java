package com.telbelia.rope.course.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that shows the given layout; a click on any of the given views closes it.
 */
public class QuitDialog extends Dialog {

    public QuitDialog(Context context, int layoutId, int[] clickIds) {
        super(context);
        setContentView(layoutId);
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(v -> dismiss());
        }
    }
}
