/*
 * Static helpers shared across the app. They cover PBKDF2 and AES encryption of strings to and
 * from hex, a device id with a generated fallback, saturating arithmetic on AtomicLong request
 * counters with a queue drain for reactive-streams subscribers, month grids and festival or lunar
 * names, storage and memory figures, the trial-expiry rule, and the purchase Intent. The methods
 * do not depend on each other except through hasManifestClass, which is cached on first use. The
 * short methods at the end only forward to the working methods under other names, so change
 * behaviour in the method each one calls. encryptToHex and decryptFromHex must keep the same
 * layout: 16 salt bytes, then ciphertext, all as uppercase hex.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;
import com.nlf.calendar.util.SolarUtil;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BooleanSupplier;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ContextIntentFactory {

    // 静态全局变量
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static boolean sInitialized;
    public static boolean sFlag;
    /**
     * Cache for hasAndroidManifest: null until its first call, then fixed at TRUE or FALSE.
     */
    public static Boolean hasManifestClass;
    public static Method cachedMethod;

    /**
     * Takes every fourth character of the 59-character literal, at indices 0, 4, …, 56, giving 15
     * characters; the bound 58 keeps every index inside the literal.
     */
    public static String buildKeyString() {
        String tempstr = new String();
        String key = "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#";
        int i = 0;
        while(true) {
            if (i < 58) {
                tempstr = StringBuilderFactory.newBuilderWith(tempstr).append(key.charAt(i)).toString();
                i += 4;
            } else {
                return tempstr;
            }
        }
    }

    /**
     * The key comes from str through PBKDF2 over a fresh random 16-byte salt, and str2's bytes are
     * encrypted with AES/CBC under the fixed IV from getIvBytes. Because the salt is random, the
     * same inputs give different output on each call. Any exception, including a null IV, makes
     * the result null. str2.getBytes uses the platform default charset.
     */
    public static String encryptToHex(String str, String str2) {
        try {
            PBEKeySpec pBEKeySpecCreateKeySpec = createKeySpec(str);
            byte[] bytes = str2.getBytes();
            byte[] ivBytes = getIvBytes();
            byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pBEKeySpecCreateKeySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, new IvParameterSpec(ivBytes));
            byte[] salt = pBEKeySpecCreateKeySpec.getSalt();
            // Room for the salt plus the padded ciphertext. For example, a 5-byte plaintext pads
            // to one 16-byte block, so 16 + 16 = 32 bytes, or 64 hex characters. The salt goes
            // first because decryptFromHex reads it back from the first 16 bytes.
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(salt.length + cipher.getOutputSize(bytes.length));
            byteBufferAllocate.put(salt);
            cipher.doFinal(ByteBuffer.wrap(bytes), byteBufferAllocate);
            byte[] bArrArray = byteBufferAllocate.array();
            if (bArrArray == null) {
                return "";
            }
            StringBuffer stringBuffer = new StringBuffer(bArrArray.length * 2);
            for (int i = 0; i < bArrArray.length; i++) {
                byte b = bArrArray[i];
                // Writes the high nibble, then the low one. Masking with 15 after the shift
                // removes sign extension, so byte -1 becomes "FF".
                stringBuffer.append("0123456789ABCDEF".charAt((b >> 4) & 15));
                stringBuffer.append("0123456789ABCDEF".charAt(b & 15));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up a class whose name comes from PathShape.decode, creates it reflectively and calls
     * its nextBytes(byte[]) to fill a 16-byte salt. The spec uses 10 iterations and a 128-bit key
     * length, which must match what decryptFromHex rebuilds.
     */
    public static PBEKeySpec createKeySpec(String str) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> clsForName = Class.forName(new String(PathShape.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")));
        Object objNewInstance = clsForName.newInstance();
        byte[] bArr = new byte[16];
        Object[] objArr = {bArr};
        Method method = clsForName.getMethod("nextBytes", bArr.getClass());
        method.setAccessible(true);
        method.invoke(objNewInstance, objArr);
        return new PBEKeySpec(str.toCharArray(), bArr, 10, 128);
    }

    /**
     * Tries two system properties, then a reflective static call. A failure of that call is
     * swallowed and leaves "". If nothing usable comes back, 16 bytes are built from four
     * little-endian ints (seconds since the epoch, the low 32 bits of nanoTime, and two random
     * ints) and returned as hex. That fallback differs on every call.
     */
    public static String getCloudUuid() {
        String propertyUuid = WidgetHelper.getSystemProperty("ro.aliyun.clouduuid");
        if (TextUtils.isEmpty(propertyUuid)) {
            propertyUuid = WidgetHelper.getSystemProperty("ro.sys.aliyun.clouduuid");
        }
        if (TextUtils.isEmpty(propertyUuid)) {
            propertyUuid = "";
            try {
                propertyUuid = (String) Class.forName("com.yunos.baseservice.clouduuid.CloudUUID").getMethod("getCloudUUID", null).invoke(null, null);
            } catch (Exception e2) {
            }
        }
        if (NotificationPermissionUtils.isBlank(propertyUuid)) {
            // 无可用的 UUID 时，由时间与随机数生成
            int i = (int) (System.currentTimeMillis() / 1000);
            int iNanoTime = (int) System.nanoTime();
            int iNextInt = new Random().nextInt();
            int iNextInt2 = new Random().nextInt();
            byte[] timeBytes = intToBytes(i);
            byte[] nanoBytes = intToBytes(iNanoTime);
            byte[] randomBytes = intToBytes(iNextInt);
            byte[] randomBytes2 = intToBytes(iNextInt2);
            byte[] bArr = new byte[16];
            System.arraycopy(timeBytes, 0, bArr, 0, 4);
            System.arraycopy(nanoBytes, 0, bArr, 4, 4);
            System.arraycopy(randomBytes, 0, bArr, 8, 4);
            System.arraycopy(randomBytes2, 0, bArr, 12, 4);
            propertyUuid = AlphaConverter.hex(bArr);
        }
        return propertyUuid;
    }

    /**
     * Adds j in a compare-and-set loop and returns the value seen before the add. Long.MAX_VALUE
     * is left untouched, and sums that wrap are pinned there. The loop retries when another thread
     * changed the counter between get and compareAndSet.
     */
    public static long getAndAddCapped(AtomicLong atomicLong, long j) {
        long j2;
        long jSaturatedAdd;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            jSaturatedAdd = saturatedAdd(j2, j);
        } while (!atomicLong.compareAndSet(j2, jSaturatedAdd));
        return j2;
    }

    /**
     * Same as getAndAddCapped, but Long.MIN_VALUE is also left untouched and returned as is.
     */
    public static long getAndAddBounded(AtomicLong atomicLong, long j) {
        long j2;
        long jSaturatedAdd;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            jSaturatedAdd = saturatedAdd(j2, j);
        } while (!atomicLong.compareAndSet(j2, jSaturatedAdd));
        return j2;
    }

    /**
     * Correct only for non-negative operands. An overflow wraps negative and becomes
     * Long.MAX_VALUE; for example, (MAX_VALUE - 1) + 5 gives MAX_VALUE. A truly negative sum would
     * also become MAX_VALUE.
     */
    public static long saturatedAdd(long j, long j2) {
        long j3 = j + j2;
        return j3 < 0 ? Long.MAX_VALUE : j3;
    }

    /**
     * Hex is parsed two characters per byte, and an odd trailing character is ignored. The first
     * 16 bytes are the salt: the key is rebuilt from the password with that salt, and the random
     * salt from createKeySpec is dropped. Input of 16 bytes or fewer, bad hex, or a wrong key or
     * padding gives null.
     */
    public static String decryptFromHex(String str, String str2) {
        try {
            PBEKeySpec pBEKeySpecCreateKeySpec = createKeySpec(str);
            int length = str2.length() / 2;
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Integer.valueOf("FF", 16) is 255, and byteValue turns it into -1.
                bArr[i] = Integer.valueOf(str2.substring(i2, i2 + 2), 16).byteValue();
            }
            byte[] ivBytes = getIvBytes();
            byte[] bArrDoFinal = null;
            if (length > 16) {
                byte[] bArrCopyOf = Arrays.copyOf(bArr, 16);
                SecretKeySpec secretKeySpec = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(pBEKeySpecCreateKeySpec.getPassword(), bArrCopyOf, 10, 128)).getEncoded(), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKeySpec, new IvParameterSpec(ivBytes));
                bArrDoFinal = cipher.doFinal(bArr, 16, length - 16);
            }
            if (bArrDoFinal != null) {
                String str3 = new String(bArrDoFinal);
                for (byte b : str3.getBytes()) {
                    // Rejects bytes 0–31 and 127 by returning null. Bytes at or above 0x80 are
                    // negative as Java bytes and pass both tests.
                    if ((b >= 0 && b <= 31) || b >= Byte.MAX_VALUE) {
                        return null;
                    }
                }
                return str3;
            }
            // Reached only when the input had 16 bytes or fewer, and sends control to the catch so
            // the result is null.
            throw new Exception();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps the 24 characters at even indices of the 48-character literal and decodes them with
     * PathShape.decode. On failure it returns null, and both crypto methods then return null.
     */
    public static byte[] getIvBytes() {
        try {
            StringBuilder sb = new StringBuilder();
            String str = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0";
            for (int i = 0; i < 48; i += 2) {
                sb.append(str.charAt(i));
            }
            return PathShape.decode(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断VIP/试用是否已过期
     * */
    public static boolean isTrialExpired(long nowTime, long appInstallTime, long vipTime, long vipDueTime) {
        // Times are in milliseconds. A due time still in the future always means not expired. With
        // vipTime 0 the limit is one day after install: installed at 0, now 86,400,000 gives
        // exactly one day, so it returns true. Otherwise the limit is three days (259,200,000 ms)
        // after vipTime, and that product still fits in an int.
        StringBuilder sb = new StringBuilder();
        sb.append("appInstallTime:");
        sb.append(appInstallTime);
        sb.append(" bootUserPurchaseTime:");
        sb.append(vipTime);
        sb.append(" vipExpiryDate:");
        sb.append(vipDueTime);
        Logger.debug(sb.toString());
        if (vipDueTime - nowTime > 0) {
            return false;
        }
        if (vipTime == 0) {
            return nowTime - appInstallTime >= 24 * 3600 * 1000;
        }
        return nowTime - vipTime > 3 * 24 * 3600 * 1000;
    }

    /**
     * The lower bound is tested first, so when min > max any n below min returns min.
     */
    public static int clamp(int n, int min, int max) {
        if (n < min) {
            return min;
        } else if (n > max) {
            return max;
        } else {
            return n;
        }
    }


    /**
     * Convert Dp to Px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 返回月的日历
     */
    public static ArrayList<Solar> buildMonthCalendar(int year, int month, int startDay) {
        // Builds a grid of day cells: the month's dates, null cells in front so day 1 lands in its
        // weekday column relative to startDay, and null cells at the end up to a whole number of
        // 7-day rows.
        ArrayList<Solar> days = new ArrayList<>(31);

        Solar day = new Solar(year, month, 1);
        days.add(day);
        for (int i = 1, size = SolarUtil.getDaysOfMonth(year, month); i < size; i++) {
            days.add(day.next(i));
        }

        // 前置需要加上的天数
        int d = days.get(0).getWeek();
        // getWeek returns 0 for Sunday; turning it into 7 gives weekdays 1 to 7.
        d = d == 0 ? 7 : d;
        // For a month starting Wednesday (3) with startDay 1, two nulls go in front. A difference
        // of exactly 7 means no padding, and a negative difference adds none because the loop does
        // not run.
        int preBuffSize = (d - startDay) == 7 ? 0 : d - startDay;
        for (int i = 0; i < preBuffSize; i++) {
            days.add(0, null);
        }

        // 结束补齐
        int row = days.size() / 7;
        if (days.size() % 7 != 0) row++;
        // For example, 31 days plus 2 leading nulls is 33 cells, which needs 5 rows (35 cells), so
        // 2 nulls go at the end.
        int endBuffSize = row * 7 - days.size();
        for (int i = 0; i < endBuffSize; i++) {
            days.add(null);
        }

        return days;
    }

    /**
     * 获取有效的节假日/公历节日/农历节日/寿星节气
     * */
    public static String getSolarTermName(int year, int month, int day) {
        // 当前公历
        Solar calendar = new Solar(year, month, day);
        // 当前农历
        Lunar chineseCalendar = new Lunar(calendar);
        String name = null;
        // 特殊节日
        Holiday solarHoliday = null;
        // 解析
        List<Holiday> solarHolidays = HolidayUtil.getHolidays(calendar.getYear() + WidgetHelper.formatDatePart(calendar.getMonth()) + WidgetHelper.formatDatePart(calendar.getDay()));
        if (!solarHolidays.isEmpty()) {
            solarHoliday = solarHolidays.get(0);
        }
        // The first holiday is used only when its day equals this date.
        if (solarHoliday != null && calendar.toYmd().equals(solarHoliday.getDay())) {
            name = solarHoliday.getName();
        }
        if (TextUtils.isEmpty(name)) {
            ArrayList<String> holidays = new ArrayList<>();

            String result = SolarUtil.FESTIVAL.get((calendar.getMonth() + "-" + calendar.getDay()));
            if (result != null)
                holidays.add(result);
            // Finds which week of the month the day falls in: day 15 gives ceil(15 / 7.0) = 3.
            int weeks = (int) Math.ceil(calendar.getDay() / 7.0);
            int week = calendar.getWeek();
            result = SolarUtil.WEEK_FESTIVAL.get((calendar.getMonth() + "-" + weeks + "-" + week));
            if (result != null)
                holidays.add(result);
            // True only in the month's last seven days, where keys with week 0 stand for
            // last-weekday festivals. In a 31-day month, day 25 gives 32 > 31.
            if ((calendar.getDay() + 7) > SolarUtil.getDaysOfMonth(calendar.getYear(), calendar.getMonth())) {
                result = SolarUtil.WEEK_FESTIVAL.get((calendar.getMonth() + "-" + 0 + "-" + week));
                if (result != null)
                    holidays.add(result);
            }
            // Fixed-date festivals win over week-based ones because they are added first.
            name = !holidays.isEmpty() ? holidays.get(0) : null;
        }
        if (TextUtils.isEmpty(name)) {
            for (Map.Entry<String, Solar> entry : chineseCalendar.getJieQiTable().entrySet()) {
                Solar data = entry.getValue();
                // Matches the term by year, month and day against the lunar object's own solar
                // date.
                if (data.getYear() == chineseCalendar.getSolar().getYear() && data.getMonth() == chineseCalendar.getSolar().getMonth() && data.getDay() == chineseCalendar.getSolar().getDay()) {
                    name = entry.getKey();
                    // Term keys not listed here stay as the table returns them.
                    if ("DONG_ZHI".equals(name)) {
                        name = "冬至";
                    } else if ("DA_HAN".equals(name)) {
                        name = "大寒";
                    } else if ("XIAO_HAN".equals(name)) {
                        name = "小寒";
                    } else if ("LI_CHUN".equals(name)) {
                        name = "立春";
                    } else if ("DA_XUE".equals(name)) {
                        name = "大雪";
                    } else if ("YU_SHUI".equals(name)) {
                        name = "雨水";
                    } else if ("JING_ZHE".equals(name)) {
                        name = "惊蛰";
                    }
                    break;
                }
            }
            if (TextUtils.isEmpty(name)) {
                // Turns a missing match into "", so the next check falls through to the lunar day.
                name = "";
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = chineseCalendar.getDayInChinese();
            if (name.equals("初一")) {
                return chineseCalendar.getMonthInChinese() + "月";
            }
        }
        return name;
    }

    /**
     * Available bytes are block size times available blocks. If the storage is not mounted, or
     * StatFs throws, the result is -1.
     */
    public static long getExternalAvailableBytes(){
        try {
            if(Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)){
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getAbsolutePath() + File.separator);
                // 磁盘块大小
                long blockSize = sf.getBlockSizeLong();
                // 可使用的磁盘块的个数
                long blockCount = sf.getAvailableBlocksLong();
                return blockSize * blockCount;// 字节
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
        return -1;
    }

    /**
     * Same as getExternalAvailableBytes, but counts all blocks instead of available ones.
     */
    public static long getExternalTotalBytes(){
        try {
            if(Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)){
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getAbsolutePath() + File.separator);
                // 磁盘块大小
                long blockSize = sf.getBlockSizeLong();
                // 总磁盘块的个数
                long blockCount = sf.getBlockCountLong();
                return blockSize * blockCount;// 字节
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
        return -1;
    }

    /**
     * 按小端序转为4字节
     */
    public static byte[] intToBytes(int i) {
        // Little-endian: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}. The cast keeps only the low
        // 8 bits of each shift.
        byte[] result = new byte[4];
        result[3] = (byte) (i >>> 24);
        result[2] =  (byte) (i >>> 16 );
        result[1] = (byte) (i >>> 8);
        result[0] = (byte) i;
        return result;
    }


    public static boolean hasAndroidManifest() {
        // There is no lock, so two first calls may both probe the class, but they store the same
        // answer.
        if (hasManifestClass == null) {
            try {
                Class.forName("android.Manifest");
                hasManifestClass = Boolean.TRUE;
            } catch (Exception e) {
                hasManifestClass = Boolean.FALSE;
            }
        }
        return hasManifestClass;
    }


    /**
     * 用逗号拼接列表
     *
     * @return 返回拼接好的字符串
     */
    public static String joinWithComma(List<String> list) {
        // For example, ["a", "b"] gives "a,b" and an empty list gives "". A null element is
        // appended as "null".
        StringBuilder filesBuilder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            filesBuilder.append(list.get(i));
            if (i != size - 1) {
                filesBuilder.append(",");
            }
        }
        return filesBuilder.toString();
    }

    /**
     * 两个 long 相乘, 如果产生溢出, 那么返回 Long.MAX_VALUE.
     */
    public static long saturatedMultiply(long a, long b) {
        long result = a * b;
        // at least one operand has high bits set
        if ((a | b) >>> 31 != 0 && a != 0 && result / a != b) {
            return Long.MAX_VALUE;
        }
        return result;
    }

    /**
     * 在请求量范围内排空队列
     */
    public static boolean drainQueue(long n, Subscriber subscriber, Queue<?> queue, AtomicLong requested, BooleanSupplier predicate) {
        // The top bit of n is a flag, and e counts emitted items in the low bits while keeping
        // that flag. The loop emits until e equals the requested count. It returns true when the
        // predicate reports stop, throws a non-fatal error, or the queue runs out, which also
        // sends onComplete. It returns false when the request is used up, so a later request can
        // resume the drain.
        long e = n & 0x8000000000000000L;
        for (; ; ) {
            if (n != e) {
                boolean b;
                try {
                    b = predicate.getAsBoolean();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown; any other failure of the predicate is treated as
                    // a stop.
                    Exceptions.throwIfFatal(ex);
                    b = true;
                }
                if (b) {
                    return true;
                }
                Object v = queue.poll();
                // A null poll means the queue is empty, so completion is signalled.
                if (v == null) {
                    subscriber.onComplete();
                    return true;
                }
                subscriber.onNext(v);
                e++;
            } else {
                boolean b;
                try {
                    b = predicate.getAsBoolean();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    b = true;
                }
                if (b) {
                    return true;
                }
                if (queue.isEmpty()) {
                    subscriber.onComplete();
                    return true;
                }
                n = requested.get();
                if (n == e) {
                    // With requested = flag | 5 and e = flag | 5, subtracting 5 leaves flag | 0.
                    // Its low bits are 0, so the drain returns false. A request that arrived
                    // meanwhile keeps the loop going.
                    n = requested.addAndGet(-(e & 0x7FFFFFFFFFFFFFFFL));
                    if ((n & 0x7FFFFFFFFFFFFFFFL) == 0) {
                        return false;
                    }
                    // Restarts the count at zero but keeps the flag bit from the new value.
                    e = n & 0x8000000000000000L;
                }
            }
        }
    }

    /**
     * 从 requested 中减去已生产的数量，返回新的值。
     */
    public static long getAndProduceCapped(AtomicLong requested, long n) {
        // Subtracts n in a compare-and-set loop and returns the new value. Long.MAX_VALUE means
        // unbounded and is never reduced. A result below zero is reported through
        // RxErrorUtils.reportError and stored as 0.
        for (; ; ) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0) {
                RxErrorUtils.reportError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }

    /**
     * @see #getAndProduceCapped(AtomicLong, long)
     */
    public static long produceBounded(AtomicLong requested, long n) {
        // Also leaves Long.MIN_VALUE untouched.
        for (; ; ) {
            long current = requested.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0) {
                RxErrorUtils.reportError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }



    /**
     * 按规则依次排序
     *
     * @param models 模型
     */
     public static void sortByRules(List models, boolean reverse) {
        // Collections.sort is stable, so the last sort sets the main order. Each earlier
        // comparator only breaks ties left by the later ones, and reverse affects only
        // OrderComparator.
        Collections.sort(models, new OrderComparator(reverse));
        Collections.sort(models, new NameComparator());
        Collections.sort(models, new PriorityComparator());
    }


    /**
     * 获取今天开始的时间
     *
     * @param calendar calendar
     * @return after
     */
     public static Date toStartOfDay(Solar calendar) {
        java.util.Calendar gc = java.util.Calendar.getInstance();
        int year = calendar.getYear();
        // Calendar months start at 0, while Solar months start at 1.
        int month = calendar.getMonth() - 1;
        int day = calendar.getDay();
        gc.set(year, month, day, 0, 0, 0);
        // Clearing milliseconds makes the result exactly midnight in the default time zone.
        gc.set(Calendar.MILLISECOND, 0);
        return gc.getTime();
    }

    /**
     * 获取今天结束的时间
     *
     * @param calendar calendar
     * @return after
     */
     public static Date toEndOfDay(Solar calendar) {
        java.util.Calendar gc = java.util.Calendar.getInstance();
        int year = calendar.getYear();
        int month = calendar.getMonth() - 1;
        int day = calendar.getDay();
        gc.set(year, month, day, 23, 59, 59);
        // 23:59:59.999 is the last millisecond of the day.
        gc.set(Calendar.MILLISECOND, 999);
        return gc.getTime();
    }

    /**
     * 转化为标准的时间
     * 注意: 月转为java月，就是 -1
     */
    public static Date toDateTime(Solar date) {
        java.util.Calendar gc = java.util.Calendar.getInstance();
        // Keeps the Solar hour, minute and second, and sets milliseconds to zero.
        gc.set(date.getYear(), date.getMonth() - 1, date.getDay(), date.getHour(), date.getMinute(), date.getSecond());
        gc.set(Calendar.MILLISECOND, 0);
        return gc.getTime();
    }


    /**
     * 按逗号拆分字符串
     */
     public static String[] splitCsv(String split) {
        if (TextUtils.isEmpty(split)) {
            return new String[]{};
        }
        // String.split drops trailing empty strings: "a,,b," gives ["a", "", "b"].
        return split.split(",");
    }

    /**
     * 获取创建好的 购买意图
     *
     * @return 意图
     */
    public static Intent purchaseIntent(Context context) {
        Intent intent = new Intent();
        // Needed so the activity can be started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, "com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity");
        return intent;
    }

    // Names the callers use; each hands on to the method above that does the work.
    public static Intent createIntent(Context context) {
        return purchaseIntent(context);
    }

    public static Intent createPurchaseIntent(Context context) {
        return purchaseIntent(context);
    }

    /**
     * This and shouldShowLoginTips share one rule, so changing isTrialExpired changes both.
     */
    public static boolean shouldShowBootPurchase(long nowTime, long appInstallTime, long vipTime, long vipDueTime) {
        return isTrialExpired(nowTime, appInstallTime, vipTime, vipDueTime);
    }

    public static boolean shouldShowLoginTips(long nowTime, long appInstallTime, long vipTime, long vipDueTime) {
        return isTrialExpired(nowTime, appInstallTime, vipTime, vipDueTime);
    }

    public static int toPx(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static String[] split(String text) {
        return splitCsv(text);
    }

    public static String[] splitIndices(String text) {
        return splitCsv(text);
    }

    public static String[] parseIndices(String text) {
        return splitCsv(text);
    }

    public static String join(List<String> list) {
        return joinWithComma(list);
    }

    public static void sort(List models, boolean reverse) {
        sortByRules(models, reverse);
    }

    public static Date toDate(Solar date) {
        // the day's start: callers take it as the day (today's traffic, calendar and check-in cells)
        return toStartOfDay(date);
    }

    public static Date toStartDate(Solar date) {
        return toStartOfDay(date);
    }

    public static Date toEndDate(Solar date) {
        return toEndOfDay(date);
    }

    public static ArrayList<Solar> getCalendarList(int year, int month, int startDay) {
        return buildMonthCalendar(year, month, startDay);
    }

    public static String getLunarDayOrFestival(int year, int month, int day) {
        return getSolarTermName(year, month, day);
    }

    public static long availableStorage() {
        return getExternalAvailableBytes();
    }

    public static long availableBytes() {
        return getExternalAvailableBytes();
    }

    public static long totalStorage() {
        return getExternalTotalBytes();
    }

    public static long totalBytes() {
        return getExternalTotalBytes();
    }

    public static String getSecretKey() {
        return buildKeyString();
    }

    public static String encrypt(String key, String value) {
        return encryptToHex(key, value);
    }

    public static String decrypt(String key, String value) {
        return decryptFromHex(key, value);
    }

    public static long getFreeMemory() {
        // ActivityManager reports availMem in bytes.
        return memoryInfo().availMem;
    }

    public static long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    /**
     * Asks the system again on each call, using AppContextHolder's context rather than the static
     * context field.
     */
    private static android.app.ActivityManager.MemoryInfo memoryInfo() {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
