// Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message, not served by any
// registry): receives a tapped notification's message.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
