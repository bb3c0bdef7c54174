/*
 * Vertical tab made of an icon centred in an inner RelativeLayout above a text label. Selection is
 * stored on both children rather than on the tab itself, and isSelected reads it back from the
 * label. The icon size comes from a styled attribute, and the same attribute set is passed to both
 * child views.
 */
package com.sylavel.pdl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.Styles;

public class TabButton extends LinearLayout {
	public ImageView tabImage;
	public	TextView tabText;
	/**
	 * Follows whether the view is attached to a window; the attach and detach callbacks set and
	 * clear it.
	 */
	private boolean attached = false;

	public TabButton(final Context context) {
		super(context);
		init(null);
	}
	public TabButton(final Context context, final AttributeSet attrs) {
		super(context,attrs);
		init(attrs);
	}
	public TabButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * Order matters: addImage puts the icon into the inner layout, then addText adds that layout
	 * and then the label, so the icon sits above the text.
	 */
	private void init(AttributeSet attrs) {
		setOrientation(VERTICAL);
		RelativeLayout layout = new RelativeLayout(getContext());
		addImage(attrs,layout);
		addText(attrs, layout);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(!attached){
			attached = true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(attached) {
			attached =false;
		}
	}

	private void addImage(AttributeSet attrs, RelativeLayout layout) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				Styles.MultipleStatusViewStyles.TabButton);
		// A missing attribute, or the null attrs from the one-argument constructor, gives a size
		// of 0 and makes the icon zero by zero pixels.
		float iconSize = typedArray.getDimension(0, 0);
		typedArray.recycle();
		layoutParams.width = (int) iconSize;
		layoutParams.height = (int) iconSize;
		// Built with the tab's own attrs, so XML attributes written on the tab also apply to the
		// icon.
		tabImage = new ImageView(getContext(),attrs);
		tabImage.setId(R.id.idForTabImage);
		tabImage.setSelected(false);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		layout.addView(tabImage, layoutParams);
	}
	private void addText(AttributeSet attrs, RelativeLayout layout) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		addView(layout,layoutParams);
		tabText = new TextView(getContext(),attrs);
		tabText.setId(0);
		// The same centred wrap-content params object is used for both the inner layout and the
		// label.
		addView(tabText,layoutParams);
	}

	/**
	 * super is not called, so the tab's own selected flag never changes; only the icon and the
	 * label switch state.
	 */
	@Override
	public void setSelected(boolean selected) {
		tabText.setSelected(selected);
		tabImage.setSelected(selected);
	}

	@Override
	public boolean isSelected() {
		return tabText.isSelected();
	}

	public TextView getTabTV() {
		return tabText;
	}
	public ImageView getTabImage() {
		return tabImage;
	}
}
