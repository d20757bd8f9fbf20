package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardListener {

    /** Type of the listener trying to react for the soft keyboard changes. */
    public interface SoftKeyboardChangeListener {
        /** Called when the keyboard is visible
         @param keyboardHeight height in pixels of visible keyboard*/
        void onKeyboardShown(int keyboardHeight);
        /** Called when the keyboard is hidden
         @param keyboardHeight height in pixels of hidden keyboard*/
        void onKeyboardHidden(int keyboardHeight);
    }

    /** The root view to be observed for changes in screen size (to detect the off/visible state of
     the keyboard.*/
    public View view;
    /** The last measured visible height of the window.*/
    public int previousHeight;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener=null;
    /** The listener notified when the keyboard state changes.*/
    public SoftKeyboardChangeListener listener;

    /** Type constructor. Arg view is the root view of the layout. i.e. getWindow().
     getDecorView().findViewById(android.R.id.content)*/
    public SoftKeyboardListener(final View view) {
        this.view = view;
        previousHeight = 0;
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                SoftKeyboardListener.this.view.getWindowVisibleDisplayFrame(r);
                int newHeight = r.height();
                System.out.println(newHeight + "");
                if (previousHeight == 0) { // its unimaginable to have keyboard be of 0 height so init
                    previousHeight = newHeight;
                }
                else if (previousHeight == newHeight) {
                    return; // no need to inform the listener as state didn't change
                }
                else if (previousHeight - newHeight > 200) { // recently keyboard display is on
                    if (listener != null) {
                        listener.onKeyboardShown(previousHeight
                                - newHeight);
                    }
                    previousHeight = newHeight; // change to latest for further conparisions
                }
                else if (newHeight - previousHeight > 200) { // recently keyboard display is off
                    if (listener != null) {
                        listener.onKeyboardHidden(newHeight
                                - previousHeight);
                    }
                    previousHeight = newHeight; // change to latest for further conparisions
                }
            }
        };

        this.view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        this.view.setTag(globalLayoutListener);
    }

    public final void setListener(SoftKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public static void attach(View activityRootView, SoftKeyboardChangeListener listener) {
        SoftKeyboardListener softKeyBoardListener = new SoftKeyboardListener(activityRootView);
        softKeyBoardListener.setListener(listener);
    }

    public static void destroy(View activityRootView) {//需要在activity中调用一次
        activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) activityRootView.getTag());
    }

}
