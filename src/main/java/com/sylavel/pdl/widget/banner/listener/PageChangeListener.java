package com.sylavel.pdl.widget.banner.listener;

/**
 * Callback for a banner page becoming the selected one.
 */
public abstract interface PageChangeListener
{
  public abstract void onPageSelected(int position);
}
