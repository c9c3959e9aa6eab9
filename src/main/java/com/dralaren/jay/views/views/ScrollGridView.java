/*
 * Grid that measures itself tall enough to show every row instead of scrolling, so it can sit
 * inside a scrolling parent. Each measure pass keeps the width spec and swaps the height spec for
 * AT_MOST with a very large limit.
 */
package com.dralaren.jay.views.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView {

    public ScrollGridView(Context context)
    {
        super(context);
    }

    //这个是最重要的函数，调用父类的onMeasure函数，第二个参数很重要，是整型的最大右移两位

    /**
     * 以最大的 AT_MOST 高度测量，使全部行都显示出来
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Only the low 30 bits of a MeasureSpec hold the size, and the top two hold the mode, so
        // Integer.MAX_VALUE >> 2 is a size that fits without spilling into the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public ScrollGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public ScrollGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
