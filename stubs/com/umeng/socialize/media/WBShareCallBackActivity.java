// Stand-in for Umeng share's WBShareCallBackActivity (com.umeng.socialize.media, not served by any
// registry): the screen Weibo returns to after a share. Without the Weibo client there is nothing
// to hand on, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
