// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget, not served by any registry): an
// alert showing a content text; subclasses set the text mContent, and the view mTvContent shows it.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    /** The content view. */
    protected TextView mTvContent;
    /** The content text. */
    protected String mContent;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(Color.DKGRAY);
        mTvContent.setBackgroundColor(Color.WHITE);
        mTvContent.setPadding(pad, pad, pad, pad);
        return mTvContent;
    }

    @Override
    public void setUiBeforShow() {
        mTvContent.setText(mContent);
    }
}
