/*
 * Binds AutonymApproveActivity. Five views are looked up into the activity's fields. The two
 * picker rows and the confirm button get debounced click listeners that call ll_shenfenz_zheng,
 * ll_shenfenz_fan and tv_queding. The three clickable views are held here so unbind can detach
 * their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chengz.czapp.R;

public class AutonymApproveActivity_ViewBinding implements Unbinder {
  public AutonymApproveActivity target;

  /**
   * These views have no field on the activity, so unbind can reach their listeners only through
   * these references.
   */
  public View frontPickView;
  public View backPickView;
  public View submitView;

  @UiThread
  public AutonymApproveActivity_ViewBinding(final AutonymApproveActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so each must be stored in its field before the
    // next lookup overwrites it.
    View view;
    target.iv_shengz_z = Utils.findRequiredViewAsType(source, R.id.iv_shengz_z, "field 'iv_shengz_z'", ImageView.class);
    target.iv_shengfenz_f = Utils.findRequiredViewAsType(source, R.id.iv_shengfenz_f, "field 'iv_shengfenz_f'", ImageView.class);
    target.et_fenzheng = Utils.findRequiredViewAsType(source, R.id.et_fenzheng, "field 'et_fenzheng'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_shimingrenzShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenzShuoming, "field 'tv_shimingrenzShuoming'", TextView.class);
    // The description names only the method because this row has no field on the activity; the
    // text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_shenfenz_zheng, "method 'll_shenfenz_zheng'");
    frontPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_shenfenz_zheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenfenz_fan, "method 'll_shenfenz_fan'");
    backPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_shenfenz_fan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutonymApproveActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shengz_z = null;
    target.iv_shengfenz_f = null;
    target.et_fenzheng = null;
    target.et_name = null;
    target.tv_shimingrenzShuoming = null;

    frontPickView.setOnClickListener(null);
    frontPickView = null;
    backPickView.setOnClickListener(null);
    backPickView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
