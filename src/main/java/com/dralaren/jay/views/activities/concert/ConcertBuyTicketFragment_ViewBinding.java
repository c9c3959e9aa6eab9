/*
 * Finds each required view in the source, casts it and assigns it to the matching fragment field,
 * and forwards clicks on the online-QA layout to the fragment's onClick. It keeps the target and
 * the clicked view so that unbind can null every field and detach the listener. unbind works only
 * once.
 */
package com.dralaren.jay.views.activities.concert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.views.ConcertTableView;

public class ConcertBuyTicketFragment_ViewBinding<T extends ConcertBuyTicketFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View clickedView;

  public ConcertBuyTicketFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvQuestion = finder.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tableView = finder.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", ConcertTableView.class);
    View view;
    // Fails if the view is absent; the description names both the field and the click method for
    // the error message.
    view = finder.findRequiredView(source, R.id.lltOnlineQA, "field 'lltOnlineQA' and method 'onClick'");
    target.lltOnlineQA = finder.castView(view, R.id.lltOnlineQA, "field 'lltOnlineQA'", LinearLayout.class);
    clickedView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalMember = finder.findRequiredViewAsType(source, R.id.tvTotalMember, "field 'tvTotalMember'", TextView.class);
    target.tvPostTicketTime = finder.findRequiredViewAsType(source, R.id.tvPostTicketTime, "field 'tvPostTicketTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;
    target.tableView = null;
    target.lltOnlineQA = null;
    target.tvTotalMember = null;
    target.tvPostTicketTime = null;
    target.tvMoney = null;

    // Detaching the listener drops the view's reference to the fragment.
    clickedView.setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }
}
