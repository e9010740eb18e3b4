// Stand-in for the QQ open SDK's error value (com.tencent.tauth, not served).
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
