/*
 * Shows the member center screen: a toolbar activity whose layout comes from getLayoutId() and
 * whose toolbar title is set from a string resource in initToolbar(); createIntent builds the
 * launch intent.
 */
package com.dralaren.jay.views.activities.vip;

import android.content.Context;
import android.content.Intent;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.views.activities.ToolbarActivity;

public class MemberCenterActivity extends ToolbarActivity {

  /**
   * The intent targets this class explicitly and carries no extras.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, MemberCenterActivity.class);
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {

  }

  @Override
  protected void initToolbar() {
    tvTitle.setText(R.string.sliding_menu_button_vip);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_member_center;
  }
}
