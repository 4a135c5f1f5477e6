package callfilter.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import callfilter.app.services.ScreeningService;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/** Personal block lists: chosen in the catalog, downloaded from the stand-in, used to screen calls. */
@RunWith(RobolectricTestRunner.class)
public class PblListsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StubServer.start();
    }

    /**
     * Polls about 5 s (250 passes of 20 ms), idling the main looper each time so callbacks posted
     * by background work run. It returns the final state instead of failing, so the caller
     * asserts.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static PblActivity open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Robolectric.buildActivity(PblActivity.class, intent).setup().get();
    }

    /**
     * A main-frame GET with a user gesture and no headers, the way a tapped link reaches
     * shouldOverrideUrlLoading.
     */
    private static WebResourceRequest click(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Call.Details has no public constructor. The first declared one gets each parameter's default
     * (null, 0 or false), and only the handle is set afterwards.
     */
    private static Call.Details call(String number) throws Exception {
        Constructor<?> c = Call.Details.class.getDeclaredConstructors()[0];
        Object[] args = new Object[c.getParameterCount()];
        for (int i = 0; i < args.length; i++) args[i] = ReflectionHelpers.defaultValueForType(c.getParameterTypes()[i].getName());
        c.setAccessible(true);
        Call.Details d = (Call.Details) c.newInstance(args);
        ReflectionHelpers.setField(d, "mHandle", Uri.fromParts("tel", number, null));
        return d;
    }

    @Test
    public void listFromTheCatalogIsDownloadedShownAndBlocksCalls() throws Exception {
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class).setup().get();
        WebView web = catalog.findViewById(R.id.webView);
        String page;
        // The shadow WebView only records the URL, so the catalog page is fetched directly to find
        // the link.
        try (java.io.InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes());
        }
        // The link must end in "set?id=spam"; the whole page is the failure message.
        Matcher link = Pattern.compile("href=\"([^\"]*set\\?id=spam)\"").matcher(page);
        assertTrue(page, link.find());
        // True means the client handled the link itself and started a screen rather than letting
        // the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, click(link.group(1))));
        Intent chosen = shadowOf(catalog).getNextStartedActivity();
        assertEquals(PblActivity.class.getName(), chosen.getComponent().getClassName());

        PblActivity pbl = Robolectric.buildActivity(PblActivity.class, chosen).setup().get();
        assertEquals(View.VISIBLE, pbl.binding.chip1.getVisibility());
        assertEquals("spam", pbl.binding.chip1.getText().toString());
        String loaded = ctx.getString(R.string.loaded_and_enabled);
        // Loading is asynchronous: wait for the status text, the stored list files and a second
        // status line.
        assertTrue(await(() -> loaded.equals(pbl.binding.textStatus.getText().toString())
                && pbl.hasListFiles("spam") && pbl.binding.textStatus2.length() > 0));
        assertTrue(pbl.binding.switchOffline.isChecked());
        assertFalse(pbl.binding.switchOnline.isChecked());

        ScreeningService service = Robolectric.setupService(ScreeningService.class);
        Call.Details listed = call("+12025550191");
        service.onScreenCall(listed);
        // Match this exact Details object so a response left from another call does not count.
        assertTrue(await(() -> shadowOf(service).getLastRespondToCallInput()
                .filter(r -> r.getCallDetails() == listed).isPresent()));
        assertTrue(shadowOf(service).getLastRespondToCallInput().get().getCallResponse().getDisallowCall());
    }

    @Test
    public void unknownListShowsItsError() throws Exception {
        PblActivity pbl = open("https://api.directory.example/set?id=nosuch");
        String error = ctx.getString(R.string.no_list_with_this_name_was_found);
        assertTrue(await(() -> error.equals(pbl.binding.textStatus.getText().toString())));
        assertFalse(pbl.hasListFiles("nosuch"));
    }

    @Test
    public void secondListNeedsASubscription() {
        // A list name is already saved, so the button shows the upsell sheet instead of starting a
        // screen.
        ctx.getSharedPreferences("Settings", 0).edit().putString("clName", "spam").commit();
        PblActivity pbl = Robolectric.buildActivity(PblActivity.class).setup().get();
        pbl.binding.deleteList.performClick();
        // Idle so the sheet's fragment transaction commits before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(pbl).getNextStartedActivity());
        PremiumUpsell sheet = (PremiumUpsell) pbl.getSupportFragmentManager().findFragmentByTag("PremiumUpsellBottomSheet");
        assertNotNull(sheet);
        sheet.getDialog().findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("callfilter.app.SubscriptionInfoActivity",
                shadowOf(pbl).getNextStartedActivity().getComponent().getClassName());
    }
}
