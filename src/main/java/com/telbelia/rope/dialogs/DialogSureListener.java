/*
 * Generic callback carrying a value of type T and a flag for whether the user confirmed.
 */
package com.telbelia.rope.dialogs;

public interface DialogSureListener<T> {
    void sureClick(T t, boolean isSure);
}
