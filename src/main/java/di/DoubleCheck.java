/*
 * Wraps a Provider so its first result is computed once and returned on every later get, using
 * double-checked locking on a volatile field. of avoids wrapping twice. get fills the cache and
 * then drops the delegate. checkRecursion catches a delegate that re-entered get and produced a
 * different object.
 */
package di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result returned from a delegate {@link
 * Provider} using double-checked locking. This is appropriate when a {@link Provider}
 * implementation isn't inherently thread-safe.
 */
public final class DoubleCheck implements Provider {

    /**
     * Sentinel distinct from every possible result, so a null from the delegate is cached like any
     * other value.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@code DoubleCheck} wrapping the given {@code delegate} Provider, or the delegate
     * itself if it already is a {@code DoubleCheck}.
     */
    public static Provider of(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        // One volatile read on the fast path; the lock is taken only while the instance is still
        // unset.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() called back into this provider, instance may already be
                    // set. checkRecursion keeps it when the same object came back and throws
                    // otherwise.
                    instance = checkRecursion(instance, result);

                    // Null out the reference to the delegate; it is not used again.
                    delegate = null;
                }
            }
        }
        return result;
    }

    /** Checks for recursive scoped provider invocations. */
    public static Object checkRecursion(Object expectedInstance, Object newInstance) {
        boolean isInitialized = expectedInstance != UNINITIALIZED;
        if (isInitialized && expectedInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + expectedInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
