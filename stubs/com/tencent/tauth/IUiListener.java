// Stand-in for the QQ open SDK's result listener (com.tencent.tauth, not served).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
