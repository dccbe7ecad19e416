/*
 * Holds one nested public string constant naming a permission.
 */
package com.cyviza.apartment;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.cyviza.apartment.permission.C2D_MESSAGE";
    }
}
