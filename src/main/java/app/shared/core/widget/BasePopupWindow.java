package app.shared.core.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 由 PopupFactory 创建并显示的弹窗；调用方只需 dismiss() 关闭
 */
public class BasePopupWindow extends PopupWindow {

    /**
     * Focusable, so the back key closes it and fields inside it can take the keyboard.
     */
    public BasePopupWindow(View content, int width, int height) {
        super(content, width, height, true);
    }
}
