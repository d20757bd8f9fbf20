package com.miratra.project.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 滑动到底部时通知加载下一页、滑回顶部时通知重新加载第一页的ScrollView
 */
public class SmartScrollView extends NestedScrollView {

    public interface ScanScrollChangedListener {
        /**
         * 滑动到底部
         */
        void loadNextPage();

        /**
         * 滑回顶部
         */
        void reloadFirstPage();
    }

    private ScanScrollChangedListener scanScrollChangedListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ScanScrollChangedListener listener) {
        this.scanScrollChangedListener = listener;
    }

    /**
     * Only a change of the vertical offset counts. loadNextPage is called when the offset plus the
     * visible height reaches the content height; reloadFirstPage when the offset comes back to 0
     * from further down.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scanScrollChangedListener == null || getChildCount() == 0 || t == oldt) {
            return;
        }
        View content = getChildAt(0);
        if (t + getHeight() >= content.getMeasuredHeight()) {
            scanScrollChangedListener.loadNextPage();
        } else if (t == 0) {
            scanScrollChangedListener.reloadFirstPage();
        }
    }
}
