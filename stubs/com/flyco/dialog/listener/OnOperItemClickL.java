// Stand-in for FlycoDialog's OnOperItemClickL (com.flyco.dialog.listener, not served by any
// registry): told which item of an ActionSheetDialog was picked.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
