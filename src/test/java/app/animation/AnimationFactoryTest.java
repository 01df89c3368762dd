package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest {

    /**
     * Robolectric gives a real application context for the factory calls.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the animation to the given time (it started at 0) and returns its transformation. */
    private static Transformation at(Animation animation, long time) {
        Transformation out = new Transformation();
        animation.getTransformation(time, out);
        return out;
    }

    private static Animation started(Animation animation) {
        // A 100 x 100 view in a 100 x 100 parent, so scale and translation values come out in
        // round numbers.
        animation.initialize(100, 100, 100, 100);
        // Started at time 0, so the times passed to at count from the start.
        animation.setStartTime(0);
        return animation;
    }

    @Test
    public void fadesRunTheirDurationOrTheDefaultAndKeepTheEndAlpha() {
        // Duration 0 falls back to the default; half faded at 150 ms means the default is 300 ms.
        Animation fadeIn = started(AnimationFactory.createFadeInAnimation(context, 0));
        assertEquals(0.5f, at(fadeIn, 150).getAlpha(), 0.01f);
        assertEquals(1f, at(fadeIn, 300).getAlpha(), 0.01f);

        // An explicit 1000 ms: alpha is 0.5 at the halfway point, 500 ms.
        Animation fadeOut = started(AnimationFactory.createFadeOutAnimation(context, 1000));
        assertEquals(0.5f, at(fadeOut, 500).getAlpha(), 0.01f);
        assertEquals(0f, at(fadeOut, 1000).getAlpha(), 0.01f);
        // fill-after: the view stays faded out
        assertEquals(0f, at(fadeOut, 2000).getAlpha(), 0.01f);
    }

    @Test
    public void scalesTellTheirListenerWhenDone() {
        List<String> heard = new ArrayList<>();
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heard.add("start");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heard.add("end");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        Animation scaleOut = started(AnimationFactory.createScaleOutAnimation(context, listener));
        // The first frame, at time 0, fires onAnimationStart and nothing else.
        at(scaleOut, 0);
        assertEquals(List.of("start"), heard);
        float[] values = new float[9];
        at(scaleOut, 150).getMatrix().getValues(values);
        // Half size at 150 ms, so scale out also runs 300 ms.
        assertEquals(0.5f, values[Matrix.MSCALE_X], 0.01f);
        // scaled about the centre: half the 100 px view's width moves in by a quarter
        assertEquals(25f, values[Matrix.MTRANS_X], 0.5f);
        at(scaleOut, 300).getMatrix().getValues(values);
        // At 300 ms the view is scaled to nothing and the end has fired.
        assertEquals(0f, values[Matrix.MSCALE_Y], 0.01f);
        assertEquals(List.of("start", "end"), heard);
        // Past its end the animation reports that it has no more frames.
        assertFalse(scaleOut.getTransformation(400, new Transformation()));

        // The same listener is reused, so the list is cleared to check scale in on its own.
        heard.clear();
        Animation scaleIn = started(AnimationFactory.createScaleInAnimation(context, listener));
        at(scaleIn, 0);
        at(scaleIn, 300).getMatrix().getValues(values);
        // Scale in ends at full size and, like scale out, reports start and then end.
        assertEquals(1f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(List.of("start", "end"), heard);
    }
}
