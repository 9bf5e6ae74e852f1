// Stand-in for the SVGA player's SVGAParser (com.opensource.svgaplayer, not served):
// the shared parser and its set-up with the application context, as the app calls them.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser shareParser = new SVGAParser();

    private Context mContext;

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return shareParser;
        }
    }
}
