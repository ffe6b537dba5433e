/*
 * Immutable value holding one permission's name, whether it was granted, and whether a rationale
 * should be shown; equality and hashing cover all three fields.
 */
package com.norravia.trtc.utils.permissions;

public class RTCPermission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * Package-private; this two-argument form sets the rationale flag to false.
     */
    RTCPermission(String name, boolean granted) {
        this(name, granted, false);
    }

    RTCPermission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RTCPermission that = (RTCPermission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale)
            return false;
        // Names are compared last; a null name throws NullPointerException here, as it also does
        // in hashCode.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Booleans count as 1 or 0 in the 31-multiplier combination, so equal objects hash alike.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RTCPermission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
