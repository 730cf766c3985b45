// Stand-in for the action sheet library's ActionItem (com.github.cuptech.actionsheet, not served here):
// one choice of an ActionSheet, an id and its title.
package com.github.cuptech.actionsheet;

public class ActionItem {
    final int id;
    final String title;

    public ActionItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
