/*
 * Serializable user as parsed from login and profile responses, with setters so counts, stats and
 * follow lists can be changed in place. getPictureUri joins the stored path to the current image
 * server base at call time, and setGuest writes its flag through to shared preferences so the flag
 * outlives the object. The nested UserStatisticsBean and its SuperboosterBean carry coin and
 * booster figures as doubles.
 */
package com.jaldavan.almedan.data.model;

import android.content.Context;

import com.jaldavan.almedan.data.network.response.UserChampionData;
import com.jaldavan.almedan.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {

    private String id;
    private String username;
    private String userLogin;
    private String email;
    private String countryCode;
    private String gender;
    /**
     * A path on the image server; getPictureUri() adds the server base, getPictureUriForSocail()
     * returns it as stored.
     */
    private String pictureUri;
    private String facebookId;
    private String googleId;
    private String phoneNumber;
    private int followers;
    private int following;
    /**
     * An int rather than a boolean, returned as is by getIsOnLine(); no meaning of its values is
     * set here.
     */
    private int isOnLine;
    private boolean setupComplete;
    /**
     * Gson fills this from the JSON key isGuest, since it uses field names; a parsed value is not
     * written to preferences, only setGuest does that.
     */
    private boolean isGuest;
    private int booster;
    private Stats stats;
    private UserStatisticsBean userStatistics;
    private SuperBooster superBooster;
    private UserChampionData userChampion;
    private JokerBalance jokerBalance;
    /**
     * Starts empty so callers can add to it without a null check; Gson, which runs the no-argument
     * constructor, replaces it only when the JSON has usersFollowed.
     */
    private List<User> usersFollowed = new ArrayList<>();
    /**
     * Same default as usersFollowed: an empty list unless the JSON or the setter supplies one.
     */
    private List<User> myFollwingUsersList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPictureUri() {
        // Example: with image server base "base/" and stored path "x.png" this returns
        // "base/x.png"; a null path stays null.
        return pictureUri == null ? null : AppUtil.Server.currentImageServer + pictureUri;
    }

    /**
     * Always prefixes the base read from currentImageServer at call time, so a server switch
     * changes the result.
     */
    public String getPictureUriForGuest() {
        return AppUtil.Server.currentImageServer + pictureUri;
    }

    public String getPictureUriForSocail() {
        return pictureUri;
    }

    public void setPictureUri(String pictureUri) {
        this.pictureUri = pictureUri;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public boolean isSetupComplete() {
        return setupComplete;
    }

    public boolean isGuest() {
        return isGuest;
    }

    /**
     * Also persists the flag under IS_ACCOUNT_GUEST in the AL_MEDAN_PREF file, where SplashActivity
     * reads it back.
     */
    public void setGuest(boolean guest, Context context) {
        this.isGuest = guest;
        // The field is set first; apply() updates the in-memory preferences at once and writes to
        // disk in the background.
        context.getSharedPreferences(Constant.AL_MEDAN_PREF, Context.MODE_PRIVATE).edit().putBoolean(Constant.IS_ACCOUNT_GUEST, guest).apply();
    }

    public void setBooster(int booster) {
        this.booster = booster;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public UserStatisticsBean getUserStatistics() {
        return userStatistics;
    }

    public SuperBooster getSuperBooster() {
        return superBooster;
    }

    public UserChampionData getUserChampion() {
        return userChampion;
    }

    public void setJokerBalance(JokerBalance jokerBalance) {
        this.jokerBalance = jokerBalance;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show in this user.
     */
    public List<User> getUsersFollowed() {
        return usersFollowed;
    }

    /**
     * Replaces the reference; passing null makes getUsersFollowed() return null.
     */
    public void setUsersFollowed(List<User> usersFollowed) {
        this.usersFollowed = usersFollowed;
    }

    public List<User> getMyFollwingUsersList() {
        return myFollwingUsersList;
    }

    public void setMyFollwingUsersList(List<User> myFollwingUsersList) {
        this.myFollwingUsersList = myFollwingUsersList;
    }

    /**
     * Coin and booster figures as doubles; only coins can be changed after parsing.
     */
    public static class UserStatisticsBean implements Serializable {

        private double coins;
        private double incBooster;
        /**
         * Null when the JSON omits it, so getSuperboosterX() needs a check before reading value or
         * active.
         */
        private SuperboosterBean superboosterX;

        public double getCoins() {
            return coins;
        }

        public void setCoins(double coins) {
            this.coins = coins;
        }

        public double getIncBooster() {
            return incBooster;
        }

        public SuperboosterBean getSuperboosterX() {
            return superboosterX;
        }

        /**
         * Read-only pair of a double value and an active flag, 0 and false when absent from the
         * JSON.
         */
        public static class SuperboosterBean implements Serializable {

            private double value;
            private boolean active;

            public double getValue() {
                return value;
            }

            public boolean isActive() {
                return active;
            }
        }
    }
}
