/*
 * Parcelable.Creator that rebuilds ParcelableEvent objects from a Parcel and allocates
 * ParcelableEvent arrays of the requested size.
 */
package com.rennoria.sdk.webviewdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实现Parcelable的CREATOR
 */
final class EventParcelCreator implements Parcelable.Creator {
    private static ParcelableEvent createEvent(Parcel parcel) {
        return new ParcelableEvent(parcel, (byte) 0);
    }

    private static ParcelableEvent[] newEventArray(int size) {
        return new ParcelableEvent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The (byte) 0 argument selects ParcelableEvent's constructor overload that takes a
        // Parcel.
        return new ParcelableEvent(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEvent[size];
    }
}
