// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget, not served by any registry): an
// alert with a title, a content text and up to three buttons, each with its listener; a button
// without a listener closes the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    /** The content view. */
    protected TextView s;
    /** The content text. */
    protected String t;

    protected TextView titleView;
    protected String title;
    protected final TextView[] buttons = new TextView[3];
    private String[] btnTexts = {"取消", "确定"};
    private OnBtnClickL[] btnListeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.t = content;
        return this;
    }

    /** One to three button texts, left to right. */
    public NormalDialog btnText(String... texts) {
        this.btnTexts = texts;
        return this;
    }

    /** Listeners in the order of the button texts. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.btnListeners = listeners;
    }

    @Override
    public View b() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(d);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        titleView = new TextView(d);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);

        s = new TextView(d);
        s.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        s.setTextColor(Color.DKGRAY);
        s.setPadding(pad, pad, pad, pad);
        root.addView(s);

        LinearLayout row = new LinearLayout(d);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            TextView button = new TextView(d);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(Color.rgb(0x21, 0x96, 0xF3));
            button.setPadding(0, pad, 0, pad);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnBtnClickL listener = index < btnListeners.length ? btnListeners[index] : null;
                    if (listener != null) {
                        listener.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons[i] = button;
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        return root;
    }

    @Override
    public void a() {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        s.setText(t);
        for (int i = 0; i < buttons.length; i++) {
            boolean shown = i < btnTexts.length;
            buttons[i].setText(shown ? btnTexts[i] : null);
            buttons[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    private int dp(int value) {
        return (int) (value * d.getResources().getDisplayMetrics().density + 0.5f);
    }
}
