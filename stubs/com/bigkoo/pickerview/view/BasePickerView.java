// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view, not served by any
// registry): a panel at the bottom of the activity's window, over a dimmed screen; show() shows it,
// dismiss() closes it, isShowing() tells whether it shows. It is not a dialog, so the activity
// keeps the back key.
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
    protected ViewGroup contentContainer;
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
                    dismiss();
                }
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Finds a view in the panel. */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** Whether a tap outside the panel closes it. */
    public BasePickerView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Shows the picker over the activity's content. */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup content = ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        content.addView(rootView);
    }

    /** Whether the picker shows. */
    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** Closes the picker. */
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
