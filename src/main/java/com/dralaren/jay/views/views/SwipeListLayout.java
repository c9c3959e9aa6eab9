/*
 * A row whose front child slides left over the behind child, driven by ViewDragHelper. Touches
 * reach the helper through onInterceptTouchEvent and onTouchEvent, DragCallback clamps and settles
 * the drag, and computeScroll keeps each settle animation stepping. status alone records open or
 * closed: onLayout places the front view from it, and changeStatus tells the listener only on a
 * real change. onFinishInflate must have found both children before any other method runs.
 */
package com.dralaren.jay.views.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可左滑的列表行: 第一个子 View 是后面的删除按钮, 第二个是前面的内容; 左滑打开露出删除按钮,
 * 内容在原位时删除按钮不显示。
 * setEnabled(false) 时不能滑动。
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onSwipeStatusChanged(Status status);

        void onSwipeStart();

        void onSwipeEnd();
    }

    private final ViewDragHelper dragHelper;
    private View behindView;
    private View frontView;
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * smooth 时滑动到位后才通知状态变化
     */
    public void setStatus(Status status, boolean smooth) {
        // Open puts the front view's left edge at minus the behind width, e.g. a 160-pixel button
        // gives left -160.
        int left = status == Status.Open ? -behindView.getWidth() : 0;
        if (smooth) {
            // smoothSlideViewTo returns false when no movement is needed, so no settle will finish
            // and the status is set directly.
            if (dragHelper.smoothSlideViewTo(frontView, left, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                changeStatus(status);
            }
        } else {
            // offsetLeftAndRight moves by a delta, so the current left is subtracted: going from 0
            // to -160 gives an offset of -160.
            frontView.offsetLeftAndRight(left - frontView.getLeft());
            showBehindWhileMoved();
            changeStatus(status);
        }
    }

    private void changeStatus(Status newStatus) {
        if (status != newStatus) {
            status = newStatus;
            if (listener != null) {
                listener.onSwipeStatusChanged(newStatus);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        behindView = getChildAt(0);
        frontView = getChildAt(1);
        showBehindWhileMoved();
    }

    private void showBehindWhileMoved() {
        behindView.setVisibility(frontView.getLeft() < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        behindView.layout(width - behindView.getMeasuredWidth(), 0, width, behindView.getMeasuredHeight());
        // Each layout pass places the front view from status, which keeps an open row open after
        // relayout.
        int frontLeft = status == Status.Open ? -behindView.getMeasuredWidth() : 0;
        frontView.layout(frontLeft, 0, frontLeft + frontView.getMeasuredWidth(), frontView.getMeasuredHeight());
        showBehindWhileMoved();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A disabled row never feeds events to the helper, so no drag is ever captured.
        return isEnabled() && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the settle one step and returns true while it still
        // runs; the invalidate schedules the next frame.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == frontView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return behindView.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left within [-width, 0]: with width 160, a left of -200 becomes -160 and 30
            // becomes 0.
            return Math.max(-behindView.getWidth(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            showBehindWhileMoved();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // 横向拖动时不让列表拦截
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = behindView.getWidth();
            // Any leftward fling opens and any rightward one closes; without velocity the row
            // opens only past halfway, e.g. left -90 with range 160 is below -80 and opens.
            boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -range / 2);
            dragHelper.settleCapturedViewAt(open ? -range : 0, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeListLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING && listener != null) {
                listener.onSwipeStart();
            } else if (state == ViewDragHelper.STATE_IDLE) {
                // Open only when the front view rests exactly at -width; a zero width counts as
                // closed, so an empty behind view never reports Open.
                boolean open = behindView.getWidth() > 0 && frontView.getLeft() == -behindView.getWidth();
                changeStatus(open ? Status.Open : Status.Close);
                if (listener != null) {
                    listener.onSwipeEnd();
                }
            }
        }
    }
}
