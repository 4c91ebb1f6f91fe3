/*
 * Writes one object to a file with Java serialization and reads it back. The object must implement
 * Serializable, as Match and Tournament do.
 */
package com.quadara.android.old.model.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;

public class SerializeHelper {

    public static final String TAG = SerializeHelper.class.getCanonicalName();

    public static Object deserializeObject(File f) throws IOException, ClassNotFoundException {
        FileInputStream fis = new FileInputStream(f);
        Object o;
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            o = ois.readObject();
            ois.close();
        } finally {
            fis.close();
        }

        Objects.toString(o);
        return o;
    }

    public static void serializeObject(File f, Object o) throws IOException {
        FileOutputStream fos = new FileOutputStream(f);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(o);
            oos.close();
        } finally {
            fos.close();
        }

        Objects.toString(o);
        f.getPath();
    }
}
