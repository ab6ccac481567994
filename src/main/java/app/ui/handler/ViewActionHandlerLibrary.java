/*
 * Bundles several unrelated helpers behind one class: the int field type selects a role, and the
 * Object field target holds the collaborator each method casts to. That collaborator can be a zip
 * destination File, a ParsableByteBuffer for ID3 peeking, a SmartRefreshLayout for spinner
 * movement and pull states, a CoordinatorLayout for inset dispatch, a DrawContext for canvas
 * transforms, a SelectionManager, or a DrawerLayout or SwipeDismissBehavior for view actions.
 * Whatever target holds decides which methods can run; a method whose cast doesn't match fails
 * with ClassCastException. The static parsePathData turns path-data text into vector nodes, using
 * a float array held in another handler's target as a reusable, growing argument buffer. zipFiles
 * drives the recursive addToZip, and onStateChanged calls both animateSpinner and itself.
 */
package app.ui.handler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.room.s0_2;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.LanguageInfo;
import com.dratevex.um3.ui.home.view.activity.DeleteAccountActivity;
import com.dratevex.um3.ui.home.view.activity.LanguageSelectActivity;
import com.dratevex.um3.ui.home.view.activity.LaunchActivity;
import com.dratevex.um3.ui.home.view.activity.ReportActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoActivity;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.utils.language.AppLanguageUtils;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.PopupClick;
import com.dratevex.um3.weight.popupwindow.adapter.OptionItem;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import accessibility.ViewCommand;

import app.analytics.Analytics;

import app.action.HomeFragment;
import api.ApiService;
import app.auth.GuideViewModel;
import app.auth.OtpViewModel;
import app.auth.ResultCallback;

import coordinator.CoordinatorBehavior;
import coordinator.CoordinatorLayoutParams;

import drawing.DrawContext;

import drm.SchemeUuids;

import emoji.TextViewEmojiHelper;

import event.ProtocolEvent;

import extractor.PeekableInput;

import geometry.OffsetUtils;
import geometry.SizeUtils;

import graphics.DrawCanvas;

import handle.HandleState;

import id3.TagDecoder;

import input.TextFieldValue;

import insets.InsetsListener;
import insets.ViewHelpers;
import insets.WindowInsetsData;

import legacy.LegacyHandler;

import collection.ParamMap;

import parsing.ParsableByteBuffer;

import platform.PlatformHandler;

import refreshapi.SpinnerComponent;
import refreshapi.SpinnerKernel;

import refreshcontent.ContentWrapper;

import refreshstate.PullState;
import refreshstate.SpinnerStyle;

import selection.FramePredicate;
import selection.SelectionAdjustment;
import selection.SelectionManager;

import source.SourceOwner;

import textrange.TextRangeUtils;

import util.ToStringHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import vector.ArcTo;
import vector.Close;
import vector.CurveTo;
import vector.FloatParserTables;
import vector.HorizontalTo;
import vector.LineTo;
import vector.MoveTo;
import vector.QuadTo;
import vector.ReflectiveCurveTo;
import vector.ReflectiveQuadTo;
import vector.RelativeArcTo;
import vector.RelativeCurveTo;
import vector.RelativeHorizontalTo;
import vector.RelativeLineTo;
import vector.RelativeMoveTo;
import vector.RelativeQuadTo;
import vector.RelativeReflectiveCurveTo;
import vector.RelativeReflectiveQuadTo;
import vector.RelativeVerticalTo;
import vector.VerticalTo;

/**
 * Library code, left out of the build: the parts of ViewActionHandler that R8 merged in from
 * libraries (Compose vector path parsing, DrawerLayout/SwipeDismissBehavior accessibility actions,
 * CoordinatorLayout insets, SmartRefreshLayout's RefreshKernel, ExoPlayer's Id3Peeker, Compose text
 * selection and DrawScope transforms, Tencent log zipping); the libraries ship them.
 */
final class ViewActionHandlerLibrary implements ViewCommand, SpinnerKernel, InsetsListener {
    /**
     * Role selector: the int constructors store their argument here and the other constructors set
     * fixed values (21 for a path, 23 for a TextView, 29 for a Field). onViewClick switches on it,
     * with 0 meaning DrawerLayout and every other value SwipeDismissBehavior.
     */
    int type;
    /**
     * Collaborator for the current role; methods cast it without checking, so it must match the
     * role the caller uses.
     */
    Object target;


    /**
     * Stores only the role; the boolean is ignored and target stays null until something assigns
     * it.
     */
    public ViewActionHandlerLibrary(int i, boolean z) {
        type = i;
    }

    /**
     * Chooses target by role: 26 picks PlatformHandler on SDK 28 or newer and LegacyHandler below,
     * and 27 leaves it null. Every other value gets a 10-byte ParsableByteBuffer, the header size
     * parseMetadata peeks into.
     */
    public ViewActionHandlerLibrary(int i) {
        type = i;
        switch (i) {
            default:
                this.target = new ParsableByteBuffer(10);
                return;
            case 26:
                this.target = Build.VERSION.SDK_INT >= 28 ? new PlatformHandler(21) : new LegacyHandler(22);
                return;
            case 27:
                this.target = null;
                return;
        }
    }

    /**
     * Role 21: the path names the archive zipFiles writes; no file is created here.
     */
    public ViewActionHandlerLibrary(String str) {
        type = 21;
        this.target = new File(str);
    }

    /**
     * Role 23 wraps the TextView in a TextViewEmojiHelper held as target.
     */
    public ViewActionHandlerLibrary(TextView textView) {
        type = 23;
        this.target = new TextViewEmojiHelper(textView);
    }

    /**
     * Role 29 keeps the Field, and setAccessible is called once here so later reflective reads and
     * writes through target skip Java access checks on non-public fields.
     */
    public ViewActionHandlerLibrary(Field field) {
        type = 29;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Has no effect, like the two hooks after it.
     */
    public final void onEventStub(ProtocolEvent protocolEvent) {
    }

    public final void onOtherEventStub(ProtocolEvent protocolEvent) {
    }

    public final void onActionStub() {
    }

    /**
     * Writes file, or every file beneath it when it is a directory, into stream as entries named
     * under prePath. Directories add no entry of their own, so an empty directory leaves nothing
     * in the archive. The separator is added only when prePath has non-blank text after trim, so a
     * top-level call with "" adds no separator.
     */
    public static void addToZip(File file, ZipOutputStream stream, String prePath) throws IOException {
        String path = com.tencent.qcloud.tuicore.util.a_2.o(prePath).append(prePath.trim().length() == 0 ? "" : File.separator).append(file.getName()).toString();
        if (file.isDirectory()) {
            // Each child gets this entry's path as its prefix, so nested files keep their
            // directory path in the entry name.
            for (File fileDir : file.listFiles()) {
                addToZip(fileDir, stream, path);
            }
            return;
        }
        // Size is logged in whole KB by integer division, so a 900-byte file logs 0KB and a
        // 2,500-byte file logs 2KB.
        DebugLogger.i("ZipTask", com.tencent.qcloud.tuicore.util.a_2.p("current file ", path, "/").append(file.getName()).append(" size is ").append(file.length() / 1024).append("KB").toString());
        // files of 10 MB or more are left out of the archive
        if (file.length() >= 10 * 1024 * 1024) {
            return;
        }
        // One 1 MB buffer is reused for every read of this file, and only the count bytes actually
        // read are written, so a short final read copies no stale data.
        byte[] bArr = new byte[1024 * 1024];
        BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file), 1024 * 1024);
        try {
            // The entry is opened only after the size check, so a skipped large file leaves no
            // empty entry behind.
            stream.putNextEntry(new ZipEntry(path));
            while (true) {
                int count = inputStream.read(bArr);
                if (count != -1) {
                    stream.write(bArr, 0, count);
                } else {
                    // Only the entry is closed here; the zip stream stays open for further entries and
                    // for the caller to close. The input stream is closed below.
                    stream.flush();
                    stream.closeEntry();
                    return;
                }
            }
        } finally {
            // Runs even when putNextEntry or a write throws, so the file handle is released; the
            // exception still reaches the caller.
            inputStream.close();
        }
    }

    /**
     * Parses SVG-style path data into a list of path nodes; for example "M10,20 L30 40z" gives
     * MoveTo(10,20), LineTo(30,40) and Close. handler.target must already hold a float array of
     * length at least one. That array is the argument buffer and may be replaced by a larger one,
     * which stays in handler.target for later calls. Numbers are parsed inline into floats, and
     * each command letter then turns its collected arguments into nodes. Empty or all-whitespace
     * input returns an empty list.
     */
    public static ArrayList parsePathData(ViewActionHandler handler, String data) {
        ArrayList nodes = new ArrayList<>();
        int end = data.length();
        int index = 0;
        // Trims every char at or below space from both ends, which covers spaces, tabs, newlines
        // and other control characters; parsing then stays between index and end.
        while (index < end && data.charAt(index) <= ' ') {
            index++;
        }
        while (end > index && data.charAt(end - 1) <= ' ') {
            end--;
        }
        int argCount = 0;
        while (index < end) {
            int next;
            char command;
            // skip ahead to the next command letter; 'e' belongs to numbers
            while (true) {
                next = index + 1;
                command = data.charAt(index);
                // OR with 0x20 folds ASCII upper case to lower case, so 'M' becomes 'm'. The
                // product below is zero or negative only when that result lies between 'a' and
                // 'z'.
                int lower = command | 0x20;
                if ((lower - 'z') * (lower - 'a') <= 0 && lower != 'e') {
                    break;
                }
                // When no letter is found before end, command becomes '\0' and the outer loop
                // jumps past the remaining text without adding nodes.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                index = next;
            }
            if (command != '\0') {
                // Z and z take no arguments, so number parsing is skipped and argCount is not
                // reset for them.
                if ((command | 0x20) != 'z') {
                    argCount = 0;
                    while (true) {
                        // Whitespace before each number is skipped here; commas after a number are
                        // skipped further down.
                        if (next < end && data.charAt(next) <= ' ') {
                            next++;
                            continue;
                        }
                        // upper 32 bits: end index of the number, lower 32 bits: float bits (NaN if none)
                        long result;
                        parse: {
                            // NaN as the float part marks that no number starts here; the code
                            // after the parse stops collecting arguments on it.
                            if (next == end) {
                                result = (long) next << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                            } else {
                                char ch = data.charAt(next);
                                boolean negative = ch == '-';
                                int start;
                                // A '-' must be followed by a digit or '.', otherwise the result
                                // is NaN positioned just past the sign. A leading '+' is not
                                // consumed anywhere, so it reaches the digit loop as a non-digit
                                // and yields NaN.
                                if (negative) {
                                    start = next + 1;
                                    if (start == end) {
                                        result = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                        break parse;
                                    }
                                    ch = data.charAt(start);
                                    // Subtracting '0' in char arithmetic wraps values below '0' to
                                    // large numbers, so one unsigned compare against 10 ('\n')
                                    // tests for 0 through 9; the digit loops below use the same
                                    // trick.
                                    if ((char) (ch - '0') >= '\n' && ch != '.') {
                                        result = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                        break parse;
                                    }
                                } else {
                                    start = next;
                                }
                                // length is the full string length and only guards charAt against
                                // reading past the string; end is the trimmed limit that stops
                                // each number.
                                int length = data.length();
                                long signBits = 0L;
                                int intEnd = start;
                                long mantissa = 0L;
                                // Integer digits accumulate into mantissa. More than 19 digits can
                                // overflow the long, which the digitCount > 19 branch later
                                // repairs by re-reading the leading digits.
                                while (intEnd != end) {
                                    int digit = ch - '0';
                                    if ((char) digit >= '\n') {
                                        break;
                                    }
                                    mantissa = mantissa * 10L + digit;
                                    if (++intEnd < length) {
                                        ch = data.charAt(intEnd);
                                    } else {
                                        ch = '\0';
                                    }
                                }
                                int digitCount = intEnd - start;
                                int fractionStart;
                                int fractionEnd;
                                int exponent;
                                if (intEnd != end && ch == '.') {
                                    fractionStart = intEnd + 1;
                                    // read four fraction digits at a time while possible
                                    for (fractionEnd = fractionStart; end - fractionEnd >= 4; fractionEnd += 4) {
                                        // Packs four consecutive chars into one long, 16 bits
                                        // each, so they can be checked and converted together.
                                        long chars = data.charAt(fractionEnd) | (long) data.charAt(fractionEnd + 1) << 16
                                                | (long) data.charAt(fractionEnd + 2) << 32 | (long) data.charAt(fractionEnd + 3) << 48;
                                        long offset = chars - 13511005043687472L;
                                        int fourDigits;
                                        if (((chars + 19703549022044230L | offset) & ~0x7f007f007f007fL) != 0L) {
                                            fourDigits = -1;
                                        } else {
                                            fourDigits = (int) (offset * 281475406208040961L >>> 48);
                                        }
                                        // A negative result means the four chars were not all
                                        // digits; the loop stops and the single-digit loop below
                                        // finishes the fraction.
                                        if (fourDigits < 0) {
                                            break;
                                        }
                                        // Four digits are appended at once; mantissa 12 followed
                                        // by chars "3456" gives 123456.
                                        mantissa = mantissa * 10000L + fourDigits;
                                    }
                                    char fractionChar = 0;
                                    boolean hasChar;
                                    if (fractionEnd < length) {
                                        fractionChar = data.charAt(fractionEnd);
                                        hasChar = true;
                                    } else {
                                        hasChar = false;
                                    }
                                    // Consumes the remaining fraction digits one at a time; when
                                    // the string ends, fractionChar becomes '\0' so the next pass
                                    // falls through to the exit.
                                    while (true) {
                                        if (hasChar) {
                                            if (fractionEnd != end) {
                                                int digit = fractionChar - '0';
                                                if ((char) digit < '\n') {
                                                    mantissa = mantissa * 10L + digit;
                                                    if (++fractionEnd < length) {
                                                        fractionChar = data.charAt(fractionEnd);
                                                        hasChar = true;
                                                        continue;
                                                    }
                                                    hasChar = false;
                                                    continue;
                                                }
                                            }
                                            // exponent becomes minus the number of fraction
                                            // digits, and digitCount grows by the same amount;
                                            // "1.25" gives mantissa 125, exponent -2 and
                                            // digitCount 3.
                                            exponent = fractionStart - fractionEnd;
                                            digitCount -= exponent;
                                            ch = fractionChar;
                                            break;
                                        }
                                        fractionChar = '\0';
                                        hasChar = true;
                                    }
                                } else {
                                    // Without a fraction, the number ends where its integer digits
                                    // end and needs no scaling.
                                    fractionStart = intEnd;
                                    fractionEnd = fractionStart;
                                    exponent = 0;
                                }
                                // Zero digits, as in "." or "-.", produce NaN positioned after the
                                // consumed text, which ends the argument list.
                                if (digitCount != 0) {
                                    int numberEnd;
                                    int explicitExponent;
                                    // An 'e' or 'E' after the digits starts an explicit exponent
                                    // with an optional sign; "1.5e-3" adds -3 to the fraction
                                    // exponent -1, giving exponent -4 with mantissa 15.
                                    if ((ch | 0x20) == 'e') {
                                        numberEnd = fractionEnd + 1;
                                        char expChar;
                                        if (numberEnd < length) {
                                            expChar = data.charAt(numberEnd);
                                        } else {
                                            expChar = '\0';
                                        }
                                        boolean negativeExponent = expChar == '-';
                                        if (negativeExponent || expChar == '+') {
                                            numberEnd = fractionEnd + 2;
                                        }
                                        int expDigit = numberEnd < length ? data.charAt(numberEnd) : 0;
                                        explicitExponent = 0;
                                        while (numberEnd != end) {
                                            expDigit -= '0';
                                            if ((char) expDigit >= '\n') {
                                                break;
                                            }
                                            // The exponent stops growing once it reaches 1024, so
                                            // a long run of exponent digits cannot overflow the
                                            // int; those digits are still consumed.
                                            if (explicitExponent < 1024) {
                                                explicitExponent = explicitExponent * 10 + expDigit;
                                            }
                                            if (++numberEnd < length) {
                                                expDigit = data.charAt(numberEnd);
                                            } else {
                                                expDigit = 0;
                                            }
                                        }
                                        if (negativeExponent) {
                                            explicitExponent = -explicitExponent;
                                        }
                                        exponent += explicitExponent;
                                    } else {
                                        numberEnd = fractionEnd;
                                        explicitExponent = 0;
                                    }
                                    boolean truncated;
                                    // With more than 19 digits, mantissa may have overflowed while
                                    // accumulating.
                                    if (digitCount > 19) {
                                        // leading zeros do not count as significant digits
                                        char zeroChar = data.charAt(start);
                                        int zeroIndex = start;
                                        while (numberEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                            if (zeroChar == '0') {
                                                digitCount--;
                                            }
                                            if (++zeroIndex < length) {
                                                zeroChar = data.charAt(zeroIndex);
                                                continue;
                                            }
                                            zeroChar = '\0';
                                        }
                                        // If there are still too many digits, mantissa is rebuilt
                                        // from the first digits until it reaches 10^18, which
                                        // keeps at most 19 digits, and the unread digits move into
                                        // the exponent. For a 25-digit integer, 19 digits are read
                                        // and exponent becomes 6 plus the explicit exponent.
                                        if (digitCount > 19) {
                                            int digitChar = data.charAt(start);
                                            mantissa = 0L;
                                            while (start != intEnd && Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                digitChar -= '0';
                                                mantissa = mantissa * 10L + digitChar;
                                                if (++start < length) {
                                                    digitChar = data.charAt(start);
                                                } else {
                                                    digitChar = 0;
                                                }
                                            }
                                            if (Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                                exponent = intEnd - start + explicitExponent;
                                            } else {
                                                // The integer part ran out before mantissa reached
                                                // 10^18, so fraction digits keep filling it, and
                                                // exponent counts the fraction digits consumed as
                                                // negative.
                                                int fractionDigit = data.charAt(fractionStart);
                                                int fractionIndex = fractionStart;
                                                while (fractionIndex != fractionEnd && Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                    fractionDigit -= '0';
                                                    mantissa = mantissa * 10L + fractionDigit;
                                                    if (++fractionIndex < length) {
                                                        fractionDigit = data.charAt(fractionIndex);
                                                        continue;
                                                    }
                                                    fractionDigit = 0;
                                                }
                                                exponent = fractionStart - fractionIndex + explicitExponent;
                                            }
                                            // truncated keeps this number off the exact float path
                                            // below, because the mantissa is no longer exact.
                                            truncated = true;
                                        } else {
                                            truncated = false;
                                        }
                                    } else {
                                        truncated = false;
                                    }
                                    long high;
                                    int bits;
                                    // On this path exponent lies in -10..10 and the mantissa is at
                                    // most 2^24, which a float holds exactly, so one multiply or
                                    // divide by the table entry rounds only once; mantissa 125
                                    // with exponent -2 is divided by powersOfTen[2].
                                    if (-10 <= exponent && exponent < 11 && !truncated && Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                                        // exact float arithmetic is enough here
                                        float value = mantissa;
                                        float[] powers = FloatParserTables.powersOfTen;
                                        float scaled;
                                        if (exponent < 0) {
                                            scaled = value / powers[-exponent];
                                        } else {
                                            scaled = value * powers[exponent];
                                        }
                                        if (negative) {
                                            scaled = -scaled;
                                        }
                                        high = (long) numberEnd << 32;
                                        bits = Float.floatToRawIntBits(scaled);
                                    } else if (mantissa == 0L) {
                                        high = (long) numberEnd << 32;
                                        bits = Float.floatToRawIntBits(negative ? -0.0F : 0.0F);
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // 128-bit multiplication against the precomputed power of ten
                                        long factor = FloatParserTables.mantissas[exponent + 325];
                                        // Shifts the mantissa so its top bit is set, keeping the
                                        // shift count to correct the exponent later.
                                        int shift = Long.numberOfLeadingZeros(mantissa);
                                        long normalized = mantissa << shift;
                                        long lowMantissa = normalized & 0xffffffffL;
                                        long highMantissa = normalized >>> 32;
                                        long lowFactor = factor & 0xffffffffL;
                                        long highFactor = factor >>> 32;
                                        // Forms the upper 64 bits of the 128-bit product from
                                        // 32-bit halves, carrying the middle terms so no partial
                                        // product overflows.
                                        long cross = highFactor * lowMantissa;
                                        long product = highMantissa * highFactor
                                                + (highMantissa * lowFactor + (lowMantissa * lowFactor >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                + (cross >>> 32);
                                        // Shifting by 9 or 10, depending on the product's top bit,
                                        // always leaves 54 significant bits: a double's 53 plus
                                        // one bit for rounding.
                                        int upperBit = (int) (product >>> 63);
                                        long shifted = product >>> upperBit + 9;
                                        int leadingZeros = shift + (upperBit ^ 1);
                                        long lowBits = product & 0x1ffL;
                                        // The condition excludes low bits equal to 511, and zero
                                        // low bits where shifted ends in binary 01; those cases go
                                        // to Float.parseFloat in the else branch.
                                        if (lowBits != 511L && (lowBits != 0L || (3L & shifted) != 1L)) {
                                            // Adding one and then halving rounds the 54-bit value
                                            // to 53 bits, with halves going up.
                                            long rounded = shifted + 1L >>> 1;
                                            // Rounding can carry up to 2^53; the value is then
                                            // reset to 2^52 with the exponent one higher.
                                            if (rounded >= 9007199254740992L) {
                                                leadingZeros--;
                                                rounded = 4503599627370496L;
                                            }
                                            // Clears the implicit leading bit, which a double's
                                            // bit layout does not store.
                                            long significand = rounded & ~0x10000000000000L;
                                            long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - leadingZeros;
                                            // Only normal double exponents, 1 to 2046, are encoded
                                            // directly; others are parsed from the text.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                long doubleBits = biasedExponent << 52 | significand;
                                                if (negative) {
                                                    signBits = Long.MIN_VALUE;
                                                }
                                                // Builds the double from its sign, exponent and
                                                // significand bits, then narrows it to float.
                                                float value = (float) Double.longBitsToDouble(doubleBits | signBits);
                                                high = (long) numberEnd << 32;
                                                bits = Float.floatToRawIntBits(value);
                                            } else {
                                                String text = data.substring(next, numberEnd);
                                                float parsed = Float.parseFloat(text);
                                                high = (long) numberEnd << 32;
                                                bits = Float.floatToRawIntBits(parsed);
                                            }
                                        } else {
                                            String text = data.substring(next, numberEnd);
                                            float parsed = Float.parseFloat(text);
                                            high = (long) numberEnd << 32;
                                            bits = Float.floatToRawIntBits(parsed);
                                        }
                                    } else {
                                        String text = data.substring(next, numberEnd);
                                        float parsed = Float.parseFloat(text);
                                        high = (long) numberEnd << 32;
                                        bits = Float.floatToRawIntBits(parsed);
                                    }
                                    // Packs numberEnd into the high 32 bits and the float's bits
                                    // into the low 32.
                                    result = high | bits & 0xffffffffL;
                                } else {
                                    result = (long) fractionEnd << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                }
                            }
                        }
                        // Unpacks the position after the number and the parsed float.
                        next = (int) (result >>> 32);
                        float argument = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        if (!Float.isNaN(argument)) {
                            // Arguments go into the buffer. Once it is full it is replaced by one
                            // twice as long, so a slot is always free for the next write; a
                            // length-4 buffer grows to 8 after its fourth argument.
                            float[] args = (float[]) handler.target;
                            args[argCount] = argument;
                            argCount++;
                            if (argCount >= args.length) {
                                float[] grown = new float[argCount * 2];
                                handler.target = grown;
                                System.arraycopy(args, 0, grown, 0, args.length);
                            }
                        }
                        // Any run of commas after a number is skipped, so "1,,2" reads as two
                        // arguments.
                        while (next < end && data.charAt(next) == ',') {
                            next++;
                        }
                        // NaN means next points at something that isn't a number, usually the next
                        // command letter, so argument collection for this command ends there.
                        if (next >= end || Float.isNaN(argument)) {
                            break;
                        }
                    }
                }
                // Scanning resumes at the char that ended the arguments.
                index = next;
                // Reads the buffer again, because it may have been replaced while growing.
                float[] args = (float[]) handler.target;
                if (command == 'z' || command == 'Z') {
                    nodes.add(Close.INSTANCE);
                    continue;
                }
                int pair = 2;
                // The first pair of m becomes a relative move and any later pairs become relative
                // lines, so "m1 2 3 4" gives RelativeMoveTo(1,2) and RelativeLineTo(3,4). With
                // fewer than two arguments nothing is added.
                if (command == 'm') {
                    int last = argCount - 2;
                    if (last >= 0) {
                        nodes.add(new RelativeMoveTo(args[0], args[1]));
                        for (; pair <= last; pair += 2) {
                            nodes.add(new RelativeLineTo(args[pair], args[pair + 1]));
                        }
                    }
                    continue;
                }
                // Same as m but absolute: extra pairs become LineTo.
                if (command == 'M') {
                    int last = argCount - 2;
                    if (last >= 0) {
                        nodes.add(new MoveTo(args[0], args[1]));
                        for (; pair <= last; pair += 2) {
                            nodes.add(new LineTo(args[pair], args[pair + 1]));
                        }
                    }
                    continue;
                }
                // Each command consumes arguments in fixed-size groups and ignores a trailing
                // incomplete group, so "l1 2 3" gives only RelativeLineTo(1,2). Buffer entries
                // past argCount may hold values from earlier commands and are never read.
                if (command == 'l') {
                    int last = argCount - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new RelativeLineTo(args[k], args[k + 1]));
                    }
                    continue;
                }
                if (command == 'L') {
                    int last = argCount - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new LineTo(args[k], args[k + 1]));
                    }
                    continue;
                }
                // h, H, v and V take one argument per node.
                if (command == 'h') {
                    int last = argCount - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new RelativeHorizontalTo(args[k]));
                    }
                    continue;
                }
                if (command == 'H') {
                    int last = argCount - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new HorizontalTo(args[k]));
                    }
                    continue;
                }
                if (command == 'v') {
                    int last = argCount - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new RelativeVerticalTo(args[k]));
                    }
                    continue;
                }
                if (command == 'V') {
                    int last = argCount - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new VerticalTo(args[k]));
                    }
                    continue;
                }
                // c and C take six arguments per node, s, S, q and Q take four, and t and T take
                // two.
                if (command == 'c') {
                    int last = argCount - 6;
                    for (int k = 0; k <= last; k += 6) {
                        nodes.add(new RelativeCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                    }
                    continue;
                }
                if (command == 'C') {
                    int last = argCount - 6;
                    for (int k = 0; k <= last; k += 6) {
                        nodes.add(new CurveTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                    }
                    continue;
                }
                if (command == 's') {
                    int last = argCount - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new RelativeReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                    continue;
                }
                if (command == 'S') {
                    int last = argCount - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new ReflectiveCurveTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                    continue;
                }
                if (command == 'q') {
                    int last = argCount - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new RelativeQuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                    continue;
                }
                if (command == 'Q') {
                    int last = argCount - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new QuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                    continue;
                }
                if (command == 't') {
                    int last = argCount - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new RelativeReflectiveQuadTo(args[k], args[k + 1]));
                    }
                    continue;
                }
                if (command == 'T') {
                    int last = argCount - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new ReflectiveQuadTo(args[k], args[k + 1]));
                    }
                    continue;
                }
                // Arcs take seven arguments. The fourth and fifth become booleans that are true
                // for any value other than 0.0, and Float.compare also makes -0.0 true.
                if (command == 'a') {
                    int last = argCount - 7;
                    for (int k = 0; k <= last; k += 7) {
                        nodes.add(new RelativeArcTo(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                                Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]));
                    }
                    continue;
                }
                // Any other letter, such as 'b' or 'x', throws; 'e' and 'E' never get here because
                // the scan treats them as part of numbers.
                if (command != 'A') {
                    throw new IllegalArgumentException("Unknown command for: " + command);
                }
                int last = argCount - 7;
                for (int k = 0; k <= last; k += 7) {
                    nodes.add(new ArcTo(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                            Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]));
                }
                continue;
            }
            // No command letter remained, so next is at or past end and the loop ends.
            index = next;
        }
        return nodes;
    }

    /**
     * Role 0 acts on a DrawerLayout and every other role on a SwipeDismissBehavior; returns true
     * only when the action was applied.
     */
    @Override
    public final boolean onViewClick(View view) {
        boolean z;
        switch (this.type)
        {
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)target;
                z = false;
                // When e accepts the view, the view is shifted sideways by its full width and made
                // fully transparent.
                if (swipeDismissBehavior.e(view))
                {
                    int i;
                    // With d 0 and a right-to-left layout, or d 1 and a left-to-right layout, the
                    // view moves left by its width; otherwise it moves right. A 300-pixel-wide
                    // view with d 0 in a left-to-right layout moves right by 300.
                    if (view.getLayoutDirection() == 1)
                    {
                        i = 1;
                    } else
                    {
                        i = 0;
                    }
                    int k = swipeDismissBehavior.d;
                    if (k == 0 && i != 0 || k == 1 && i == 0)
                    {
                        i = -view.getWidth();
                    } else
                    {
                        i = view.getWidth();
                    }
                    WeakHashMap weakhashmap = ViewHelpers.animatorMap;
                    view.offsetLeftAndRight(i);
                    view.setAlpha(0.0F);
                    z = true;
                }
                break;

            case 0: // '\0'
                DrawerLayout drawerlayout = (DrawerLayout)target;
                z = false;
                // Acts only when DrawerLayout.k accepts the view and g does not return 2; b is
                // then called with true.
                if (DrawerLayout.k(view))
                {
                    if (drawerlayout.g(view) != 2)
                    {
                        drawerlayout.b(view, true);
                        z = true;
                    }
                }
                break;
        }
        return z;
    }

    /**
     * Writes an archive at the path held in target containing the named sources under srcFileStr.
     * Names are joined to srcFileStr with "/", and any that don't exist are skipped without error.
     * Opening the FileOutputStream replaces an existing archive. Every source goes in at the
     * archive's top level through addToZip with an empty prefix.
     */
    public void zipFiles(String srcFileStr, ArrayList<String> fileNames) throws IOException {
        File file = (File) target;
        // Parent directories are created only when the archive file itself is missing, and the
        // result of mkdirs is not checked.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        ArrayList<File> arrayList = new ArrayList<>();
        Iterator<String> it = fileNames.iterator();
        while (it.hasNext()) {
            File file1 = new File(ToStringHelper.concat(srcFileStr, "/", it.next()));
            if (file1.exists()) {
                arrayList.add(file1);
            }
        }
        // 1 MB output buffer; the finally block closes the stream even when an entry fails, and
        // the exception still propagates.
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file), 1024 * 1024));
        try {
            Iterator<File> it2 = arrayList.iterator();
            while (it2.hasNext()) {
                addToZip(it2.next(), zipOutputStream, "");
            }
        } finally {
            zipOutputStream.close();
        }
    }




    /**
     * Passes i, 0 and the layout's z and f fields to m and returns the animator it produces;
     * onStateChanged calls this with 0 when b is not 0.
     */
    public final ValueAnimator animateSpinner(int i) {
        SmartRefreshLayout smartrefreshlayout;
        smartrefreshlayout = (SmartRefreshLayout)target;
        return smartrefreshlayout.m(i, 0, smartrefreshlayout.z, smartrefreshlayout.f);
    }

    public SourceOwner getOwner() {
        return (SourceOwner) target;
    }

    /**
     * Returns the same SchemeUuids value whatever the role.
     */
    public UUID getUuid() {
        return SchemeUuids.DEFAULT_UUID;
    }

    public int getViewType() {
        return 1;
    }


    /**
     * Sets layout.b to spinner and propagates the change: a possible new pull state while
     * dragging, content movement, and moving, resizing or redrawing C0 and D0. Returns this for
     * chaining. Thresholds read from float fields follow one rule: a value below 10 is multiplied
     * by a height field, and a larger one is taken as pixels, so z0 1.0 with r0 100 gives 100
     * while z0 120 gives 120.
     */
    public final ViewActionHandler moveSpinner(int spinner, boolean isDragging) {
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        // An unchanged value returns at once unless C0 or D0 supports horizontal drag, because
        // those still need the horizontal-drag calls further down.
        if (layout.b == spinner) {
            SpinnerComponent header = layout.C0;
            if (header == null || !header.isSupportHorizontalDrag()) {
                SpinnerComponent footer = layout.D0;
                if (footer == null || !footer.isSupportHorizontalDrag()) {
                    return this;
                }
            }
        }
        // oldSpinner is kept so later steps can tell a sign change, such as -30 to 20, from a
        // plain move.
        int oldSpinner = layout.b;
        layout.b = spinner;
        if (isDragging) {
            PullState viceState = layout.J0;
            // While dragging with J0 dragging or opening, a value above the C0 threshold sends
            // ReleaseToRefresh unless I0 is ReleaseToTwoLevel. When T is false, a value below the
            // negated D0 threshold sends ReleaseToLoad and other negatives send PullUpToLoad;
            // other positives send PullDownToRefresh. With threshold 100, 150 gives
            // ReleaseToRefresh and 40 gives PullDownToRefresh.
            if (viceState.isDragging || viceState.isOpening) {
                float z0 = layout.z0;
                if (spinner > (z0 < 10.0F ? z0 * layout.r0 : z0)) {
                    if (layout.I0 != PullState.ReleaseToTwoLevel) {
                        layout.H0.onStateChanged(PullState.ReleaseToRefresh);
                    }
                } else {
                    float a0 = layout.A0;
                    if (-spinner > (a0 < 10.0F ? a0 * layout.t0 : a0) && !layout.T) {
                        layout.H0.onStateChanged(PullState.ReleaseToLoad);
                    } else if (spinner < 0 && !layout.T) {
                        layout.H0.onStateChanged(PullState.PullUpToLoad);
                    } else if (spinner > 0) {
                        layout.H0.onStateChanged(PullState.PullDownToRefresh);
                    }
                }
            }
        }
        ContentWrapper content = layout.E0;
        SpinnerStyle translate = SpinnerStyle.TRANSLATE;
        if (content != null) {
            // offset is what E0 receives and moved says whether it is called at all. A
            // non-negative value moves content when v(F, C0) holds, and a crossing from negative
            // otherwise resets content to 0; with v false, old -30 and new 20 give offset 0 and
            // moved true. The next block handles values at or below 0 through v(G, D0), and a drop
            // from positive still moves content with offset 0.
            int offset;
            boolean moved;
            if (spinner >= 0) {
                if (layout.v(layout.F, layout.C0)) {
                    offset = spinner;
                    moved = true;
                } else if (oldSpinner >= 0) {
                    offset = 0;
                    moved = false;
                } else {
                    offset = 0;
                    moved = true;
                }
            } else {
                offset = 0;
                moved = false;
            }
            if (spinner <= 0) {
                if (layout.v(layout.G, layout.D0)) {
                    offset = spinner;
                    moved = true;
                } else if (oldSpinner > 0) {
                    moved = true;
                }
            }
            if (moved) {
                layout.E0.moveSpinner(offset, layout.s, layout.t);
                // When T, U and H are all true, D0 uses TRANSLATE and u(C) holds, D0's
                // translationY becomes the non-negative part of offset: 25 stays 25 and -25
                // becomes 0.
                if (layout.T && layout.U && layout.H) {
                    SpinnerComponent footer = layout.D0;
                    if (footer != null && footer.getSpinnerStyle() == translate && layout.u(layout.C)) {
                        layout.D0.getView().setTranslationY(Math.max(0, offset));
                    }
                }
                SpinnerStyle fixedBehind = SpinnerStyle.FIXED_BEHIND;
                SpinnerComponent header = layout.C0;
                // A FIXED_BEHIND C0 or D0, or a nonzero L0 or M0 set through setComponentState,
                // needs invalidate when the move touches that side.
                boolean headerBehind = layout.D && header != null && header.getSpinnerStyle() == fixedBehind || layout.L0 != 0;
                SpinnerComponent footer = layout.D0;
                boolean footerBehind = layout.E && footer != null && footer.getSpinnerStyle() == fixedBehind || layout.M0 != 0;
                if (headerBehind && (offset >= 0 || oldSpinner > 0) || footerBehind && (offset <= 0 || oldSpinner < 0)) {
                    layout.invalidate();
                }
            }
        }
        // C0 is updated when the new value is at or above 0 or the old one was positive, so it
        // also sees the move away from positive values.
        if ((spinner >= 0 || oldSpinner > 0) && layout.C0 != null) {
            // Spinner 50 with r0 100, z0 1.0 and x0 2.5 gives headerSpinner 50, percent 0.5 and
            // maxDrag 250; negative values give headerSpinner 0.
            int headerSpinner = Math.max(spinner, 0);
            int headerHeight = layout.r0;
            float x0 = layout.x0;
            int maxDrag = (int) (x0 < 10.0F ? x0 * headerHeight : x0);
            float z0 = layout.z0;
            float percent = headerSpinner * 1.0F / (z0 < 10.0F ? z0 * headerHeight : z0);
            if (layout.u(layout.B) || layout.I0 == PullState.RefreshFinish && !isDragging) {
                // Layout work runs only when b actually changed; a repeated value still reaches
                // the horizontal-drag call below.
                if (oldSpinner != layout.b) {
                    if (layout.C0.getSpinnerStyle() == translate) {
                        layout.C0.getView().setTranslationY(layout.b);
                        if (layout.L0 != 0 && layout.F0 != null && !layout.v(layout.F, layout.C0)) {
                            layout.invalidate();
                        }
                    } else if (layout.C0.getSpinnerStyle().isScale) {
                        View view = layout.C0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            // Without margin params, the shared Y0 params supply the margins.
                            params = SmartRefreshLayout.Y0;
                        }
                        // C0 keeps its measured width and gets a height of b minus its vertical
                        // margins, floored at 0, so b 120 with margins 10 and 10 gives 100. It is
                        // then placed at its top margin plus v0.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - params.bottomMargin - params.topMargin,
                                0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + layout.v0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top);
                    }
                    layout.C0.onMoving(isDragging, percent, headerSpinner, headerHeight, maxDrag);
                }
                if (isDragging && layout.C0.isSupportHorizontalDrag()) {
                    int offsetX = (int) layout.j;
                    int width = layout.getWidth();
                    // A zero width is replaced by 1 to avoid dividing by zero before the layout
                    // has a size.
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    layout.C0.onHorizontalDrag(percentX, offsetX, width);
                }
            }
        }
        // Mirror of the C0 block for D0, using t0, y0 and A0 with the negated value; spinner -40
        // gives footerSpinner 40 and spinner 30 gives 0.
        if ((spinner <= 0 || oldSpinner < 0) && layout.D0 != null) {
            int footerSpinner = -Math.min(spinner, 0);
            int footerHeight = layout.t0;
            float y0 = layout.y0;
            int maxDrag = (int) (y0 < 10.0F ? y0 * footerHeight : y0);
            float a0 = layout.A0;
            float percent = footerSpinner * 1.0F / (a0 < 10.0F ? a0 * footerHeight : a0);
            if (layout.u(layout.C) || layout.I0 == PullState.LoadFinish && !isDragging) {
                if (oldSpinner != layout.b) {
                    if (layout.D0.getSpinnerStyle() == translate) {
                        layout.D0.getView().setTranslationY(layout.b);
                        if (layout.M0 != 0 && layout.F0 != null && !layout.v(layout.G, layout.D0)) {
                            layout.invalidate();
                        }
                    } else if (layout.D0.getSpinnerStyle().isScale) {
                        View view = layout.D0.getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.Y0;
                        }
                        // Height is -b minus the vertical margins, floored at 0, and the view is
                        // placed with its bottom at the layout's measured height plus top margin
                        // minus w0.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin - params.topMargin,
                                0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        int bottom = layout.getMeasuredHeight() + topMargin - layout.w0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin, bottom);
                    }
                    layout.D0.onMoving(isDragging, percent, footerSpinner, footerHeight, maxDrag);
                }
                if (isDragging && layout.D0.isSupportHorizontalDrag()) {
                    int offsetX = (int) layout.j;
                    int width = layout.getWidth();
                    float percentX = layout.j / (width == 0 ? 1 : width);
                    layout.D0.onHorizontalDrag(percentX, offsetX, width);
                }
            }
        }
        return this;
    }

    @Override
    public WindowInsetsData applyWindowInsets(View view, WindowInsetsData insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        if (!Objects.equals(coordinatorLayout.o, insets)) {
            coordinatorLayout.o = insets;
            boolean z = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.p = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            // When the incoming insets are already consumed, no child sees them, but the new value
            // is still stored and layout is still requested.
            if (!insets.impl.isConsumed()) {
                for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewHelpers.animatorMap;
                    if (childAt.getFitsSystemWindows()) {
                        CoordinatorBehavior behavior = ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior;
                        if (behavior != null) {
                            WindowInsetsData dispatchedInsets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                            // The value later returned is this behavior's result, so later
                            // children and the caller see insets already adjusted.
                            insets = dispatchedInsets;
                            if (dispatchedInsets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }


    /**
     * Reads consecutive ID3 tags at the current start of input, decoding only the first with
     * TagDecoder and skipping the rest. It then leaves the peek position just past all of them so
     * the caller can examine what follows. Returns null when no tag is found. target must hold a
     * ParsableByteBuffer of at least 10 bytes, which the default int constructor provides.
     */
    public final Metadata parseMetadata(PeekableInput input, FramePredicate framePredicate) throws IOException {
        ParsableByteBuffer parsableByteBuffer = (ParsableByteBuffer) target;
        Metadata metadata = null;
        int length = 0;
        while (true) {
            try {
                // Fewer than 10 remaining bytes end the scan through EOFException.
                input.peekFully(parsableByteBuffer.data, 0, 10, false);
            } catch (EOFException unused) {
                break;
            }
            parsableByteBuffer.setPosition(0);
            // "ID3" tag identifier
            if (parsableByteBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte of the 10-byte ID3 header, leaving
            // the four-byte synchsafe size, which carries 7 bits per byte and excludes the header.
            parsableByteBuffer.skipBytes(3);
            int tagSize = parsableByteBuffer.readSynchSafeInt();
            // Tags of sizes 100 and 50 give tagLength 110 and 60, so length ends at 170.
            int tagLength = tagSize + 10;
            // Only the first tag is copied whole, header plus body, and decoded; later tags are
            // only peeked over.
            if (metadata == null) {
                byte[] bArr = new byte[tagLength];
                System.arraycopy(parsableByteBuffer.data, 0, bArr, 0, 10);
                input.peekFully(bArr, 10, tagSize, false);
                metadata = new TagDecoder(framePredicate).decode(tagLength, bArr);
            } else {
                input.advancePeekPosition(tagSize, false);
            }
            length += tagLength;
        }
        // Resets the peek position to the start and then advances by the total, so the next peek
        // begins after the last tag, or at the start when length is 0.
        input.peekPosition = 0;
        input.advancePeekPosition(length, false);
        return metadata;
    }

    /**
     * Assigns i to L0 when simpleComponent equals C0, or to M0 when it equals D0, and otherwise
     * changes neither. A Paint is created into F0 the first time a nonzero value arrives;
     * moveSpinner's invalidate for nonzero L0 or M0 also needs F0 to be non-null.
     */
    public final ViewActionHandler setComponentState(SimpleComponent simpleComponent, int i) {
        SmartRefreshLayout smartrefreshlayout = (SmartRefreshLayout) this.target;
        if (smartrefreshlayout.F0 == null && i != 0) {
            smartrefreshlayout.F0 = new Paint();
        }
        if (simpleComponent.equals(smartrefreshlayout.C0)) {
            smartrefreshlayout.L0 = i;
        } else if (simpleComponent.equals(smartrefreshlayout.D0)) {
            smartrefreshlayout.M0 = i;
        }
        return this;
    }

    /**
     * Maps a requested PullState to layout changes by its ordinal, so the case numbers depend on
     * PullState's declaration order and must be kept in step with it. Most cases call x with the
     * state when I0 is not opening and u passes for B or C; otherwise the state goes to
     * setViceState. Ordinals without a case, such as 8, go straight to x.
     */
    public final void onStateChanged(PullState state) {
        int ordinal = state.ordinal();
        SmartRefreshLayout layout = (SmartRefreshLayout) target;
        switch (ordinal) {
            case 0: {
                PullState current = layout.I0;
                PullState none = PullState.None;
                // When I0 is not None, None is applied only if b is 0; whenever b is not 0, the
                // spinner is animated toward 0 instead.
                if (current != none && layout.b == 0) {
                    layout.x(none);
                    break;
                }
                if (layout.b != 0) {
                    animateSpinner(0);
                }
                break;
            }
            case 1:
                if (!layout.I0.isOpening && layout.u(layout.B)) {
                    layout.x(PullState.PullDownToRefresh);
                    break;
                }
                layout.setViceState(PullState.PullDownToRefresh);
                break;
            case 2:
                if (layout.u(layout.C)) {
                    PullState current = layout.I0;
                    // This case also declines while I0 is finishing, or when T, H and U are all
                    // true, and falls back to setViceState.
                    if (!current.isOpening && !current.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.x(PullState.PullUpToLoad);
                        break;
                    }
                }
                layout.setViceState(PullState.PullUpToLoad);
                break;
            case 3:
                if (!layout.I0.isOpening && layout.u(layout.B)) {
                    layout.x(PullState.PullDownCanceled);
                    // A cancel applied through x is immediately followed by a None request.
                    onStateChanged(PullState.None);
                    break;
                }
                layout.setViceState(PullState.PullDownCanceled);
                break;
            case 4:
                if (layout.u(layout.C) && !layout.I0.isOpening && (!layout.T || !layout.H || !layout.U)) {
                    layout.x(PullState.PullUpCanceled);
                    onStateChanged(PullState.None);
                    break;
                }
                layout.setViceState(PullState.PullUpCanceled);
                break;
            case 5:
                if (!layout.I0.isOpening && layout.u(layout.B)) {
                    layout.x(PullState.ReleaseToRefresh);
                    break;
                }
                layout.setViceState(PullState.ReleaseToRefresh);
                break;
            case 6:
                if (layout.u(layout.C)) {
                    PullState current = layout.I0;
                    if (!current.isOpening && !current.isFinishing && (!layout.T || !layout.H || !layout.U)) {
                        layout.x(PullState.ReleaseToLoad);
                        break;
                    }
                }
                layout.setViceState(PullState.ReleaseToLoad);
                break;
            case 7:
                if (!layout.I0.isOpening && layout.u(layout.B)) {
                    layout.x(PullState.ReleaseToTwoLevel);
                    break;
                }
                layout.setViceState(PullState.ReleaseToTwoLevel);
                break;
            case 9:
                if (!layout.I0.isOpening && layout.u(layout.B)) {
                    layout.x(PullState.RefreshReleased);
                    break;
                }
                layout.setViceState(PullState.RefreshReleased);
                break;
            case 10:
                if (!layout.I0.isOpening && layout.u(layout.C)) {
                    layout.x(PullState.LoadReleased);
                    break;
                }
                layout.setViceState(PullState.LoadReleased);
                break;
            case 11:
                // These two cases switch straight to refreshing or loading through their setters,
                // without the I0 checks.
                layout.setStateRefreshing(true);
                break;
            case 12:
                layout.setStateLoading(true);
                break;
            default:
                layout.x(state);
                break;
        }
    }

    /**
     * Scales the canvas by f and f2 around the point packed in pivot. Translating to the pivot,
     * scaling and translating back keeps that point fixed, so pivot (50,50) with factor 2 maps
     * (60,50) to (70,50).
     */
    public final void rotateCanvas(float f, float f2, long pivot) {
        DrawCanvas canvas = ((DrawContext) target).getCanvas();
        canvas.translate(OffsetUtils.getX(pivot), OffsetUtils.getY(pivot));
        canvas.scale(f, f2);
        canvas.translate(-OffsetUtils.getX(pivot), -OffsetUtils.getY(pivot));
    }

    /**
     * Insets the drawing area: width shrinks by f plus f3 and height by f2 plus f4, then the
     * canvas origin moves by f and f2. A 100 by 80 size with f 10, f2 5, f3 20 and f4 15 passes 70
     * and 60 to s0_2.a and translates by (10, 5).
     */
    public final void moveView(float f, float f2, float f3, float f4) {
        DrawContext node = (DrawContext) target;
        DrawCanvas canvas = node.getCanvas();
        long size = s0_2.a(SizeUtils.getWidth(node.getSize()) - (f3 + f), SizeUtils.getHeight(node.getSize()) - (f4 + f2));
        // Written as !(x >= 0) so a NaN width or height also throws; size and canvas are left
        // untouched when it does.
        if (!(SizeUtils.getWidth(size) >= 0.0F) || !(SizeUtils.getHeight(size) >= 0.0F)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        node.setSize(size);
        canvas.translate(f, f2);
    }

    /**
     * Moves only the canvas origin; unlike moveView, it leaves the size unchanged.
     */
    public final void translateCanvas(float f, float f2) {
        ((DrawContext) target).getCanvas().translate(f, f2);
    }

    /**
     * Runs SelectionManager.updateSelection with its other two flags false, then sets the handle
     * state from the result: a collapsed range gives Cursor and any other range gives Selection.
     */
    public final void setCursorOrSelection(TextFieldValue value, long j, boolean z, SelectionAdjustment adjustment) {
        SelectionManager selectionManager = (SelectionManager) target;
        HandleState handleState = TextRangeUtils.isCollapsed(SelectionManager.updateSelection(selectionManager, value, j, z, false, adjustment, false)) ? HandleState.Cursor : HandleState.Selection;
        selectionManager.setHandleState(handleState);
    }
}
