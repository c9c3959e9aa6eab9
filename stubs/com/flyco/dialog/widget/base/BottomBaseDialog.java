// Stand-in for FlycoDialog's BottomBaseDialog (com.flyco.dialog.widget.base, not served by any
// registry): a full-width dialog at the bottom of the screen, with a show animation.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    private BaseAnimatorSet showAnim;

    /** animateView is the screen behind the dialog; the stand-in leaves it still. */
    public BottomBaseDialog(Context context, View animateView) {
        super(context);
    }

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    /** Sets the animation played when the dialog shows (null for none). */
    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    /** The closing animation; its one caller asks for none (null), and the stand-in plays none. */
    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.playOn(contentView);
        }
    }
}
