/*
 * Callback for item taps, receiving the tapped view and the holder's data position.
 */
package com.sybezo.ljxh.a_new2022.page.index.category.view;

import android.view.View;

public interface OnExRvItemViewClickListener {
    void onItemClick(View view, int position);
}
