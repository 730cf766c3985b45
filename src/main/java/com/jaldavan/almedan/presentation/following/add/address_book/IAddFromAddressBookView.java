/*
 * View callbacks: loading has ended, with an end flag, and a filtered list of users has been
 * delivered.
 */
package com.jaldavan.almedan.presentation.following.add.address_book;

import com.jaldavan.almedan.data.model.User;

import java.util.List;

public interface IAddFromAddressBookView {
    void finishLoading(boolean isFinish);
    void filterComplete(List<User> listFilter);
}
