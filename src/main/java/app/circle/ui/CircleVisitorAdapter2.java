/*
 * Exposes the visitor list under getData and setData, which only forward to getItems and setItems,
 * so binding and counting stay as in the parent.
 */
package app.circle.ui;

import android.content.Context;

import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean;

import java.util.List;

/**
 * 谁看过我的圈子（头像、昵称）：与圈子访客列表相同，列表以 getData/setData 存取
 */
public class CircleVisitorAdapter2 extends CircleVisitorAdapter {

    public CircleVisitorAdapter2(Context context) {
        super(context);
    }

    public List<CircleVisitorBean> getData() {
        return getItems();
    }

    public void setData(List<CircleVisitorBean> items) {
        setItems(items);
    }
}
