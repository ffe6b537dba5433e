package com.telneria.xinyoulib.common.permissions;

/**
 * Explain：Entity class holding the result of a single permission request
 * 接收单个权限申请结果的实体类
 */
public class Permission {

  /**
   * The name of the Permissions
   * 权限的名称
   */
  public final String name;

  /**
   * Whether the Permissions is obtained
   * 是否获取权限
   */
  public final boolean granted;

  /**
   * Whether a rationale should be shown to the user, as reported by shouldShowRequestPermissionRationale
   * 是否需要向用户展示申请该权限的理由（来自 shouldShowRequestPermissionRationale）
   */
  public final boolean shouldShowRequestPermissionRationale;

  /**
   * The two-argument form always records shouldShowRequestPermissionRationale as false.
   */
  Permission(String name, boolean granted) {
    this(name, granted, false);
  }

  Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Permission that = (Permission) o;

    if (granted != that.granted) return false;
    if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale)
      return false;
    // name must be non-null, because equals and hashCode both dereference it.
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal permissions hash alike. For example,
    // granted=true and rationale=false gives (h*31+1)*31.
    int result = name.hashCode();
    result = 31 * result + (granted ? 1 : 0);
    result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Permission{" +
        "name='" + name + '\'' +
        ", granted=" + granted +
        ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
        '}';
  }
}
