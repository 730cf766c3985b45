/*
 * Reply to a comment, parsed like Comment but without a reply count or picture path.
 */
package com.jaldavan.almedan.data.model;

public class Reply {

    private String id;
    private String content;
    private String createdAt;
    private String currentUserVote;
    private int voteScore;
    /**
     * Author as a full User, so its getPictureUri() adds the image server base to the stored path.
     */
    private User user;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrentUserVote() {
        return currentUserVote;
    }

    /**
     * Vote and score have setters so they can be changed in place after parsing.
     */
    public void setCurrentUserVote(String currentUserVote) {
        this.currentUserVote = currentUserVote;
    }

    public int getVoteScore() {
        return voteScore;
    }

    public void setVoteScore(int voteScore) {
        this.voteScore = voteScore;
    }

    public User getUser() {
        return user;
    }
}
