/*
 * Finds four views by id in the given source view and stores them in the activity's fields. A
 * missing view or one of the wrong type makes the lookup throw, naming the field. unbind sets the
 * same four fields to null and clears target, so a second call throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chengz.czapp.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDynamicListActivity_ViewBinding implements Unbinder {
    public MyDynamicListActivity target;

    @UiThread
    public MyDynamicListActivity_ViewBinding(MyDynamicListActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that appears in the exception message when the
        // view is missing or has another type.
        target.recyview_dynamicList = Utils.findRequiredViewAsType(source, R.id.recyview_dynamicList, "field 'recyview_dynamicList'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", com.torteren.secondmoveliveproject.utils.StateLayout.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_alllayout, "field 'rlLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDynamicListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes any later unbind call fail at
        // the check above.
        this.target = null;

        target.recyview_dynamicList = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.rlLayout = null;
    }
}
