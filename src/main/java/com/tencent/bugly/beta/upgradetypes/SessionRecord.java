/*
 * Carries an ai strategy and a creation timestamp through an Android Parcel, with the class acting
 * as its own Parcelable.Creator. A new record starts with a default strategy whose flags b and c
 * are on.
 */
package com.tencent.bugly.beta.upgradetypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.a.ai;
import com.tencent.bugly.a.i;

public class SessionRecord implements Parcelable, Parcelable.Creator {
    public static final Creator<SessionRecord> CREATOR = new SessionRecord();
    public ai strategy;

    public long timestamp;

    public SessionRecord() {
        strategy = new ai();
        strategy.b = true;
        strategy.c = true;
        // When D.P is set, both d and e take com.tencent.bugly.crashreport.b.b.a.b; otherwise both
        // take the built-in address.
        if (com.tencent.bugly.beta.a.f.D.P) {
            strategy.d = com.tencent.bugly.crashreport.b.b.a.b;
            strategy.e = com.tencent.bugly.crashreport.b.b.a.b;
        } else {
            strategy.d = "http://android.bugly.qq.com/rqd/async";
            strategy.e = "http://android.bugly.qq.com/rqd/async";
        }
        // One clock reading feeds both strategy.h and timestamp, so the two match in a freshly
        // built record.
        long t = System.currentTimeMillis();
        strategy.h = t;
        timestamp = t;
    }

    /**
     * Order matches writeToParcel: the strategy bytes first, then the timestamp.
     */
    public SessionRecord(Parcel in) {
        strategy = i.a(in.createByteArray(), ai.class);
        timestamp = in.readLong();
    }

    public SessionRecord parse(Parcel in) {
        return new SessionRecord(in);
    }

    public SessionRecord[] createArray(int size) {
        return new SessionRecord[size];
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
        dest.writeByteArray(i.a(strategy));
        dest.writeLong(timestamp);
    }
}
