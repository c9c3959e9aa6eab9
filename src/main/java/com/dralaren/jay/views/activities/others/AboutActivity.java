/*
 * Shows the about screen: the toolbar title and a formatted line holding the installed app's
 * version name.
 */
package com.dralaren.jay.views.activities.others;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.views.activities.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.setting_about);
        // The version name is put into a string resource and then parsed as HTML, so markup in
        // that resource is rendered in the TextView.
        tvVersion.setText(Html.fromHtml(getString(R.string.about_app_version, getVersionName())));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public String getVersionName() {
        // Returned as is when the package lookup throws, since the exception is only printed.
        String versionName = "1.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
