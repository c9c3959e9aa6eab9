// Stand-in for Android-PickerView's WheelView (com.bigkoo.pickerview.lib, not served by any
// registry): a wheel of items turned by dragging, flinging or tapping an item; it comes to rest on
// one item and reports it to the OnItemSelectedListener.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private String label;
    /** Scroll position in items; the item nearest to it sits in the centre. */
    private float position;
    private int lastReported = -1;
    private float textSize;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /** Item height in px when the scroller started, to turn its px back into items. */
    private float scrollItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textSize = 18 * context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                position = clamp(position + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float h = itemHeight();
                int count = count();
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) (Math.max(count - 1, 0) * h);
                scrollItemHeight = h;
                scroller.fling(0, (int) (position * h), 0, (int) -velocityY, 0, 0, min, max);
                startScrolling();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                scrollTo(Math.round(position) + steps);
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        position = clamp(Math.round(position));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        position = clamp(currentItem);
        lastReported = getCurrentItem();
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return normalize(Math.round(position));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        position = clamp(position);
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().density;
            requestLayout();
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * 2f;
    }

    private int normalize(int index) {
        int count = count();
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private float clamp(float pos) {
        int count = count();
        if (cyclic || count == 0) {
            return count == 0 ? 0 : pos;
        }
        return Math.max(0, Math.min(pos, count - 1));
    }

    private void scrollTo(int index) {
        float h = itemHeight();
        scrollItemHeight = h;
        int from = (int) (position * h);
        scroller.startScroll(0, from, 0, (int) (clamp(index) * h) - from, 300);
        startScrolling();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            scrollTo(Math.round(position));
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    /** Moves the wheel one frame along the scroller, then rests once it stops. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean moving = scroller.computeScrollOffset();
            if (moving) {
                position = clamp(scroller.getCurrY() / scrollItemHeight);
                invalidate();
            }
            if (moving && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    private void startScrolling() {
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** Rests on the nearest item, then reports it if it changed. */
    private void settle() {
        int nearest = Math.round(position);
        if (Math.abs(nearest - position) * scrollItemHeight > 1) {
            scrollTo(nearest);
            return;
        }
        position = clamp(nearest);
        if (count() == 0) {
            return;
        }
        final int selected = getCurrentItem();
        if (selected != lastReported) {
            lastReported = selected;
            if (onItemSelectedListener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onItemSelectedListener.onItemSelected(selected);
                    }
                });
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (textSize * 6) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        canvas.drawLine(0, centreY - h / 2, getWidth(), centreY - h / 2, linePaint);
        canvas.drawLine(0, centreY + h / 2, getWidth(), centreY + h / 2, linePaint);
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float distance = i - position;
            float y = centreY + distance * h;
            boolean centre = Math.abs(distance) < 0.5f;
            textPaint.setTextSize(centre ? textSize : textSize * 0.85f);
            textPaint.setColor(centre ? Color.BLACK : Color.GRAY);
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            String text = adapter.getItemText(normalize(i));
            canvas.drawText(text, centreX, baseline, textPaint);
            if (centre && label != null) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centreX + textPaint.measureText(text) / 2 + textSize / 4, baseline, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }
}
