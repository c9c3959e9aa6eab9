// Stand-in for Umeng share's ContextUtil (com.umeng.socialize.utils, not served by any registry):
// holds the context the share SDK works with; screens clear it with setContext(null) on destroy.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
