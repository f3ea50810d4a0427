package com.melnovio.gc.autoclicker.automatictap.model;

import java.io.Serializable;

/**
 * One click or swipe target of a config: where it is, where a swipe ends, and its timing.
 */
public final class TargetModel implements Serializable {
    /** Click or swipe. */
    private int type;
    private int x;
    private int y;
    private int toX;
    private int toY;
    /** Wait before this target, in ms. */
    private long delayTime;
    /** Press or swipe duration, in ms. */
    private long duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getToX() {
        return toX;
    }

    public void setToX(int toX) {
        this.toX = toX;
    }

    public int getToY() {
        return toY;
    }

    public void setToY(int toY) {
        this.toY = toY;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
