/*
 * Callbacks for a tap and a long press on a list item's view and position.
 */
package com.zenritec.xseriefavo.interfaces;

import android.view.View;

public interface RecyclerViewOnClickListenerHack {

    void onClickListener(View view, int position);
    void onLongPressClickListener(View view, int position);
}
