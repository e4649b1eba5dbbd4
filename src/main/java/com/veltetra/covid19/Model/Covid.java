/*
 * A data holder read through getters. resource_text and resource_url come from the response.
 * selected is false unless the body carries it or setSelected changes it.
 */
package com.veltetra.covid19.Model;

/**
 * One section of the Resources tab: its name and the page that it opens. selected marks the
 * section that is shown, for the sections dialog.
 */
public class Covid {
    String resource_text;
    String resource_url;
    boolean selected;

    public String getResource_text() {
        return resource_text;
    }

    public String getResource_url() {
        return resource_url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
