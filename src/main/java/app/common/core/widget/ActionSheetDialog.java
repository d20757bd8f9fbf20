/*
 * Builds, in code, a list dialog anchored to the bottom of the screen. Builder gathers an optional
 * title and ordered items, each a label with its click listener. create() turns them into
 * full-width rows in a white vertical LinearLayout, sets up the window, and shows the dialog
 * before returning it. Items added after create() do not reach that dialog.
 */
package app.common.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表对话框：标题在上，选项依次排列；点击选项回调其监听，
 * 监听自行 dismiss()；返回键或点击对话框外部取消
 */
public class ActionSheetDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create().
     */
    private ActionSheetDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private final List<String> itemNames = new ArrayList<>();
        /**
         * Parallel to itemNames: addItem appends to both, so index i pairs a label with its
         * listener, as create() expects.
         */
        private final List<View.OnClickListener> itemListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * An empty title shows no title row.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Items are listed in the order they are added.
         */
        public Builder addItem(String name, View.OnClickListener listener) {
            itemNames.add(name);
            itemListeners.add(listener);
            return this;
        }

        /**
         * Builds the dialog and shows it at the bottom of the screen, full width.
         */
        public ActionSheetDialog create() {
            ActionSheetDialog dialog = new ActionSheetDialog(context);
            // Must come before setContentView, because Android refuses window features requested
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            // isEmpty is also true for null, so a Builder that was never given a title shows only
            // its items.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = row(title);
                // Overrides row()'s black 16sp so the title reads smaller and gray.
                titleView.setTextColor(Color.GRAY);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                content.addView(titleView);
            }
            for (int i = 0; i < itemNames.size(); i++) {
                TextView itemView = row(itemNames.get(i));
                itemView.setOnClickListener(itemListeners.get(i));
                content.addView(itemView);
            }
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            // Clears the default dialog background so only the white rows show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width, with the height sized to the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.show();
            return dialog;
        }

        private TextView row(String text) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 15dp converted to pixels for this screen. At density 2.0 that is 30px, and the int
            // cast drops any fraction, so 22.5 becomes 22 at density 1.5.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return textView;
        }
    }
}
