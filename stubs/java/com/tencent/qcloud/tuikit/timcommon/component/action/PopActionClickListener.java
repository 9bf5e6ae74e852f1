// Stand-in for TUIKit's PopActionClickListener: click on a pop-menu action.
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
