package com.sylavel.pdl.statistics;

import android.content.res.Resources;
import android.view.View;

import com.sylavel.pdl.data.store.EventRecorder;

/**
 * 点击统计：把控件的点击、长按记入 EventRecorder。
 * 事件来源为“页面类名:控件 id 名”（无 id 时为控件类名），事件类型为 click / long_click / item_click / item_long_click。
 */
public class ClickTracker {

    public static void trackClick(View view) {
        record(view, "click");
    }

    public static void trackLongClick(View view) {
        record(view, "long_click");
    }

    public static void trackItemClick(View view) {
        record(view, "item_click");
    }

    public static void trackItemLongClick(View view) {
        record(view, "item_long_click");
    }

    private static void record(View view, String eventType) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                // Throws for ids with no resource name, e.g. ids from View.generateViewId; the
                // class name set above is then kept.
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // 代码生成的 id 没有资源名，用控件类名
            }
        }
        // Example source: LoginActivity:btn_submit, or LoginActivity:Button when the view has no
        // id.
        String source = view.getContext().getClass().getSimpleName() + ":" + name;
        EventRecorder.getInstance().recordEvent(view.getContext(), source, eventType);
    }
}
