/*
 * Plain holder for a daily game's fields, bound from JSON by their field names; a key missing from
 * the reply leaves its int at 0 or its String at null.
 */
package com.jaldavan.almedan.data.network.response;

import java.io.Serializable;

public class DailyGame implements Serializable {
    private String id;
    private int type;
    private int status;
    private int ready;
    private String category;
    private String createdBy;
    private String createdAt;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }

    public int getReady() {
        return ready;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }
}
