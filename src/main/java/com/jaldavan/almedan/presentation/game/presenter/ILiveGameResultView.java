/*
 * View side of the result screen: shows the final result, toggles a progress indicator, displays
 * errors, reflects chat availability and receives the post-game coin balance.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import com.jaldavan.almedan.data.network.response.ChatBlockedResponse;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;

public interface ILiveGameResultView {
    void updateUi(FinialGameResultResponse gameResultRequest);

    void dealWithProgressBar(boolean showProgress);

    void displayErrorDilaog(String message);

    void updateChatVisibilty(ChatBlockedResponse response);

    /**
     * The coin balance after the game, from the server.
     */
    void updateGold(double coins);
}
