package com.melnovio.gc.autoclicker.automatictap.model;

import java.io.Serializable;

/**
 * One search hit: an article with its title and the page that shows it.
 */
public final class SearchResultModel implements Serializable {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
