package com.dralaren.jay;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 添加微博回调Activity
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
