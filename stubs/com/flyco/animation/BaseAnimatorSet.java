// Stand-in for FlycoAnimation's BaseAnimatorSet (com.flyco.animation, not served by any registry):
// an animation played on a dialog's view when it shows.
package com.flyco.animation;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;

    protected abstract Animator create(View view);

    /** Plays the animation on view. */
    public void playOn(View view) {
        Animator animator = create(view);
        animator.setDuration(duration);
        animator.start();
    }
}
