/*
 * Draws a SubtitleView with native graphics, so its measuring and its pixels are real. The test
 * checks that too little width is reported as too small and that a wide enough width fills the
 * offer. It then checks that each of the five edge types, 0 to 4, gives a different picture.
 */
package subtitle;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleViewTest {
    @Test
    public void measuresAndDrawsEachEdgeType() {
        // The view is built with no attributes and default style 0.
        SubtitleView view = new SubtitleView(RuntimeEnvironment.getApplication(), null, 0);
        view.setText("Hello");
        view.setAlignment(Layout.Alignment.ALIGN_CENTER);
        view.sidePadding = 5;
        view.setPadding(10, 3, 10, 3);
        // 30 - (2 * 5 + 10 + 10) leaves no width: too small.
        view.measure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.AT_MOST), 0);
        // Only the too-small flag is set, so the measured width part is 0.
        assertEquals(View.MEASURED_STATE_TOO_SMALL, view.getMeasuredWidthAndState());
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST), 0);
        // With AT_MOST 200, the view takes the whole 200 rather than the width of "Hello".
        assertEquals(200, view.getMeasuredWidth());
        // The height spec 0 is UNSPECIFIED. The height is the text layout's height plus top and
        // bottom padding, 3 + 3 = 6.
        assertEquals(view.layout.getHeight() + 6, view.getMeasuredHeight());

        view.setBackgroundColor(Color.BLUE);
        view.textColor = Color.WHITE;
        view.edgeColor = Color.RED;
        // Each edge type draws a picture of its own.
        Set<Integer> drawings = new HashSet<>();
        for (int edge = 0; edge <= 4; edge++) {
            view.edgeType = edge;
            // A fresh bitmap each time keeps one edge type's drawing from showing in the next.
            Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] pixels = new int[200 * 60];
            bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 60);
            // Equal pictures give equal hashes, so fewer than five entries means two edge types
            // drew the same pixels.
            drawings.add(Arrays.hashCode(pixels));
        }
        assertEquals(5, drawings.size());
    }
}
