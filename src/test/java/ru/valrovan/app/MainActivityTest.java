/*
 * Robolectric tests that launch MainActivity and check its Capacitor bridge: the WebView type, the
 * launch theme, and what the bridge's local server returns for "/" and for a missing script.
 */
package ru.valrovan.app;

import static org.junit.Assert.*;

import android.webkit.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a freshly set-up
     * activity.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchOpensBridge() throws Exception {
        assertTrue(a.getBridge().getWebView() instanceof com.getcapacitor.CapacitorWebView);
        assertEquals("AppTheme.NoActionBarLaunch", a.getResources().getResourceEntryName(a.getPackageManager().getActivityInfo(a.getComponentName(), 0).theme));
    }

    @Test
    public void servesIndex() throws Exception {
        assertTrue(new String(get("/").getData().readAllBytes()).contains("nativeBridge"));
        assertEquals(404, get("/x.js").getStatusCode());
    }

    WebResourceResponse get(String path) {
        // The proxy answers getUrl with a localhost URL built from path and every other call with
        // an empty map, standing in for the request headers.
        return a.getBridge().getLocalServer().shouldInterceptRequest((WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(a.getClassLoader(), new Class[] {WebResourceRequest.class}, (p, m, x) -> m.getName().equals("getUrl") ? android.net.Uri.parse("https://localhost" + path) : java.util.Map.of()));
    }
}
