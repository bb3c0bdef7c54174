/*
 * A single-method callback that receives a selected page position as an int.
 */
package com.sylavel.pdl.widget.banner.listener;

public interface PageChangeListener
{
  void onPageSelected(int position);
}
