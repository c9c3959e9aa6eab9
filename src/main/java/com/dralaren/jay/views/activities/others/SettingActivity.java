/*
 * Settings screen whose rows open the password-change, about and feedback screens, open a share
 * sheet, or ask the presenter to log out. Logout results come back through showLogoutSuccess,
 * which clears the session and closes the screen, or through showError. Sharing stores the chosen
 * platform in pendingShareMedia, checks runtime permissions, and either shares at once or requests
 * them. onRequestPermissionsResult then shares, or offers a retry with the same stored platform.
 * onActivityResult forwards every result to the share library, and onDestroy clears that library's
 * context and cancels the presenter.
 */
package com.dralaren.jay.views.activities.others;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerSettingComponent;
import com.dralaren.jay.injector.modules.SettingModule;
import com.dralaren.jay.mvp.presenters.SettingPresenter;
import com.dralaren.jay.mvp.views.SettingView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.ShareUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.account.ModifyPassActivity;
import com.dralaren.jay.views.dialog.ShareBottomDialog;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import javax.inject.Inject;

/**
 * 设置
 */
public class SettingActivity extends ToolbarActivity implements SettingView, ShareBottomDialog.ShareClickListener {

    /**
     * Marks the share permission request so onRequestPermissionsResult can tell its answer apart.
     */
    private static final int REQUEST_CODE_SHARE = 0x64;

    @Inject
    SettingPresenter presenter;

    @BindView(R.id.btnLogout)
    Button btnLogout;
    @BindView(R.id.lltSetting)
    LinearLayout lltSetting;

    /**
     * Platform chosen in the share sheet, kept across the permission request so the result
     * callback and the retry button share to it.
     */
    SHARE_MEDIA pendingShareMedia;

    @Override
    protected void onDestroy() {
        ContextUtil.setContext(null);
        presenter.cancel();
        super.onDestroy();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerSettingComponent.builder().appComponent(appComponent).settingModule(new SettingModule()).build().injectSettingActivity(this);
    }

    @Override
    public void initData() {
        // Attaching before any click lets logout results reach showLogoutSuccess or showError.
        presenter.attachActivity(this, this);
        tvTitle.setText(R.string.sliding_menu_button_setting);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * One handler serves the five clickable ids, and the switch picks the action from the clicked
     * view's id.
     */
    @OnClick({R.id.lltModifyPass, R.id.lltShare, R.id.lltAbout, R.id.lltFeedback, R.id.btnLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lltModifyPass:
                startActivity(ModifyPassActivity.createIntent(context));
                break;
            case R.id.lltShare:
                ShareBottomDialog dialog = new ShareBottomDialog(context);
                // The sheet reports back to this activity through onShareSelected or onCancel.
                dialog.setListener(this);
                dialog.show();
                break;
            case R.id.lltAbout:
                startActivity(AboutActivity.createIntent(context));
                break;
            case R.id.lltFeedback:
                startActivity(SuggestionActivity.createIntent(context));
                break;
            case R.id.btnLogout:
                // The result of the logout comes back later through showLogoutSuccess or
                // showError, not from this call.
                presenter.logout();
                break;
        }
    }

    @Override
    public void showLogoutSuccess() {
        // The stored session is cleared before the screen closes.
        UserSessionManager.getInstance().clearUserInfo();
        finish();
    }

    @Override
    public void showError(Throwable e) {
        // Every reported error is shown with the logout-failure text, since logout is the only
        // presenter call made here.
        CommThrowManager.showError(e, lltSetting, getString(R.string.logout_fail));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the share library, so shares that went through another app
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sharing goes ahead only if every requested permission was granted. An empty grantResults
        // (an interrupted request) grants nothing.
        if (requestCode == REQUEST_CODE_SHARE) {
            boolean hasPermission = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
            }

            // On denial the retry button runs the whole check again for the stored platform; the
            // later button has no listener.
            if (hasPermission) {
                ShareUtils.share(this, pendingShareMedia);
            } else {
                DialogUtils.createConfirmDialog(context, "您未授予权限,无法分享,是否授予?", "再次授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareWithPermissionCheck(pendingShareMedia);
                    }
                }, "下次再说", null).show();
            }
        }
    }

    /**
     * Closing the share sheet needs no action.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onShareSelected(View v, SHARE_MEDIA type) {
        shareWithPermissionCheck(type);
    }

    private void shareWithPermissionCheck(SHARE_MEDIA shareMedia) {
        // Four runtime permissions are requested, but only three are checked below.
        // ACCESS_FINE_LOCATION is never checked, so holding the other three is enough to share.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS};

        // Stored before any request, so the permission callback knows which platform to share to.
        this.pendingShareMedia = shareMedia;
        // Below Android 6.0 permissions are granted at install, so sharing starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadPhoneStatePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            int hasGetAccountPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
            if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED
                    && hasReadPhoneStatePermission == PackageManager.PERMISSION_GRANTED && hasGetAccountPermission == PackageManager.PERMISSION_GRANTED) {
                ShareUtils.share(this, shareMedia);
            } else {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_SHARE);
            }
        } else {
            ShareUtils.share(this, shareMedia);
        }
    }
}
