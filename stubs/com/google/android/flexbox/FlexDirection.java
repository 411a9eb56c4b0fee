// Stand-in for flexbox-layout built for the support library (com.google.android.flexbox), which is not
// served here: the main axis of a FlexboxLayoutManager.
package com.google.android.flexbox;

/**
 * Only ROW is defined here; the library also has ROW_REVERSE, COLUMN and COLUMN_REVERSE.
 */
public interface FlexDirection {
    /** Items go left to right, rows top to bottom. */
    int ROW = 0;
}
