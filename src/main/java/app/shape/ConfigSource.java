/*
 * One class implements many small interfaces: view-model factory, config parser, value provider,
 * resource lookup, clock, stack-frame filter and others, mostly by delegating to other code. Its
 * int type, fixed at construction, selects which flag getValue reads. Static helpers delete text
 * around the cursor, widened to whole EmojiSpans inside an input batch edit, and build a fixed
 * config result. The base addEdge draws a straight line, and ArcEdge overrides it with a peak.
 */
package app.shape;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.o8;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.material.shape.ShapePath;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.measurement.MeasurementConfig;
import kotlin.jvm.JvmClassMappingKt;
import remote.ResourceHelper;

public class ConfigSource implements ViewModelProvider.Factory,
        config.ConfigParser,
        values.ValueProvider,
        remote.ResourceLookup,
        environment.ConfigEnvironment,
        trace.FrameFilter,
        provider.ConfigProvider,
        resolver.ConfigResolver,
        app.measurement.MeasurementListener {
    public static ConfigSource defaultInstance;

    public static ConfigSource emptyInstance;
    /**
     * Selects the getValue branch. ArcEdge passes 0 and the array constructor sets 5, so both
     * reach the default branch.
     */
    public final int type;

    public ConfigSource(int type) {
        this.type = type;
    }

    /**
     * Deletes text around a collapsed cursor: `before` and `after` units on each side, widened so
     * every EmojiSpan the range touches is removed whole. Units are code points when inCodePoints
     * is set, otherwise chars. Returns false with nothing deleted on a null editable, a negative
     * count, a missing or non-collapsed selection, a broken surrogate pair, or no span in range.
     */
    public static boolean deleteSurroundingSpans(InputConnection connection, Editable editable, int before, int after, boolean inCodePoints) {
        if (editable == null || before < 0 || after < 0) {
            return false;
        }

        int selectionStart = Selection.getSelectionStart(editable);

        int selectionEnd = Selection.getSelectionEnd(editable);

        // Only a collapsed cursor qualifies. A range selection, or no selection (-1), skips to the
        // final return false.
        if (selectionStart != -1 &&
                selectionEnd != -1 &&
                selectionStart == selectionEnd) {
            // In code-point mode a surrogate pair counts as one unit, so the walks below step by
            // char but count each pair once.
            if (inCodePoints) {
                // First extend the range before the current selection.
                int beforeLen = Math.max(before, 0);
                int length = editable.length();
                if (selectionStart < 0 || length < selectionStart || beforeLen < 0) {
                    selectionStart = -1;
                } else {
                    boolean hasLowSurrogate = false;
                    // Walks left one char per pass, and i drops only once a whole code point has
                    // been read. Example: with text "a" plus one pair, cursor at 3 and before = 1,
                    // the low surrogate sets the flag with i still 1, then the high one drops i to
                    // 0, leaving selectionStart at 1.
                    for (int i = beforeLen; i != 0; /* i-- is done in the loop body */) {
                        // Reaching the text start clamps to 0. If a low surrogate is still waiting
                        // for its high half, -1 marks the pair as broken.
                        if (--selectionStart < 0) {
                            if (hasLowSurrogate) {
                                selectionStart = -1;
                            } else {
                                selectionStart = 0;
                            }
                            break;
                        }
                        char c = editable.charAt(selectionStart);
                        if (hasLowSurrogate) {
                            hasLowSurrogate = false;
                            if (Character.isHighSurrogate(c)) {
                                i--;
                            } else {
                                selectionStart = -1;
                                break;
                            }
                        } else {
                            if (Character.isSurrogate(c)) {
                                if (Character.isHighSurrogate(c)) {
                                    // Unpaired high surrogate.
                                    selectionStart = -1;
                                    break;
                                } else {
                                    // c is low surrogate.
                                    // Do delete high surrogate in the next while-loop.
                                    hasLowSurrogate = true;
                                }
                            } else {
                                i--;
                            }
                        }
                    }
                }
                // Then extend it after the current selection.
                int afterLen = Math.max(after, 0);
                int len = editable.length();
                if (selectionEnd < 0 || len < selectionEnd || afterLen < 0) {
                    selectionEnd = -1;
                } else {
                    boolean hasLowSurrogate = false;
                    // Mirrors the backward walk. A high surrogate advances one char and sets the
                    // flag, and the next char must be a low surrogate before i drops.
                    for (int i = afterLen; i != 0; /* i-- is done in the loop body */) {
                        // At the end of the text the walk stops with selectionEnd at len, unless
                        // it is halfway through a pair.
                        if (selectionEnd >= len) {
                            if (hasLowSurrogate) selectionEnd = -1;
                            break;
                        }
                        char c = editable.charAt(selectionEnd);
                        if (hasLowSurrogate) {
                            hasLowSurrogate = false;
                            if (Character.isLowSurrogate(c)) {
                                i--;
                                selectionEnd++;
                            } else {
                                selectionEnd = -1;
                                break;
                            }
                        } else {
                            if (Character.isSurrogate(c)) {
                                if (Character.isLowSurrogate(c)) {
                                    // Unpaired low surrogate.
                                    selectionEnd = -1;
                                    break;
                                } else {
                                    // c is high surrogate.
                                    // Do delete low surrogate in the next while-loop.
                                    selectionEnd++;
                                    hasLowSurrogate = true;
                                }
                            } else {
                                i--;
                                selectionEnd++;
                            }
                        }
                    }
                }

                if (selectionStart == -1 || selectionEnd == -1) {
                    return false;
                }
            } else {
                // Char mode only clamps to the text: a cursor at 3 with before = 5 gives start 0,
                // and an after that runs past the end stops at length().
                selectionStart = Math.max(selectionStart - before, 0);
                selectionEnd = Math.min(selectionEnd + after, editable.length());
            }

            int rangeStart = selectionStart;
            int rangeEnd = selectionEnd;

            EmojiSpan[] overlapping = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
            // Without an overlapping EmojiSpan nothing is deleted, even for non-zero counts.
            if (overlapping == null || overlapping.length <= 0) {
                return false;
            }
            // Widens to the union with every overlapping span so no emoji is cut. For example,
            // range [4, 5] with a span at [2, 6] becomes [2, 6].
            for (EmojiSpan span : overlapping) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                rangeStart = Math.min(spanStart, rangeStart);
                rangeEnd = Math.max(spanEnd, rangeEnd);
            }
            selectionStart = Math.max(rangeStart, 0);
            selectionEnd = Math.min(rangeEnd, editable.length());

            // The batch edit lets the input method see the deletion as a single change.
            connection.beginBatchEdit();
            editable.delete(selectionStart, selectionEnd);
            connection.endBatchEdit();
            return true;
        }
        return false;
    }

    /**
     * Shortens a stack trace so that a block of frames repeating back to back is kept at most ten
     * times. When a frame was seen before, the frames from its last position up to here are
     * compared with the same number that follow, and a match counts as one more repeat. Example:
     * [A, B] twelve times (24 frames) keeps 20 frames, while [A, B, A, B, C] keeps all five and
     * returns raw itself.
     */
    @Override
    public StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] raw) {
        Map<StackTraceElement, Integer> lastOccurrence = new HashMap<>();
        StackTraceElement[] result = new StackTraceElement[raw.length];
        int i = 0;
        int currentOccurrence = 1;
        int k = 0;
        while (i < raw.length) {
            StackTraceElement line = raw[i];
            Integer lastOcc = lastOccurrence.get(line);
            boolean isDuplicate = false;
            if (lastOcc != null) {
                int span = i - lastOcc;
                // A block that would run past the end of raw is not treated as a repeat.
                if (i + span <= raw.length) {
                    isDuplicate = true;
                    for (int j = 0; j < span; j++) {
                        if (!raw[lastOcc + j].equals(raw[i + j])) {
                            isDuplicate = false;
                            break;
                        }
                    }
                }
            }
            int next;
            if (isDuplicate) {
                int span = i - lastOcc;
                // A repeating sequence of frames is kept at most ten times in a row.
                if (currentOccurrence < 10) {
                    System.arraycopy(raw, i, result, k, span);
                    k += span;
                    currentOccurrence++;
                }
                // Skips the whole compared block whether it was copied or not, and the +1 below
                // lands on the frame after it.
                next = i + span - 1;
            } else {
                result[k] = line;
                k++;
                // Any new frame resets the run count, so a later run may again keep up to ten
                // copies.
                currentOccurrence = 1;
                next = i;
            }
            // Only the block's first frame is re-indexed, so its next sighting measures the block
            // length from this position.
            lastOccurrence.put(line, i);
            i = next + 1;
        }
        StackTraceElement[] truncated = new StackTraceElement[k];
        System.arraycopy(result, 0, truncated, 0, k);
        // Returns a new shorter array only when frames were dropped, otherwise the input array
        // itself.
        if (k < raw.length) {
            return truncated;
        }
        return raw;
    }

    /**
     * Builds the same result whatever map is passed: a timestamp one hour past now (60 * 60 * 1000
     * = 3,600,000 ms), a BackoffPolicy of 8, request options (true, false, false) and the numbers
     * 10.0, 1.2 and 60.
     */
    public static config.ConfigResult createConfig(MeasurementConfig configMap) {
        config.BackoffPolicy backoffPolicy = new config.BackoffPolicy(8);
        config.RequestOptions requestOptions = new config.RequestOptions(true, false, false);
        return new config.ConfigResult(System.currentTimeMillis() + 60 * 60 * 1000,
                backoffPolicy, requestOptions, 10.0, 1.2, 60);
    }

    /**
     * True only for ArcEdge instances, and since ArcEdge is final no subclass of it answers true.
     */
    public boolean isArcEdge() {
        return this instanceof ArcEdge;
    }

    /**
     * Draws a straight segment to the first argument at y = 0, and the other arguments are not
     * read. ArcEdge overrides this with a peaked shape.
     */
    public void addEdge(float x, float edgeLength, float angleToCenter, ShapePath path) {
        path.lineTo(x, 0.0F);
    }

    /**
     * All three create overloads end in ViewFinder.find on the Java class: the Kotlin key is
     * converted first and the extras are dropped.
     */
    @Override
    public ViewModel create(kotlin.reflect.KClass viewModelKey, CreationExtras copiedExtras) {
        return create(JvmClassMappingKt.getJavaClass(viewModelKey), copiedExtras);
    }

    @Override
    public ViewModel create(Class cls) {
        return viewmodel.ViewFinder.find(cls);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras copiedExtras) {
        return create(cls);
    }

    @Override
    public Object getMetadata(PhoneMetadata metadata) {
        return metadata.getId();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object getComponents(com.google.firebase.components.ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public int lookupResourceId(Context context, String moduleId) {
        return ResourceHelper.lookupResourceId(context, moduleId);
    }

    @Override
    public int lookupResourceFlag(Context context, String moduleId, boolean forceStaging) {
        return ResourceHelper.lookupResourceFlag(context, moduleId, forceStaging);
    }

    /**
     * Branches on type, and each case calls get() on a static field l before reading a value with
     * a(). Types 28, 26 and 25 narrow the Long to int, while 27, 24, 23, 21, 20 and 17 return the
     * Long. Types 22, 19 and 18 return a Boolean, and any other type, 0 and 5 included, returns a
     * Double.
     */
    @Override
    public Object getValue() {
        switch (type) {
            case 28:
                m8_2.l.get();
                return (int) ((Long) o8.d.a()).longValue();
            case 27: {
                l6_2.l.get();
                Long l = (Long) n6_2.y.a();
                return l;
            }
            case 26:
                l6_2.l.get();
                return (int) ((Long) n6_2.p.a()).longValue();

            case 25:
                l6_2.l.get();
                return (int) ((Long) n6_2.V.a()).longValue();

            case 24: {
                l6_2.l.get();
                Long l = (Long) n6_2.W.a();
                return l;
            }
            case 23: {
                l6_2.l.get();
                Long l = (Long) n6_2.t.a();
                return l;
            }
            case 22:
                w6_2.l.get();
                return (Boolean) y6_2.b.a();

            case 21: {
                l6_2.l.get();
                Long l = (Long) n6_2.Y.a();
                return l;
            }
            case 20: {
                l6_2.l.get();
                Long l = (Long) n6_2.I.a();
                return l;
            }
            case 19:
                w6_2.l.get();
                return (Boolean) y6_2.a.a();

            case 18:
                j7_2.l.get();
                return (Boolean) l7_2.a.a();

            case 17: {
                l6_2.l.get();
                Long l = (Long) n6_2.a.a();
                return l;
            }

            default: {
                m8_2.l.get();
                Double d = (Double) o8.c.a();
                return d;
            }
        }
    }

    /**
     * The JSON is not read, so each parse yields a fresh createConfig result with a new one-hour
     * timestamp.
     */
    @Override
    public config.ConfigResult parseConfig(MeasurementConfig configMap, JSONObject json) {
        return createConfig(configMap);
    }

    /**
     * Sets type to 5, which getValue handles in its default branch.
     */
    public ConfigSource(int[] values, ValueAnimator animator) {
        this.type = 5;
    }
}
