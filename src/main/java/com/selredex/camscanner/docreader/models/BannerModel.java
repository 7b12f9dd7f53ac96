package com.selredex.camscanner.docreader.models;

/**
 * One feature banner of the banners list JSON: its picture, the link it opens and its button text.
 */
public class BannerModel {
    /**
     * All three fields stay null until filled; the class sets nothing itself.
     */
    private String image;
    private String link;
    private String btn_txt;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getBtn_txt() {
        return btn_txt;
    }
}
