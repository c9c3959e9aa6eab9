/*
 * Binds EditTextActivity's title, confirm button, container and text field after the superclass
 * binds the toolbar, and sends confirm-button clicks to the activity's onClick. The clicked view
 * is kept in a field so that unbind can detach the listener as well as clear the activity fields.
 */
package com.dralaren.jay.views.activities.others;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class EditTextActivity_ViewBinding<T extends EditTextActivity> extends ToolbarActivity_ViewBinding<T> {
  private View actionRightView;

  public EditTextActivity_ViewBinding(T activity, Finder finder, Object source) {
    super(activity, finder, source);

    activity.tvActionTitle = finder.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    // Looked up once as a plain View so that the same instance is both cast into the field and
    // given the click listener.
    View view = finder.findRequiredView(source, R.id.tvActionRight, "field 'tvActionRight' and method 'onClick'");
    activity.tvActionRight = finder.castView(view, R.id.tvActionRight, "field 'tvActionRight'", TextView.class);
    actionRightView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so one double tap does
    // not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.lltEditName = finder.findRequiredViewAsType(source, R.id.lltEditName, "field 'lltEditName'", LinearLayout.class);
    activity.etNickname = finder.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvActionTitle = null;
    target.tvActionRight = null;
    target.lltEditName = null;
    target.etNickname = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    actionRightView.setOnClickListener(null);
    actionRightView = null;
  }
}
