// Stand-in for FlycoDialog's OnBtnClickL (com.flyco.dialog.listener, not served by any registry):
// told that a NormalDialog button was pressed.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
