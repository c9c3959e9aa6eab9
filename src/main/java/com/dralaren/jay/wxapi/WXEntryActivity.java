/*
 * Activity with no body; all behaviour comes from Umeng's WeChat callback activity.
 */
package com.dralaren.jay.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
