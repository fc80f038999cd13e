/*
 * Gives every screen a shared shell and a set of helpers. onCreate inflates activity_base, nests
 * the subclass layout in its content_fragment container, wires the state overlays and the back
 * button, binds views, runs afterCreate, and only then applies the toolbar visibility and title.
 * The show*View methods all switch overlays through one StateViews, and the progress dialog is
 * built on first use. requestPermissions and onRequestPermissionsResult share the stored listener,
 * and each instance is added to ActivityUtils on create and removed on destroy.
 */
package cn.lanvovio.www.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.view.login.PermissionListener;
import cn.lanvovio.www.utils.baseF.ActivityUtils;
import cn.lanvovio.www.utils.baseF.ProgressDialogUtils;

/**
 * Base screen. The subclass layout sits in a shell with a toolbar (back button and title) and the
 * loading, empty, error and no-network overlays. Views are bound with ButterKnife before
 * afterCreate, and the title is read after it, since some screens set it there.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Marks the results of requestPermissions; results arriving with any other request code are
     * left to super.
     */
    private static final int PERMISSION_REQUEST = 1;

    /**
     * Listener of the latest requestPermissions call; a second request made before the first
     * answers replaces it, so only the newer listener hears the result.
     */
    private PermissionListener mPermissionListener;
    private ProgressDialogUtils mProgressDialog;
    private StateViews mStateViews;

    protected abstract int getLayoutId();

    protected abstract String setPageTitle();

    /**
     * Read once, after afterCreate; false hides the whole toolbar, the back button included.
     */
    protected abstract Boolean ShowToolBar();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ActivityUtils.addActivity(this);
        // Attached at once, so the subclass views are children of the shell before
        // ButterKnife.bind searches the window and before StateViews looks up the overlays.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.content_fragment), true);
        // The overlays are looked up from the window's content root, so they are found in
        // activity_base whatever subclass layout sits inside.
        mStateViews = new StateViews(findViewById(android.R.id.content), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkViewRefresh();
            }
        });
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must follow both inflations so that fields in the subclass layout resolve; afterCreate
        // may already use them.
        ButterKnife.bind(this);
        afterCreate(savedInstanceState);
        // Evaluated after afterCreate, so a subclass may choose visibility and title from state it
        // sets up there.
        findViewById(R.id.base_toolbar).setVisibility(ShowToolBar() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.base_title)).setText(setPageTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    /**
     * Empty so that subclasses can register this activity as a click listener and handle only the
     * views they care about.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The retry of the error and no-network views. Subclasses load again after calling this.
     */
    public void onNetworkViewRefresh() {
        showContentView();
    }

    public void showContentView() {
        // Id 0 matches none of the four overlays, so all are hidden and the subclass layout shows
        // through.
        mStateViews.show(0);
    }

    public void showLoadingView() {
        mStateViews.show(R.id.loadingView);
    }

    public void showEmptyView() {
        mStateViews.show(R.id.emptyView);
    }

    public void showErrorView() {
        mStateViews.show(R.id.errorView);
    }

    public void showNoNetworkView() {
        mStateViews.show(R.id.noNetworkView);
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    /**
     * Built lazily and then reused, so dismiss, success and fail act on the same dialog that show
     * opened.
     */
    private ProgressDialogUtils getProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialogUtils(this, R.style.progress_dialog);
        }
        return mProgressDialog;
    }

    public void showProgressDialog() {
        getProgressDialog().showProgressDialog();
    }

    public void dismissProgressDialog() {
        getProgressDialog().dismissProgressDialog();
    }

    public void showProgressSuccess(String msg) {
        getProgressDialog().showProgressSuccess(msg);
    }

    public void showProgressFail(String msg) {
        getProgressDialog().showProgressFail(msg);
    }

    public void LogUtil(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Asks for the permissions not granted yet; the listener hears onGranted when all are granted,
     * else onDenied with the refused ones.
     */
    public void requestPermissions(String[] permissions, PermissionListener listener) {
        // Stored before the check because the result of a system request comes back later, in
        // onRequestPermissionsResult.
        mPermissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted go to the system; asking for camera and storage
            // with camera already granted requests storage alone.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            // Nothing missing means the listener is called right away, with no system dialog
            // shown.
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results from other request codes, or when no listener was set, are ignored.
        if (requestCode != PERMISSION_REQUEST || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are parallel arrays; asking for two and refusing one calls
        // onDenied with that one only.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }
}
