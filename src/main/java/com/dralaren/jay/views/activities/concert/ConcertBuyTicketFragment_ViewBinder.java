/*
 * Binds a ConcertBuyTicketFragment's views through the Finder: bind delegates to bindFragment,
 * which returns a ConcertBuyTicketFragment_ViewBinding whose unbind later releases them.
 */
package com.dralaren.jay.views.activities.concert;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConcertBuyTicketFragment_ViewBinder implements ViewBinder<ConcertBuyTicketFragment> {
  @Override public Unbinder bind(Finder finder, ConcertBuyTicketFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ConcertBuyTicketFragment target, Object source) {
    return new ConcertBuyTicketFragment_ViewBinding<>(target, finder, source);
  }
}
