/*
 * Makes a GridView that ignores drag gestures: move events are consumed here before GridView can
 * handle them.
 */
package com.sybezo.ljxh.a_new2022.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning true reports the move as handled without passing it to GridView; down, up and
        // other actions go through normally, so item clicks still work.
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            //  gridview强制不做move事件的捕获，以上解决scrollview和gridview事件冲突
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
