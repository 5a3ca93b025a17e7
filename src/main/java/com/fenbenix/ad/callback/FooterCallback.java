/*
 * Adds no methods, so it is ActionCallbacks under this type name.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.contract.ActionCallbacks;

public interface FooterCallback extends ActionCallbacks {
}
