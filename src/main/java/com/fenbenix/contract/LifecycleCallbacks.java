/*
 * Declares release() alone; several Request interfaces here inherit it.
 */
package com.fenbenix.contract;

public interface LifecycleCallbacks {
    void release();

}
