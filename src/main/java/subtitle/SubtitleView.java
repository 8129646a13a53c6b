/*
 * Draws subtitle text from a cached StaticLayout, with optional rounded per-line backgrounds and
 * caption edge effects. setText and setAlignment mark the layout invalid and request layout.
 * onMeasure and onLayout then rebuild it through updateLayout from the width left after padding.
 * onDraw paints only once a layout exists. The paints, the background rectangle and the text
 * builder are reused across draws, and onDraw clears the paint's shadow before returning so one
 * frame's shadow does not carry into the next.
 */
package subtitle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import com.mopub.mobileads.R;

public class SubtitleView extends View {
    /**
     * Described the rect of background.
     * <p>
     * It's assigned in onDraw(canvas).
     */
    public final RectF backgroundRect = new RectF();

    public final SpannableStringBuilder text = new SpannableStringBuilder();
    public float lineSpacingMultiplier = 1.0f;
    /**
     * Pixel sizes are read once from dimension resources; shadowOffsetY reuses shadowOffset, so
     * drop shadows shift equally on both axes.
     */
    public final float cornerRadius;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final float shadowOffsetY;

    /**
     * Null until updateLayout first succeeds; onDraw draws nothing while it is null.
     */
    public StaticLayout layout;

    public TextPaint textPaint;
    public Paint backgroundPaint;

    public int backgroundColor;
    /**
     * Compared with CaptionStyle edge constants in onDraw; any other value draws plain text.
     */
    public int edgeType;
    public int edgeColor;
    public int textColor;

    public Layout.Alignment alignment;
    /**
     * Holds the width left after padding is removed, which is the width the current layout was
     * built with.
     */
    public int layoutWidth;
    public boolean layoutValid;
    /**
     * Extra space on each side, added around the text and around each line's background rectangle.
     */
    public int sidePadding = 0;

    public SubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Resources res = getContext().getResources();
        cornerRadius = res.getDimensionPixelSize(R.dimen.media2_widget_subtitle_corner_radius);

        outlineWidth = res.getDimensionPixelSize(R.dimen.media2_widget_subtitle_outline_width);
        shadowRadius = res.getDimensionPixelSize(R.dimen.media2_widget_subtitle_shadow_radius);
        shadowOffset = res.getDimensionPixelSize(R.dimen.media2_widget_subtitle_shadow_offset);
        shadowOffsetY = shadowOffset;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
    }

    /**
     * Update the layout based on the given width.
     *
     * @param width The width.
     * @return True if this status updating is successful, false otherwise.
     */
    public final boolean updateLayout(int width) {
        if (layoutValid && width == layoutWidth) {
            return true;
        }
        // Example: width 500, sidePadding 10 and left and right padding of 8 each give 500 - (20 +
        // 16) = 464.
        final int availableWidth = width - (sidePadding * 2
                + getPaddingLeft() + getPaddingRight());
        // No layout is built here, and layout keeps its previous value. onMeasure then reports the
        // view as too small.
        if (availableWidth <= 0) {
            return false;
        }

        // Both branches below assign layout, so whenever this method returns true the flag and a
        // built layout agree.
        layoutValid = true;
        layoutWidth = availableWidth;
        // API 23 and up use the builder with zero added spacing and the same multiplier as the
        // older constructor; on API 28 and up, line heights also account for fallback fonts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(text, 0,
                    text.length(), textPaint, availableWidth)
                    .setAlignment(alignment)
                    .setLineSpacing(0.f, lineSpacingMultiplier);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutBuilder.setUseLineSpacingFromFallbacks(true);
            }
            layout = layoutBuilder.build();
        } else {
            layout = new StaticLayout(text, 0, text.length(), textPaint, availableWidth,
                    alignment, lineSpacingMultiplier, 0.f, true /* includepad */);
        }
        return true;
    }

    /**
     * Set the alignment.
     *
     * @param alignment The alignment.
     */
    public void setAlignment(Layout.Alignment alignment) {
        // Only a real change invalidates the layout; setText, by contrast, always does.
        if (this.alignment != alignment) {
            this.alignment = alignment;
            layoutValid = false;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Set the subtitle's text. The previous old text will be cleared.
     *
     * @param text The subtitle text.
     */
    public void setText(CharSequence text) {
        this.text.clear();
        this.text.append(text);
        layoutValid = false;
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        // restoreToCount with this count undoes the translation at the end.
        final int saveCount = canvas.save();
        // Shifting by sidePadding lets each background rectangle reach sidePadding left of its
        // line and still start at the padding edge.
        canvas.translate(getPaddingLeft() + sidePadding, getPaddingTop());
        final int lineCount = layout.getLineCount();
        final Paint textPaint = this.textPaint;
        final Paint backgroundPaint = this.backgroundPaint;
        final RectF bgRect = backgroundRect;

        // A fully transparent background color skips the rectangles entirely.
        if (Color.alpha(backgroundColor) > 0) {
            final float cornerRadius = this.cornerRadius;
            // Each rectangle's top is the previous line's bottom, starting at the first line's
            // top, so adjacent rectangles touch with no gap.
            float previousBottom = layout.getLineTop(0);
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);

            for (int i = 0; i < lineCount; i++) {
                bgRect.left = layout.getLineLeft(i) - sidePadding;
                bgRect.right = layout.getLineRight(i) + sidePadding;
                bgRect.top = previousBottom;
                bgRect.bottom = layout.getLineBottom(i);
                previousBottom = bgRect.bottom;
                canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, backgroundPaint);
            }
        }

        // The text is first drawn as a thick stroke in edgeColor; the fill pass after this chain
        // paints textColor over it, leaving an edge-colored ring around the glyphs.
        if (edgeType == CaptionStyle.EDGE_TYPE_OUTLINE) {
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeWidth(outlineWidth);
            textPaint.setColor(edgeColor);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            layout.draw(canvas);
        } else if (edgeType == CaptionStyle.EDGE_TYPE_DROP_SHADOW) {
            // Only the shadow layer is set here; the shared fill pass below draws the text with
            // it.
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffsetY, edgeColor);
        } else if (edgeType == CaptionStyle.EDGE_TYPE_RAISED || edgeType == CaptionStyle.EDGE_TYPE_DEPRESSED) {
            // Two passes: one here with a shadow shifted up-left, then the shared fill pass with
            // one shifted down-right. With shadowRadius 4 the offset is 2, so raised draws white
            // at (-2,-2) and edgeColor at (2,2); depressed swaps the two colors.
            boolean raised = (edgeType == CaptionStyle.EDGE_TYPE_RAISED);
            int colorUp = raised ? Color.WHITE : edgeColor;
            int colorDown = raised ? edgeColor : Color.WHITE;
            float offset = shadowRadius / 2f;
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
            layout.draw(canvas);
            textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
        }

        // Fill pass shared by every edge type, drawn with whatever shadow is currently set.
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        layout.draw(canvas);
        textPaint.setShadowLayer(0, 0, 0, 0);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Builds for the width actually assigned, which can differ from the size offered in
        // onMeasure.
        updateLayout(right - left);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (updateLayout(MeasureSpec.getSize(widthMeasureSpec))) {
            // layout.getWidth() is the available width given to the builder, so adding the padding
            // back restores the spec size: 464 + 20 + 16 = 500 in the example above. The spec mode
            // is not consulted.
            int desiredWidth = layout.getWidth() + 2 * sidePadding + getPaddingLeft()
                    + getPaddingRight();
            int desiredHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(desiredWidth, desiredHeight);
        } else {
            // With no positive width available, the view reports itself too small.
            setMeasuredDimension(MEASURED_STATE_TOO_SMALL, MEASURED_STATE_TOO_SMALL);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Does not call super, so the view's own background is untouched; the color is used only
        // for the per-line rectangles in onDraw.
        backgroundColor = color;
        invalidate();
    }
}
