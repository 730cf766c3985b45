/*
 * Request body of phone and email lists; both are stored by reference, so later edits to them are
 * what gets sent.
 */
package com.jaldavan.almedan.data.network.request;

import java.util.List;

public class MatchAddressBookParam {

    private List<String> phones;
    private List<String> emails;

    public MatchAddressBookParam(List<String> phones, List<String> emails) {
        this.phones = phones;
        this.emails = emails;
    }
}
