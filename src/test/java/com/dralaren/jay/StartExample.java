/*
 * Walks the app from its launcher activity, letting each screen run up to five seconds and then
 * saving it as a PNG with any dialog it shows. The test plays the system's part by starting
 * whatever activity the screen asked for, so the walk ends at the first screen that starts
 * nothing.
 */
package com.dralaren.jay;

import static com.dralaren.jay.JobSupport.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 启动示例 (mvn -q -o test -Dtest=StartExample): 起后台替身, 从清单里的启动入口运行应用,
 * 推动主线程 (并等 io 线程上的后台应答), 把到达的每个界面存成 target/screens/NAME.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before launch, so checks for external storage permission succeed.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = JobSupport.start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
            // 每个页面走 5 秒 (或到它结束) 后存图; 应用要打开的下一页由这里 (系统的角色) 打开
            while (activity != null) {
                // Stops early once the activity is finishing, so a screen that moves on quickly
                // does not wait the full 5000 ms.
                for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < 5000; ) {
                    idleMainLooper();
                    if (activity.isFinishing()) {
                        break;
                    }
                    Thread.sleep(50);
                }
                // Only the latest dialog is passed, and save draws it only while it is still
                // showing.
                save(activity, ShadowDialog.getLatestDialog());
                Intent next = shadowOf(activity).getNextStartedActivity();
                // getNextStartedActivity consumes the intent; null ends the loop.
                activity = next == null ? null : JobSupport.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        } finally {
            stopBackend();
        }
    }

    /** 画出页面, 上面有对话框时画在中间 */
    private static void save(Activity activity, Dialog dialog) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Shifts by half the size difference to centre the dialog, e.g. a 1080-wide screen and
            // an 800-wide dialog shift by 140.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Named by the class's simple name, so a screen reached twice overwrites its earlier
        // image.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartExample] " + file);
    }
}
