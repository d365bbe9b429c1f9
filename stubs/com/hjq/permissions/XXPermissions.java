package com.hjq.permissions;

/**
 * Stand-in for XXPermissions, which is not served. The app asks for no permission at run time, so
 * the scoped-storage setting changes nothing.
 */
public final class XXPermissions {

    public static void setScopedStorage(boolean scopedStorage) {
    }
}
