/*
 * Tests for FormatterBuilder, which holds several unrelated behaviours that are each reached
 * through a different constructor. They cover building formatters from printer and parser
 * elements, HTTP cacheability, resolving a value once per version, window-inset padding in both
 * layout directions, key-value text, build, a web failure message and review-flow tasks. The tests
 * share only a FieldType and the application, and each one stands alone.
 */
package app.format;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.ResultReceiver;
import android.util.SparseIntArray;
import android.view.*;
import android.webkit.WebView;
import app.review.service.ReviewService;
import app.collect.*;
import base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import graphics.InsetValues;
import http.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import review.ReviewInfoImpl;
import tasks.*;
import timeformat.*;
import timeformat.Formatter;

@RunWith(RobolectricTestRunner.class)
public class FormatterBuilderTest {
    final time.FieldType field = new time.FieldType();
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buildsFormatter() {
        // A single appended element becomes both the printer and the parser, here a PaddedNumber
        // with at most 3 digits.
        FormatterBuilder b = new FormatterBuilder(20).appendDigits(field, 3, 1);
        PaddedNumber n = (PaddedNumber) b.toFormatter().printer;
        assertSame(n, b.toFormatter().parser);
        assertEquals(3, n.maxDigits);
        b.appendLiteral(':');
        // After a second element the printer becomes a Composite, whose parsers list keeps the
        // elements in the order they were appended, so index 1 is the ':' literal.
        assertEquals(':', ((CharacterLiteral) ((Composite) b.toFormatter().printer).parsers.get(1)).value);
        // A negative digit count is rejected, and so is a signed field with zero for both counts.
        assertThrows(IllegalArgumentException.class, () -> new FormatterBuilder(20).appendDigits(field, -1, 2));
        assertThrows(IllegalArgumentException.class, () -> new FormatterBuilder(20).appendSignedDigits(field, 0, 0));
        assertEquals(UnpaddedNumber.class, new FormatterBuilder(20).appendSignedDigits(field, 1, 4).toFormatter().printer.getClass());
    }

    @Test
    public void singlePairOrComposite() {
        Printer p = new Printer() { };
        FormatterBuilder b = new FormatterBuilder(20);
        // A single appended formatter hands back its own printer, and its null parser stays null.
        b.appendFormatter(new Formatter(p, null));
        assertSame(p, b.toFormatter().printer);
        assertNull(b.toFormatter().parser);
        // The first element has no parser, so the composite built after a second element has a
        // null parsers list rather than a partial one.
        b.appendFraction(field);
        assertNull(((Composite) b.toFormatter().printer).parsers);
        b.appendPrinterAndParser(null, null);
        // Once an element has neither a printer nor a parser, toFormatter refuses to build.
        assertThrows(UnsupportedOperationException.class, b::toFormatter);
    }

    /**
     * The response header is keyed "Cache-Control" and the request header "cache-control", and a
     * null argument leaves that header out.
     */
    static boolean cacheable(int code, String response, String request) {
        Map<String, List<String>> rs = new HashMap<>(), rq = new HashMap<>();
        if (response != null) rs.put("Cache-Control", List.of(response));
        if (request != null) rq.put("cache-control", List.of(request));
        return FormatterBuilder.isCacheable(new HttpRequest(rq), new HttpResponse(code, rs));
    }

    @Test
    public void cacheableByStatusAndNoStore() {
        // These statuses are cacheable by default, and no-store on either the request or the
        // response turns that off.
        for (int code : new int[]{200, 204, 301, 404}) {
            assertTrue(cacheable(code, null, null));
            assertFalse(cacheable(code, "no-store", null));
            assertFalse(cacheable(code, null, "no-store"));
        }
        // A bare 302 is not cacheable, a 307 with max-age is, no-store still wins inside a list of
        // directives, and a 500 is never cached.
        assertFalse(cacheable(302, null, null));
        assertTrue(cacheable(307, "max-age=60", null));
        assertFalse(cacheable(302, "public, no-store", null));
        assertFalse(cacheable(500, null, null));
    }

    @Test
    public void resolvesOncePerVersion() {
        // With the default constructor the result is 1 for version 10.
        assertEquals(1, new FormatterBuilder().resolveCachedValue(app, () -> 10));
        int[] calls = {0};
        SparseIntArray cache = new SparseIntArray();
        // The check returns the new call count plus one, so its first call yields 2, and calls
        // records how often it actually ran.
        FormatterBuilder b = new FormatterBuilder(cache, 8, (app.verification.AvailabilityCheck) (c, v) -> ++calls[0] + 1);
        assertEquals(2, b.resolveCachedValue(app, () -> 10));
        // The repeated lookup for version 10 comes from the cache, which is why calls is still 1
        // at the end.
        assertEquals(2, b.resolveCachedValue(app, () -> 10));
        // Storing 0 under key 12 makes the lookup for version 11 return 0 without running the
        // check, so the cache key is not the version number itself.
        cache.put(12, 0);
        assertEquals(0, b.resolveCachedValue(app, () -> 11));
        assertEquals(1, calls[0]);
    }

    @Test
    public void insetsSwapInRtl() {
        for (boolean rtl : new boolean[]{false, true}) {
            View v = new View(app) {
                // A layout direction of 1 makes the view right-to-left.
                @Override public int getLayoutDirection() { return rtl ? 1 : 0; }
            };
            v.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
            BottomSheetBehavior bh = new BottomSheetBehavior();
            // All three padding flags are on, so the left, right and bottom insets are each added
            // to the padding.
            bh.paddingBottomSystemWindowInsets = bh.paddingLeftSystemWindowInsets = bh.paddingRightSystemWindowInsets = true;
            insets.SystemInsets in = new insets.SystemInsets(new InsetValues(1, 5, 2, 48), InsetValues.NONE);
            new FormatterBuilder(new common.InsetsHandler(bh, false), 0, new layout.InitialPadding(10, 20, 16)).applyWindowInsets(v, in);
            // In left-to-right, left = 10 + 1 = 11 and right = 20 + 2 = 22. In right-to-left the
            // initial values swap sides, giving 20 + 1 = 21 and 10 + 2 = 12. Bottom is 16 + 48 =
            // 64 either way.
            assertEquals(rtl ? 21 : 11, v.getPaddingLeft());
            assertEquals(rtl ? 12 : 22, v.getPaddingRight());
            assertEquals(64, v.getPaddingBottom());
        }
    }

    @Test
    public void keyValuesBuildAndWebFailure() {
        FormatterBuilder b = new FormatterBuilder("page");
        b.appendKeyValue(3, "id");
        b.appendKeyValue("x", "name");
        // The pairs appear in the order they were appended.
        assertEquals("String{id=3, name=x}", b.toString());
        BuildSpec spec = new BuildSpec();
        assertSame(spec, ((BuiltValue) new FormatterBuilder(spec, 0, null).build()).spec);
        WebView web = new WebView(app);
        new FormatterBuilder(new web.WebBridge(web), "p1").onFailure("it's");
        // The apostrophe in the error text is escaped with a backslash, so the single-quoted
        // JavaScript string stays intact.
        assertEquals("window.postMessage({'paw_id': 'p1', 'error': 'it\\'s'}, '*');", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void reviewFlowEndsItsTask() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FormatterBuilder b = new FormatterBuilder(new app.review.ReviewManagerImpl(a));
        // A ReviewInfoImpl built with true completes at once, while one built with false starts an
        // activity that carries a ResultReceiver.
        assertTrue(b.launchReviewFlow(a, new ReviewInfoImpl(null, true)).isSuccessful());
        ReviewTask task = b.launchReviewFlow(a, new ReviewInfoImpl(null, false));
        Intent i = shadowOf(a).getNextStartedActivity();
        // The task stays incomplete until the receiver is sent a result and the main looper runs.
        assertFalse(task.isComplete());
        ((ResultReceiver) i.getParcelableExtra("result_receiver")).send(1, null);
        shadowOf(a.getMainLooper()).idle();
        assertTrue(task.isSuccessful());

        ReviewService service = new ReviewService(a, null, i);
        ReviewTaskSource s5 = new ReviewTaskSource(), s17 = new ReviewTaskSource();
        service.pendingTasks.addAll(List.of(s5, s17));
        // Each listener removes its own source from pendingTasks, whether the task ends in success
        // or in an exception, so both are gone afterwards.
        s5.task.addListener(new FormatterBuilder(service, s5));
        s17.task.addListener(new FormatterBuilder(service, 17, s17));
        s5.task.setResult(null);
        s17.task.setException(new Exception());
        assertTrue(service.pendingTasks.isEmpty());
    }
}
