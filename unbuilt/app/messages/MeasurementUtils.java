/*
 * Gathers unrelated static helpers behind one abstract class that also implements
 * tasks.WorkEnqueuer. One group converts and compares measurement values, counts interpreter steps
 * and checks operation argument counts. Another parses path data strings into PathCommand arrays
 * and Android Path objects. Others read a private key from text, set system bar appearance by API
 * level, and classify ad requests by their query info type. None of the static helpers reads or
 * writes fields of this class, and enqueue is the only concrete instance method; it expects the
 * object to be a workimpl.WorkScheduler.
 */
package app.messages;

import android.graphics.Path;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.ld;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsConfig;
import app.ads.StringParcel;
import app.ads.ParcelableAdSettings;
import app.vpn.proto.NodeInfo;

import reporting.AdEventTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class MeasurementUtils implements tasks.WorkEnqueuer {
    /**
     * Truncates toward zero, so -2.7 gives -2.0 and 2.7 gives 2.0; NaN becomes 0.0, while
     * infinities and zero come back unchanged.
     */
    public static double truncate(double value) {
        if (Double.isNaN(value)) {
            return 0.0d;
        }
        if (Double.isInfinite(value) || value == 0.0d || value == 0.0d) {
            return value;
        }
        return Math.floor(Math.abs(value)) * (value > 0.0d ? 1 : -1);
    }

    /**
     * Values equal to n_2.o and n_2.n become null and the empty string, k_2 values go through
     * toJavaMap, d_2 values become an ArrayList built recursively, and anything else yields its
     * j() number, or e() when that number is NaN.
     */
    public static Object toJavaObject(com.google.android.gms.internal.measurement.n_2 value) {
        if (com.google.android.gms.internal.measurement.n_2.o.equals(value)) {
            return null;
        }
        if (com.google.android.gms.internal.measurement.n_2.n.equals(value)) {
            return "";
        }
        if (value instanceof com.google.android.gms.internal.measurement.k_2) {
            return toJavaMap((com.google.android.gms.internal.measurement.k_2) value);
        }
        if (value instanceof com.google.android.gms.internal.measurement.d_2) {
            // Elements that convert to null are dropped, so the list can be shorter than the array
            // and later elements move to lower indices.
            ArrayList<Object> arrayList = new ArrayList<>();
            com.google.android.gms.internal.measurement.d_2 array = (com.google.android.gms.internal.measurement.d_2) value;
            array.getClass();
            for (int index = 0; index < array.r(); index++) {
                if (index >= array.r()) {
                    StringBuilder sb = new StringBuilder(String.valueOf(index).length() + 21);
                    sb.append("Out of bounds index: ");
                    sb.append(index);
                    throw new NoSuchElementException(sb.toString());
                }
                Object javaObject = toJavaObject(array.s(index));
                if (javaObject != null) {
                    arrayList.add(javaObject);
                }
            }
            return arrayList;
        }
        if (value.j().isNaN()) {
            return value.e();
        }
        return value.j();
    }

    /**
     * Iterates over a snapshot of the keys in object.x and converts each key's value with
     * toJavaObject; entries whose converted value is null are left out of the map instead of being
     * stored as null.
     */
    public static HashMap toJavaMap(com.google.android.gms.internal.measurement.k_2 object) {
        HashMap map = new HashMap();
        HashMap<String, com.google.android.gms.internal.measurement.n_2> map2 = object.x;
        for (String str : new ArrayList<>(map2.keySet())) {
            com.google.android.gms.internal.measurement.n_2 value = object.a(str);
            Object javaObject = toJavaObject(value);
            if (javaObject != null) {
                map.put(str, javaObject);
            }
        }
        return map;
    }

    /**
     * Each call adds one to the count held under "runtime.counter" and passes it through toInt32,
     * so a NaN count restarts at 0; once the new count would exceed 1,000,000 the call throws
     * IllegalStateException before anything is stored back.
     */
    public static void incrementRuntimeCounter(ld scope) {
        int counter = toInt32(scope.I("runtime.counter").j() + 1.0d);
        if (counter > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }
        scope.F("runtime.counter", new com.google.android.gms.internal.measurement.g_2(Double.valueOf(counter)));
    }

    /**
     * Two arrays match when they have equal length and, index by index, the same command type and
     * the same parameter count; parameter values are not compared, and a null on either side gives
     * false.
     */
    public static boolean sameCommandShape(graphics.PathCommand[] commands, graphics.PathCommand[] other) {
        if (commands == null || other == null) {
            return false;
        }
        if (commands.length != other.length) {
            return false;
        }
        for (int index = 0; index < commands.length; index++) {
            if (commands[index].type != other[index].type || commands[index].params.length != other[index].params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new array of newLength, copying as many leading values as fit and leaving any
     * extra slots at 0.0f; a negative newLength throws IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        float[] copy = new float[newLength];
        System.arraycopy(source, 0, copy, 0, Math.min(length, newLength));
        return copy;
    }

    /**
     * Splits the string at command letters and turns each piece into a PathCommand whose
     * parameters are the numbers after its letter. For example "M10-5.5.3" yields one 'M' command
     * with parameters 10, -5.5 and 0.3, because a '-' not right after an exponent marker and a
     * second '.' each start a new number.
     */
    public static graphics.PathCommand[] parsePathData(String str) {
        ArrayList<graphics.PathCommand> arrayList = new ArrayList<>();
        int start = 0;
        int end;
        // After each segment the scan resumes one past the letter that began the next segment, so
        // that letter stays as the first character of the next segment.
        for (end = 1; end < str.length(); end++) {
            // advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < str.length(); end++) {
                char letter = str.charAt(end);
                // (c - 'Z') * (c - 'A') <= 0 holds only when c lies between 'A' and 'Z' inclusive,
                // and the same product test covers the lowercase range.
                if ((((letter - 'Z') * (letter - 'A') <= 0) || ((letter - 'z') * (letter - 'a') <= 0)) && letter != 'e' && letter != 'E') {
                    break;
                }
            }
            String segment = str.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] params;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // The segment length bounds how many numbers it can hold; copyFloatArray
                        // trims the array to count once parsing ends.
                        float[] values = new float[segment.length()];
                        int segmentLength = segment.length();
                        int count = 0;
                        // Index 0 is the command letter, so numbers are read from index 1.
                        int numberStart = 1;
                        while (numberStart < segmentLength) {
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean numberEnds = false;
                            // a '-' or a second '.' also starts the next number
                            boolean nextStartsHere = false;
                            int position;
                            for (position = numberStart; position < segment.length(); position++) {
                                char symbol = segment.charAt(position);
                                // A space or a comma ends the current number, while 'e' or 'E'
                                // lets a directly following '-' stay inside the number, as in
                                // "1e-5".
                                if (symbol != ' ') {
                                    if (symbol != 'E' && symbol != 'e') {
                                        switch (symbol) {
                                            case ',':
                                                afterExponent = false;
                                                numberEnds = true;
                                                break;
                                            case '-':
                                                if (position != numberStart && !afterExponent) {
                                                    numberEnds = true;
                                                    nextStartsHere = true;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    seenDot = true;
                                                } else {
                                                    numberEnds = true;
                                                    nextStartsHere = true;
                                                }
                                                afterExponent = false;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    numberEnds = true;
                                }
                                if (numberEnds) {
                                    break;
                                }
                            }
                            // An empty stretch, such as two separators in a row, adds no number.
                            if (numberStart < position) {
                                values[count] = Float.parseFloat(segment.substring(numberStart, position));
                                count++;
                            }
                            // When a '-' or a '.' ended the number it is kept as the first
                            // character of the next one; any other separator is skipped.
                            if (nextStartsHere) {
                                numberStart = position;
                            } else {
                                numberStart = position + 1;
                            }
                        }
                        params = copyFloatArray(values, count);
                    } catch (NumberFormatException e) {
                        // One unparsable number fails the whole call, with the offending segment
                        // quoted in the message.
                        throw new RuntimeException(text.MessageFormatter.wrap("error in parsing \"", segment, "\""), e);
                    }
                } else {
                    // 'z' and 'Z' segments take no parameters, whatever text follows the letter.
                    params = new float[0];
                }
                arrayList.add(new graphics.PathCommand(segment.charAt(0), params));
            }
            start = end;
        }
        // A lone letter at the very end is never emitted by the loop: for "M0 0z" the loop stops
        // after "M0 0" with start on 'z', so 'z' is added here without parameters; the start check
        // keeps a trailing space from adding anything.
        if (end - start == 1 && start < str.length()) {
            arrayList.add(new graphics.PathCommand(str.charAt(start), new float[0]));
        }
        return arrayList.toArray(new graphics.PathCommand[0]);
    }

    /**
     * Errors from parsePathData are thrown before the try and keep their own message; only
     * failures while filling the Path are wrapped with the full input string.
     */
    public static Path buildPath(String str) {
        Path path = new Path();
        graphics.PathCommand[] commands = parsePathData(str);
        try {
            graphics.PathCommand.fillPath(commands, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(str), e);
        }
    }

    /**
     * The result holds new PathCommand objects built from each input command, in the same order.
     */
    public static graphics.PathCommand[] deepCopy(graphics.PathCommand[] commands) {
        graphics.PathCommand[] copy = new graphics.PathCommand[commands.length];
        for (int index = 0; index < commands.length; index++) {
            copy[index] = new graphics.PathCommand(commands[index]);
        }
        return copy;
    }

    /**
     * Everything up to and including the first empty line is skipped; the remaining lines, up to
     * "-----END PRIVATE KEY-----" or the end of input, are joined and decoded with
     * codec.BinaryEncoding.BASE64 into a PKCS#8 key spec. If the input has no empty line, the
     * first loop consumes it all and the joined key text is empty.
     */
    public static PrivateKey readPrivateKey(ByteArrayInputStream byteArrayInputStream) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream, "UTF-8"));
        // skip the header lines up to the first empty line
        String line;
        do {
            line = bufferedReader.readLine();
        } while (line != null && !"".equals(line));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line2 = bufferedReader.readLine();
            if (line2 == null || "-----END PRIVATE KEY-----".equals(line2)) {
                break;
            }
            sb.append(line2);
        }
        byte[] keyBytes = codec.BinaryEncoding.BASE64.decode(sb.toString());
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        // RSA is tried first; if the spec does not fit, a second KeyFactory is tried, and its
        // failure is rethrown with that message and cause. NoSuchAlgorithmException from either
        // lookup propagates uncaught.
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
        } catch (InvalidKeySpecException unused) {
            try {
                return KeyFactory.getInstance("").generatePrivate(keySpec);
            } catch (InvalidKeySpecException e) {
                throw new InvalidKeySpecException("Neither RSA nor EC worked", e);
            }
        }
    }

    /**
     * API 35 and above and API 30 to 34 go through display.SystemBarsCompat; older versions edit
     * the decor view flags, where -1793 is the bitwise complement of 1792, so enabled clears
     * exactly the bits that disabled sets.
     */
    public static void setSystemBarsAppearance(Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT >= 35) {
            display.SystemBarsCompat.applyApi35(window, enabled);
        } else if (Build.VERSION.SDK_INT >= 30) {
            display.SystemBarsCompat.applyApi30(window, enabled);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(enabled ? systemUiVisibility & (-1793) : systemUiVisibility | 1792);
        }
    }

    /**
     * Volatile makes a value stored by one thread visible to other threads without locking.
     */
    public static volatile rpc.ServiceMethod serviceHolder1;
    public static volatile rpc.ServiceMethod serviceHolder2;
    public static volatile rpc.ServiceMethod serviceHolder3;
    public static volatile rpc.ServiceMethod serviceHolder4;
    public static volatile rpc.ServiceMethod serviceHolder5;
    public static volatile rpc.ServiceMethod serviceHolder6;
    public static volatile rpc.ServiceMethod serviceHolder7;
    public static volatile rpc.ServiceMethod serviceHolder8;
    public static volatile rpc.ServiceMethod serviceHolder9;
    public static volatile rpc.ServiceMethod serviceHolder10;

    /**
     * Reflection lookups are left to subclasses.
     */
    public abstract Constructor getConstructor(Class cls);

    public abstract String[] getFieldNames(Class cls);

    public abstract Method getAccessorMethod(Class cls, Field field);

    public abstract boolean isSupportedType(Class cls);

    /**
     * The cast requires this object to be a workimpl.WorkScheduler. The item is wrapped in a
     * one-element batch, and a batch not yet enqueued is handed to the scheduler's taskExecutor as
     * an EnqueueWorkTask.
     */
    public void enqueue(work.WorkItem workRequest) {
        List requests = Collections.singletonList(workRequest);
        workimpl.WorkScheduler workScheduler = (workimpl.WorkScheduler) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        workimpl.WorkBatch workBatch = new workimpl.WorkBatch(workScheduler, requests);
        if (!workBatch.enqueued) {
            workScheduler.taskExecutor.execute(new workutils.EnqueueWorkTask(workBatch));
        } else {
            // already enqueued: only a warning is logged
            work.WorkLog workLog = work.WorkLog.get();
            TextUtils.join(", ", workBatch.ids);
            workLog.warn();
        }
    }

    /**
     * With the request's r flag set the result is 2; otherwise it depends on which of stringParcel
     * and stringValue are non-null: neither gives 1, only the parcel 3, only the string 4, and
     * both 5.
     */
    public static int getRequestKind(cr request) {
        if (request.r) {
            return 2;
        }
        ParcelableAdSettings settings = request.d;
        StringParcel stringParcel = settings.stringParcel;
        String str = settings.stringValue;
        return (stringParcel == null && str == null) ? 1 : (stringParcel == null || str == null) ? stringParcel != null ? 3 : 4 : 5;
    }

    /**
     * NaN, infinities and zero give 0; other values are truncated toward zero before wrapping, so
     * 4294967297.0 gives 1, -3.7 gives -3, and 3000000000.0 gives -1294967296.
     */
    public static int toInt32(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0.0d) {
            return 0;
        }
        // wraps modulo 2^32 like a 32-bit integer conversion
        return (int) (long) (Math.floor(Math.abs(value)) * (value > 0.0d ? 1 : -1) % 4.294967296E9d);
    }

    /**
     * Values of different classes never match. r_2 and l_2 values match on class alone, and g_2
     * values compare their j() numbers, with NaN unequal even to NaN. q_2 compares e(), e_2
     * compares b(), and any other class needs the very same instance.
     */
    public static boolean valuesEqual(com.google.android.gms.internal.measurement.n_2 first, com.google.android.gms.internal.measurement.n_2 second) {
        if (!first.getClass().equals(second.getClass())) {
            return false;
        }
        if ((first instanceof com.google.android.gms.internal.measurement.r_2) || (first instanceof com.google.android.gms.internal.measurement.l_2)) {
            return true;
        }
        if (!(first instanceof com.google.android.gms.internal.measurement.g_2)) {
            return first instanceof com.google.android.gms.internal.measurement.q_2 ? first.e().equals(second.e()) : first instanceof com.google.android.gms.internal.measurement.e_2 ? first.b().equals(second.b()) : first == second;
        }
        if (Double.isNaN(first.j().doubleValue()) || Double.isNaN(second.j().doubleValue())) {
            return false;
        }
        return first.j().equals(second.j());
    }

    /**
     * Reads query_info_type from the nested AdMob adapter bundle when one exists, else from the
     * bundle itself. "requester_type_0" gives 1 and "requester_type_N" for N from 1 to 8 gives N +
     * 2; an empty, missing or unknown value gives 2.
     */
    public static int getRequesterType(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        if (bundle2 != null) {
            bundle = bundle2;
        }
        String string = bundle.getString("query_info_type");
        if (TextUtils.isEmpty(string)) {
            return 2;
        }
        return switch (string) {
            case "requester_type_0" -> 1;
            case "requester_type_1" -> 3;
            case "requester_type_2" -> 4;
            case "requester_type_3" -> 5;
            case "requester_type_4" -> 6;
            case "requester_type_5" -> 7;
            case "requester_type_6" -> 8;
            case "requester_type_7" -> 9;
            case "requester_type_8" -> 10;
            default -> 2;
        };
    }

    /**
     * Throws IllegalArgumentException when args holds more than count items; for example ("ADD",
     * 2, three args) gives "ADD operation requires at most 2 parameters found 3".
     */
    public static void checkMaxArgCount(String str, int count, ArrayList args) {
        if (args.size() <= count) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" operation requires at most ");
        sb.append(count);
        sb.append(" parameters found ");
        sb.append(args.size());
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Throws when args holds fewer than count items, with a message built the same way as in
     * checkMaxArgCount.
     */
    public static void checkMinArgCount(String str, int count, List args) {
        if (args.size() >= count) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" operation requires at least ");
        sb.append(count);
        sb.append(" parameters found ");
        sb.append(args.size());
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Missing settings or extras give "unspecified", but extras lacking the key give null, unlike
     * mapRequesterType, which turns empty input into "unspecified".
     */
    public static String getQueryInfoType(ParcelableAdSettings settings) {
        BaseBundle baseBundle;
        return (settings == null || (baseBundle = settings.extras) == null) ? "unspecified" : baseBundle.getString("query_info_type");
    }

    /**
     * Only an exact match passes; ("ADD", 2, one arg) throws "ADD operation requires 2 parameters
     * found 1".
     */
    public static void checkExactArgCount(String str, int count, List args) {
        if (args.size() == count) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" operation requires ");
        sb.append(count);
        sb.append(" parameters found ");
        sb.append(args.size());
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Does nothing unless the Boolean stored under M7.S6 in AdsConfig.instance.flags is true;
     * otherwise an AdEventTask carrying bl, str, params and 0 is passed to Md.a.execute.
     */
    public static void postAdEventAsync(Bl bl, String str, Pair... params) {
        if (!((Boolean) AdsConfig.instance.flags.get(M7.S6)).booleanValue()) {
            return;
        }
        Md.a.execute(new AdEventTask(bl, str, params, 0));
    }

    /**
     * Known names map to their trailing digit, so "requester_type_3" becomes "3"; null or empty
     * gives "unspecified", and any other value is returned unchanged.
     */
    public static String mapRequesterType(String str) {
        if (TextUtils.isEmpty(str)) {
            return "unspecified";
        }
        return switch (str) {
            case "requester_type_0" -> "0";
            case "requester_type_1" -> "1";
            case "requester_type_2" -> "2";
            case "requester_type_3" -> "3";
            case "requester_type_4" -> "4";
            case "requester_type_5" -> "5";
            case "requester_type_6" -> "6";
            case "requester_type_7" -> "7";
            case "requester_type_8" -> "8";
            default -> str;
        };
    }

    /**
     * True for zero, for positive whole numbers and for positive infinity, since floor leaves
     * infinity unchanged; false for null, NaN, negatives and fractions such as 2.5.
     */
    public static boolean isNonNegativeInteger(com.google.android.gms.internal.measurement.n_2 value) {
        if (value == null) {
            return false;
        }
        Double number = value.j();
        return !number.isNaN() && number.doubleValue() >= 0.0d && number.equals(Double.valueOf(Math.floor(number.doubleValue())));
    }

    /**
     * A null or empty id, or a lookup in w_2.I0 that gives null, throws IllegalArgumentException
     * with the id in the message; non-numeric text throws NumberFormatException from
     * Integer.parseInt instead.
     */
    public static com.google.android.gms.internal.measurement.w_2 parseCommand(String str) {
        com.google.android.gms.internal.measurement.w_2 command = (str == null || str.isEmpty()) ? null : (com.google.android.gms.internal.measurement.w_2) com.google.android.gms.internal.measurement.w_2.I0.get(Integer.parseInt(str));
        if (command != null) {
            return command;
        }
        throw new IllegalArgumentException(text.MessageFormatter.concat("Unsupported commandId ", str));
    }

    /**
     * Compares the signed byte with -65 (0xBF): bytes 0x00 to 0x7F and 0xC0 to 0xFF give true, and
     * bytes 0x80 to 0xBF give false.
     */
    public static boolean isContinuationByte(byte b) {
        return b > -65;
    }
}
