/*
 * Routes a permission result for one GeneralFragment: a grant goes to the static
 * handlePermissionGranted with that fragment, and a denial shows a toast telling the user where to
 * enable storage permission.
 */
package app.callback;

import com.vr9.cv62.tvl.fragment.GeneralFragment;

import app.util.AppUtil;
import app.util.PermissionHelper;

public class PermissionResultHandler implements PermissionHelper.PermissionResultListener {
    public final GeneralFragment fragment;

    public PermissionResultHandler(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            GeneralFragment.handlePermissionGranted(fragment);
        } else {
            AppUtil.showToast(fragment.requireContext(), "请到设置-应用-权限管理中开启存储权限");
        }
    }
}
