/*
 * Reads a reply whose result holds a user object, which carries a chat-blocked flag, an id and an
 * isReal flag.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ChatBlockedResponse extends BaseResponse {

    @SerializedName("result")
    private BlockResult blockResult;

    /**
     * Callers reach the flag through getBlockResult().getUserObj(). Either step returns null when
     * its key is missing, and the flags default to false.
     */
    public BlockResult getBlockResult() {
        return blockResult;
    }

    public class BlockResult{
        @SerializedName("user")
        private UserObj userObj;

        public UserObj getUserObj() {
            return userObj;
        }
    }

    public class UserObj{

        @SerializedName("chatIsBlocked")
        private boolean chatIsBlocked;

        @SerializedName("id")
        private String id;

        @SerializedName("isReal")
        private boolean isReal;

        public boolean isChatIsBlocked() {
            return chatIsBlocked;
        }

        public boolean isReal() {
            return isReal;
        }

        public String getId() {
            return id;
        }
    }
}
