package app.shared.core.widget;

import android.view.View;

/**
 * 创建并显示弹窗
 */
public class PopupFactory {

    /**
     * Shows content in a popup of the given size, placed in the anchor's window by gravity (for
     * example Gravity.BOTTOM for a sheet at the bottom), and returns it so the caller can dismiss
     * it. width and height take sizes or LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    public static BasePopupWindow create(View content, View anchor, int width, int height, int gravity) {
        BasePopupWindow popupWindow = new BasePopupWindow(content, width, height);
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
        return popupWindow;
    }
}
