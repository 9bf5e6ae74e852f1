package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.chengz.czapp.R;

/**
 * VIP 特权说明，level 为 "1"~"6"
 */
public class VipLevelDialog {

    /**
     * Shows the title and text for a VIP level, taken from two parallel string arrays.
     */
    public static void show(Activity activity, String level) {
        String[] titles = activity.getResources().getStringArray(R.array.vip_privilege_titles);
        String[] contents = activity.getResources().getStringArray(R.array.vip_privilege_contents);
        // level is 1-based, so "3" reads entry 2. A non-numeric level throws
        // NumberFormatException, and one outside the arrays throws on indexing.
        int index = Integer.parseInt(level) - 1;
        new AlertDialog.Builder(activity)
                .setTitle(titles[index])
                .setMessage(contents[index])
                .setPositiveButton("知道了", null)
                .show();
    }
}
