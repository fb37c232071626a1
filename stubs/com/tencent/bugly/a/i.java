// Stand-in for the update SDK's internal codec (com.tencent.bugly.a.i): plain Java serialization.
package com.tencent.bugly.a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class i {
    /** Decodes bytes made by {@link #a(Object)}; null, bad bytes or another type give null. */
    public static <T> T a(byte[] data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            Object obj = in.readObject();
            return cls.isInstance(obj) ? cls.cast(obj) : null;
        } catch (Exception ex) {
            o.b(ex);
            return null;
        }
    }

    /** Encodes a Serializable object; null (or an object that cannot be encoded) gives null. */
    public static byte[] a(Object obj) {
        if (obj == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (Exception ex) {
            o.b(ex);
            return null;
        }
        return bytes.toByteArray();
    }
}
