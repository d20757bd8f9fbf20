/*
 * Performs a blocking Alipay payV2 call on whatever thread runs it and hands the result back to a
 * TradeFragment through its mHandler, so the result map is handled on that handler's thread rather
 * than the paying one.
 */
package app.error.consumers;

import android.os.Message;

import com.miratra.project.fragment.TradeFragment;
import com.miratra.project.mvp.model.AliPayModel;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayTaskRunnable
implements Runnable {
    public final TradeFragment fragment;
    public final AliPayModel model;

    public AliPayTaskRunnable(TradeFragment fragment, AliPayModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.fragment.getActivity());
        Map<String, String> result = alipay.payV2(this.model.getData(), true);
        Message msg = new Message();
        // The receiving handler tells this payment result apart from other messages by the code 1.
        msg.what = 1;
        msg.obj = result;
        this.fragment.mHandler.sendMessage(msg);
    }
}
