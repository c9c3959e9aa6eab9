package com.dralaren.jay.views.dialog;

import android.content.Context;
import android.text.Html;

import com.flyco.dialog.widget.NormalDialog;

/**
 * NormalDialog variant whose s text is rendered from t as HTML.
 */
public class HtmlAlertDialog extends NormalDialog {
    public HtmlAlertDialog(Context context) {
        super(context);
    }

    @Override
    public void a() {
        // Runs after the base a(), so the HTML text replaces whatever the base set.
        super.a();

        // With t null the base result is left as it is.
        if (t != null) {
            s.setText(Html.fromHtml(t));
        }
    }
}
