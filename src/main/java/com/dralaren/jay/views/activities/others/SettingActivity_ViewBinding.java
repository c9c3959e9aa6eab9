/*
 * Wires SettingActivity's views once the superclass constructor has bound the toolbar ones. It
 * stores the logout button and the settings layout in the activity's fields and gives five views a
 * click listener each, all forwarding to the activity's single onClick(View). The private View
 * fields hold those five views so unbind can detach their listeners. Unbind must run after the
 * constructor and only once, because it dereferences those fields and then nulls them.
 */
package com.dralaren.jay.views.activities.others;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends
  ToolbarActivity_ViewBinding<T> {
  private View aboutView;
  private View feedbackView;
  private View logoutView;
  private View modifyPassView;
  private View shareView;

  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    // btnLogout is both a field and a click target, so it is found once as a plain View, cast for
    // the field and reused for the listener. findRequiredView fails when the id is absent from
    // source, and the description string names the field and method in that failure.
    View view = finder.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    this.logoutView = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    target.lltSetting = finder.findRequiredViewAsType(source, R.id.lltSetting, "field 'lltSetting'", LinearLayout.class);
    // The four row layouts are click targets only, so each gets a listener but no field on the
    // activity.
    view = finder.findRequiredView(source, R.id.lltModifyPass, "method 'onClick'");
    this.modifyPassView = view;
    view.setOnClickListener(new ModifyPassClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lltShare, "method 'onClick'");
    this.shareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lltAbout, "method 'onClick'");
    this.aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lltFeedback, "method 'onClick'");
    this.feedbackView = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is kept in a local first so its fields can still be cleared after super.unbind()
    // has run.
    SettingActivity target = this.target;
    super.unbind();
    target.btnLogout = null;
    target.lltSetting = null;
    // Each listener holds the activity, so it is taken off its view before the binding drops its
    // reference to that view.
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

  /**
   * Every listener class here extends DebouncingOnClickListener, which ignores a click arriving
   * right after another until its reset has been posted back on the main thread. It passes the
   * clicked view to onClick so the activity can tell the five views apart by id.
   */
  static class LogoutClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    LogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class ModifyPassClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    ModifyPassClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class ShareClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    ShareClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  static class AboutClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    AboutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  /**
   * Same shape as the other listeners; only the view it is attached to differs, since onClick
   * receives that view.
   */
  static class FeedbackClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    FeedbackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
