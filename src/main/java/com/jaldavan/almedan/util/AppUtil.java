package com.jaldavan.almedan.util;

import android.content.Context;

import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;

/**
 * Process-wide state shared between screens, the server addresses and the font paths.
 */
public class AppUtil {

    /**
     * Last socket status BaseActivity received; HomeFragment re-reads it on resume.
     */
    public static String LAST_STATUS = "";
    public static boolean isEditProfileSuccess;
    public static boolean isTournamentRegisterDialogShown;
    public static ActiveTournamentResponse.CompetitionModel mainCompetitionModel;

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Server addresses are settings read from Java system properties: "almedan.server" moves all of
     * them, "almedan.server.NAME" (master, game, image, socket, key,
     * tournament, question) one of them. The defaults are this machine's loopback.
     * Every address ends with "/", since the paths appended to them are relative.
     */
    public static class Server {
        private static final String BASE = System.getProperty("almedan.server", "http://127.0.0.1:8080/");

        private static String address(String name, String defaultValue) {
            return System.getProperty("almedan.server." + name, defaultValue);
        }

        public static String producationMasterServer = address("master", BASE);
        public static String producationGameServer = address("game", BASE);
        public static String producationImageServer = address("image", BASE);
        public static String producationWebSocketServer = address("socket", BASE.replaceFirst("^http", "ws"));
        public static String producationServerKey = address("key", "");
        public static String tournamentServer = address("tournament", BASE);
        public static String questionServer = address("question", BASE);
        /** The internet check (NetworkStateService): an address that answers 204. */
        public static String internetCheckServer = address("internet", producationGameServer + "generate_204");

        /**
         * SplashActivity copies the producation* set into these before anything is injected.
         */
        public static String currentMasterServer = producationMasterServer;
        public static String currentGameServer = producationGameServer;
        public static String currentImageServer = producationImageServer;
        public static String currentWebSocketServer = producationWebSocketServer;
        public static String currentServerKey = producationServerKey;
    }

    /**
     * Paths inside assets/.
     */
    public static class FontNames {
        public static final String FONT_BOLD = "fonts/american_typewriter_bold.ttf";
    }
}
