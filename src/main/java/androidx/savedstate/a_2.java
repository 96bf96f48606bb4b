/*
 * Holds a single int constant, a_2.a, with no other code.
 */
package androidx.savedstate;

public final class a_2 {
    public static final int a = 2131230977;
}
