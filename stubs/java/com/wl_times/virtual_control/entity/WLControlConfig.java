/*
 * Stand-in for the virtual-control library's layout configuration (outside code). ControlData is
 * what the app parses from the server's virtual-control content (JSON, through Gson) and hands to
 * the overlay view; the stand-in reads none of the layout's fields, so the record has none.
 */
package com.wl_times.virtual_control.entity;

public class WLControlConfig {

    public static class ControlData {
    }
}
