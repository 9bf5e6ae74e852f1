/*
 * Callback contract with one hook for a confirmed choice and one for a cancelled one.
 */
package com.torteren.secondmoveliveproject.utils;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
