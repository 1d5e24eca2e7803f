package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y1_2;

import java.util.ArrayList;

// Creator shared by several parcel types; the selector picks which type is read.
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int size;

    public TypedParcelCreator(final int size) {
        this.size = size;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.size) {
            default: {
                final int end = y1_2.O(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        y1_2.L(parcel, header);
                    }
                    else {
                        value = y1_2.H(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new IntParcel(value);
            }
            case 11: {
                final int end = y1_2.O(parcel);
                String detail = null;
                ParcelableAdRequest origin = null;
                Bundle extras = null;
                String name = null;
                String label = null;
                String category = null;
                String source = null;
                long timestamp = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            y1_2.L(parcel, header);
                            continue;
                        }
                        case 1: {
                            name = y1_2.j(parcel, header);
                            continue;
                        }
                        case 2: {
                            timestamp = y1_2.I(parcel, header);
                            continue;
                        }
                        case 3: {
                            origin = (ParcelableAdRequest) y1_2.i(parcel, header, ParcelableAdRequest.CREATOR);
                            continue;
                        }
                        case 4: {
                            extras = y1_2.f(parcel, header);
                            continue;
                        }
                        case 5: {
                            label = y1_2.j(parcel, header);
                            continue;
                        }
                        case 6: {
                            category = y1_2.j(parcel, header);
                            continue;
                        }
                        case 7: {
                            source = y1_2.j(parcel, header);
                            continue;
                        }
                        case 8: {
                            detail = y1_2.j(parcel, header);
                            continue;
                        }
                    }
                }
                y1_2.o(parcel, end);
                return new MeasurementEventParcel(name, timestamp, origin, extras, label, category, source, detail);
            }
            case 10: {
                final int end = y1_2.O(parcel);
                long longField4 = 0L;
                String stringField3 = null;
                int intField2 = 0;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                if (c != '\u0004') {
                                    y1_2.L(parcel, header);
                                }
                                else {
                                    longField4 = y1_2.I(parcel, header);
                                }
                            }
                            else {
                                stringField3 = y1_2.j(parcel, header);
                            }
                        }
                        else {
                            intField2 = y1_2.H(parcel, header);
                        }
                    }
                    else {
                        intField1 = y1_2.H(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new TimedParcel(intField1, intField2, longField4, stringField3);
            }
            case 9: {
                final int end = y1_2.O(parcel);
                int intField3 = 0;
                int intField4 = 0;
                int intField6 = 0;
                String stringField2 = null;
                boolean boolField5 = false;
                int intField7 = 0;
                AdSizeParcel[] adSizes = null;
                boolean boolField9 = false;
                boolean boolField10 = false;
                boolean boolField11 = false;
                boolean boolField12 = false;
                boolean boolField13 = false;
                boolean boolField14 = false;
                boolean boolField15 = false;
                boolean boolField16 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            y1_2.L(parcel, header);
                            continue;
                        }
                        case 2: {
                            stringField2 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 3: {
                            intField3 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 4: {
                            intField4 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 5: {
                            boolField5 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 6: {
                            intField6 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 7: {
                            intField7 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 8: {
                            adSizes = (AdSizeParcel[]) y1_2.m(parcel, header, AdSizeParcel.CREATOR);
                            continue;
                        }
                        case 9: {
                            boolField9 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 10: {
                            boolField10 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 11: {
                            boolField11 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 12: {
                            boolField12 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 13: {
                            boolField13 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 14: {
                            boolField14 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 15: {
                            boolField15 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 16: {
                            boolField16 = y1_2.F(parcel, header);
                            continue;
                        }
                    }
                }
                y1_2.o(parcel, end);
                return new AdSizeParcel(stringField2, intField3, intField4, boolField5, intField6, intField7, adSizes, boolField9, boolField10, boolField11, boolField12, boolField13, boolField14, boolField15, boolField16);
            }
            case 8: {
                final int end = y1_2.O(parcel);
                int intField1 = 0;
                long longField2 = 0L;
                Bundle bundleField3 = null;
                int intField4 = 0;
                ArrayList listField5 = null;
                int intField7 = 0;
                boolean boolField6 = false;
                boolean boolField8 = false;
                int intField20 = 0;
                String stringField9 = null;
                CustomParcel customParcel = null;
                Location location = null;
                String stringField12 = null;
                Bundle bundleField13 = null;
                Bundle bundleField14 = null;
                ArrayList listField15 = null;
                String stringField16 = null;
                ArrayList listField22 = null;
                boolean boolField18 = false;
                StringParcel stringParcel = null;
                int intField23 = 0;
                String stringField17 = null;
                int intField25 = 0;
                String stringField24 = null;
                String stringField21 = null;
                long longField26 = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        default: {
                            y1_2.L(parcel, header);
                            continue;
                        }
                        case 1: {
                            intField1 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 2: {
                            longField2 = y1_2.I(parcel, header);
                            continue;
                        }
                        case 3: {
                            bundleField3 = y1_2.f(parcel, header);
                            continue;
                        }
                        case 4: {
                            intField4 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 5: {
                            listField5 = y1_2.l(parcel, header);
                            continue;
                        }
                        case 6: {
                            boolField6 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 7: {
                            intField7 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 8: {
                            boolField8 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 9: {
                            stringField9 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 10: {
                            customParcel = (CustomParcel) y1_2.i(parcel, header, CustomParcel.CREATOR);
                            continue;
                        }
                        case 11: {
                            location = (Location) y1_2.i(parcel, header, Location.CREATOR);
                            continue;
                        }
                        case 12: {
                            stringField12 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 13: {
                            bundleField13 = y1_2.f(parcel, header);
                            continue;
                        }
                        case 14: {
                            bundleField14 = y1_2.f(parcel, header);
                            continue;
                        }
                        case 15: {
                            listField15 = y1_2.l(parcel, header);
                            continue;
                        }
                        case 16: {
                            stringField16 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 17: {
                            stringField17 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 18: {
                            boolField18 = y1_2.F(parcel, header);
                            continue;
                        }
                        case 19: {
                            stringParcel = (StringParcel) y1_2.i(parcel, header, StringParcel.CREATOR);
                            continue;
                        }
                        case 20: {
                            intField20 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 21: {
                            stringField21 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 22: {
                            listField22 = y1_2.l(parcel, header);
                            continue;
                        }
                        case 23: {
                            intField23 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 24: {
                            stringField24 = y1_2.j(parcel, header);
                            continue;
                        }
                        case 25: {
                            intField25 = y1_2.H(parcel, header);
                            continue;
                        }
                        case 26: {
                            longField26 = y1_2.I(parcel, header);
                            continue;
                        }
                    }
                }
                y1_2.o(parcel, end);
                return new ParcelableAdSettings(intField1, longField2, bundleField3, intField4, listField5, boolField6, intField7, boolField8, stringField9, customParcel, location, stringField12, bundleField13, bundleField14, listField15, stringField16, stringField17, boolField18, stringParcel, intField20, stringField21, listField22, intField23, stringField24, intField25, longField26);
            }
            case 7: {
                final int end = y1_2.O(parcel);
                boolean boolField2 = false;
                boolean boolField3 = false;
                boolean boolField4 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0002') {
                        if (c != '\u0003') {
                            if (c != '\u0004') {
                                y1_2.L(parcel, header);
                            }
                            else {
                                boolField4 = y1_2.F(parcel, header);
                            }
                        }
                        else {
                            boolField3 = y1_2.F(parcel, header);
                        }
                    }
                    else {
                        boolField2 = y1_2.F(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new FlagsParcel(boolField2, boolField3, boolField4);
            }
            case 6: {
                final int end = y1_2.O(parcel);
                String stringField15 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != '\u000f') {
                        y1_2.L(parcel, header);
                    }
                    else {
                        stringField15 = y1_2.j(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new CustomParcel(stringField15);
            }
            case 5: {
                final int end = y1_2.O(parcel);
                int intField1 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            y1_2.L(parcel, header);
                        }
                        else {
                            intField2 = y1_2.H(parcel, header);
                        }
                    }
                    else {
                        intField1 = y1_2.H(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new PairParcel(intField1, intField2);
            }
            case 4: {
                final int end = y1_2.O(parcel);
                int intField2 = 0;
                ParcelableAdSettings adSettings = null;
                int intField4 = 0;
                String stringField1 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                if (c != '\u0004') {
                                    y1_2.L(parcel, header);
                                }
                                else {
                                    intField4 = y1_2.H(parcel, header);
                                }
                            }
                            else {
                                adSettings = (ParcelableAdSettings) y1_2.i(parcel, header, ParcelableAdSettings.CREATOR);
                            }
                        }
                        else {
                            intField2 = y1_2.H(parcel, header);
                        }
                    }
                    else {
                        stringField1 = y1_2.j(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new ParcelableAdConfig(stringField1, intField2, adSettings, intField4);
            }
            case 3: {
                final int end = y1_2.O(parcel);
                int intField1 = 0;
                int intField2 = 0;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                y1_2.L(parcel, header);
                            }
                            else {
                                stringField3 = y1_2.j(parcel, header);
                            }
                        }
                        else {
                            intField2 = y1_2.H(parcel, header);
                        }
                    }
                    else {
                        intField1 = y1_2.H(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new MediaParcel(intField1, intField2, stringField3);
            }
            case 2: {
                final int end = y1_2.O(parcel);
                int intField1 = 0;
                IBinder binder = null;
                String stringField2 = null;
                String stringField3 = null;
                ParcelableAdRequest nestedRequest = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                if (c != '\u0004') {
                                    if (c != '\u0005') {
                                        y1_2.L(parcel, header);
                                    }
                                    else {
                                        binder = y1_2.G(parcel, header);
                                    }
                                }
                                else {
                                    nestedRequest = (ParcelableAdRequest) y1_2.i(parcel, header, ParcelableAdRequest.CREATOR);
                                }
                            }
                            else {
                                stringField3 = y1_2.j(parcel, header);
                            }
                        }
                        else {
                            stringField2 = y1_2.j(parcel, header);
                        }
                    }
                    else {
                        intField1 = y1_2.H(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new ParcelableAdRequest(intField1, stringField2, stringField3, nestedRequest, binder);
            }
            case 1: {
                final int end = y1_2.O(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        y1_2.L(parcel, header);
                    }
                    else {
                        value = y1_2.H(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new IntValueParcel(value);
            }
            case 0: {
                final int end = y1_2.O(parcel);
                String stringField1 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            y1_2.L(parcel, header);
                        }
                        else {
                            stringField2 = y1_2.j(parcel, header);
                        }
                    }
                    else {
                        stringField1 = y1_2.j(parcel, header);
                    }
                }
                y1_2.o(parcel, end);
                return new StringParcel(stringField1, stringField2);
            }
        }
    }

    @Override
    public final Object[] newArray(final int length) {
        switch (this.size) {
            default: {
                return new IntParcel[length];
            }
            case 11: {
                return new MeasurementEventParcel[length];
            }
            case 10: {
                return new TimedParcel[length];
            }
            case 9: {
                return new AdSizeParcel[length];
            }
            case 8: {
                return new ParcelableAdSettings[length];
            }
            case 7: {
                return new FlagsParcel[length];
            }
            case 6: {
                return new CustomParcel[length];
            }
            case 5: {
                return new PairParcel[length];
            }
            case 4: {
                return new ParcelableAdConfig[length];
            }
            case 3: {
                return new MediaParcel[length];
            }
            case 2: {
                return new ParcelableAdRequest[length];
            }
            case 1: {
                return new IntValueParcel[length];
            }
            case 0: {
                return new StringParcel[length];
            }
        }
    }
}
