/*
 * Turns Lottie JSON values into points, floats, colours and point lists, multiplying every
 * coordinate by scale. parsePoint branches on the current token type (NUMBER, BEGIN_ARRAY or
 * BEGIN_OBJECT) to one of three point readers. parsePoints collects one point from each inner
 * array of an outer array. Any other token type makes parsePoint or parseFloat throw
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser2 {
  /**
   * Index 0 selects "x" and index 1 selects "y", matching the cases in parseObjectPoint's switch.
   */
  public static final JsonReader.a POINT_NAMES = JsonReader.a.a("x", "y");

  // 从JSON数组解析点: parseVectorArray(reader, scale) ← parsePoint 里的 BEGIN_ARRAY 路径
  public static PointF parseVectorArray(JsonReader reader, float scale) throws IOException {
    reader.b();
    float x = (float) reader.h();
    float y = (float) reader.h();
    while (reader.m() != JsonReader.Token.END_ARRAY) {
      reader.t();
    }
    reader.d();
    // Example: [10, 20, 0] with scale 2 gives the point (20, 40); only the first two numbers form
    // the point.
    return new PointF(x * scale, y * scale);
  }

  // 从扁平数字序列解析点: parseFlatPoint(reader, scale) ← parsePoint 里的 NUMBER 路径
  public static PointF parseFlatPoint(JsonReader reader, float scale) throws IOException {
    float x = (float) reader.h();
    float y = (float) reader.h();
    while (reader.f()) {
      reader.t();
    }
    return new PointF(x * scale, y * scale);
  }

  // 从键值形式解析点：parseObjectPoint(reader, scale) ← parsePoint 里的 BEGIN_OBJECT 路径
  public static PointF parseObjectPoint(JsonReader reader, float scale) throws IOException {
    // A key that never appears leaves its coordinate at 0, so {"x": 5} with scale 2 gives (10, 0).
    // Unknown keys fall to the default branch.
    float x = 0;
    float y = 0;
    reader.c();
    while (reader.f()) {
      switch (reader.r(POINT_NAMES)) {
        case 0:
          // parseFloat accepts either a plain number or an array, so {"x": [5, 9]} reads x as 5.
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.s();
          reader.t();
      }
    }
    reader.e();
    return new PointF(x * scale, y * scale);
  }

  // 从单个值中解析float: parseFloat(reader)—NUMBER 单值、或者BEGIN_ARRAY 数组形式
  public static float parseFloat(JsonReader reader) throws IOException {
    JsonReader.Token token = reader.m();
    switch (token) {
      case NUMBER:
        return (float) reader.h();
      case BEGIN_ARRAY:
        reader.b();
        float val = (float) reader.h();
        while (reader.f()) {
          reader.t();
        }
        reader.d();
        return val;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }

  @ColorInt
  // 从JSON数组解析颜色：parseColor(reader) 将rgb映射为 0-255，并固定alpha = 255
  public static int parseColor(JsonReader reader) throws IOException {
    reader.b();
    // Channels are fractions scaled to 0 to 255 and truncated, not rounded. Example: [1, 0.5, 0]
    // gives red 255, green 127 and blue 0, with alpha fixed at 255.
    int r = (int) (reader.h() * 255.0);
    int g = (int) (reader.h() * 255.0);
    int b = (int) (reader.h() * 255.0);
    while (reader.f()) {
      reader.t();
    }
    reader.d();
    return Color.argb(255, r, g, b);
  }

  // 根据token类型分发，得出结构化点数据: parsePoint(reader, scale) —>NUMBER/ BEGIN_ARRAY/ BEGIN_OBJECT 三种JSON结构。
  public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    switch (reader.m()) {
      case NUMBER:
        return parseFlatPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseVectorArray(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.m());
    }
  }

  // 从JSON二维数组解析点列表: parsePoints(reader, scale)
  public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.b();
    // The loop continues while the token is BEGIN_ARRAY. Example: [[1,2],[3,4]] with scale 1 gives
    // (1,2) and (3,4), and an empty outer array gives an empty list.
    while (reader.m() == JsonReader.Token.BEGIN_ARRAY) {
      reader.b();
      points.add(parsePoint(reader, scale));
      reader.d();
    }
    reader.d();
    return points;
  }
}
