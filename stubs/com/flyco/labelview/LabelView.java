// Stand-in for FlycoLabelView's LabelView (com.flyco.labelview, not served by any registry): a
// small corner label showing a text.
package com.flyco.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
