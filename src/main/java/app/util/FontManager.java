package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 全局字体：把 assets 中的字体设为应用的默认字体
 */
public class FontManager {

    private static final String TAG = "FontManager";

    private static FontManager instance;

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Makes the font at assetPath the default typeface. Typeface keeps its defaults in static
     * fields that have no public setter, so they are replaced by reflection: the private
     * setDefault(Typeface) sets the typeface that text without a typeface of its own is drawn
     * with, and sDefaults holds what defaultFromStyle returns for the four styles (bold and italic
     * are derived from the asset font). Should a platform version lack these members, the system
     * font stays and a warning is logged; the app still starts.
     */
    public void setFont(Context context, String assetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        try {
            Method setDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            setDefault.setAccessible(true);
            setDefault.invoke(null, typeface);

            Field defaults = Typeface.class.getDeclaredField("sDefaults");
            defaults.setAccessible(true);
            defaults.set(null, new Typeface[]{
                    typeface,
                    Typeface.create(typeface, Typeface.BOLD),
                    Typeface.create(typeface, Typeface.ITALIC),
                    Typeface.create(typeface, Typeface.BOLD_ITALIC)
            });
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "default typeface not replaced", e);
        }
    }
}
