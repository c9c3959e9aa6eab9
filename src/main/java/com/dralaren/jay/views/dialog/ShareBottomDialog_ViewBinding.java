package com.dralaren.jay.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

/**
 * Holds the five clickable views so unbind can detach their listeners.
 */
public class ShareBottomDialog_ViewBinding<T extends ShareBottomDialog>
  implements Unbinder
{
  private View momentView;
  private View qqView;
  private View sinaView;
  protected T target;
  private View wechatView;
  private View cancelView;

  public ShareBottomDialog_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Required lookup, so dialog_share must contain this id. The same applies to the four lookups
    // below.
    View view = finder.findRequiredView(source, R.id.tvWechat, "method 'onClick'");
    this.wechatView = view;
    // Every button routes to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new ShareBottomDialog_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.tvMoment, "method 'onClick'");
    this.momentView = view;
    view.setOnClickListener(new ShareBottomDialog_ViewBinding$2(this, target));
    view = finder.findRequiredView(source, R.id.tvQQ, "method 'onClick'");
    this.qqView = view;
    view.setOnClickListener(new ShareBottomDialog_ViewBinding$3(this, target));
    view = finder.findRequiredView(source, R.id.tvSina, "method 'onClick'");
    this.sinaView = view;
    view.setOnClickListener(new ShareBottomDialog_ViewBinding$4(this, target));
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    this.cancelView = view;
    view.setOnClickListener(new ShareBottomDialog_ViewBinding$5(this, target));
  }

  @Override
  public void unbind()
  {
    // A second unbind fails here instead of passing silently.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Listeners are cleared so the views stop calling into the dialog after unbind.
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
    this.target = null;
  }
}
