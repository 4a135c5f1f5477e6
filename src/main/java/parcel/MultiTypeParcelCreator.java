package parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzak;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState$State;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Locale;

import remote.BundleUtils;

import static com.google.android.gms.internal.play_billing.y_2.*;

public final class MultiTypeParcelCreator implements android.os.Parcelable.Creator {
    public final int type;

    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    public static void writeGetServiceRequest(GetServiceRequest request, android.os.Parcel parcel, int flags) {
        int start = BundleUtils.beginObject(parcel, 20293);
        BundleUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.k);
        BundleUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.l);
        BundleUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.m);
        BundleUtils.writeString(parcel, 4, request.n);
        BundleUtils.writeBinder(parcel, 5, request.o);
        BundleUtils.writeTypedArray(parcel, 6, request.p, flags);
        BundleUtils.writeBundle(parcel, 7, request.q);
        BundleUtils.writeParcelable(parcel, 8, request.r, flags);
        BundleUtils.writeTypedArray(parcel, 10, request.s, flags);
        BundleUtils.writeTypedArray(parcel, 11, request.t, flags);
        BundleUtils.writeHeader(parcel, 12, 4);
        parcel.writeInt(request.u ? 1 : 0);
        BundleUtils.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.v);
        BundleUtils.writeHeader(parcel, 14, 4);
        parcel.writeInt(request.w ? 1 : 0);
        BundleUtils.writeString(parcel, 15, request.x);
        BundleUtils.finishObject(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int end = I(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            secondInt = B(parcel, header);
                            break;
                        case 3:
                            thirdInt = B(parcel, header);
                            break;
                        case 4:
                            scopes = (Scope[]) n(parcel, header, Scope.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zax(firstInt, secondInt, thirdInt, scopes);
            }
            case 1: {
                int end = I(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            firstFlag = y(parcel, header);
                            break;
                        case 3:
                            secondFlag = y(parcel, header);
                            break;
                        case 4:
                            secondInt = B(parcel, header);
                            break;
                        case 5:
                            thirdInt = B(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new RootTelemetryConfiguration(firstInt, secondInt, thirdInt, firstFlag, secondFlag);
            }
            case 2: {
                int end = I(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        G(parcel, header);
                    } else {
                        value = B(parcel, header);
                    }
                }
                s(parcel, end);
                return new zzak(value);
            }
            case 3:
                return new BinderWrapper(parcel);
            case 4: {
                int end = I(parcel);
                Bundle bundle = null;
                Feature[] features = null;
                int count = 0;
                ConnectionTelemetryConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = h(parcel, header);
                            break;
                        case 2:
                            features = (Feature[]) n(parcel, header, Feature.CREATOR);
                            break;
                        case 3:
                            count = B(parcel, header);
                            break;
                        case 4:
                            configuration = (ConnectionTelemetryConfiguration) k(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                zzk result = new zzk();
                result.k = bundle;
                result.l = features;
                result.m = count;
                result.n = configuration;
                return result;
            }
            case 5: {
                int end = I(parcel);
                RootTelemetryConfiguration rootConfiguration = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int[] firstArray = null;
                int value = 0;
                int[] secondArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rootConfiguration = (RootTelemetryConfiguration) k(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            firstFlag = y(parcel, header);
                            break;
                        case 3:
                            secondFlag = y(parcel, header);
                            break;
                        case 4:
                            firstArray = j(parcel, header);
                            break;
                        case 5:
                            value = B(parcel, header);
                            break;
                        case 6:
                            secondArray = j(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstArray, value, secondArray);
            }
            case 6: {
                int end = I(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                String firstText = null;
                IBinder binder = null;
                Scope[] scopes = GetServiceRequest.y;
                Bundle bundle = new Bundle();
                Account account = null;
                Feature[] features = GetServiceRequest.z;
                Feature[] otherFeatures = features;
                boolean firstFlag = false;
                int fourthInt = 0;
                boolean secondFlag = false;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            secondInt = B(parcel, header);
                            break;
                        case 3:
                            thirdInt = B(parcel, header);
                            break;
                        case 4:
                            firstText = l(parcel, header);
                            break;
                        case 5:
                            binder = A(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) n(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = h(parcel, header);
                            break;
                        case '\b':
                            account = (Account) k(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            features = (Feature[]) n(parcel, header, Feature.CREATOR);
                            break;
                        case '\u000b':
                            otherFeatures = (Feature[]) n(parcel, header, Feature.CREATOR);
                            break;
                        case '\f':
                            firstFlag = y(parcel, header);
                            break;
                        case '\r':
                            fourthInt = B(parcel, header);
                            break;
                        case 14:
                            secondFlag = y(parcel, header);
                            break;
                        case 15:
                            secondText = l(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new GetServiceRequest(firstInt, secondInt, thirdInt, firstText, binder, scopes, bundle, account, features, otherFeatures, firstFlag, fourthInt, secondFlag, secondText);
            }
            case 7: {
                int end = I(parcel);
                int firstInt = 0;
                int secondInt = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            secondInt = B(parcel, header);
                            break;
                        case 3:
                            intent = (Intent) k(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zaa(firstInt, secondInt, intent);
            }
            case 8: {
                int end = I(parcel);
                String text = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            list = m(parcel, header);
                            break;
                        case 2:
                            text = l(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zag(text, list);
            }
            case 9: {
                int end = I(parcel);
                int value = 0;
                zat request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            request = (zat) k(parcel, header, zat.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zai(value, request);
            }
            case 10: {
                int end = I(parcel);
                int value = 0;
                ConnectionResult result = null;
                zav response = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            result = (ConnectionResult) k(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            response = (zav) k(parcel, header, zav.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zak(value, result, response);
            }
            case 11: {
                int end = I(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = y(parcel, header);
                            break;
                        case 2:
                            value = B(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new ModuleAvailabilityResponse(value, flag);
            }
            case 12: {
                int end = I(parcel);
                PendingIntent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        G(parcel, header);
                    } else {
                        intent = (PendingIntent) k(parcel, header, PendingIntent.CREATOR);
                    }
                }
                s(parcel, end);
                return new ModuleInstallIntentResponse(intent);
            }
            case 13: {
                int end = I(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            flag = y(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new ModuleInstallResponse(value, flag);
            }
            case 14: {
                int end = I(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                Long firstLong = null;
                Long secondLong = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            secondInt = B(parcel, header);
                            break;
                        case 3:
                            firstLong = D(parcel, header);
                            break;
                        case 4:
                            secondLong = D(parcel, header);
                            break;
                        case 5:
                            thirdInt = B(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new ModuleInstallStatusUpdate(firstInt, secondInt, firstLong, secondLong, thirdInt);
            }
            case 15: {
                int end = I(parcel);
                String secondText = null;
                String firstText = null;
                boolean flag = false;
                ArrayList features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            features = o(parcel, header, Feature.CREATOR);
                            break;
                        case 2:
                            flag = y(parcel, header);
                            break;
                        case 3:
                            firstText = l(parcel, header);
                            break;
                        case 4:
                            secondText = l(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new ApiFeatureRequest(features, flag, firstText, secondText);
            }
            case 16: {
                int end = I(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        G(parcel, header);
                    } else {
                        bundle = h(parcel, header);
                    }
                }
                s(parcel, end);
                return new RemoteMessage(bundle);
            }
            case 17: {
                int end = I(parcel);
                int firstInt = 0;
                String text = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            text = l(parcel, header);
                            break;
                        case 3:
                            secondInt = B(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new FavaDiagnosticsEntity(firstInt, secondInt, text);
            }
            case 18: {
                int end = I(parcel);
                int value = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            converter = (StringToIntConverter) k(parcel, header, StringToIntConverter.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new com.google.android.gms.common.server.converter.zaa(value, converter);
            }
            case 19: {
                int end = I(parcel);
                int value = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            entries = o(parcel, header, zac.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new StringToIntConverter(value, entries);
            }
            case 20: {
                int end = I(parcel);
                String text = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            text = l(parcel, header);
                            break;
                        case 3:
                            secondInt = B(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zac(firstInt, secondInt, text);
            }
            case 21: {
                BadgeState$State state = new BadgeState$State(0);
                state.s = 255;
                state.u = -2;
                state.v = -2;
                state.w = -2;
                state.D = Boolean.TRUE;
                state.k = parcel.readInt();
                state.l = (Integer) parcel.readSerializable();
                state.m = (Integer) parcel.readSerializable();
                state.n = (Integer) parcel.readSerializable();
                state.o = (Integer) parcel.readSerializable();
                state.p = (Integer) parcel.readSerializable();
                state.q = (Integer) parcel.readSerializable();
                state.r = (Integer) parcel.readSerializable();
                state.s = parcel.readInt();
                state.t = parcel.readString();
                state.u = parcel.readInt();
                state.v = parcel.readInt();
                state.w = parcel.readInt();
                state.y = parcel.readString();
                state.z = parcel.readString();
                state.A = parcel.readInt();
                state.C = (Integer) parcel.readSerializable();
                state.E = (Integer) parcel.readSerializable();
                state.F = (Integer) parcel.readSerializable();
                state.G = (Integer) parcel.readSerializable();
                state.H = (Integer) parcel.readSerializable();
                state.I = (Integer) parcel.readSerializable();
                state.J = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.K = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                state.D = (Boolean) parcel.readSerializable();
                state.x = (Locale) parcel.readSerializable();
                state.N = (Boolean) parcel.readSerializable();
                return state;
            }
            case 22: {
                int end = I(parcel);
                int value = 0;
                String text = null;
                FastJsonResponse$Field field = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            text = l(parcel, header);
                            break;
                        case 3:
                            field = (FastJsonResponse$Field) k(parcel, header, FastJsonResponse$Field.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zam(value, text, field);
            }
            case 23: {
                int end = I(parcel);
                ArrayList entries = null;
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            entries = o(parcel, header, zal.CREATOR);
                            break;
                        case 3:
                            text = l(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zan(value, text, entries);
            }
            case 24: {
                int end = I(parcel);
                int value = 0;
                String text = null;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            text = l(parcel, header);
                            break;
                        case 3:
                            entries = o(parcel, header, zam.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new zal(value, text, entries);
            }
            case 25: {
                int end = I(parcel);
                zan fieldMap = null;
                int value = 0;
                Parcel copy = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = B(parcel, header);
                            break;
                        case 2:
                            int size = E(parcel, header);
                            int position = parcel.dataPosition();
                            if (size != 0) {
                                // copy the nested parcel bytes and skip past them
                                Parcel obtain = Parcel.obtain();
                                obtain.appendFrom(parcel, position, size);
                                parcel.setDataPosition(position + size);
                                copy = obtain;
                                break;
                            } else {
                                copy = null;
                                break;
                            }
                        case 3:
                            fieldMap = (zan) k(parcel, header, zan.CREATOR);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new SafeParcelResponse(value, copy, fieldMap);
            }
            default: {
                int end = I(parcel);
                String firstText = null;
                String secondText = null;
                String fifthText = null;
                ArrayList list = null;
                String thirdText = null;
                float floatValue = 0.0f;
                String fourthText = null;
                boolean flag = false;
                int firstInt = 0;
                int thirdInt = 0;
                int secondInt = 0;
                int fourthInt = 0;
                long firstLong = 0L;
                long secondLong = 0L;
                long thirdLong = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = B(parcel, header);
                            break;
                        case 2:
                            firstLong = C(parcel, header);
                            break;
                        case 4:
                            firstText = l(parcel, header);
                            break;
                        case 5:
                            thirdInt = B(parcel, header);
                            break;
                        case 6:
                            list = m(parcel, header);
                            break;
                        case '\b':
                            secondLong = C(parcel, header);
                            break;
                        case '\n':
                            thirdText = l(parcel, header);
                            break;
                        case '\u000b':
                            secondInt = B(parcel, header);
                            break;
                        case '\f':
                            secondText = l(parcel, header);
                            break;
                        case '\r':
                            fourthText = l(parcel, header);
                            break;
                        case 14:
                            fourthInt = B(parcel, header);
                            break;
                        case 15:
                            floatValue = z(parcel, header);
                            break;
                        case 16:
                            thirdLong = C(parcel, header);
                            break;
                        case 17:
                            fifthText = l(parcel, header);
                            break;
                        case 18:
                            flag = y(parcel, header);
                            break;
                        default:
                            G(parcel, header);
                            break;
                    }
                }
                s(parcel, end);
                return new WakeLockEvent(firstInt, firstLong, secondInt, firstText, thirdInt, list, secondText, secondLong, fourthInt, thirdText, fourthText, floatValue, thirdLong, fifthText, flag);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new zax[size];
            case 1:
                return new RootTelemetryConfiguration[size];
            case 2:
                return new zzak[size];
            case 3:
                return new BinderWrapper[size];
            case 4:
                return new zzk[size];
            case 5:
                return new ConnectionTelemetryConfiguration[size];
            case 6:
                return new GetServiceRequest[size];
            case 7:
                return new zaa[size];
            case 8:
                return new zag[size];
            case 9:
                return new zai[size];
            case 10:
                return new zak[size];
            case 11:
                return new ModuleAvailabilityResponse[size];
            case 12:
                return new ModuleInstallIntentResponse[size];
            case 13:
                return new ModuleInstallResponse[size];
            case 14:
                return new ModuleInstallStatusUpdate[size];
            case 15:
                return new ApiFeatureRequest[size];
            case 16:
                return new RemoteMessage[size];
            case 17:
                return new FavaDiagnosticsEntity[size];
            case 18:
                return new com.google.android.gms.common.server.converter.zaa[size];
            case 19:
                return new StringToIntConverter[size];
            case 20:
                return new zac[size];
            case 21:
                return new BadgeState$State[size];
            case 22:
                return new zam[size];
            case 23:
                return new zan[size];
            case 24:
                return new zal[size];
            case 25:
                return new SafeParcelResponse[size];
            default:
                return new WakeLockEvent[size];
        }
    }
}
