/*
 * Mutable record of one session replay event, filled by SessionReplayEngine and handed to its
 * listeners. eventType holds a code from EventType, and only the fields that kind of event needs
 * are set. View and keyboard events get a view snapshot and window info, keyboard-shown events
 * also get a keyboard area, and swipes get two touch locations and a duration. The timestamp is
 * taken when the object is constructed.
 */
package com.rennoria.sdk.sessionreplay2;

import android.graphics.Bitmap;

import com.rennoria.sdk.agent.business.entity.sessionReplay.Location;
import com.rennoria.sdk.agent.business.entity.sessionReplay.Rect;
import com.rennoria.sdk.agent.engine.network.cronet.WindowInfo;
import com.rennoria.sdk.snapshot.ViewSnapshot;

import java.util.ArrayList;
import java.util.List;

public final class SessionReplayData {
    /**
     * Defaults to 0, the VIEW code, until setEventType is called.
     */
    private int eventType = 0;
    private ViewSnapshot reference;
    private WindowInfo window;
    /**
     * Milliseconds times 1000, i.e. microseconds: 1700 ms since the epoch is stored as 1700000.
     */
    private long timeStamp = System.currentTimeMillis() * 1000;
    private List<Location> locations;
    private Rect keyboardArea;
    private int screenOrientation = -1;
    private long moveDuration;
    private boolean visible;
    private Bitmap bitmap;

    public final int getEventType() {
        return eventType;
    }

    public final void setEventType(int code) {
        this.eventType = code;
    }

    public final ViewSnapshot getReference() {
        return reference;
    }

    public final void setReference(ViewSnapshot ref) {
        this.reference = ref;
    }

    @Override
    public final String toString() {
        // Leaves out window, visible and bitmap.
        return "SessionReplayData{" +
                "eventType=" + eventType +
                ", reference=" + reference +
                ", timeStamp=" + timeStamp +
                ", locations=" + locations +
                ", keyboardArea=" + keyboardArea +
                ", screenOrientation=" + screenOrientation +
                ", moveDuration=" + moveDuration +
                '}';
    }

    public final void setScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
    }

    // --- Window & timestamp ---
    public final WindowInfo getWindow() { return window; }
    public final void setWindow(WindowInfo window) { this.window = window; }

    public final long getTimeStamp() { return timeStamp; }
    private void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    // --- Touch locations ---
    public final List<Location> getLocations() { return locations; }
    public final void setLocations(List<Location> locations) { this.locations = locations; }

    /**
     * Creates the list lazily, so locations stays null until the first add or a setLocations call.
     */
    private void addLocation(Location location) {
        if (locations == null) {
            locations = new ArrayList<>();
        }
        locations.add(location);
    }

    // --- Keyboard ---
    public final Rect getKeyboardArea() { return keyboardArea; }
    public final void setKeyboardArea(Rect keyboardArea) { this.keyboardArea = keyboardArea; }

    // --- Screen orientation ---
    public final int getScreenOrientation() { return screenOrientation; }

    // --- Move duration & visibility ---
    private boolean moving = false;
    public final long getMoveDuration() { return moveDuration; }
    public final void setMoveDuration(long moveDuration) { this.moveDuration = moveDuration; }

    private boolean getMoving() { return moving; }
    private void setMoving(boolean moving) { this.moving = moving; }

    public final boolean getVisible() { return visible; }
    public final void setVisible(boolean visible) { this.visible = visible; }

    // --- Bitmap ---
    public final Bitmap getBitmap() { return bitmap; }
    public final void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    /**
     * Each edge maps to a fixed integer from 1 to 4, returned by getValue.
     */
    public enum ScreenEdge {
        top(1), bottom(2), left(3), right(4);

        private final int value;

        ScreenEdge(int v) {
            this.value = v;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * getCode values are what setEventType stores; for example, the engine's keyboard-clean event
     * carries 7.
     */
    public enum EventType {
        VIEW(0),
        TOUCH(1),
        KEYBOARD_SHOWN(2),
        KEYBOARD_HIDDEN(3),
        SWIPE(4),
        SCREEN_ORIENTATION(5),
        KEYBOARD_CLEAN(7);

        private final int code;

        EventType(int c) {
            this.code = c;
        }

        public final int getCode() {
            return code;
        }
    }
}
