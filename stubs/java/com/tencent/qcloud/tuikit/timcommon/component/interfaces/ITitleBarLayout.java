// Stand-in for TUIKit's ITitleBarLayout: title positions of the title bar.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }
}
