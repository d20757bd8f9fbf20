package com.miratra.project.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager：setPagerEnabled(false) 后只能通过 setCurrentItem 切换页面
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Swiping is on until setPagerEnabled(false).
     */
    private boolean pagerEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerEnabled(boolean enabled) {
        this.pagerEnabled = enabled;
    }

    /**
     * With swiping off the pager does not take the gesture, so children still get their touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagerEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagerEnabled && super.onTouchEvent(ev);
    }
}
