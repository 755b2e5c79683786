package app.chord.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;


/**
 * An animation that rotates the view on the Y axis between two specified
 * angles. This animation also adds a translation on the Z axis (depth) to
 * improve the effect.
 */
public class Flip3DAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float depth;
    public float pivotX;
    public float pivotY;
    public Camera camera;
    public final boolean reverse;

    /**
     * Creates a new 3D animation that rotates the view around the Y axis.
     * @param fromDegrees 开始旋转的角度
     * @param toDegrees  结束旋转的角度
     * @param pivotX  旋转中心点的x位置
     * @param pivotY  旋转中心点的y位置
     * @param depth  旋转深度
     * @param reverse  是否反转
     */
    public Flip3DAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is created here, so applyTransformation must not run before initialize.
        camera = new Camera();
        // Type 0 is Animation.ABSOLUTE, which returns the value unchanged, so pivots are in
        // pixels.
        pivotX = resolveSize(0, pivotX, width, parentWidth);
        pivotY = resolveSize(0, pivotY, height, parentHeight);

    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float currentAngle = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float centerX = pivotX;
        final float centerY = pivotY;
        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        // save/restore keeps each frame's translate and rotate from piling up on the shared
        // camera.
        camera.save();
        // With reverse set, depth grows from 0 to depth; otherwise it shrinks from depth to 0.
        // With depth 300 at t = 0.5, both give 150.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(currentAngle);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before and back after makes the rotation turn about
        // (centerX, centerY) instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
