package com.sylavel.pdl.model;

/**
 * Event carrying the Getui client id (GetuiIntentService posts it) in its one public field.
 */
public class ClientIdEvent {
    public String text;
}
