/*
 * Builds the outline of a rectangle whose corners blend a circular arc into each edge through
 * cubic Bézier segments, and turns it into an android Path. buildShape normalises eight per-corner
 * radii, creates a SmoothShape and has each of its four SmoothCorner objects compute arc bounds
 * and Bézier points through the static formula helpers. toPath then walks the corners clockwise on
 * screen from top left, joining them with arcs, cubics and straight lines. The two instance fields
 * are read on each buildShape call, so changing them affects only shapes built afterwards.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SmoothRectBuilder {
    /**
     * Passed to every corner as the fallback smoothness used when an edge is long, and stored in
     * SmoothShape.angle.
     */
    public float smoothingFactor = 0.8f;
    /**
     * Divides the smoothness ramp, multiplies the fallback in the fit test and scales the
     * extension ratio; stored in SmoothShape.radius.
     */
    public float arcSmoothing = 0.46f;

    /**
     * Zero angle returns 0, so tan(0) is never a divisor. Example with length 0.368 (smoothness
     * 0.8 × 0.46) and angle 0.2π: (0.169 + 0.325) × 2 × 1.809 / 0.975 − 1 ≈ 0.83.
     */
    public static double verticalExtensionRatio(double length, double angle) {
        if (angle == 0.0d) {
            return 0.0d;
        }
        double halfAngle = angle / 2.0d;
        return (length * 0.46000000834465027d + Math.tan(halfAngle)) * 2.0d * (Math.cos(angle) + 1.0d) / (Math.tan(halfAngle) * 3.0d) - 1.0d;
    }

    /**
     * Same formula as verticalExtensionRatio; layoutCorner uses it with startAngle for the
     * horizontal edge.
     */
    public static double horizontalExtensionRatio(double length, double angle) {
        if (angle == 0.0d) {
            return 0.0d;
        }
        double halfAngle = angle / 2.0d;
        return (length * 0.46000000834465027d + Math.tan(halfAngle)) * 2.0d * (Math.cos(angle) + 1.0d) / (Math.tan(halfAngle) * 3.0d) - 1.0d;
    }

    /**
     * Arc offsets place a point of the corner circle at the given angle relative to the bounds'
     * outer edges: vertical variants use (1 − cos, 1 − sin), horizontal ones swap them. Example:
     * size 20, angle 0.2π gives 20 × (1 − 0.809) ≈ 3.82.
     */
    public static double verticalArcOffsetX(float size, double angle) {
        return size * (1.0d - Math.cos(angle));
    }

    /**
     * At angle 0 this equals size while the Y offset is 0, i.e. the circle's tangent point on the
     * horizontal edge.
     */
    public static double horizontalArcOffsetX(float size, double angle) {
        return size * (1.0d - Math.sin(angle));
    }

    public static double verticalArcOffsetY(float size, double angle) {
        return size * (1.0d - Math.sin(angle));
    }

    public static double horizontalArcOffsetY(float size, double angle) {
        return size * (1.0d - Math.cos(angle));
    }

    /**
     * Distance from the bounds' corner to the first Bézier control point on the edge; equals size
     * at angle 0. Example: 20 × (1 − 0.325) ≈ 13.5.
     */
    public static double verticalEdgeOffset(float size, double angle) {
        return size * (1.0d - Math.tan(angle / 2.0d));
    }

    public static double horizontalEdgeOffset(float size, double angle) {
        return size * (1.0d - Math.tan(angle / 2.0d));
    }

    /**
     * Path.arcTo takes degrees; e.g. π/10 gives 18.
     */
    public static double toDegrees(double radians) {
        return (radians * 180.0d) / 3.141592653589793d;
    }

    /**
     * Only when the edge passes the fit test does the smoothness come from how far it exceeds
     * twice the size, clamped to [0, 1]; longer edges get the fallback unchanged. Example with
     * size 20, fallback 0.8, smoothing 0.46: the limit is 40 × 1.368 = 54.72, so length 50 gives
     * (50/40 − 1) / 0.46 ≈ 0.54, length 100 gives 0.8 and lengths under 40 clamp to 0. A zero size
     * with positive length fails the test and gets the fallback.
     */
    public static double verticalSmoothness(float length, float size, double fallback, float smoothing) {
        if (fitsVertically(length, size, size, fallback, smoothing)) {
            return Math.max(Math.min((length / (size * 2.0f) - 1.0f) / smoothing, 1.0f), 0.0f);
        }
        return fallback;
    }

    /**
     * Same rule as verticalSmoothness; layoutCorner applies it to the rect width.
     */
    public static double horizontalSmoothness(float length, float size, double fallback, float smoothing) {
        if (fitsHorizontally(length, size, size, fallback, smoothing)) {
            return Math.max(Math.min((length / (size * 2.0f) - 1.0f) / smoothing, 1.0f), 0.0f);
        }
        return fallback;
    }

    /**
     * Maps smoothness 0..1 linearly to 0..π/4 radians; 0.8 gives 0.2π (36°).
     */
    public static double verticalAngle(double smoothness) {
        return (smoothness * 3.141592653589793d) / 4.0d;
    }

    public static double horizontalAngle(double smoothness) {
        return (smoothness * 3.141592653589793d) / 4.0d;
    }

    /**
     * Zero at angle 0. Example with size 20 and angle 0.2π: 30 × 0.325 / 1.809 ≈ 5.39.
     */
    public static double verticalHandleLength(float size, double angle) {
        return ((size * 1.5d) * Math.tan(angle / 2.0d)) / (Math.cos(angle) + 1.0d);
    }

    public static double horizontalHandleLength(float size, double angle) {
        return ((size * 1.5d) * Math.tan(angle / 2.0d)) / (Math.cos(angle) + 1.0d);
    }

    /**
     * Example: 0.83 × 5.39 ≈ 4.49.
     */
    public static double verticalExtensionLength(double ratio, double handleLength) {
        return ratio * handleLength;
    }

    public static double horizontalExtensionLength(double ratio, double handleLength) {
        return ratio * handleLength;
    }

    /**
     * Each compute* method delegates unchanged to its counterpart above; layoutCorner calls only
     * these.
     */
    public static double computeHorizontalSmoothness(float length, float size, double fallback, float smoothing) {
        return horizontalSmoothness(length, size, fallback, smoothing);
    }

    public static double computeVerticalSmoothness(float length, float size, double fallback, float smoothing) {
        return verticalSmoothness(length, size, fallback, smoothing);
    }

    public static double computeHorizontalExtensionLength(double ratio, double handleLength) {
        return horizontalExtensionLength(ratio, handleLength);
    }

    public static double computeVerticalExtensionRatio(double length, double angle) {
        return verticalExtensionRatio(length, angle);
    }

    public static double computeVerticalArcOffsetX(float size, double angle) {
        return verticalArcOffsetX(size, angle);
    }

    public static double computeVerticalArcOffsetY(float size, double angle) {
        return verticalArcOffsetY(size, angle);
    }

    public static double computeVerticalEdgeOffset(float size, double angle) {
        return verticalEdgeOffset(size, angle);
    }

    public static double computeVerticalHandleLength(float size, double angle) {
        return verticalHandleLength(size, angle);
    }

    public static double computeVerticalExtensionLength(double ratio, double handleLength) {
        return verticalExtensionLength(ratio, handleLength);
    }

    public static double computeHorizontalAngle(double smoothness) {
        return horizontalAngle(smoothness);
    }

    public static double computeVerticalAngle(double smoothness) {
        return verticalAngle(smoothness);
    }

    public static double computeDegrees(double radians) {
        return toDegrees(radians);
    }

    public static double computeHorizontalExtensionRatio(double length, double angle) {
        return horizontalExtensionRatio(length, angle);
    }

    public static double computeHorizontalArcOffsetX(float size, double angle) {
        return horizontalArcOffsetX(size, angle);
    }

    public static double computeHorizontalArcOffsetY(float size, double angle) {
        return horizontalArcOffsetY(size, angle);
    }

    public static double computeHorizontalEdgeOffset(float size, double angle) {
        return horizontalEdgeOffset(size, angle);
    }

    public static double computeHorizontalHandleLength(float size, double angle) {
        return horizontalHandleLength(size, angle);
    }

    /**
     * toPath draws a straight segment between two corners only when this is false. With sizes 20
     * and 20, factor 0.8 and smoothing 0.46 the limit is 40 × 1.368 = 54.72.
     */
    public static boolean fitsVertically(float length, float first, float second, double factor, float smoothing) {
        return length <= (first + second) * ((factor * smoothing) + 1.0d);
    }

    public static boolean fitsHorizontally(float length, float first, float second, double factor, float smoothing) {
        return length <= (first + second) * ((factor * smoothing) + 1.0d);
    }

    /**
     * All eight entries get the same radius, and the array is non-null, so the result is never
     * null.
     */
    @Nullable
    public SmoothShape createUniformShape(RectF rect, float radius, float insetX, float insetY) {
        return buildShape(rect, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, insetX, insetY);
    }

    /**
     * rect must be non-null. radii holds x/y pairs for top left, top right, bottom right and
     * bottom left; a null array yields null, NaN or absent entries count as 0 and entries past the
     * eighth are ignored.
     */
    @Nullable
    public SmoothShape buildShape(RectF rect, float[] radii, float insetX, float insetY) {
        if (radii == null) {
            return null;
        }
        float arcSmoothing = getArcSmoothing();
        float smoothingFactor = getSmoothingFactor();
        float width = rect.width();
        float height = rect.height();
        // The shape's angle and radius fields receive smoothingFactor and arcSmoothing, which
        // toPath reads for its fit tests.
        SmoothShape builder = new SmoothShape(width, height, smoothingFactor, arcSmoothing);
        float[] cornerRadii = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        for (int i = 0; i < Math.min(8, radii.length); i++) {
            if (!Float.isNaN(radii[i])) {
                cornerRadii[i] = radii[i];
            }
        }
        float topLeftX = cornerRadii[0];
        float topLeftY = cornerRadii[1];
        float topRightX = cornerRadii[2];
        float topRightY = cornerRadii[3];
        float bottomRightX = cornerRadii[4];
        float bottomRightY = cornerRadii[5];
        float bottomLeftX = cornerRadii[6];
        float bottomLeftY = cornerRadii[7];
        // Radii sharing an edge are scaled down so that together they fit the edge
        if (topLeftX + topRightX > width) {
            // Each of the eight values takes part in exactly one of these four checks. Example:
            // width 100 with radii 80 and 40 sums to 120, giving 100 × 80/120 ≈ 66.7 and 100 ×
            // 40/120 ≈ 33.3; the first result waits in a temporary so the second still divides by
            // the original sum.
            float scaledTopLeftX = width * topLeftX / (topLeftX + topRightX);
            topRightX = width * topRightX / (topLeftX + topRightX);
            topLeftX = scaledTopLeftX;
        }
        if (topRightY + bottomRightY > height) {
            float scaledTopRightY = height * topRightY / (topRightY + bottomRightY);
            bottomRightY = height * bottomRightY / (topRightY + bottomRightY);
            topRightY = scaledTopRightY;
        }
        if (bottomRightX + bottomLeftX > width) {
            float scaledBottomLeftX = width * bottomLeftX / (bottomRightX + bottomLeftX);
            bottomRightX = width * bottomRightX / (bottomRightX + bottomLeftX);
            bottomLeftX = scaledBottomLeftX;
        }
        if (bottomLeftY + topLeftY > height) {
            float scaledBottomLeftY = height * bottomLeftY / (bottomLeftY + topLeftY);
            topLeftY = height * topLeftY / (bottomLeftY + topLeftY);
            bottomLeftY = scaledBottomLeftY;
        }
        // A new SmoothShape starts with all four corners null, so all four are created here before
        // layout.
        ensureCorners(builder);
        // Each corner takes the smaller of its x and y radii, so elliptical radii become a
        // circular corner; the index 0–3 selects its placement.
        builder.topLeft.layoutCorner(Math.min(topLeftX, topLeftY), rect, insetX, insetY, smoothingFactor, arcSmoothing, 0);
        builder.topRight.layoutCorner(Math.min(topRightX, topRightY), rect, insetX, insetY, smoothingFactor, arcSmoothing, 1);
        builder.bottomRight.layoutCorner(Math.min(bottomRightX, bottomRightY), rect, insetX, insetY, smoothingFactor, arcSmoothing, 2);
        builder.bottomLeft.layoutCorner(Math.min(bottomLeftX, bottomLeftY), rect, insetX, insetY, smoothingFactor, arcSmoothing, 3);
        return builder;
    }


    /**
     * Creates only the missing corners and keeps any existing ones.
     */
    public final void ensureCorners(@NonNull SmoothShape builder) {
        if (builder.topLeft == null) {
            builder.topLeft = new SmoothCorner();
        }
        if (builder.topRight == null) {
            builder.topRight = new SmoothCorner();
        }
        if (builder.bottomRight == null) {
            builder.bottomRight = new SmoothCorner();
        }
        if (builder.bottomLeft == null) {
            builder.bottomLeft = new SmoothCorner();
        }
    }

    public float getArcSmoothing() {
        return arcSmoothing;
    }

    public float getSmoothingFactor() {
        return smoothingFactor;
    }

    /**
     * Reuses the given Path or creates one and always resets it, discarding earlier contents; a
     * null shape yields an empty path.
     */
    public Path toPath(Path path, @Nullable SmoothShape builder) {
        if (path == null) {
            path = new Path();
        }
        path.reset();
        if (builder == null) {
            return path;
        }
        // buildShape fills all four corners before returning, so only shapes whose corners were
        // otherwise cleared or never set reach this counter-clockwise rectangle at the origin.
        if (hasMissingCorner(builder)) {
            path.addRect(new RectF(0.0f, 0.0f, builder.width, builder.height), Path.Direction.CCW);
            return path;
        }
        // Top left
        float topLeftStart = (float) toDegrees(builder.topLeft.endAngle + 3.141592653589793d);
        SmoothCorner topLeft = builder.topLeft;
        if (topLeft.arcLength != 0.0f) {
            path.arcTo(topLeft.bounds, topLeftStart, builder.topLeft.arcLength);
        } else {
            PointF pointF = topLeft.curvePoints[0];
            path.moveTo(pointF.x, pointF.y);
        }
        // With cornerArc 0, curvePoints[1..3] collapse onto curvePoints[0] (edge offset = size,
        // handle and extension 0), so skipping drops only a degenerate cubic.
        if (topLeft.cornerArc != 0.0d) {
            PointF[] points = topLeft.curvePoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        // When the width is within the fit limit no line is added and the next cubic continues
        // from the current point.
        if (!fitsHorizontally(builder.width, builder.topLeft.size, builder.topRight.size, builder.angle, builder.radius)) {
            PointF[] points = builder.topRight.curvePoints;
            path.lineTo(points[0].x, points[0].y);
        }
        // Top right
        float topRightStart = (float) toDegrees(builder.topRight.startAngle + 4.71238898038469d);
        SmoothCorner topRight = builder.topRight;
        if (topRight.cornerArc != 0.0d) {
            PointF[] points = topRight.curvePoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        if (topRight.arcLength != 0.0f) {
            path.arcTo(topRight.bounds, topRightStart, builder.topRight.arcLength);
        }
        if (topRight.sweep != 0.0d) {
            PointF[] points = topRight.controlPoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        // Same rule for the right edge, using height and the two right-hand corner sizes.
        if (!fitsVertically(builder.height, topRight.size, builder.bottomRight.size, builder.angle, builder.radius)) {
            PointF[] points = builder.bottomRight.controlPoints;
            path.lineTo(points[0].x, points[0].y);
        }
        // Bottom right
        SmoothCorner bottomRight = builder.bottomRight;
        if (bottomRight.sweep != 0.0d) {
            PointF[] points = bottomRight.controlPoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        // endAngle alone starts this arc at controlPoints[3], where the cubic just drawn ends.
        float bottomRightStart = (float) toDegrees(bottomRight.endAngle);
        SmoothCorner bottomRight2 = builder.bottomRight;
        if (bottomRight2.arcLength != 0.0f) {
            path.arcTo(bottomRight2.bounds, bottomRightStart, builder.bottomRight.arcLength);
        }
        if (bottomRight2.cornerArc != 0.0d) {
            PointF[] points = bottomRight2.curvePoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        if (!fitsHorizontally(builder.width, bottomRight2.size, builder.bottomLeft.size, builder.angle, builder.radius)) {
            PointF[] points = builder.bottomLeft.curvePoints;
            path.lineTo(points[0].x, points[0].y);
        }
        // Bottom left
        SmoothCorner bottomLeft = builder.bottomLeft;
        if (bottomLeft.cornerArc != 0.0d) {
            PointF[] points = bottomLeft.curvePoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        // 90° + startAngle starts the arc at curvePoints[3].
        float bottomLeftStart = (float) toDegrees(builder.bottomLeft.startAngle + 1.5707963267948966d);
        SmoothCorner bottomLeft2 = builder.bottomLeft;
        if (bottomLeft2.arcLength != 0.0f) {
            path.arcTo(bottomLeft2.bounds, bottomLeftStart, builder.bottomLeft.arcLength);
        }
        if (bottomLeft2.sweep != 0.0d) {
            PointF[] points = bottomLeft2.controlPoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        // The left edge closes the loop: its straight part, then the top-left vertical cubic
        // ending where the first arc began.
        if (!fitsVertically(builder.height, bottomLeft2.size, topLeft.size, builder.angle, builder.radius)) {
            PointF[] points = topLeft.controlPoints;
            path.lineTo(points[0].x, points[0].y);
        }
        if (topLeft.sweep != 0.0d) {
            PointF[] points = topLeft.controlPoints;
            path.cubicTo(points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y);
        }
        path.close();
        return path;
    }

    public final boolean hasMissingCorner(@NonNull SmoothShape builder) {
        return builder.topLeft == null || builder.topRight == null || builder.bottomRight == null || builder.bottomLeft == null;
    }

    /**
     * Mutable record of the size and smoothing values a corner set was laid out with; corners
     * start null until ensureCorners fills them.
     */
    public static class SmoothShape {

        public float width;
        public float height;
        /**
         * Holds the builder's smoothingFactor; toPath passes it as the fit test's factor.
         */
        public double angle;
        /**
         * Holds arcSmoothing; toPath passes it as the fit test's smoothing.
         */
        public float radius;
        public SmoothCorner topLeft;
        public SmoothCorner topRight;
        public SmoothCorner bottomRight;
        public SmoothCorner bottomLeft;

        public SmoothShape(float width, float height, double angle, float radius) {
            this.width = width;
            this.height = height;
            this.angle = angle;
            this.radius = radius;
            this.topLeft = null;
            this.topRight = null;
            this.bottomRight = null;
            this.bottomLeft = null;
        }
    }

    /**
     * Geometry of one corner, all of it written by layoutCorner.
     */
    public static class SmoothCorner {
        public float size;
        /**
         * Square of side 2 × size in the rect's corner, inset by x and y; the oval given to
         * Path.arcTo.
         */
        public RectF bounds;
        /**
         * Sweep in degrees: 90 minus both angles.
         */
        public float arcLength;
        /**
         * Smoothness for the horizontal edge; startAngle derives from it.
         */
        public double cornerArc;
        /**
         * Smoothness for the vertical edge; endAngle derives from it.
         */
        public double sweep;
        public double startAngle;
        public double endAngle;

        /**
         * Stored in drawing order: for top left and bottom right, index 0 is on the arc and 3 is
         * farthest along the edge; for top right and bottom left the order is reversed.
         */
        public PointF[] curvePoints = new PointF[4];
        /**
         * Same drawing-order rule on the vertical edge: top right and bottom left start on the
         * arc, top left and bottom right start farthest from it.
         */
        public PointF[] controlPoints = new PointF[4];

        /**
         * angle is the fallback smoothness and smoothing the arc smoothing; both smoothness values
         * use the full rect width and height, not the inset ones. Example for size 20 on a long
         * rect with 0.8 and 0.46: both smoothness values 0.8, both angles 0.2π, arcLength 18°,
         * edge offset ≈ 13.5, handle ≈ 5.39, extension ≈ 4.49.
         */
        public void layoutCorner(float cornerSize, RectF rect, float x, float y, double angle, float smoothing, int cornerIndex) {
            size = cornerSize;
            float width = rect.width();
            float height = rect.height();
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float bottom = rect.bottom;
            this.cornerArc = computeHorizontalSmoothness(width, size, angle, smoothing);
            this.sweep = computeVerticalSmoothness(height, size, angle, smoothing);
            this.startAngle = computeHorizontalAngle(this.cornerArc);
            this.endAngle = computeVerticalAngle(this.sweep);
            this.arcLength = (float) computeDegrees((1.5707963267948966d - this.endAngle) - this.startAngle);
            // Extension ratio for the horizontal edge, from cornerArc × smoothing and startAngle.
            double bezierHandleLength = computeHorizontalExtensionRatio(this.cornerArc * smoothing, this.startAngle);
            double cornerCosOffset = computeHorizontalArcOffsetX(size, this.startAngle);
            double cornerSinOffset = computeHorizontalArcOffsetY(size, this.startAngle);
            double cornerTanOffset = computeHorizontalEdgeOffset(size, this.startAngle);
            double arcHandleLength = computeHorizontalHandleLength(size, this.startAngle);
            double arcHandleLengthOffset = computeHorizontalExtensionLength(bezierHandleLength, arcHandleLength);
            double startBezierHandleLength = computeVerticalExtensionRatio(this.sweep * smoothing, this.endAngle);
            double cornerCosOffset2 = computeVerticalArcOffsetX(size, this.endAngle);
            double cornerSinOffset2 = computeVerticalArcOffsetY(size, this.endAngle);
            double cornerTanOffset2 = computeVerticalEdgeOffset(size, this.endAngle);
            double arcHandleLength2 = computeVerticalHandleLength(size, this.endAngle);
            double arcHandleLengthOffset2 = computeVerticalExtensionLength(startBezierHandleLength, arcHandleLength2);
            // Top left: curvePoints run right along the top edge from the arc, e.g.
            // curvePoints[3].x ≈ startX + 13.5 + 5.39 + 4.49 = startX + 23.4 in the example;
            // controlPoints run down the left edge toward it.
            if (cornerIndex == 0) {
                float startX = left + x;
                float startY = top + y;
                this.bounds = new RectF(startX, startY, startX + (size * 2.0f), startY + (size * 2.0f));
                this.curvePoints[0] = new PointF((float) (startX + cornerCosOffset), (float) (startY + cornerSinOffset));
                this.curvePoints[1] = new PointF((float) (startX + cornerTanOffset), startY);
                this.curvePoints[2] = new PointF((float) ((cornerTanOffset + arcHandleLength) + startX), startY);
                this.curvePoints[3] = new PointF((float) ((cornerTanOffset + arcHandleLength) + arcHandleLengthOffset + startX), startY);
                this.controlPoints[0] = new PointF(startX, (float) ((arcHandleLength2 + cornerTanOffset2) + arcHandleLengthOffset2 + startY));
                this.controlPoints[1] = new PointF(startX, (float) ((arcHandleLength2 + cornerTanOffset2) + startY));
                this.controlPoints[2] = new PointF(startX, (float) (cornerTanOffset2 + startY));
                this.controlPoints[3] = new PointF((float) (startX + cornerCosOffset2), (float) (startY + cornerSinOffset2));
            } else if (cornerIndex == 1) {
                float startY2 = top + y;
                this.bounds = new RectF((right - (size * 2.0f)) - x, startY2, right - x, startY2 + (size * 2.0f));
                this.curvePoints[0] = new PointF((float) (((right - cornerTanOffset) - arcHandleLength) - arcHandleLengthOffset - x), startY2);
                this.curvePoints[1] = new PointF((float) (((right - cornerTanOffset) - arcHandleLength) - x), startY2);
                this.curvePoints[2] = new PointF((float) ((right - cornerTanOffset) - x), startY2);
                this.curvePoints[3] = new PointF((float) (right - cornerCosOffset - x), (float) (startY2 + cornerSinOffset));
                this.controlPoints[0] = new PointF((float) (right - cornerCosOffset2 - x), (float) (startY2 + cornerSinOffset2));
                this.controlPoints[1] = new PointF(right - x, (float) (cornerTanOffset2 + startY2));
                this.controlPoints[2] = new PointF(right - x, (float) ((cornerTanOffset2 + arcHandleLength2) + startY2));
                this.controlPoints[3] = new PointF(right - x, (float) ((cornerTanOffset2 + arcHandleLength2) + arcHandleLengthOffset2 + startY2));
            } else if (cornerIndex == 2) {
                this.bounds = new RectF((right - (size * 2.0f)) - x, (bottom - (size * 2.0f)) - y, right - x, bottom - y);
                this.curvePoints[0] = new PointF((float) (right - cornerCosOffset - x), (float) (bottom - cornerSinOffset - y));
                this.curvePoints[1] = new PointF((float) ((right - cornerTanOffset) - x), bottom - y);
                this.curvePoints[2] = new PointF((float) (((right - cornerTanOffset) - arcHandleLength) - x), bottom - y);
                this.curvePoints[3] = new PointF((float) (((right - cornerTanOffset) - arcHandleLength) - arcHandleLengthOffset - x), bottom - y);
                this.controlPoints[0] = new PointF(right - x, (float) (((bottom - cornerTanOffset2) - arcHandleLength2) - arcHandleLengthOffset2 - y));
                this.controlPoints[1] = new PointF(right - x, (float) (((bottom - cornerTanOffset2) - arcHandleLength2) - y));
                this.controlPoints[2] = new PointF(right - x, (float) ((bottom - cornerTanOffset2) - y));
                this.controlPoints[3] = new PointF((float) (right - cornerCosOffset2 - x), (float) (bottom - cornerSinOffset2 - y));
            } else if (cornerIndex == 3) {
                float startX2 = left + x;
                this.bounds = new RectF(startX2, (bottom - (size * 2.0f)) - y, startX2 + (size * 2.0f), bottom - y);
                this.curvePoints[0] = new PointF((float) ((cornerTanOffset + arcHandleLength) + arcHandleLengthOffset + startX2), bottom - y);
                this.curvePoints[1] = new PointF((float) ((cornerTanOffset + arcHandleLength) + startX2), bottom - y);
                this.curvePoints[2] = new PointF((float) (startX2 + cornerTanOffset), bottom - y);
                this.curvePoints[3] = new PointF((float) (startX2 + cornerCosOffset), (float) (bottom - cornerSinOffset - y));
                this.controlPoints[0] = new PointF((float) (startX2 + cornerCosOffset2), (float) (bottom - cornerSinOffset2 - y));
                this.controlPoints[1] = new PointF(startX2, (float) (bottom - cornerTanOffset2 - y));
                this.controlPoints[2] = new PointF(startX2, (float) (((bottom - cornerTanOffset2) - arcHandleLength2) - y));
                this.controlPoints[3] = new PointF(startX2, (float) ((((bottom - cornerTanOffset2) - arcHandleLength2) - arcHandleLengthOffset2) - y));
            }
        }
    }
}
