package com.sylavel.pdl.mvp.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

/**
 * Binds the single WebView on top of the base activity's bindings; the base binder creates the
 * holder through createUnbinder.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The cast holds only because createUnbinder below returns a WebViewUnbinder.
    WebViewUnbinder unbinder = (WebViewUnbinder)super.bind(finder, target, source);
    target.webView = ((WebView)finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'"));
    return unbinder;
  }
  
  @Override
  protected WebViewUnbinder<T> createUnbinder(T target)
  {
    return new WebViewUnbinder<>(target);
  }
  
  protected static class WebViewUnbinder<T extends WebViewActivity>
    extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T>
  {
    protected WebViewUnbinder(T target)
    {
      super(target);
    }
    
    @Override
    protected void clearViews(T target)
    {
      super.clearViews(target);
      // Cleared after the base unbind so the activity keeps no reference to the view once unbound.
      target.webView = null;
    }
  }
}
