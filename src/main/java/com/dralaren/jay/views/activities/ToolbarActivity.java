/*
 * Adds title-bar wiring on top of BaseActivity's setup.
 */
package com.dralaren.jay.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

/**
 * 带标题栏(layout_toolbar)的界面: 返回键(导航图标)、标题、右侧文字按钮和右侧图标按钮。
 * 视图由 ToolbarActivity_ViewBinding 绑定。
 */
public abstract class ToolbarActivity extends BaseActivity {

    protected Toolbar mToolbar;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView btnMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole BaseActivity sequence, including binding and initViews, finishes here, so
        // mToolbar is non-null below and initToolbar runs after initViews.
        super.onCreate(savedInstanceState);
        // 导航图标默认即返回; 子类可在 initToolbar 中改写
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed keeps any subclass override of back handling.
                onBackPressed();
            }
        });
        initToolbar();
    }

    protected void initToolbar() {
    }
}
