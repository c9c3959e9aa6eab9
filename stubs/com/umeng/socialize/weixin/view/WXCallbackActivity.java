// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view, not served by
// any registry): the screen WeChat returns to after a share. Without the WeChat client there is
// nothing to hand on, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
