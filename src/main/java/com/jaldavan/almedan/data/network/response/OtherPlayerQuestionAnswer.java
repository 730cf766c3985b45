/*
 * Binds the result key into an AnswerResult for one of the other player's answers, read by field
 * name.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class OtherPlayerQuestionAnswer extends BaseResponse {
    @SerializedName("result")
    private AnswerResult answerResult;

    public AnswerResult getAnswerResult() {
        return answerResult;
    }

    public class AnswerResult {
        private String questionId;
        private boolean result;
        /**
         * A double, so an integer answer number such as 2 is read as 2.0.
         */
        private double answerNo;
        /**
         * Bound from key answerTimer, whereas OtherPlayerAnswerData reads answerTime, so the two
         * types take different JSON keys for the timing.
         */
        private double answerTimer;
        private boolean isCorrect;

        public String getQuestionId() {
            return questionId;
        }

        public double getAnswerNo() {
            return answerNo;
        }

        public boolean isResult() {
            return result;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public double getAnswerTimer() {
            return answerTimer;
        }
    }
}
