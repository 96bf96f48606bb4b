package app.permission;

import android.content.Context;
import android.content.Intent;

/**
 * Contract of an activity call: the intent that asks for it, an answer known without launching
 * it, and the parse of its result.
 */
public abstract class a_2<I, O> {
    public abstract Intent a(Context context, I input);

    /**
     * The answer when it is known without launching the intent; none by default.
     */
    public a_3<O> b(Context context, I input) {
        return null;
    }

    public abstract O c(int resultCode, Intent intent);

    /**
     * An answer given without launching anything.
     */
    public static final class a_3<T> {
        private final T value;

        public a_3(T value) {
            this.value = value;
        }

        public T a() {
            return value;
        }
    }
}
