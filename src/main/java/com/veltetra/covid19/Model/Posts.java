/*
 * Most fields are package-private and read through getters, but image is public and reached
 * directly. A key missing from the response leaves its field null, image included, so callers must
 * be ready for nulls.
 */
package com.veltetra.covid19.Model;

/**
 * One news post as the posts and covid_search endpoints give it. Gson fills the fields by name.
 */
public class Posts {
    String id;
    String section_name;
    String post_url;
    String title;
    String content;
    /** GMT, as "yyyy-MM-dd HH:mm:ss". */
    String date;
    public Image image;

    public String getId() {
        return id;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getPost_url() {
        return post_url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
