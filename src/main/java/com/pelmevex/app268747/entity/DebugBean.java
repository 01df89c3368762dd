package com.pelmevex.app268747.entity;

/**
 * One line of the debug screens: a label and its value; the value may be marked for selecting,
 * and a line may instead offer a text to copy (copyText).
 */
public class DebugBean {

    private final String title;
    private final String content;
    private final boolean selectable;
    /**
     * Null unless given to the four-argument constructor.
     */
    private final String copyText;

    /**
     * Plain line: not selectable and nothing to copy.
     */
    public DebugBean(String title, String content) {
        this(title, content, false, null);
    }

    public DebugBean(String title, String content, boolean selectable) {
        this(title, content, selectable, null);
    }

    /**
     * All fields are final, so a line cannot change once built.
     */
    public DebugBean(String title, String content, boolean selectable, String copyText) {
        this.title = title;
        this.content = content;
        this.selectable = selectable;
        this.copyText = copyText;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getCopyText() {
        return copyText;
    }
}
