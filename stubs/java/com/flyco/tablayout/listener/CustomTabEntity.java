/*
 * Stand-in replacement of FlycoTabLayout's tab entry type (no registry serves the library in a form
 * that fits android.support). Written from this project's callers.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
