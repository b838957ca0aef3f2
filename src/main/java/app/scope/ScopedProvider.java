package app.scope;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Wraps a provider so that its value is created only once and then cached.
 *
 *This is a thread-safe and "lazy"/on-demand implementation.
 *
 * @param <T> the type of object to provide.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {

  /**
   * Get an instance of this scoped provider (possibly existing).
   *
   * @param delegate the original provider to look the object for
   * @param <P> the type of provider
   * @param <T> the type of object provided
   * @return new or existing instance.
   */
  public static <P extends Provider<T>, T> Provider<T> wrapScoped(P delegate) {

    //noinspection ConstantConditions
    if (delegate == null) {
      // A null delegate is rejected at once, not on first get.
      throw new NullPointerException();
    }

    // An already scoped provider is returned as is, so wrapping never nests.
    if (delegate instanceof ScopedProvider) {
      // This is already a scoped provider
      return delegate;
    } else {
      return new ScopedProvider<>(delegate);
    }
  }

  /** Sentinel object indicating that the scoped value has not been set. */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Scoped object.
   */
  public volatile Object instance = UNINITIALIZED;

  /**
   * Delegate provider that instantiates a new object to store.
   */
  public volatile Provider<T> delegate;

  /**
   * Standard constructor
   * @param delegate the real delegate to execute when the new object is created.
   */
  public ScopedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // Reading the volatile field once keeps the common cached path lock-free.
    Object result = instance;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Double-checked read: another thread may have filled the value while this one waited for
        // the lock.
        result = instance;
        if (result == UNINITIALIZED) {
          // The delegate may call back into this provider on the same thread, since the lock is
          // reentrant.
          result = delegate.get();
          // If a reentrant call already stored a value, a different result here throws rather than
          // replacing it.
          instance = resolveReentrant(instance, result);

          // Once the value is cached the delegate is no longer needed.
          delegate = null;
        }
      }
    }

    // The cached value is returned unchecked as T.
    return (T) result;
  }

  /**
   * Check the scope is valid.  This throws an exception when reentrant bindings occur and produce
   * a different result.
   *
   * @param currentValue the previously provided value.
   * @param newValue the newly provided value.
   * @return the newly provided value.
   */
  public static Object resolveReentrant(Object currentValue, Object newValue) {
    // A match with the same object passes, so a reentrant call that returns the same instance is
    // allowed.
    if (currentValue != UNINITIALIZED && currentValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }
}
