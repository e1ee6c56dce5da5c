/*
 * Turns an ICY metadata buffer into an IcyInfo. decodeText reads the bytes as UTF-8 and falls back
 * to ISO-8859-1; parse then scans the text for key='value'; pairs, keeping the stream title and
 * the value of one looked-up key as the URL. The raw bytes are kept even when no text decodes.
 */
package icy;

import app.strings.StringLookup;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import metadata.DecoderInput;
import metadata.Metadata;
import metadata.MetadataDecoder;

import text.Charsets;
import text.TextUtil;

/**
 * Decodes ICY meta data tag content into an {@link IcyInfo} holding the raw bytes, the stream
 * title and the URL.
 */
@SuppressWarnings("deprecation")
@Deprecated
public final class IcyDecoder extends MetadataDecoder {

  /**
   * Lazy groups end each match at the first quote-semicolon, so StreamTitle='A';x='b'; gives two
   * matches; DOTALL lets values span newlines.
   */
  public static final Pattern metadataPattern =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  public IcyDecoder() {
    utf8Decoder = Charsets.UTF_8.newDecoder();
    latin1Decoder = Charsets.ISO_8859_1.newDecoder();
  }

  @SuppressWarnings("ByteBufferBackingArray")
  @Override
  public Metadata parse(DecoderInput inputBuffer, ByteBuffer buffer) {
    String data = decodeText(buffer);
    // decodeText rewinds the buffer in its finally blocks, so this copies all bytes up to the
    // limit.
    byte[] rawMetadata = new byte[buffer.limit()];
    buffer.get(rawMetadata);
    if (data == null) {
      return new Metadata(new IcyInfo(rawMetadata, null, null));
    }

    String title = null;
    String url = null;

    Matcher matcher = metadataPattern.matcher(data);
    for (int i = 0; matcher.find(i); i = matcher.end()) {
      String key = matcher.group(1);
      String value = matcher.group(2);
      if (key != null) {
        // Keys match case-insensitively, so StreamTitle becomes streamtitle; a later duplicate key
        // overwrites the earlier value.
        String normalizedKey = TextUtil.toLowerCase(key);
        if (normalizedKey.equals(StringLookup.lookupStringFlagged("11058"))) {
          url = value;
        } else if (normalizedKey.equals("streamtitle")) {
          title = value;
        }
      }
    }

    return new Metadata(new IcyInfo(rawMetadata, title, url));
  }

  // Tries the first decoder, then the fallback one; returns null if both fail.
  public final String decodeText(ByteBuffer buffer) {
    try {
      return utf8Decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      // The failed decode may have moved the position, so the buffer is rewound before the retry.
      utf8Decoder.reset();
      buffer.rewind();
      try {
        return latin1Decoder.decode(buffer).toString();
      } catch (CharacterCodingException ignored) {
        return null;
      } finally {
        latin1Decoder.reset();
        buffer.rewind();
      }
    } finally {
      utf8Decoder.reset();
      buffer.rewind();
    }
  }
}
