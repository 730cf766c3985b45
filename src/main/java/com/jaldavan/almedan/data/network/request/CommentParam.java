/*
 * Has no fields, so Gson serialises it as an empty JSON object.
 */
package com.jaldavan.almedan.data.network.request;

public class CommentParam {
}
