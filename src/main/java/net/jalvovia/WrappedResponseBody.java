/*
 * Response body whose kind decides how the stored value becomes a media type and which subtype the
 * source is cast to. Kind 0 stores a MediaType directly. Any other kind stores a String that
 * y9_2.a parses again on each call, where null or a parse failure gives a null type. Both kinds
 * return the length unchanged.
 */
package net.jalvovia;

import ai.m_2;

import java.util.regex.Pattern;

import app.support2.y9_2;
import okhttp3.MediaType;

public final class WrappedResponseBody extends ResponseBody {
    public final int kind;
    public final long contentLength;
    public final m_2 source;
    public final Object value;

    /**
     * The last argument is the kind selector, and the first is the media type value (a MediaType
     * or a String), not body content.
     */
    public WrappedResponseBody(Object originalBody, long originalContentLength, m_2 responseBody, int itemCount) {
        this.kind = itemCount;
        this.value = originalBody;
        this.contentLength = originalContentLength;
        this.source = responseBody;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override
    public final MediaType contentType() {
        int currentKind = this.kind;
        Object currentValue = this.value;
        switch (currentKind) {
            case 0:
                return (MediaType) currentValue;
            default:
                String typeString = (String) currentValue;
                MediaType mediaType = null;
                if (typeString != null) {
                    Pattern pattern = y9_2.TYPE_PATTERN;
                    try {
                        // An unparseable string produces null instead of an exception.
                        MediaType parse = y9_2.a(typeString);
                        mediaType = parse;
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return mediaType;
        }
    }

    @Override
    public final m_2 source() {
        switch (this.kind) {
            case 0:
                // A source that is not the expected subtype, ai.k_2 for kind 0 and ai.g0_2
                // otherwise, makes this cast throw ClassCastException.
                return (ai.k_2) this.source;
            default:
                return (ai.g0_2) this.source;
        }
    }
}
