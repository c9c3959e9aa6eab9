// Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog.widget.base, not served by any registry):
// a dialog whose view comes from onCreateView() and whose view state is set by setUiBeforShow() each
// time it shows.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    /** The context the dialog was made with. */
    protected Context mContext;

    /** The view made by onCreateView(). */
    protected View contentView;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /** Makes the dialog's view. */
    public abstract View onCreateView();

    /** Sets up the view before it shows. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        contentView = onCreateView();
        setContentView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }
}
