// Stand-in for flexbox-layout built for the support library (com.google.android.flexbox), which is not
// served here: how a FlexboxLayoutManager places the items of a row along it.
package com.google.android.flexbox;

/**
 * Only FLEX_START is defined here; the library also has END, CENTER and SPACE_* values.
 */
public interface JustifyContent {
    /** Items packed at the start of the row. */
    int FLEX_START = 0;
}
