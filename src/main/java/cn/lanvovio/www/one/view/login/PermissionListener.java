/*
 * Callbacks for a permission request: all granted, or the refused ones.
 */
package cn.lanvovio.www.one.view.login;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
