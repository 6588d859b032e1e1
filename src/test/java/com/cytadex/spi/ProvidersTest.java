package com.cytadex.spi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ServiceLoader;

/**
 * Start-up walks every board adapter, timing logic and watchdog listed in META-INF/services; one
 * that cannot load stops it with a ServiceConfigurationError, which nothing catches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class ProvidersTest {

    @Test
    public void everyListedProviderLoads() {
        for (Class<?> spi : new Class<?>[]{BoardApi.class, TimingLogic.class, WatchDog.class}) {
            int loaded = 0;
            for (Object provider : ServiceLoader.load(spi)) {
                assertTrue(spi.isInstance(provider));
                loaded++;
            }
            assertTrue(spi.getSimpleName(), loaded > 0);
        }
    }
}
