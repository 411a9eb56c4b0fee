/*
 * Holds a single permission name string, grouped inside a nested holder class.
 */
package com.sybezo.ljxh;

/**
 * 权限常量
 */
public final class PermissionConstants {

    public static final class GetuiPermissions{

        public static final String servicePermission = "getui.permission.GetuiService.com.elrador.ljxh";
    }
}
