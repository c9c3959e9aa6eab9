/*
 * Connects PersonalActivity's layout to the activity's view fields and to its one click handler.
 * The constructor lets the toolbar base binding run first. It then looks up each view by ID
 * through the Finder and assigns it to a field on the activity, attaches a click listener, or
 * both. All seven listeners call the same target.onClick, so the activity must tell the taps apart
 * by view ID. unbind reverses this: it clears the activity's view fields, then detaches and drops
 * the seven listener views held here.
 */
package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Each View field below is held only so unbind can remove its click listener; the rows at
   * btn_nickname, btn_sex, btn_birthday, btn_city and btnAddress get no field on the activity at
   * all.
   */
  private View actionRightView;

  private View headerView;

  private View nicknameButton;

  private View sexButton;

  private View birthdayButton;

  private View addressButton;

  private View cityButton;

  public PersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvActionTitle = finder.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    View view;
    // findRequiredView fails at bind time if the ID is absent, and this description names both the
    // field and the method, so the error points at both uses of this view.
    view = finder.findRequiredView(source, R.id.tvActionRight, "field 'tvActionRight' and method 'onClick'");
    target.tvActionRight = finder.castView(view, R.id.tvActionRight, "field 'tvActionRight'", TextView.class);
    actionRightView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, then forwards
    // the tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvTel = finder.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lltPersonal = finder.findRequiredViewAsType(source, R.id.lltPersonal, "field 'lltPersonal'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_nickname, "method 'onClick'");
    nicknameButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sex, "method 'onClick'");
    sexButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_birthday, "method 'onClick'");
    birthdayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_city, "method 'onClick'");
    cityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddress, "method 'onClick'");
    addressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local before super.unbind() runs and is used afterwards to clear
    // this class's fields.
    T target = this.target;

    super.unbind();

    target.tvActionTitle = null;
    target.tvActionRight = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvTel = null;
    target.tvCity = null;
    target.ivHeader = null;
    target.lltPersonal = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners that capture it; because these fields end up null,
    // unbind must run only once per binding.
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    nicknameButton.setOnClickListener(null);
    nicknameButton = null;
    sexButton.setOnClickListener(null);
    sexButton = null;
    birthdayButton.setOnClickListener(null);
    birthdayButton = null;
    cityButton.setOnClickListener(null);
    cityButton = null;
    addressButton.setOnClickListener(null);
    addressButton = null;
  }
}
