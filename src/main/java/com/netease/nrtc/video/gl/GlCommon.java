/*
 * Builds 4x4 column-major texture-coordinate matrices through android.opengl.Matrix, for
 * mirroring, rotation and aspect-ratio scaling, each acting about the texture centre (0.5, 0.5).
 * It also computes a display size for a frame aspect under three scaling modes. rotateMatrix and
 * scaleMatrix both pass their matrix through centerMatrix so the transform pivots on the centre
 * and not on the origin.
 */
package com.netease.nrtc.video.gl;

import android.graphics.Point;
import android.opengl.Matrix;

import com.netease.nrtc.base.annotation.Keep;

public final class GlCommon {

    @Keep
    public static enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED,
    }

    /**
     * In balanced mode the max sizes are divided by this weight, which enlarges each candidate
     * dimension by 16/9 before clamping.
     */
    private static float BALANCED_ASPECT_RATIO = 9.f / 16.f;

    public final static float[] flipXMatrix() {

        // Column-major: the first column negates x and the translation adds 1, so x becomes 1 - x
        // and texture coordinates in 0..1 are mirrored horizontally.
        return new float[] {
                -1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f, 1.0f
        };
    }

    /**
     * The angle is in degrees about the z axis. The rotation is the right operand of the product,
     * so it is applied to coordinates before the incoming matrix.
     */
    public static float[] rotateMatrix(float[] matrix, float angle) {

        float[] rotation = new float[16];
        android.opengl.Matrix.setRotateM(rotation, 0, angle, 0, 0, 1.0f);

        centerMatrix(rotation);
        return multiplyMatrices(matrix, rotation);
    }

    public static float[] multiplyMatrices(float[] a, float[] b) {
        float[] result = new float[16];
        android.opengl.Matrix.multiplyMM(result, 0, a, 0, b, 0);
        return result;
    }

    public static float[] scaleMatrix(boolean flip, float viewportRatio, float texRatio) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // The side that is too long is shrunk by the ratio of the two ratios. Example: viewport
        // 0.5 and texture 1.0 gives scaleY 0.5 and scaleX 1.
        if(texRatio > viewportRatio) {
            scaleY = viewportRatio / texRatio;
        }
        else {
            scaleX = texRatio / viewportRatio;
        }

        float x = flip ? (-1.0f * scaleX) : scaleX;

        float[] matrix = new float[16];
        android.opengl.Matrix.setIdentityM(matrix, 0);
        android.opengl.Matrix.scaleM(matrix, 0, x, scaleY, 1.0f);

        centerMatrix(matrix);
        return matrix;
    }

    /**
     * Rewrites the translation to t - M*(0.5,0.5) + (0.5,0.5), so the linear part acts about the
     * centre. Example: a mirror with m0 = -1 gets x translation 0 + 0.5 + 0.5 = 1.
     */
    private static void centerMatrix(float[] matrix) {

        matrix[12] -= (matrix[0] + matrix[4]) * 0.5f;
        matrix[13] -= (matrix[1] + matrix[5]) * 0.5f;

        matrix[12] += 0.5f;
        matrix[13] += 0.5f;
    }

    public static Point getScaledSize(ScalingType scalingType, float frameAspect, int maxW, int maxH) {
        float scaleWeight;
        switch(scalingType) {
            case SCALE_ASPECT_FIT:
                scaleWeight = 1.0f;
                break;
            case SCALE_ASPECT_FILL:
                scaleWeight = 0.0f;
                break;
            case SCALE_ASPECT_BALANCED:
                scaleWeight = BALANCED_ASPECT_RATIO;
                break;
            default:
                throw new IllegalArgumentException();
        }

        // Fill mode, and a zero aspect that would make the division infinite, both use the whole
        // box.
        if(scaleWeight == 0f || frameAspect == 0f) {
            return new Point(maxW, maxH);
        }

        // Each dimension is derived from the other max and then clamped. Example: fit mode with
        // aspect 16/9 in a 1280x1280 box gives width min(1280, 2276) = 1280 and height min(1280,
        // 720) = 720.
        int scaledWidth = Math.min(maxW, Math.round(
                maxH / scaleWeight * frameAspect));

        int scaledHeight = Math.min(maxH, Math.round(
                maxW / scaleWeight / frameAspect));

        return new Point(scaledWidth, scaledHeight);
    }

}
