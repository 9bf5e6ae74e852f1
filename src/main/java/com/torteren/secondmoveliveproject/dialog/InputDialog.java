/*
 * Wraps an inflated input layout in a Dialog styled with MyDialog. setup() must run before
 * getBinding or getDialog, which return null until then, and each call to setup replaces both with
 * new instances. Nothing here shows the dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.chengz.czapp.R;

import databinding.DialogInputBinding;

/**
 * 输入弹窗：标题、输入框、确定按钮，由调用方设置文字与点击
 */
public class InputDialog {

    private final Activity activity;
    private DialogInputBinding binding;
    private Dialog dialog;

    public InputDialog(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        binding = DialogInputBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
    }

    public DialogInputBinding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
