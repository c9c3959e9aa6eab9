/*
 * A Robolectric shadow that answers RxJava's Android version lookup with the Build.VERSION.SDK_INT
 * Robolectric sets, so the unprocessed Build class is never loaded there.
 */
package com.dralaren.jay;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 查 Android 版本时用系统类加载器加载 android.os.Build; 测试的类路径上那份 android-all
 * 未经 Robolectric 处理, 初始化时调用本地方法而失败。这里让它读 Robolectric 里的 Build.VERSION。
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
