/*
 * Looks up the three password fields and the lltModify layout in the source and assigns them to
 * the activity. Clicks on btnUpdate go to the activity's no-argument onClick. unbind clears those
 * fields and the button's listener after the parent binding's own cleanup.
 */
package com.dralaren.jay.views.activities.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class ModifyPassActivity_ViewBinding<T extends ModifyPassActivity> extends ToolbarActivity_ViewBinding<T> {
  private View btnUpdateView;

  public ModifyPassActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etOldPass = finder.findRequiredViewAsType(source, R.id.etOldPass, "field 'etOldPass'", EditText.class);
    target.etNewPass = finder.findRequiredViewAsType(source, R.id.etNewPass, "field 'etNewPass'", EditText.class);
    target.etNewPassAgain = finder.findRequiredViewAsType(source, R.id.etNewPassAgain, "field 'etNewPassAgain'", EditText.class);
    target.lltModify = finder.findRequiredViewAsType(source, R.id.lltModify, "field 'lltModify'", LinearLayout.class);
    View view;
    // btnUpdate is kept here only for its listener; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the fields can still be cleared after the parent has run.
    T target = this.target;

    super.unbind();
    target.etOldPass = null;
    target.etNewPass = null;
    target.etNewPassAgain = null;
    target.lltModify = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
