/*
 * Exposes a single custom permission name as a compile-time string constant.
 */
package com.alvara.policemanage;

public final class Manifest { 
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.alvara.waitingbus.permission.JPUSH_MESSAGE";
    }
}
