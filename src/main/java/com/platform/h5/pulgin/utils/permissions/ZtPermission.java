/*
 * An immutable value for one permission request result: the permission's name, whether it was
 * granted, and whether a rationale should be shown. equals and hashCode use all three fields. Two
 * results for the same permission are therefore unequal if either flag differs.
 */
package com.platform.h5.pulgin.utils.permissions;

public class ZtPermission {

    /**
     * The name of the permission. e.g. Manifest.permission.CAMERA
     */
    public final String name;

    /**
     * Is the permission granted or not.
     */
    public final boolean granted;

    /**
     * Whether a rationale should be shown for the permission.
     */
    public final boolean shouldShowRequestPermissionRationale;

    ZtPermission(String name, boolean granted) {
        // The two-argument form sets the rationale flag to false.
        this(name, granted, false);
    }

    ZtPermission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ZtPermission that = (ZtPermission) o;
            // Both flags are compared before the name, and the name comparison decides only when
            // both flags match.
            if (this.granted != that.granted) {
                return false;
            } else if (this.shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) {
                return false;
            } else {
                return this.name.equals(that.name);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The name must be non-null, because both hashCode and equals dereference it. Each flag is
        // folded in as 0 or 1 with the usual multiplier of 31, matching the fields that equals
        // compares.
        int result = this.name.hashCode();
        result = 31 * result + (this.granted ? 1 : 0);
        result = 31 * result + (this.shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZtPermission{name='" + this.name + '\'' + ", granted=" + this.granted + ", shouldShowRequestPermissionRationale=" + this.shouldShowRequestPermissionRationale + '}';
    }
}
