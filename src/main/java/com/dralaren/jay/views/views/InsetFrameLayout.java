package com.dralaren.jay.views.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} that records the left, top and right system window insets and consumes
 * them, passing on only the bottom inset.
 */
public final class InsetFrameLayout extends FrameLayout {

    /**
     * Used to cache the system insets.
     */
    private int[] insets = new int[4];

    public InsetFrameLayout(Context context) {
        super(context);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Get the insets.
     *
     * @return an array with the insets - left, top, right; the bottom entry is not recorded
     */
    public final int[] getInsets() {
        // Returns the live array, so callers see later updates and their writes change it. Index 3
        // is never written and stays 0.
        return insets;
    }

    /**
     * Records the left, top and right insets and clears them before passing the rest on.
     *
     * @param insets the system window insets
     * @return the result of the super implementation
     */
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // Below KITKAT nothing is recorded and the insets pass on whole.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;
            // The bottom inset is neither recorded nor cleared.
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        // The Rect is changed in place, so super sees only the bottom inset.
        return super.fitSystemWindows(insets);
    }

    /**
     * Records the left, top and right insets and passes on only the bottom inset.
     *
     * @param insets a replacement for the insets for the system window
     * @return the insets returned by the super implementation, or the input insets on older versions
     */
    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // WindowInsets is immutable, so replaceSystemWindowInsets builds a new object and the
        // caller's insets keep all four sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // super falls back on fitSystemWindows with the cleared insets, so the sides are
            // recorded after it.
            WindowInsets result = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                    insets.getSystemWindowInsetBottom()));
            this.insets[0] = insets.getSystemWindowInsetLeft();
            this.insets[1] = insets.getSystemWindowInsetTop();
            this.insets[2] = insets.getSystemWindowInsetRight();
            // The bottom inset is neither recorded nor cleared.
            insets = result;
        }
        // On older versions super is not called and the input comes back unchanged.
        return insets;
    }

}
