/*
 * One class serving unrelated roles, each picked by what delegate holds: JSON output from
 * WriterSettings, a bounded regex cache, a multimap key view, view-model lookup over ExtrasHolder
 * entries, generic-type resolution, field assignment and cascading-menu hover timing; it also acts
 * as a screen's view binding. Operations cast delegate to their own expected type, so an instance
 * built for another role fails with ClassCastException when that cast runs.
 */
package serial;

import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.y1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

import com.google.android.material.datepicker.SubscriptionContentBinding;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.LinkedListMultimap;

import collect.Container;
import collect.KeyValues;
import collect.MultimapHolder;
import collect.Singletons;

import common.Formatter;
import com.google.common.base.Function;

import app.extras.CopiedExtras;
import app.extras.ExtrasHolder;

import json.ValueWriter;
import json.WriterSettings;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;

import model.ModelHost;

import reflect.OwnerPolicy;
import reflect.ParameterizedTypeImpl;
import reflect.TypeFactory;
import reflect.TypeVariableKey;
import reflect.TypeVariableMode;
import reflect.VariableScope;
import reflect.WildcardTypeImpl;

import checks.Checks;
import runtime.ClassRef;
import runtime.ClassRefs;

import store.Slot;

import text.ClassNames;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

// Holds a single delegate whose type depends on which of the operations below is used.
public class GsonAdapter implements Function, t0_2, y1_2 {
    /**
     * Public and mutable; in resolveType it is read as the parent GsonAdapter that holds the
     * variable mappings.
     */
    public Object delegate;

    public GsonAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public String toJson(Object obj) {
        StringWriter strWriter = new StringWriter();

        try {
            WriterSettings settings = (WriterSettings) delegate;
            ValueWriter jsonWriter = new ValueWriter(strWriter, settings.indent, settings.lenient, settings.htmlSafe, settings.serializeNulls);

            jsonWriter.write(obj);

            jsonWriter.finish();
            jsonWriter.out.flush();

        } catch (IOException e) {
            // ignored; whatever was written so far is returned
        }

        return strWriter.toString();
    }

    /**
     * Kind 6 stores Singletons.DEFAULT, kind 7 stores a nested kind-6 adapter, and every other
     * value builds the Slot with the LruCache that compilePattern expects; no value is rejected.
     */
    public GsonAdapter(int kind) {
        switch (kind) {
            case 6:
                delegate = Singletons.DEFAULT;
                return;
            case 7:
                delegate = new GsonAdapter(6);
                return;
            default:
                {
                    // pattern cache: access-ordered, keeps at most 100 entries
                    Slot dataCache = new Slot(29);

                    // The true third argument makes the get in compilePattern count as a use, so
                    // eviction drops the pattern looked up longest ago rather than the one
                    // inserted first.
                    LruCache vCache = new LruCache(134, 0.75F, true);
                    dataCache.value = vCache;

                    delegate = dataCache;
                    return;
                }
        }
    }

    public GsonAdapter() {}

    /**
     * Outer-binding role: obj becomes the delegate and parent is what getRoot returns.
     */
    public GsonAdapter(CoordinatorLayout parent, Object obj) {
        this.delegate = obj;
        this.rootView = parent;
    }

    /** The screen's root in the outer-binding role; null in every other role. */
    private CoordinatorLayout rootView;

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** SubscriptionInfoActivity's outer binding: the screen's root, and its content binding as delegate. */
    public static GsonAdapter inflate(LayoutInflater inflater) {
        // Inflated without a parent and without attaching, so the caller places the root; the
        // content child is found by id and bound separately.
        View root = inflater.inflate(R.layout.activity_subscription_info, null, false);
        View content = ViewBindings.findChildViewById(root, R.id.content_subscription);
        return new GsonAdapter((CoordinatorLayout) root, SubscriptionContentBinding.bind(content));
    }

    /**
     * Follows delegate through Container.holder to the MultimapHolder's LinkedListMultimap and
     * returns a KeyValues pairing that multimap with the key obj.
     */
    @Override
    public Object apply(Object obj) {
        Container objectToConverterMap = (Container) this.delegate;
        MultimapHolder stringConverter = (MultimapHolder) objectToConverterMap.holder;
        LinkedListMultimap multimap = (LinkedListMultimap) stringConverter.multimap;
        multimap.getClass();
        return new KeyValues(multimap, obj);
    }

    /**
     * Scans a copy of the ExtrasHolder array for the first holder whose extras equals the ClassRef
     * of modelClass; any match yields a new ModelHost.StateModel, and no match, an empty array
     * included, throws IllegalArgumentException naming the class.
     */
    @Override
    public ViewModel d(Class modelClass, CopiedExtras extras) {
        ClassRef classRef = ClassRefs.of(modelClass);
        ExtrasHolder[] holders = (ExtrasHolder[]) this.delegate;

        ExtrasHolder[] initializers = Arrays.copyOf(holders, holders.length);
        Checks.checkNotNull("initializers", initializers);
        ModelHost.StateModel viewModel = null;
        ExtrasHolder match = null;

        for (int i = 0; i < initializers.length; i++) {
            ExtrasHolder holder = initializers[i];
            if (holder.extras.equals(classRef)) {
                match = holder;
                break;
            }
        }

        if (match != null) {
            viewModel = new ModelHost.StateModel();
        }

        if (viewModel == null) {
            String message = "No initializer set for given class " + ClassNames.qualifiedName(classRef);
            throw new IllegalArgumentException(message);
        }
        return viewModel;
    }

    /**
     * Lookup and insert lock separately, so two threads missing on one expression may both compile
     * it and the later put wins; an invalid expression throws from Pattern.compile and nothing is
     * cached.
     */
    public Pattern compilePattern(String expr) {
        Slot cache = (Slot) delegate;
        Object cached;
        synchronized (cache) {
            // Even get needs the lock: in an access-ordered LinkedHashMap a lookup reorders
            // entries, which is a structural change.
            cached = ((LruCache) cache.value).get(expr);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            Pattern compiled = Pattern.compile(expr);
            Slot sameCache = (Slot) delegate;

            synchronized (sameCache) {
                ((LruCache) sameCache.value).put(expr, compiled);
            }
            return compiled;
        }
        return pattern;
    }

    /**
     * A mapped variable has its target resolved again against scope, since that target may hold
     * further variables. An unmapped one with no bounds is returned as is; otherwise its bounds
     * are resolved, and the original is kept when REUSE_UNCHANGED is set and no bound changed,
     * else a new variable with the same declaration, name and resolved bounds is built.
     */
    public Type resolveTypeVariable(TypeVariable typeVariable, VariableScope scope) {
        ImmutableMap immutableMap = (ImmutableMap) delegate;

        Type resolved = (Type) immutableMap.get(new TypeVariableKey(typeVariable));
        if (resolved == null) {
            Type[] bounds = typeVariable.getBounds();
            if (bounds.length == 0) {
                return typeVariable;
            } else {
                Type[] resolvedBounds = (new GsonAdapter(scope)).resolveTypes(bounds);
                return TypeVariableMode.REUSE_UNCHANGED && Arrays.equals(bounds, resolvedBounds)
                    ? typeVariable
                    : TypeFactory.newTypeVariable(typeVariable.getGenericDeclaration(), typeVariable.getName(), resolvedBounds);
            }

        } else {
            return (new GsonAdapter(scope)).resolveType(resolved);
        }
    }

    /**
     * Variables go to the parent adapter in delegate; parameterized types have owner, raw type and
     * arguments resolved, generic arrays their component, wildcards both bound lists; Class and
     * other types return unchanged. With T mapped to String, List<T> becomes List with argument
     * String.
     */
    public Type resolveType(Type type) {
        type.getClass();
        Type enclosingType;
        Type[] lowerBounds;
        Type[] upperBounds;

        if (type instanceof TypeVariable) {
            GsonAdapter adapter = (GsonAdapter) this.delegate;
            TypeVariable scopeType = (TypeVariable) type;
            adapter.getClass();
            return adapter.resolveTypeVariable(scopeType, new VariableScope(scopeType, adapter));

        } else {
            ParameterizedType parType;
            Class scopeType;
            if (type instanceof ParameterizedType) {
                parType = (ParameterizedType) type;
                Type ownerType = parType.getOwnerType();
                enclosingType = ownerType == null ? null : resolveType(ownerType);

                Type rawType = resolveType(parType.getRawType());
                Type[] args = resolveTypes(parType.getActualTypeArguments());
                scopeType = (Class) rawType;

                Formatter formatter = TypeFactory.FORMATTER;
                if (enclosingType == null) {
                    return new ParameterizedTypeImpl(OwnerPolicy.DETECTED.ownerType(scopeType), scopeType, args);

                } else {
                    // An explicit owner is accepted only for a class with an enclosing class, such
                    // as Map.Entry with owner Map; otherwise checkArgument throws
                    // IllegalArgumentException.
                    boolean enclosed = scopeType.getEnclosingClass() != null;
                    String message = "Owner type for unenclosed %s";
                    Preconditions.checkArgument(enclosed, message, scopeType);
                    return new ParameterizedTypeImpl(enclosingType, scopeType, args);
                }

            } else if (type instanceof GenericArrayType) {
                return TypeFactory.newArrayType(this.resolveType(((GenericArrayType) type).getGenericComponentType()));

            } else if (type instanceof WildcardType) {
                WildcardType wildcard = (WildcardType) type;

                lowerBounds = wildcard.getLowerBounds();
                upperBounds = wildcard.getUpperBounds();
                return new WildcardTypeImpl(resolveTypes(lowerBounds), resolveTypes(upperBounds));

            } else {
                return type;
            }
        }
    }

    /**
     * Resolves each element into a new array of the same length and order, leaving the input
     * untouched; an empty array gives an empty array.
     */
    public Type[] resolveTypes(Type[] types) {
        Type[] result = new Type[types.length];

        for (int i = 0; i < types.length; ++i) {
            result[i] = resolveType(types[i]);
        }

        return result;
    }

    /**
     * IllegalAccessException is rethrown as AssertionError, so callers declare no checked
     * exception; a value of the wrong type still surfaces as IllegalArgumentException from
     * Field.set.
     */
    public void setFieldValue(Serializable inst, Object object) {
        try {
            Field field = (Field) this.delegate;
            field.set(inst, object);

        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Drops every pending Handler callback, then looks up token among host.showingMenus; if found,
     * a HoverRunnable carrying the next shown menu is posted 200 ms later. With showingMenus A, B,
     * C and token B, index is 1 and C is passed; with token C, null is passed.
     */
    @Override
    public void l(MenuModel token, MenuEntry callback) {
        CascadingPopup host = (CascadingPopup) this.delegate;
        final Handler mHandler = host.handler;

        // Clearing first means earlier pending actions are cancelled even when token is not among
        // the shown menus.
        mHandler.removeCallbacksAndMessages(null);
        final ArrayList mPendingCallbacks = host.showingMenus;

        int index = -1;
        for (int i = 0; i < mPendingCallbacks.size(); i++) {
            if (token == ((MenuInfo) mPendingCallbacks.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int newIndex = index + 1;
        final MenuInfo nextCallback =
                newIndex < mPendingCallbacks.size() ? (MenuInfo) mPendingCallbacks.get(newIndex) : null;
        // Posting with token as the message token lets n cancel exactly this runnable.
        mHandler.postAtTime(new HoverRunnable(this, nextCallback, callback, token, 0),
                token, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Cancels only callbacks posted with this menu as token, leaving other menus' pending.
     */
    @Override
    public void n(MenuModel token, MenuItem menuItem) {
        final CascadingPopup host = (CascadingPopup) this.delegate;
        final Handler mHandler = host.handler;

        mHandler.removeCallbacksAndMessages(token);
    }
}
