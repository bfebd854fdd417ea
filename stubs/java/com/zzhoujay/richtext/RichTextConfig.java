// Stand-in for RichText (com.zzhoujay.richtext), which Maven Central does not serve: the rendering
// request built by RichText.from(source).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

import java.util.regex.Pattern;

public final class RichTextConfig {

    private static final Pattern TAG = Pattern.compile("<[a-zA-Z/!][^>]*>|&[a-zA-Z#0-9]+;");

    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Renders the source into the TextView. */
        public RichText into(TextView textView) {
            String text = source == null ? "" : source;
            boolean html = TAG.matcher(text).find();
            CharSequence rendered = html ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text;
            RichText.show(textView, rendered, html);
            return new RichText(rendered);
        }
    }
}
