/*
 * Pays the order detail order through Alipay inside a Runnable; payV2 blocks until the payment
 * flow ends, so the result map reaches the activity through its Handler.
 */
package app.errors;

import android.os.Message;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.mvp.model.AliPayModel;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/* Runs the Alipay payment and posts the result to the activity's handler. */
public class OrderDetailAliPayTask implements Runnable {
    public final OrderDetailActivity activity;
    public final AliPayModel model;

    public OrderDetailAliPayTask(OrderDetailActivity orderDetailActivity, AliPayModel aliPayModel) {
        this.activity = orderDetailActivity;
        this.model = aliPayModel;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.activity);
        String str = this.model.getData();
        // Passing true shows the SDK's loading indicator while paying.
        Map<String, String> result = payTask.payV2(str, true);
        Message message = new Message();
        // The activity's handler must check for what 1 to read obj as this result map.
        message.what = 1;
        message.obj = result;
        this.activity.mHandler.sendMessage(message);
    }
}
