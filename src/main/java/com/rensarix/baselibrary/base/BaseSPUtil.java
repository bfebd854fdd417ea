/*
 * Wraps one SharedPreferences file with key checks, exception swallowing and optional AES
 * encryption of strings. It is built either around given preferences or around a Context. With a
 * Context, the file named by getPreferencesName is opened lazily on first use, and subclasses can
 * override that name. Writes go through a single Editor that ensureEditor creates and every put
 * reuses; nothing is persisted until commit. Instance getters other than getString and
 * getDecryptedString return the default for an empty key or on any exception, and the static read
 * methods check for null preferences and empty keys.
 */
package com.rensarix.baselibrary.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.base.encryption.AESEncryption;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * SP 简单包装管理类
 */
@Instrumented
public class BaseSPUtil {
    /**
     * 需要SP存储 preferences editor
     */
    private SharedPreferences preferences;
    /**
     * Set only by the Context constructor; getPreferences needs it whenever preferences is still
     * null.
     */
    private Context context;
    /**
     * Created once and reused, so puts build up until commit; commit does not reset it.
     */
    private SharedPreferences.Editor editor;

    public BaseSPUtil(SharedPreferences preferences_) {
        preferences = preferences_;
    }

    public BaseSPUtil(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        if (preferences == null) {
            String namePresrencs = getPreferencesName();
            // Any non-null Context takes the instrumented call, which opens the file in private
            // mode.
            this.preferences = this.context instanceof Context ? XMLParseInstrumentation.getSharedPreferences(this.context, namePresrencs, Context.MODE_PRIVATE) : this.context.getSharedPreferences(namePresrencs, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    protected String getPreferencesName() {
        return BaseConstants.ConfigSP;
    }

    ///从配置文件中读取
    public static String readString(SharedPreferences preferences_, String key, String defaultVal) {
        // Null preferences or an empty key return the default without touching storage.
        if (preferences_ == null || StringUtils.isEmptyText(key)) return defaultVal;
        return preferences_.getString(key, defaultVal);
    }

    ///从配置文件中读取
    public static boolean readBoolean(SharedPreferences preferences_, String key, Boolean defaultVal) {
        if (preferences_ == null || StringUtils.isEmptyText(key)) return defaultVal;
        return preferences_.getBoolean(key, defaultVal);
    }

    ///从配置文件中读取
    public static float readFloat(SharedPreferences preferences_, String key, int defaultVal) {
        // The int default is widened before being passed on, so 5 becomes 5.0f here and 5L in
        // readLong.
        if (preferences_ == null || StringUtils.isEmptyText(key)) return defaultVal;
        return preferences_.getFloat(key, defaultVal);
    }

    ///从配置文件中读取
    public static int readInt(SharedPreferences preferences_, String key, int defaultVal) {
        if (preferences_ == null || StringUtils.isEmptyText(key)) return defaultVal;
        return preferences_.getInt(key, defaultVal);
    }

    ///从配置文件中读取
    public static long readLong(SharedPreferences preferences_, String key, int defaultVal) {
        if (preferences_ == null || StringUtils.isEmptyText(key)) return defaultVal;
        return preferences_.getLong(key, defaultVal);
    }


    public static String readDecryptedString(SharedPreferences preferences_, String key, String defaultVal) {
        if (preferences_ == null || StringUtils.isEmptyText(key)) return defaultVal;
        String value_ = null;
        try {
            value_ = preferences_.getString(key, defaultVal);
            // An empty stored value or default is returned as is; if decryption throws, the
            // still-encrypted stored string is returned, and if the read throws, null is returned.
            if (StringUtils.isEmptyText(value_)) return value_;
            value_ = AESEncryption.AESdecrypt(value_, null);
        } catch (Exception exception) {
        }
        return value_;
    }

    ///从配置文件中读取
    public String getString(String key, String defaultVal) {
        if (StringUtils.isEmptyText(key)) return defaultVal;
        return getPreferences().getString(key, defaultVal);
    }


    public String getDecryptedString(String key, String defaultVal) {
        if (StringUtils.isEmptyText(key)) return defaultVal;
        String value_ = null;
        try {
            // Here a type mismatch from getString is caught, and null is returned.
            value_ = getString(key, defaultVal);
            if (StringUtils.isEmptyText(value_)) return value_;
            value_ = AESEncryption.AESdecrypt(value_, null);
        } catch (Exception exception) {
        }
        return value_;
    }


    ///从配置文件中读取
    public Boolean getBoolean(String key, Boolean defaultVal) {
        // Unlike getString, this getter and the ones below catch exceptions, such as a
        // ClassCastException when the key holds another type, and return the default.
        try {
            if (StringUtils.isEmptyText(key)) return defaultVal;
            return getPreferences().getBoolean(key, defaultVal);
        } catch (Exception e) {
        }
        return defaultVal;
    }

    ///从配置文件中读取
    public float getFloat(String key, int defaultVal) {
        try {
            if (StringUtils.isEmptyText(key)) return defaultVal;
            return getPreferences().getFloat(key, defaultVal);
        } catch (Exception e) {
        }
        return defaultVal;
    }


    ///从配置文件中读取
    public int getInt(String key, int defaultVal) {
        try {
            if (StringUtils.isEmptyText(key)) return defaultVal;
            return getPreferences().getInt(key, defaultVal);
        } catch (Exception e) {
        }
        return defaultVal;
    }

    ///从配置文件中读取
    public long getLong(String key, int defaultVal) {
        try {
            if (StringUtils.isEmptyText(key)) return defaultVal;
            return getPreferences().getLong(key, defaultVal);
        } catch (Exception e) {
        }
        return defaultVal;
    }

    ////保存数据到配置文件中

    public void putBoolean(String key, boolean value) {
        if (StringUtils.isEmptyText(key)) return;
        try {
            ensureEditor();
            // editor is still null only if opening it threw; the put is then dropped without
            // notice.
            if (editor == null) return;
            editor.putBoolean(key, value);
        } catch (Exception e) {
        }
    }


    public void putEncryptedString(String key, String value) {
        if (StringUtils.isEmptyText(key)) return;
        try {
            // If encryption throws, the key is cleared (a null value removes it); the value is
            // never stored as plain text.
            putString(key, AESEncryption.AESencrypt(value, null));
        } catch (Exception e) {
            putString(key, null);
        }
    }

    ////保存数据到配置文件中

    public void putString(String key, String value) {
        if (StringUtils.isEmptyText(key)) return;
        try {
            ensureEditor();

            if (editor == null) return;
            editor.putString(key, value);
        } catch (Exception e) {
        }
    }


    ////保存数据到配置文件中

    public void putFloat(String key, float value) {
        if (StringUtils.isEmptyText(key)) return;
        try {
            ensureEditor();

            if (editor == null) return;
            ensureEditor();

            if (editor == null) return;
            editor.putFloat(key, value);
        } catch (Exception e) {
        }
    }


    ////保存数据到配置文件中

    public void putInt(String key, int value) {
        if (StringUtils.isEmptyText(key)) return;
        try {
            ensureEditor();
            if (editor == null) return;
            editor.putInt(key, value);
        } catch (Exception e) {
        }
    }

    ////保存数据到配置文件中
    public void putLong(String key, long value) {
        if (StringUtils.isEmptyText(key)) return;
        try {
            ensureEditor();
            if (editor == null) return;
            editor.putLong(key, value);
        } catch (Exception e) {
        }
    }

    ///确保 editor 已打开
    protected void ensureEditor() {
        openEditor(getPreferencesName());
    }

    ////打开配置
    protected void openEditor(String name) {
        try {
            // Only the first call creates the editor; later calls reuse it, and an exception
            // leaves it null so the callers return early.
            if (editor == null) editor = getPreferences().edit();
        } catch (Exception e) {
        }
    }


    ///确认提交数据
    public void commit() {
        try {
            ensureEditor();
            if (editor == null) return;
            // Writes every put made on this editor synchronously; the boolean result of commit is
            // ignored.
            editor.commit();
        } catch (Exception e) {
        }
    }

}
