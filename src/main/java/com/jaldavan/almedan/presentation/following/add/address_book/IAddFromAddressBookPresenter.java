/*
 * Presenter contract: attach or detach an IAddFromAddressBookView, and load users from lists of
 * phone and email strings.
 */
package com.jaldavan.almedan.presentation.following.add.address_book;

import java.util.List;

public interface IAddFromAddressBookPresenter {
    void attachView(IAddFromAddressBookView mView);

    void detachView();

    void loadUsers(List<String> phoneList, List<String> emailList);
}
