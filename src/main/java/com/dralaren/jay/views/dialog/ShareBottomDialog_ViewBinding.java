/*
 * Connects ShareBottomDialog's five buttons to its onClick and removes those connections on
 * unbind. The constructor finds each required view in source, stores it in a field and gives it
 * its own listener. Every listener forwards the tapped view to target.onClick, which tells the
 * buttons apart by id. The views are kept only so unbind can detach the listeners. unbind works
 * once and then throws.
 */
package com.dralaren.jay.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

public class ShareBottomDialog_ViewBinding<T extends ShareBottomDialog>
  implements Unbinder
{
  /**
   * Held only so unbind can remove their listeners; each is set to null there.
   */
  private View momentView;
  private View qqView;
  private View sinaView;
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;
  private View wechatView;
  private View cancelView;

  public ShareBottomDialog_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // "method 'onClick'" tells, in ButterKnife's error for a missing id, what needed this view.
    View view = finder.findRequiredView(source, R.id.tvWechat, "method 'onClick'");
    this.wechatView = view;
    // Each listener is a DebouncingOnClickListener, which lets a click through to doClick only
    // when it does not come too soon after another.
    view.setOnClickListener(new WechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvMoment, "method 'onClick'");
    this.momentView = view;
    view.setOnClickListener(new MomentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvQQ, "method 'onClick'");
    this.qqView = view;
    view.setOnClickListener(new QqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvSina, "method 'onClick'");
    this.sinaView = view;
    view.setOnClickListener(new SinaClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    this.cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  public void unbind()
  {
    // A second call finds target cleared and stops here, before touching view fields that are
    // already null.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Detaching the listener stops a click after unbind from reaching the dialog.
    this.wechatView.setOnClickListener(null);
    this.wechatView = null;
    this.momentView.setOnClickListener(null);
    this.momentView = null;
    this.qqView.setOnClickListener(null);
    this.qqView = null;
    this.sinaView.setOnClickListener(null);
    this.sinaView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    // target is cleared last, so the check at the top guards every later call.
    this.target = null;
  }

  /**
   * The listener classes all share one body: each keeps the binding and the target and forwards
   * the view to target.onClick. The binding is stored but never read.
   */
  static class WechatClickListener extends DebouncingOnClickListener
  {
    final ShareBottomDialog_ViewBinding binding;
    final ShareBottomDialog target;

    WechatClickListener(ShareBottomDialog_ViewBinding binding, ShareBottomDialog target)
    {
      this.binding = binding;
      this.target = target;
    }

    /**
     * The debouncing base class calls this only for a click it lets through.
     */
    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Forwards the same way as WechatClickListener; the dialog recognizes Moments by the view id.
   */
  static class MomentClickListener extends DebouncingOnClickListener
  {
    final ShareBottomDialog_ViewBinding binding;
    final ShareBottomDialog target;

    MomentClickListener(ShareBottomDialog_ViewBinding binding, ShareBottomDialog target)
    {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Same forwarding for the QQ button, which the dialog maps to SHARE_MEDIA.QQ.
   */
  static class QqClickListener extends DebouncingOnClickListener
  {
    final ShareBottomDialog_ViewBinding binding;
    final ShareBottomDialog target;

    QqClickListener(ShareBottomDialog_ViewBinding binding, ShareBottomDialog target)
    {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Same forwarding for the Sina button, which the dialog maps to SHARE_MEDIA.SINA.
   */
  static class SinaClickListener extends DebouncingOnClickListener
  {
    final ShareBottomDialog_ViewBinding binding;
    final ShareBottomDialog target;

    SinaClickListener(ShareBottomDialog_ViewBinding binding, ShareBottomDialog target)
    {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }

  /**
   * Same forwarding for the cancel button, which leads the dialog to call onCancel.
   */
  static class CancelClickListener extends DebouncingOnClickListener
  {
    final ShareBottomDialog_ViewBinding binding;
    final ShareBottomDialog target;

    CancelClickListener(ShareBottomDialog_ViewBinding binding, ShareBottomDialog target)
    {
      this.binding = binding;
      this.target = target;
    }

    /**
     * The view passed on is btnCancel, so the dialog's switch takes its cancel branch.
     */
    @Override
    public void doClick(View view)
    {
      this.target.onClick(view);
    }
  }
}
