/*
 * Folds long text to foldLines lines that end in an ellipsis and an expand link, and shows the
 * full text followed by a collapse link when unfolded. setOriginalText stores the text, resets it
 * to folded and calls render. render measures the whole text with a StaticLayout at initWidth, or
 * at the view's inner width, and then sets plain, folded or unfolded text. Each link's
 * ClickableSpan flips expanded and renders again. The view has no width before layout, so
 * initWidth must be set before the text arrives in that case.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Long text folded to a few lines with a "展开" link; when unfolded it ends with "收起" (on a line of
 * its own if closeInNewLine). initWidth gives the width the text is measured against before layout.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";

    /**
     * The source text for every render, so links from an earlier render are never carried into the
     * next one.
     */
    private CharSequence originalText = "";
    private int initWidth;
    /**
     * Stays 3 unless android:maxLines in XML or setMaxLines changes it.
     */
    private int foldLines = 3;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the standard maxLines attribute as the fold count and keeps 3 when it is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
        foldLines = a.getInt(0, foldLines);
        a.recycle();
    }

    /**
     * A positive width replaces the laid-out width in measure; zero or less falls back to getWidth
     * minus padding.
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    /** The number of lines shown while folded. */
    @Override
    public void setMaxLines(int maxLines) {
        // Does not call super, so the TextView itself has no line limit and unfolded text can
        // grow; nothing re-renders until setOriginalText or a link tap.
        foldLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOriginalText(CharSequence text) {
        // Null becomes empty text, and every new text starts folded.
        originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private StaticLayout measure(CharSequence text) {
        // Example: initWidth 0, a width of 600 and padding of 24 on each side wrap at 552 px;
        // before layout this is negative, and Math.max turns it into 1.
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        TextPaint paint = getPaint();
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();
    }

    private void render() {
        // Without this movement method the ClickableSpan links would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        StaticLayout layout = measure(originalText);
        // Text that fits in foldLines is shown without any link, whether expanded or not.
        if (layout.getLineCount() <= foldLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder sb;
        if (expanded) {
            sb = new SpannableStringBuilder(originalText).append(closeInNewLine ? "\n" : " ");
            appendLink(sb, CLOSE);
        } else {
            // The offset just past the last folded line; with foldLines 3 this is the end of line
            // index 2.
            int end = layout.getLineEnd(foldLines - 1);
            CharSequence cut = originalText.subSequence(0, end);
            // Trims the last line until the ellipsis and link fit into the folded lines.
            while (end > 0 && measure(new SpannableStringBuilder(cut).append(ELLIPSIS).append(EXPAND)).getLineCount() > foldLines) {
                // Each pass drops one character and measures the whole candidate again; at 0 only
                // the ellipsis and link remain.
                end--;
                cut = originalText.subSequence(0, end);
            }
            sb = new SpannableStringBuilder(cut).append(ELLIPSIS);
            appendLink(sb, EXPAND);
        }
        setText(sb);
    }

    private void appendLink(SpannableStringBuilder sb, String label) {
        int start = sb.length();
        sb.append(label);
        // The span reads this view's fields, so a tap toggles expanded here and rebuilds from
        // originalText.
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
                if (hasAnimation) {
                    // The new text appears dimmed and fades to full opacity over 200 ms.
                    setAlpha(0.3f);
                    animate().alpha(1f).setDuration(200).start();
                }
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
