/*
 * Holds one permission name string as a constant for code use.
 */
package com.jaldedor.statuebuddha;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jaldedor.statuebuddha.permission.C2D_MESSAGE";
    }
}
