// Stand-in for the POS terminal SDK's text print line (com.pos.sdk.printer.models.TextPrintLine).
package com.pos.sdk.printer.models;

public class TextPrintLine extends PrintLine {
    private final String content;

    public TextPrintLine(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getType() {
        return 0;
    }
}
