/*
 * ButterKnife binder for ServerSettingActivity. After the base activity binding it fills the add
 * icon, list, input panel, both inputs and the save button. It also routes clicks on the add icon
 * and save button to the activity's onClick. Every view is required, so a layout missing any of
 * them fails at bind time. The unbinder keeps the two clickable views to remove their listeners
 * when unbinding.
 */
package com.sylavel.pdl.server;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class ServerSettingActivity$$ViewBinder<T extends ServerSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only because super.bind gets its unbinder from createUnbinder, which is
    // overridden below.
    ServerSettingActivityUnbinder<T> unbinder = (ServerSettingActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // The view is kept so clearViews can detach the click listener after the target's field is
    // nulled.
    unbinder.addClickView = view;
    // The debouncing wrapper ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.serverListView = finder.castView(finder.findRequiredView(source, R.id.lv_server_show, "field 'serverListView'"), R.id.lv_server_show, "field 'serverListView'");
    target.addLayout = finder.castView(finder.findRequiredView(source, R.id.ll_add_server, "field 'addLayout'"), R.id.ll_add_server, "field 'addLayout'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.server_name, "field 'etName'"), R.id.server_name, "field 'etName'");
    target.etUrl = finder.castView(finder.findRequiredView(source, R.id.server_url, "field 'etUrl'"), R.id.server_url, "field 'etUrl'");
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    unbinder.editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  @Override
  protected ServerSettingActivityUnbinder<T> createUnbinder(T target) {
    return new ServerSettingActivityUnbinder<>(target);
  }

  protected static class ServerSettingActivityUnbinder<T extends ServerSettingActivity> extends ViewBindingUnbinder<T> {
    View addClickView;

    View editClickView;

    protected ServerSettingActivityUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearViews(T target) {
      // Base views are cleared first, then the listeners are removed and this activity's fields
      // nulled.
      super.clearViews(target);
      addClickView.setOnClickListener(null);
      target.ivAdd = null;
      target.serverListView = null;
      target.addLayout = null;
      target.etName = null;
      target.etUrl = null;
      editClickView.setOnClickListener(null);
      target.btEdit = null;
    }
  }
}
