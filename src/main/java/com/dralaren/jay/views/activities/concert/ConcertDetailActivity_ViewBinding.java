/*
 * Finds the concert detail activity's views by id and stores them in the activity's fields, after
 * the superclass binding has handled the toolbar views. It also wires the three tab icons and the
 * more button so that each tap reaches the activity's single onClick. The constructor needs the
 * layout in place, because every lookup is required. unbind reverses the work by clearing the
 * fields and detaching the four listeners, and it must run at most once.
 */
package com.dralaren.jay.views.activities.concert;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyFrameLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;

// Generated code from Butter Knife. Do not modify!
public class ConcertDetailActivity_ViewBinding<T extends ConcertDetailActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * The four clickable views are kept here only so unbind can detach their listeners; the activity
   * gets no field for them.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewMore;

  public ConcertDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Runs first so the inherited toolbar bindings and the stored target exist before this class's
    // own lookups.
    super(target, finder, source);

    View view;
    // Each required lookup throws if the layout lacks the id or holds a view of another type. The
    // quoted text names the member in that error message.
    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.activityConcertDetail = finder.findRequiredViewAsType(source, R.id.activity_concert_detail, "field 'activityConcertDetail'", LinearLayout.class);
    target.fltContainer = finder.findRequiredViewAsType(source, R.id.fltContainer, "field 'fltContainer'", BGAStickyFrameLayout.class);
    target.navLayout = finder.findRequiredViewAsType(source, R.id.navLayout, "field 'navLayout'", BGAStickyNavLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    target.btnBuyTicket = finder.findRequiredViewAsType(source, R.id.btnBuyTicket, "field 'btnBuyTicket'", Button.class);
    target.lltHeader = finder.findRequiredViewAsType(source, R.id.lltHeader, "field 'lltHeader'", LinearLayout.class);
    target.lltTabs = finder.findRequiredViewAsType(source, R.id.lltTabs, "field 'lltTabs'", LinearLayout.class);
    // The four click views follow one pattern: find the view, remember it for unbind, and attach a
    // listener that forwards to target.onClick.
    view = finder.findRequiredView(source, R.id.ivTab1, "method 'onClick'");
    viewTab1 = view;
    view.setOnClickListener(new IntroduceTabClick(this, target));
    view = finder.findRequiredView(source, R.id.ivTab2, "method 'onClick'");
    viewTab2 = view;
    view.setOnClickListener(new BuyTicketTabClick(this, target));
    view = finder.findRequiredView(source, R.id.ivTab3, "method 'onClick'");
    viewTab3 = view;
    view.setOnClickListener(new LoverTabClick(this, target));
    view = finder.findRequiredView(source, R.id.btnMore, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new MoreButtonClick(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied first so the fields below can still be cleared, even if the superclass
    // unbind resets its stored target.
    T target = this.target;

    super.unbind();

    target.convenientBanner = null;
    target.activityConcertDetail = null;
    target.fltContainer = null;
    target.navLayout = null;
    target.refresh = null;
    target.btnBuyTicket = null;
    target.lltHeader = null;
    target.lltTabs = null;

    // After the first unbind these fields are null, so a second call throws NullPointerException
    // here.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }

  /**
   * IntroduceTabClick, BuyTicketTabClick, LoverTabClick and MoreButtonClick differ only in the
   * view they are attached to. All four call the same onClick, so which tab was tapped is known
   * only from the view's id.
   */
  static class IntroduceTabClick extends DebouncingOnClickListener {
    final ConcertDetailActivity_ViewBinding binding;
    final ConcertDetailActivity activity;

    IntroduceTabClick(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this only when a click gets through its shared enabled flag.
     * Further taps on any debounced view are dropped until its posted re-enable runs on the main
     * thread.
     */
    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }

  static class BuyTicketTabClick extends DebouncingOnClickListener {
    final ConcertDetailActivity_ViewBinding binding;
    final ConcertDetailActivity activity;

    BuyTicketTabClick(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }

  static class LoverTabClick extends DebouncingOnClickListener {
    final ConcertDetailActivity_ViewBinding binding;
    final ConcertDetailActivity activity;

    LoverTabClick(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }

  static class MoreButtonClick extends DebouncingOnClickListener {
    final ConcertDetailActivity_ViewBinding binding;
    final ConcertDetailActivity activity;

    MoreButtonClick(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }
}
