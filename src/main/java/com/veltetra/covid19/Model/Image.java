/*
 * A read-only holder filled by field name from a post's image object. Any key that is absent
 * leaves its field null.
 */
package com.veltetra.covid19.Model;

/**
 * A post's featured image.
 */
public class Image {
    String url;
    String alt;
    String title;

    public String getUrl() {
        return url;
    }

    public String getAlt() {
        return alt;
    }

    public String getTitle() {
        return title;
    }
}
