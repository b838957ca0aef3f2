/*
 * Checks ScopedProvider, which makes a Provider's value once and returns it on every later get.
 * Wrapping an already scoped provider returns it unchanged, and wrapping null is refused. A
 * provider that calls back into itself during its first call may return the same value, but a
 * different value raises IllegalStateException.
 */
package app.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest
{
    @Test
    public void makesTheValueOnceAndWrapsOnlyOnce()
    {
        AtomicInteger made = new AtomicInteger();
        Provider<Object> scoped = ScopedProvider.wrapScoped((Provider<Object>) () -> made.incrementAndGet());
        assertEquals(1, scoped.get());
        assertEquals(1, scoped.get());
        assertEquals(1, made.get());
        assertSame(scoped, ScopedProvider.wrapScoped(scoped));
        assertThrows(NullPointerException.class, () -> ScopedProvider.wrapScoped(null));
    }

    /** A provider whose delegate, on its first call, asks the provider itself again. */
    private static ScopedProvider<Object> reentering(Supplier<Object> value)
    {
        AtomicInteger calls = new AtomicInteger();
        // The delegate is set after construction so the lambda can capture the provider itself;
        // this works because the test shares ScopedProvider's package.
        ScopedProvider<Object> provider = new ScopedProvider<>(null);
        provider.delegate = () ->
        {
            if (calls.incrementAndGet() == 1)
            {
                provider.get();
            }
            return value.get();
        };
        return provider;
    }

    @Test
    public void aReentrantCallMayReturnOnlyTheSameValue()
    {
        Object same = new Object();
        assertSame(same, reentering(() -> same).get());
        assertThrows(IllegalStateException.class, reentering(Object::new)::get);
    }
}
