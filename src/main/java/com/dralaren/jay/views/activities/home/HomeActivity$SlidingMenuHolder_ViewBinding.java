/*
 * Wires a HomeActivity.SlidingMenuHolder to its views. The constructor looks up the avatar, name
 * label and six buttons by id in source, stores the first three in the holder's fields, and sends
 * every button's clicks to the holder's single onClick through a debounced listener. unbind()
 * reverses all of it and may run only once per binding.
 */
package com.dralaren.jay.views.activities.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity$SlidingMenuHolder_ViewBinding<T extends HomeActivity.SlidingMenuHolder>
  implements Unbinder
{
  /**
   * Holds the bound holder until unbind clears it; unbind treats null here as "already unbound".
   */
  protected T target;
  /**
   * The button views are kept only so that unbind can detach their listeners.
   */
  private View btnLoginView;
  private View btnPersonalView;
  private View btnRecordView;
  private View btnMemberCenterView;
  private View btnMsgView;
  private View btnSettingView;

  public HomeActivity$SlidingMenuHolder_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target=target;

    target.ivHeader = finder.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // One lookup serves both the btnLogin field and its click handler, so the view is cast rather
    // than searched for twice.
    View btnView = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(btnView, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = btnView;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the same
    // screen twice.
    btnView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    // The other five buttons have no holder field and are bound only for clicks.
    btnPersonalView = finder.findRequiredView(source, R.id.btnPersonal, "method 'onClick'");
    btnPersonalView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    btnRecordView = finder.findRequiredView(source, R.id.btnRecord, "method 'onClick'");
    btnRecordView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    btnMemberCenterView = finder.findRequiredView(source, R.id.btnMemberCenter, "method 'onClick'");
    btnMemberCenterView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    btnMsgView = finder.findRequiredView(source, R.id.btnMsg, "method 'onClick'");
    btnMsgView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    btnSettingView = finder.findRequiredView(source, R.id.btnSetting, "method 'onClick'");
    btnSettingView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }

  public void unbind()
  {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeader = null;
    target.tvUserName = null;
    target.btnLogin = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the old holder.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnPersonalView.setOnClickListener(null);
    btnPersonalView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnMemberCenterView.setOnClickListener(null);
    btnMemberCenterView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;

    // Cleared last, marking this binding as spent.
    this.target = null;
  }
}
