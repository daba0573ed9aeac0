package com.fenlavex.network.entity.model;

import org.litepal.crud.DataSupport;

/**
 * A search keyword kept in the local database (LitePal).
 */
public class SearchHistoryModel extends DataSupport {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
