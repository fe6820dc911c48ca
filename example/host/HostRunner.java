/*
 * Robolectric runner whose sandbox class loader also loads classes under com.sun.sdk and
 * com.sun.common. For each test method it takes the configuration Robolectric builds, copies every
 * setting out of it, and wraps them in a new configuration that differs only in shouldAcquire.
 */
package host;

import java.lang.reflect.Field;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's runner: Robolectric, which also loads the ad SDK stand-in (com.sun.sdk, com.sun.common)
 * inside its sandbox, where it never loads com.sun.* by itself. The start and the tests run with it.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration base = super.createClassLoaderConfig(method);
        // Nine of the settings are read from fields by name through field(), so if any of those
        // names is absent, the run stops with IllegalStateException before the test starts.
        return new InstrumentationConfiguration(base.classNameTranslations(), field(base, "interceptedMethods"),
                field(base, "instrumentedPackages"), field(base, "instrumentedClasses"),
                field(base, "classesToNotAcquire"), field(base, "packagesToNotAcquire"),
                field(base, "classesToNotInstrument"), field(base, "packagesToNotInstrument"),
                field(base, "classesToNotInstrumentRegex")) {
            @Override
            public boolean shouldAcquire(String name) {
                // The trailing dots limit the match to those packages and their subpackages, so
                // com.sun.sdkx.Foo is not acquired; every other name falls back to Robolectric's
                // own rule.
                return name.startsWith("com.sun.sdk.") || name.startsWith("com.sun.common.") || super.shouldAcquire(name);
            }
        };
    }

    /**
     * Generic so each call takes the type of its constructor parameter; a mismatched field type
     * fails with ClassCastException at that call, and any reflection failure becomes
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(InstrumentationConfiguration configuration, String name) {
        try {
            Field field = InstrumentationConfiguration.class.getDeclaredField(name);
            // getDeclaredField also finds non-public fields, but reading them needs this.
            field.setAccessible(true);
            return (T) field.get(configuration);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
