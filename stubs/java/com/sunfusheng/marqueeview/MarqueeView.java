// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served): the flipper view that layouts place;
// the code calls none of its own members.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
