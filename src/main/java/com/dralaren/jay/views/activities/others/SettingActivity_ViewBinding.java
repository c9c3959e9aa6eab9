package com.dralaren.jay.views.activities.others;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

/**
 * Keeps each clickable view so unbind can detach its listener. The base binding handles the
 * toolbar views.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> extends
  ToolbarActivity_ViewBinding<T> {
  private View aboutView;
  private View feedbackView;
  private View logoutView;
  private View modifyPassView;
  private View shareView;

  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    // Required lookups throw if the id is missing from the layout. The description string names
    // the field or method in that error.
    View view = finder.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    this.logoutView = view;
    view.setOnClickListener(new SettingActivity_ViewBinding$1(this, target));
    // lltSetting is only assigned to a field and gets no click listener.
    target.lltSetting = finder.findRequiredViewAsType(source, R.id.lltSetting, "field 'lltSetting'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.lltModifyPass, "method 'onClick'");
    this.modifyPassView = view;
    view.setOnClickListener(new SettingActivity_ViewBinding$2(this, target));
    view = finder.findRequiredView(source, R.id.lltShare, "method 'onClick'");
    this.shareView = view;
    view.setOnClickListener(new SettingActivity_ViewBinding$3(this, target));
    view = finder.findRequiredView(source, R.id.lltAbout, "method 'onClick'");
    this.aboutView = view;
    view.setOnClickListener(new SettingActivity_ViewBinding$4(this, target));
    view = finder.findRequiredView(source, R.id.lltFeedback, "method 'onClick'");
    this.feedbackView = view;
    view.setOnClickListener(new SettingActivity_ViewBinding$5(this, target));
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind, which can clear the inherited reference.
    SettingActivity target = (SettingActivity)this.target;
    super.unbind();
    target.btnLogout = null;
    target.lltSetting = null;
    // Removing each listener stops the views from holding the activity after unbinding.
    this.logoutView.setOnClickListener(null);
    this.logoutView = null;
    this.modifyPassView.setOnClickListener(null);
    this.modifyPassView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.aboutView.setOnClickListener(null);
    this.aboutView = null;
    this.feedbackView.setOnClickListener(null);
    this.feedbackView = null;
  }
}
