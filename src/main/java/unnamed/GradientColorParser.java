/*
 * Parses a Lottie gradient-color array of flat numbers into stop positions and colors. The first
 * colorPoints×4 numbers are (position, r, g, b) stops with channels in 0–1, and any numbers after
 * them are (position, opacity) pairs. parse builds the color stops;
 * addOpacityStopsToGradientIfNeeded then merges the positions of both kinds of stop with
 * mergeSorted. At each merged position it uses either an existing color with alpha taken from the
 * opacity stops (colorWithAlpha), or RGB blended from the color stops with an opacity stop's value
 * (interpolateColor). parse can change colorPoints, so an instance carries that state from one
 * call to the next.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradientColorParser implements ValueParser<GradientColors> {
    /**
     * Number of color stops; -1 means infer it from the array length. parse overwrites it in that
     * case and in the four-number case, and the new value stays for later calls on the same
     * instance.
     */
    public int colorPoints;

    public GradientColorParser(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public GradientColors parse(JsonReader reader, float scale) throws IOException {
        List<Float> arrayValues = new ArrayList<>();

        // Accepts either an array or loose values, which are read from the current container until
        // it runs out.
        boolean inArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (inArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            arrayValues.add((float) reader.nextDouble());
        }
        // A single stop [1, R, G, B] becomes two identical stops at 0 and 1, giving a flat
        // gradient; e.g. [1, .2, .4, .6] becomes [0, .2, .4, .6, 1, .2, .4, .6].
        if (arrayValues.size() == 4 && arrayValues.get(0) == 1f) {
            // [1.0, R, G, B] format
            arrayValues.set(0, 0f);
            arrayValues.add(1f);
            arrayValues.add(arrayValues.get(1));
            arrayValues.add(arrayValues.get(2));
            arrayValues.add(arrayValues.get(3));
            colorPoints = 2;
        }
        if (inArray) {
            reader.endArray();
        }

        if (this.colorPoints == -1) {
            // Integer division; e.g. 12 numbers give 3 stops.
            this.colorPoints = arrayValues.size() / 4;
        }

        float[] positions = new float[this.colorPoints];
        int[] colors = new int[this.colorPoints];

        // r and g carry over from the earlier indices of the same stop to case 3, where the color
        // is assembled.
        int r = 0;
        int g = 0;
        int b = 0;
        // Expects at least colorPoints×4 numbers; if there are fewer, get throws.
        for (int i = 0; i < this.colorPoints * 4; i++) {
            int colorIndex = i / 4;
            double value = arrayValues.get(i);
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        // Make sure our stops are increasing in position.
                        float lastOffset = positions[colorIndex - 1];
                        // E.g. a position of 0.5 after another 0.5 is stored as 0.51.
                        if (lastOffset >= (float) value) {
                            // This is a degenerate stop. We can accept it but make it some value
                            // over so that we have a gradient rather than two colors right next
                            // to each other.
                            positions[colorIndex] = (float) value + 0.01f;
                            break;
                        }
                    }
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Channels scale from 0–1 to 0–255 by truncation, e.g. 0.5 becomes 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    // Colors built here are always fully opaque; alpha comes only from the opacity
                    // stops.
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }

        GradientColors gradientColors = new GradientColors(positions, colors);
        // The whole list is passed on so that the opacity pairs after the color stops can be read.
        return addOpacityStopsToGradientIfNeeded(gradientColors, arrayValues);
    }

    /**
     * Some gradients have opacity stops intermingled with the color stops.
     * The opacity stops follow the color stops as (position, opacity) pairs.
     *
     * @param array The full array. This will contain color stops AND opacity stops.
     */
    public final GradientColors addOpacityStopsToGradientIfNeeded(GradientColors gradientColors, List<Float> array) {
        // The opacity data starts right after the color stops, e.g. at index 8 when there are two
        // color stops.
        int startIndex = colorPoints * 4;
        if (array.size() <= startIndex) {
            // There are no opacity stops.
            return gradientColors;
        }

        float[] positions = gradientColors.getPositions();
        int[] colors = gradientColors.getColors();

        int opacityStops = (array.size() - startIndex) / 2;
        float[] opacityPositions = new float[opacityStops];
        float[] opacities = new float[opacityStops];

        for (int i = startIndex; i < array.size(); i++) {
            // startIndex is a multiple of 4 and so even, which makes even absolute indices
            // positions and odd ones opacities.
            if (i % 2 == 0) {
                opacityPositions[(i - startIndex) / 2] = array.get(i);
            } else {
                opacities[(i - startIndex) / 2] = array.get(i);
            }
        }

        // Union of both sets of positions, sorted, with each value once; e.g. color stops [0, 1]
        // and opacity stops [0, 0.5] merge to [0, 0.5, 1].
        float[] newPositions = mergeSorted(gradientColors.getPositions(), opacityPositions);
        int[] newColors = new int[newPositions.length];

        // Tracing that example with opacities [1, 0.5]: 0 is a color stop and gets alpha 255. At
        // 0.5 there is no color, so opacity 0.5 is used with RGB blended halfway, giving alpha
        // 127. At 1 the last opacity, 0.5, gives 127.
        for (int i = 0; i < newColors.length; i++) {
            float position = newPositions[i];
            // binarySearch returns the index on an exact match, or -(insertion point) - 1
            // otherwise.
            int colorIndex = Arrays.binarySearch(positions, position);
            int opacityIndex = Arrays.binarySearch(opacityPositions, position);
            if (colorIndex < 0 || opacityIndex > 0) {
                // There's no existing color that matches this point. Interpolate a new one between the closest points.
                if (opacityIndex < 0) {
                    // Turns the negative result back into the insertion point, the first opacity
                    // stop past the position; e.g. -2 becomes 1.
                    opacityIndex = -(opacityIndex + 1);
                }
                newColors[i] = interpolateColor(position, opacities[opacityIndex], positions, colors);
            } else {
                // A color exists at this point.
                newColors[i] = colorWithAlpha(position, colors[colorIndex], opacityPositions, opacities);
            }
        }
        return new GradientColors(newPositions, newColors);
    }

    /**
     * Picks the alpha for an existing color. It uses the first opacity when there is only one
     * opacity stop or the position is at or before the first stop. Otherwise it blends between the
     * two opacity stops around the position, and keeps the last opacity past the last stop. E.g.
     * stops [0, 1] at position 0.5 pass the fraction 0.5 to lerpFloat.
     */
    public final int colorWithAlpha(float position, int color, float[] opacityStops, float[] opacities) {
        float alpha;
        if (opacities.length < 2 || position <= opacityStops[0]) {
            alpha = opacities[0];
        } else {
            for (int i = 1; i < opacityStops.length; i++) {
                float thisOpacityPosition = opacityStops[i];
                float lastOpacityPosition = opacityStops[i - 1];
                if (thisOpacityPosition >= position || i == opacityStops.length - 1) {
                    if (thisOpacityPosition <= position) {
                        alpha = opacities[i];
                    } else {
                        float interpolatedPosition =
                                (position - lastOpacityPosition) / (thisOpacityPosition - lastOpacityPosition);
                        alpha =
                                MathUtils.lerpFloat(opacities[i - 1], opacities[i], interpolatedPosition);
                    }
                    return Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
                }
            }
            throw new IllegalArgumentException("Unreachable code.");
        }

        // Alpha scales from 0–1 to 0–255 by truncation, e.g. 0.5 becomes 127.
        int alphaInt = (int) (alpha * 255);
        return Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * RGB is interpolated between the neighbouring color stops, and alpha comes from the given
     * opacity. Outside the color stops the nearest end color is used.
     */
    public final int interpolateColor(float position, float opacity, float[] colorStops, int[] colors) {
        // With one stop, or at exactly the first stop's position, the first color is returned
        // unchanged, and the opacity is not applied.
        if (colors.length < 2 || position == colorStops[0]) {
            return colors[0];
        }
        for (int i = 1; i < colorStops.length; i++) {
            float thisPosition = colorStops[i];
            float lastPosition = colorStops[i - 1];
            if (thisPosition >= position || i == colorStops.length - 1) {
                // Fraction of the way from the previous stop, clamped to 0–1; e.g. stops at 0.2
                // and 0.6 with position 0.3 give 0.25.
                float interpolatedPosition =
                        Math.max(0f, Math.min(1f, (position - lastPosition) / (thisPosition - lastPosition)));
                int startColor = colors[i - 1];
                int endColor = colors[i];
                int r = MathUtils.lerpInt(Color.red(startColor), Color.red(endColor), interpolatedPosition);
                int g = MathUtils.lerpInt(Color.green(startColor), Color.green(endColor), interpolatedPosition);
                int b = MathUtils.lerpInt(Color.blue(startColor), Color.blue(endColor), interpolatedPosition);
                // RGB comes from the stops and alpha from the opacity passed in, e.g. 0.5 becomes
                // 127.
                return Color.argb((int) (opacity * 255), r, g, b);
            }
        }
        throw new IllegalArgumentException("Unreachable code.");
    }

    /**
     * Merges two sorted lists into each other and creates a new sorted list.
     * A value that is in both listA and listB is kept only once.
     */
    public static float[] mergeSorted(float[] listA, float[] listB) {
        // When one list is empty, the other array itself is returned rather than a copy.
        if (listA.length == 0) {
            return listB;
        }
        if (listB.length == 0) {
            return listA;
        }

        int mergedSize = listA.length + listB.length;
        float[] result = new float[mergedSize];
        int resultIndex = 0;
        int aIndex = 0;
        int bIndex = 0;
        int duplicateCount = 0;

        // The loop always runs mergedSize times, so each duplicate leaves one NaN slot at the end;
        // e.g. [0, 1] and [0, 0.5] fill [0, 0.5, 1, NaN].
        while (resultIndex < mergedSize) {
            // NaN marks an exhausted list. Every comparison with NaN is false, so the isNaN checks
            // steer the choice to the list that still has values.
            float a = aIndex < listA.length ? listA[aIndex] : Float.NaN;
            float b = bIndex < listB.length ? listB[bIndex] : Float.NaN;

            if (Float.isNaN(b) || a < b) {
                result[resultIndex] = a;
                aIndex++;
            } else if (Float.isNaN(a) || b < a) {
                result[resultIndex] = b;
                bIndex++;
            } else {
                // Use a when [a == b].
                result[resultIndex] = a;
                aIndex++;
                bIndex++;
                duplicateCount++;
            }
            resultIndex++;
        }
        if (duplicateCount != 0) {
            // Remove the empty elements at the end.
            result = Arrays.copyOf(result, mergedSize - duplicateCount);
        }
        return result;
    }
}
