// Stand-in for RichText (com.zzhoujay.richtext), which Maven Central does not serve: renders an HTML
// text into a TextView with the platform's Html.fromHtml (links clickable); text without tags is
// shown as it is.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichText {

    private final CharSequence rendered;

    RichText(CharSequence rendered) {
        this.rendered = rendered;
    }

    /** Starts rendering source; into(TextView) shows it. */
    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Releases what was rendered for tag; rendering here holds nothing, so nothing is left to release. */
    public static void clear(Object tag) {
    }

    /** The text shown in the TextView. */
    public CharSequence getRendered() {
        return rendered;
    }

    static void show(TextView textView, CharSequence text, boolean html) {
        textView.setText(text);
        if (html) {
            textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
    }
}
