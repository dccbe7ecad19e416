package com.cyviza.apartment.model;

/** One colour a subject can take: its hex code, its order and whether it is the chosen one. */
public class ModelColor {
    private String color;
    private String priority;
    private boolean status;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
