// Stand-in for the image cropper's CropImageView (com.dralaren.jay.third.cropper, not served by any
// registry): shows the cropped image and, as its Guidelines say, a rule-of-thirds grid while it is
// touched.
package com.dralaren.jay.third.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Guidelines {
        ON_TOUCH
    }

    private final Paint gridPaint = new Paint();
    private Guidelines guidelines;
    private boolean touched;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setAlpha(170);
        gridPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        touched = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (guidelines != Guidelines.ON_TOUCH || !touched || drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        for (int i = 1; i < 3; i++) {
            float x = rect.left + rect.width() * i / 3;
            float y = rect.top + rect.height() * i / 3;
            canvas.drawLine(x, rect.top, x, rect.bottom, gridPaint);
            canvas.drawLine(rect.left, y, rect.right, y, gridPaint);
        }
    }
}
