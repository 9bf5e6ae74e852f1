// Stand-in for RichText (com.zzhoujay.richtext, not served): shows an HTML text in a TextView through
// android.text.Html, links clickable; images in the text are not loaded.
package com.zzhoujay.richtext;

public class RichText {
    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
