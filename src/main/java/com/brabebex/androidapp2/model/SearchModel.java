package com.brabebex.androidapp2.model;

/**
 * A suggestion of the search screens: the term, where it comes from ("search" for the history, "trending" for the
 * page settings' trending searches) and, for a trending one, the collection it opens.
 */
public class SearchModel {

    private final String searched_term;
    private final String from;
    private final String searched_term_id;

    public SearchModel(String searched_term, String from, String searched_term_id) {
        this.searched_term = searched_term;
        this.from = from;
        this.searched_term_id = searched_term_id;
    }

    public String getSearched_term() {
        return searched_term;
    }

    public String getFrom() {
        return from;
    }

    public String getSearched_term_id() {
        return searched_term_id;
    }
}
