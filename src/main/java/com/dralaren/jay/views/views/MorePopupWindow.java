/*
 * Popup built from the popup_more layout, whose tvShare and tvTelService views both report clicks
 * to the one listener given to setClickListener. The listener is attached in setUiBeforShow, so it
 * has to be set before that runs.
 */
package com.dralaren.jay.views.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaren.jay.R;
import com.flyco.dialog.widget.popup.base.BasePopup;

public class MorePopupWindow extends BasePopup<MorePopupWindow> {

    public MorePopupWindow(Context context) {
        super(context);

    }

    @Override
    public View onCreatePopupView() {
        // With a null parent, the layout_ attributes on the root of the inflated layout are not
        // applied.
        return LayoutInflater.from(mContext).inflate(R.layout.popup_more, null, false);
    }

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setUiBeforShow() {
        popupView.findViewById(R.id.tvShare).setOnClickListener(clickListener);
        popupView.findViewById(R.id.tvTelService).setOnClickListener(clickListener);
    }
}
