/*
 * Dialog showing a loading animation with an optional message line. The message may be set before
 * the views exist: it is stored, then applied when onCreate inflates the layout, which also starts
 * the animation.
 */
package com.sylavel.pdl.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

/**
 * 加载动画
 */
public class ProgressDialog extends Dialog {

	private LoadingProgress loadingProgress;
	/**
	 * Kept so that a message set before onCreate is shown once the text view has been found.
	 */
	private String message;
	private TextView messageView;

	public ProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_dialog);
		messageView = (TextView) findViewById(R.id.message);
		
		
		loadingProgress = (LoadingProgress) this.findViewById(R.id.loadingProgress);
		setMessage(message);
		startProgress();
	}

	public void setMessage(String message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(message);
			// Null or empty text hides the message line; real text shows it again.
			if(message == null || "".equals(message)){
				messageView.setVisibility(View.GONE);
			} else {
				messageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Both progress methods do nothing until onCreate has found the loading view.
	 */
	public void startProgress() {
		if (loadingProgress != null) {
			loadingProgress.startLoading();
		}
	}

	public void stopProgress() {
		if (loadingProgress != null) {
			loadingProgress.stopLoading();
		}
	}
}
