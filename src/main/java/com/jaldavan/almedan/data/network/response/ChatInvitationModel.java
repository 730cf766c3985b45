/*
 * Parses a chat invitation from key=value text by rewriting it into JSON and reading it with Gson
 * into six string fields named after its keys.
 */
package com.jaldavan.almedan.data.network.response;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

public class ChatInvitationModel {
    @SerializedName("sender_image")
    private  String sender_image;


    @SerializedName("message_date")
    private  String message_date;

    @SerializedName("sender_name")
    private  String sender_name;

    @SerializedName("sender_id")
    private  String sender_id;

    @SerializedName("status")
    private  String status;

    @SerializedName("chatNode")
    private  String chatNode;



    // Turns a "key=value, ..." map string into lenient JSON and parses it.
    public static ChatInvitationModel convertToModel(String data){
        try{
            Gson gson = new Gson();
            // Commas are replaced first so that each one closes the value before it. For
            // {status=sent, chatNode=n1} the steps give {"status":"sent", "chatNode":"n1"}. Every
            // comma is rewritten, including any inside a value.
            String myJson= data.replaceAll(",", "\",");
            myJson = myJson.replace("sender_image=", "\"sender_image\":\"");
            myJson = myJson.replace("message_date="  , "\"message_date\":\"");
            myJson = myJson.replace("sender_name="  , "\"sender_name\":\"");
            myJson = myJson.replace("sender_id="  , "\"sender_id\":\"");
            myJson = myJson.replace("status="  , "\"status\":\"");
            myJson = myJson.replace("chatNode="  , "\"chatNode\":\"");
            // Every closing brace gets a quote before it, which ends the last value. This relies
            // on the text ending with a closing brace.
            myJson = myJson.replace("}"  , "\"}");


            JsonReader reader = new JsonReader(new StringReader(myJson));
            // Lenient mode lets the reader accept text outside strict JSON, such as a name left
            // unquoted because its key is not one of the six rewritten above.
            reader.setLenient(true);

            ChatInvitationModel data2= gson.fromJson(reader, ChatInvitationModel.class);
            return  data2;
        }catch (Exception ex){
            // A null data string or any parse error ends up here and yields null after a debug
            // log.
            Log.d("Error", ex.toString());
            return  null;
        }

    }

    public String getSender_image() {
        return sender_image;
    }

    public String getMessage_date() {
        return message_date;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getStatus() {
        return status;
    }

    public void setChatNode(String chatNode) {
        this.chatNode = chatNode;
    }

    public String getChatNode() {
        return chatNode;
    }
}
