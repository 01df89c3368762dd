/*
 * Holds the base bitmap and two ordered stroke lists whose paths are in picture pixels;
 * onTouchEvent maps each touch through the inverse of the view-fit matrix and grows the current
 * stroke, and drawPicture paints the bitmap, then the mosaic strokes through a coarse or blurred
 * copy of the picture, then the doodles. The same drawPicture serves the screen, saveBitmap and
 * the clip, so saved and clipped output match what is drawn. Clipping renders that composite into
 * clipSource, turns it, lets the crop edges be dragged, and doClip makes the cropped result the
 * new base with empty stroke lists. Every tool change passes through setMode, which creates or
 * drops the clip state.
 */
package com.pelmevex.app268747.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app268747.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app268747.activity.photo.editpic.core.MskStyleMode;

import shared.app.core.feature.photo.edit.view.listener.DoodleMaskListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture being edited: doodle strokes in the pen colour, mosaic strokes (coarse squares or
 * blur) and a clip (crop rectangle and quarter turns). Strokes are kept in picture coordinates and
 * can be undone one by one; a clip is applied to the picture with its strokes when it is done.
 */
public class IMGView extends View {

    /** Size of a mosaic square and of the blur, in parts of the picture's longer side. */
    private static final int MOSAIC_PARTS = 48;
    /**
     * Fewer parts than the mosaic, so the blur is coarser: a 1000-pixel side is cut into 12 cells
     * of about 83 pixels before being smoothed back up.
     */
    private static final int BLUR_PARTS = 12;

    /**
     * One finger stroke; colour and style are fixed when it starts, so a later pen colour or
     * mosaic style does not repaint older strokes. Doodles use only the colour, mosaics only the
     * style.
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final MskStyleMode style;

        Stroke(int color, MskStyleMode style) {
            this.color = color;
            this.style = style;
        }
    }

    private Bitmap image;
    /**
     * Full-size mosaic and blur layers, built lazily by mosaicLayer and dropped when a new picture
     * is set.
     */
    private Bitmap mosaicImage;
    private Bitmap blurImage;
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    /**
     * The stroke under the finger, or null between strokes; MOVE and UP only extend it while it is
     * set.
     */
    private Stroke drawing;
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    /**
     * True once a clip changed the picture; setImageBitmap resets it, which is why doClip sets it
     * again after installing the result.
     */
    private boolean clipped;
    private DoodleMaskListener doodleMaskListener;

    /** While clipping: the picture with its strokes, turned by clipRotation, and the crop on it. */
    private Bitmap clipSource;
    /**
     * Turn in degrees (0, 270, 180 or 90), applied each time to a fresh render of the picture
     * rather than to the previous turn.
     */
    private int clipRotation;
    private RectF clipRect;
    /**
     * Bit set of the crop edges being dragged: 1 left, 2 right, 4 top, 8 bottom.
     */
    private int clipDragEdges;

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        mosaicImage = null;
        blurImage = null;
        doodles.clear();
        mosaics.clear();
        clipped = false;
        // The strokes were cleared, so the listener hears that neither undo has anything left.
        notifyUndo();
        invalidate();
    }

    public void setDoodleMaskListener(DoodleMaskListener listener) {
        doodleMaskListener = listener;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    /**
     * Switches the tool. Entering CLIP starts a clip over the whole picture; leaving it any other
     * way than doClip drops the clip.
     */
    public void setMode(IMGMode newMode) {
        if (newMode == null) {
            newMode = IMGMode.NONE;
        }
        // Only a change into CLIP starts a clip; asking for CLIP while already clipping keeps the
        // current crop and turn. The mode is set first so the fit in updateMatrix uses clipSource.
        if (newMode == IMGMode.CLIP && mode != IMGMode.CLIP) {
            mode = newMode;
            // Without a picture there is nothing to clip, so the tool falls back to NONE.
            if (image == null) {
                mode = IMGMode.NONE;
            } else {
                clipRotation = 0;
                startClip();
            }
        } else if (newMode != IMGMode.CLIP) {
            mode = newMode;
            // Dropping the clip state here is what discards an unfinished crop.
            clipSource = null;
            clipRect = null;
        }
        invalidate();
    }

    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        mosaicStyle = style;
        setMode(mode);
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyUndo();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyUndo();
            invalidate();
        }
    }

    /** Turns the picture being clipped a quarter to the left; the crop starts again. */
    public void doRotate() {
        if (mode == IMGMode.CLIP) {
            // Adding 270 steps the angle 0, 270, 180, 90, 0; on Android's y-down canvas 270
            // degrees clockwise is a quarter turn left.
            clipRotation = (clipRotation + 270) % 360;
            startClip();
        }
    }

    /** Back to the picture as it was when the clip began: no turn, no crop. */
    public void resetClip() {
        if (mode == IMGMode.CLIP) {
            clipRotation = 0;
            startClip();
        }
    }

    public void cancelClip() {
        setMode(IMGMode.NONE);
    }

    /**
     * Applies the turn and the crop: the clipped picture, strokes included, becomes the picture,
     * and the strokes can no longer be undone.
     */
    public void doClip() {
        if (mode != IMGMode.CLIP || clipSource == null) {
            return;
        }
        // Crop edges are floats in clipSource pixels; the size is at least 1 and is cut to what
        // remains of clipSource past left and top, so rounding cannot read outside it.
        int left = Math.round(clipRect.left);
        int top = Math.round(clipRect.top);
        int width = Math.max(1, Math.round(clipRect.width()));
        int height = Math.max(1, Math.round(clipRect.height()));
        Bitmap result = Bitmap.createBitmap(clipSource, left, top,
                Math.min(width, clipSource.getWidth() - left), Math.min(height, clipSource.getHeight() - top));
        // Worked out before setImageBitmap, which clears the strokes isEdited reads; a crop counts
        // only when the size or turn changed, so confirming the whole unturned frame with nothing
        // drawn is not an edit.
        boolean edited = isEdited() || clipRotation != 0
                || result.getWidth() != image.getWidth() || result.getHeight() != image.getHeight();
        setImageBitmap(result);
        clipped = edited;
        setMode(IMGMode.NONE);
    }

    /** Whether anything was drawn or clipped since the picture was set. */
    public boolean isEdited() {
        return clipped || !doodles.isEmpty() || !mosaics.isEmpty();
    }

    /** The picture with its strokes, at the picture's size; null when there is no picture. */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        // Drawn at picture size, independent of the view's fit, so the output keeps the picture's
        // pixels.
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(out));
        return out;
    }

    private void startClip() {
        // Rendered from the picture with its strokes, so the strokes are burned into what is
        // clipped.
        Bitmap whole = saveBitmap();
        if (clipRotation != 0) {
            Matrix turn = new Matrix();
            turn.setRotate(clipRotation);
            whole = Bitmap.createBitmap(whole, 0, 0, whole.getWidth(), whole.getHeight(), turn, true);
        }
        clipSource = whole;
        // The crop starts as the whole turned picture, e.g. 800 by 1000 after a quarter turn of a
        // 1000 by 800 picture.
        clipRect = new RectF(0, 0, whole.getWidth(), whole.getHeight());
        invalidate();
    }

    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        float longer = Math.max(image.getWidth(), image.getHeight());
        for (Stroke stroke : mosaics) {
            // The layer is picture-sized and the shader sits at the origin, so each mosaic stroke
            // paints the matching pixels of the layer.
            strokePaint.setShader(new BitmapShader(mosaicLayer(stroke.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Brush widths follow the picture, not the screen: for a 1000-pixel longer side,
            // mosaic strokes are 62.5 and doodles about 8.3 pixels wide.
            strokePaint.setStrokeWidth(longer / 16f);
            canvas.drawPath(stroke.path, strokePaint);
        }
        // The shader is removed so doodles paint in their own colour.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(longer / 120f);
        for (Stroke stroke : doodles) {
            strokePaint.setColor(stroke.color);
            canvas.drawPath(stroke.path, strokePaint);
        }
    }

    /** The picture in coarse squares or blurred, made once per picture and style. */
    private Bitmap mosaicLayer(MskStyleMode style) {
        boolean blur = style == MskStyleMode.BLUR;
        Bitmap layer = blur ? blurImage : mosaicImage;
        if (layer == null) {
            int parts = blur ? BLUR_PARTS : MOSAIC_PARTS;
            // Shrinks the longer side to the given parts and scales back up: a 1000 by 800 picture
            // becomes 48 by 38 and returns as squares of about 21 pixels; filtering is on only for
            // blur, so the mosaic keeps hard square edges.
            float scale = parts / (float) Math.max(image.getWidth(), image.getHeight());
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                    Math.max(1, Math.round(image.getHeight() * scale)), blur);
            layer = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), blur);
            if (blur) {
                blurImage = layer;
            } else {
                mosaicImage = layer;
            }
        }
        return layer;
    }

    private void notifyUndo() {
        if (doodleMaskListener != null) {
            doodleMaskListener.onDoodleUndoChanged(!doodles.isEmpty());
            doodleMaskListener.onMosaicUndoChanged(!mosaics.isEmpty());
        }
    }

    /** Fits the shown picture (the clip source while clipping) into the view, centred. */
    private Bitmap updateMatrix() {
        Bitmap shown = mode == IMGMode.CLIP ? clipSource : image;
        matrix.reset();
        if (shown != null && getWidth() > 0 && getHeight() > 0) {
            // Fits without cropping: a 1000 by 800 picture in a 1080 by 1920 view scales by 1.08
            // to 1080 by 864 and is moved down 528 pixels to sit centred.
            float scale = Math.min(getWidth() / (float) shown.getWidth(), getHeight() / (float) shown.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - shown.getWidth() * scale) / 2f, (getHeight() - shown.getHeight() * scale) / 2f);
        }
        // Before layout the matrix stays identity, so the inverse is identity too.
        matrix.invert(inverse);
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap shown = updateMatrix();
        if (shown == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        if (mode == IMGMode.CLIP) {
            canvas.drawBitmap(clipSource, 0, 0, bitmapPaint);
            float w = clipSource.getWidth();
            float h = clipSource.getHeight();
            // Four bands, above, below, left and right of the crop, shade everything outside it.
            canvas.drawRect(0, 0, w, clipRect.top, shadePaint);
            canvas.drawRect(0, clipRect.bottom, w, h, shadePaint);
            canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, shadePaint);
            canvas.drawRect(clipRect.right, clipRect.top, w, clipRect.bottom, shadePaint);
            canvas.restore();
            // The frame is drawn after restore in view pixels, mapped through the matrix, so its
            // 2dp width is not scaled with the picture.
            RectF frame = new RectF();
            matrix.mapRect(frame, clipRect);
            canvas.drawRect(frame, framePaint);
            return;
        }
        drawPicture(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no tool, or nothing shown, touches are declined so the page around the view can
        // handle them.
        if (mode == IMGMode.NONE || updateMatrix() == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        // Touches become picture pixels, so strokes and crop edges stay right whatever the view's
        // size.
        inverse.mapPoints(point);
        if (mode == IMGMode.CLIP) {
            return onClipTouch(event.getActionMasked(), point[0], point[1]);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new Stroke(penColor, mosaicStyle);
                drawing.path.moveTo(point[0], point[1]);
                (mode == IMGMode.DOODLE ? doodles : mosaics).add(drawing);
                // Stops a parent such as a pager from taking the gesture as a swipe while a stroke
                // is drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    drawing.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing != null) {
                    drawing.path.lineTo(point[0], point[1]);
                    drawing = null;
                    notifyUndo();
                }
                break;
        }
        invalidate();
        return true;
    }

    /** Drags the edges of the crop that the finger went down near (a corner moves two). */
    private boolean onClipTouch(int action, float x, float y) {
        // Grab distance is a tenth of the longer side: on a 1000 by 800 source a touch within 100
        // pixels of an edge takes it, and the crop can shrink to 50.
        float near = Math.max(clipSource.getWidth(), clipSource.getHeight()) / 10f;
        if (action == MotionEvent.ACTION_DOWN) {
            clipDragEdges = 0;
            if (Math.abs(x - clipRect.left) < near) clipDragEdges |= 1;
            if (Math.abs(x - clipRect.right) < near) clipDragEdges |= 2;
            if (Math.abs(y - clipRect.top) < near) clipDragEdges |= 4;
            if (Math.abs(y - clipRect.bottom) < near) clipDragEdges |= 8;
            // A touch near no edge is declined and the crop does not move.
            return clipDragEdges != 0;
        }
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float min = near / 2f;
            // Finger positions are clamped into the source so the crop never leaves it.
            x = Math.max(0, Math.min(clipSource.getWidth(), x));
            y = Math.max(0, Math.min(clipSource.getHeight(), y));
            // Left wins over right, and top over bottom, when a small crop puts the finger near
            // both; each moved edge stays at least min from its opposite.
            if ((clipDragEdges & 1) != 0) clipRect.left = Math.min(x, clipRect.right - min);
            else if ((clipDragEdges & 2) != 0) clipRect.right = Math.max(x, clipRect.left + min);
            if ((clipDragEdges & 4) != 0) clipRect.top = Math.min(y, clipRect.bottom - min);
            else if ((clipDragEdges & 8) != 0) clipRect.bottom = Math.max(y, clipRect.top + min);
            invalidate();
        }
        return true;
    }
}
