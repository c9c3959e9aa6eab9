// Stand-in for FlycoDialog's BasePopup (com.flyco.dialog.widget.popup.base, not served by any
// registry): a small window at the top right whose view comes from c().
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

    /** The view made by c(). */
    protected View r;

    public BasePopup(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    /** Makes the popup's view. */
    public abstract View c();

    @Override
    public View b() {
        r = c();
        return r;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
