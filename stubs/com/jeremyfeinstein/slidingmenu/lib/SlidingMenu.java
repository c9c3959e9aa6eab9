// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by any registry): a side
// menu behind the content. The views placed inside it in the layout are the content; setMenu puts
// the menu on the left, and opening slides the content right to show it. A tap on the content
// while the menu shows closes it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    /** Share of the width the open menu takes. */
    private static final float MENU_WIDTH_RATIO = 0.8f;
    private static final long DURATION = 250;

    private View menu;
    private boolean menuShowing;
    private OnOpenListener onOpenListener;
    private OnCloseListener onCloseListener;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates the menu from a layout and puts it behind the content. */
    public void setMenu(int layoutRes) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        addView(menu, 0);
    }

    public View getMenu() {
        return menu;
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /** Opens the menu if it is closed, closes it otherwise. */
    public void toggle(boolean animate) {
        if (menuShowing) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    private void showMenu(boolean animate) {
        if (menu == null || menuShowing) {
            return;
        }
        menuShowing = true;
        menu.setVisibility(VISIBLE);
        slideContent(menuWidth(), animate, new Runnable() {
            @Override
            public void run() {
                // The width may have come only while sliding, so the content goes to its final place.
                placeContent(menuWidth());
                if (onOpenListener != null) {
                    onOpenListener.onOpen();
                }
            }
        });
    }

    private void showContent(boolean animate) {
        if (!menuShowing) {
            return;
        }
        menuShowing = false;
        slideContent(0, animate, new Runnable() {
            @Override
            public void run() {
                if (menu != null && !menuShowing) {
                    menu.setVisibility(INVISIBLE);
                }
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
    }

    private int menuWidth() {
        return (int) (getWidth() * MENU_WIDTH_RATIO);
    }

    private void slideContent(float x, boolean animate, final Runnable end) {
        boolean ended = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == menu) {
                continue;
            }
            child.animate().cancel();
            if (animate && !ended) {
                ended = true;
                child.animate().translationX(x).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                    private boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!cancelled) {
                            end.run();
                        }
                    }
                });
            } else if (animate) {
                child.animate().translationX(x).setDuration(DURATION).setListener(null);
            }
        }
        if (!ended) {
            placeContent(x);
            end.run();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (menu != null) {
            menu.measure(MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * MENU_WIDTH_RATIO), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (menuShowing) {
            placeContent(menuWidth());
        }
    }

    private void placeContent(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != menu) {
                getChildAt(i).setTranslationX(x);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (menuShowing && ev.getX() >= menuWidth()) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menuShowing && event.getX() >= menuWidth()) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                showContent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
