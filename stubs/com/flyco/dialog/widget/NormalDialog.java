// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget, not served by any registry): an
// alert showing a content text; subclasses set the text t, and the view s shows it.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    /** The content view. */
    protected TextView s;
    /** The content text. */
    protected String t;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View b() {
        int pad = (int) (16 * d.getResources().getDisplayMetrics().density + 0.5f);
        s = new TextView(d);
        s.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        s.setTextColor(Color.DKGRAY);
        s.setBackgroundColor(Color.WHITE);
        s.setPadding(pad, pad, pad, pad);
        return s;
    }

    @Override
    public void a() {
        s.setText(t);
    }
}
