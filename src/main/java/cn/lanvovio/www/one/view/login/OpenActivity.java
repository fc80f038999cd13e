/*
 * Shows a full-screen splash that waits for location, phone-call and storage permissions before it
 * opens MainActivity. afterCreate builds a 3-second CountDownTimer. Every onResume asks for the
 * permissions through the base class, and the granted callback starts the timer, whose finish
 * launches MainActivity and closes this screen. On denial it shows a toast and closes the splash.
 */
package cn.lanvovio.www.one.view.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.Toast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.base.MainActivity;

import java.util.List;

public class OpenActivity extends BaseActivity {


    private CountDownTimer timer;

    /**
     * The three permissions requested together on each onResume.
     */
    String[] per={
            /*定位权限*/
            Manifest.permission.ACCESS_COARSE_LOCATION,
            /*拨打电话权限*/
            Manifest.permission.CALL_PHONE,
            /*写 SD 卡权限*/
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open;
    }

    @Override
    protected String setPageTitle() {
        return null;
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    /**
     * The full-screen flag is set and the timer built here, but the timer starts only once the
     * permissions are granted.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        /*** 调用全屏的方法*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        countDown();

    }

    @Override
    protected void onResume() {
        super.onResume();
        requestPermissions(per, new PermissionListener() {
            @Override
            public void onGranted() {
                timer.start();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                showToast("请允许权限",Toast.LENGTH_SHORT);
                finish();

            }
        });
    }

    private void countDown() {
        // After 3000 ms, onFinish opens MainActivity and finishes this activity, so the splash
        // does not stay in the back stack.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished)
            {
                String time = (millisUntilFinished /1000)+"s";
            }
            @Override
            public void onFinish() {
                startActivity(new Intent(OpenActivity.this, MainActivity.class));
                finish();
            }
        };
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from starting MainActivity after this screen is
        // gone.
        timer.cancel();
    }
}
