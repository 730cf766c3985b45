package com.jaldavan.almedan.presentation.rank;

/**
 * Rank presenter shared by the three Top 100 pages. attachView must come before any load; results
 * come back through ITop100View.
 */
public interface ITop100Presenter {
    void attachView(ITop100View view);

    void detachView();

    /**
     * isAllCountries false limits the ranking to the current user's country.
     */
    void load(boolean isAllCountries, String categoryId);

    void loadMyWeeklyRank(String categoryId);

    void loadWinnerPerWeek(String categoryId, int skip);
}
