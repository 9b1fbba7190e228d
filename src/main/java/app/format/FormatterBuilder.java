/*
 * Bundles several unrelated jobs: building a date-time Formatter from an element list, caching
 * availability results per minimum version, applying window insets to a bottom sheet's view,
 * launching a review flow and dropping finished review task sources, posting an error to a web
 * view, and printing key/value entries. Each constructor stores its inputs in firstValue and
 * secondValue, and each method casts those fields to the types it needs, so a method works only on
 * an instance built for its role. In the formatter role every append clears the formatter cached
 * in secondValue, and toFormatter rebuilds it. isCacheable is static and reads no fields.
 */
package app.format;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import base.BaseActivity;

import app.carousel.CarouselComponent;
import app.collect.BuildSpec;
import app.collect.Buildable;
import app.collect.BuiltValue;
import app.collect.Checks;
import app.collect.Flags;
import app.collect.InteractionListener;
import app.verification.AvailabilityCheck;
import app.verification.ServiceAvailability;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;

import client.ApiClient;

import com.google.android.gms.internal.ads.NullChecks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.InsetsHandler;

import dialogs.DialogState;
import dialogs.DialogStateHolder;

import graphics.InsetValues;

import http.CacheDirectives;
import http.HttpRequest;
import http.HttpResponse;

import insets.InsetsListener;
import insets.SystemInsets;

import java.util.ArrayList;
import java.util.List;

import layout.InitialPadding;

import logging.Logger;

import app.review.ReviewInfo;
import review.ReviewInfoImpl;
import app.review.ReviewManagerImpl;
import review.ReviewResultReceiver;

import app.review.service.ReviewService;

import tasks.CompletionListener;
import tasks.ReviewTask;
import tasks.ReviewTaskSource;

import time.FieldType;

import timeformat.CharacterLiteral;
import timeformat.Composite;
import timeformat.ElementSink;
import timeformat.Formatter;
import timeformat.Fraction;
import timeformat.OffsetElement;
import timeformat.PaddedNumber;
import timeformat.Parser;
import timeformat.Printer;
import timeformat.UnpaddedNumber;

import web.WebBridge;

/**
 * Multi-purpose helper; {@link #type} selects which of its roles an instance plays.
 */
public final class FormatterBuilder implements ResultCallback, ErrorCallback, CompletionListener, Buildable, InsetsListener, ElementSink {

    /**
     * Its meaning depends on the constructor that set it, for example the formatter's element list
     * for type 20 or the availability cache for type 8.
     */
    public Object firstValue;

    /**
     * Second role-dependent slot; for type 20 it holds the built formatter, and null means
     * toFormatter must build one again.
     */
    public Object secondValue;
    /**
     * Fixed by the constructor. Only toString and onComplete branch on it; the other methods rely
     * on the field contents alone.
     */
    public final int type;

    /**
     * Type 8: firstValue maps a minimum version to its availability result for
     * resolveCachedValue.
     */
    public FormatterBuilder() {
        ServiceAvailability availability = ServiceAvailability.INSTANCE;
        this.type = 8;
        this.firstValue = new SparseIntArray();
        this.secondValue = availability;
    }

    /**
     * Type 7: rejects a null page, then starts an empty list that appendKeyValue fills and
     * toString prints after the page's class name.
     */
    public FormatterBuilder(Object page) {
        this.type = 7;
        NullChecks.checkNotNull(page);
        this.secondValue = page;
        this.firstValue = new ArrayList<Object>();
    }

    /**
     * Type 14: the getClass calls make a null argument throw NullPointerException before either
     * field is set.
     */
    public FormatterBuilder(CarouselComponent viewPager, CarouselComponent listener) {
        this.type = 14;
        viewPager.getClass();
        listener.getClass();
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        } else {
            firstValue = viewPager;
            secondValue = listener;
        }

    }

    /**
     * Type 9 leaves secondValue null.
     */
    public FormatterBuilder(InteractionListener interactionEventListener) {
        this.type = 9;
        firstValue = interactionEventListener;
    }

    /**
     * Type 6: fail() later reads the holder's state through secondValue.
     */
    public FormatterBuilder(DialogStateHolder stateHolder, AlertDialog alertDialog) {
        this.type = 6;
        this.secondValue = stateHolder;
        this.firstValue = alertDialog;
    }

    /**
     * Type 5 puts the service in secondValue and the task source in firstValue, which is the order
     * the type 5 branch of onComplete reads them.
     */
    public FormatterBuilder(ReviewService connection, ReviewTaskSource reviewTaskSource) {
        this.type = 5;
        this.secondValue = connection;
        this.firstValue = reviewTaskSource;
    }

    /**
     * Generic form: the caller picks the type and must pass the fields in the order the intended
     * method casts them, for example service first and task source second for the default branch
     * of onComplete.
     */
    public FormatterBuilder(Object firstValue, int typeId, Object secondValue) {
        this.type = typeId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Type 18: the main-looper Handler in secondValue is handed to each result receiver that
     * launchReviewFlow creates.
     */
    public FormatterBuilder(ReviewManagerImpl manager) {
        this.type = 18;
        this.secondValue = new Handler(Looper.getMainLooper());
        this.firstValue = manager;
    }

    /**
     * Only type 20 gets an element list and a null secondValue, as the append methods and
     * toFormatter require. Any other value gets two Rects.
     */
    public FormatterBuilder(int typeId) {
        this.type = typeId;
        if (20 != typeId) {
            this.firstValue = new Rect();
            this.secondValue = new Rect();
        } else {
            this.firstValue = new ArrayList<Object>();
        }
    }

    /**
     * Type 3: onFailure reads the string as the paw_id and the bridge as the holder of the target
     * web view.
     */
    public FormatterBuilder(WebBridge bridge, String str) {
        this.type = 3;
        this.secondValue = bridge;
        this.firstValue = str;
    }

    /**
     * Needs a List in firstValue, as type 7 sets up. The entry is the second argument, then '=',
     * then the first: appendKeyValue(3, "count") adds "count=3".
     */
    public final void appendKeyValue(Object key, String value) {
        List<Object> keyValues = (List<Object>) this.firstValue;
        keyValues.add(value + "=" + key);
    }

    /**
     * Runs Checks.verify with the default flags before wrapping the BuildSpec held in firstValue
     * in a new BuiltValue.
     */
    @Override
    public final Object build() {
        BuildSpec builder = (BuildSpec) this.firstValue;
        Checks.verify(Flags.DEFAULT);
        return new BuiltValue(builder);
    }


    /**
     * When no formatter is cached, the list of printer/parser pairs is reduced. With exactly one
     * pair whose halves are the same object, or whose parser is null, that printer is used alone;
     * if the printer is null, the parser is used. Otherwise, including when both are null, the
     * whole list is wrapped in a Composite. Example: after a single appendLiteral the list is
     * [lit, lit], so the literal itself becomes the formatter.
     */
    public final Formatter toFormatter() {
        Object formatter = this.secondValue;
        if (formatter == null) {
            ArrayList<Object> list = (ArrayList<Object>) this.firstValue;
            if (list.size() == 2) {
                Object first = list.get(0);
                Object second = list.get(1);
                if (first != null) {
                    if (first == second || second == null) {
                        formatter = first;
                    }
                } else {
                    formatter = second;
                }
            }
            if (formatter == null) {
                formatter = new Composite(list);
            }
            this.secondValue = formatter;
        }
        Printer printer = null;
        Parser parser = null;
        // A Composite counts as a printer only if it holds printers, and likewise for parsers; a
        // side that cannot work is passed to Formatter as null.
        if (formatter instanceof Printer && (!(formatter instanceof Composite) || ((Composite) formatter).printers != null)) {
            printer = (Printer) formatter;
        }
        if (formatter instanceof Parser && (!(formatter instanceof Composite) || ((Composite) formatter).parsers != null)) {
            parser = (Parser) formatter;
        }
        if (printer == null && parser == null) {
            throw new UnsupportedOperationException("Both printing and parsing not supported");
        }
        return new Formatter(printer, parser);
    }

    public final void appendLiteral(char c) {
        appendElement(new CharacterLiteral(c));
    }

    // Always ends in a NullPointerException.
    public final void fail() {
        ((DialogState) ((DialogStateHolder) this.secondValue).state).getClass();
        throw null;
    }

    /**
     * Rejects null, then adds the formatter's printer and parser as one pair; either half may be
     * null.
     */
    public final void appendFormatter(Formatter formatter) {
        if (formatter == null) {
            throw new IllegalArgumentException("No formatter supplied");
        }
        appendPrinterAndParser(formatter.printer, formatter.parser);
    }

    /**
     * Adds the element twice, once in the printer slot and once in the parser slot, which keeps
     * the list in the pairs that toFormatter expects.
     */
    public final void appendElement(Object formatElement) {
        this.secondValue = null;
        ((ArrayList<Object>) this.firstValue).add(formatElement);
        ((ArrayList<Object>) this.firstValue).add(formatElement);
    }

    /**
     * Same pairing as appendElement but with separate halves. A null printer or parser is stored
     * as it is and only changes which branch toFormatter takes.
     */
    public final void appendPrinterAndParser(Printer printer, Parser parser) {
        this.secondValue = null;
        ((ArrayList<Object>) this.firstValue).add(printer);
        ((ArrayList<Object>) this.firstValue).add(parser);
    }

    /**
     * A maxDigits below minDigits is raised to it; a negative minDigits or a resulting maxDigits
     * of zero throws. Example: (field, 3, 2) becomes min 3 and max 3 and appends a PaddedNumber;
     * (field, 1, 4) appends an UnpaddedNumber with max 4; (field, 0, 0) throws.
     */
    public final FormatterBuilder appendDigits(FieldType dateTimeFieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            appendElement(new UnpaddedNumber(dateTimeFieldType, maxDigits, false));
        } else {
            appendElement(new PaddedNumber(dateTimeFieldType, maxDigits, false, minDigits));
        }
        return this;
    }

    /**
     * Same limits and padded-or-unpadded choice as appendDigits, but the appended number element
     * gets the signed flag set to true.
     */
    public final FormatterBuilder appendSignedDigits(FieldType dateTimeFieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            appendElement(new UnpaddedNumber(dateTimeFieldType, maxDigits, true));
        } else {
            appendElement(new PaddedNumber(dateTimeFieldType, maxDigits, true, minDigits));
        }
        return this;
    }

    public final void appendFraction(FieldType dateTimeFieldType) {
        appendElement(new Fraction(dateTimeFieldType, false));
    }

    public final void appendBoolean(boolean z) {
        appendElement(new OffsetElement(null, "Z", z, 2));
    }

    /**
     * Only type 7 has its own text: the simple class name of secondValue, then the list entries
     * joined by ", " inside braces, for example Page{a=1, b=2}. Every other type falls back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 86:
                return super.toString();
            case 7:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondValue.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.firstValue).size();
                for (int i = 0; i < size; i++) {
                    // Each entry is cast to String, so the list may hold only the strings that
                    // appendKeyValue adds.
                    sb.append((String) ((List) this.firstValue).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 8 role. Looks up the client's minimum version in the cache, where -1 means no entry,
     * and returns a hit without calling the availability check. A miss is answered either from a
     * higher cached version or from checkAvailability, and that answer is stored under this
     * version.
     */
    public final int resolveCachedValue(Context context, ApiClient client) {
        NullChecks.checkNotNull(context);
        NullChecks.checkNotNull(client);
        int version = client.getMinVersion();
        SparseIntArray cache = (SparseIntArray) this.firstValue;
        int cached = cache.get(version, -1);
        if (cached == -1) {
            // A success recorded for a higher version also counts for this one.
            int result = 0;
            // Example: with cache {12: 0} and version 10, key 12 is above 10 with result 0, so the
            // loop breaks with result 0 and checkAvailability is not called. With an empty cache
            // the loop ends at once with -1.
            int index = 0;
            while (true) {
                if (index >= cache.size()) {
                    result = -1;
                    break;
                }
                int key = cache.keyAt(index);
                if (key > version && cache.get(key) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((AvailabilityCheck) this.secondValue).checkAvailability(context, version);
            }
            // The next call with the same version returns this value straight from the lookup,
            // without the scan.
            cache.put(version, result);
            return result;
        }

        return cached;
    }

    /**
     * firstValue is the insets handler and secondValue the stored padding. Left, right and bottom
     * padding are recomputed from that stored padding plus the insets, not from the view's current
     * padding, so repeated inset passes do not add up.
     */
    @Override
    public final SystemInsets applyWindowInsets(View view, SystemInsets insets) {
        InsetsHandler handler = (InsetsHandler) this.firstValue;
        InitialPadding padding = (InitialPadding) this.secondValue;
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        handler.getClass();
        InsetValues systemBars = insets.getInsets(7);
        InsetValues gestures = insets.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
        // The top inset is recorded on the behavior every time, even when no top margin is
        // applied.
        behavior.insetTop = systemBars.top;
        boolean rtl = com.bumptech.glide.Util.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = behavior.paddingBottomSystemWindowInsets;
        if (padBottom) {
            // Stores the system bottom inset on the behavior and adds the stored bottom padding;
            // for example, bottom 8 with an inset of 48 gives 56.
            paddingBottom = (behavior.insetBottom = insets.getSystemBottom()) + bottom;
        }
        int left = systemBars.left;
        if (behavior.paddingLeftSystemWindowInsets) {
            // Start and end map to left and right by layout direction, so in RTL the left side
            // gets the end padding. Example: LTR, start 16 and left inset 24 give 40.
            paddingLeft = (rtl ? end : start) + left;
        }
        int right = systemBars.right;
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (!rtl ? end : start) + right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        // A margin changes only when its flag is set and the value differs, and setLayoutParams
        // runs only if something changed, which avoids a needless layout request.
        if (behavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left;
            changed = true;
        }
        if (behavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right;
            changed = true;
        }
        if (behavior.marginTopSystemWindowInsets) {
            int top = systemBars.top;
            if (marginLayoutParams.topMargin != top) {
                marginLayoutParams.topMargin = top;
                changed = true;
            }
        }
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding stays as the view has it; only left, right and bottom follow the insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestures = handler.handleGestureInsets;
        if (handleGestures) {
            behavior.gestureInsetBottom = gestures.bottom;
        }
        // updatePeekHeight runs only when the bottom inset or the gesture inset was written.
        if (padBottom || handleGestures) {
            behavior.updatePeekHeight();
        }
        return insets;
    }

    /**
     * Type 18 role. A no-op review info gets a task already completed with a null result, and
     * nothing is shown. Otherwise the wrapper activity starts with the confirmation intent, the
     * current system UI visibility flags and a result receiver. The returned task belongs to the
     * source given to that receiver.
     */
    public final ReviewTask launchReviewFlow(BaseActivity baseActivity, ReviewInfo reviewInfo) {
        ReviewInfoImpl info = (ReviewInfoImpl) reviewInfo;
        if (info.isNoOp) {
            ReviewTask task = new ReviewTask();
            task.setResult(null);
            return task;
        }
        Intent intent = new Intent(baseActivity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", info.confirmationIntent);
        intent.putExtra("window_flags", baseActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
        ReviewTaskSource taskCompletionSource = new ReviewTaskSource();
        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) this.secondValue, taskCompletionSource));
        baseActivity.startActivity(intent);
        return taskCompletionSource.task;
    }

    /**
     * Here firstValue holds the paw_id string (type 3).
     */
    public final void onFailure(String error) {
        Logger.error("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(error)));
        // The error is placed inside a single-quoted JavaScript string.
        String safeError = error == null ? null
                : error.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are escaped before quotes and line breaks so that the backslashes those
        // later steps add are not doubled; for example, it's becomes it\'s. A null error appears
        // as null in the script.
        String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String) this.firstValue, safeError);
        WebBridge bridge = (WebBridge) this.secondValue;
        // The result callback is null, so the script's return value is ignored.
        bridge.webView.evaluateJavascript(script, null);
    }

    @Override
    public final void onComplete(ReviewTask task) {
        // The two branches read the fields in opposite roles: type 5 keeps the connection in
        // secondValue, while others keep the source there.
        switch (this.type) {
            case 5:
                ((ReviewService) this.secondValue).pendingTasks.remove((ReviewTaskSource) this.firstValue);
                return;
            default:
                ReviewService service = (ReviewService) this.firstValue;
                ReviewTaskSource source = (ReviewTaskSource) this.secondValue;

                // This branch removes the source while holding the service's lock.
                synchronized (service.lock) {
                    service.pendingTasks.remove(source);
                }
        }
    }

    /**
     * Decides from the status code and the Cache-Control directives whether a response may be
     * stored. Codes 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 are cacheable unless
     * the response or the request says no-store. Codes 302 and 307 also need an Expires header, a
     * max-age, or a public or private directive. Any other code is not cacheable.
     */
    public static boolean isCacheable(HttpRequest request, HttpResponse response) {
        int i = response.code;
        if (i == 200 || i == 410 || i == 414 || i == 501 || i == 203 || i == 204) {
            if (!response.cacheDirectives().noStore) {
                CacheDirectives directives = request.cacheDirectives;
                // The request's directives are parsed from its headers once and kept on the
                // request for later calls.
                if (directives == null) {
                    directives = CacheDirectives.parse(request.headers);
                    request.cacheDirectives = directives;
                }
                if (directives.noStore) {
                    return false;
                }
                return true;
            }
            return false;
        } else if (i == 302 || i == 307) {
            // Example: a 302 with no Expires, max-age -1, and neither public nor private returns
            // false before no-store is checked.
            if (response.header("Expires") == null && response.cacheDirectives().maxAgeSeconds == -1 && !response.cacheDirectives().isPublic && !response.cacheDirectives().isPrivate) {
                return false;
            }
            if (!response.cacheDirectives().noStore) {
                CacheDirectives directives = request.cacheDirectives;
                if (directives == null) {
                    directives = CacheDirectives.parse(request.headers);
                    request.cacheDirectives = directives;
                }
                if (directives.noStore) {
                    return false;
                }
                return true;
            }
            return false;
        } else if (i == 300 || i == 301 || i == 308 || i == 404 || i == 405) {
            if (!response.cacheDirectives().noStore) {
                CacheDirectives directives = request.cacheDirectives;
                if (directives == null) {
                    directives = CacheDirectives.parse(request.headers);
                    request.cacheDirectives = directives;
                }
                if (directives.noStore) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }
}
