package com.sylavel.pdl.widget.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sylavel.pdl.widget.pickerview.PickerListeners.OptionsSelectListener;

import java.util.List;

/**
 * 单列选项选择：弹出列表，点一项即选中
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final List<T> items;
    private final OptionsSelectListener listener;

    public OptionsPickerView(Context context, List<T> items, OptionsSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
            }
        }).show();
    }
}
