/*
 * Gson fills only the list that a given body contains and leaves the other one null, so callers
 * must read the list they expect.
 */
package com.veltetra.covid19.Model;

import java.util.ArrayList;

/**
 * The body of the posts, covid_search and covid_sections responses; each fills one of the lists.
 */
public class BaseEntity {
    public ArrayList<Posts> posts;
    public ArrayList<Covid> covid_19_sec;
}
