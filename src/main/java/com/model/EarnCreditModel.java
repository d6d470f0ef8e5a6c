/*
 * Holds what one offer row shows: name, detail, a credits text such as "+50" or "GO", and the
 * drawable resource id that the adapter passes to setImageResource. Only tag can change after
 * construction.
 */
package com.model;

public class EarnCreditModel {
    private final String name;
    private final String detail;
    private final String credits;
    private final int image;
    private String tag;

    public EarnCreditModel(String name, String detail, String credits, int image, boolean selected) {
        this.name = name;
        this.detail = detail;
        this.credits = credits;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getCredits() {
        return credits;
    }

    public int getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
