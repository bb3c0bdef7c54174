package com.sylavel.pdl.statistics.model;

import com.google.gson.annotations.SerializedName;

/**
 * 一条行为记录，上传时的键为 event_source、event_type、trigger_time
 */
public class EventRecord {

    /**
     * Gson reads the fields directly, so eventSource and eventType need no getters to be uploaded.
     */
    @SerializedName("event_source")
    private String eventSource;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("trigger_time")
    private long triggerTime;

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * UploadBiService uses the value from the newest record as its deletion bound.
     */
    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}
