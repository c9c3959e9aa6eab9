// Stand-in for Umeng share's ContextUtil (com.umeng.socialize.utils, not served by any registry):
// screens clear the share SDK's context with setContext(null) on destroy; the stand-in's share
// keeps no context of its own, so there is nothing to clear.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    public static void setContext(Context context) {
    }
}
