// Stand-in for the SVGA player's SVGAImageView (com.opensource.svgaplayer, not served): the image view that
// layouts place; no SVGA animation is decoded or drawn.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
