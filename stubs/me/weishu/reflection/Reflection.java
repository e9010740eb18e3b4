// Stand-in for FreeReflection (me.weishu.reflection.Reflection): lifts the hidden-API restrictions of the process.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    /** Nothing to lift: no hidden-API restriction is enforced where this build runs. Returns 0, success. */
    public static int unseal(Context context) {
        return 0;
    }
}
