package com.dralaren.jay.views.dialog;

import android.content.Context;
import android.text.Html;

import com.flyco.dialog.widget.NormalDialog;

/**
 * NormalDialog variant whose mTvContent text is rendered from mContent as HTML.
 */
public class HtmlAlertDialog extends NormalDialog {
    public HtmlAlertDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {
        // Runs after the base setUiBeforShow(), so the HTML text replaces whatever the base set.
        super.setUiBeforShow();

        // With mContent null the base result is left as it is.
        if (mContent != null) {
            mTvContent.setText(Html.fromHtml(mContent));
        }
    }
}
