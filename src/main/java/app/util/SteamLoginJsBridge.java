/*
 * JavaScript bridge for a WebView login flow, in which page script calls showSource with text
 * holding a JSON result. showSource cuts out the JSON and parses it as SteamReturnModel. Depending
 * on the result code and the from tag given at construction, it shows a toast, closes an activity
 * through CommonUtil, saves session data and posts an EventBus event so the originating screen can
 * refresh.
 */
package app.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.jpush.android.api.JPushInterface;

import com.miratra.project.mvp.model.EventFocusFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventFocusProductActivitySteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMeFragmentSteamNoLoginCurrent;
import com.miratra.project.mvp.model.EventOrderDetailSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventSaleFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventStockFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventStockFragmentSteambindOrUpdateSuccessCurrent;
import com.miratra.project.mvp.model.EventToLoginCurrent;
import com.miratra.project.mvp.model.EventTradeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.SteamReturnAnalysisModel;
import com.miratra.project.mvp.model.SteamReturnModel;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public final class SteamLoginJsBridge {
    public Activity activity;
    /**
     * Refines the outcome: it chooses between the two stock events and marks the unbind case on
     * code 999.
     */
    public String action;
    /**
     * Names the screen that opened the flow. showSource compares it with exact, case-sensitive
     * strings, and on code 200 an unmatched value does nothing.
     */
    public String from;

    public SteamLoginJsBridge(Activity activity, String url, String action, String from) {
        this.activity = activity;
        this.action = action;
        this.from = from;
    }



    /**
     * The annotation exposes this method to page script, which calls it on a WebView background
     * thread rather than the main thread.
     */
    @JavascriptInterface
    public void showSource(String html) {
        // Text without any "{" is ignored.
        if (html.indexOf("{") < 0) return;
        // Keeps the text from the first "{" through the first "}", so
        // "<pre>{"code":200,"msg":"ok"}</pre>" becomes {"code":200,"msg":"ok"}.
        html=html.substring(html.indexOf("{"),html.indexOf("}")+1);
        SteamReturnModel steamReturnModel =
                new Gson().fromJson(html,
                        SteamReturnModel.class);
        // Code 200 is success, and 999 shows the message, may post the unbind event and closes the
        // activity. Any other code closes the activity and shows the message.
        if (steamReturnModel.getCode()==200){
            if (from.equals("mysteamactivity")) {
                ToastUtils.show(steamReturnModel.getMsg());
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventSteamLoginSuccessCurrent());
            }
            else if (from.equals("MainActivity")) {

                ToastUtils.show("");

                // The data field is decoded by CommonUtil.decode and then parsed for the session
                // fields.
                SteamReturnAnalysisModel steamBindStatusModel =  new Gson().fromJson(CommonUtil.decode(String.valueOf(steamReturnModel.getData()),""),
                        SteamReturnAnalysisModel.class);
                // customer_id and token are stored before the activity closes and the events are
                // posted, so receivers can read them.
                PreferenceStore.putString("customer_id", String.valueOf(steamBindStatusModel.getCustomer_id()));
                PreferenceStore.putString("token", String.valueOf(steamBindStatusModel.getToken()));
                // The push alias is the customer id followed by the registration time, and 0 is
                // the sequence number JPush reports back with the result.
                JPushInterface.setAlias(activity, 0,String.valueOf(steamBindStatusModel.getCustomer_id())+steamBindStatusModel.getReg_time());
                CommonUtil.getInstance().finishActivity();
                // This path posts two events: a general login event and then the me-screen
                // refresh.
                EventBus.getDefault().post(new EventToLoginCurrent());
                EventBus.getDefault().post(new EventMeFragmentSteamLoginSuccessCurrent());
            }
            else if (from.equals("StockFragment")) {
                ToastUtils.show(steamReturnModel.getMsg());
                CommonUtil.getInstance().finishActivity();
                // Action "steamlogintwo" posts the login event, and any other action is treated as
                // a bind or update.
                if (action.equals("steamlogintwo")){
                    EventBus.getDefault().post(new EventStockFragmentSteamLoginSuccessCurrent());
                }else {
                    EventBus.getDefault().post(new EventStockFragmentSteambindOrUpdateSuccessCurrent());
                }
            }
            else if (from.equals("SaleFragment")) {
                // Unlike the other branches, this one shows no toast.
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventSaleFragmentSteamLoginSuccessCurrent());
            }
            else if (from.equals("MeFragment")) {

                // Same session handling as the MainActivity branch, but only the me-screen event
                // is posted.
                ToastUtils.show("");
                SteamReturnAnalysisModel steamBindStatusModel =  new Gson().fromJson(CommonUtil.decode(String.valueOf(steamReturnModel.getData()),""),
                        SteamReturnAnalysisModel.class);
                PreferenceStore.putString("customer_id", String.valueOf(steamBindStatusModel.getCustomer_id()));
                PreferenceStore.putString("token", String.valueOf(steamBindStatusModel.getToken()));
                JPushInterface.setAlias(activity, 0,String.valueOf(steamBindStatusModel.getCustomer_id())+steamBindStatusModel.getReg_time());
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventMeFragmentSteamLoginSuccessCurrent());
            }
            else if (from.equals("OrderDetailActivity")) {
                ToastUtils.show(steamReturnModel.getMsg());
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventOrderDetailSteamLoginSuccessCurrent());
            }
            else if (from.equals("TradeFragment")) {
                ToastUtils.show(steamReturnModel.getMsg());
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventTradeFragmentSteamLoginSuccessCurrent());
            }
            else if (from.equals("FocusFragment")) {
                ToastUtils.show(steamReturnModel.getMsg());
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventFocusFragmentSteamLoginSuccessCurrent());
            }
            else if (from.equals("FocusProductActivity")) {
                ToastUtils.show(steamReturnModel.getMsg());
                CommonUtil.getInstance().finishActivity();
                EventBus.getDefault().post(new EventFocusProductActivitySteamLoginSuccessCurrent());
            }
        }else if (steamReturnModel.getCode()==999){
           ToastUtils.show(steamReturnModel.getMsg());
            // The no-login event fires only for an "unbindsteam" action started from
            // "mysteamactivity".
            if (from.equals("mysteamactivity")&&action.equals("unbindsteam")) {
                EventBus.getDefault().post(new EventMeFragmentSteamNoLoginCurrent());
            }
            CommonUtil.getInstance().finishActivity();
        }else{
            CommonUtil.getInstance().finishActivity();
            ToastUtils.show(steamReturnModel.getMsg());
        }
    }
}
