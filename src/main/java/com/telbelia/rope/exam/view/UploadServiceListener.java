/*
 * Callback for an upload: a failure message, or a code with two generic values.
 */
package com.telbelia.rope.exam.view;

public interface UploadServiceListener {
    void failed(String error);

    <V> void success(int code, V data, V object);
}
