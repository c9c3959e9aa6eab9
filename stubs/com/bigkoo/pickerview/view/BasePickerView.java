// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view, not served by any
// registry): a panel at the bottom of the activity's window, over a dimmed screen; d() shows it,
// f() closes it, e() tells whether it shows. It is not a dialog, so the activity keeps the back key.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePickerView {

    protected final Context context;
    /** The panel the picker's views go in. */
    protected ViewGroup b;
    private final FrameLayout rootView;
    private boolean cancelable;

    public BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    f();
                }
            }
        });
        b = new FrameLayout(context);
        b.setBackgroundColor(Color.WHITE);
        b.setClickable(true);
        rootView.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Finds a view in the panel. */
    public View b(int id) {
        return b.findViewById(id);
    }

    /** Whether a tap outside the panel closes it. */
    public BasePickerView b(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Shows the picker over the activity's content. */
    public void d() {
        if (e()) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        content.addView(rootView);
    }

    /** Whether the picker shows. */
    public boolean e() {
        return rootView.getParent() != null;
    }

    /** Closes the picker. */
    public void f() {
        if (e()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
