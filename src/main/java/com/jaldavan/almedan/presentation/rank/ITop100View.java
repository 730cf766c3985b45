package com.jaldavan.almedan.presentation.rank;

import com.jaldavan.almedan.data.network.response.GeneralWinnerResponse;
import com.jaldavan.almedan.data.network.response.MyRankResponse;
import com.jaldavan.almedan.data.network.response.WinnersResponse;

import java.util.List;

public interface ITop100View {
    void showProgressBar();

    void hideProgressBar();

    /**
     * Global and country rankings. myRank may be null.
     */
    void displayGeneralRank(List<GeneralWinnerResponse.WinnerModel> listRank, MyRankResponse myRank);

    /**
     * Weekly ranking, with the current user's weekly rank.
     */
    void displayRank(List<WinnersResponse.WinningUserModel> listRank, MyRankResponse myRank);
}
