// Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog.widget.base, not served by any registry):
// a dialog whose view comes from b() and whose view state is set by a() each time it shows.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    /** The context the dialog was made with. */
    protected Context d;

    /** The view made by b(). */
    protected View contentView;

    public BaseDialog(Context context) {
        super(context);
        this.d = context;
    }

    /** Makes the dialog's view. */
    public abstract View b();

    /** Sets up the view before it shows. */
    public abstract void a();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        contentView = b();
        setContentView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        a();
    }
}
