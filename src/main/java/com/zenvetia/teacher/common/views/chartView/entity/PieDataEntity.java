package com.zenvetia.teacher.common.views.chartView.entity;

import java.io.Serializable;

/**
 * One pie slice as the server sends it: its name, value, colour "#RRGGBB" and share in percent.
 */
public class PieDataEntity implements Serializable {

    private String name;
    private float value;
    private String color;
    private int rate;

    public PieDataEntity(String name, float value, String color, int rate) {
        this.name = name;
        this.value = value;
        this.color = color;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getRate() {
        return rate;
    }
}
