// Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message, not served by any registry):
// answers PushAgent.register with the device token or the failure.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
