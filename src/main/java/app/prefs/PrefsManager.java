/*
 * Keeps the app's settings in one private SharedPreferences file named "volunteer", reached
 * through one lazily created shared instance. init must run first, because every instance method
 * reads the static preferences field that init sets. Strings and booleans are written straight to
 * the file. putObject turns a Serializable into Java-serialized bytes and then into single-line
 * Base64 text stored as a string, and getObject reverses those steps.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's settings on SharedPreferences; objects are stored Java-serialized, as Base64 text.
 */
public class PrefsManager
{
    public static SharedPreferences preferences;
    public static PrefsManager instance;

    /**
     * Called by the application before any screen opens.
     */
    public static void init(Context context)
    {
        preferences = context.getSharedPreferences("volunteer", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance()
    {
        if (instance == null)
        {
            instance = new PrefsManager();
        }
        return instance;
    }

    public boolean contains(String key)
    {
        return preferences.contains(key);
    }

    public String getString(String key, String defaultValue)
    {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value)
    {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString that follows sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value)
    {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putObject(String key, Serializable value)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream into the byte buffer before toByteArray reads it.
            out.close();
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type)
    {
        String stored = getString(key, null);
        if (stored == null)
        {
            return null;
        }
        try
        {
            // Decoding must use the same NO_WRAP flag as putObject. If the stored object is of
            // another class, type.cast throws, and that is wrapped like any other read failure.
            return type.cast(new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP))).readObject());
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
