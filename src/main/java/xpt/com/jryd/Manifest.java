/*
 * Holds permission name strings as constants in a nested permission class, one a platform
 * permission, three named under this package.
 */
package xpt.com.jryd;

/**
 * 这里定义了本项目中可能使用的权限
 */
public final class Manifest { 
    public static final class permission { 
        public static final String C2D_MESSAGE="xpt.com.jryd.permission.C2D_MESSAGE";
        public static final String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL",
        					MESSAGE="xpt.com.jryd.push.permission.MESSAGE",
        					MIPUSH_RECEIVE="xpt.com.jryd.permission.MIPUSH_RECEIVE";
    } 
}
