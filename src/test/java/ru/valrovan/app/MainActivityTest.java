package ru.valrovan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.getcapacitor.CapacitorWebView;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchOpensBridgeUnderLaunchTheme() throws Exception {
        assertEquals(CapacitorWebView.class, a.getBridge().getWebView().getClass());
        int theme = a.getPackageManager().getActivityInfo(a.getComponentName(), 0).theme;
        assertEquals("AppTheme.NoActionBarLaunch", a.getResources().getResourceEntryName(theme));
    }

    WebResourceResponse get(String url) {
        return a.getBridge().getLocalServer().shouldInterceptRequest((WebResourceRequest) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {WebResourceRequest.class},
            (p, m, x) -> m.getName().equals("getUrl") ? Uri.parse(url) : new HashMap<>()));
    }

    @Test
    public void localServerServesIndexWithRuntime() throws Exception {
        assertTrue(new String(get("https://localhost/").getData().readAllBytes()).contains("var nativeBridge"));
        assertEquals(404, get("https://localhost/x.js").getStatusCode());
    }
}
