package com.veltetra.covid19.Model;

/**
 * One section of the Resources tab: its name and the page that it opens. aBoolean marks the
 * section that is shown, for the sections dialog.
 */
public class Covid {
    String resource_text;
    String resource_url;
    boolean aBoolean;

    public String getResource_text() {
        return resource_text;
    }

    public String getResource_url() {
        return resource_url;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
