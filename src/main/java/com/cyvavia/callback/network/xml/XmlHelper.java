package com.cyvavia.callback.network.xml;

/**
 * Writes the XML of the checkout beans: an element with its value as escaped text (nothing for a null value), and
 * the opening and closing tags of a bean, named as given.
 */
public final class XmlHelper {

    private XmlHelper() {
    }

    public static String getElement(String name, Object value) {
        if (value == null) {
            return "";
        }
        return getOpenTag(name) + escape(String.valueOf(value)) + getCloseTag(name);
    }

    public static String getOpenTag(String name) {
        return "<" + name + ">";
    }

    public static String getCloseTag(String name) {
        return "</" + name + ">";
    }

    public static String getOpenTagSame(String name) {
        return getOpenTag(name);
    }

    public static String getCloseTagSame(String name) {
        return getCloseTag(name);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
