/*
 * Binds a list of offline games from result.gamesOffline. Each game carries its category, a server
 * string and one opponent read from the players key. The opponent's getPictureUri prefixes the
 * stored picture path with AppUtil's current image server.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;
import com.jaldavan.almedan.util.AppUtil;

import java.util.List;

public class OfflineGameListResponse extends BaseResponse {
    @SerializedName("result")
    private ResultModel resultModel;

    public ResultModel getResultModel() {
        return resultModel;
    }

    public class ResultModel {
        @SerializedName("gamesOffline")
        private List<GamesOfflineModel> gamesOfflineModelList;

        public List<GamesOfflineModel> getGamesOfflineModelList() {
            return gamesOfflineModelList;
        }
    }

    public class GamesOfflineModel {
        @SerializedName("_id")
        private String id;
        @SerializedName("category")
        private String category;
        @SerializedName("players")
        private playersModel playersModel;

        /**
         * Read from the capitalized key BaseServer, kept per game.
         */
        @SerializedName("BaseServer")
        private String baseServer;


        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getBaseServer() {
            return baseServer;
        }

        public OfflineGameListResponse.playersModel getPlayersModel() {
            return playersModel;
        }
    }

    public class playersModel {
        @SerializedName("id")
        private String id;
        @SerializedName("username")
        private String username;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")
        private String countryCode;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getCountryCode() {
            return countryCode;
        }

        /**
         * Prepends the server prefix S, then collapses any doubled SS into S. A path p becomes Sp,
         * and an already prefixed Sp also stays Sp instead of SSp; null stays null.
         */
        public String getPictureUri() {
            return pictureUri != null ? (AppUtil.Server.currentImageServer + pictureUri).replace(AppUtil.Server.currentImageServer + AppUtil.Server.currentImageServer, AppUtil.Server.currentImageServer) : null;
        }
    }
}
