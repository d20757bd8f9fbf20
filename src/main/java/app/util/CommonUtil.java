package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;

/**
 * 通用工具：Activity栈管理、金额与磨损度格式化、图片加载、尺寸换算、键盘、窗口透明度、
 * 角标计数、日期、版本号、网络状态、服务端数据解码
 */
public class CommonUtil {

    /**
     * Pattern of the date strings the countdowns build and dateToMillis reads back.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static CommonUtil instance;

    /**
     * Activities registered with addActivity, the most recent last.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized CommonUtil getInstance() {
        if (instance == null) {
            instance = new CommonUtil();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束最后加入栈的Activity（当前页面）；栈为空时不做处理
     */
    public void finishActivity() {
        if (activityStack.isEmpty()) {
            return;
        }
        Activity activity = activityStack.pop();
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束栈中所有Activity并清空栈
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Rounds an amount of money to two decimals, half up: 10 / 0.99 = 10.1010... gives 10.1, and
     * 0.105 gives 0.11. BigDecimal.valueOf works on the shortest decimal form of the double, so a
     * value such as 1.005 rounds to 1.01 rather than to the 1.00 its binary form would give.
     */
    public static double formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The same two-decimal, half-up rounding as formatPrice.
     */
    public static double roundPrice(double price) {
        return formatPrice(price);
    }

    /**
     * The same two-decimal, half-up rounding as formatPrice.
     */
    public static double roundMoney(double money) {
        return formatPrice(money);
    }

    /**
     * Wear shown with four decimals, cut rather than rounded, so a value never shows as reaching
     * the next wear grade: 0.149996 shows as "0.1499", 0.07 as "0.0700".
     */
    public static String formatAbrasion(double abrasion) {
        return BigDecimal.valueOf(abrasion).setScale(4, RoundingMode.DOWN).toPlainString();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像：圆形裁剪
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 设置窗口透明度：弹窗显示时调暗（如0.5f），关闭时恢复1.0f
     */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 角标数量：保存在 "notificationnum" 下，MainActivity 与 MyReceiver 从这里读取。
     * Stock Android has no launcher badge API; launchers draw the badge from the app's posted
     * notifications, so the stored count is all this keeps.
     */
    public static void setBadgeCount(Context context, int count) {
        PreferenceStore.putString("notificationnum", String.valueOf(count));
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的时间转为毫秒时间戳
     */
    public static long dateToMillis(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a " + DATE_PATTERN + " date: " + date, e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the server version is higher than the local one. Dotted parts are compared as
     * numbers from the left and a missing part counts as 0: "1.10.0" is newer than "1.9.9", and
     * "1.0" equals "1.0.0".
     */
    public static boolean isNewerVersion(String server, String local) {
        String[] serverParts = server.trim().split("\\.");
        String[] localParts = local.trim().split("\\.");
        int length = Math.max(serverParts.length, localParts.length);
        for (int i = 0; i < length; i++) {
            int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i].trim()) : 0;
            int localPart = i < localParts.length ? Integer.parseInt(localParts[i].trim()) : 0;
            if (serverPart != localPart) {
                return serverPart > localPart;
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 解码服务端返回的 data / user_info：Base64（标准字母表）编码的 UTF-8 文本（JSON）。
     * The key is kept as the callers pass it (""); the server's encoding takes none.
     */
    public static String decode(String data, String key) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
