/*
 * Runs an Alipay SDK payment off the main thread, because payV2 blocks until the payment ends. The
 * result map is then posted to the fragment's mHandler as message what=1.
 */
package app.error.consumers;

import android.os.Message;

import com.miratra.project.fragment.FocusFragment;
import com.miratra.project.mvp.model.AliPayModel;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayPayTask implements Runnable {
  public final FocusFragment fragment;
  public final AliPayModel payModel;
  
  public AlipayPayTask(FocusFragment paramFocusFragment, AliPayModel paramAliPayModel) {
    this.fragment = paramFocusFragment;
    this.payModel = paramAliPayModel;
  }
  
  @Override
  public void run() {
    PayTask payTask = new PayTask(this.fragment.getActivity());
    // The order data comes straight from the model, and true asks the SDK to show its own loading
    // indicator while paying.
    Map<String, String> map = payTask.payV2(this.payModel.getData(), true);
    Message message = new Message();
    message.what = 1;
    message.obj = map;
    this.fragment.mHandler.sendMessage(message);
  }
}
