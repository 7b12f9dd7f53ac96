package com.selredex.camscanner.docreader.models;

/**
 * One app of the developer's apps list, as the apps list JSON holds it.
 */
public class AppsModel {
    /**
     * No setters or constructor: every getter returns null until something fills the fields.
     */
    private String title;
    private String image;
    private String rating;
    private String package_name;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }

    public String getPackage_name() {
        return package_name;
    }
}
