/*
 * Application subclass that, on startup, builds the dependency injection component and then
 * initializes preferences, the database, share settings, push registration and a crash handler, in
 * that order. It keeps itself in a static context field and exposes the component through
 * getAppComponent, which any Context can reach via from. The push agent's callbacks later store
 * the device token and send notification clicks to a message screen or a loading screen.
 */
package com.dralaren.jay;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.support.multidex.MultiDex;

import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerAppComponent;
import com.dralaren.jay.injector.modules.AppModule;
import com.dralaren.jay.utils.AppUtils;
import com.dralaren.jay.utils.CrashHandler;
import com.dralaren.jay.utils.DBHelper;
import com.dralaren.jay.views.activities.others.LoadingActivity;
import com.dralaren.jay.views.activities.user.MessageActivity;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import net.nashlegend.anypref.AnyPref;

public class ApplicationContext extends Application {

    /**
     * Set in onCreate, so it is null before the application object has been created.
     */
    public static Context context;
    private AppComponent appComponent;

    @Override public void onCreate() {
        super.onCreate();
        // Assigned before init so anything init reaches can already read the static context.
        context = this;
        init();
    }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so multidex is installed before init loads its
        // classes.
        MultiDex.install(base);
    }

    private void init() {

        //Dagger 初始化
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        //AnyPref 初始化
        AnyPref.init(this);

        //数据库
        DBHelper.init(
                getApplicationContext().getDatabasePath(String.format(Constants.DB_HOME_FORMAT, Constants.DB_VERSION)).getPath());

        //分享平台
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        PushAgent pushAgent = PushAgent.getInstance(this);
        PushAgent.getInstance(this).setAppkeyAndSecret("YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        pushAgent.register(new IUmengRegisterCallback() {

            @Override public void onSuccess(String deviceToken) {
                Log.d("ApplicationContext", "注册成功");
                // Runs asynchronously after registration, and the write relies on AnyPref having
                // been initialized earlier in init.
                AnyPref.getDefaultPrefs().putString(Constants.DEVICE_TOKEN_KEY, deviceToken);
            }

            @Override public void onFailure(String errorCode, String errorMessage) {
                // On failure nothing is stored, so a token saved earlier, if any, stays in the
                // preferences.
                Log.d("ApplicationContext", "注册失败");
            }
        });

        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override public void dealWithCustomAction(final Context context, UMessage msg) {

                // There are three outcomes. If the app is running and the message screen is on
                // top, nothing happens. If it is running otherwise, the message screen opens. If
                // it is not running, the loading screen launches.
                if (AppUtils.isAppRunning(context)) {
                    if (!AppUtils.isTopActivity(context, MessageActivity.class.getName())) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the handler's context need not
                        // be an Activity.
                        context.startActivity(MessageActivity.newIntent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else {
                    final Intent intent = LoadingActivity.newIntent(context);
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        //异常处理
        CrashHandler.getInstance().init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static ApplicationContext from(Context context) {
        // Throws ClassCastException if the application object is not this class.
        return (ApplicationContext) context.getApplicationContext();
    }
}
