/*
 * Stand-in for androidx.activity's ActivityResultContract, which is not served: the contract of an
 * activity call, with the members that its subclasses here use.
 */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * Contract of an activity call: the intent that asks for it, an answer known without launching
 * it, and the parse of its result.
 */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    /**
     * The answer when it is known without launching the intent; none by default.
     */
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * An answer given without launching anything.
     */
    public static final class SynchronousResult<T> {
        private final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
