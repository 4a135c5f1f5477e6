/*
 * Static helpers for string building, hash combining, small collection steps, creating cast errors
 * and closing resources. Most are single expressions. The hash helpers pass only their first value
 * through a call on another class and add the rest unchanged, and closeResource picks a release
 * step by runtime type.
 */
package app.util;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.datastore.preferences.protobuf.k_2;
import androidx.fragment.app.y_2;

import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.play_billing.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import registry.RegistryEntry;

public abstract class AppUtils {
    /**
     * Shifts by oldStart, scales, then offsets; for example value 5, oldStart 2, scale 3 and
     * newStart 1 give (5-2)*3+1 = 10.
     */
    public static float remapValue(float value, float oldStart, float scale, float newStart) {
        return ((value - oldStart) * scale) + newStart;
    }

    /**
     * Only result passes through k_2.z; a and b are added as they are, and int addition wraps on
     * overflow.
     */
    public static int hashCombine3(int result, int a, int b) {
        return k_2.z(result) + a + b;
    }

    public static int hashCombine4(int result, int a, int b, int c) {
        return k_2.A(result) + a + b + c;
    }
    /**
     * For example, suffix "a" (hashCode 97), prefix 1 and multiplier 31 give (97+1)*31 = 3038; a
     * null suffix throws NullPointerException.
     */
    public static int hashCombineWithString(int prefix, int multiplier, String suffix) {
        return (suffix.hashCode() + prefix) * multiplier;
    }

    /**
     * Builds an explicit intent for the named class; nothing checks that the class exists.
     */
    public static Intent createComponentIntent(String packageName, String className) {
        return new Intent().setClassName(packageName, className);
    }

    /**
     * getClass throws NullPointerException on a null element, and a bad index throws
     * IndexOutOfBoundsException. Otherwise a new ClassCastException is returned, not thrown, for
     * the caller to throw.
     */
    public static ClassCastException listElementCastError(int index, ArrayList list) {
        Object element = list.get(index);
        element.getClass();
        return new ClassCastException();
    }

    /**
     * Like listElementCastError, but it advances the iterator and throws NoSuchElementException
     * when the iterator is exhausted.
     */
    public static ClassCastException iteratorCastError(Iterator iterator) {
        Object element = iterator.next();
        element.getClass();
        return new ClassCastException();
    }

    /**
     * Joins two ints as startSeparator, k1, middleSeparator, k2; for example 3, 7, "[" and ","
     * give "[3,7".
     */
    public static String joinValues4(int k1, int k2, String startSeparator, String middleSeparator) {
        StringBuilder builder = new StringBuilder(startSeparator);
        builder.append(k1);
        builder.append(middleSeparator);
        builder.append(k2);
        return builder.toString();
    }

    /**
     * The suffix argument comes first in the result: 5 and "x" give "x5".
     */
    public static String appendInt(int value, String suffix) {
        StringBuilder builder = new StringBuilder(suffix);
        builder.append(value);
        return builder.toString();
    }

    /**
     * For example 5, "a" and "b" give "a5b".
     */
    public static String appendIntAndSuffix(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value).append(suffix);
        return builder.toString();
    }

    /**
     * The fragment is appended through its toString, and a null fragment as "null".
     */
    public static String concatWithFragment(String prefix, y_2 fragment, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(fragment).append(suffix);
        return builder.toString();
    }

    // Plain concatenation of prefix and suffix.
    public static String concat(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat3(String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(middle).append(suffix);
        return builder.toString();
    }

    /**
     * The builder's current contents are copied, so later changes to it do not affect the returned
     * string.
     */
    public static String concatBuilder(String prefix, StringBuilder builder) {
        StringBuilder builder1 = new StringBuilder(prefix);
        builder1.append((Object) builder);
        return builder1.toString();
    }

    /**
     * The caller's builder is changed too, and the whole contents are returned, not just a and b.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value).append(suffix);
        return builder;
    }

    public static StringBuilder newBuilder(String prefix, String middle, String end) {
        return new StringBuilder(prefix).append(middle).append(end);
    }

    /**
     * Stores old under the boxed key, so the map keeps the caller's list by reference, then starts
     * a new list with the given capacity holding first.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList old, int capacity, String first) {
        map.put(key, old);
        ArrayList newList = new ArrayList(capacity);
        newList.add(first);
        return newList;
    }

    public static HashMap singletonMap(Class key, RegistryEntry value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * The map is copied first, so later changes to it do not show through the returned view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    // Releases the given resource in the way its type requires.
    public static void closeResource(AutoCloseable closeable) throws Exception {
        // A null argument fails every instanceof check and ends at the IllegalArgumentException.
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }

        if (closeable instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) closeable;
            if (es == ForkJoinPool.commonPool()) {
                return;
            }
            boolean terminated = es.isTerminated();
            if (terminated) {
                return;
            }
            es.shutdown();
            boolean interrupted = false;
            do {
                try {
                    terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        es.shutdownNow();
                        interrupted = true;
                    }
                }
            } while (!terminated);
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }

        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }

        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }

        if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Throws ClassCastException for any non-null object; null returns without effect.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static int mixHash3(int v1, int v2, int v3) {
        return v4_2.v(v1) + v2 + v3;
    }

    /**
     * Only v1 passes through s_2.c0; v2, v3 and v4 are added unchanged, as in mixHashSingle3 with
     * one term fewer.
     */
    public static int mixHash4(int v1, int v2, int v3, int v4) {
        return s_2.c0(v1) + v2 + v3 + v4;
    }

    /**
     * Gives the same result as concat.
     */
    public static String concatTwo(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    public static int mixHashSingle3(int v1, int v2, int v3) {
        return s_2.c0(v1) + v2 + v3;
    }
}
