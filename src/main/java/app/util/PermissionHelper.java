/*
 * Requests write access to external storage for a fragment and reports the outcome to a listener.
 * When the permission is already granted the listener hears true at once; otherwise it waits until
 * the fragment forwards the system's answer to onRequestPermissionsResult, which delivers it once.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for the storage permission for a fragment; the fragment hands the system's answer on
 * through onRequestPermissionsResult.
 */
public class PermissionHelper {
    public static final int REQUEST_STORAGE = 1;

    public Fragment fragment;
    public PermissionResultListener listener;

    public PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void requestStoragePermission(PermissionResultListener listener) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            listener.onResult(true);
            return;
        }
        // Only one listener waits at a time; a second request before the answer replaces the
        // first.
        this.listener = listener;
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE || listener == null) {
            return;
        }
        PermissionResultListener pending = listener;
        listener = null;
        // An empty result array, as when the request is interrupted, counts as denied.
        pending.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public interface PermissionResultListener {
        void onResult(boolean granted);
    }
}
