/*
 * Models a response whose payload is one ResultQuestionsResponse, read from the JSON key result,
 * and turns JSON text into that shape with Gson. convertMessageToObject is the only parsing path.
 * It builds a new instance from a string and returns null on any failure instead of throwing.
 * createDummyQuestion sends a fixed JSON literal of five questions through that same path, so it
 * gives whatever convertMessageToObject gives, including null. Neither method reads or changes the
 * instance it is called on.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance throws NotSerializableException at run time unless the
 * ResultQuestionsResponse held in resultResponse is serializable too, because that field is not
 * transient.
 */
public class AcceptInvitationResponse extends BaseResponse implements Serializable {



    /**
     * Gson fills this from the JSON key result rather than from the field name. When the key is
     * absent or null the field stays null, so callers of getResultResponse must check for null.
     */
    @SerializedName("result")
    private ResultQuestionsResponse resultResponse;

    /**
     * Replaces the payload without any check. Passing null is allowed and makes getResultResponse
     * return null.
     */
    public void setResultResponse(ResultQuestionsResponse resultResponse) {
        this.resultResponse = resultResponse;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned object are
     * also seen through this response.
     */
    public ResultQuestionsResponse getResultResponse() {
        return resultResponse;
    }

    /**
     * Builds a fresh AcceptInvitationResponse from responseStr. The receiver is only used to reach
     * the method, so its own fields are neither read nor changed. Malformed JSON, a null string
     * and a mapping failure inside Gson all end in the catch block.
     */
    public AcceptInvitationResponse convertMessageToObject(String responseStr){
        try{
            // Parsing to a JsonElement first means syntax errors are raised here and type
            // mismatches are raised by fromJson below. Both are caught by the same handler, so the
            // caller cannot tell them apart.
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(responseStr);
            // Gson creates the object reflectively and fills only keys that match a SerializedName
            // or a field name. Unknown keys are ignored, and missing ones keep their default
            // values.
            AcceptInvitationResponse responseModel = new Gson().fromJson(je, AcceptInvitationResponse.class);
            return  responseModel;
        }catch (Exception ex){
            // The exception is only logged at debug level under the tag Error. Only its toString
            // text is written, so the stack trace is lost.
            Log.d("Error", ex.toString());
            // Null is the only failure signal, so every caller has to test the result before using
            // it.
            return  null;
        }

    }


    /**
     * Produces a response from a fixed JSON literal instead of the network, using the same parsing
     * path. Its output is therefore exactly what that path yields for the literal.
     */
    public AcceptInvitationResponse createDummyQuestion(){
        // The literal holds five questions under the key Questions, each with an _id, a text
        // object keyed by ar and four options. In each question exactly one option has
        // currectAnswer set to true, and it is always the first option listed. Only the first
        // question carries an imageURL path. The next three set imageURL to null and the last
        // omits the key, so code that reads it must handle both null and absent. Whether these
        // keys reach typed fields depends on the SerializedName values inside
        // ResultQuestionsResponse.
        String json = "{\n" +
                "    \"success\": true,\n" +
                "    \"result\": {\n" +
                "        \"Questions\": [\n" +
                "            {\n" +
                "                \"_id\": \"5b27cd99d09f610004c66aa5\",\n" +
                "                \"options\": [\n" +
                "                    {\n" +
                "                        \"_id\": \"5b2a46441574a20004f864f9\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"طاووس\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5b2a46441574a20004f864f8\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"دجاجة\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5b2a46441574a20004f864f7\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"ديك رومي\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5b2a46441574a20004f864f6\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"ديك حبشي\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"text\": {\n" +
                "                    \"ar\": \"ما هو اسم الحيوان في الصورة؟\"\n" +
                "                },\n" +
                "                \"imageURL\": \"public/question/12orFDT-e817nQI5G0Sfkai5tpEABHLC2FQib6nDNj418a3dH3RL4krNJ4mHdcT0jN\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"_id\": \"5bb60961fb6a7d00047e21ea\",\n" +
                "                \"imageURL\": null,\n" +
                "                \"options\": [\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e21ee\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"جزيرة مدغشقر\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e21ed\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"جزر هاواي\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e21ec\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"غواتيمالا\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e21eb\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"جزيرة الفصح\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"text\": {\n" +
                "                    \"ar\": \"الليمور الليلي حيوان يعيش في ؟\"\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"_id\": \"5bb60961fb6a7d00047e25dc\",\n" +
                "                \"imageURL\": null,\n" +
                "                \"options\": [\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e25e0\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"النيتروجين وهيدروجين\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e25df\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"هيدروجين واكسجين\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e25de\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"النيتروجين واكسجين\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60961fb6a7d00047e25dd\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"الكلور\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"text\": {\n" +
                "                    \"ar\": \"مما يتكون غاز الامونيا ؟\"\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"_id\": \"5bb60962fb6a7d00047e2bf9\",\n" +
                "                \"imageURL\": null,\n" +
                "                \"options\": [\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60962fb6a7d00047e2bfd\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"السلحفاة\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60962fb6a7d00047e2bfc\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"الفيل\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60962fb6a7d00047e2bfb\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"السمكة الشوكية\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5bb60962fb6a7d00047e2bfa\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"الزرافة\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"text\": {\n" +
                "                    \"ar\": \"ما هو أطـول الحيـوانات عـمــرا ؟\"\n" +
                "                }\n" +
                "            },\n" +
                "            {\n" +
                "                \"_id\": \"5dcac12b712f4200166b5d58\",\n" +
                "                \"options\": [\n" +
                "                    {\n" +
                "                        \"_id\": \"5dcac12b712f4200166b5d5c\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"فركتوز\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": true\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5dcac12b712f4200166b5d5b\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"جلوكوز\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5dcac12b712f4200166b5d5a\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"مالتوز\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"_id\": \"5dcac12b712f4200166b5d59\",\n" +
                "                        \"text\": {\n" +
                "                            \"ar\": \"السكرين\"\n" +
                "                        },\n" +
                "                        \"currectAnswer\": false\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"text\": {\n" +
                "                    \"ar\": \"ما هو اكثر  سكر طبيعي حلاوة ؟\"\n" +
                "                }\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";


        // Calling the instance method here ignores this object's state, so the returned response
        // is a separate instance rather than this one filled in.
        AcceptInvitationResponse responseModel = convertMessageToObject(json);

        // May be null if parsing fails, for example after an edit breaks the JSON syntax of the
        // literal.
        return responseModel;
    }


}
