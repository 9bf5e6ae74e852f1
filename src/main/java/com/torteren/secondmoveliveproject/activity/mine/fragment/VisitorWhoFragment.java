/*
 * Shows the same list as VisitorFragment. newInstance only makes withArgs return this subclass, so
 * the "type" argument still picks the list.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

/**
 * 我看过谁
 */
public class VisitorWhoFragment extends VisitorFragment {

    public static VisitorWhoFragment newInstance(String type, String param) {
        return withArgs(new VisitorWhoFragment(), type, param);
    }
}
