/*
 * Builds styled text one segment at a time. createSpanBuilder stores the first segment, and
 * setters or public fields describe the pending segment's style. append or into flushes that
 * segment into a shared SpannableStringBuilder and covers exactly its range with the chosen spans.
 * Each span trigger is reset after a flush, so styles do not leak into the next segment. into then
 * puts the accumulated text on a TextView.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class SpanUtils {
    public static SpanBuilder createSpanBuilder(@NonNull CharSequence text, Context context) {
        return new SpanBuilder(text, context);
    }

    /**
     * Setters return this for chaining. Only foreground color and relative size have setters;
     * other styles are set through the public fields.
     */
    public static class SpanBuilder {
        public CharSequence text;
        public SpannableStringBuilder builder;
        /**
         * Flags used for most spans; quote and bullet spans use 0 instead. Reset to
         * SPAN_EXCLUSIVE_EXCLUSIVE after each flush.
         */
        public int spanFlags;
        public boolean hasLeadingMargin;
        public boolean hasBullet;
        public boolean hasDrawable;
        public boolean hasBitmap;
        public boolean hasBold;
        public boolean hasItalic;
        public boolean hasUnderline;
        public boolean hasStrikethrough;
        public boolean hasSubscript;
        public boolean hasSuperscript;
        public boolean hasUri;
        public boolean hasResId;
        public boolean hasBlur;
        public boolean hasBoldItalic;
        public int foregroundColor;
        public int backgroundColor;
        public int leadingFirst;
        public int leadingRest;
        public int quoteColor;
        public int bulletColor;
        public int bulletGapWidth;
        public float relativeSize;
        public float scaleX;
        public float blurRadius;
        public BlurMaskFilter.Blur blurStyle;
        public ClickableSpan clickableSpan;
        @DrawableRes
        public int imageResId;
        public Drawable drawable;
        public Bitmap bitmap;
        public Context context;
        public Uri imageUri;
        /**
         * Sentinel meaning "no color chosen" for the foreground, background and quote colors. A
         * real color equal to 0x12000000 can therefore never be applied.
         */
        public int defaultColor = 0x12000000;
        public String url;
        public Layout.Alignment alignment;
        public String fontFamily;

        /**
         * The first segment waits in text and is not added to builder until append or into runs.
         */
        public SpanBuilder(@NonNull CharSequence text, Context context) {
            this.context = context;
            this.text = text;
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            quoteColor = defaultColor;
            // -1 marks size and horizontal scale as unset, which is the value applySpans checks
            // for.
            relativeSize = -1;
            scaleX = -1;
            builder = new SpannableStringBuilder();
        }

        /**
         * Flushes the pending segment with its styles first, then makes text the new pending
         * segment; setters called afterwards style the new text. Example:
         * createSpanBuilder("Price: ", ctx).append("99").setForegroundColor(red).into(tv) leaves
         * "Price: " plain at 0..7 and "99" red at 7..9.
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Flushes the last segment, then shows the result; a null view still causes the flush.
         */
        public void into(TextView textView) {
            applySpans();
            if (textView != null) {
                textView.setText(builder);
            }
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        public SpanBuilder setRelativeSize(float proportion) {
            this.relativeSize = proportion;
            return this;
        }

        /**
         * start and end bracket only the text appended here, so each span covers just this
         * segment.
         */
        public final void applySpans() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                // Resetting right after use keeps each style to one segment.
                foregroundColor = defaultColor;
            }

            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }

            // Margins use leadingFirst for the first line and leadingRest for the rest; only the
            // flag is cleared and the values stay.
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingFirst, leadingRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }

            if (quoteColor != defaultColor) {
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }

            // Bullet color and gap width stay set; only the flag is cleared.
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }

            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }

            if (hasStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }

            if (hasUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }

            if (hasSuperscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }

            if (hasSubscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }

            if (hasBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                hasBold = false;
            }

            if (hasItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                hasItalic = false;
            }

            if (hasBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                hasBoldItalic = false;
            }

            if (fontFamily != null) {
                builder.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }

            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // Only one image span is applied per segment: bitmap wins over drawable, then URI,
            // then resource id. The image replaces the display of the whole segment text. Flags
            // for images that were not chosen stay set and apply at the next flush.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    builder.setSpan(new ImageSpan(context, bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(context, imageUri), start, end, spanFlags);
                    imageUri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(context, imageResId), start, end, spanFlags);
                    imageResId = 0;
                    hasResId = false;
                }
            }

            // A ClickableSpan from the caller is attached unchanged and then dropped; it responds
            // to taps only if the TextView has a movement method such as LinkMovementMethod.
            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }

            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }

            // Blur uses blurRadius and blurStyle as they stand; only hasBlur is cleared.
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }

            // Reset so that custom flags apply only to the segment just flushed.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
