/*
 * Holds a single fixed UUID constant, parsed once when the class loads.
 */
package com.fenbenix.codec;

import java.util.UUID;

public class AppIds {

    /**
     * 应用使用的固定UUID。
     */
    public static final UUID appUuid = UUID.fromString("57d99d89-caab-482a-a0e9-a0a803eed3ba");
}
