package com.sylavel.pdl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

/**
 * 认证中心的一项：布局里写的子视图（图标、名称）之后跟一个认证状态文字。
 * 状态：1 已认证，2 待认证，3 审核中，4 被驳回。
 */
public class AuthCenterItemView extends LinearLayout {

    private final TextView stateView;
    private int authState;

    public AuthCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        stateView = new TextView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getAuthState() {
        return authState;
    }

    /**
     * enabled 为 false 时（前面的认证未完成）本项不可点击
     */
    public void setState(boolean enabled, int state) {
        authState = state;
        setEnabled(enabled);
        switch (state) {
            case 1:
                stateView.setText(R.string.auth_state_done);
                break;
            case 2:
                stateView.setText(R.string.auth_state_todo);
                break;
            case 3:
                stateView.setText(R.string.auth_state_reviewing);
                break;
            case 4:
                stateView.setText(R.string.auth_state_rejected);
                break;
            default:
                stateView.setText("");
                break;
        }
    }
}
