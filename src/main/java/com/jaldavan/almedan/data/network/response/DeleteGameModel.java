/*
 * Pairs a game id with an int position, both fixed at construction.
 */
package com.jaldavan.almedan.data.network.response;

public class DeleteGameModel {
    private String id;
    private int position;

    public DeleteGameModel(String id, int position) {
        this.id = id;
        this.position = position;
    }

    public String getId() {
        return id;
    }
}
