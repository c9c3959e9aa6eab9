/*
 * List that reports the full height of all its items instead of scrolling internally, so an
 * enclosing scroll container does the scrolling; it keeps the width spec and replaces only the
 * height spec.
 */
package com.dralaren.jay.views.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {
    public ScrollListView(Context context) {
        super(context);
    }

    //这个是最重要的函数，调用父类的onMeasure函数，第二个参数很重要，是整型的最大右移两位
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size of Integer.MAX_VALUE would overflow into the two mode bits of the spec; shifting
        // right by 2 keeps it within the 30 size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
