/*
 * RecyclerView whose interception of touch gestures can be switched off through setScroll. It logs
 * each dispatched and intercepted event along with the current flag.
 */
package com.miratra.project.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecycleview extends RecyclerView {

    public boolean scrollEnabled = true;

    public NestRecycleview(Context context) {
        super(context);
    }

    public NestRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecycleview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.d("NestRecycleview", "dispatchTouchEvent: "+scrollEnabled);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Log.d("NestRecycleview", "onInterceptTouchEvent: "+scrollEnabled);
        if (scrollEnabled) {

            return super.onInterceptTouchEvent(e);
        } else {

            // While scrolling is disabled, returning false means this list never takes a gesture
            // over from its children; events still pass through dispatchTouchEvent to them.
            return false;
        }
    }



    public void setScroll(boolean scroll){
        scrollEnabled=scroll;
    }
}
