/*
 * A custom title bar that inflates its own layout, binds eight child views, and offers chainable
 * setters for the title, right-hand text and click handlers, plus getters for direct access to
 * each child. Text arguments go through getText, which accepts either a string resource id or a
 * plain String.
 */
package com.sylavel.pdl.widget.hjq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;

public class TitleBar extends LinearLayout {

    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;

    @BindView(R.id.tv_right_type1)
    TextView tvRightType1;

    @BindView(R.id.tv_right_type2)
    TextView tvRightType2;

    @BindView(R.id.layout_left)
    RelativeLayout layoutLeft;

    @BindView(R.id.layout_right)
    RelativeLayout layoutRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar,this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the back icon and puts the listener on it, not on layoutLeft.
     */
    public TitleBar setLeftClickListener(OnClickListener onClickListener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The listener goes on the whole right container; the visibility of its children is not
     * changed.
     */
    public TitleBar setRightClickListener(OnClickListener onClickListener) {
        layoutRight.setOnClickListener(onClickListener);
        return this;
    }

    public TitleBar setTitle(Object text) {
        tvTitle.setText(getText(text));
        return this;
    }


    /**
     * An Integer is resolved as a string resource via getContext().getString, and a String is
     * returned as is. Null or any other type, such as a CharSequence that is not a String, yields
     * an empty string.
     */
    public String getText(Object text) {
        return text instanceof Integer ? 
                getContext().getString((Integer) text) :
                (text instanceof String ? (String) text : "");
    }

    public ImageView getIvLeftIcon() {
        return ivLeftIcon;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public TextView getTvRightType1() {
        return tvRightType1;
    }

    public TextView getTvRightType2() {
        return tvRightType2;
    }

    public RelativeLayout getLayoutLeft() {
        return layoutLeft;
    }

    public RelativeLayout getLayoutRight() {
        return layoutRight;
    }
    /**
     * Uses the second right-hand text view and makes it visible; tvRightType1 is left untouched.
     */
    public TitleBar setRightText(Object rightText) {
        tvRightType2.setText(getText(rightText));
        tvRightType2.setVisibility(VISIBLE);
        return this;
    }
}
