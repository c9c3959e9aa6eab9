// Stand-in for FlycoDialog's BasePopup (com.flyco.dialog.widget.popup.base, not served by any
// registry): a small window at the top right whose view comes from onCreatePopupView().
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

    /** The view made by onCreatePopupView(). */
    protected View popupView;

    public BasePopup(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    /** Makes the popup's view. */
    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        popupView = onCreatePopupView();
        return popupView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
