/*
 * Serializable player entry that keeps only the id from its JSON.
 */
package com.jaldavan.almedan.data.network.response;

import java.io.Serializable;

public class GamePlayer implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
