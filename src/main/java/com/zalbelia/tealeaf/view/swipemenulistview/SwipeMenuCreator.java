/*
 * Callback that fills a given SwipeMenu with its action items when create is called.
 */
package com.zalbelia.tealeaf.view.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
