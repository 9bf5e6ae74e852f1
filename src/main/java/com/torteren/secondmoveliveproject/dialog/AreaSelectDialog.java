/*
 * Shows a three-item list dialog and maps the tapped index onto one of three listener callbacks.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 位置显示选择：精确 / 模糊 / 关闭
 */
public class AreaSelectDialog {

    public interface AreaSelectListener {
        void onSelectFuzzy();

        void onSelectPrecise();

        void onSelectClose();
    }

    public static void showAreaSelectDialog(Activity activity, AreaSelectListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"精确位置", "模糊位置", "关闭位置"}, (d, which) -> {
                    // Item order is precise, fuzzy, close, which differs from the interface's
                    // method order. Any index other than 0 or 1 falls through to close, so
                    // reordering the items means updating these branches.
                    if (which == 0) {
                        listener.onSelectPrecise();
                    } else if (which == 1) {
                        listener.onSelectFuzzy();
                    } else {
                        listener.onSelectClose();
                    }
                })
                .show();
    }
}
