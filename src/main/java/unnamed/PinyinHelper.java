/*
 * Static helpers called directly by the rest of the program: AES and DESede encryption, gzip
 * compression, text-file reading, reflection-based view-binding inflation and child-view lookup,
 * Chinese-character-to-pinyin conversion, settings intents for permissions, launching other apps
 * by URI scheme, and date-format building. The only shared state is the static cachePool, which
 * allPermissionsGranted queries. encryptAesHex and decryptHexAes get their key from getAesKey and
 * build their IV the same way, so hex from one can be read back by the other.
 * buildPermissionsIntent reduces a permission list to one permission or a general settings page,
 * and hands single permissions to buildPermissionIntent. Pinyin lookup runs from toPinyin to
 * getPinyinIndex, which picks one of three tables by code point, then to getBitValue, which builds
 * a 9-bit index into NotificationPermissionUtils.PINYIN_TABLE.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatec.core.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only accept and createMap use an instance; every other member is static and needs no object.
 */
public final class PinyinHelper implements ResourceEncoder, MapFactory, UtilityProvider, FileAcceptor {
    /**
     * Shared by every caller of allPermissionsGranted, which asks it whether each permission is
     * granted.
     */
    public static final CachePool cachePool = new CachePool(8);

    /**
     * Encrypts the platform-default-charset bytes of the text with AES/CBC/PKCS5Padding and
     * returns uppercase hex, two characters per byte, or null if any step fails. decryptHexAes
     * reverses it.
     */
    public static String encryptAesHex(String desPlainText) {
        byte[] encryptBytes = null;
        String result = null;
        StringBuffer sb = null;
        try {
            byte[] s = getAesKey();
            byte[] data = desPlainText.getBytes();
            SecretKeySpec sks = new SecretKeySpec(s, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = null;
            try {
                // The IV comes from ByteDecoder.decode of the string, then Rc4Codec.crypt;
                // decryptHexAes builds it the same way, so the two methods must change together.
                iv = Rc4Codec.crypt(ByteDecoder.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8")));
            } catch (Exception e) {
                // If building the IV throws, a 16-byte all-zero array is used so that encryption
                // can still go ahead.
                iv = new byte[16];
            }
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, sks, new IvParameterSpec(iv));
            encryptBytes = cipher.doFinal(data);
            if (encryptBytes != null) {
                // Each ciphertext byte becomes two hex characters, so the buffer is sized at twice
                // the byte count; PKCS5 padding makes 5 input bytes into 16 ciphertext bytes and
                // 32 characters.
                sb = new StringBuffer(encryptBytes.length * 2);
                for (int i = 0; i < encryptBytes.length; i++) {
                    // The & 15 masks the sign bits that >> 4 copies in from a negative byte: 0xAF
                    // gives high nibble 10 ('A') and low nibble 15 ('F'), so "AF".
                    sb.append("0123456789ABCDEF".charAt((encryptBytes[i] >> 4) & 15));
                    sb.append("0123456789ABCDEF".charAt(encryptBytes[i] & 15));
                }
                result = sb.toString();
            }
        } catch (Exception e2) {
        }
        // Stays null when an exception was caught above, so callers must handle a null result.
        return result;
    }

    /**
     * Rejects every file it is given.
     */
    @Override
    public boolean accept(File file) {
        return false;
    }

    /**
     * A ConcurrentHashMap can be shared across threads, but it rejects null keys and null values.
     */
    @Override
    public Object createMap() {
        return new ConcurrentHashMap();
    }

    /**
     * Decrypts with DESede/CBC/PKCS5Padding, using the platform-default-charset bytes of key as
     * the key. Any failure, such as a key of the wrong length or bad padding, returns null instead
     * of throwing.
     */
    public static byte[] desedeDecrypt(String key, String ivString, byte[] encodeBytes) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; the IV comes from PathShape.buildIv from the cipher
            // and ivString, and desedeEncrypt builds it the same way so the two match.
            cipher.init(2, secretKey, new IvParameterSpec(PathShape.buildIv(cipher, ivString)));
            return cipher.doFinal(encodeBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the file's lines joined with no line separators, so a file of "a", "b" gives "ab".
     * Returns null only when the file does not exist.
     */
    public static String readFileText(String filePath, String fileName) {
        File file = new File(filePath, fileName);
        if (!file.exists()) {
            return null;
        }
        StringBuilder config = new StringBuilder();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips the line terminator, and none is appended, so line breaks are
                // lost.
                config.append(line);
            }
        } catch (IOException e) {
            // Read errors return whatever was read so far
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th) {
                }
            }
        }
        return config.toString();
    }

    /**
     * Mirror of desedeDecrypt with mode 1 (encrypt); any failure returns null.
     */
    public static byte[] desedeEncrypt(String key, String ivString, byte[] encodeBytes) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(1, secretKey, new IvParameterSpec(PathShape.buildIv(cipher, ivString)));
            return cipher.doFinal(encodeBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronized so that concurrent callers do not interleave their preference writes. Errors
     * are swallowed, so the caller cannot tell whether the value was stored.
     */
    public static synchronized void storeUmid(Context context, String st) {
        // The store name and key are constants, so this check gives the same answer on every call;
        // a null context returns before any work.
        if (!NotificationPermissionUtils.isBlank("xxxwww_v2") && !NotificationPermissionUtils.isBlank("umidtk")) {
            if (context == null) {
                return;
            }
            try {
                // The value is encrypted to hex with the key string from
                // ContextIntentFactory.buildKeyString before it is stored.
                String umidtk = ContextIntentFactory.encryptToHex(ContextIntentFactory.buildKeyString(), st);
                Map<String, Object> map = new HashMap();
                map.put("umidtk", umidtk);
                // Writes a one-entry map holding "umidtk" into the "xxxwww_v2" store through
                // PreferenceWriter.
                PreferenceWriter.write(context, "xxxwww_v2", map);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * The key bytes pass through Rc4Codec.crypt before use; both AES helpers call this, so they
     * share the key.
     */
    public static byte[] getAesKey() throws Exception {
        // Placeholder key bytes
        byte[] keyData = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        return Rc4Codec.crypt(keyData);
    }

    /**
     * Rethrows only the three fatal error kinds and returns normally for any other Throwable, so a
     * caller can swallow ordinary failures while letting VM errors, thread death and class-linkage
     * errors through.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw ((VirtualMachineError) t);
        }
        if (t instanceof ThreadDeath) {
            throw ((ThreadDeath) t);
        }
        if (t instanceof LinkageError) {
            throw ((LinkageError) t);
        }
    }

    /**
     * Reverses encryptAesHex: parses hex into bytes, decrypts with the same key and IV, and
     * decodes with the platform default charset. Returns null on bad hex, bad padding or any other
     * failure.
     */
    public static String decryptHexAes(String str) {
        try {
            byte[] key = getAesKey();
            // An odd-length string drops its last character, because length / 2 rounds down: "ABC"
            // yields one byte.
            byte[] destBytes = new byte[(str.length() / 2)];
            for (int i = 0; i < destBytes.length; i++) {
                // Each pair is parsed in base 16 and cut to a byte, so "FF" is 255 and becomes -1;
                // a non-hex pair throws, and the method returns null.
                destBytes[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
            }
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = null;
            try {
                iv = Rc4Codec.crypt(ByteDecoder.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8")));
            } catch (Exception e) {
                iv = new byte[16];
            }
            cipher.init(2, sks, new IvParameterSpec(iv));
            // Uses the platform default charset, which matches the getBytes() call in
            // encryptAesHex.
            return new String(cipher.doFinal(destBytes));
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * Compresses the whole array in 4 KB chunks and returns the gzip bytes; an empty input still
     * gives a valid gzip stream with header and trailer.
     */
    public static byte[] gzip(byte[] b) throws IOException {
        ByteArrayInputStream bin = null;
        ByteArrayOutputStream bout = null;
        GZIPOutputStream gzout = null;
        try {
            bin = new ByteArrayInputStream(b);
            bout = new ByteArrayOutputStream();
            gzout = new GZIPOutputStream(bout);
            byte[] buf = new byte[4096];
            while (true) {
                int len = bin.read(buf);
                if (len == -1) {
                    break;
                }
                gzout.write(buf, 0, len);
            }
            // finish() writes the gzip trailer into bout; without it, toByteArray would return a
            // stream that cannot be read to the end.
            gzout.flush();
            gzout.finish();
            return bout.toByteArray();
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (Exception e) {
                }
            }
            if (bout != null) {
                try {
                    bout.close();
                } catch (Exception e2) {
                }
            }
            if (gzout != null) {
                try {
                    gzout.close();
                } catch (Exception e3) {
                }
            }
        }
    }

    /**
     * Walks up from clazz through its superclasses to find the first generic superclass whose type
     * arguments include a BindingRoot subclass. It then reflectively calls that binding's static
     * factory that returns the binding type. Returns null if no such superclass exists before an
     * android.* or java.* class or Object, or if no matching factory is found.
     */
    public static BindingRoot inflateBinding(Class clazz, LayoutInflater layoutInflater, ViewGroup parentView) {
        Class cls = clazz;
        while (true) {
            String name = cls == null ? "" : cls.getName();
            // Stops at framework classes, because their generic parameters are never the program's
            // own bindings.
            if (cls == Object.class || name.startsWith("android") || name.startsWith("java")) {
                new IllegalStateException("没有找到该类父类的ViewBinding泛型").printStackTrace();
                return null;
            }
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                boolean has = false;
                Class viewBindClass = null;
                // Only concrete Class arguments are checked; type variables and wildcards are
                // skipped, and the first BindingRoot match wins.
                for (Type type : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (type instanceof Class) {
                        if (BindingRoot.class.isAssignableFrom((Class) type)) {
                            viewBindClass = (Class) type;
                            has = true;
                            break;
                        }
                    }
                }
                if (has) {
                    try {
                        for (Method m : viewBindClass.getDeclaredMethods()) {
                            Class[] paramArr = m.getParameterTypes();
                            Class returnType = m.getReturnType();
                            boolean isStatic = true;
                            // 8 is Modifier.STATIC, so instance methods are ignored.
                            if ((m.getModifiers() & 8) != 8) {
                                isStatic = false;
                            }
                            if (returnType == viewBindClass && isStatic && paramArr != null) {
                                // The (LayoutInflater, ViewGroup, boolean) form is called with
                                // false, so the inflated view is not attached to parentView.
                                if (paramArr.length == 3 && paramArr[0] == LayoutInflater.class && paramArr[1] == ViewGroup.class && (paramArr[2] == Boolean.TYPE || paramArr[2] == Boolean.class)) {
                                    // The factory is static, so invoke gets a null target.
                                    return (BindingRoot) m.invoke(null, new Object[]{layoutInflater, parentView, Boolean.valueOf(false)});
                                } else if (paramArr.length == 2 && paramArr[0] == LayoutInflater.class && paramArr[1] == ViewGroup.class) {
                                    return (BindingRoot) m.invoke(null, new Object[]{layoutInflater, parentView});
                                }
                            }
                        }
                        // A binding was found but has no suitable factory, so the search ends here
                        // rather than moving on to higher superclasses.
                        return null;
                    } catch (Exception e) {
                        // Reflection failures, including exceptions thrown inside the factory, are
                        // wrapped unchecked and reach the caller.
                        throw new RuntimeException(e);
                    }
                }
            }
            // No binding type argument at this level, so the next superclass is tried.
            cls = cls.getSuperclass();
        }
    }

    /**
     * Searches each direct child's subtree with View.findViewById and returns the first hit in
     * child order. The root view itself is never matched, and a view that is not a ViewGroup
     * returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdRecursive(int id, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // The cast to T is unchecked, so a view of the wrong type fails with
                // ClassCastException where the caller assigns it, not here.
                View v = vg.getChildAt(i).findViewById(id);
                if (v != null) {
                    return (T) v;
                }
            }
        }
        return null;
    }

    /**
     * The lookups that binding classes make: each finds the view with the given id below rootView,
     * or null, and the binding reports a missing view itself.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return findViewByIdRecursive(id, rootView);
    }

    /**
     * Like the other aliases down to requireView, this only forwards to findChildViewById, so none
     * of them throws when the view is missing.
     */
    public static <T extends View> T findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findViewById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findRequiredView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T requireView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /**
     * Inflates the binding that clazz (or one of its superclasses) names as a type argument.
     */
    public static BindingRoot inflate(Class clazz, LayoutInflater layoutInflater, ViewGroup parentView) {
        return inflateBinding(clazz, layoutInflater, parentView);
    }

    /**
     * Same result as inflate; both forward to inflateBinding.
     */
    public static BindingRoot createViewBinding(Class clazz, LayoutInflater layoutInflater, ViewGroup parentView) {
        return inflateBinding(clazz, layoutInflater, parentView);
    }

    /**
     * True only when the list is non-empty and cachePool reports every entry as granted; the loop
     * stops at the first entry that is not granted.
     */
    public static boolean allPermissionsGranted(Context context, ArrayList<String> permissions) {
        // An empty list counts as not granted.
        if (!permissions.isEmpty()) {
            for (int i = 0; i < permissions.size(); i++) {
                if (!cachePool.isGranted(context, permissions.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Maps a character to its index in the pinyin table. Offsets from U+4E00 (19968) fall in three
     * blocks of 7000, each with its own pair of tables.
     */
    public static int getPinyinIndex(char ch) {
        // For example, U+4E01 gives offset 1 and uses the AlphaConverter tables at index 1.
        int offset = ch - 19968;
        if (offset >= 0 && offset < 7000) {
            return getBitValue(AlphaConverter.HIGH_BITS, offset, AlphaConverter.LOW_BYTES);
        }
        if (7000 <= offset && offset < 14000) {
            // 26968 is 19968 + 7000, so this block's tables are indexed from 0; a character at
            // offset 7005 reads index 5.
            return getBitValue(AssetReader.HIGH_BITS, ch - 26968, AssetReader.LOW_BYTES);
        }
        // Everything else is indexed from 33968 (19968 + 14000). Callers keep input at or below
        // U+9FA5, so the largest index here is 6901.
        return getBitValue(PathShape.HIGH_BITS, ch - 33968, PathShape.LOW_BYTES);
    }

    /**
     * Opens the app linked to the item's kind, through a URI scheme or a dedicated BrowserLauncher
     * helper, and shows a toast when it fails. A null item does nothing.
     */
    public static void openApp(Context context, QuickItem d) {
        if (d != null) {
            final boolean success;
            // Each case sets success from whether the launch call reports success; the toast below
            // depends on that value.
            switch (d.kind) {
                case 1:
                    success = BrowserLauncher.openScheme(context, "alipayqr://platformapi/startapp?saId=10000007&sourceId=shortcut&source=shortcut", null);
                    break;
                case 2:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000056", null);
                    break;
                case 3:
                    success = BrowserLauncher.openWechatScan(context);
                    break;
                case 4:
                    success = BrowserLauncher.openWechatPay(context);
                    break;
                case 5:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=60000002", null);
                    break;
                case 6:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=66666674", null);
                    break;
                case 7:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000754", null);
                    break;
                case 8:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=60000155", null);
                    break;
                case 9:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=200011235", null);
                    break;
                case 10:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=2018051660134749", null);
                    break;
                case 11:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000199", null);
                    break;
                case 12:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000032", null);
                    break;
                case 13:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000778", null);
                    break;
                case 14:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000168", null);
                    break;
                case 15:
                    success = BrowserLauncher.openScheme(context, "sinaweibo://fragmentpage?containerid=102803&needlocation=1", null);
                    break;
                case 17:
                    success = BrowserLauncher.openScheme(context, "orpheus://radio", null);
                    break;
                case 18:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000193", null);
                    break;
                case 19:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000120", null);
                    break;
                case 20:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=68687009", null);
                    break;

                case 23:
                    success = BrowserLauncher.openScheme(context, "upwallet://native/scanCode", null);
                    break;
                case 24:
                    success = BrowserLauncher.openScheme(context, "upwallet://native/codepay", null);
                    break;
                case 25:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=68687564", null);
                    break;
                case 26:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000178", null);
                    break;
                case 27:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=20000150", null);
                    break;
                case 28:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=68687742", null);
                    break;
                case 29:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=68687599", null);
                    break;
                case 30:
                    success = BrowserLauncher.openScheme(context, "alipays://platformapi/startapp?appId=68687328", null);
                    break;
                case 31:
                    success = BrowserLauncher.openScheme(context, "weixin://dl/business/?t=QDZVQEO2z9f", null);
                    break;
                // Kinds without a case, such as 16, 21 and 22, count as success, so nothing
                // launches and no toast appears.
                default:
                    success = true;
                    break;
            }
            // The toast joins the item's title, a message saying launch failed and asking the user
            // to install the app, and the subtitle.
            if (!success) {
                ToastUtils.show(d.title + "启动失败，请安装" + d.subtitle);
            }
        }
    }

    /**
     * Standard Base64 encoding: the input is zero-padded to a multiple of 3 bytes, and each 3-byte
     * group becomes 4 table characters. An empty array returns "".
     */
    public static String base64Encode(byte[] delem) {
        // Number of padding bytes: length 4 gives (3 - 1) % 3 = 2, length 5 gives 1, and length 6
        // gives 0.
        int plustable = (3 - (delem.length % 3)) % 3;
        byte[] paddelem = new byte[(delem.length + plustable)];
        System.arraycopy(delem, 0, paddelem, 0, delem.length);
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < delem.length; i += 3) {
            char[] table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
            // Packs three bytes into 24 bits; & 255 stops sign extension, so byte -1 adds 255 and
            // not -1.
            int base64 = ((paddelem[i] & 255) << 16) + ((paddelem[i + 1] & 255) << 8) + (paddelem[i + 2] & 255);
            byte base641 = (byte) ((base64 >> 18) & 63);
            byte base642 = (byte) ((base64 >> 12) & 63);
            byte base643 = (byte) ((base64 >> 6) & 63);
            byte base644 = (byte) (base64 & 63);
            buffer.append(table[base641]);
            buffer.append(table[base642]);
            buffer.append(table[base643]);
            buffer.append(table[base644]);
        }
        // Removes as many characters as padding bytes were added and puts that many '=' in their
        // place: 4 input bytes make 8 characters, which become 6 characters plus "==".
        return buffer.substring(0, buffer.length() - plustable) + "==".substring(0, plustable);
    }

    /**
     * Chooses one settings intent for a list of permissions. An empty or null list, or a list with
     * a special permission in an unhandled combination, gives the general settings page. A single
     * permission goes to buildPermissionIntent. Several ordinary permissions go to
     * buildSettingsIntent with the whole list.
     */
    public static Intent buildPermissionsIntent(Context context, List<String> list) {
        // With nothing to ask for, the general settings intent is used with no permissions.
        if (list == null || list.isEmpty()) {
            return AssetReader.buildSettingsIntent(context, null);
        }
        if (!list.isEmpty()) {
            for (String permission : list) {
                // The first special permission found ends the loop; from then on the outcome
                // depends only on the list size and its contents.
                if (ArrayUtils2.contains(PermissionConfig.SPECIAL_PERMISSIONS, permission)) {
                    switch (list.size()) {
                        case 1:
                            return buildPermissionIntent(context, (String) list.get(0));
                        case 2:
                            // On Android 13 and above, or unless the pair is exactly the two
                            // notification permissions, the general page is used; otherwise the
                            // app notification page is opened.
                            if (BuildVersions.isAndroid13() || !ArrayUtils2.contains(list, "android.permission.NOTIFICATION_SERVICE") || !ArrayUtils2.contains(list, "android.permission.POST_NOTIFICATIONS")) {
                                return AssetReader.buildSettingsIntent(context, null);
                            }
                            return buildPermissionIntent(context, "android.permission.NOTIFICATION_SERVICE");
                        case 3:
                            // On Android 11 and above, the three storage permissions together go
                            // to the all-files-access page. When this does not match, execution
                            // falls through to default.
                            if (BuildVersions.isAndroid11() && ArrayUtils2.contains(list, "android.permission.MANAGE_EXTERNAL_STORAGE") && ArrayUtils2.contains(list, "android.permission.READ_EXTERNAL_STORAGE") && ArrayUtils2.contains(list, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                return buildPermissionIntent(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            }
                        // Also reached from case 3 when the storage check fails, and for lists of
                        // four or more.
                        default:
                            return AssetReader.buildSettingsIntent(context, null);
                    }
                }
            }
        }
        // No special permission is present, so a single one still gets its own page.
        if (list.size() == 1) {
            return buildPermissionIntent(context, (String) list.get(0));
        }
        // Several ordinary permissions are passed on together.
        return AssetReader.buildSettingsIntent(context, list);
    }

    /**
     * Reverses gzip, reading in 4 KB chunks. The GZIPInputStream constructor throws if the input
     * has no gzip header, and the IOException reaches the caller.
     */
    public static byte[] gunzip(byte[] b) throws IOException {
        ByteArrayInputStream bin = null;
        ByteArrayOutputStream bout = null;
        GZIPInputStream gzin = null;
        try {
            bin = new ByteArrayInputStream(b);
            // The constructor reads and checks the header at once, so bad data fails here before
            // the loop.
            gzin = new GZIPInputStream(bin);
            byte[] buffer = new byte[4096];
            bout = new ByteArrayOutputStream();
            while (true) {
                int len = gzin.read(buffer, 0, buffer.length);
                if (len == -1) {
                    break;
                }
                bout.write(buffer, 0, len);
            }
            bout.flush();
            return bout.toByteArray();
        } finally {
            if (bout != null) {
                try {
                    bout.close();
                } catch (Exception e) {
                }
            }
            if (gzin != null) {
                try {
                    gzin.close();
                } catch (Exception e2) {
                }
            }
            if (bin != null) {
                try {
                    bin.close();
                } catch (Exception e3) {
                }
            }
        }
    }

    /**
     * Builds the settings intent that best fits one permission. Each branch tries the most
     * specific action first and checks with ArrayUtils2.canResolve that something can handle it.
     * When nothing can, it falls back to AssetReader.buildSettingsIntent(context, null). Several
     * branches choose by Android version and ROM.
     */
    public static Intent buildPermissionIntent(Context context, String permission) {
        Intent intent = null;
        // Notification posting opens this app's notification settings, named by the package extra.
        if (ArrayUtils2.isSame(permission, "android.permission.POST_NOTIFICATIONS")) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.SCHEDULE_EXACT_ALARM")) {
            if (!BuildVersions.isAndroid12()) {
                return AssetReader.buildSettingsIntent(context, null);
            }
            intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
            intent.setData(ArrayUtils2.packageUri(context));
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (!BuildVersions.isAndroid11()) {
                return AssetReader.buildSettingsIntent(context, null);
            }
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(ArrayUtils2.packageUri(context));
            // If the per-app all-files page cannot be resolved, the general all-files list is
            // tried before the final fallback.
            if (!ArrayUtils2.canResolve(context, intent)) {
                intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            }
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(ArrayUtils2.packageUri(context));
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.PICTURE_IN_PICTURE")) {
            intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
            intent.setData(ArrayUtils2.packageUri(context));
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "com.android.permission.GET_INSTALLED_APPS")) {
            // Only vendor ROMs get the vendor-specific intent; on other ROMs the general settings
            // page is used.
            if (!DayCounter.isVendorRom()) {
                return AssetReader.buildSettingsIntent(context, null);
            }
            if (DayCounter.isVendorOptimizationEnabled()) {
                intent = AssetReader.buildVendorIntent(context);
            }
            Intent subIntent = AssetReader.buildSettingsIntent(context, null);
            if (intent == null) {
                return subIntent;
            }
            // The general settings intent rides inside the vendor intent under "sub_intent_key",
            // on the intent that IntentUnwrapper.unwrapSubIntent returns, so the vendor page has a
            // way to go on to it.
            IntentUnwrapper.unwrapSubIntent(intent).putExtra("sub_intent_key", subIntent);
            return intent;
        } else if (ArrayUtils2.isSame(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
            // When this system property is non-empty, the overlay-permission action is tried
            // first, before the vendor path below.
            if (!TextUtils.isEmpty(WidgetHelper.getSystemProperty("ro.mi.os.version.name"))) {
                intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The package URI is set only below Android 11; from 11 on, the overlay action is
                // launched without it.
                if (!BuildVersions.isAndroid11()) {
                    intent.setData(ArrayUtils2.packageUri(context));
                }
                if (ArrayUtils2.canResolve(context, intent)) {
                    return intent;
                }
            }
            // On Android 11 and above, vendor ROMs with optimization on use the vendor intent with
            // a nested general settings intent, as for GET_INSTALLED_APPS.
            if (BuildVersions.isAndroid11() && DayCounter.isVendorRom() && DayCounter.isVendorOptimizationEnabled()) {
                intent = AssetReader.buildVendorIntent(context);
                Intent subIntent = AssetReader.buildSettingsIntent(context, null);
                if (intent == null) {
                    return subIntent;
                }
                IntentUnwrapper.unwrapSubIntent(intent).putExtra("sub_intent_key", subIntent);
                return intent;
            }
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            if (!BuildVersions.isAndroid11()) {
                intent.setData(ArrayUtils2.packageUri(context));
            }
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.WRITE_SETTINGS")) {
            intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(ArrayUtils2.packageUri(context));
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.ACCESS_NOTIFICATION_POLICY")) {
            // Below Android 10 the general policy-access list is used. On 10 and above, the
            // per-app detail page is used unless the ROM is special or the brand or manufacturer
            // contains BRAND_NAMES[0].
            if (!BuildVersions.isAndroid10()) {
                intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
            } else if (DayCounter.isSpecialRom() || Build.BRAND.toLowerCase().contains(DayCounter.BRAND_NAMES[0]) || Build.MANUFACTURER.toLowerCase().contains(DayCounter.BRAND_NAMES[0])) {
                intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
            } else {
                intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_DETAIL_SETTINGS");
                intent.setData(ArrayUtils2.packageUri(context));
            }
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
            intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(ArrayUtils2.packageUri(context));
            // If the direct request to ignore battery optimizations cannot be resolved, the
            // general optimization list is tried.
            if (!ArrayUtils2.canResolve(context, intent)) {
                intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            }
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.PACKAGE_USAGE_STATS")) {
            intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            // The package URI is added only on Android 10 and above.
            if (BuildVersions.isAndroid10()) {
                intent.setData(ArrayUtils2.packageUri(context));
            }
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.NOTIFICATION_SERVICE")) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (ArrayUtils2.isSame(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            if (BuildVersions.isAndroid11()) {
                ResolveConfig config = ArrayUtils2.readManifestInfo(context);
                // Only a single matching listener service is used; none or several fall back
                ResolveConfig.NamePair name = null;
                if (config != null) {
                    for (Object item : config.extras) {
                        ResolveConfig.NamePair pair = (ResolveConfig.NamePair) item;
                        if (TextUtils.equals(pair.value, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                            if (name != null) {
                                name = null;
                                break;
                            }
                            name = pair;
                        }
                    }
                }
                if (name != null) {
                    intent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS");
                    // The detail page gets the listener's component, built from this context's
                    // package and the manifest entry's class name and flattened to a string.
                    intent.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new ComponentName(context, name.key).flattenToString());
                    if (!ArrayUtils2.canResolve(context, intent)) {
                        intent = null;
                    }
                } else {
                    intent = null;
                }
            }
            // Below Android 11, or when no single listener resolved, the general listener settings
            // list is used.
            if (intent == null) {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            }
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        } else if (!ArrayUtils2.isSame(permission, "android.permission.BIND_VPN_SERVICE")) {
            return AssetReader.buildSettingsIntent(context, Collections.singletonList(permission));
        } else {
            // VpnService.prepare returns the consent intent, or null when consent has already been
            // given.
            intent = VpnService.prepare(context);
            if (ArrayUtils2.canResolve(context, intent)) {
                return intent;
            }
            return AssetReader.buildSettingsIntent(context, null);
        }
    }

    /**
     * Builds a 9-bit value: the low 8 bits come from indexTable[index], and bit 8 comes from bit
     * col of value[row], a packed array holding one bit per entry. For index 13, row is 1 and col
     * is 5; if that bit is set and the table byte is 0x20, the result is 0x120 (288).
     */
    public static short getBitValue(byte[] value, int index, byte[] indexTable) {
        int row = index / 8;
        int col = index % 8;
        // & 255 reads the table byte as unsigned, so 0xFF gives 255 and not -1.
        short indexValue = (short) (indexTable[index] & 255);
        // BIT_MASKS[col] picks the bit that belongs to this entry in the packed byte.
        if ((value[row] & NotificationPermissionUtils.BIT_MASKS[col]) != 0) {
            return (short) (indexValue | 256);
        }
        return indexValue;
    }

    /**
     * Returns the character's pinyin from the table. '〇' gives "LING". Characters outside
     * U+4E00..U+9FA5, or with a table index of 0 or less, come back unchanged as a one-character
     * string.
     */
    public static String toPinyin(char ch) {
        // The range check comes before the table lookup, so getPinyinIndex only gets characters
        // from U+4E00 to U+9FA5, and '〇' is let through separately.
        if (('一' > ch || ch > '龥' || getPinyinIndex(ch) <= 0) && '〇' != ch) {
            return String.valueOf(ch);
        }
        if (ch == '〇') {
            return "LING";
        }
        return NotificationPermissionUtils.PINYIN_TABLE[getPinyinIndex(ch)];
    }

    /**
     * The pinyin of each character in turn, with no separator; characters without pinyin stay.
     */
    public static String toPinyin(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Builds a US-locale SimpleDateFormat from two style numbers from 0 to 3, in the order used by
     * java.text.DateFormat (FULL, LONG, MEDIUM, SHORT). For example, (3, 3) gives "M/d/yy h:mm a".
     * Any other style throws IllegalArgumentException.
     */
    public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
        StringBuilder pattern = new StringBuilder();
        switch (dateStyle) {
            case 0:
                pattern.append("EEEE, MMMM d, yyyy ");
                break;
            case 1:
                pattern.append("MMMM d, yyyy ");
                break;
            case 2:
                pattern.append("MMM d, yyyy ");
                break;
            case 3:
                pattern.append("M/d/yy ");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        // Styles 0 and 1 give the same time pattern, both with the zone name.
        switch (timeStyle) {
            case 0:
            case 1:
                pattern.append("h:mm:ss a z");
                break;
            case 2:
                pattern.append("h:mm:ss a");
                break;
            case 3:
                pattern.append("h:mm a");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        // The US locale fixes English month and day names and AM/PM markers whatever the device
        // locale.
        return new SimpleDateFormat(pattern.toString(), Locale.US);
    }

}
