// Stand-in for flexbox-layout built for the support library (com.google.android.flexbox), which is not
// served here: whether a FlexboxLayoutManager breaks its items into several rows.
package com.google.android.flexbox;

/**
 * Only WRAP is defined here; the library also has NOWRAP and WRAP_REVERSE.
 */
public interface FlexWrap {
    /** A new row starts where an item no longer fits. */
    int WRAP = 1;
}
