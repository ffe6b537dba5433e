// Stand-in for HiPermission (me.weyye:hipermission, not served): the outcome of a permission request.
package me.weyye.hipermission;

public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
