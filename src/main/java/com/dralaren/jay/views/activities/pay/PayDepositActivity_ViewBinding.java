/*
 * Looks up each view field of PayDepositActivity by id in source, casts it to the field's type,
 * stores it on the activity, and wires the three clickable views to the activity's onClick. The
 * super call lets ToolbarActivity_ViewBinding bind its own views first. unbind clears every field
 * and listener set here, so the activity no longer holds these views.
 */
package com.dralaren.jay.views.activities.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;
import com.dralaren.jay.views.views.ScrollListView;

public class PayDepositActivity_ViewBinding<T extends PayDepositActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View btnComfirmView;
  private View rltAlipyView;
  private View rltWechatView;

  public PayDepositActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so a
    // layout that drops one of these ids shows up at bind time.
    view = finder.findRequiredView(source, R.id.btnComfirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = finder.castView(view, R.id.btnComfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
    // DebouncingOnClickListener drops a click that arrives right after another; showOrderDetails
    // later replaces this listener on btnComfirm with its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvConcertTime = finder.findRequiredViewAsType(source, R.id.tvConcertTime, "field 'tvConcertTime'", TextView.class);
    target.tvConcertAddress = finder.findRequiredViewAsType(source, R.id.tvConcertAddress, "field 'tvConcertAddress'", TextView.class);
    target.lvOrderContent = finder.findRequiredViewAsType(source, R.id.lvOrderContent, "field 'lvOrderContent'", ScrollListView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.ivAlipy = finder.findRequiredViewAsType(source, R.id.ivAlipy, "field 'ivAlipy'", ImageView.class);
    target.cbAlipy = finder.findRequiredViewAsType(source, R.id.cbAlipy, "field 'cbAlipy'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.rltAlipy, "field 'rltAlipy' and method 'onClick'");
    target.rltAlipy = finder.castView(view, R.id.rltAlipy, "field 'rltAlipy'", RelativeLayout.class);
    rltAlipyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivWechat = finder.findRequiredViewAsType(source, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    target.cbWechat = finder.findRequiredViewAsType(source, R.id.cbWechat, "field 'cbWechat'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.rltWechat, "field 'rltWechat' and method 'onClick'");
    target.rltWechat = finder.castView(view, R.id.rltWechat, "field 'rltWechat'", RelativeLayout.class);
    rltWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cbPay = finder.findRequiredViewAsType(source, R.id.cbPay, "field 'cbPay'", CheckBox.class);
    target.tvAgreenDes = finder.findRequiredViewAsType(source, R.id.tvAgreenDes, "field 'tvAgreenDes'", TextView.class);
    target.rltDeposit = finder.findRequiredViewAsType(source, R.id.rltDeposit, "field 'rltDeposit'", RelativeLayout.class);
    target.lltPay = finder.findRequiredViewAsType(source, R.id.lltPay, "field 'lltPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields can still be cleared after super.unbind
    // runs.
    PayDepositActivity target = this.target;

    super.unbind();

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.btnComfirm = null;
    target.ivCover = null;
    target.tvOrderName = null;
    target.tvConcertTime = null;
    target.tvConcertAddress = null;
    target.lvOrderContent = null;
    target.tvTotalPrice = null;
    target.ivAlipy = null;
    target.cbAlipy = null;
    target.rltAlipy = null;
    target.ivWechat = null;
    target.cbWechat = null;
    target.rltWechat = null;
    target.cbPay = null;
    target.tvAgreenDes = null;
    target.rltDeposit = null;
    target.lltPay = null;

    // This clears whatever listener each view holds at that moment, including one that the
    // activity set after binding.
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    rltAlipyView.setOnClickListener(null);
    rltAlipyView = null;
    rltWechatView.setOnClickListener(null);
    rltWechatView = null;
  }
}
