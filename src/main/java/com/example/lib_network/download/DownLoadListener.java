/*
 * Callbacks for one download's lifecycle, where onFailure receives a FailureError code.
 */
package com.example.lib_network.download;

public interface DownLoadListener {

    void onStart();

    void onProgress(int currentLength);

    void onFinish(String localPath);

    void onFailure(int type);

    interface FailureError {
        int IOERROR = 1;
        int FileNotFoundERROR = 2;
    }
}
