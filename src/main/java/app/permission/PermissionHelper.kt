package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object PermissionHelper {

    /**
     * Allow the implementing caller to handle the permission result
     */
    interface PermissionCallback {

        /**
         * Called when the permission has been granted by the user
         */
        fun onPermissionGranted(requestCode: Int, permissions: Array<String>)

        /**
         * Called when the permission has been denied
         */
        fun onPermissionDenied(requestCode: Int, permissions: Array<String>)

        /**
         * Called when the permission has been denied permanently (by the user selecting 'Do not
         * ask again')
         */
        fun onPermissionPermanentlyDenied(requestCode: Int, permissions: Array<String>)
    }

    /**
     * @return Whether the supplied [permission] has been granted or not
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // True only when the check returns PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Convenience method to handle a permission result.
     */
    fun handlePermissionResult(
        fragment: Fragment,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        permissionCallback: PermissionCallback
    ) {
        when {
            // Only the first grant result is checked. An empty array does not count as granted.
            grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED -> {
                permissionCallback.onPermissionGranted(requestCode, permissions)
            }
            // An empty permissions array is treated as a plain denial. A false rationale flag after
            // a denial is treated as permanent denial.
            permissions.isNotEmpty() && !fragment.shouldShowRequestPermissionRationale(permissions.first()) -> {
                permissionCallback.onPermissionPermanentlyDenied(requestCode, permissions)
            }
            else -> permissionCallback.onPermissionDenied(requestCode, permissions)
        }
    }

    fun requestPermissionWithRationale(
        fragment: Fragment,
        requestCode: Int,
        permission: String,
        positiveButtonText: String,
        dialogTitle: String,
        message: String?
    ) {
        // When a rationale should be shown and a message is supplied, explain the request in a
        // dialog before asking for the permission.
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            // A null message skips the dialog and requests the permission directly.
            message?.let {
                // Cancel only dismisses the dialog. No request is made and no callback runs.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(dialogTitle)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonText) { _, _ ->
                        requestPermissionAfterRationale(fragment, permission, requestCode)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            } ?: fragment.requestPermissions(arrayOf(permission), requestCode)
        } else {
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    private fun requestPermissionAfterRationale(fragment: Fragment, permission: String, requestCode: Int) {
        fragment.requestPermissions(arrayOf(permission), requestCode)
    }
}
