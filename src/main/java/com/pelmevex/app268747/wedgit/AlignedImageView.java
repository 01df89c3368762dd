package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, with the MATRIX scale type and an align type, scales its image to cover
 * the view and lines the image up with the side the align type names (what sticks out on the
 * other side is cut off).
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        BOTTOM
    }

    private AlignType alignType;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // setFrame runs whenever the view's bounds are set. The matrix is recomputed after super
        // so that getWidth and getHeight give the new size.
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Only the MATRIX scale type uses the image matrix. Other scale types are left to
        // ImageView.
        if (alignType == null || getScaleType() != ScaleType.MATRIX || drawable == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Sizes are 0 before the first layout. Drawables without an intrinsic size, such as
        // colours, report -1. In both cases the matrix is left as it is.
        if (viewWidth <= 0 || viewHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // The larger ratio makes the image cover both sides. A 300x400 view with a 600x400 image
        // gets max(0.5, 1.0) = 1.0, so 300 px of width stick out.
        float scale = Math.max((float) viewWidth / width, (float) viewHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // BOTTOM: the image's bottom edge on the view's, centred across.
        matrix.postTranslate((viewWidth - width * scale) / 2f, viewHeight - height * scale);
        setImageMatrix(matrix);
    }
}
