package com.brabebex.androidapp2.utils;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

/** How the product descriptions' Markdown is laid out. */
public class MarkdownUtils {

    /** Starts each block on its own line, with no blank line between blocks, so that a description stays compact. */
    public static class SpanProvider implements MarkwonVisitor.BlockHandler {

        @Override
        public void blockStart(@NonNull MarkwonVisitor visitor, @NonNull Node node) {
            visitor.ensureNewLine();
        }

        @Override
        public void blockEnd(@NonNull MarkwonVisitor visitor, @NonNull Node node) {
            if (visitor.hasNext(node)) {
                visitor.ensureNewLine();
            }
        }
    }
}
