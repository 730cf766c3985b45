/*
 * Holds the app's in-memory state: the signed-in user and token, the comment, reply, conversation,
 * category and user lists, and temporary items being composed. Several mutators post an event on
 * the default EventBus after they change a list, so subscribers learn of the change; other setters
 * change state silently. Getters return the live backing lists, so a caller that edits one
 * directly bypasses the events. The token setter also writes to SharedPreferences.
 */
package com.jaldavan.almedan.data.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldavan.almedan.event.UpdateCommentEvent;
import com.jaldavan.almedan.event.UpdateConversationListEvent;
import com.jaldavan.almedan.event.UpdateRepliesEvent;
import com.jaldavan.almedan.event.UsersChangeEvent;
import com.jaldavan.almedan.event.UsersContactChangeEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlMedanModel{

    /**
     * tmpAvatar and tmpProfileIcon are kept mutually exclusive: each setter clears the other, so
     * at most one of them is non-null at any time.
     */
    private Avatar tmpAvatar;
    private File tmpProfileIcon;
    private User currentUser;
    private List<Avatar> avatarList = new ArrayList<>();
    private List<Comment> recentCommentList = new ArrayList<>();
    private List<Comment> bestCommentList = new ArrayList<>();
    private File tmpCommentPicture;
    private Comment tmpComment;
    private List<Reply> repliesList = new ArrayList<>();
    private List<Conversation> conversationList = new ArrayList<>();
    private List<Category> categoriesList = new ArrayList<>();
    private List<User> userList = new ArrayList<>();
    private Reply tmpReply;
    private List<User> userContactList = new ArrayList<>();
    private boolean isInternet;
    private String token;
    private UserData userData;
    /**
     * Unlike the other lists, userBadges starts as null and stays null until setUserBadges is
     * called.
     */
    private List<UserBadges> userBadges;
    private boolean isFromMyProfile = false;

    public AlMedanModel() {
    }


    public boolean isInternet() {
        return isInternet;
    }

    public void setInternet(boolean internet) {
        isInternet = internet;
    }

    public String getToken() {
        return token;
    }

    /**
     * Keeps the token in memory and saves it under the key "token", the same text as
     * Constant.TOKEN, in the private AL_MEDAN_PREF file. apply() writes asynchronously, so the
     * method returns before the disk write finishes. context must not be null.
     */
    public void setToken(String token, Context context) {
        this.token = token;
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.AL_MEDAN_PREF, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("token", token).apply();
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public File getTmpProfileIcon() {
        return tmpProfileIcon;
    }

    public void setTmpProfileIcon(File tmpProfileIcon) {
        this.tmpProfileIcon = tmpProfileIcon;
        this.tmpAvatar = null;
    }

    public Avatar getTmpAvatar() {
        return tmpAvatar;
    }

    public void setTmpAvatar(Avatar tmpAvatar) {
        this.tmpAvatar = tmpAvatar;
        this.tmpProfileIcon = null;
    }

    public List<Avatar> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<Avatar> avatarList) {
        this.avatarList = avatarList;
    }

    /**
     * Returns the recent-comments list itself, not a copy.
     */
    public List<Comment> getCommentList() {
        return recentCommentList;
    }

    /**
     * Appends rather than replaces, so passing the same page twice duplicates the entries, and a
     * null argument throws from addAll. UpdateCommentEvent is posted only after the append.
     */
    public void setCommentList(List<Comment> commentList) {
        this.recentCommentList.addAll(commentList);
        EventBus.getDefault().post(new UpdateCommentEvent());
    }

    public List<Comment> getBestCommentList() {
        return bestCommentList;
    }

    /**
     * Appends like setCommentList and posts the same UpdateCommentEvent, so the event alone does
     * not tell a subscriber which list changed.
     */
    public void setBestCommentList(List<Comment> commentList) {
        this.bestCommentList.addAll(commentList);
        EventBus.getDefault().post(new UpdateCommentEvent());
    }

    public List<Reply> getRepliesList() {
        return repliesList;
    }

    /**
     * Replaces the list reference instead of appending, unlike the comment setters. Later addReply
     * calls insert into the list passed here, so that list must be mutable.
     */
    public void setRepliesList(List<Reply> repliesList) {
        this.repliesList = repliesList;
        EventBus.getDefault().post(new UpdateRepliesEvent());
    }

    /**
     * A new comment goes to the front of the recent list but to the end of the best list. For
     * example, recent [b, a] becomes [c, b, a] while best [a, b] becomes [a, b, c].
     */
    public void addComment(Comment comment){
        this.recentCommentList.add(0,comment);
        this.bestCommentList.add(comment);
        EventBus.getDefault().post(new UpdateCommentEvent());
    }

    public void addReply(Reply reply){
        this.repliesList.add(0,reply);
        EventBus.getDefault().post(new UpdateRepliesEvent());
    }

    /**
     * Replaces the list without posting UpdateConversationListEvent, unlike addConversationList.
     * The list passed in must be mutable for later appends.
     */
    public void setConversationList(List<Conversation> conversationList) {
        this.conversationList = conversationList;
    }

    public void addConversationList (List<Conversation> conversationList){
        this.conversationList.addAll(conversationList);
        EventBus.getDefault().post(new UpdateConversationListEvent());
    }

    public List<Conversation> getConversationList() {
        return conversationList;
    }

    public List<Category> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<Category> categoriesList) {
        this.categoriesList = categoriesList;
    }

    public File getTmpCommentPicture() {
        return tmpCommentPicture;
    }

    public void setTmpCommentPicture(File tmpCommentPicture) {
        this.tmpCommentPicture = tmpCommentPicture;
    }

    public Comment getTmpComment() {
        return tmpComment;
    }

    public void setTmpComment(Comment tmpComment) {
        this.tmpComment = tmpComment;
    }

    public List<User> getUserList() {
        return userList;
    }

    /**
     * Appends and posts UsersChangeEvent. userList is never reassigned, so it can only be cleared
     * by editing the list returned from getUserList.
     */
    public void addUserList(List<User> userList) {
        this.userList.addAll(userList);
        EventBus.getDefault().post(new UsersChangeEvent());
    }

    public Reply getTmpReply() {
        return tmpReply;
    }

    public void setTmpReply(Reply tmpReply) {
        this.tmpReply = tmpReply;
    }

    public List<User> getUserContactList() {
        return userContactList;
    }

    /**
     * Replaces the reference and always posts UsersContactChangeEvent, even when the new list is
     * the same object or null.
     */
    public void setUserContactList(List<User> userContactList) {
        this.userContactList = userContactList;
        EventBus.getDefault().post(new UsersContactChangeEvent());
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public List<UserBadges> getUserBadges() {
        return userBadges;
    }

    public void setUserBadges(List<UserBadges> userBadges) {
        this.userBadges = userBadges;
    }

    public boolean isFromMyProfile() {
        return isFromMyProfile;
    }

    public void setFromMyProfile(boolean fromMyProfile) {
        isFromMyProfile = fromMyProfile;
    }

}
