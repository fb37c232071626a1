/*
 * Holds one update-check result so it can travel in an Android Parcel: the decoded report plus
 * state, last time, enabled flag and expiry. The class is its own Parcelable.Creator, so CREATOR
 * is an empty instance whose methods build new records from a parcel.
 */
package com.tencent.bugly.beta.upgradetypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.a.bh;
import com.tencent.bugly.a.i;

public class CheckRecord implements Parcelable, Parcelable.Creator {
    public static final Creator<CheckRecord> CREATOR = new CheckRecord();
    public int state = 0;
    public bh report;
    public long lastTime = -1L;
    public boolean enabled = false;
    public long expireTime = -1L;

    public CheckRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public CheckRecord(Parcel in) {
        report = i.a(in.createByteArray(), bh.class);
        state = in.readInt();
        lastTime = in.readLong();
        // Only a byte equal to 1 reads as enabled; any other byte reads as false.
        enabled = 1 == in.readByte();
        expireTime = in.readLong();
    }

    public CheckRecord parse(Parcel in) {
        return new CheckRecord(in);
    }

    public CheckRecord[] createArray(int size) {
        return new CheckRecord[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parse(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(i.a(report));
        dest.writeInt(state);
        dest.writeLong(lastTime);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeLong(expireTime);
    }
}
