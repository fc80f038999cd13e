/*
 * Starts WeChat or Alipay payments from a PayResultBean. WeChat receives a signed PayReq and
 * reports its result outside this class. Alipay runs on a worker thread, and its result map comes
 * back through mHandler. The handler shows a toast and posts a PayResults event with the pay state
 * on EventBus. The helper must be built on a thread that has a Looper, because mHandler binds to
 * the Looper of the thread that creates it.
 */
package cn.lanvovio.www.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.lanvovio.www.base.MyApplication;
import cn.lanvovio.www.three.model.PayResultBean;
import cn.lanvovio.www.three.model.PayResults;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaymentHelper {
    private static final int SDK_PAY_FLAG = 1;

    public void startWeChatPay(Activity activity, PayResultBean weChatPayEntity) {
        // Does nothing unless both arguments are non-null and the bean's appid equals the app id
        // hard-coded below.
        if (activity != null && weChatPayEntity != null && "WECHAT_APP_ID_PLACEHOLDER".equals(weChatPayEntity.getAppid())) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID_PLACEHOLDER", true);
            // Without the WeChat app installed, only a toast is shown and no request is sent.
            if (!api.isWXAppInstalled()) {
                ShowToastUtils.showToast("未安装微信");
            } else {
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                // 将该app注册到微信
                PayReq request = new PayReq();
                request.appId = "WECHAT_APP_ID_PLACEHOLDER";
                request.partnerId = weChatPayEntity.getPartnerid();
                request.prepayId = weChatPayEntity.getPrepayid();
                request.nonceStr = weChatPayEntity.getNoncestr();
                // The timestamp is sent as its string form, and the package value is the fixed
                // Sign=WXPay.
                request.timeStamp = weChatPayEntity.getTimestamp() + "";
                request.packageValue = "Sign=WXPay";
                request.sign = weChatPayEntity.getSign();
                api.sendReq(request);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResults payResults = new PayResults();
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    // Example: status 9000 sets payState to true; 8000, 6001 or any other value
                    // sets it to false, each with its own toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payResults.setPayState(true);
                        Toast.makeText(MyApplication.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(MyApplication.getContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        payResults.setPayState(false);
                    } else if(TextUtils.equals(resultStatus, "6001")){
                        Toast.makeText(MyApplication.getContext(), "您取消了支付", Toast.LENGTH_SHORT).show();
                        payResults.setPayState(false);
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(MyApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        payResults.setPayState(false);
                    }
                    // A result is posted for every status.
                    EventBus.getDefault().post(payResults);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void startAliPay(final Activity activity, PayResultBean alipayEntity) {
        // A null activity or bean starts no payment and posts no event.
        if (activity != null && alipayEntity != null) {
            final String info = alipayEntity.getPay_info();
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends the
            // result map back as an SDK_PAY_FLAG message.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
}
