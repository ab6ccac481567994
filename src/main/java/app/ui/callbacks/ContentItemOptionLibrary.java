/*
 * A color resource is inflated into either a default color with a ColorStateList or a gradient
 * Shader, and hasStatefulColor then asks whether that color changes with view state.
 * parseHevcConfig reads its input twice: once to size a buffer, then again to fill it with
 * prefixed units and a codecs string. The seek method b brackets a target sample by calling
 * findSyncFrame at two positions, and both read code, payload and extra as the seek setup left
 * them. splitToList uses the strategy placed by the one-argument constructor.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;

import app.auth.GuideViewModel;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.adapter.OptionItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One holder reused for several unrelated jobs, so code, payload and extra mean different things
 * depending on how it was built. As a color it is code = default color, payload = Shader, extra =
 * ColorStateList; for HEVC it is code = NAL length-field size, payload = codecs string, extra =
 * init data; the seek and popup paths cast the fields to their own types.
 * The library bodies (androidx.core gradient color inflater, ExoPlayer HEVC config and FLAC seek
 * reading, Guava-style string splitter) that the build had merged into ContentItemOption, moved here
 * unchanged; the libraries ship them, so the build leaves this file out.
 */
public final class ContentItemOptionLibrary implements i9.e_2 {
   private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

   public Object payload;
   public Object extra;
   public int code;

   public ContentItemOptionLibrary(int code, Object payload, Object extra) {
      this.payload = payload;
      this.extra = extra;
      this.code = code;
   }


   // Splitting setup: the strategy is kept in extra, the trimmer in payload and the limit in code.
   public ContentItemOptionLibrary(e4.a_2 strategy) {
      this.extra = strategy;
      this.payload = kd.a_2.d;
      this.code = Integer.MAX_VALUE;
   }

   public ContentItemOptionLibrary() {}

   /**
    * The parser advances to the first start tag (type 2) and throws if the document ends (type 1)
    * first. A root <selector> gives code = its default color, extra = the ColorStateList and no
    * shader. A root <gradient> gives a Shader with code 0, and any other root tag throws.
    */
   public static ContentItemOptionLibrary fromXml(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
      XmlResourceParser parser = resources.getXml(resId);
      AttributeSet attrs = Xml.asAttributeSet(parser);
      int type;
      do {
         type = parser.next();
      } while (type != 2 && type != 1);
      if (type != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      String name = parser.getName();
      if (!name.equals("gradient")) {
         if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
         }
         ColorStateList colorStateList = m3.c_2.b(resources, parser, attrs, theme);
         int defaultColor = colorStateList.getDefaultColor();
         return new ContentItemOptionLibrary(defaultColor, null, colorStateList);
      }

      String gradientName = parser.getName();
      if (!gradientName.equals("gradient")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + gradientName);
      }

      TypedArray array = m3.b_2.g(resources, theme, attrs, i3.d_2.GradientColor);
      // Each attribute is read from the typed array only when the raw XML names it. An absent
      // attribute stays 0, so a gradient without startX starts at x = 0.
      float startX = parser.getAttributeValue(ANDROID_NS, "startX") != null
              ? array.getFloat(i3.d_2.GradientColor_android_startX, 0.0F) : 0.0F;
      float startY = parser.getAttributeValue(ANDROID_NS, "startY") != null
              ? array.getFloat(i3.d_2.GradientColor_android_startY, 0.0F) : 0.0F;
      float endX = parser.getAttributeValue(ANDROID_NS, "endX") != null
              ? array.getFloat(i3.d_2.GradientColor_android_endX, 0.0F) : 0.0F;
      float endY = parser.getAttributeValue(ANDROID_NS, "endY") != null
              ? array.getFloat(i3.d_2.GradientColor_android_endY, 0.0F) : 0.0F;
      float centerX = parser.getAttributeValue(ANDROID_NS, "centerX") != null
              ? array.getFloat(i3.d_2.GradientColor_android_centerX, 0.0F) : 0.0F;
      float centerY = parser.getAttributeValue(ANDROID_NS, "centerY") != null
              ? array.getFloat(i3.d_2.GradientColor_android_centerY, 0.0F) : 0.0F;
      int gradientType = parser.getAttributeValue(ANDROID_NS, "type") != null
              ? array.getInt(i3.d_2.GradientColor_android_type, 0) : 0;
      int startColor = parser.getAttributeValue(ANDROID_NS, "startColor") != null
              ? array.getColor(i3.d_2.GradientColor_android_startColor, 0) : 0;
      // Only the presence of centerColor decides between the two- and three-color fallback below,
      // so a centerColor whose value is 0 still counts.
      boolean hasCenterColor = parser.getAttributeValue(ANDROID_NS, "centerColor") != null;
      int centerColor = parser.getAttributeValue(ANDROID_NS, "centerColor") != null
              ? array.getColor(i3.d_2.GradientColor_android_centerColor, 0) : 0;
      int endColor = parser.getAttributeValue(ANDROID_NS, "endColor") != null
              ? array.getColor(i3.d_2.GradientColor_android_endColor, 0) : 0;
      int tileMode = parser.getAttributeValue(ANDROID_NS, "tileMode") != null
              ? array.getInt(i3.d_2.GradientColor_android_tileMode, 0) : 0;
      float gradientRadius = parser.getAttributeValue(ANDROID_NS, "gradientRadius") != null
              ? array.getFloat(i3.d_2.GradientColor_android_gradientRadius, 0.0F) : 0.0F;
      array.recycle();

      // Collect the <item> children as color stops.
      int innerDepth = parser.getDepth() + 1;
      ArrayList<Float> offsets = new ArrayList<>(20);
      ArrayList<Integer> colors = new ArrayList<>(20);
      while (true) {
         int next = parser.next();
         if (next == 1) {
            break;
         }
         int depth = parser.getDepth();
         if (depth < innerDepth && next == 3) {
            break;
         }
         if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray itemArray = m3.b_2.g(resources, theme, attrs, i3.d_2.GradientColorItem);
            boolean hasColor = itemArray.hasValue(i3.d_2.GradientColorItem_android_color);
            boolean hasOffset = itemArray.hasValue(i3.d_2.GradientColorItem_android_offset);
            // An item missing either attribute fails the whole parse; it does not get a default
            // value.
            if (!hasColor || !hasOffset) {
               throw new XmlPullParserException(parser.getPositionDescription()
                       + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
            }
            int itemColor = itemArray.getColor(i3.d_2.GradientColorItem_android_color, 0);
            float itemOffset = itemArray.getFloat(i3.d_2.GradientColorItem_android_offset, 0.0F);
            itemArray.recycle();
            colors.add(Integer.valueOf(itemColor));
            offsets.add(Float.valueOf(itemOffset));
         }
      }

      r6.b_2 stops;
      // Explicit items take priority: if any <item> is present, startColor, centerColor and
      // endColor are ignored. Without items, the stops are the start and end colors, plus the
      // center color when it was given.
      if (colors.size() > 0) {
         stops = new r6.b_2(colors, offsets);
      } else {
         stops = null;
      }
      if (stops == null) {
         if (hasCenterColor) {
            stops = new r6.b_2(startColor, centerColor, endColor);
         } else {
            stops = new r6.b_2(startColor, endColor);
         }
      }

      Shader shader;
      // Type 1 builds a RadialGradient and needs gradientRadius > 0. Type 2 builds a
      // SweepGradient, which has no tile mode, and any other type builds a LinearGradient.
      // tileMode 1 maps to REPEAT, 2 to MIRROR, and any other value, including an absent one, to
      // CLAMP.
      if (gradientType != 1) {
         if (gradientType != 2) {
            Shader.TileMode mode = tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                    : Shader.TileMode.REPEAT;
            shader = new LinearGradient(startX, startY, endX, endY, (int[]) stops.b, (float[]) stops.c, mode);
         } else {
            shader = new SweepGradient(centerX, centerY, (int[]) stops.b, (float[]) stops.c);
         }
      } else {
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }
         Shader.TileMode mode = tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                 : Shader.TileMode.REPEAT;
         shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.b, (float[]) stops.c, mode);
      }
      return new ContentItemOptionLibrary(0, shader, null);
   }

   /**
    * Any ArrayIndexOutOfBoundsException raised while reading is rethrown wrapped in c9.w0_2.
    */
   public static ContentItemOptionLibrary parseHevcConfig(j8.b_2 data) throws c9.w0_2 {
      try {
         data.z(21);
         // Only the low two bits are kept, so code ends between 1 and 4; a value of 0xFF gives 3,
         // and code becomes 4.
         int lengthSizeMinusOne = data.o() & 3;
         int numberOfArrays = data.o();

         // First pass: compute the total size of the NAL units.
         int startPosition = data.b;
         // Each unit counts its length plus the 4 bytes copied in front of it in the second pass,
         // so the buffer fits exactly. One array holding units of 10 and 20 bytes gives 14 + 24 =
         // 38.
         int csdLength = 0;
         for (int i = 0; i < numberOfArrays; i++) {
            data.z(1);
            int numberOfNalUnits = data.t();
            for (int j = 0; j < numberOfNalUnits; j++) {
               int nalUnitLength = data.t();
               csdLength += nalUnitLength + 4;
               data.z(nalUnitLength);
            }
         }

         // Second pass: copy each NAL unit behind a start code.
         data.y(startPosition);
         byte[] buffer = new byte[csdLength];
         int bufferPosition = 0;
         String codecs = null;
         for (int i = 0; i < numberOfArrays; i++) {
            int nalUnitType = data.o() & 0x7f;
            int numberOfNalUnits = data.t();
            for (int j = 0; j < numberOfNalUnits; j++) {
               int nalUnitLength = data.t();
               System.arraycopy(wa.b_2.c, 0, buffer, bufferPosition, 4);
               bufferPosition += 4;
               System.arraycopy(data.a, data.b, buffer, bufferPosition, nalUnitLength);
               // codecs comes from the first unit of an array of type 33, read just after that
               // unit's 4 prefix bytes. If several such arrays exist the last one wins, and if
               // there are none codecs stays null.
               if (nalUnitType == 33 && j == 0) {
                  codecs = wa.b_2.d(new i9.w_2(buffer, bufferPosition, bufferPosition + nalUnitLength));
               }
               bufferPosition += nalUnitLength;
               data.z(nalUnitLength);
            }
         }

         // When there are no units at all, initialization data is null rather than an empty
         // buffer.
         List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
         ContentItemOptionLibrary config = new ContentItemOptionLibrary();
         config.extra = initializationData;
         config.code = lengthSizeMinusOne + 1;
         config.payload = codecs;
         return config;
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new c9.w0_2("Error parsing HEVC config", e);
      }
   }

   /**
    * findSyncFrame runs once here and again after input.b is given the larger of 6 and the
    * metadata's c. Take sample numbers left 100 and right 150 as an example. Target 120 gives kind
    * 0 with the left position, and 150 gives -2 with the right sample and position. 90 gives -1
    * with the left sample and the starting position.
    */
   @Override
   public i9.d_2 b(i9.g_2 input, long targetSampleNumber) throws IOException {
      long searchPosition = input.d;
      long leftSampleNumber = findSyncFrame(input);
      long leftPeekPosition = input.n();
      input.b(Math.max(6, ((i9.o_2) this.payload).c), false);
      long rightSampleNumber = findSyncFrame(input);
      long rightPeekPosition = input.n();
      if (leftSampleNumber <= targetSampleNumber && rightSampleNumber > targetSampleNumber) {
         return new i9.d_2(0, -9223372036854775807L, leftPeekPosition);
      }
      if (rightSampleNumber <= targetSampleNumber) {
         return new i9.d_2(-2, rightSampleNumber, rightPeekPosition);
      }
      return new i9.d_2(-1, leftSampleNumber, searchPosition);
   }

   /**
    * After each miss, input.b is given 1 and the search goes on, until wf.b_2.g accepts a
    * candidate or fewer than 6 bytes remain before length. A candidate's first two bytes, read
    * big-endian, must equal code; for example, 0xFF and 0xF8 give 0xFFF8. At the end the method
    * returns streamMetadata.j, otherwise sampleNumberHolder.a.
    */
   public long findSyncFrame(i9.g_2 input) throws IOException {
      long length;
      i9.m_2 sampleNumberHolder;
      i9.o_2 streamMetadata;
      while (true) {
         long peekPosition = input.n();
         length = input.c;
         sampleNumberHolder = (i9.m_2) this.extra;
         streamMetadata = (i9.o_2) this.payload;
         if (peekPosition >= length - 6L) {
            break;
         }
         long frameStartPosition = input.n();
         byte[] header = new byte[2];
         input.m(header, 0, 2, false);
         int syncCode = (header[0] & 0xff) << 8 | header[1] & 0xff;
         int expectedSyncCode = code;
         boolean found;
         if (syncCode == expectedSyncCode) {
            j8.b_2 scratch = new j8.b_2(16);
            System.arraycopy(header, 0, scratch.a, 0, 2);
            byte[] scratchData = scratch.a;
            int totalBytesPeeked;
            int bytesPeeked;
            // Up to 14 more bytes follow the header in scratch. The loop stops early when input.l
            // returns -1, and the count actually read is what scratch.x receives.
            for (totalBytesPeeked = 0; totalBytesPeeked < 14; totalBytesPeeked += bytesPeeked) {
               bytesPeeked = input.l(2 + totalBytesPeeked, scratchData, 14 - totalBytesPeeked);
               if (bytesPeeked == -1) {
                  break;
               }
            }
            scratch.x(totalBytesPeeked);
            input.f = 0;
            input.b((int) (frameStartPosition - input.d), false);
            found = wf.b_2.g(scratch, streamMetadata, expectedSyncCode, sampleNumberHolder);
         } else {
            input.f = 0;
            input.b((int) (frameStartPosition - input.d), false);
            found = false;
         }
         if (found) {
            break;
         }
         input.b(1, false);
      }

      if (input.n() >= length - 6L) {
         input.b((int) (length - input.n()), false);
         return streamMetadata.j;
      }
      return sampleNumberHolder.a;
   }

   /**
    * Returns true only when no shader was built and the ColorStateList is stateful. A gradient
    * result, with a shader and null extra, gives false.
    */
   public boolean hasStatefulColor() {
      if ((Shader) this.payload == null) {
         ColorStateList colorStateList = (ColorStateList) this.extra;
         if (colorStateList != null && colorStateList.isStateful()) {
            return true;
         }
      }
      return false;
   }

   /**
    * A null sequence throws NullPointerException. The pieces come from kd.g_2, built with the
    * stored strategy and this holder, and callers cannot modify the returned list.
    */
   public List<String> splitToList(CharSequence sequence) {
      Objects.requireNonNull(sequence);
      e4.a_2 strategy = (e4.a_2) this.extra;
      kd.g_2 iterator = new kd.g_2(strategy, this, sequence);
      ArrayList<String> list = new ArrayList<>();
      while (iterator.hasNext()) {
         list.add((String) iterator.next());
      }
      return Collections.unmodifiableList(list);
   }}
