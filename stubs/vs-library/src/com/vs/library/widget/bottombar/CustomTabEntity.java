/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.widget.bottombar;

/** One tab of a {@link BottomBar}: its title and its two icons. */
public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable resource shown while the tab is the current one. */
    int getTabSelectedIcon();

    /** Drawable resource shown while another tab is current. */
    int getTabUnselectedIcon();
}
